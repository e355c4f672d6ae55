/*
 * Hosts the four-page reminder setup flow of display name, frequency, times and review, with each
 * page created in non-edit mode by a ViewPager2 adapter. On attach it injects dependencies, loads
 * the page titles and seeds a fragment-scoped cache with the template from its navigation
 * arguments, under the key the pages read. Pages advance by calling onRefresh, which moves the
 * pager on. Back presses are captured so the user is asked before leaving the flow.
 */
package com.fentero.patient.ui.reminders

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter as FlowPagerAdapterFactory
import app.reminder.ui.ReminderRefreshListener
import app.reminder.ui.ReminderSetupFlowFragmentArgs
import app.share.FlowFragment
import app.ui.util.FragmentHelper
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.cache.ReminderCacheData
import com.weltenia.medcopharmacy.R
import javax.inject.Inject
import reminders.ReminderRepository

class ReminderSetupFlowFragment : FlowFragment(),
    ReminderRefreshListener {

  init {
    // Set in init so the app-bar button's text resource is in place before any lifecycle callback
    // reads it.
    buttonTextResId = R.string.common_cancel
  }

  private val navArgs: ReminderSetupFlowFragmentArgs by navArgs()

  private lateinit var pageTitles: List<String>

  @Inject lateinit var reminderRepository: ReminderRepository
  @Inject lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

  override fun onAttach(context: Context) {
    FragmentHelper.getActivityPresenter(this)
    ?.injectReminderSetupFlowFragment(this)

    super.onAttach(context)

    // Titles are indexed 0 to 3 in page order and must stay the same length as MAX_SLOTS, since
    // getStepTitle indexes this list directly.
    pageTitles = context.run {
      listOf(
          getString(R.string.dose_reminders_display_name_title),
          getString(R.string.dose_reminders_frequency_title),
          getString(R.string.dose_reminders_times_title),
          getString(R.string.dose_reminders_review_title),
      )
    }

    // Seeding the cache in onAttach puts it in place before the pager creates any page fragment
    // that reads it.
    cacheReminderData()
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)

    configureToolbar()
  }

  override fun createAdapter(): FlowPagerAdapterFactory {
    return object : FlowPagerAdapterFactory(this) {

      override fun getItemCount(): Int {
        return MAX_SLOTS
      }

      override fun createFragment(position: Int): Fragment {
        // Positions 0 to 2 open the three entry pages in non-edit mode. Position 3, and any higher
        // position, opens the review page.
        return when (position) {
          0 -> ReminderDisplayNameFragment.newInstance(false)
          1 -> ReminderFrequencyFragment.newInstance(false)
          2 -> ReminderTimesFragment.newInstance(isInEditMode = false)
          else -> ReminderReviewFragment.newInstance()
        }
      }
    }
  }

  override fun getTotalSteps(): Int {
    return MAX_SLOTS
  }

  override fun getStepTitle(step: Int): String {
    // Steps are 1-based, so step 1 gives pageTitles[0] and step 4 gives pageTitles[3]. Step 0 or
    // step 5 would throw IndexOutOfBoundsException.
    return pageTitles[step - 1]
  }

  override fun hasCustomBackHandling(): Boolean {
    // Back is always intercepted: it shows the exit-confirmation alert and returns true to report
    // the back press as handled.
    showAlertFromResources(
        titleId = R.string.dose_reminders_flow_exit_title,
        messageId = R.string.dose_reminders_flow_exit_message,
    )

    return true
  }

  override fun onStepChanged(stepNumber: Int) {
    super.setBackCallbackEnabled(enabled = true)
  }

  private fun configureToolbar() {
    appBar.showNavigation()
    appBar.clearMenu()
    appBar.setTitle(getString(R.string.dose_reminders_flow_title))
    appBar.prepareAnimation()
  }

  private fun cacheReminderData() {
    val cacheData = ReminderCacheData(navArgs.reminderTemplate)
    fragmentScopedCacheManager.getOrCreateCache(
        this,
        "EDIT_REMINDER_CACHE_KEY",
        cacheData,
    )
  }

  override fun onRefresh() {
    // Called by each page's Next when it finishes inside this flow; it shows the next page.
    navigateToNextPage()
  }

  companion object {
    private const val MAX_SLOTS = 4
  }
}
