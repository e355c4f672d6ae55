/*
 * Builds the app's analytics objects. One method assembles the root AnalyticsTracker. Each other
 * method wraps a given AnalyticsTracker in a feature-specific tracker class. The root tracker has
 * to be created first, since every other method takes it as input.
 */
package app.di

import app.analytics.AnalyticsEventTracker
import app.analytics.CartActions
import app.analytics.CheckoutActions
import app.analytics.CompositeAnalyticsTracker
import app.analytics.EsiPatientTracker
import app.analytics.MedicarePaymentPlanTracker
import app.analytics.NoTrackAnalytics
import app.analytics.OrderTracker
import app.analytics.SelbeToTracker
import app.analytics.ZalnoTroAnalyticsTracker
import app.analytics.ZalnoTroTracking
import app.analytics.ProfileAwareAnalyticsTracker
import app.analytics.SessionAnalytics
import android.app.Application
import app.profile2.ProfileObserverHub
import adobe.analytics.AnalyticsScreen
import adobe.analytics.AnalyticsTracker
import adobe.analytics.AdobeAnalyticsTracker

class AppServicesModule {

    fun createAnalyticsTracker(
        application: Application,
        profileRepositoryObservable: ProfileObserverHub,
        launchDarklyAppFeatureFlags: EsiPatientTracker
    ): AnalyticsTracker {
        // Credentials for the Adobe-backed tracker are an API-key configuration built from a fixed
        // environment identifier.
        val apiKeyCredentials =
            AdobeAnalyticsTracker.Configuration.ApiKeyConfiguration("YOUR_LAUNCH_ENVIRONMENT_ID")

        val appLabel = application.applicationInfo.loadLabel(application.packageManager).toString()
        // The reported app name is the label from the package manager followed by a fixed version
        // suffix, so a label of Pharmacy becomes "Pharmacy 13.6.0 (904)".
        val appName = "$appLabel 13.6.0 (904)"
        val adobeTracker = ProfileAwareAnalyticsTracker(
            application,
            apiKeyCredentials,
            profileRepositoryObservable,
            appName
        )
        // Callers get back a single AnalyticsTracker that combines the profile-aware tracker with
        // the passed-in EsiPatientTracker.
        return CompositeAnalyticsTracker(adobeTracker, launchDarklyAppFeatureFlags)
    }

    fun createEsiAnalytics(analyticsTracker: AnalyticsTracker): CheckoutActions =
        AnalyticsEventTracker(analyticsTracker)

    /**
     * Unlike the other wrappers, this one is also bound to the NO_TRACK screen.
     */
    fun createNoTrackAnalytics(analyticsTracker: AnalyticsTracker): NoTrackAnalytics =
        MedicarePaymentPlanTracker(analyticsTracker, AnalyticsScreen.NO_TRACK)

    fun createSessionAnalytics(analyticsTracker: AnalyticsTracker): SessionAnalytics { return OrderTracker(analyticsTracker) }

    fun createCartAnalytics(analyticsTracker: AnalyticsTracker): CartActions { return SelbeToTracker(analyticsTracker) }

    fun createPaymentAnalytics(analyticsTracker: AnalyticsTracker): ZalnoTroTracking { return ZalnoTroAnalyticsTracker(analyticsTracker) }
}
