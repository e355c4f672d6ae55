/*
 * Holds four static Compose content lambdas for the preferred communication method screen, wired
 * in two chains. preferredMethodContent renders phoneCallDisclaimerContent, an information banner
 * with the phone call disclaimer, inside the app theme. preferredMethodEmptyContent renders
 * preferredMethodDisclaimerContent, a banner with the method text disclaimer, in the same way.
 * Each block runs only when Compose requires it and otherwise skips to its group end, and the two
 * getters expose the themed lambdas.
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

public final class PreferredMethodComposables {
   public static final PreferredMethodComposables INSTANCE = new PreferredMethodComposables();
   /**
    * Each lambda is created once at class load with tracking turned off, under a fixed key that
    * matches the key its block passes to traceEventStart.
    */
   public static Function2 preferredMethodContent = ComposableLambdaKt.composableLambdaInstance(549481564, false,
         (Function2<Composer, Integer, Unit>) (composer, changed) -> preferredMethodBlock(composer, changed));
   public static Function2 preferredMethodDisclaimerContent = ComposableLambdaKt.composableLambdaInstance(-1143933826, false,
         (Function2<Composer, Integer, Unit>) (composer, changed) -> methodDisclaimerBlock(composer, changed));
   public static Function2 preferredMethodEmptyContent = ComposableLambdaKt.composableLambdaInstance(-2048544883, false,
         (Function2<Composer, Integer, Unit>) (composer, changed) -> emptyMethodBlock(composer, changed));
   public static Function2 phoneCallDisclaimerContent = ComposableLambdaKt.composableLambdaInstance(-1971350005, false,
         (Function2<Composer, Integer, Unit>) (composer, changed) -> phoneCallDisclaimerBlock(composer, changed));

   // Themed wrapper around the phone call disclaimer banner.
   public static final Unit preferredMethodBlock(Composer composer, int changed) {
      // shouldExecute weighs the low two bits of changed and bit 1 against the composer's skipping
      // state. When the body is not needed, skipToGroupEnd reuses the output from the last
      // composition.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         // Trace events open only while a trace is recording, and the matching traceEventEnd below
         // closes them.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(549481564, changed, -1, "com.fentero.patient.ui.settings.communicationPreferences.ComposableSingletons$PreferredCommunicationMethodFragmentKt.lambda$549481564.<anonymous> (PreferredCommunicationMethodFragment.kt:189)");
         }

         // Supplies phoneCallDisclaimerContent as the themed content, so this block shows the
         // phone call disclaimer banner.
         ThemeKt.MobilePatientAndroidTheme(false, phoneCallDisclaimerContent, composer, 48, 1);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   public static final Unit methodDisclaimerBlock(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1143933826, changed, -1, "com.fentero.patient.ui.settings.communicationPreferences.ComposableSingletons$PreferredCommunicationMethodFragmentKt.lambda$-1143933826.<anonymous> (PreferredCommunicationMethodFragment.kt:206)");
         }

         // The text comes from stringResource at composition time, so it tracks the current
         // configuration.
         InlineBanner.InformationBanner(null, StringResources_androidKt.stringResource(R.string.communication_preferences_method_text_disclaimer, composer, 6), null, false, composer, 3072, 5);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   public static final Unit phoneCallDisclaimerBlock(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1971350005, changed, -1, "com.fentero.patient.ui.settings.communicationPreferences.ComposableSingletons$PreferredCommunicationMethodFragmentKt.lambda$-1971350005.<anonymous> (PreferredCommunicationMethodFragment.kt:190)");
         }

         // The same banner call as in methodDisclaimerBlock, differing only in the string
         // resource.
         InlineBanner.InformationBanner(null, StringResources_androidKt.stringResource(R.string.communication_preferences_preferred_communication_phone_call_disclaimer, composer, 6), null, false, composer, 3072, 5);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   // Themed wrapper around the method text disclaimer banner.
   public static final Unit emptyMethodBlock(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2048544883, changed, -1, "com.fentero.patient.ui.settings.communicationPreferences.ComposableSingletons$PreferredCommunicationMethodFragmentKt.lambda$-2048544883.<anonymous> (PreferredCommunicationMethodFragment.kt:205)");
         }

         // Supplies preferredMethodDisclaimerContent, so this block shows the method text
         // disclaimer banner inside the theme.
         ThemeKt.MobilePatientAndroidTheme(false, preferredMethodDisclaimerContent, composer, 48, 1);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Returns preferredMethodEmptyContent, whose block renders the method text disclaimer banner
    * inside the theme.
    */
   public final Function2 getPhoneCallDisclaimer() {
      return preferredMethodEmptyContent;
   }

   /**
    * Returns preferredMethodContent, whose block renders the phone call disclaimer banner inside
    * the theme.
    */
   public final Function2 getPreferredMethodContent() {
      return preferredMethodContent;
   }
}
