package app.profile2

import com.fentero.core.data.local.profile.Profile

/** Told of each change of the signed-in member's profile; null when signed out. */
interface ProfileObserver {
    fun onProfileChanged(profile: Profile?)
}
