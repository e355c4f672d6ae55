package app.profile2

import app.navigation3.WeakReferenceRegistry
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.profile.Profile

class ProfileObserverHub {

    private val observers = WeakReferenceRegistry<ProfileObserver>()

    @JvmField
    var repository: ProfileRepository? = null

    /**
     * Publishes at once, so observers already registered receive the new repository's id, profile
     * and member.
     */
    fun attachRepository(profileRepository: ProfileRepository) {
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
            observer.onIdChanged(it.id)
            observer.onProfileChanged(it.profile)
            observer.onMemberChanged(it.member)
        }
    }

    fun removeObserver(observer: ProfileObserver) {
        observers.removeValue(observer)
    }

    fun publishCurrent() {
        repository?.let { publishProfile(it) }
    }

    fun publishProfile(repository: ProfileRepository) {
        notifyIdChanged(repository.id)
        notifyProfileChanged(repository.profile)
        notifyMemberChanged(repository.member)
    }

    fun notifyIdChanged(id: String) {
        for (observer in observers.snapshot()) {
            observer.onIdChanged(id)
        }
    }

    fun notifyProfileChanged(profile: Profile) {
        for (observer in observers.snapshot()) {
            observer.onProfileChanged(profile)
        }
    }

    fun notifyMemberChanged(member: Member) {
        for (observer in observers.snapshot()) {
            observer.onMemberChanged(member)
        }
    }

}
