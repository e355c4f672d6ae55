/*
 * Checks that resolveColor maps AppTheme's fillSuccess attribute to the fill_success colour
 * resource, and that this resource's colour equals what getThemeAttrData reads for the same
 * attribute.
 */
package util

import android.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import app.ui.text.getThemeAttrData
import com.weltenia.medcopharmacy.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResolveColorTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun successFillResolvesToAColourResourceThatSnackbarsAndTextColoursBothRead() {
        val resId = resolveColor(context, R.attr.fillSuccess)

        assertEquals(R.color.fill_success, resId)
        // Both lookups must agree, so code that takes the resource id and code that reads the
        // attribute see one colour.
        assertEquals(ContextCompat.getColor(context, resId), context.getThemeAttrData(R.attr.fillSuccess))
    }
}
