/*
 * Builds a RatingPromptInteractor from a PreferenceStore via
 * DomainModule.provideSharedPreferencesStore, throwing NullPointerException if the module returns
 * null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.common.PreferenceStore;
import app.feedback.RatingPromptInteractor;

public abstract class ReceiptFactory implements Factory {
   public static RatingPromptInteractor provideReceipt(DomainModule instance, PreferenceStore store) {
      return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferencesStore(store));
   }
}
