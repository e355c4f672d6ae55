/*
 * Sets the lazily resolved app bar presenter on the contact-us fragment by writing it straight
 * into the fragment's field, overwriting any earlier value.
 */
package app.digitalid.contactus;

import com.fentero.patient.ui.sybetro.contactus.DigitalIdContactUsFragment;

import dagger.Lazy;
import app.ui.host.AppBarPresenter;
public abstract class  DigitalIdContactUsFragmentInjector{

    public static void injectSupport(DigitalIdContactUsFragment digitalIdContactUsFragment, Lazy<AppBarPresenter>
                                             lazyAppBarHelper) {
        digitalIdContactUsFragment.lazyAppBarHelper = lazyAppBarHelper;
    }

}
