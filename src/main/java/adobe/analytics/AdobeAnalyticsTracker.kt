/*
 * Sends app analytics through the Adobe Mobile SDK's MobileCore, adding the member profile fields
 * held in this tracker to each tracked call. The init block registers the application and the
 * listed extensions with MobileCore. It then reads the stored privacy status into
 * isTrackingEnabled, whose setter writes any later change back to MobileCore. Each track method
 * builds an ordered map keyed by AnalyticsProperty and passes it to trackAction, except page
 * launches for NO_TRACK. trackAction drops the call while tracking is off, turns keys and values
 * into strings, adds screen name, non-empty profile fields and app ID, passes the result to
 * MobileCore.m and logs it.
 */
package adobe.analytics

import android.app.Activity
import android.app.Application
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.MobilePrivacyStatus
import com.adobe.marketing.mobile.d1_2
import com.adobe.marketing.mobile.e_2
import com.adobe.marketing.mobile.h1_2
import com.adobe.marketing.mobile.h_2
import com.adobe.marketing.mobile.p0_2
import app.logging.Logger

/**
 * [AnalyticsTracker] that uses Adobe Analytics as the implementation.
 *
 * @param application the Android [Application] used to set up the tracker.
 * @param configuration the configuration used to set up the tracker.
 * @param appId the string value of the app ID used to set up the tracker.
 */
