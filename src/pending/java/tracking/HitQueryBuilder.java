/*
 * Turns a TimedHit into key=value pairs joined by &, starting with et and ending with fw as 1 or
 * 0, and returns the open StringBuilder so callers can append more.
 */
package tracking;

import app.device.c_2;

public class HitQueryBuilder {

    public StringBuilder buildQuery(TimedHit hit) {
        StringBuilder sb = new StringBuilder();
        sb.append("et=").append(hit.h().e());
        // The na pair is left out when getName() is null, and its value is hit.j() passed through
        // c_2.u.
        if (hit.getName() != null) {
            sb.append("&").append("na").append("=").append(c_2.u(hit.j()));
        }
        sb.append("&").append("s0").append("=").append(hit.i());
        sb.append("&").append("t0").append("=").append(hit.getStartOffset());
        sb.append("&").append("t1").append("=").append(hit.getEndOffset());
        sb.append("&").append("nt").append("=").append(hit.getNetworkType());
        sb.append("&").append("fw").append("=").append(hit.isForeground() ? "1" : "0");
        return sb;
    }

}
