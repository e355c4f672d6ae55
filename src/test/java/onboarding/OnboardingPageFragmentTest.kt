/*
 * Shows OnboardingPageFragment pages in a bare FragmentActivity and checks which views each page
 * index reveals: page 0 shows only the greeting, page 2 shows an image under its own content id,
 * and page 5 shows the start title. It also checks that OnboardingPagerAdapter reports six pages
 * and creates OnboardingPageFragment items.
 */
package onboarding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.weltenia.medcopharmacy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingPageFragmentTest {

    /**
     * Each call builds a new activity and commits the fragment with commitNow, so its view exists
     * by the time requireView() runs.
     */
    private fun show(page: Int): View {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = OnboardingPageFragment.newInstance(page)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView()
    }

    @Test
    fun firstPageShowsOnlyTheGreeting() {
        val root = show(0)
        val description = root.findViewById<TextView>(R.id.textViewDescription)!!
        assertEquals(root.context.getString(R.string.onboarding_hello), description.text.toString())
        assertEquals(View.GONE, root.findViewById<ImageView>(R.id.imageViewContent)!!.visibility)
        assertEquals(View.GONE, root.findViewById<TextView>(R.id.onboarding_content_1)!!.visibility)
    }

    @Test
    fun featurePagesShowAnImageUnderTheirContentId() {
        val root = show(2)
        // Page index 2 uses the id onboarding_content_3, one above the index, while its
        // description string is feature_description_2.
        val image = root.findViewById<ImageView>(R.id.onboarding_content_3)!!
        assertNotNull(image)
        assertEquals(View.VISIBLE, image.visibility)
        assertEquals(View.GONE, root.findViewById<TextView>(R.id.textViewTitle)!!.visibility)
        assertEquals(
            root.context.getString(R.string.onboarding_feature_description_2),
            root.findViewById<TextView>(R.id.textViewDescription)!!.text.toString()
        )
    }

    @Test
    fun lastPageShowsTheStartTitleAndTheAdapterHasSixPages() {
        val root = show(5)
        // Page index 5 maps to onboarding_content_6, again one above the index.
        val title = root.findViewById<TextView>(R.id.onboarding_content_6)!!
        assertEquals(View.VISIBLE, title.visibility)
        assertEquals(root.context.getString(R.string.onboarding_title_lets_get_started), title.text.toString())
        assertEquals(View.GONE, root.findViewById<ImageView>(R.id.imageViewContent)!!.visibility)

        // The adapter is given a parent fragment that has first been added to a host activity with
        // commitNow.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val parent = OnboardingPageFragment()
        host.supportFragmentManager.beginTransaction().add(parent, "host").commitNow()
        val adapter = OnboardingPagerAdapter(parent)
        assertEquals(6, adapter.itemCount)
        // createFragment(4) returning an OnboardingPageFragment shows that the adapter builds its
        // pages from the class under test.
        assertEquals(OnboardingPageFragment::class.java, adapter.createFragment(4).javaClass)
    }
}
