package com.fentero.patient.ui.payments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.navigation4.Navigator2 as Navigator
import app.ui.binding.PaymentAmountBinding
import app.ui.host.AppBarPresenter
import app.ui.util.getActivityPresenter
import com.fentero.patient.ui.dialog.DialogManager
import dagger.Lazy
import delegates.viewBinding
import com.weltenia.medcopharmacy.R
import javax.inject.Inject
import payment.PaymentPresenter

/**
 * The balance payment screen, where the member picks the amount to pay. It holds what the screen
 * component injects: the payment presenter, the app bar, dialogs and navigation.
 */
class ChoosePaymentAmountFragment : Fragment() {

    @Inject lateinit var presenter: PaymentPresenter
    @Inject lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
    @Inject lateinit var dialogManager: DialogManager
    @Inject lateinit var navigator: Navigator

    private var binding: PaymentAmountBinding by viewBinding()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the members are set before any lifecycle code.
        getActivityPresenter()?.injectChoosePaymentAmountFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PaymentAmountBinding.bind(inflater.inflate(R.layout.choose_payment_amount_fragment, container, false))
        return binding.root
    }
}
