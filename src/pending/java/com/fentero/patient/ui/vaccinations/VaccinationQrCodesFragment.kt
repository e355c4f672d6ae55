/*
 * Shows the QR codes for a member's vaccination, using a presenter that loads data and reports
 * analytics. In onAttach, the fragment takes its dependencies from the activity's component and
 * gives the presenter a loader built from the navigation argument and the repository. Later
 * callbacks read these lateinit fields, so onAttach must find a component first. Otherwise the
 * first read throws UninitializedPropertyAccessException. The view attaches to the presenter in
 * onViewCreated and detaches in onDestroy.
 */
package com.fentero.patient.ui.vaccinations

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import adobe.analytics.AnalyticsAction
import adobe.analytics.AnalyticsScreen
import app.analytics.trackEvent
import com.fentero.core.ui.widget.AccordionView
import com.fentero.core.util.FragmentProperty
import app.analytics.AnalyticsEventTracker
import com.fentero.patient.data.vaccinations.VaccinationRepository
import app.ui.binding.VaccinationDetailsFragmentBinding as VaccinationQrCodesFragmentBinding
import app.ui.util.getActivityPresenter
import app.ui.host.AppBarPresenter
import com.fentero.patient.ui.logging.EventLogger
import com.weltenia.medcopharmacy.R

import dagger.Lazy
import dagger.internal.DoubleCheck

class VaccinationQrCodesFragment : Fragment(), VaccinationQrCodesView {

    /**
     * Read from the fragment's arguments on first access; onAttach uses its memberVaccination to
     * build the loader.
     */
    private val args by navArgs<VaccinationQrCodesFragmentArgs>()

    lateinit var presenter: VaccinationQrCodesPresenter

    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    lateinit var eventLogger: EventLogger

    lateinit var vaccinationRepository: VaccinationRepository

    /**
     * Each read calls get() on the lazy wrapper, so the AppBarPresenter is created on the first
     * read here and reused after that.
     */
    private val appBarHelper: AppBarPresenter get() = lazyAppBarHelper.get()
    /**
     * Assigned in onCreateView; reads before that point have no binding to return.
     */
    private var binding: VaccinationQrCodesFragmentBinding by FragmentProperty()

    /**
     * Runs after onAttach, so lazyAppBarHelper is already assigned when appBarHelper is first read
     * here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        appBarHelper.hideTitle()
        appBarHelper.hideLogo()
        appBarHelper.setTitle(R.string.vaccination_qr_codes_navigation_title)
        appBarHelper.showBackButton()
    }

    override fun onAttach(context: Context) {
        // Fill the dependencies from the screen component, if one is available
        val component = getActivityPresenter()
        if (component != null) {
            presenter = VaccinationQrCodesPresenter(component.appComponent.esiAnalyticsTrackerProvider.get())
            // DoubleCheck.lazy defers creating the AppBarPresenter until first use, then returns that
            // same instance on every get().
            lazyAppBarHelper = DoubleCheck.lazy(component.appBarHelperProvider)
            eventLogger = component.eventLoggerProvider.get()
            component.uiHelperProvider.get()
            vaccinationRepository = component.appComponent.vaccinationRepositoryProvider.get()
        }

        // The dependencies are assigned before super.onAttach, so they are in place before any
        // later lifecycle callback.
        super.onAttach(context)

        // Must follow the component block because it reads vaccinationRepository, which is only
        // assigned there.
        val loader = VaccinationQrCodesRepositoryLoader(
            args.memberVaccination,
            vaccinationRepository
        )

        // Set before onViewCreated calls takeView, so the presenter has its loader when the view
        // attaches.
        presenter.loader = loader
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VaccinationQrCodesFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.takeView(this)

        // The listener receives this fragment rather than the presenter.
        binding.buttonTryAgain.setOnClickListener(TryAgainClickListener(this))

        binding.accordionQrDisclaimer.onExpandCollapseListener =
            object : AccordionView.OnExpandCollapseListener {
                // Fires on both expand and collapse, logging the same accordion click event either
                // way. The cast throws ClassCastException unless the presenter's tracker is a
                // AnalyticsEventTracker.
                override fun onExpandCollapse(expanded: Boolean) {
                    (presenter.esiAnalyticsTracker as AnalyticsEventTracker).analyticsTracker.trackEvent(
                        AnalyticsScreen.VACCINATION_QR_CODES,
                        AnalyticsAction.ACCORDION_CLICK
                    )
                }
            }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroy() {
        // takeView runs on every onViewCreated but dropView runs only here. A recreated view
        // therefore calls takeView again with no dropView in between.
        presenter.dropView()
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
    }

}
