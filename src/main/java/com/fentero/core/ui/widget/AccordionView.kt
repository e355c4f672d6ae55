/*
 * Builds an expandable section whose open or closed state lives in isExpanded, which drives the
 * body's visibility, the header drawable, the accessibility node and the saved state. The
 * constructor reads the attributes, adds the body and calls bindHeader, which sets the initial
 * visibility without animation and installs the click handler and accessibility delegate. Header
 * clicks and accessibility expand or collapse actions both go through performToggle to toggle,
 * which flips the flag, animates the body and notifies the listener. onSaveInstanceState and
 * onRestoreInstanceState carry the flag across recreation.
 */
package com.fentero.core.ui.widget

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.os.BundleCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.ui.hide
import app.ui.show
import resources.AccordionStyleable
import resources.AttrIds
import resources.ViewIds
import app.ui.text.getThemeAttrData
import com.dynatrace.android.callback.Callback as ClickTracer
import ui.binding.AccordionViewBinding

/**
 * A layout with a clickable header that expands and collapses a body. The body layout is taken
 * from the `body` attribute and inflated when the view is created. A listener set via
 * setOnExpandableLayoutInflateListener receives the body view once the view has been laid out.
 */
class AccordionView : ConstraintLayout {

    /**
     * Property initializers run after the super call and before the constructor body, so the
     * binding is ready when the body reads it.
     */
    private val binding = AccordionViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Each setter keeps one listener and replaces any earlier one.
     */
    private var onExpandCollapseListener: OnExpandCollapseListener? = null
    private var onInflateListener: OnExpandableLayoutInflateListener? = null
    /**
     * Starts from the expanded attribute and is changed only by toggle and onRestoreInstanceState.
     */
    private var isExpanded = false

