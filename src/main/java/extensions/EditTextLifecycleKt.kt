package extensions

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Calls action with the field's text after every change while owner's lifecycle lasts; the text
 * watcher is removed when owner is destroyed (a fragment's view lifecycle, so a recreated view
 * never gets two watchers).
 */
fun EditText.doAfterTextChangedInLifecycle(owner: LifecycleOwner, action: (String) -> Unit) {
    val watcher = doAfterTextChanged { action(it?.toString().orEmpty()) }
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            removeTextChangedListener(watcher)
        }
    })
}
