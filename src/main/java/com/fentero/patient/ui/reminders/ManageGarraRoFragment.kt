/*
 * Shows the reminder templates in a pull-to-refresh list and passes events between the list
 * adapter, an injected presenter, a navigator and a dialog manager. Dependencies are injected from
 * the host activity in onAttach. The presenter is attached in onStart and detached in onStop, so
 * its callbacks reach this view only while the fragment is started. Adapter taps go to the
 * presenter. The presenter answers through the ReminderListView methods below, which fill the
 * adapter, toggle the refresh spinner, navigate or show dialogs.
 */
package com.fentero.patient.ui.reminders

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.Lazy
import com.fentero.garraro.model.ReminderTemplate
import app.ui.binding.ManageGarraRoBinding as ManageGarraRoFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import delegates.viewBinding
import delegates.viewBinding as fragmentProperty
import app.core.error.ApiError
import app.ui.util.getActivityPresenter
import app.ui.host.AppBarPresenter
import javax.inject.Inject
import app.navigation4.Navigator2
import app.reminder.ui.ReminderListView
import app.reminder.ui.ReminderTemplateBaseActivity

class ManageGarraRoFragment : Fragment(), ReminderListView, ReminderTemplateAdapter.ReminderTemplateListener {

    companion object {
        /**
         * Declared as a private extension in the companion so that it can reach the instance's
         * presenter. It is the pull-to-refresh target set in onViewCreated.
         */
        private fun ManageGarraRoFragment.reloadReminders() {
            presenter.cancelTemplate()
        }
    }

    @Inject
    lateinit var presenter: ReminderTemplateBaseActivity<ReminderListView>

    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
    /**
     * Resolves the Lazy on every read, so the app bar helper is first created by the calls in
     * onViewCreated.
     */
    private val appBar: AppBarPresenter
        get() = lazyAppBarHelper.get()

    @Inject lateinit var navigator: Navigator2

    @Inject
    lateinit var dialogManager: DialogManager

    /**
     * Set in onCreateView, so nothing may read it before the view exists.
     */
    private var binding: ManageGarraRoFragmentBinding by viewBinding()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit fields are filled before any later
        // callback uses them. When no activity presenter is found, the safe call skips injection
        // and the fields stay unset.
        getActivityPresenter()?.injectManageGarraRoFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ManageGarraRoFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStop() {
        // Pairs with attachView in onStart: attach runs on every start, detach on every stop.
        presenter.detachView()
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.remindersList.apply {
            // Turns off nested scrolling on the list so that its scroll gestures are not
            // dispatched to the enclosing scrolling parents.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(activity)
            // The fragment is the adapter's ReminderTemplateListener, so onAddTemplate and
            // onEditTemplate below receive its callbacks. A new adapter is built each time the
            // view is created.
            adapter = ReminderTemplateAdapter(this@ManageGarraRoFragment)
        }

        binding.refreshLayout.setOnRefreshListener { reloadReminders() }
        binding.refreshLayout.setColorSchemeResources(R.color.tempermint)
        // The app bar menu and title are reset every time the view is recreated, not only the
        // first time.
        appBar.clearMenu()
        appBar.setTitle(getString(R.string.dose_reminders_manage_reminders))
        appBar.prepareAnimation()
    }

    override fun showEmptyList() {
        binding.refreshLayout.isRefreshing = false
    }

    override fun hideEmptyList() {
        binding.refreshLayout.isRefreshing = true
    }

    /**
     * The safe cast means the list is dropped without error if the RecyclerView has no
     * ReminderTemplateAdapter.
     */
    override fun showReminders(reminderTemplates: List<ReminderTemplate>) {
        (binding.remindersList.adapter as? ReminderTemplateAdapter)
            ?.reminderTemplates = reminderTemplates
    }

    /**
     * Both adapter callbacks only forward the tapped template to the presenter, which decides what
     * happens next.
     */
    override fun onAddTemplate(reminderTemplate: ReminderTemplate) {
        presenter.showTemplate(reminderTemplate)
    }

    override fun onEditTemplate(reminderTemplate: ReminderTemplate) {
        presenter.saveTemplate(reminderTemplate)
    }

    override fun showReminder(reminderTemplate: ReminderTemplate) {
        navigator.navigateToReminderTemplate(reminderTemplate)
    }

    override fun refresh() {
        dialogManager.showNetworkErrorDialog()
    }

    override fun removeReminder(reminderTemplate: ReminderTemplate) {
        navigator.navigateToEditReminder(reminderTemplate)
    }

    override fun showError(error: ApiError) {
        dialogManager.showErrorDialog()
    }

    override fun showLoading() {
        dialogManager.showNoticeDialog()
    }
}
