package com.fentero.patient

import app.injection.AppComponent2
import app.remote.api.StandInMember
import com.fentero.core.data.local.auth.AuthResponse
import com.fentero.core.data.local.profile.Profile
import org.robolectric.RuntimeEnvironment

/**
 * The program signed in as the backend stand-in's member, as the sign-in screens leave it: the session holds the
 * member's token, the login call gives the profile id and the member's profile is loaded. Call it once the main
 * activity is started (the activity's start resets the profile repository from its saved state).
 */
object SignedIn {
    fun member(member: StandInMember) {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        val session = (app.appComponent as AppComponent2.AppComponentImpl).createApiClient()
        session.setAccessToken(member.session.getAccessToken()!!)
        val auth = member.awaitValue<Any?> { session.login(it) } as AuthResponse
        app.profileRepository.setProfileId(auth.profileId)
        member.awaitValue<Profile> { app.profileRepository.refreshProfile(it) }
    }
}
