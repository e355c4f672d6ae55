package contactus;

import com.fentero.patient.ui.contactus.ContactUsFragment;

import dagger.Lazy;

public abstract class ContactUsMembersInjector {
    /**
     * The argument named presenter is stored in the lazyAppBarHelper field.
     */
    public static void injectPresenter(ContactUsFragment instance, Lazy presenter) {
        instance.lazyAppBarHelper = presenter;
    }
}
