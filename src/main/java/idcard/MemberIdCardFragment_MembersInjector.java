package idcard;

import app.idcard2.BasePresenter;
import app.navigation4.Navigator2;
import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.idcard.MemberIdCardFragment;
import dagger.Lazy;

/**
 * Members injector for MemberIdCardFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class MemberIdCardFragment_MembersInjector {

    private MemberIdCardFragment_MembersInjector() {
    }

    public static void injectPresenter(MemberIdCardFragment target, BasePresenter value) {
        target.presenter = value;
    }

    public static void injectContext(MemberIdCardFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectNavigator(MemberIdCardFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectDialogManager(MemberIdCardFragment target, DialogManager value) {
        target.dialogManager = value;
    }
}
