package com.solrinor.masterhlrecord.util;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device's own IP address.
 */
public class IPAddress {

    /**
     * The first address of an interface that is up and not loopback: IPv4 for type 1, IPv6
     * otherwise; "" when there is none. Enumerates the interfaces, so call it off the main thread.
     */
    public static String GetNetIp(int type) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) continue;
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (type == 1 ? address instanceof Inet4Address : address instanceof Inet6Address) {
                        String ip = address.getHostAddress();
                        int scope = ip.indexOf('%');
                        return scope < 0 ? ip : ip.substring(0, scope);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}