    companion object {
        private const val KEY_IS_EXPANDED = "KEY_IS_EXPANDED"
        private const val KEY_SUPER_STATE = "KEY_SUPER_STATE"
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        super(context, attrs, defStyle) {

        val typedArray = context.obtainStyledAttributes(
            attrs,
            AccordionStyleable.attrs,
            defStyle,
            0
        )
        try {
            val headerText = typedArray.getString(AccordionStyleable.header)
            // Falls back to the theme's secondary attribute when headerColor is not given.
            val headerColor = typedArray.getColor(
                AccordionStyleable.headerColor, this.context.getThemeAttrData(
                    AttrIds.attrSecondary
                )
            )
            isExpanded = typedArray.getBoolean(AccordionStyleable.expanded, false)

            // Throws if the body attribute is missing; the layout is inflated without attaching
            // and then added to the body container.
            val bodyView = LayoutInflater.from(context)
                .inflate(typedArray.getResourceIdOrThrow(AccordionStyleable.body), this, false)

            binding.accordionBodyLayout.addView(bodyView)
            bindHeader(header = headerText, headerColor = headerColor)

            // During construction the view is normally not laid out yet, so the listener path
            // runs; because onInflateListener is read only at layout time, a listener set right
            // after construction is still called.
            if (isLaidOut && !isLayoutRequested) {
                // We're already laid out, so just call on the listener
                onInflateListener?.onInflated(bodyView)
            } else {
                // We haven't been laid out yet, so wait for it..
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing itself first makes the callback fire only on the first layout.
                        v.removeOnLayoutChangeListener(this)
                        onInflateListener?.onInflated(bodyView)
                    }
                })
            }
        } finally {
            // Runs even when getResourceIdOrThrow throws, so the TypedArray is always recycled.
            typedArray.recycle()
        }
    }

    private fun setupAccordionAccessibility(headerView: View) {
        ViewCompat.setAccessibilityDelegate(headerView, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)

                // Announce the header as a button
                info.className = Button::class.java.name
                // The expanded state is only reported on API 36 and above.
                if (Build.VERSION.SDK_INT >= 36) {
                    // 3 = fully expanded, 1 = collapsed
                    info.setExpandedState(if (isExpanded) 3 else 1)
                }
                // Offer the action that switches to the other state
                if (isExpanded) {
                    info.addAction(AccessibilityNodeInfoCompat.ACTION_COLLAPSE)
                } else {
                    info.addAction(AccessibilityNodeInfoCompat.ACTION_EXPAND)
                }
            }

            override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                // Only an action that moves to the opposite state toggles; for example,
                // ACTION_EXPAND while already expanded falls through to the default handling.
                if ((action == AccessibilityNodeInfoCompat.ACTION_EXPAND && !isExpanded) ||
                    (action == AccessibilityNodeInfoCompat.ACTION_COLLAPSE && isExpanded)
                ) {
                    performToggle()
                    return true
                }
                return super.performAccessibilityAction(host, action, args)
            }
        })
    }

    private fun onHeaderClick(view: View) {
        // The finally block makes sure the matching exit call runs even if the toggle throws.
        ClickTracer.onClick_ENTER(view)
        try {
            handleHeaderClick()
        } finally {
            ClickTracer.onClick_EXIT()
        }
    }

    private fun handleHeaderClick() {
        performToggle()
    }

    fun toggle() {
        // The body is animated first, then the new state is stored and reported to the listener.
        isExpanded = if (isExpanded) {
            collapse()
            false
        } else {
            expand()
            true
        }

        onExpandCollapseListener?.onExpandedChanged(isExpanded = isExpanded)
    }

    /**
     * Changes only the visuals and leaves isExpanded unchanged, so a direct call does not update
     * the saved or announced state.
     */
    fun collapse() {
        // The transition has to start before the visibility change so that the change is animated.
        TransitionManager.beginDelayedTransition(binding.accordionBodyLayout)
        binding.accordionBodyLayout.hide()
        binding.textHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, ViewIds.titleView, 0)
    }

    fun expand() {
        TransitionManager.beginDelayedTransition(binding.accordionBodyLayout)
        binding.accordionBodyLayout.show()
        binding.textHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, ViewIds.subtitleView, 0)
    }

    fun performToggle() {
        toggle()
    }

    /**
     * Also called from the constructor; it shows or hides the body without a transition and
     * reinstalls the click handler and delegate each time.
     */
    fun bindHeader(header: String?, @ColorInt headerColor: Int) {
        binding.textHeader.text = header
        binding.textHeader.setTextColor(headerColor)
        binding.textHeader.setOnClickListener { view ->
            onHeaderClick(view)
        }
        if (isExpanded) {
            binding.accordionBodyLayout.show()
        } else {
            binding.accordionBodyLayout.hide()
        }
        setupAccordionAccessibility(binding.textHeader)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var stateToReturn: Parcelable? = state
        // Only a Bundle from onSaveInstanceState is unpacked; any other state goes to the
        // superclass unchanged.
        if (state is Bundle) {
            isExpanded = state.getBoolean(KEY_IS_EXPANDED)
            stateToReturn = BundleCompat.getParcelable(state, KEY_SUPER_STATE, Parcelable::class.java)
            if (isExpanded) {
                expand()
            } else {
                collapse()
            }
        }
        super.onRestoreInstanceState(stateToReturn)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val bundle = Bundle()
        bundle.putBoolean(KEY_IS_EXPANDED, isExpanded)
        // The parent state is nested under its own key, so onRestoreInstanceState can unwrap it
        // before calling super.
        bundle.putParcelable(KEY_SUPER_STATE, superState)
        return bundle
    }

    fun setOnExpandCollapseListener(listener: OnExpandCollapseListener) {
        onExpandCollapseListener = listener
    }

    fun setOnExpandableLayoutInflateListener(listener: OnExpandableLayoutInflateListener) {
        onInflateListener = listener
    }

    interface OnExpandableLayoutInflateListener {
        fun onInflated(expandableLayout: View)
    }

    interface OnExpandCollapseListener {
        fun onExpandedChanged(isExpanded: Boolean)
    }
}
