/*
 * Adds listener helpers to EditText: text-change callbacks, an editor-action match, a focus
 * callback that carries the current text, and a replacement selection action mode callback. Each
 * helper adds or sets one listener on the view and passes a plain value on to the caller's lambda.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

fun EditText.setOnTextChanged(function: (String) -> Unit) {
  addTextChangedListener(object : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
      // Runs after every edit with the full text; a null editable becomes the string "null".
      function.invoke(editable.toString())
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
      // Do Nothing
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
      //Do Nothing
    }
  })
}

fun EditText.setOnTextChangedInLifecycle(owner: LifecycleOwner, function: (String) -> Unit) {
  addTextChangedListener(object : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
      //Do Nothing
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
      //Do Nothing
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
      // The callback runs only while the owner is at least CREATED, so edits after its lifecycle
      // is destroyed are dropped.
      if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
        function.invoke(sequence.toString())
      }
    }
  })
}

fun EditText.disableSelectionActionMode() {
  customSelectionActionModeCallback = TextSelectionActionModeCallback()
}

fun EditText.setOnEditorAction(i: Int, function: () -> Unit) {
  setOnEditorActionListener { _: TextView, keyCode: Int, _: KeyEvent? ->
    when (keyCode) {
      // The second listener argument is the editor action ID, compared with i; returning true
      // consumes the action and false leaves it to default handling.
      i -> {
        function.invoke()

        true
      }

      else -> false
    }
  }
}

fun EditText.setOnFocusChange(function: (Boolean, String) -> Unit) {
  // The cast relies on this listener staying on this EditText.
  setOnFocusChangeListener { view, isFocused ->
    function(isFocused, (view as EditText).text.toString())
  }
}
