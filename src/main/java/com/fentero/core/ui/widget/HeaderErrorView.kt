/*
 * Shows an error banner whose title and message come from XML attributes or setters, laid out in
 * one of four ErrorLayoutType modes. The message text is written to both the message view and the
 * body view, so switching modes never requires setting the text again. updateLayoutForType only
 * toggles the visibility of the title, message, body and close icon. Tapping the close icon calls
 * the optional dismiss listener and then hides the whole view.
 */
package com.fentero.core.ui.widget

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.transition.TransitionManager
import com.weltenia.medcopharmacy.R
import com.fentero.core.ui.databinding.HeaderErrorViewBinding
import com.fentero.core.ui.util.ViewVisibility
import com.fentero.core.ui.widget.HeaderErrorView.ErrorLayoutType.HEADING_DESCRIPTION
import com.fentero.core.ui.widget.HeaderErrorView.ErrorLayoutType.HEADING_DESCRIPTION_DISMISSIBLE
import com.fentero.core.ui.widget.HeaderErrorView.ErrorLayoutType.SINGLE
import com.fentero.core.ui.widget.HeaderErrorView.ErrorLayoutType.SINGLE_DISMISSIBLE

class HeaderErrorView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding =
        HeaderErrorViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Invoked on a close-icon tap before the view hides itself; when null, the tap only hides the
     * view.
     */
    private var dismissListener: (() -> Unit)? = null

    /**
     * Stays HEADING_DESCRIPTION when the layoutType attribute is absent.
     */
    private var errorLayoutType = HEADING_DESCRIPTION

    init {
        // Animates the upcoming changes in the parent if one is already attached, otherwise in
        // this view.
        TransitionManager.beginDelayedTransition(parent as? ViewGroup ?: this)
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.HeaderErrorView, 0, 0)

        // LinkMovementMethod lets link spans in these texts respond to taps.
        binding.textErrorTitle.movementMethod = LinkMovementMethod.getInstance()
        binding.textErrorMessage.movementMethod = LinkMovementMethod.getInstance()
        binding.textErrorBody.movementMethod = LinkMovementMethod.getInstance()

        try {
            val title = typedArray.getString(R.styleable.HeaderErrorView_errorTitle)
            val message = typedArray.getString(R.styleable.HeaderErrorView_errorMessage)
            // The attribute integer indexes values(), so XML values must follow declaration order:
            // 0 HEADING_DESCRIPTION, 1 SINGLE, 2 HEADING_DESCRIPTION_DISMISSIBLE, 3
            // SINGLE_DISMISSIBLE. Any other number throws an index exception.
            errorLayoutType = typedArray.getInt(
                R.styleable.HeaderErrorView_layoutType, HEADING_DESCRIPTION.ordinal
            ).let { ErrorLayoutType.values()[it] }

            binding.textErrorTitle.text = title ?: ""
            binding.textErrorMessage.text = message ?: ""
            binding.textErrorBody.text = message ?: ""
        } finally {
            typedArray.recycle()
            // Runs in finally so the typed array is released and a layout mode is applied even if
            // reading the attributes throws.
            updateLayoutForType()
        }

        binding.iconClose.setOnClickListener {
            // The listener runs before hide() is called.
            dismissListener?.invoke()
            hide()
        }
    }

    fun hide() {
        ViewVisibility.hide(this)
    }

    fun show() {
        ViewVisibility.show(this)
    }

    private fun updateLayoutForType() {
        // HEADING variants show the title and message and hide the body; SINGLE variants do the
        // reverse; DISMISSIBLE variants also show the close icon.
        when (errorLayoutType) {
            HEADING_DESCRIPTION -> {
                ViewVisibility.show(binding.textErrorTitle)
                ViewVisibility.show(binding.textErrorMessage)
                ViewVisibility.hide(binding.textErrorBody)
                ViewVisibility.hide(binding.iconClose)
            }
            HEADING_DESCRIPTION_DISMISSIBLE -> {
                ViewVisibility.show(binding.textErrorTitle)
                ViewVisibility.show(binding.textErrorMessage)
                ViewVisibility.hide(binding.textErrorBody)
                ViewVisibility.show(binding.iconClose)
            }
            SINGLE -> {
                ViewVisibility.hide(binding.textErrorTitle)
                ViewVisibility.hide(binding.textErrorMessage)
                ViewVisibility.show(binding.textErrorBody)
                ViewVisibility.hide(binding.iconClose)
            }
            SINGLE_DISMISSIBLE -> {
                ViewVisibility.hide(binding.textErrorTitle)
                ViewVisibility.hide(binding.textErrorMessage)
                ViewVisibility.show(binding.textErrorBody)
                ViewVisibility.show(binding.iconClose)
            }
            else -> Unit
        }
    }

    /**
     * Use this instead of assigning the field, so visibility is refreshed immediately.
     */
    fun setErrorLayoutType(errorLayoutType: ErrorLayoutType) {
        this.errorLayoutType = errorLayoutType
        updateLayoutForType()
    }

    /**
     * Both views are updated regardless of the current mode; a null message clears them.
     */
    fun setErrorMessage(message: CharSequence?) {
        binding.textErrorMessage.text = message
        binding.textErrorBody.text = message

    }

    fun setErrorTitle(title: CharSequence?) {
        binding.textErrorTitle.text = title
    }

    /**
     * Replaces any earlier listener, so only one is kept.
     */
    fun setOnDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    /**
     * Declaration order matters because the layoutType XML attribute is read as an ordinal.
     */
    enum class ErrorLayoutType {
        HEADING_DESCRIPTION,
        SINGLE,
        HEADING_DESCRIPTION_DISMISSIBLE,
        SINGLE_DISMISSIBLE
    }
}
