/*
 * Shows a confirmation after a delivery date is scheduled and passes that date back to a listener
 * on the screen beneath. onAttach injects dependencies, then gives the presenter a
 * DrugDeliveryInfo built from the drug name and delivery date arguments, with the date formatted
 * as text. Between onStart and onStop the presenter can call showDialog to fill in the message,
 * and both close controls go to presenter.onNextClicked. dismissDialog, part of DialogHandler,
 * dismisses the dialog, registers a one-shot lifecycle callback that delivers the raw LocalDate to
 * a ScheduledDateListener, and navigates back to the cart.
 */
package com.fentero.patient.ui.refill

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.fentero.core.ui.dialog.LoadingDialogFragment
import app.ui.binding.DeliveryDateScheduledDialogBinding as DeliveryDateScheduledDialogFragmentBinding
import com.weltenia.medcopharmacy.R
import app.ui.util.getActivityPresenter
import ui.dialogs.BaseDialogFragment
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import app.navigation4.Navigator2 as AppNavigator
import app.cart.review.BaseCheckoutPresenter
import app.cart.review.DeliveryDateScheduledArgs
import app.cart.review.DialogHandler
import app.cart.review.DrugDeliveryInfo

class DeliveryDateScheduledDialogFragment :
    BaseDialogFragment(),
    DialogHandler {

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var presenter: BaseCheckoutPresenter
    private var binding: DeliveryDateScheduledDialogFragmentBinding by viewBinding()
    private val args: DeliveryDateScheduledArgs by navArgs()
    /**
     * Gives zero-padded month and day with a four-digit year, with Locale.US fixing the output
     * whatever the device locale.
     */
    private val formatter = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US)

    override fun onAttach(context: Context) {
        getActivityPresenter()?.let {
            it.injectDeliveryDateScheduledDialogFragment(this)
        }
        super.onAttach(context)
        // Set again on each attach; a null drug name becomes empty text.
        presenter.interactor = (
            DrugDeliveryInfo(
                args.drugName.orEmpty(),
                formatter.format(args.deliveryDate).orEmpty(),
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DeliveryDateScheduledDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The listener hookup runs only while the fragment is still added, while navigation back to
     * the cart runs either way.
     */
    override fun dismissDialog() {
        dismiss()
        if (isAdded) {
            // Under a NavHostFragment the own parent manager is watched; under any other parent,
            // that parent's manager is watched, and with no parent the own manager is used.
            val fragmentManager = when (val parent = parentFragment) {
                is NavHostFragment,
                -> parentFragmentManager

                else -> parent?.parentFragmentManager ?: parentFragmentManager
            }

            // Once the next lifecycle event arrives, pass the scheduled date to the
            // topmost listener, looking one level into the child fragments if needed.
            fragmentManager.registerFragmentLifecycleCallbacks(
                object : FragmentManager.FragmentLifecycleCallbacks() {
                    // With recursive registration this fires on the first destroyed fragment
                    // anywhere under the watched manager, not only this dialog. Unregistering
                    // first makes it run once.
                    override fun onFragmentDestroyed(
                        fragmentManager: FragmentManager,
                        fragment: Fragment,
                    ) {
                        fragmentManager.unregisterFragmentLifecycleCallbacks(this)

                        // fragments lists entries in the order they were added, so after
                        // reversing, the first match is the most recently added one that is
                        // neither a loading dialog nor this dialog.
                        val currentParent =
                            fragmentManager.fragments.reversed().firstOrNull {
                                it !is LoadingDialogFragment &&
                                    it != this@DeliveryDateScheduledDialogFragment
                            }

                        // A listener parent gets the date directly, no candidate means no
                        // delivery, and any other fragment has its children searched one level
                        // down.
                        when (currentParent) {
                            is ScheduledDateListener ->
                                currentParent.onDateScheduled(
                                    args.deliveryDate,
                                )

                            null -> {
                                return
                            }

                            else -> {
                                // For children [A, B, C] where only B implements the listener, the
                                // reversed order C, B, A picks B; if none match, nothing is
                                // delivered.
                                val scheduledListener =
                                    currentParent.childFragmentManager.fragments
                                        .reversed()
                                        .firstOrNull {
                                            it is ScheduledDateListener &&
                                                it !is LoadingDialogFragment &&
                                                it != this@DeliveryDateScheduledDialogFragment
                                        } as? ScheduledDateListener

                                scheduledListener?.onDateScheduled(args.deliveryDate)
                                return
                            }
                        }
                    }
                },
                true,
            )
        }
        navigator.navigateBackToCart()
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    /**
     * Detaching in onStop pairs with attaching in onStart, so the presenter is attached only while
     * the dialog is started.
     */
    override fun onStop() {
        presenter.detachView()
        super.onStop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.iconClose.setOnClickListener { onDoneClicked() }
        binding.buttonClose.setOnClickListener { onCloseClicked() }
    }

    override fun showDialog(
        drugName: String,
        scheduledDate: String,
    ) {
        // The resource takes the drug name and the already formatted date as its two format
        // arguments.
        binding.textMessage.text =
            getString(R.string.delivery_scheduling_success_description, drugName, scheduledDate)
    }

    /**
     * Both the icon and the button end in the same presenter call.
     */
    private fun onDoneClicked() {
        presenter.onNextClicked()
    }

    private fun onCloseClicked() {
        presenter.onNextClicked()
    }

    /**
     * Receives the unformatted LocalDate, not the text shown in the dialog.
     */
    interface ScheduledDateListener {
        fun onDateScheduled(date: LocalDate)
    }

    companion object
}
