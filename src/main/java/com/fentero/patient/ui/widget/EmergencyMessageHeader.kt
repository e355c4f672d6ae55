/*
 * Shows one emergency message as HTML text with clickable links and a close icon. setMessage
 * stores the message and renders it through linkifyMessage, which replaces each link with one that
 * reports its URL to the link listener. Tapping the close icon passes the stored message to the
 * dismiss listener and hides the header with a transition. Both listeners are read when the event
 * happens, so they can be set before or after setMessage.
 */
package com.fentero.patient.ui.widget

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.TransitionManager
import androidx.core.text.HtmlCompat
import com.fentero.core.data.local.emergency.EmergencyMessage
import app.ui.binding.EmergencyMessageHeaderBinding
import com.fentero.core.ui.util.ViewVisibility

class EmergencyMessageHeader @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val binding = EmergencyMessageHeaderBinding.inflate(LayoutInflater.from(context), this)

    private var dismissListener: ((EmergencyMessage) -> Unit)? = null
    private var linkClickedListener: ((String) -> Unit)? = null

    private fun linkifyMessage(rawMessage: String): SpannableString {
        // parse the HTML of the message
        val linkedMessage = HtmlCompat.fromHtml(rawMessage, HtmlCompat.FROM_HTML_MODE_COMPACT)
        val spanMessage = SpannableString(linkedMessage)

        // Collects the URLSpan objects that the HTML parser created for the message's links.
        val spans = spanMessage.getSpans(0, spanMessage.length - 1, URLSpan::class.java)

        spans.forEach { urlSpan ->
            val linkCallback = object : URLSpan(urlSpan.url) {
                override fun onClick(widget: View) {
                    linkClickedListener?.invoke(this.url)

                    // keep the default link handling
                    super.onClick(widget)
                }
            }
            // The range is read before removeSpan, because getSpanStart and getSpanEnd return -1
            // once the span has been removed.
            val start = spanMessage.getSpanStart(urlSpan)
            val end = spanMessage.getSpanEnd(urlSpan)
            spanMessage.removeSpan(urlSpan)
            // replace the original link with one that notifies the link listener
            spanMessage.setSpan(linkCallback, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return spanMessage
    }

    private var message: EmergencyMessage? = null

    init {
        binding.closeIcon.setOnClickListener { dismissMessage() }
    }

    fun setMessage(emergencyMessage: EmergencyMessage) {
        message = emergencyMessage
        binding.emergencyMessageText.text = linkifyMessage(emergencyMessage.message)
        // Without LinkMovementMethod, the TextView does not pass taps to the URLSpans, so the
        // links would not respond.
        binding.emergencyMessageText.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setOnDismissListener(onDismissListener: (EmergencyMessage) -> Unit) {
        dismissListener = onDismissListener
    }

    fun setOnLinkClickedListener(onLinkClickedListener: (String) -> Unit) {
        linkClickedListener = onLinkClickedListener
    }

    private fun dismissMessage() {
        // dismiss this message
        message?.let { message ->
            dismissListener?.invoke(message)
        }

        // hide the header
        TransitionManager.beginDelayedTransition(this.parent as? ViewGroup ?: this)
        // Hiding happens after beginDelayedTransition so that the change is recorded and animated
        // inside the parent, or inside this view if the parent is not a ViewGroup.
        ViewVisibility.hide(this)
    }
}
