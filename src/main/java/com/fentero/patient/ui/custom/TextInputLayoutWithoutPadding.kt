/*
 * A TextInputLayout subclass that, after each layout pass, moves the left edge of the collapsed
 * hint's bounds to the edit text's left padding. At construction it uses reflection to fetch the
 * helper object held in TextInputLayout's declared field O0, that helper's collapsedBounds Rect
 * and its no-argument recalculate method, and caches all three. onLayout then calls
 * adjustHintBounds, which writes into the cached Rect and invokes recalculate so the helper
 * rebuilds its drawing from the new bounds. If a lookup throws one of the caught reflection
 * exceptions, all three caches are cleared and adjustment is skipped.
 */
package com.fentero.patient.ui.custom

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class TextInputLayoutWithoutPadding @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?= null,
    defStyle: Int = 0
) : TextInputLayout(context, attrs, defStyle) {

    private var collapsingHelper: Any? = null
    private var hintBounds: Rect? = null
    private var recalculateMethod: Method? = null


    /** Aligns the collapsed hint with the edit text's left padding and recalculates it. */
    private fun adjustHintBounds() {
        try {
            if (collapsingHelper != null) {
                // Writes into the helper's own Rect, so it has no visible effect until recalculate
                // runs; an edit text at left 0 with paddingLeft 16 gives a collapsed left edge of
                // 16.
                hintBounds?.left = editText!!.left + editText!!.paddingLeft

                val recalculate = recalculateMethod
                recalculate?.invoke(collapsingHelper)
            }
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }


    }

    /** Looks up the collapsing text helper, its collapsed bounds and its recalculate method by reflection. */
    private fun initReflection() {
        try {


            run {
                val collapsingTextHelperField = TextInputLayout::class.java
                    .getDeclaredField("O0")
                collapsingTextHelperField.isAccessible = true
                collapsingHelper = collapsingTextHelperField.get(this)


                val hintBoundsField =
                    collapsingHelper?.javaClass?.getDeclaredField("collapsedBounds")
                hintBoundsField?.isAccessible = true
                // Field.get returns the helper's Rect reference itself, so later writes to
                // hintBounds change the helper's bounds directly.
                hintBounds = hintBoundsField?.get(collapsingHelper) as Rect

                // getDeclaredMethod finds only methods declared on the helper's own class, not
                // inherited ones.
                recalculateMethod = collapsingHelper?.javaClass?.getDeclaredMethod("recalculate")

            }


        } catch (e: NoSuchFieldException) {
            // Clearing all three keeps adjustHintBounds from working with a partly filled set of
            // lookups.
            collapsingHelper = null
            hintBounds = null
            recalculateMethod = null
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            collapsingHelper = null
            hintBounds = null
            recalculateMethod = null
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            collapsingHelper = null
            hintBounds = null
            recalculateMethod = null
            e.printStackTrace()
        }

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The superclass layout runs first so the edit text's position and padding are final
        // before the hint is aligned.
        super.onLayout(changed, left, top, right, bottom)
        adjustHintBounds()
    }

    companion object {}

    init {
        // Runs once per instance, after the TextInputLayout constructor has returned, so the
        // superclass field can be read.
        initReflection()
    }
}
