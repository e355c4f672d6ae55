/*
 * Renders one of six onboarding pages, chosen by a page index that comes from the constructor or
 * from saved state. Page 0 shows only its description, page 5 shows a fixed title in place of an
 * image, and pages 1 to 4 show an image. Each page gives its shown element the matching id from
 * contentViewIds.
 */
package onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.navigation3.FragmentViewBindingDelegate
import app.ui.binding.OnboardingPagerBinding
import com.weltenia.medcopharmacy.R

class OnboardingPageFragment : Fragment {

    constructor() : super()

    /**
     * The index is held only in the field, so a fragment recreated through the no-argument
     * constructor gets it back only from saved state, and otherwise stays at 0.
     */
    constructor(pageNumber: Int) : this() {
        this.pageIndex = pageNumber
    }

    companion object {
        fun newInstance(pageIndex: Int): OnboardingPageFragment {
            return OnboardingPageFragment(pageIndex)
        }
    }

    private val contentViewIds = intArrayOf(
        R.id.onboarding_content_1,
        R.id.onboarding_content_2,
        R.id.onboarding_content_3,
        R.id.onboarding_content_4,
        R.id.onboarding_content_5,
        R.id.onboarding_content_6
    )

    /**
     * Indexed by pageIndex - 1, so its four entries cover pages 1 to 4 only.
     */
    private var imageResIds = intArrayOf(
        R.drawable.icon_onboarding_bottle,
        R.drawable.icon_onboarding_truck,
        R.drawable.icon_onboarding_people,
        R.drawable.icon_onboarding_piggy_bank
    )

    /**
     * Description text for each page, indexed directly by pageIndex 0 to 5.
     */
    private var titleResIds = intArrayOf(
        R.string.onboarding_hello,
        R.string.onboarding_feature_description_1,
        R.string.onboarding_feature_description_2,
        R.string.onboarding_feature_description_3,
        R.string.onboarding_feature_description_4,
        R.string.onboarding_final_screen
    )

    private val bindingDelegate = FragmentViewBindingDelegate<OnboardingPagerBinding>()
    private var binding: OnboardingPagerBinding by bindingDelegate

    private var pageIndex: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OnboardingPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written under KEY_PAGE and read back in onViewCreated.
        outState.putInt("KEY_PAGE", pageIndex)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A saved value replaces the one passed to the constructor.
        if (savedInstanceState != null) {
            pageIndex = savedInstanceState.getInt("KEY_PAGE")
        }

        val resources = view.context
        binding.textViewDescription.text = resources.getString(titleResIds[pageIndex])

        // Page 0 hides both the image and the title; the hidden title still receives the page's
        // content id.
        if (pageIndex == 0) {
            binding.imageViewContent.visibility = View.GONE
            binding.textViewTitle.visibility = View.GONE
            binding.textViewTitle.id = contentViewIds[pageIndex]
            return
        }

        // The last page shows a title instead of an image
        if (pageIndex == 5) {
            binding.imageViewContent.visibility = View.GONE
            binding.textViewTitle.visibility = View.VISIBLE
            binding.textViewTitle.setText(R.string.onboarding_title_lets_get_started)
            binding.textViewTitle.id = contentViewIds[pageIndex]
        } else {
            binding.textViewTitle.visibility = View.GONE
            binding.imageViewContent.visibility = View.VISIBLE
            // Page n uses image slot n - 1, e.g. page 2 shows icon_onboarding_truck.
            binding.imageViewContent.setImageResource(imageResIds[pageIndex - 1])
            // The id goes to whichever element is visible, so the visible element on each page has
            // its own id.
            binding.imageViewContent.id = contentViewIds[pageIndex]
        }
    }
}
