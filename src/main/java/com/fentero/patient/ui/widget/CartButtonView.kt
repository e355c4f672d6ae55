/*
 * Shows a cart floating action button, drawn in Compose inside a view layout, with an item count
 * and add and remove animations. The count is a Compose int state that the button reads, so
 * writing it through setCount, addItems or removeItems redraws the button. setBottomOffset moves
 * the view relative to the bottom margin it had when it was built.
 */
package com.fentero.patient.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.constraintlayout.widget.ConstraintLayout
import com.weltenia.medcopharmacy.R
import ui.composables.CartFloatingActionButton
import app.ui.binding.CartLayoutBinding
import app.ui.setBottomMargin
import app.ui.theme.LocalAppDimens

class CartButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = CartLayoutBinding.inflate(LayoutInflater.from(context), this)
    private val addAnimation = AnimationUtils.loadAnimation(binding.cartView.context, R.anim.cart_button_add_to_cart)
    private val removeAnimation = AnimationUtils.loadAnimation(binding.cartView.context, R.anim.cart_button_remove_from_cart)
    /**
     * This is read once during construction and is 0 when no MarginLayoutParams are attached.
     */
    private val baseBottomMargin =
        (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    private val count = mutableIntStateOf(0)

    init {
        // These two settings let children such as the animated cartView draw outside this layout's
        // bounds without being cut off.
        clipChildren = false
        clipToPadding = false
        binding.cartFab.setContent {
            Box(
                modifier = Modifier.padding(LocalAppDimens.current.spacingMedium)
            ) {
                CartFloatingActionButton(
                    count = count.intValue,
                    onClick = { performClick() }
                )
            }
        }
    }

    fun setBottomOffset(offset: Int) {
        if (offset == 0) {
            setBottomMargin(baseBottomMargin)
            return
        }

        // For example, a base margin of 16 and an offset of 40 give a bottom margin of 56.
        setBottomMargin(baseBottomMargin + offset)
    }

    fun addItems(items: Int, animate: Boolean = true) {
        if (animate) binding.cartView.startAnimation(addAnimation)
        // The value of items replaces the shown total; it is not added to it.
        setCount(items)
    }

    fun removeItems(items: Int, animate: Boolean = true) {
        if (animate) binding.cartView.startAnimation(removeAnimation)
        setCount(items)
    }

    fun setCount(items: Int) {
        count.intValue = items
    }
}
