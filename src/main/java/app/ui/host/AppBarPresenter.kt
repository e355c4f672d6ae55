/*
 * Forwards a screen's app bar requests to a ScreenHost, mostly as one or two delegate calls per
 * method, and keeps a list of weakly held listeners to call onUpdate on. Construction calls
 * showRetry and notifies listeners when the host state's progress is exactly 0. showBackButton and
 * invalidate are aliases that delegate to showNavigation and prepareAnimation. The companion
 * exposes a shared Property for animating a DrawerArrowDrawable's progress.
 */
package app.ui.host

import android.util.Property
import action.VoidAction
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import java.lang.ref.WeakReference

class AppBarPresenter(internal val appBarDelegate: ScreenHost) {

    // Listeners are held through weak references.
    private val listeners = ArrayList<WeakReference<Listener>>()

    /**
     * The getter reads appBarDelegate.state on every access, so it always reflects the host's
     * current state.
     */
    val progressDrawable get() = appBarDelegate.state

    /**
     * listeners is declared above this block, so it is already initialised when notifyListeners
     * runs here.
     */
    init {
        appBarDelegate.showRetry()

        // This is an exact float comparison, so a progress of 0.001 skips the notification.
        if (progressDrawable.progress == 0f) {
            notifyListeners()
        }
    }

    /**
     * Duplicates are not checked, so a listener added twice is called twice per notification.
     */
    fun addListener(listener: Listener) {
        listeners.add(WeakReference(listener))
    }

    fun reset() {
        appBarDelegate.finishScreen()
        appBarDelegate.showSnackbar()
    }

    fun collapse() {
        appBarDelegate.showNavigation()
    }

    fun refresh() {
        appBarDelegate.clearContent()
        appBarDelegate.finishScreen()
    }

    fun initialize() {
        appBarDelegate.scrollToTop()
        applyLayout()
    }

    fun updateState() {
        appBarDelegate.showSnackbar()
    }

    fun animateIn() {
        appBarDelegate.hideKeyboard()
        appBarDelegate.disableActions()
    }

    // Notifies live listeners and drops references whose listener was collected.
    fun notifyListeners() {
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            val listener = iterator.next()
            if (listener.get() == null) {
                iterator.remove()
            } else {
                // get() is read again, and the safe call covers the referent being collected after
                // the null check.
                listener.get()?.onUpdate()
            }
        }
    }

    fun applyLayout() {
        appBarDelegate.showEmpty()
    }

    fun removeListener(listener: Listener) {
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            val current = iterator.next()
            val listenerFromRef = current.get()
            // Matching uses equals, so every live entry equal to listener is removed, including
            // duplicates, while cleared entries are left for notifyListeners.
            if (listenerFromRef != null && listenerFromRef == listener) {
                iterator.remove()
            }
        }
    }

    fun setNavigationListener(function: VoidAction) {
        appBarDelegate.showAlert(function)
    }

    fun setButton(buttonText: String, subtitle: String? = null) {
        appBarDelegate.showInfo(buttonText, subtitle)
    }

    fun setTitle(title: CharSequence) {
        appBarDelegate.setTitle(title)
    }

    fun setNavigationContentDescription(resId: Int, contentDescription: String) {
        appBarDelegate.showMessage(resId, contentDescription)
    }

    fun showNavigation() {
        appBarDelegate.onBackRequested()
    }

    /** The screens' other name for [showNavigation] (the back arrow). */
    fun showBackButton() = showNavigation()

    fun hideNavigation() {
        appBarDelegate.enableActions()
    }

    /** Ends a screen's app bar setup: the screens' other name for [prepareAnimation]. */
    fun invalidate() = prepareAnimation()

    fun clearMenu() {
        appBarDelegate.refreshContent()
    }

    fun restoreState() {
        appBarDelegate.dismissOverlay()
        appBarDelegate.showRetry()
    }

    fun prepareAnimation() {
        appBarDelegate.hideLoading()
        appBarDelegate.onReady()
    }

    fun setMenuListener(function: VoidAction) {
        appBarDelegate.showLoading()
        appBarDelegate.showOverlay(function)
    }

    companion object {

        // Exposes the drawable's progress as an animatable property.
        private val PROGRESS_PROPERTY = object : Property<DrawerArrowDrawable, Float>(
            /* type = */ Float::class.java,
            /* name = */ "progress"
        ) {
            override fun get(drawable: DrawerArrowDrawable) = drawable.progress

            // A null drawable is ignored instead of throwing.
            override fun set(`object`: DrawerArrowDrawable?, value: Float) {
                `object`?.setProgress(value)
            }
        }
        /**
         * Every presenter gets this same single instance.
         */
        val progressProperty get()= PROGRESS_PROPERTY
    }

    fun interface Listener {
        fun onUpdate()
    }
}
