package delegates

import androidx.fragment.app.Fragment
import app.navigation3.FragmentViewBindingDelegate
import kotlin.properties.ReadWriteProperty

/**
 * `var binding: XBinding by viewBinding()`: a fragment property that lives only as long as the
 * fragment's view (the tree's [FragmentViewBindingDelegate]).
 */
fun <T : Any> viewBinding(): ReadWriteProperty<Fragment, T> = FragmentViewBindingDelegate()
