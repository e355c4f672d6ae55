/*
 * Checks that ForceUpgradeInterceptor publishes a ForceUpgradeEvent to the CartStateStore on a 426
 * response and publishes nothing for other statuses. The listener records every event the store
 * sends. The store runs on an Unconfined scope, with no thread or looper of its own to drive.
 */
package com.fentero.patient.data.remote

import app.state.CartListener
import app.state.CartStateStore
import app.state.Event
import com.fentero.patient.data.local.forceupgrade.ForceUpgrade
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ForceUpgradeInterceptorTest {

    private val events = mutableListOf<Event>()
    private val listener = object : CartListener {
        override fun onEvent(event: Event) {
            events.add(event)
        }
    }
    /**
     * Adding the listener delivers the store's current value, CartStateStore.None, which is why
     * the other test expects exactly that one event.
     */
    private val store = CartStateStore(CoroutineScope(Dispatchers.Unconfined)).also { it.addListener(listener) }
    private val interceptor = ForceUpgradeInterceptor(store, Moshi.Builder().build())


    @Test
    fun upgradeRequiredPublishesTheUpgradeUrlAndLeavesTheBodyReadable() {
        val body = """{"upgradeUrl":"https://example.com/store/app"}"""
        val response = interceptor.intercept(FixedChain("/member/v1/profile", 426, body))

        assertEquals(
            ForceUpgradeInterceptor.ForceUpgradeEvent(ForceUpgrade("https://example.com/store/app")),
            events.last(),
        )
        assertEquals(426, response.code)
        // Reading the body again after the interceptor parsed the URL shows that the response
        // still carries a readable body.
        assertEquals(body, response.body!!.string())
    }

    @Test
    fun otherFailuresAndSuccessesPublishNothing() {
        interceptor.intercept(FixedChain("/member/v1/profile", 401, "{}"))
        interceptor.intercept(FixedChain("/member/v1/profile", 500, """{"errorCode":1}"""))
        // A 200 body with an upgradeUrl publishes nothing, so the status code alone decides.
        interceptor.intercept(FixedChain("/member/v1/profile", 200, """{"upgradeUrl":"x"}"""))
        assertEquals(listOf<Event>(CartStateStore.None), events)
    }
}
