package app.di;

import aq.d_2;
import aq.g_2;
import app.common.PreferenceStore;
import app.feedback.RatingPromptInteractor;

public abstract class ReceiptFactory implements d_2 {
   /**
    * The preference store is handed unchanged to provideSharedPreferencesStore.
    */
   public static RatingPromptInteractor provideReceipt(DomainModule instance, PreferenceStore store) {
      return (RatingPromptInteractor) g_2.d(instance.provideSharedPreferencesStore(store));
   }
}
