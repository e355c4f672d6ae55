/*
 * Holds one composable lambda, built once through ComposableLambdaKt, whose body draws nothing.
 * Compose invokes lambdaContent with a Composer and a changed mask, which pass unchanged through
 * invokeContent to content. The same fixed key is given both to the lambda and to traceEventStart.
 */
package app.cart.review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OrderConfirmationComposables {
    public static final OrderConfirmationComposables INSTANCE = new OrderConfirmationComposables();

    public static Function2 lambdaContent = ComposableLambdaKt.composableLambdaInstance(933598498, false,
            (Function2) (composer, changed) -> invokeContent((Composer) composer, (Integer) changed));

    public static Unit invokeContent(Composer composer, int i) {
        return content(composer, i);
    }

    // Composable body without content; it only emits trace events or skips its group.
    public static final Unit content(Composer composer, int i) {
        // The body runs unless the low two bits of the mask equal 2 and the composer allows
        // skipping. For example, i = 2 with skipping true calls skipToGroupEnd, while i = 3 always
        // runs the body.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(933598498, i, -1,
                        "com.fentero.patient.ui.refill.ComposableSingletons$OrderConfirmationFragmentKt.lambda$933598498.<anonymous> (OrderConfirmationFragment.kt:186)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getLambdaContent() {
        return lambdaContent;
    }
}
