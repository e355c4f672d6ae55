package app.profile2

import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.profile.Profile

/**
 * Told by ProfileObserverHub of each change of the signed-in member's id, profile and member; null
 * when signed out. An observer overrides only the changes it follows.
 */
interface ProfileObserver {
    fun onIdChanged(id: String?) {}

    fun onProfileChanged(profile: Profile?) {}

    fun onMemberChanged(member: Member?) {}
}
