/*
 * Lists dose reminders in a RecyclerView and acts as the view for a ReminderPresenterBase. The
 * presenter is attached in onStart and detached in onDestroyView, with injection in onAttach. When
 * the presenter delivers reminders through ReminderTimesListener, a new RemindersAdapter is built;
 * its other callbacks show or dismiss dialogs or navigate. Taps on list items come back through
 * ReminderItemClickListener and go straight to presenter methods. The app bar is set up in
 * onViewCreated and reset in onDestroyView.
 */
package com.fentero.patient.ui.reminders

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.host.AppBarPresenter
import app.ui.binding.ReminderHomeFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import dagger.Lazy
import app.ui.util.FragmentHelper
import java.time.LocalTime
import javax.inject.Inject
import app.reminder2.Reminder
import app.navigation4.Navigator2 as AppNavigator
import app.reminder.ui.ReminderPresenterBase
import app.reminder.ui.ReminderTimesListener

class ReminderHomeFragment : Fragment(), RemindersAdapter.ReminderItemClickListener, ReminderTimesListener {
    @Inject
    internal lateinit var presenter: ReminderPresenterBase
    @Inject
    internal lateinit var dialogManager: DialogManager
    @Inject
    internal lateinit var navigator: AppNavigator
    @Inject
    internal lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
    /**
     * Replaced each time onTimeChanged runs. onTimesCleared reads it, so it throws if no reminders
     * have been delivered yet.
     */
    internal lateinit var adapter: RemindersAdapter

    var binding: ReminderHomeFragmentBinding by viewBinding()

    val appBar: AppBarPresenter
        get() = lazyAppBarHelper.get()

    override fun onAddReminder() {
        presenter.onStart()
    }

    override fun onAddTime() {
        dialogManager.showLoadingDialog()
    }

    override fun onCancel() {
        dialogManager.showErrorDialog()
    }

    override fun onDeleteReminder(reminder: Reminder) {
        presenter.onUnbind(reminder)
    }

    override fun onDismiss() {
        dialogManager.showNetworkErrorDialog()
    }

    override fun onEditReminder(reminder: Reminder) {
        presenter.onAttach(reminder)
    }

    override fun onRemindClick(reminder: Reminder) {
        presenter.onDetach(reminder)
    }

    override fun onRemoveTime() {
        dialogManager.dismissLoadingDialog()
    }

    /**
     * Builds a fresh adapter from a mutable copy of the list instead of updating the current one.
     * The fragment is passed in as the adapter's item-click listener.
     */
    override fun onTimeChanged(
        reminders: List<Reminder>,
        currentTime: LocalTime?
    ) {
        adapter = RemindersAdapter(reminders.toMutableList(), currentTime, this)
        binding
            .recyclerViewDoseReminderList
            .setAdapter(adapter)
    }

    override fun onTimesCleared() {
        adapter.resetReminders()
    }

    override fun onTimesSaved() {
        navigator.navigateToPharmacyLocator()
    }

    override fun onViewDetails(reminder: Reminder) {
        presenter.onBind(reminder)
    }

    override fun onAttach(context: Context) {
        FragmentHelper.getActivityPresenter(this)?.injectReminderHomeFragment(this)

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ReminderHomeFragmentBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    /**
     * Resets the app bar changed in onViewCreated and detaches the presenter. The RecyclerView's
     * adapter is cleared before super so the list no longer holds an adapter whose listener is
     * this fragment.
     */
    override fun onDestroyView() {
        appBar.initialize()
        presenter.detachView()
        binding
            .recyclerViewDoseReminderList
            .setAdapter(null)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    /**
     * The navigation listener is set even though navigation is hidden, and it routes to
     * presenter.onStop through onRefreshRequested.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding
            .recyclerViewDoseReminderList
            .setLayoutManager(LinearLayoutManager(getActivity()))
        appBar.collapse()
        appBar.setTitle(getString(R.string.dose_reminders_home_title))
        appBar.prepareAnimation()
        appBar.setButton(
            getString(R.string.dose_reminders_home_manage),
            getString(R.string.dose_reminders_accessibility_manage_reminders)
        )
        appBar.hideNavigation()
        appBar.setNavigationListener { onRefreshRequested() }
    }

    private fun onRefreshRequested() {
        presenter.onStop()
    }
}
