package com.tortaro.privateprimeiptvbox.view.utility.dns.config;

import java.util.List;

/** The DNS pairs that the screen hands to IPTVVpnService: the picked server's and the custom one. */
public final class DnsConfig {
    private static List<String> selectedDns;
    private static List<String> customDns;

    private DnsConfig() {
    }

    public static void setSelectedDns(List<String> addresses) {
        selectedDns = addresses;
    }

    public static void setCustomDns(List<String> addresses) {
        customDns = addresses;
    }

    /** The custom pair in custom mode, else the picked server's; null when that one is not set. */
    public static List<String> getDnsInUse() {
        return DnsPreferences.getInstance().isCustomDnsEnabled() ? customDns : selectedDns;
    }
}
