/*
 * Shows the screen for a failed refill order. onAttach reads the prescriptions and pending balance
 * from the navigation arguments and, together with the contact phone string, makes them the
 * presenter's interactor. The presenter is attached in onStart and detached in onDestroyView.
 * While attached it calls the view methods here, which fill the RefillSummaryAdapter or navigate.
 * The adapter's clicks go back to the presenter.
 */
package com.fentero.patient.ui.refill

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.host.AppBarPresenter
import app.cart.review.CartSummaryProvider
import app.cart.review.CreditCardPresenter
import app.cart.review.OrderFailureFragmentArgs
import cart.OrderFailureView
import app.ui.binding.OrderFailureFragmentBinding
import com.weltenia.medcopharmacy.R
import dagger.Lazy
import app.util.dialPhone
import app.ui.util.getActivityPresenter
import app.navigation4.Navigator2 as Navigator
import pricing.CurrencyFormatter
import app.profile2.ProfileRepository
import com.fentero.core.data.local.prescription.Prescription
import java.math.BigDecimal
import java.util.Locale

class OrderFailureFragment : Fragment(), OrderFailureView, RefillSummaryAdapter.OrderFailureListener {

    var binding by viewBinding<OrderFailureFragmentBinding>()

    /**
     * Read lazily from the fragment arguments; the first read is in onAttach, after injection.
     */
    val args by navArgs<OrderFailureFragmentArgs>()
    lateinit var navigator: Navigator
    lateinit var presenter: CreditCardPresenter

    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
    lateinit var profileRepository: ProfileRepository
    /**
     * Created in onViewCreated, so it exists before onStart attaches the presenter.
     */
    internal lateinit var orderFailureAdapter: RefillSummaryAdapter

    private val appBar: AppBarPresenter
        get() = lazyAppBarHelper.get() as AppBarPresenter

    override fun onAttach(context: Context) {
        // Injection must come first, because the presenter and profileRepository are read below.
        getActivityPresenter()?.injectOrderFailureFragment(this)
        super.onAttach(context)

        // Copies the argument array into a List for the interactor.
        val prescriptions = args.prescriptions.toList()
        val pendingBalance = args.pendingBalance
        val customerServicePhoneNumber = context.getString(R.string.contact_us_default_number)
        presenter.interactor = CartSummaryProvider(prescriptions, profileRepository, customerServicePhoneNumber, pendingBalance)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OrderFailureFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.detachView()
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Amounts are formatted with Locale.US regardless of the device locale.
        orderFailureAdapter = RefillSummaryAdapter(this, CurrencyFormatter(view.context.resources, Locale.US))
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = orderFailureAdapter

        appBar.showNavigation()
        appBar.clearMenu()
        appBar.prepareAnimation()
    }

    override fun setOrderFailureTitle() {
        appBar.setTitle(getString(R.string.order_failure_title))
    }

    override fun showPendingBalance(pendingBalance: BigDecimal?) {
        // A null balance is passed to the adapter as is.
        orderFailureAdapter.setOrderTotal(pendingBalance)
    }

    override fun navigateToOrderHistory() {
        // Despite the method name, this opens the order setup destination.
        navigator.navigateToOrderSetup()
    }

    override fun showPrescriptions(prescriptionList: List<Prescription>) {
        orderFailureAdapter.setPrescriptions(prescriptionList)
    }

    override fun showCustomerServicePhone(customerServicePhoneNumber: String) {
        orderFailureAdapter.setContactUsPhoneNumber(customerServicePhoneNumber)
    }

    override fun navigateToHome() {
        navigator.navigateToMainGraph()
    }

    override fun callCustomerService(customerServicePhoneNumber: String) {
        // Does nothing when the fragment has no activity.
        activity?.dialPhone(customerServicePhoneNumber)
    }

    override fun onContactUsClicked() {
        // Adapter clicks forward to presenter methods whose names differ from the click names, so
        // keep both sides in step when changing them.
        presenter.onEdit()
    }

    override fun onRetry() {
        presenter.onConfirm()
    }

    override fun onCall() {
        presenter.onCancel()
    }
}
