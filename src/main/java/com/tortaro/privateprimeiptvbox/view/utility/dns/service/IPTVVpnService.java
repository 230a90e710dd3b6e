/*
 * Runs a VPN tunnel set up with a session name, one address and the DNS pair in use.
 * onStartCommand checks for the stop action first; any other intent, null included, is a start. A
 * start closes any earlier tunnel before building a new one, so at most one descriptor is held.
 * The static running flag is true only from a successful establish until the next close, including
 * the close in onDestroy. No start is sticky, so the system does not restart the service after
 * killing it.
 */
package com.tortaro.privateprimeiptvbox.view.utility.dns.service;

import android.content.Intent;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.tortaro.privateprimeiptvbox.view.utility.dns.activity.DnsServiceActivity;
import com.tortaro.privateprimeiptvbox.view.utility.dns.config.DnsConfig;

import java.io.IOException;
import java.util.List;

/**
 * Sets the DNS pair in use (DnsConfig) on a VPN tunnel. Progress goes to DnsServiceActivity as a
 * launch_action: 6 when starting, 5 when up, 4 when the pair is missing or refused, 3 when stopped.
 */
public class IPTVVpnService extends VpnService {
    public static final String ACTION_STOP = "com.tortaro.privateprimeiptvbox.action.STOP_DNS";
    private static final String TUNNEL_ADDRESS = "10.0.0.2";

    private static boolean running;
    private ParcelFileDescriptor tunnel;

    public static boolean isRunning() {
        return running;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_STOP.equals(intent.getAction())) {
            closeTunnel();
            report(3);
            stopSelf();
            return START_NOT_STICKY;
        }
        report(6);
        closeTunnel();
        tunnel = establish(DnsConfig.getDnsInUse());
        if (tunnel == null) {
            report(4);
            stopSelf();
            return START_NOT_STICKY;
        }
        running = true;
        report(5);
        return START_NOT_STICKY;
    }

    /**
     * Gives null, reported as 4, in three cases: a null or empty pair, an address the builder
     * rejects with IllegalArgumentException, or establish itself returning null, as it does
     * without the user's VPN consent.
     */
    private ParcelFileDescriptor establish(List<String> dnsServers) {
        if (dnsServers == null || dnsServers.isEmpty()) {
            return null;
        }
        try {
            // A /32 prefix makes the tunnel address a single host.
            Builder builder = new Builder().setSession("DNS").addAddress(TUNNEL_ADDRESS, 32);
            for (String dnsServer : dnsServers) {
                builder.addDnsServer(dnsServer);
            }
            return builder.establish();
        } catch (IllegalArgumentException e) {
            Log.e("IPTVVpnService", "DNS refused: " + dnsServers, e);
            return null;
        }
    }

    private void closeTunnel() {
        // Cleared before the null check, so a stop with no tunnel still leaves the flag false.
        running = false;
        if (tunnel != null) {
            try {
                tunnel.close();
            } catch (IOException e) {
                Log.e("IPTVVpnService", "Closing the tunnel failed", e);
            }
            tunnel = null;
        }
    }

    private void report(int launchAction) {
        startActivity(new Intent(this, DnsServiceActivity.class).putExtra("launch_action", launchAction)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @Override
    public void onDestroy() {
        closeTunnel();
        super.onDestroy();
    }

}
