package refill;

import app.cart.review.CreditCardPresenter;
import app.navigation4.Navigator2;
import app.profile2.ProfileRepository;
import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.refill.OrderFailureFragment;
import dagger.Lazy;

/**
 * Members injector for OrderFailureFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class OrderFailureFragmentInjector {

    private OrderFailureFragmentInjector() {
    }

    public static void injectPresenter(OrderFailureFragment target, CreditCardPresenter value) {
        target.presenter = value;
    }

    public static void injectViewModelFactory(OrderFailureFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectNavigator(OrderFailureFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectProfileRepository(OrderFailureFragment target, ProfileRepository value) {
        target.profileRepository = value;
    }
}
