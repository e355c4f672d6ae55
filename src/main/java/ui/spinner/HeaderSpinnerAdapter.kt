package ui.spinner

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.ids.AttrIds
import app.ids.ViewIds
import app.navigation3.NodeInfoModifiers
import app.navigation3.ViewRole
import app.ui.text.getThemeAttrData
import app.ui.text.getTypeface

open class HeaderSpinnerAdapter<T>(
    context: Context,
    private val items: List<T> = emptyList(),
    private val header: String = "",
    private val dropDownText: (t: T) -> String = { it.toString() },
    private val displayText: (t: T) -> String = { it.toString() }
) : ArrayAdapter<T>(context, 0, 0, items) {

    companion object {}

    // One extra row for the header at position 0.
    override fun getCount(): Int {
        return super.getCount() + 1
    }

    // An item not in the list yields -1 from super, so this returns 0, the header position.
    override fun getPosition(item: T?): Int {
        return super.getPosition(item) + 1
    }

    // Position 0 is the header, so items are shifted by one
    override fun getItem(position: Int): T? {
        if (position < 1) return null
        return super.getItem(position - 1)
    }

    // The header row cannot be selected.
    override fun isEnabled(position: Int): Boolean {
        return position > 0
    }


    override fun getDropDownView(position: Int, oldView: View?, parent: ViewGroup): View {
        parent.setBackgroundColor(context.getThemeAttrData(AttrIds.resourceId))
        // parent can never be null
        val view = oldView ?: LayoutInflater.from(context)
            .inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)

        val textView = view as TextView

        // Header and items share one layout, so a recycled view may come from either kind of row.
        if (position == 0) {
            textView.setTypeface(context.getTypeface(ViewIds.resourceId), Typeface.BOLD)
            textView.text = header
            return textView
        }

        // The typeface is reset here because a view recycled from the header row would otherwise
        // stay bold.
        textView.typeface = context.getTypeface(ViewIds.resourceId)

        // Get item at (position - 1)
        val item = getItem(position)
        textView.text = item?.let { dropDownText(it) }?: ""

        ViewCompat.setAccessibilityDelegate(textView, NodeInfoModifiers.createRoleDelegate(ViewRole.Button))

        return view
    }

    override fun getView(position: Int, oldView: View?, parent: ViewGroup): View {
        val view = oldView ?: LayoutInflater.from(context)
            .inflate(android.R.layout.simple_spinner_item, parent, false)
        val textView = view as TextView

        // The header is shown plain here, unlike the bold header in the drop-down.
        if (position == 0) {
            textView.text = header
            return textView
        }

        // Get item at (position - 1)
        val item = getItem(position)
        textView.text = item?.let { displayText(it) }?: ""

        return view
    }
}
