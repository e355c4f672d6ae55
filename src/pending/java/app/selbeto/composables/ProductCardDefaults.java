package app.selbeto.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.theme.ThemeColorsKt;

import f1.y3_2;

public final class ProductCardDefaults {

   public static final ProductCardDefaults INSTANCE = new ProductCardDefaults();

   /**
    * The trace calls only run while tracing is active. The colors are built either way.
    */
   public final ProductCardColors darkModeCardColors(Composer composer, int changed) {
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-429374204, changed, -1, "com.fentero.patient.ui.selbeto.composables.ProductCardDefaults.darkModeCardColors (ProductCard.kt:61)");
      }
      // The card color fills both the second and third slots. The fourth argument is passed as
      // null.
      ProductCardColors colors = new ProductCardColors(y3_2.a.a(composer, y3_2.b).e(), ThemeColorsKt.themeColors(composer, 0).getCardColor(), ThemeColorsKt.themeColors(composer, 0).getCardColor(), null);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }
      return colors;
   }

   /**
    * Builds the same colors as darkModeCardColors. Only the trace key differs.
    */
   public final ProductCardColors lightModeCardColors(Composer composer, int changed) {
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(1236579136, changed, -1, "com.fentero.patient.ui.selbeto.composables.ProductCardDefaults.lightModeCardColors (ProductCard.kt:54)");
      }
      ProductCardColors colors = new ProductCardColors(y3_2.a.a(composer, y3_2.b).e(), ThemeColorsKt.themeColors(composer, 0).getCardColor(), ThemeColorsKt.themeColors(composer, 0).getCardColor(), null);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }
      return colors;
   }
}
