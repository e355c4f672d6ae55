/*
 * Shows an instructions screen whose link tap is passed to
 * MdLiveInstructionsPresenter.onScreenClosed, and implements Refreshable by opening the MD-live
 * dialog through DialogManager. Dependencies are injected in onAttach, the presenter is attached
 * in onViewCreated after the link listener is set, and it is detached in onDestroyView.
 */
package com.fentero.patient.ui.melderel

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.host.AppBarPresenter
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import app.ui.binding.MeldeRelMdLiveInstructionsBinding as MeldeRelMdliveInstructionsFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import app.ui.setOnViewClick
import app.ui.util.getActivityPresenter
import javax.inject.Inject
import dagger.Lazy as LazyProvider
import app.melderel.MdLiveInstructionsPresenter
import app.presentation.Refreshable

class MeldeRelMdLiveInstructionsFragment : Fragment(), Refreshable {

    @Inject
    lateinit var presenter: MdLiveInstructionsPresenter

    @Inject
    lateinit var cacheManager: FragmentScopedCacheManager

    @Inject
    lateinit var lazyAppBarHelper: LazyProvider<AppBarPresenter>

    @Inject
    lateinit var dialogManager: DialogManager

    var binding: MeldeRelMdliveInstructionsFragmentBinding by viewBinding()

    private val appBar: AppBarPresenter
        get() = lazyAppBarHelper.get()

    override fun refresh() {
        // A refresh does not reload this screen's content; it only opens the dialog.
        dialogManager.showMdLiveDialog()
    }

    override fun onAttach(context: Context) {
        // Nothing is injected if getActivityPresenter() returns null, and the later reads of
        // presenter or the app bar then throw UninitializedPropertyAccessException.
        getActivityPresenter()?.injectMeldeRelMdLiveInstructionsFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MeldeRelMdliveInstructionsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is set before attachView, but clicks arrive on the main thread only after
        // this method returns, so the presenter is attached by the time one is handled.
        binding.textMeldeRelMdLiveLink.setOnViewClick { presenter.onScreenClosed() }
        presenter.attachView(this)
        setupAppBar()
    }

    private fun setupAppBar() {
        with(appBar) {
            // The menu is cleared on every view creation, and the title is set afterwards.
            clearMenu()
            setTitle(getString(R.string.request_a_new_rx_screen_title))
            prepareAnimation()
        }
    }
}
