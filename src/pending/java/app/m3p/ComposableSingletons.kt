/*
 * Holds three composable lambdas that are created once as object fields, so every caller reuses
 * the same instances. One shows a close icon, one shows a padded inline warning with the SSO error
 * message, and one renders the payment plan likely-to-benefit screen with a default view state and
 * an event handler that does nothing. Each lambda is built with composableLambdaInstance under an
 * integer key and hands off to a private function that takes the composer and the changed flags.
 * Every function checks isTraceInProgress before both traceEventStart and traceEventEnd, so the
 * two calls stay paired.
 */
package app.m3p

import a0.AnimatedVisibilityScope
import androidx.compose.ui.Modifier
import com.fentero.patient.ui.ira.IraEvent
import com.fentero.patient.ui.ira.MedicarePrescriptionPaymentPlanViewState
import com.fentero.patient.ui.ira.medicarePrescriptionPaymentPlanLikelyToBenefitScreen
import com.weltenia.medcopharmacy.R
import f1.IconKt
import g1.a_2
import h1.b_2
import i3.StringResources_androidKt
import app.ui.theme.AppDimens
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppDimens
import k3.SemanticsModifierKt
import k3.SemanticsPropertyReceiver
import k3.b0_2
import k3.e_2
import p1.Composer
import p1.ComposerKt
import ui.composables.InlineWarning
import x1.ComposableLambdaKt

internal object ComposableSingletons {
    /**
     * The key given here is the same one that closeButtonContent passes to traceEventStart.
     */
    @JvmField
    var closeButtonLambda: (Composer, Int) -> Unit =
        ComposableLambdaKt.composableLambdaInstance(
            1195271166, false,
            { composer: Composer, changed: Int ->
                closeButtonContent(composer, changed)
            }
        )

    private fun closeButtonContent(composer: Composer, changed: Int): Unit {
        // The first argument is false only when the low two bits of changed equal 2. For example,
        // changed = 6 gives 6 and 3 = 2, so skipping is allowed, while changed = 1 gives 1 and the
        // body runs.
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(1195271166, changed, -1, "com.fentero.patient.ui.m3p.ComposableSingletons\$MedicarePrescriptionPaymentPlanLikelyToBenefitScreenKt.lambda\$1195271166.<anonymous> (MedicarePrescriptionPaymentPlanLikelyToBenefitScreen.kt:67)")
            // Draws the icon with the common_close string and the theme's icon color, both read
            // through the composer.
            IconKt.Icon(
                b_2.a(a_2.a_3.a),
                StringResources_androidKt.stringResource(R.string.common_close, composer, 6),
                null,
                AppTheme.colors(composer, 0).iconColor(),
                composer,
                0,
                4
            )
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
        } else {
            // Skipping jumps to the end of this group, so the output it produced before is kept.
            composer.skipToGroupEnd()
        }
    }

    @JvmField
    var animatedVisibilityLambda: (AnimatedVisibilityScope, Composer, Int) -> Unit =
        ComposableLambdaKt.composableLambdaInstance(
            -1304442083, false,
            { scope: AnimatedVisibilityScope, composer: Composer, changed: Int ->
                ssoInlineErrorContent(scope, composer, changed)
            }
        )

    private fun ssoInlineErrorContent(scope: AnimatedVisibilityScope, composer: Composer, changed: Int): Unit {
        // Unlike the other two functions, this one has no skip check and runs its body on every
        // call.
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-1304442083, changed, -1, "com.fentero.patient.ui.m3p.ComposableSingletons\$MedicarePrescriptionPaymentPlanLikelyToBenefitScreenKt.lambda\$-1304442083.<anonymous> (MedicarePrescriptionPaymentPlanLikelyToBenefitScreen.kt:140)")
        // Builds the modifier from Modifier.Companion and the spacing() value of the AppDimens
        // read from LocalAppDimens.
        val paddedModifier = androidx.compose.foundation.layout.f_2.n(
            Modifier.Companion,
            (composer.consume(LocalAppDimens.getLocal()) as AppDimens).spacing()
        )
        // The semantics lambda is remembered so the same instance is reused across recompositions
        var semanticsProperties = composer.rememberedValue()
        // Composer.Empty means nothing is stored in this slot yet, so the lambda is built and
        // stored only on the first composition.
        if (semanticsProperties == Composer.Empty) {
            semanticsProperties = { receiver: SemanticsPropertyReceiver ->
                b0_2.g0(
                    receiver,
                    e_2.b.b()
                )
            }
            composer.updateRememberedValue(semanticsProperties)
        }
        // Attaches the remembered semantics lambda to the modifier built above and takes the
        // warning text from the SSO inline error string resource.
        InlineWarning(
            SemanticsModifierKt.semantics(
                paddedModifier,
                false,
                semanticsProperties as (SemanticsPropertyReceiver) -> Unit
            ),
            StringResources_androidKt.stringResource(R.string.medicare_plan_sso_inline_error_message, composer, 6),
            composer,
            0,
            0
        )
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
    }

    @JvmField
    var inlineErrorLambda: (Composer, Int) -> Unit =
        ComposableLambdaKt.composableLambdaInstance(
            1517432864, false,
            { composer: Composer, changed: Int ->
                paymentPlanLikelyToBenefitContent(composer, changed)
            }
        )

    private fun paymentPlanLikelyToBenefitContent(composer: Composer, changed: Int): Unit {
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(1517432864, changed, -1, "com.fentero.patient.ui.m3p.ComposableSingletons\$MedicarePrescriptionPaymentPlanLikelyToBenefitScreenKt.lambda\$1517432864.<anonymous> (MedicarePrescriptionPaymentPlanLikelyToBenefitScreen.kt:202)")
            // A new default view state is created each time this body runs; the state is not
            // remembered.
            val state = MedicarePrescriptionPaymentPlanViewState()
            // The event handler is remembered so the same instance is reused across recompositions
            var onEvent = composer.rememberedValue()
            if (onEvent == Composer.Empty) {
                onEvent = { event: IraEvent -> ignoreEvent(event) }
                composer.updateRememberedValue(onEvent)
            }
            // Renders the screen with this state and the no-op handler, passing null and false as
            // its first and third arguments.
            medicarePrescriptionPaymentPlanLikelyToBenefitScreen(
                null,
                state,
                false,
                onEvent as (IraEvent) -> Unit,
                composer,
                3456,
                1
            )
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    }

    // Events are ignored here.
    private fun ignoreEvent(event: IraEvent): Unit {
    }

    /**
     * Returns the field as it is now; because the field is a var, it may have been reassigned.
     */
    fun getCloseButtonLambda(): (Composer, Int) -> Unit = closeButtonLambda

    fun getAnimatedVisibilityLambda(): (AnimatedVisibilityScope, Composer, Int) -> Unit = animatedVisibilityLambda
}
