package stubs;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import com.google.common.net.InetAddresses;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device's VPN subsystem under Robolectric, registered in robolectric.properties.
 * Robolectric's VpnService.Builder cannot parse an address string and never establishes a tunnel.
 * This shadow parses numeric addresses only (Guava's InetAddresses, no lookup), hands them to the
 * Builder's own checks, which refuse a bad one with IllegalArgumentException as Android does, and
 * establish() gives an open descriptor. It records the DNS servers of the last tunnel made.
 */
@Implements(VpnService.Builder.class)
public class ShadowVpnServiceBuilder {
    private static List<String> establishedDnsServers;

    @RealObject
    private VpnService.Builder realBuilder;
    private final List<String> dnsServers = new ArrayList<>();

    /** The DNS servers of the last tunnel that establish() gave, or null when none was made. */
    public static List<String> getEstablishedDnsServers() {
        return establishedDnsServers;
    }

    public static void reset() {
        establishedDnsServers = null;
    }

    @Implementation
    protected VpnService.Builder addAddress(String address, int prefixLength) {
        return realBuilder.addAddress(InetAddresses.forString(address), prefixLength);
    }

    @Implementation
    protected VpnService.Builder addDnsServer(String address) {
        InetAddress parsed = InetAddresses.forString(address);
        realBuilder.addDnsServer(parsed);
        dnsServers.add(parsed.getHostAddress());
        return realBuilder;
    }

    /**
     * Always opens a temporary file, even where Android's establish() gives null because the app
     * is not prepared for VPN.
     */
    @Implementation
    protected ParcelFileDescriptor establish() throws IOException {
        File tunnel = File.createTempFile("tun", null);
        tunnel.deleteOnExit();
        establishedDnsServers = new ArrayList<>(dnsServers);
        return ParcelFileDescriptor.open(tunnel, ParcelFileDescriptor.MODE_READ_WRITE);
    }
}
