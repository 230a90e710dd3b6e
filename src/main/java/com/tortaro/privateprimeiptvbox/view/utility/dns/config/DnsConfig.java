package com.tortaro.privateprimeiptvbox.view.utility.dns.config;

import com.tortaro.privateprimeiptvbox.view.utility.dns.model.DnsServer;

import java.util.List;

/** The DNS pairs that the screen hands to IPTVVpnService: the picked server's and the custom one. */
public final class DnsConfig {
    /**
     * Static and in memory only, so both are lost when the process ends. The custom pair then
     * falls back to the saved entry.
     */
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

    /**
     * The custom pair in custom mode (the saved custom entry's when none was set since the app
     * started), else the picked server's; null when that one is not set.
     */
    public static List<String> getDnsInUse() {
        if (!DnsPreferences.getInstance().isCustomDnsEnabled()) {
            return selectedDns;
        }
        List<DnsServer> saved = DnsPreferences.getInstance().getCustomDnsList();
        // Only the first saved entry is used, and only while no custom pair has been set since
        // start. With neither one present, this returns null.
        if (customDns == null && saved != null && !saved.isEmpty()) {
            return saved.get(0).getDnsAddresses();
        }
        return customDns;
    }
}
