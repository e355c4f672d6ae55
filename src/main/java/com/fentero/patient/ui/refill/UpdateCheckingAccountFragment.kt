package com.fentero.patient.ui.refill

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.cart.review.PaymentInteractorPresenter
import app.navigation4.Navigator2 as Navigator
import app.payment.savingscards.PaymentMethodRepository
import app.prescriptions.AuthorizationLimitRepository
import app.ui.binding.UpdateCheckingAccountBinding
import app.ui.host.AppBarPresenter
import app.ui.util.getActivityPresenter
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.patient.ui.dialog.DialogManager
import dagger.Lazy
import delegates.viewBinding

/**
 * The bank account (e-check) edit screen. It holds what UpdateCheckingAccountInjector sets: the
 * presenter, the payment method and authorization limit repositories, dialogs, the app bar and
 * navigation.
 */
class UpdateCheckingAccountFragment : Fragment() {

    lateinit var presenter: PaymentInteractorPresenter
    lateinit var authorizationLimitRepository: AuthorizationLimitRepository
    lateinit var paymentMethodRepository: PaymentMethodRepository
    lateinit var dialogManager: DialogManager
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager
    lateinit var appBarHelper: Lazy<AppBarPresenter>
    lateinit var navigator: Navigator

    private var binding: UpdateCheckingAccountBinding by viewBinding()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, since every member above is lateinit.
        getActivityPresenter()?.injectUpdateCheckingAccountFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UpdateCheckingAccountBinding.inflate(inflater, container, false)
        return binding.root
    }
}
