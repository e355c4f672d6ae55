/*
 * Tests that MessageHeader sends children and background colour to its inner contentContainer.
 * addView places a child inside the container rather than directly on the header.
 * setBackgroundColor paints the container while the header's own background stays null.
 */
package com.fentero.core.ui.widget

import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.weltenia.medcopharmacy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MessageHeaderTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun addedChildrenGoIntoTheContentContainer() {
        val header = MessageHeader(context)
        val child = TextView(context)
        header.addView(child)
        // assertSame requires the child's parent to be that exact container instance.
        assertSame(header.findViewById<FrameLayout>(R.id.contentContainer), child.parent)
    }

    @Test
    fun backgroundColourGoesToTheContentNotTheFrame() {
        val header = MessageHeader(context)
        // 0xFF123456 is a Long literal. toInt gives the signed ARGB Int that the colour setter
        // takes.
        header.setBackgroundColor(0xFF123456.toInt())
        val content = header.findViewById<View>(R.id.contentContainer)!!
        assertEquals(0xFF123456.toInt(), (content.background as ColorDrawable).color)
        assertNull(header.background)
    }
}
