package onboarding

import androidx.fragment.app.Fragment
import pager.FlowPagerAdapterFactory

class OnboardingPagerAdapter(fragment: Fragment) : FlowPagerAdapterFactory(fragment) {

    /**
     * Matches the six title and content-id entries in OnboardingPageFragment.
     */
    override fun getItemCount(): Int = 6

    override fun createFragment(position: Int): Fragment {
        return OnboardingPageFragment.newInstance(position)
    }
}
