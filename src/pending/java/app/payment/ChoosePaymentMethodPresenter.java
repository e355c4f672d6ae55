package app.payment;

import ar.l_2;
import ar.p_2;

import com.fentero.core.data.local.account.IraEnrollment;
import com.fentero.core.data.local.refill.PaymentMethod;
import com.fentero.patient.ui.refill.ChoosePaymentMethodType;

import java.util.List;

import oq.e_2;

/**
 * Both List getters return raw lists, so elements come back as Object and callers must cast them.
 */
public interface ChoosePaymentMethodPresenter {

    /**
     * Methods taking an e_2 return Object rather than a typed result, so callers must cast what
     * they get back.
     */
    Object loadIraEnrollmentAsync(e_2 continuation);

    void onIraEnrollmentChanged(IraEnrollment iraEnrollment);

    Object composeSelector(p_2 composableContent, l_2 block, l_2 secondaryBlock,
                           e_2 continuation);

    List getAvailableMethods();

    ChoosePaymentMethodType getPaymentMethodType();

    PaymentMethod getPaymentMethod();

    String getSelectedPaymentLabel();

    boolean isBankAccountSelectable();

    boolean isCardSelectable();

    boolean isEditable();

    boolean isIraEnrollmentRequired();

    List getPaymentMethods();

    Object loadPaymentMethodsAsync(e_2 continuation);

    void onPaymentMethodSelected(PaymentMethod paymentMethod);

    void refresh();

    void selectPaymentMethod(PaymentMethod paymentMethod);
}