abstract class AdobeAnalyticsTracker(
    val application: Application,
    val configuration: Configuration,
    val appId: String
) : AnalyticsTracker {
    // used by the tracker to save profile information.
    var profile = ProfileInformation.empty

    init {
        // register the application with the SDK.
        MobileCore.setApplication(application)

        // set up extensions, then configure the SDK once they are registered.
        MobileCore.registerExtensions(
            listOf(
                e_2.a,
                com.adobe.marketing.mobile.edge.consent.a_2.a,
                h_2.a,
                com.adobe.marketing.mobile.edge.bridge.a_2.a,
                com.adobe.marketing.mobile.edge.identity.d_2.a,
                p0_2.a,
                d1_2.a,
                h1_2.a
            )
        ) {
            // This runs inside the completion callback of registerExtensions, so
            // configuration.apiKey is passed only after registration of the listed extensions has
            // finished.
            MobileCore.b(configuration.apiKey)
        }

        // Only OPT_OUT disables tracking; any other reported status leaves it enabled. The
        // assignment goes through the custom setter, so the status read here is also written back
        // with MobileCore.setPrivacyStatus.
        MobileCore.getPrivacyStatus { eventData ->
            // Apply the current privacy status.
            isTrackingEnabled = eventData != MobilePrivacyStatus.OPT_OUT
        }
    }

    /**
     * Starts as NO_TRACK and changes only in the two trackPageLaunch overloads, which store the
     * page even when it is NO_TRACK.
     */
    private var currentScreen: AnalyticsScreen = AnalyticsScreen.NO_TRACK

    override fun getCurrentPage(): AnalyticsScreen = currentScreen

    /**
     * MEDD indicator.
     */
    val meddIndicator: Boolean?
        get() = profile.meddIndicator

    /**
     * The given member's Medicaid enrollment status.
     */
    val medicaidIndicator: Boolean?
        get() = profile.medicaidIndicator

    /**
     * ID of the person resource.
     */
    val personResourceId: String
        get() = profile.personResourceId

    /**
     * The profile ID of the member.
     */
    val profileId: String
        get() = profile.profileId

    /**
     * This getter and the ones around it read through to the current profile snapshot, so they
     * reflect the most recent setter call.
     */
    val carrierId: String
        get() = profile.carrierId

    val clientCobrandCode: String
        get() = profile.clientCobrandCode

    val clientOrgId: String
        get() = profile.clientOrgId

    val cmsContractId: String
        get() = profile.cmsContractId

    val addressStateCode: String?
        get() = profile.addressStateCode

    val contractNumber: String
        get() = profile.contractNumber

    /** Whether we are honoring user privacy (whether we're tracking) */
    open var isTrackingEnabled: Boolean = true
        set(enabled) {
            // The backing field is updated before the SDK call, so trackAction sees the new value
            // at once.
            field = enabled
            if (enabled) {
                MobileCore.setPrivacyStatus(MobilePrivacyStatus.OPT_IN)
            } else {
                MobileCore.setPrivacyStatus(MobilePrivacyStatus.OPT_OUT)
            }
        }

    /**
     * Copies data into an insertion-ordered map and adds pageName last; if data already holds a
     * pageName key, its value is replaced but its position is kept.
     */
    fun logTrackedData(page: AnalyticsScreen, data: Map<String, Any?>) {
        val output = LinkedHashMap<String, Any?>(data).apply {
            put("pageName", page.controlName)
        }
        Logger.d("Adobe Analytics: $output")
    }

    override fun trackEvent(
        page: AnalyticsScreen,
        event: AnalyticsAction,
        extras: Map<*, *>
    ) {
        // EVENT goes in first, so a key in extras with the same AnalyticsProperty, including EVENT
        // itself, overrides the value built here.
        val data = mapOf(AnalyticsProperty.EVENT to event.controlName)
        val allProperties = LinkedHashMap<AnalyticsProperty, Any>(data)
        allProperties.putAll(extras as Map<AnalyticsProperty, Any>)
        trackAction(page, allProperties)
    }

    override fun trackClickEvent(
        page: AnalyticsScreen,
        control: AnalyticsElement,
        extras: Map<*, *>
    ) {
        // The result reaches trackEvent as its extras, so the final order is EVENT=CLICK,
        // CONTROL_NAME, then these extras.
        val data = mapOf(AnalyticsProperty.CONTROL_NAME to control.controlName)
        val allProperties = LinkedHashMap<AnalyticsProperty, Any>(data)
        allProperties.putAll(extras as Map<AnalyticsProperty, Any>)
        trackEvent(page, AnalyticsAction.CLICK, allProperties)
    }

    override fun trackClickEvent(
        page: AnalyticsScreen,
        siteSection: SiteSection,
        pageType: PageType,
        control: AnalyticsElement,
        extras: Map<*, *>
    ) {
        // Site section, page type and control name are placed ahead of extras, so extras may
        // override any of them.
        val data = mapOf(
            AnalyticsProperty.SITE_SECTION to siteSection.identifier,
            AnalyticsProperty.PAGE_TYPE to pageType.identifier,
            AnalyticsProperty.CONTROL_NAME to control.controlName,
        )
        val allProperties = LinkedHashMap<AnalyticsProperty, Any>(data)
        allProperties.putAll(extras as Map<AnalyticsProperty, Any>)
        trackEvent(page, AnalyticsAction.CLICK, allProperties)
    }

    override fun trackProductVariableEvent(
        page: AnalyticsScreen,
        data: Map<*, *>
    ) {
        // No event key is added here; data goes to trackAction as given and must already be keyed
        // by AnalyticsProperty.
        trackAction(page, data)
    }

    override fun trackPageLaunch(page: AnalyticsScreen, extras: Map<*, *>) {
        // The page is stored before the NO_TRACK check, so getCurrentPage reports NO_TRACK even
        // though nothing is sent.
        this.currentScreen = page
        if (page == AnalyticsScreen.NO_TRACK)
            return
        val data = mapOf(AnalyticsProperty.EVENT to AnalyticsAction.PAGE_LOAD.controlName)
        val allProperties: LinkedHashMap<AnalyticsProperty, Any> = LinkedHashMap(data)
        allProperties.putAll(extras as Map<AnalyticsProperty, Any>)
        trackAction(page, allProperties)
    }

    override fun trackPageLaunch(
        page: AnalyticsScreen,
        siteSection: SiteSection,
        pageType: PageType,
        extras: Map<*, *>
    ) {
        this.currentScreen = page
        if (page == AnalyticsScreen.NO_TRACK)
            return
        // Same as the overload above, with site section and page type added after the PAGE_LOAD
        // event and before extras.
        val map = mutableMapOf<AnalyticsProperty, Any>(
            AnalyticsProperty.EVENT to AnalyticsAction.PAGE_LOAD.controlName,
            AnalyticsProperty.SITE_SECTION to siteSection.identifier,
            AnalyticsProperty.PAGE_TYPE to pageType.identifier
        )
        map.putAll(extras as Map<AnalyticsProperty, Any>)
        trackAction(page, map)
    }

    /**
     * Sends the specified [extras] for [page] to the tracker.
     *
     * NOTE: All values are converted to [String] before sending them to the tracker.
     */
    override fun trackAction(page: AnalyticsScreen, extras: Map<*, *>) {
        // While tracking is disabled nothing is sent or logged.
        if (!isTrackingEnabled) return

        // Every key must be an AnalyticsProperty or the cast throws ClassCastException. Values
        // become strings, so a null value is sent as "null".
        val convertedExtras = extras.mapKeys { (key, _) -> (key as AnalyticsProperty).identifier }
            .mapValues { (_, value) -> value.toString() }

        val trackData = LinkedHashMap<String, String>(convertedExtras).apply {
            // Set after the converted extras, so any SCREEN_NAME passed in extras is replaced by
            // page.controlName.
            put(AnalyticsProperty.SCREEN_NAME.identifier, page.controlName)

            // Any additional AnalyticsProperties are added appropriately.
            if (profileId.isNotEmpty()) put(AnalyticsProperty.PROFILE_ID.identifier, profileId)
            // Profile values are added only when set: empty strings and nulls are skipped. A set
            // value replaces an extras entry with the same identifier. For example, profileId ""
            // with carrierId "C1" adds only the carrier entry.
            if (carrierId.isNotEmpty()) put(AnalyticsProperty.CARRIER_ID.identifier, carrierId)
            if (personResourceId.isNotEmpty()) {
                put(AnalyticsProperty.PERSON_RESOURCE_ID.identifier, personResourceId)
            }
            if (clientCobrandCode.isNotEmpty()) {
                put(AnalyticsProperty.CLIENT_COBRAND_CODE.identifier, clientCobrandCode)
            }
            if (clientOrgId.isNotEmpty()) put(AnalyticsProperty.CLIENT_ORG_ID.identifier, clientOrgId)
            if (cmsContractId.isNotEmpty()) {
                // The cmsContractId value is sent under the MEDD_CONTRACT_ID identifier.
                put(AnalyticsProperty.MEDD_CONTRACT_ID.identifier, cmsContractId)
            }
            // Booleans are encoded as "1" or "0"; for example meddIndicator true is sent as "1",
            // and null omits the key.
            meddIndicator?.let { indicator ->
                put(AnalyticsProperty.MEDD_INDICATOR.identifier, if (indicator) "1" else "0")
            }
            medicaidIndicator?.let { indicator ->
                put(AnalyticsProperty.MEDICAID_INDICATOR.identifier, if (indicator) "1" else "0")
            }
            addressStateCode?.let { stateCode ->
                put(AnalyticsProperty.ADDRESS_STATE_CODE.identifier, stateCode.toString())
            }
            if (contractNumber.isNotEmpty()) {
                put(AnalyticsProperty.CONTRACT_NUMBER.identifier, contractNumber)
            }
            // The app ID is always added last, after any extras value with the same identifier.
            put(AnalyticsProperty.APP_ID.identifier, appId)
        }

        // The same map is then logged, with pageName appended in the log output only.
        MobileCore.m(page.controlName, trackData)
        logTrackedData(page, trackData)
    }

    fun setAddressStateCode(code: String?) {
        // Each setter replaces the whole immutable snapshot with a copy that changes one field;
        // passing null or an empty string removes that field from later tracked data.
        profile = profile.copy(addressStateCode = code)
    }

    fun setCarrierId(carrierId: String) {
        profile = profile.copy(carrierId = carrierId)
    }

    fun setClientCobrandCode(clientCobrandCode: String) {
        profile = profile.copy(clientCobrandCode = clientCobrandCode)
    }

    fun setClientOrgId(clientOrgId: String) {
        profile = profile.copy(clientOrgId = clientOrgId)
    }

    fun setCmsContractId(cmsContractId: String) {
        profile = profile.copy(cmsContractId = cmsContractId)
    }

    fun setContractNumber(contractNumber: String) {
        profile = profile.copy(contractNumber = contractNumber)
    }

    fun setMeddIndicator(indicator: Boolean?) {
        profile = profile.copy(meddIndicator = indicator)
    }

    fun setMedicaidIndicator(indicator: Boolean?) {
        profile = profile.copy(medicaidIndicator = indicator)
    }

    fun setPersonResourceId(personResourceId: String) {
        profile = profile.copy(personResourceId = personResourceId)
    }

    fun setProfileId(profileId: String) {
        profile = profile.copy(profileId = profileId)
    }

    override fun trackActivityStart(activity: Activity) {
        MobileCore.i(null)
    }

    override fun endSession() {
        MobileCore.h()
    }

    /**
     * apiKey is read only in the init block, where it is passed to MobileCore.b.
     */
    sealed class Configuration(val apiKey: String) {
        class ApiKeyConfiguration(apiKey: String) : Configuration(apiKey)
    }

    /**
     * An immutable snapshot; an empty string or null in a field means not set, and trackAction
     * leaves that field out.
     */
    data class ProfileInformation(
        val profileId: String,
        val carrierId: String,
        val personResourceId: String,
        val clientCobrandCode: String,
        val clientOrgId: String,
        val cmsContractId: String,
        val meddIndicator: Boolean?,
        val medicaidIndicator: Boolean?,
        val addressStateCode: String?,
        val contractNumber: String
    ) {
        companion object {
            /**
             * The initial profile value, with every field unset, so no profile data is sent until
             * a setter is called.
             */
            val empty = ProfileInformation(
                profileId = "",
                carrierId = "",
                personResourceId = "",
                clientCobrandCode = "",
                clientOrgId = "",
                cmsContractId = "",
                meddIndicator = null,
                medicaidIndicator = null,
                addressStateCode = null,
                contractNumber = ""
            )
        }
    }
}
