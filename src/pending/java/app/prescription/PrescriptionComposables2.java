/*
 * Builds two composable lambdas once, when the class loads, and keeps them in static fields. One
 * renders a snackbar showing a string resource, and the other renders that first lambda inside the
 * app theme. Each body runs only when the composer says it should, otherwise skipping to its group
 * end, and emits trace events only while tracing is on.
 */
package app.prescription;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.ui.snackbar.SnackbarComposable;
import app.ui.theme.ThemeKt;

import com.weltenia.medcopharmacy.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PrescriptionComposables2 {
   public static Function2 lambda$190151417;
   public static Function2 lambda$_53680952;
   /**
    * Single shared instance, and since the getter is an instance method, callers reach the wrapper
    * through INSTANCE.
    */
   public static final PrescriptionComposables2 INSTANCE = new PrescriptionComposables2();

   public final Function2 getLambda$_53680952() {
      return lambda$_53680952;
   }

   // The snackbar content and its themed wrapper, created once and reused.
   static {
      lambda$190151417 = ComposableLambdaKt.composableLambdaInstance(190151417, false, (Function2<Composer, Integer, Unit>) PrescriptionComposables2::lambda$190151417$lambda$0);
      // The wrapper reads lambda$190151417 only when its body runs, after this block has set both
      // fields. Each key here matches the one its body passes to traceEventStart.
      lambda$_53680952 = ComposableLambdaKt.composableLambdaInstance(-53680952, false, (Function2<Composer, Integer, Unit>) PrescriptionComposables2::lambda$_53680952$lambda$1);
   }

   public static final Unit lambda$190151417$lambda$0(Composer $composer, int $changed) {
      // ($changed & 3) != 2 is false only when the low two bits equal 2. For example, $changed = 2
      // lets the composer skip, while 0 or 1 forces the body to run.
      if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(190151417, $changed, -1, "com.fentero.patient.ui.prescriptions.ComposableSingletons$PrescriptionListFragmentKt.lambda$190151417.<anonymous> (PrescriptionListFragment.kt:576)");
         }

         SnackbarComposable.SnackbarMessage(StringResources_androidKt.stringResource(R.string.savings_card_added_successfully_from_prescription, $composer, 6), $composer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // When skipping, skipToGroupEnd keeps this group's earlier output instead of re-running
         // the body.
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   public static final Unit lambda$_53680952$lambda$1(Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-53680952, $changed, -1, "com.fentero.patient.ui.prescriptions.ComposableSingletons$PrescriptionListFragmentKt.lambda$-53680952.<anonymous> (PrescriptionListFragment.kt:575)");
         }

         ThemeKt.MobilePatientAndroidTheme(false, lambda$190151417, $composer, 48, 1);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
