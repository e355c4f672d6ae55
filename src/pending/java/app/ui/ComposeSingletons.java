package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeSingletons {
    public static final ComposeSingletons INSTANCE = new ComposeSingletons();

    /**
     * This key must match the one passed to traceEventStart below; change both together.
     */
    public static Function2 lambdaContent = ComposableLambdaKt.composableLambdaInstance(-444757751, false,
            (Function2) (composer, changed) -> invokeContent((Composer) composer, (Integer) changed));

    public static Unit invokeContent(Composer composer, int i) {
        return content(composer, i);
    }

    // Composable body without content; it only emits trace events or skips its group.
    public static final Unit content(Composer composer, int i) {
        // Runs unless the low two bits of i equal 2 and the composer allows skipping. For example,
        // i = 2 may skip and i = 0 always runs.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-444757751, i, -1,
                        "com.fentero.core.ui.extensions.ComposableSingletons$ComposeViewExtensionsKt.lambda$-444757751.<anonymous> (ComposeViewExtensions.kt:9)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // A skip must still close the group so that the composer's slots stay aligned.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getLambdaContent() {
        return lambdaContent;
    }
}
