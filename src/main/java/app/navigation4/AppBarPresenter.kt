/*
 * Keeps the main toolbar in step with the current screen by turning ScreenHost callbacks into
 * show, hide, text and click-listener changes on the toolbar views. One DrawerArrowDrawable sits
 * in the navigation icon, and its progress decides both what is drawn and what a tap does: 0 opens
 * the drawer, and anything above 0 navigates back. refreshContent and showNavigation move the icon
 * between the two states. They animate when the icon is already visible and jump straight to the
 * end state when it was hidden. refreshContent locks the drawer and showNavigation unlocks it,
 * along with the icon change.
 */
package app.navigation4

import app.navigation4.Navigator2 as Navigator
import action.VoidAction
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import app.ui.binding.ActivityMainBinding
import app.ui.hide
import app.ui.host.ScreenHost
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import app.ui.setDebouncedClick
import app.ui.show
import com.weltenia.medcopharmacy.R
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import app.ui.text.getThemeAttrData

/**
 * Maps ScreenHost callbacks onto the toolbar views. It also switches the shared DrawerArrowDrawable
 * between menu (progress 0) and back arrow (progress 1).
 */
class AppBarPresenter(
  private val mainActivityBinding: ActivityMainBinding,
  private val navigationDrawer: NavigationMenuPresenter,
  private val navigator: Navigator,
  context: Context
) : ScreenHost {

    private val menuIcon = DrawerArrowDrawable(context)

    /**
     * Property initializers run top to bottom, and state resolves to menuIcon through getState, so
     * menuIcon has to stay declared above this field. The 0f to 0f range is overwritten by
     * setFloatValues before every start.
     */
    private val animator: ObjectAnimator = ObjectAnimator.ofFloat(
        state,
        app.ui.host.AppBarPresenter.progressProperty,
        0f,
        0f
    ).apply {
        // Each icon change lasts 200 ms.
        duration = 200
    }

    init {
        // The drawable shown in the icon is the one the animator drives, so any change to its
        // progress shows up on screen.
        mainActivityBinding.toolbarExpressScripts.iconMenu.setImageDrawable(state)
        // Starts at progress 0 without animation, so the first tap opens the drawer.
        showMenuIcon(state)
        // The tint comes from the theme's foregroundToolbar attribute, read from the toolbar's
        // context.
        state.setColor(mainActivityBinding.toolbar.context.getThemeAttrData(R.attr.foregroundToolbar))
        mainActivityBinding.toolbarExpressScripts.iconMenu.setOnClickListener(::onNavigationClick)
    }

    private fun onNavigationClick(view: View) {
        with(mainActivityBinding) {
            with(state) {
                // Progress 0 means the menu icon is shown; otherwise the back arrow is shown.
                if (progress == 0f) {
                    // closeDrawerAndGoHome opens the drawer and tracks the open event.
                    navigationDrawer.closeDrawerAndGoHome()
                } else {
                    // A partly animated icon also counts as back: at progress 0.4 a tap calls
                    // navigateBack, even while the icon is animating toward the menu icon.
                    navigator.navigateBack()
                }
            }
        }
    }

    private fun animateToMenuIcon(arrow: DrawerArrowDrawable) {
        // end() snaps a running animation to its end value first. A back animation cut short
        // therefore leaves progress at 1, and the new run goes cleanly from 1 to 0 instead of
        // competing with the old one.
        if (animator.isRunning) {
            animator.end()
        }

        // The animator targets the drawable it was built with; arrow only supplies the start
        // value. Callers pass state, which is that same drawable.
        animator.setFloatValues(arrow.progress, 0f)
        animator.start()
    }

    private fun animateToBackIcon(arrow: DrawerArrowDrawable) {
        if (animator.isRunning) {
            animator.end()
        }

        // Same steps toward 1. A drawable already at 1 runs a 1 to 1 animation that changes
        // nothing on screen.
        animator.setFloatValues(arrow.progress, 1f)
        animator.start()
    }

    /**
     * Used when the icon view was hidden, so there is nothing visible to animate.
     */
    private fun showBackIcon(arrow: DrawerArrowDrawable) {
        arrow.progress = 1f
    }

    private fun showMenuIcon(arrow: DrawerArrowDrawable) {
        arrow.progress = 0f
    }

    override fun showLoading() {
        with(mainActivityBinding) {
            toolbarExpressScripts.iconToolbar.show()
        }
    }

    override fun hideLoading() {
        with(mainActivityBinding) {
            toolbarExpressScripts.logoExpressScripts.hide()
        }
    }

    override fun showAlert(function: VoidAction) {
        // Replaces any earlier listener on appBarButton; showEmpty removes it again.
        mainActivityBinding.toolbarExpressScripts.appBarButton.setOnClickListener {
            onAppBarButtonClick(function, it)
        }
    }

    private fun onAppBarButtonClick(action: VoidAction, view: View) {
        action()
    }

    override fun finishScreen() {
        navigationDrawer.lockDrawer()
    }

    override fun clearContent() {
        with(mainActivityBinding) {
            appBarLayout.hide()
        }
    }

    override fun showEmpty() {
        with(mainActivityBinding) {
            toolbarExpressScripts.appBarButton.setOnClickListener(null)
        }
    }

    override fun showRetry() {
        with(mainActivityBinding) {
            toolbarExpressScripts.logoExpressScripts.show()
        }
    }

    override fun showMessage(i: Int, contentDescription: String) {
        with(mainActivityBinding) {
            toolbarExpressScripts.iconToolbar.setImageResource(i)
            toolbarExpressScripts.iconToolbar.contentDescription = contentDescription
        }
    }

    override fun hideKeyboard() {
        with(mainActivityBinding) {
            toolbarExpressScripts.iconToolbar.hide()
        }
    }

    override fun scrollToTop() {
        with(mainActivityBinding) {
            toolbarExpressScripts.appBarButton.hide()
        }
    }

    /**
     * Switches to back mode. The drawer is locked closed and the icon's accessibility description
     * changes. The arrow then either animates if the icon is on screen or is shown directly at
     * progress 1.
     */
    override fun refreshContent() {
        with(mainActivityBinding) {
            navigationDrawer.lockDrawer()
            toolbarExpressScripts.iconMenu.apply {
                contentDescription = context.getString(R.string.navigation_accessibility_back_icon)
                if (isVisible) {
                    animateToBackIcon(state)
                } else {
                    show()
                    showBackIcon(state)
                }
            }
        }
    }

    override fun enableActions() {
        mainActivityBinding.toolbarExpressScripts.appBarButton.show()
    }

    override fun disableActions() {
        mainActivityBinding.toolbarExpressScripts.iconToolbar.setOnClickListener(null)
    }

    /**
     * Mirrors refreshContent: unlocks the drawer and returns the icon to menu mode at progress 0.
     */
    override fun showNavigation() {
        navigationDrawer.unlockDrawer()
        with(mainActivityBinding) {
            toolbarExpressScripts.iconMenu.apply {
                contentDescription = context.getString(
                    R.string.navigation_accessibility_navigation_menu_icon
                )
                if (isVisible) {
                    animateToMenuIcon(state)
                } else {
                    show()
                    showMenuIcon(state)
                }
            }
        }
    }

    override fun showOverlay(function: VoidAction) {
        mainActivityBinding.toolbarExpressScripts.iconToolbar.setDebouncedClick {
            function()
        }
    }

    override fun dismissOverlay() {
        mainActivityBinding.toolbarExpressScripts.textActionBarTitle.hide()
    }

    override fun showInfo(buttonText: String, s: String?) {
        with(mainActivityBinding) {
            toolbarExpressScripts.appBarButton.text = buttonText
            // With s null, the button's accessibility description falls back to its visible text.
            toolbarExpressScripts.appBarButton.contentDescription = s ?: buttonText
        }
    }

    /**
     * The animator and the click handler both read this drawable, so its progress is the single
     * record of menu versus back mode.
     */
    override fun getState() = menuIcon

    override fun showSnackbar() {
        mainActivityBinding.toolbarExpressScripts.iconMenu.hide()
    }

    override fun onBackRequested() {
        with(mainActivityBinding) {
            appBarLayout.show()
        }
    }

    override fun onReady() {
        with(mainActivityBinding) {
            toolbarExpressScripts.textActionBarTitle.show()
        }
    }

    override fun setTitle(title: CharSequence) {
        with(mainActivityBinding) {
            toolbarExpressScripts.textActionBarTitle.text = title
            // Also marks the title view as an accessibility pane title, so accessibility services
            // can announce a title change.
            ViewCompat.setAccessibilityPaneTitle(toolbarExpressScripts.textActionBarTitle, title)
        }
    }
}
