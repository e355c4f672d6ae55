/*
 * Places caller-supplied content beside a colored bar. The header layout is inflated into this
 * FrameLayout, and every child added afterward is moved into the message container, which also
 * takes the background color.
 */
package com.fentero.patient.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.weltenia.medcopharmacy.R

class MessageHeader(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val colorBar: View
    val containerView: FrameLayout

    init {
        // Attaching during inflation fires onViewAdded while containerView is still unset, so the
        // header's own layout stays a direct child.
        LayoutInflater.from(context).inflate(
            R.layout.message_header_layout,
            this,
            true
        )

        colorBar = findViewById(R.id.colorBar)
        containerView = findViewById(R.id.messageContainerView)

        // Index 0 is the bar color and index 1 the background color, and either one defaults to
        // white when missing.
        val styled = context.obtainStyledAttributes(attrs, R.styleable.MessageHeader, 0, 0)
        try {
            val barColor = styled.getColor(
                0,
                Color.WHITE
            )
            val backgroundColor = styled.getColor(
                1,
                Color.WHITE
            )
            setBarColor(barColor)
            setBackgroundColor(backgroundColor)
        } finally {
            styled.recycle()
        }
    }

    // children added once the layout is inflated are moved into the message container
    override fun onViewAdded(child: View?) {
        if (containerView != null) {
            removeView(child)
            containerView.addView(child)
        }
    }

    /**
     * Colors the container instead of this frame, so the init call and later callers tint only the
     * message area.
     */
    override fun setBackgroundColor(@ColorInt color: Int) {
        containerView.setBackgroundColor(color)
    }

    fun setBarColor(@ColorInt color:Int ) {
        colorBar.setBackgroundColor(color)
    }
}
