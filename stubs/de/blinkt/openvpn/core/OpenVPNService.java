package de.blinkt.openvpn.core;

/**
 * Stand-in for the OpenVPN engine's service (a device-level engine, not rebuilt here): T holds
 * the last connection state that the engine reported, "" before any.
 */
public class OpenVPNService {
    public static String T = "";
}
