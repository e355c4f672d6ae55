package com.fentero.patient

import com.weltenia.medcopharmacy.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun appResourcesAreLinkedAndLoaded() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("Pharmacy", context.getString(R.string.app_name))
        assertEquals(context.getString(R.string.app_name), context.getString(com.fentero.patient.R.string.app_name))
    }
}
