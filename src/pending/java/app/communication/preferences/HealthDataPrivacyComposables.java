/*
 * Holds two static Compose content lambdas for the health data privacy screen.
 * privacyFooterContent wraps emailDisclaimerContent in the app theme, and emailDisclaimerContent
 * draws an information banner with the email disclaimer text. Both are created once at class load
 * under fixed keys, and getPrivacyFooter hands out the themed one.
 */
package app.communication.preferences;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.weltenia.medcopharmacy.R;

import app.ui.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.composables.InlineBanner;

public final class HealthDataPrivacyComposables {
   public static final HealthDataPrivacyComposables INSTANCE = new HealthDataPrivacyComposables();
   /**
    * Each block is wrapped with tracked set to false, under a key equal to the one that block
    * passes to traceEventStart.
    */
   public static Function2 emailDisclaimerContent = ComposableLambdaKt.composableLambdaInstance(1915918815, false,
         (Function2<Composer, Integer, Unit>) (composer, changed) -> emailDisclaimerBlock(composer, changed));
   public static Function2 privacyFooterContent = ComposableLambdaKt.composableLambdaInstance(-2094697104, false,
         (Function2<Composer, Integer, Unit>) (composer, changed) -> privacyFooterBlock(composer, changed));

   // Themed wrapper around the email disclaimer banner.
   public static final Unit privacyFooterBlock(Composer composer, int changed) {
      // shouldExecute weighs the low two bits of changed, which allow a skip only when they equal
      // 2, together with bit 1. When it returns false, skipToGroupEnd keeps what this group
      // emitted last time.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2094697104, changed, -1, "com.fentero.patient.ui.settings.communicationPreferences.ComposableSingletons$HealthDataPrivacyFragmentKt.lambda$-2094697104.<anonymous> (HealthDataPrivacyFragment.kt:226)");
         }

         // Passes emailDisclaimerContent as the theme's content, so the disclaimer banner renders
         // inside the app theme.
         ThemeKt.MobilePatientAndroidTheme(false, emailDisclaimerContent, composer, 48, 1);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   public static final Unit emailDisclaimerBlock(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1915918815, changed, -1, "com.fentero.patient.ui.settings.communicationPreferences.ComposableSingletons$HealthDataPrivacyFragmentKt.lambda$1915918815.<anonymous> (HealthDataPrivacyFragment.kt:227)");
         }

         // The disclaimer text is looked up through stringResource during composition, so it
         // follows the current configuration.
         InlineBanner.InformationBanner(null, StringResources_androidKt.stringResource(R.string.communication_preferences_health_data_privacy_text_email_disclaimer, composer, 6), null, false, composer, 3072, 5);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   public final Function2 getPrivacyFooter() {
      return privacyFooterContent;
   }
}
