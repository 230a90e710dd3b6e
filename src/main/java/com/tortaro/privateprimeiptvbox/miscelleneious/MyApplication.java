/*
 * Stores the application context in a static field once onCreate runs, so code without a context
 * of its own, such as DnsPreferences, can reach it; before that, getAppContext returns null.
 * Starting and stopping the DNS tunnel both go through startService on IPTVVpnService. Stopping
 * only adds ACTION_STOP, which onStartCommand checks before anything else.
 */
package com.tortaro.privateprimeiptvbox.miscelleneious;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.tortaro.privateprimeiptvbox.view.utility.dns.model.DnsServer;
import com.tortaro.privateprimeiptvbox.view.utility.dns.service.IPTVVpnService;

import java.util.Arrays;
import java.util.List;

public class MyApplication extends Application {
    /** Well-known public DNS pairs offered by the DNS screen's picker. */
    public static final List<DnsServer> dnsServers = Arrays.asList(
            new DnsServer("8.8.8.8", "8.8.4.4", "Google"),
            new DnsServer("1.1.1.1", "1.0.0.1", "Cloudflare"),
            new DnsServer("9.9.9.9", "149.112.112.112", "Quad9"),
            new DnsServer("208.67.222.222", "208.67.220.220", "OpenDNS"));

    /** How many times the VPN was asked to start. */
    public static final ActivationCounter activationCounter = new ActivationCounter();

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void startDnsService(Context context) {
        context.startService(new Intent(context, IPTVVpnService.class));
    }

    public static void stopDnsService(Context context) {
        context.startService(new Intent(context, IPTVVpnService.class).setAction(IPTVVpnService.ACTION_STOP));
    }

    public static class ActivationCounter {
        /**
         * A plain field with no synchronization; the DNS screen tests set it to 0 before each case
         * and read it after an activation.
         */
        private long count;

        public long getCount() {
            return count;
        }

        public void setCount(long count) {
            this.count = count;
        }
    }
}
