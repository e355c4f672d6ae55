/*
 * Checks that AuthenticationInterceptor sends a local broadcast for a 401 on an ordinary path,
 * skips sign-in and sign-out paths, and returns the response in every case. The @Before receiver
 * counts broadcasts on the unauthenticated action, and FixedChain supplies canned responses with
 * no network.
 */
package com.fentero.patient.data.remote

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AuthenticationInterceptorTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so the count starts at zero in each one.
     */
    private var received = 0

    @Before
    fun listen() {
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received++
            }
        }, IntentFilter("com.fentero.patient.broadcast.UNAUTHENTICATED"))
    }


    @Test
    fun unauthorizedOnAnOrdinaryPathBroadcastsAndReturnsTheResponse() {
        val response = AuthenticationInterceptor(context).intercept(FixedChain("/member/v1/profile", 401))
        // LocalBroadcastManager delivers sendBroadcast through a main-looper handler, so the
        // looper is idled before counting.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, received)
        assertEquals(401, response.code)
    }

    @Test
    fun signInPathsInAnyCaseAndOtherStatusesDoNotBroadcast() {
        val interceptor = AuthenticationInterceptor(context)
        // The mixed-case path shows that matching the sign-in path ignores case.
        interceptor.intercept(FixedChain("/Member/V2/Auth/Login", 401))
        interceptor.intercept(FixedChain("/member/v1/auth/logout", 401))
        interceptor.intercept(FixedChain("/member/v1/profile", 500))
        // A 500 and a 200 on an ordinary path must not broadcast: only 401 does.
        interceptor.intercept(FixedChain("/member/v1/profile", 200))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, received)
    }
}
