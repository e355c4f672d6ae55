/*
 * Builds a TimedHit from timing info, a user id, a context and an action type, and always marks
 * the hit as foreground.
 */
package tracking;

import app.device.c_2;

import qd.a_2;

import sc.b_2;

public class HitFactory {
    public TimedHit createHit(a_2 info, String userId, b_2 hitContext, int actionType) {
        long aRequestOffset = hitContext.i();
        long startOffset = info.a().a().a() - aRequestOffset;
        // endOffset works out to the end value minus the start value: with i()=100, start 1100 and
        // end 1500, startOffset is 1000 and endOffset is 400.
        long endOffset = (info.b().b().a() - startOffset) - aRequestOffset;
        int flags = c_2.f();
        return new TimedHit.HitBuilder().setName(userId).setContext(hitContext).setActionType(actionType).setFlags(flags).setStartOffset(startOffset).setEndOffset(endOffset).setNetworkType(info.c()).setForeground(true).build();
    }
}
