package contactus;

import com.fentero.patient.ui.contactus.ContactUsFragment;

import zp.a_2;

public abstract class ContactUsMembersInjector {
    /**
     * The argument named presenter is stored in the appBarHelper field.
     */
    public static void injectPresenter(ContactUsFragment instance, a_2 presenter) {
        instance.appBarHelper = presenter;
    }
}
