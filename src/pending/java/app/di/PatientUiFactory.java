package app.di;

import aq.d_2;
import aq.g_2;
import aq.h_2;
import action.VoidAction;
import com.fentero.patient.ui.BaseActivity;

public final class PatientUiFactory implements d_2 {
    public final NavigationModule2 module;
    public final h_2 uiProvider;

    public PatientUiFactory(NavigationModule2 module, h_2 uiProvider) {
        this.module = module;
        this.uiProvider = uiProvider;
    }

    public static PatientUiFactory create(NavigationModule2 module, h_2 uiProvider) {
        return new PatientUiFactory(module, uiProvider);
    }

    /**
     * Static, so callers already holding an activity can skip the providers.
     */
    public static VoidAction providePatientUi(NavigationModule2 instance,
                                              BaseActivity activity) {
        return g_2.d(instance.provideNavControllerProvider(activity));
    }

    @Override
    public VoidAction get() {
        // uiProvider must yield a BaseActivity; any other type throws ClassCastException here on
        // each call.
        return providePatientUi(module, (BaseActivity) uiProvider.get());
    }
}
