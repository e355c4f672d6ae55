/*
 * Holds a user's profile feature flags in a local form that can be passed between Android
 * components as a Parcelable and serialized through a generated Moshi adapter. The companion's
 * from builds an instance from a ProfileFeatureFlagsResponse. It copies each flag straight across,
 * except that the savings-cards flag comes from the caller. The display type is converted through
 * the nested enum's own from.
 */
package com.fentero.core.data.local.profile

import android.os.Parcelable
import com.fentero.core.data.remote.profile.ProfileFeatureFlagsResponse
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable implementation from the primary constructor, so each
 * constructor property must be a type it can write to a Parcel; Booleans and the nested enum both
 * qualify.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ProfileFeatureFlags(
    val shouldDisplayClaimsHistory: Boolean,
    val shouldDisplayFindAPharmacy: Boolean,
    val shouldDisplayPharmacyCareAlerts: Boolean,
    val zalnoTroDisplayType: ZalnoTroDisplayType,
    val shouldDisplayTempIdCard: Boolean,
    val shouldDisplayRetailToMail: Boolean,
    val shouldDisplayCovidTestKits: Boolean,
    val shouldDisplayNewRx: Boolean,
    val shouldDisplayMdLive: Boolean,
    val shouldDisplayPrideVan: Boolean,
    val shouldDisplayPushNotificationPreferences: Boolean,
    val shouldDisplaySavingsCards: Boolean,
    val shouldDisplayCheckCoverage: Boolean,
    val shouldDisplayBenefitsOverview: Boolean
) : Parcelable {
    /**
     * This mirrors ProfileFeatureFlagsResponse.ZalnoTroDisplayType value for value. Use from to
     * convert between the two.
     */
    enum class ZalnoTroDisplayType {
        ENABLED, NOT_ENABLED, BANNER_MESSAGE, REDIRECT_TO_CHECK_COVERAGE, UNKNOWN;

        companion object {
            fun from(
                profileFeatureFlagsResponseZalnoTroDisplayType: ProfileFeatureFlagsResponse.ZalnoTroDisplayType
            ): ZalnoTroDisplayType {
                // The when is used as a returned expression with no else branch, so it must cover
                // every response value; adding a value to the response enum stops compilation here
                // until a mapping is added.
                return when (profileFeatureFlagsResponseZalnoTroDisplayType) {
                    ProfileFeatureFlagsResponse.ZalnoTroDisplayType.ENABLED -> ENABLED
                    ProfileFeatureFlagsResponse.ZalnoTroDisplayType.NOT_ENABLED -> NOT_ENABLED
                    ProfileFeatureFlagsResponse.ZalnoTroDisplayType.BANNER_MESSAGE -> BANNER_MESSAGE
                    ProfileFeatureFlagsResponse.ZalnoTroDisplayType.REDIRECT_TO_CHECK_COVERAGE -> REDIRECT_TO_CHECK_COVERAGE
                    ProfileFeatureFlagsResponse.ZalnoTroDisplayType.UNKNOWN -> UNKNOWN
                }
            }
        }
    }
    companion object {

        /**
         * Only shouldDisplaySavingsCards is taken from the caller instead of the response. For
         * example, a response with BANNER_MESSAGE plus a caller passing false yields flags with
         * zalnoTroDisplayType BANNER_MESSAGE and savings cards hidden.
         */
        fun from(
            profileFeatureFlagsResponse: ProfileFeatureFlagsResponse,
            shouldDisplaySavingsCards: Boolean,
        ): ProfileFeatureFlags {
            return ProfileFeatureFlags(
                shouldDisplayClaimsHistory = profileFeatureFlagsResponse.shouldDisplayClaimsHistory,
                shouldDisplayFindAPharmacy = profileFeatureFlagsResponse.shouldDisplayFindAPharmacy,
                shouldDisplayPharmacyCareAlerts = profileFeatureFlagsResponse.shouldDisplayPharmacyCareAlerts,
                zalnoTroDisplayType = ZalnoTroDisplayType.from(profileFeatureFlagsResponse.zalnoTroDisplayType),
                shouldDisplayTempIdCard = profileFeatureFlagsResponse.shouldDisplayTempIdCard,
                shouldDisplayRetailToMail = profileFeatureFlagsResponse.shouldDisplayRetailToMail,
                shouldDisplayCovidTestKits = profileFeatureFlagsResponse.shouldDisplayCovidTestKits,
                shouldDisplayNewRx = profileFeatureFlagsResponse.shouldDisplayNewRx,
                shouldDisplayMdLive = profileFeatureFlagsResponse.shouldDisplayMdLive,
                shouldDisplayPrideVan = profileFeatureFlagsResponse.shouldDisplayPrideVan,
                shouldDisplayPushNotificationPreferences = profileFeatureFlagsResponse.shouldDisplayPushNotificationPreferences,
                shouldDisplaySavingsCards = shouldDisplaySavingsCards,
                shouldDisplayCheckCoverage = profileFeatureFlagsResponse.shouldDisplayCheckCoverage,
                shouldDisplayBenefitsOverview = profileFeatureFlagsResponse.shouldDisplayBenefitsOverview
            )
        }
    }
}
