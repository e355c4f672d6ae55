/*
 * Awaits an OkHttp Call through a wrapper built from the completion: one CallContinuation is given
 * both to i_2.a with the call and to the wrapper's J method, and the wrapper's v() result is
 * returned.
 */
package http.await;

import du.p_2;

import ed.i_2;

import okhttp3.Call;

import oq.e_2;

import pq.b_2;
import pq.c_2;

import coroutines.h_2;

public abstract class CallAwait {
    public static final Object awaitCall(Call call, e_2 $completion) {
        final p_2 cancellable = new p_2(b_2.c($completion), 1);
        cancellable.C();
        final CallContinuation callback = new CallContinuation(call, cancellable);
        i_2.a(call, callback);
        cancellable.J(callback);
        Object result = cancellable.v();
        // When v() yields the c_2.f() marker, h_2.c is also called with the original completion
        // before that marker is returned.
        if (result == c_2.f()) {
            h_2.c($completion);
        }
        return result;
    }
}
