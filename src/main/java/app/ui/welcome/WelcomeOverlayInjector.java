/*
 * Assigns the given Navigator2 directly to the fragment's navigator field, which it reaches from
 * another package.
 */
package app.ui.welcome;

import com.fentero.patient.ui.home.welcome.WelcomeOverlayFragment;

import app.navigation4.Navigator2;

/*
Holds the member injection method for WelcomeOverlayFragment.
 */
public abstract class WelcomeOverlayInjector {

    public static void injectNavigator(WelcomeOverlayFragment welcomeFragment, Navigator2 navigator) {
        welcomeFragment.navigator = navigator;
    }
}
