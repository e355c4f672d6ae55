package app.analytics

import android.app.Application
import adobe.analytics.AdobeAnalyticsTracker
import app.profile2.ProfileObserver
import app.profile2.ProfileObserverHub
import com.fentero.core.data.local.profile.Profile

class ProfileAwareAnalyticsTracker(
        application: Application,
        configuration: AdobeAnalyticsTracker.Configuration,
        profileRepositoryObservable: ProfileObserverHub,
        appId: String
) : AdobeAnalyticsTracker(application, configuration, appId), ProfileObserver {

    /**
     * Registers during construction, so profile and user id changes update the tracking fields
     * from then on.
     */
    init {
        profileRepositoryObservable.addObserver(this)
    }

    /**
     * A null profile clears every field: text fields become empty strings, and the two indicators
     * and the state code become null.
     */
    override fun onProfileChanged(profile: Profile?) {
        carrierId = profile?.carrierId.orEmpty()
        personResourceId = profile?.loggedInPersonResourceId.orEmpty()
        clientCobrandCode = profile?.coBrandCode.orEmpty()
        clientOrgId = profile?.clientOrgId.orEmpty()
        cmsContractId = profile?.medDContractId.orEmpty()
        meddIndicator = profile?.isMedDUser
        medicaidIndicator = profile?.isMedicaidUser
        addressStateCode = profile?.addressStateCode
        contractNumber = profile?.contractNumber.orEmpty()
    }

    override fun onUserIdChanged(userId: String?) {
        profileId = userId.orEmpty()
    }

}
