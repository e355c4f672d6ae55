package app.payment;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.fentero.core.data.local.account.IraEnrollment;
import com.fentero.core.data.local.refill.PaymentMethod;
import com.fentero.patient.ui.refill.ChoosePaymentMethodType;

import java.util.List;

public interface ChoosePaymentMethodPresenter {

    /**
     * Methods taking an e_2 return Object rather than a typed result, so callers must cast what
     * they get back.
     */
    Object loadIraEnrollmentAsync(Continuation continuation);

    void onIraEnrollmentChanged(IraEnrollment iraEnrollment);

    Object composeSelector(Function2 composableContent, Function1 block, Function1 secondaryBlock,
                           Continuation continuation);

    List<PaymentMethod> getAvailableMethods();

    ChoosePaymentMethodType getPaymentMethodType();

    PaymentMethod getPaymentMethod();

    String getSelectedPaymentLabel();

    boolean isBankAccountSelectable();

    boolean isCardSelectable();

    boolean isEditable();

    boolean isIraEnrollmentRequired();

    List<PaymentMethod> getPaymentMethods();

    Object loadPaymentMethodsAsync(Continuation continuation);

    void onPaymentMethodSelected(PaymentMethod paymentMethod);

    void refresh();

    void selectPaymentMethod(PaymentMethod paymentMethod);
}
