package com.tortaro.privateprimeiptvbox.view.utility.dns.model;

import java.util.Arrays;
import java.util.List;

/** A named pair of DNS server addresses. */
public class DnsServer {
    /**
     * Addresses are kept as given text and not checked here. The VPN builder is what refuses one
     * that is not numeric.
     */
    private final String primaryDns;
    private final String secondaryDns;
    private final String name;

    public DnsServer(String primaryDns, String secondaryDns, String name) {
        this.primaryDns = primaryDns;
        this.secondaryDns = secondaryDns;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getPrimaryDns() {
        return primaryDns;
    }

    public String getSecondaryDns() {
        return secondaryDns;
    }

    /** The primary and the secondary address, in that order. */
    public List<String> getDnsAddresses() {
        // Fixed-size list; a null secondary becomes a null element.
        return Arrays.asList(primaryDns, secondaryDns);
    }
}
