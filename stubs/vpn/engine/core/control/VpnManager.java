package vpn.engine.core.control;

import d.f.b.c.f0.h_2;

/**
 * Stand-in for the VPN engine's control (a device-level engine, not rebuilt here): while a
 * connection runs, serviceBinder (stopVpn) and vpnProcess (destroy) hold it; both are null before
 * any start and after destroy.
 */
public class VpnManager {
    public static h_2 serviceBinder;
    public static h_2 vpnProcess;
}
