package app.covidtest;

import app.navigation4.Navigator2;
import com.fentero.patient.ui.covidtestkits.CovidTestKitsAcknowledgementFragment;
import covidtest.CovidTestKitsAcknowledgementPresenter;

/**
 * Members injector for CovidTestKitsAcknowledgementFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class CovidTestKitsAcknowledgementInjector {

    private CovidTestKitsAcknowledgementInjector() {
    }

    public static void setNavigator(CovidTestKitsAcknowledgementFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectPresenter(CovidTestKitsAcknowledgementFragment target, CovidTestKitsAcknowledgementPresenter value) {
        target.presenter = value;
    }
}
