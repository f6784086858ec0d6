package e.a.a;

import java.io.Serializable;

/**
 * Stand-in for the VPN engine's saved profile (a device-level engine, not rebuilt here), as it is
 * read back with ObjectInputStream: l its name, q0 its id, l0 its version; m() brings a profile
 * saved by an older version up to date, which this stand-in has no older form of.
 */
public class d_2 implements Serializable {
    public String l;
    public String q0;
    public int l0;

    public void m() {
    }
}
