/*
 * Relays an OkHttp Call's outcome to a stored continuation and cancels the call on request:
 * onResponse resumes with the wrapped Response, onFailure resumes with a wrapped value built from
 * the IOException, and invoke passes its argument to onCancel, which calls call.cancel().
 */
package http.await;

import ar.l_2;

import du.n_2;

import ed.i_2;

import java.io.IOException;

import jq.l0_2;
import jq.v_2;
import jq.w_2;

import oq.e_2;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class CallContinuation implements Callback, l_2 {
    public final Call call;
    public final n_2 continuation;

    public CallContinuation(Call call, n_2 continuation) {
        this.call = call;
        this.continuation = continuation;
    }

    public void onCancel(Throwable cause) {
        // Cancelling the call is best-effort; failures are ignored.
        try {
            this.call.cancel();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public Object invoke(Object cause) {
        onCancel((Throwable) cause);
        return l0_2.a;
    }

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        i_2.d(call, e);
        try {
            // When the call has been cancelled, this method does not resume the continuation.
            if (!call.isCanceled()) {
                e_2 continuation = this.continuation;
                Object wrap = v_2.b(w_2.a(e));
                continuation.resumeWith(wrap);
            }
        } finally {
            // Running this in finally keeps the closing i_2 call paired with the opening one even
            // if resumeWith throws.
            i_2.e();
        }
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        i_2.f(call, response);
        try {
            e_2 continuation = this.continuation;
            // The status code is not checked here, so HTTP error responses also resume as normal
            // results.
            Object wrap = v_2.b(response);
            continuation.resumeWith(wrap);
        } finally {
            i_2.g();
        }
    }
}
