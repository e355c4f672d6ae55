/*
 * Extends the Adobe tracker so user attributes follow the signed-in profile. It registers itself
 * with the profile hub on construction. Each profile or id change then overwrites the tracker's
 * stored attributes.
 */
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

    init {
        // Registration happens in the constructor, so changes published from creation onward are
        // received.
        profileRepositoryObservable.addObserver(this)
    }

    override fun onProfileChanged(profile: Profile?) {
        // A null profile clears every string field to empty. The MedD indicator, Medicaid
        // indicator and state code receive null instead.
        setCarrierId(profile?.carrierId.orEmpty())
        setPersonResourceId(profile?.loggedInPersonResourceId.orEmpty())
        setClientCobrandCode(profile?.coBrandCode.orEmpty())
        setClientOrgId(profile?.clientOrgId.orEmpty())
        setCmsContractId(profile?.medDContractId.orEmpty())
        setMeddIndicator(profile?.isMedDUser)
        setMedicaidIndicator(profile?.isMedicaidUser)
        setAddressStateCode(profile?.addressStateCode)
        setContractNumber(profile?.contractNumber.orEmpty())
    }

    override fun onIdChanged(userId: String?) {
        // A null id is stored as an empty string.
        setProfileId(userId.orEmpty())
    }

}
