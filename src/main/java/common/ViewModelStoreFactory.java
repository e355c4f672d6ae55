/*
 * Dagger factory for ViewModelFactory. get() reads the map from view-model class to provider and
 * hands it to provideViewModelFactory, which wraps it in a new ViewModelFactory on each call.
 */
package common;

import androidx.lifecycle.ViewModel;
import app.common.ViewModelFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;
import java.util.Map;

/**
 * Builds the app's ViewModelFactory over the view-model map that AppComponent2.createViewModelFactory
 * supplies (view-model class to provider).
 */
public final class ViewModelStoreFactory implements Factory<ViewModelFactory> {
  public final Provider<Map<Class<?>, Provider<ViewModel>>> viewModelsProvider;

  public ViewModelStoreFactory(Provider<Map<Class<?>, Provider<ViewModel>>> viewModelsProvider) {
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public ViewModelFactory get() {
    return provideViewModelFactory(viewModelsProvider.get());
  }

  public static ViewModelStoreFactory create(Provider<Map<Class<?>, Provider<ViewModel>>> viewModelsProvider) {
    return new ViewModelStoreFactory(viewModelsProvider);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static ViewModelFactory provideViewModelFactory(Map<Class<?>, Provider<ViewModel>> viewModels) {
    // The raw Map cast lets the generic map be passed to whatever map type the constructor
    // declares.
    return new ViewModelFactory((Map) viewModels);
  }
}
