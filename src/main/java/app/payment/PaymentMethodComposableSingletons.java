package app.payment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentMethodComposableSingletons {

    public static final PaymentMethodComposableSingletons INSTANCE;

    public static Function2 choosePaymentFragmentLambda;

    static {
        PaymentMethodComposableSingletons instance = new PaymentMethodComposableSingletons();
        INSTANCE = instance;

        // The key here matches the one passed to traceEventStart below; changed is unboxed from Integer, so
        // null throws NullPointerException.
        choosePaymentFragmentLambda = ComposableLambdaKt.composableLambdaInstance(-757267139, false,
                (Function2) (composer, changed) -> renderChoosePaymentFragmentContent((Composer) composer, (Integer) changed));
    }

    // Empty content: only the trace events are emitted.
    public static final Unit renderChoosePaymentFragmentContent(Composer composer, int changed) {
        // Skipped only when the low two bits of changed are 0b10 (for example changed 2 or 6) and
        // the composer may skip; 3 always runs.
        if ((changed & 0x3) != 0x2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-757267139, changed, -1, "com.fentero.patient.ui.settings.paymentMethods" +
                        ".ComposableSingletons$ChoosePaymentMethodFragmentKt.lambda$-757267139.<anonymous> (ChoosePaymentMethodFragment.kt:316)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getChoosePaymentFragmentLambda() {
        return choosePaymentFragmentLambda;
    }
}
