package common

import androidx.lifecycle.ViewModel
import dagger.internal.MapProviderFactory
import dagger.internal.Provider
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The view-model factory the component hands to screens, built as AppComponent2 builds it: over the
 * map from view-model class to provider.
 */
class ViewModelStoreFactoryTest {

    class RegisteredViewModel : ViewModel()

    class UnregisteredViewModel : ViewModel()

    private val factory = ViewModelStoreFactory.create(
        MapProviderFactory.builder<Class<*>, ViewModel>(1)
            .put(RegisteredViewModel::class.java, Provider { RegisteredViewModel() })
            .build()
    ).get()

    @Test
    fun createsTheRegisteredViewModelFromItsProvider() {
        assertTrue(factory.create(RegisteredViewModel::class.java) is RegisteredViewModel)
    }

    @Test(expected = IllegalAccessException::class)
    fun refusesAViewModelClassTheMapDoesNotHold() {
        factory.create(UnregisteredViewModel::class.java)
    }
}
