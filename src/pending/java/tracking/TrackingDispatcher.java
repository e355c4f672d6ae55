/*
 * Turns incoming hit info into a TimedHit and hands it to k_2, and skips all of that work when
 * v_2.c() returns false.
 */
package tracking;

import lc.k_2;
import lc.v_2;

import qd.c_2;

public class TrackingDispatcher implements c_2 {

    public final HitFactory hitFactory = new HitFactory();
    public final sd.b_2 idGenerator = new id.d_2();


    @Override
    public void a(sc.b_2 context, qd.a_2 hitInfo, boolean isForeground) {
        if (!v_2.c()) {
            return;
        }
        String userId = zc.a_2.h().f();
        // A null user id is passed on as null without calling idGenerator.
        if (userId != null) {
            userId = this.idGenerator.a(userId);
        }
        final sc.b_2 hitContext = sc.b_2.d(!isForeground, hitInfo.a().a().a());
        TimedHit hit = this.hitFactory.createHit(hitInfo, userId, hitContext, lc.b_2.e().c);
        k_2.k().b();
        k_2.w(hit);
    }
}
