/*
 * Lets the user pick a delivery date for a refill and schedule it, acting as the view that a
 * refill-order presenter drives. When attached, the fragment is injected and gives the presenter
 * an interactor built from the navigation arguments and the cart, order and prescription
 * repositories. The presenter is attached in onStart and detached in onDestroyView, and in between
 * it calls back into the view methods here to update the screen. Taps on the date text or its
 * icons go to presenter.onRefresh, and a date confirmed in the picker returns through
 * onDateSelected.
 */
package com.fentero.patient.ui.refill

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy
import app.ui.host.AppBarPresenter
import cart2.CartRepository
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import app.navigation3.DateFormatter
import app.navigation3.localDateToEpochMillis
import app.ui.binding.DeliverySchedulingBinding as DeliverySchedulingFragmentBinding
import dagger.Lazy
import app.ui.util.FragmentHelper
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import app.orders.OrderRepository
import app.prescription2.PrescriptionManager
import app.cart.review.BaseRefillOrderPresenter
import app.cart.review.DeliverySchedulingFragmentArgs
import app.cart.review.DeliverySchedulingInteractor
import app.cart.review.DeliveryDateView as DeliverySchedulingView
import app.cart.review.SelectableDatesByEpochMillis
import app.ui.text.getThemeAttrData
import app.ui.hide
import app.ui.show

class DeliverySchedulingFragment : Fragment(), DeliverySchedulingView {

