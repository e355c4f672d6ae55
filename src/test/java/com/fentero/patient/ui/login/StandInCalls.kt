package com.fentero.patient.ui.login

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import standin.backend.BackendStandIn

/** Test support: calls to the backend stand-in as the member makes them elsewhere (another device, the web site). */
class StandInCalls(private val standIn: BackendStandIn) {

    fun call(method: String, path: String, body: JSONObject, bearer: String? = null): Pair<Int, JSONObject> {
        val request = Request.Builder().url("http://127.0.0.1:${standIn.port()}$path")
            .method(method, body.toString().toRequestBody("application/json".toMediaType()))
            .apply { if (bearer != null) header("Authorization", "Bearer $bearer") }.build()
        // use closes the response. OkHttp's execute does not throw on an error status, so callers
        // get codes such as 401 back and must check them themselves.
        OkHttpClient().newCall(request).execute().use { r ->
            val text = r.body?.string().orEmpty()
            // A blank body becomes an empty JSONObject, so callers can read .second even on an
            // empty reply; a body that is not JSON throws JSONException.
            return r.code to if (text.isBlank()) JSONObject() else JSONObject(text)
        }
    }

    fun credentials(password: String = "Stand-in-2026!") = JSONObject().put("username", "dana.rivers").put("password", password)

    /** The member's access token after the sign-in and its emailed code. */
    fun accessToken(): String {
        // The order matters: authenticate yields the stateToken, and sendChallenge must come
        // before verifyChallenge so that lastIssuedCode is this challenge's code. The token
        // exchange then uses the stateToken from the first step. The verify call's status is not
        // read.
        val stateToken = call("POST", "/okta/authenticate", credentials()).second.getString("stateToken")
        val challenge = call("POST", "/member/v2/auth/sendChallenge", JSONObject().put("type", "email")).second
        call("POST", "/member/v2/auth/verifyChallenge", JSONObject().put("challengeId", challenge.getString("challengeId"))
            .put("passcode", standIn.signIn().lastIssuedCode()))
        return call("POST", "/okta/token", JSONObject().put("stateToken", stateToken)).second.getString("access_token")
    }

    companion object {
        /** Until the graph names it: [action] leads to [screen], as the graph's action would. */
        fun NavController.route(action: Int, screen: Class<out Fragment>) {
            // View.generateViewId gives an id that does not clash with the resource ids generated
            // for the app, so the new destination cannot replace an existing one.
            val destination = navigatorProvider.getNavigator(FragmentNavigator::class.java).createDestination()
                .apply { id = View.generateViewId(); setClassName(screen.name) }
            graph.addDestination(destination)
            // The action is put on the graph itself, so navigate(action) works from any
            // destination in it; an action already on the graph with the same id is replaced.
            graph.putAction(action, NavAction(destination.id))
        }
    }
}
