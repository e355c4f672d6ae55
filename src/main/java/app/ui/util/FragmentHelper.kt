package app.ui.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.injection.ScreenComponent
import com.fentero.patient.BaseApplication
import com.fentero.patient.ui.BaseActivity

/**
 * Hands a fragment the screen component of the activity it is attached to, for injecting itself
 * in onAttach. Null when the fragment is not attached to a [BaseActivity].
 */
object FragmentHelper {
    @JvmStatic
    fun getActivityPresenter(fragment: Fragment): ScreenComponent? =
        (fragment.activity as? BaseActivity)?.component
}

fun Fragment.getActivityPresenter(): ScreenComponent? = FragmentHelper.getActivityPresenter(this)

/**
 * The `factoryProducer` of `by viewModels(...)`/`ViewModelLazy`: the application's view-model factory
 * ([app.injection.AppComponent.dependencies]), read when the view model is first created.
 */
class ViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        (fragment.requireActivity().application as BaseApplication).appComponent.dependencies()
}