    /**
     * Formats the date shown in textDeliveryDate as a two-digit month, a two-digit day and a
     * four-digit year, separated by slashes; Locale.US keeps the digits and separators fixed
     * whatever the device locale is.
     */
    private val dateFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US)

    var binding: DeliverySchedulingFragmentBinding by viewBinding()

    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    /**
     * Resolved on each access through the Dagger Lazy, so the AppBarPresenter is only created the
     * first time the app bar is set up.
     */
    val appBar: AppBarPresenter
        get() = lazyAppBarHelper.get() as AppBarPresenter

    @Inject
    lateinit var presenter: BaseRefillOrderPresenter<DeliverySchedulingView>

    @Inject
    lateinit var orderRepository: OrderRepository

    @Inject
    lateinit var dialogManager: DialogManager

    @Inject
    lateinit var cartRepository: CartRepository

    @Inject
    lateinit var prescriptionRepository: PrescriptionManager

    /**
     * The arguments are read for the first time in onAttach, so they must already be set on the
     * fragment when it attaches; if they are null, this throws IllegalStateException.
     */
    val navArgs by NavArgsLazy(DeliverySchedulingFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DeliverySchedulingFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        // Injection has to happen before the presenter and repositories are used a few lines
        // below, because until then those lateinit fields are unset and reading them would throw.
        FragmentHelper.getActivityPresenter(this)?.injectDeliverySchedulingFragment(this)
        super.onAttach(context)
        // The interactor is replaced each time the fragment attaches, so the presenter always
        // works with this fragment's current arguments; a null rxNumber is passed as an empty
        // string.
        presenter.interactor = (
            DeliverySchedulingInteractor(
                deliveryOptions = navArgs.deliveryOptions,
                deliverySchedulingType = navArgs.deliverySchedulingType,
                prescriptionDrug = navArgs.prescriptionDrug,
                rxNumber = navArgs.rxNumber.orEmpty(),
                isDodRefillConsentRequired = navArgs.isDodRefillConsentRequired,
                shouldEnrollInAutoRefill = navArgs.shouldEnrollInAutoRefill,
                cartRepository = cartRepository,
                orderRepository = orderRepository,
                prescriptionRepository = prescriptionRepository,
                shippingMethod = navArgs.shippingMethod,
                deliveryDate = navArgs.estimatedDeliveryDate
            )
        )
    }

    override fun onStart() {
        presenter.attachView(this)
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The schedule button calls presenter.onStart, while the date text and both icons call
            // presenter.onRefresh.
            buttonSchedule.setOnClickListener {
                presenter.onStart()
            }
            with(textDeliveryDate) {
                setOnClickListener { presenter.onRefresh() }
            }
            with(imageDeliveryDateEditIcon) {
                setOnClickListener { presenter.onRefresh() }
            }
            with(imageDeliveryDateIcon) {
                setOnClickListener { presenter.onRefresh() }
            }
        }
        setupAppBar()
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showDeliveryDates(currentDeliveryDate: LocalDate?) {
        // Only dates that appear in deliveryOptions can be chosen. minOf and maxOf throw
        // NoSuchElementException on an empty list, so this needs at least one option.
        val validDates = navArgs.deliveryOptions.map { it.deliveryDate }
        // The dates are turned into epoch millis so that SelectableDatesByEpochMillis can check
        // each day of the picker against this set.
        val invalidDates = validDates.map { validDate ->
            validDate.localDateToEpochMillis()
        }.toSet()
        val title = getString(R.string.delivery_scheduling_selected_date_header)
        // For example, with options D1 < D2 < D3 and no current date, the picker opens on D1, its
        // range is D1 to D3, and only those three days can be selected.
        val initialDate = currentDeliveryDate ?: validDates.minOf { it }
        val minimumDate = validDates.minOf { it }
        val maximumDate = validDates.maxOf { it }
        dialogManager.showDatePicker(
            titleOfDatePicker = title,
            initialDate = initialDate,
            minimumDate = minimumDate,
            maximumDate = maximumDate,
            defaultDateValidator = SelectableDatesByEpochMillis(invalidDates),
            onDateConfirmed = ::onDateSelected
        )
    }

    /**
     * Called by the date picker when a date is confirmed, and passes the date on to the presenter.
     */
    fun onDateSelected(selectedDate: LocalDate) {
        presenter.onDateSelected(selectedDate)
    }

    override fun showWarningBanner() {
        binding.warningBanner.show()
    }

    override fun hideWarningBanner() {
        binding.warningBanner.hide()
    }

    override fun showEstimatedDelivery(deliveryDate: LocalDate?, isNewDate: Boolean) {
        // When the date is null, nothing is shown or changed.
        if (deliveryDate != null) {
            // isNewDate chooses which message string is used. The colour attribute is fillSuccess
            // in both cases.
            val colorRes = if (isNewDate) {
                R.string.delivery_scheduling_new_estimated_delivery
            } else {
                R.string.delivery_scheduling_estimated_delivery
            }
            showEstimatedDelivery(
                R.attr.fillSuccess,
                colorRes,
                deliveryDate
            )
        }
    }

    override fun showConsentDisclaimer(drugName: String) {
        with(binding) {
            flowEstimatedDeliveryDate.show()
            textDodConsentDisclaimer.text = getString(
                R.string.delivery_scheduling_dod_consent_disclaimer,
                drugName
            )
        }
    }

    override fun showDrugDescription(drugName: String) {
        binding.textTitle.text = getString(R.string.delivery_scheduling_description, drugName)
    }

    /**
     * Writes the short formatted date into the date field and shows the message filled in with the
     * long date from DateFormatter, in the colour that the theme attribute resolves to.
     */
    fun showEstimatedDelivery(
        @AttrRes attrColor: Int,
        @StringRes confirmMessage: Int,
        date: LocalDate
    ) {
        with(binding) {
            textDeliveryDate.text = dateFormatter.format(date)
            textEstimatedDelivery.run {
                // requireContext means this must only run while the fragment is attached.
                setTextColor(requireContext().getThemeAttrData(attrColor))
                text = getString(confirmMessage, DateFormatter.formatLongDate(date))
                show()
            }
        }
    }

    override fun showConfirmation(drugName: String?, deliveryDate: LocalDate?) {
        dialogManager.showConfirmation(
            drugName = drugName.orEmpty(),
            deliveryDate = deliveryDate
        )
    }

    override fun enableConfirmButton() {
        binding.buttonSchedule.isEnabled = true
    }

    override fun showCancelDialog() {
        dialogManager.showCancelDialog()
    }

    override fun showErrorDialog() {
        dialogManager.showErrorDialog()
    }

    override fun showLoading() {
        dialogManager.showLoadingDialog()
    }

    override fun hideLoading() {
        dialogManager.dismissLoadingDialog()
    }

    /**
     * The reset comes first so that nothing set by an earlier screen stays in the app bar, and
     * invalidate comes last so that the back button and title are applied.
     */
    private fun setupAppBar() {
        appBar.apply {
            reset()
            showBackButton()
            setTitle(getString(R.string.delivery_scheduling_selected_date_header))
            invalidate()
        }
    }
}
