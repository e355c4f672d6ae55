package com.fentero.core.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.weltenia.medcopharmacy.R

/**
 * A header for message displays: a colored header view above a content container that receives
 * the children added to this layout.
 */
class MessageHeader : FrameLayout {

    /**
     * Both views are null until assigned in the constructor. Any work that runs before that
     * assignment sees null here.
     */
    private val contentContainer: FrameLayout?
    private val headerView: View?

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
        : super(context, attrs, defStyle) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.message_header, this, true)

        // Assigned after inflation, so the inflated header and container stay direct children,
        // because onViewAdded does nothing while contentContainer is null.
        headerView = findViewById(R.id.headerView)
        contentContainer = findViewById(R.id.contentContainer)

        // Get the styleable attributes
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.MessageHeader, defStyle, 0)
        try {
            // Both colors default to white when the attribute is not set.
            val headerColor = a.getColor(R.styleable.MessageHeader_headerColor, Color.WHITE)
            val contentColor = a.getColor(R.styleable.MessageHeader_contentColor, Color.WHITE)

            setHeaderColor(headerColor)
            // This goes to the override below and colors the content container, not this frame.
            setBackgroundColor(contentColor)
        } finally {
            a.recycle()
        }
    }

    fun setHeaderColor(@ColorInt color: Int) = headerView?.setBackgroundColor(color)

    /**
     * Once the contentContainer exists, views added to this layout are moved into the
     * contentContainer.
     */
    override fun onViewAdded(child: View?) {
        // The child is removed from this layout first, because addView throws when the view still
        // has a parent.
        contentContainer?.let { container ->
            removeView(child)
            container.addView(child)
        }
    }

    /**
     * This delegates the background color call to the content rather than the parent.
     */
    override fun setBackgroundColor(color: Int) {
        // When contentContainer is null this does nothing. The frame's own background is never set
        // through this method.
        contentContainer?.setBackgroundColor(color)
    }
}
