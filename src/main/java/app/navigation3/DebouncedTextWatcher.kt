/*
 * Calls afterTextChangedFunction once typing has paused for delayMillis: each edit cancels the
 * pending coroutine in the given scope and starts a new one, so a burst of edits yields one call.
 */
package app.navigation3

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DebouncedTextWatcher(
    private val coroutineScope: CoroutineScope,
    private val delayMillis: Long = 600L,
    private val afterTextChangedFunction: (String) -> Unit
) : TextWatcher {

    private var debounceJob: Job? = null

    override fun afterTextChanged(editable: Editable) {
        // The cancel is what drops earlier edits; a job cancelled during its delay never calls
        // back.
        debounceJob?.cancel()
        debounceJob = coroutineScope.launch {
            withContext(Dispatchers.IO) {
                delay(delayMillis)
            }
            withContext(Dispatchers.Main) {
                // The Editable is read after the wait, so the callback gets the text as it is
                // then.
                afterTextChangedFunction.invoke(editable.toString())
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
