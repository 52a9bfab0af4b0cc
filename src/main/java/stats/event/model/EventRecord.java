/*
 * Serializable event row with public short-named fields and matching setters. The serialVersionUID
 * is fixed at 1, so serialized copies stay readable while the fields are unchanged.
 */
package stats.event.model;

import java.io.Serializable;

/** One recorded event: number, name, time, app version and channel, and the compressed payload (EV). */
public class EventRecord implements Serializable {
    private static final long serialVersionUID = 1L;
    public int en;
    /**
     * The strings stay null until set, and the numbers stay 0.
     */
    public String mn, nt, vn, ci, ev;
    public long et;
    public int vc;

    public void setEN(int en) { this.en = en; }
    public void setMN(String mn) { this.mn = mn; }
    public void setET(long et) { this.et = et; }
    public void setNT(String nt) { this.nt = nt; }
    public void setVC(int vc) { this.vc = vc; }
    public void setVN(String vn) { this.vn = vn; }
    public void setCI(String ci) { this.ci = ci; }
    public void setEV(String ev) { this.ev = ev; }
}
