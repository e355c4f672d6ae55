package app.profile2

import app.navigation3.WeakReferenceRegistry
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.profile.Profile

class ProfileObserverHub {

    private val observers = WeakReferenceRegistry()

    @JvmField
    var repository: ProfileRepository? = null

    /**
     * Publishes at once, so observers already registered receive the new repository's id, profile
     * and member.
     */
    fun setRepository(profileRepository: ProfileRepository) {
        repository = profileRepository
        publishProfile(profileRepository)
    }

    /**
     * A new observer gets the current state right away, in the same id, profile, member order as
     * publishProfile. With no repository it gets nothing until one is attached.
     */
    fun addObserver(observer: ProfileObserver) {
        observers.addWeak(observer)
        repository?.let {
            observer.onIdChanged(it.getProfileId())
            observer.onProfileChanged(it.getProfile())
            observer.onMemberChanged(it.getLoggedInMember())
        }
    }

    fun removeObserver(observer: ProfileObserver) {
        observers.removeValue(observer)
    }

    fun publishCurrent() {
        repository?.let { publishProfile(it) }
    }

    fun publishProfile(repository: ProfileRepository) {
        notifyIdChanged(repository.getProfileId())
        notifyProfileChanged(repository.getProfile())
        notifyMemberChanged(repository.getLoggedInMember())
    }

    fun notifyIdChanged(id: String?) {
        for (observer in observers.getLiveValues()) {
            (observer as ProfileObserver).onIdChanged(id)
        }
    }

    fun notifyProfileChanged(profile: Profile?) {
        for (observer in observers.getLiveValues()) {
            (observer as ProfileObserver).onProfileChanged(profile)
        }
    }

    fun notifyMemberChanged(member: Member?) {
        for (observer in observers.getLiveValues()) {
            (observer as ProfileObserver).onMemberChanged(member)
        }
    }

}
