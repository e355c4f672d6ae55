package app.payment;

import ar.p_2;

import jq.l0_2;

import p1.n_2;
import p1.x_2;

import x1.h_2;

public final class PaymentMethodComposableSingletons {

    public static final PaymentMethodComposableSingletons INSTANCE;

    public static p_2 choosePaymentFragmentLambda;

    static {
        PaymentMethodComposableSingletons instance = new PaymentMethodComposableSingletons();
        INSTANCE = instance;

        // The key here matches the one passed to x_2.U below; changed is unboxed from Integer, so
        // null throws NullPointerException.
        choosePaymentFragmentLambda = h_2.c(-757267139, false,
                (p_2) (composer, changed) -> renderChoosePaymentFragmentContent((n_2) composer, (Integer) changed));
    }

    // Empty content: only the trace events are emitted.
    public static final l0_2 renderChoosePaymentFragmentContent(n_2 composer, int changed) {
        // The first argument is false only when the low two bits of changed are 0b10, for example
        // changed 2 or 6; 3 gives true.
        if ((composer.r((changed & 0x3) != 0x2, changed & 0x1))) {
            if (x_2.L()) {
                x_2.U(-757267139, changed, -1, "com.fentero.patient.ui.settings.paymentMethods" +
                        ".ComposableSingletons$ChoosePaymentMethodFragmentKt.lambda$-757267139.<anonymous> (ChoosePaymentMethodFragment.kt:316)");
            }
            if (x_2.L()) {
                x_2.T();
            }
        } else {
            composer.N();
        }
        return l0_2.a;
    }

    public final p_2 getChoosePaymentFragmentLambda() {
        return choosePaymentFragmentLambda;
    }
}
