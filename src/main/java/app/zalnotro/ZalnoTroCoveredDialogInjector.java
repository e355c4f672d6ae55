/*
 * Static setters for the covered dialog fragment, each writing one public field.
 */
package app.zalnotro;

import com.fentero.patient.ui.zalnotro.ZalnoTroCoveredDialogFragment;

import app.analytics.FeatureFlags;

public abstract class ZalnoTroCoveredDialogInjector {

    /**
     * Despite its name, this method fills appFeatureFlags; the presenter field is set by
     * injectCoordinator.
     */
    public static void injectPresenter(ZalnoTroCoveredDialogFragment instance, FeatureFlags featureFlags) {
        instance.appFeatureFlags = featureFlags;
    }

    public static void injectCoordinator(ZalnoTroCoveredDialogFragment instance, ScreenPresenter presenter) {
        instance.presenter = presenter;
    }
}
