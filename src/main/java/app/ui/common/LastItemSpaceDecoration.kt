/*
 * Gives the adapter's last item a top offset equal to the list's unused height. The free height is
 * the list's inner height minus the heights and margins of the attached children and the last
 * item, clamped at zero. getItemOffsets also keeps an observer on the adapter of the RecyclerView
 * it last saw, held weakly, so a full data change re-runs the offsets. Switching to another
 * RecyclerView first unregisters the observer from the previous adapter.
 */
package app.ui.common

import android.graphics.Rect
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import kotlin.math.min

/**
 * Recyclerview decoration that adds top spacing to the last item so that it is pushed to the
 * bottom of the view when the items don't fill it.
 */
internal class LastItemSpaceDecoration : RecyclerView.ItemDecoration() {

    /**
     * Weak, so the decoration does not keep a detached RecyclerView alive. It stays null until the
     * first getItemOffsets call.
     */
    private var recyclerRef: WeakReference<RecyclerView>? = null
    /**
     * A single instance, so register and unregister calls refer to the same observer across
     * adapters.
     */
    private val adapterObserver: RecyclerView.AdapterDataObserver = AdapterObserver()
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        registerAdapterObserver(parent)
        val index = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        val amountItems = adapter?.itemCount ?: -1
        // -1 stands for a missing adapter. With 5 items, only the view at adapter position 4 gets
        // the offset.
        if (amountItems != -1 && amountItems - 1 == index) {
            val spaceBottom = computeBottomSpace(parent, view, amountItems)
            outRect.top = spaceBottom
        }
    }

    private fun computeBottomSpace(
        parent: RecyclerView,
        lastChild: View,
        amountItems: Int,
    ): Int {
        // Example: a 1000px list with 20px padding top and bottom and 700px of items yields 960 -
        // 700 = 260px. Items taller than 960 yield 0.
        val spaceOfList = parent.height - parent.paddingTop - parent.paddingBottom
        val spaceItems = measureItemsHeight(parent, lastChild, amountItems)
        val spaceBottom = spaceOfList - spaceItems
        return if (spaceBottom < 0) 0 else spaceBottom
    }

    private fun measureItemsHeight(
        parent: RecyclerView,
        lastChild: View,
        amountItems: Int,
    ): Int {
        // Sums the first len attached children and leaves one slot for lastChild, whose height is
        // added below. Items that are not attached are never measured.
        val len = min(parent.childCount, amountItems) - 1
        var heightEachView = 0
        for (i in 0 until len) {
            val child = parent.getChildAt(i)
            val childLayoutParams = child.layoutParams as RecyclerView.LayoutParams
            heightEachView += (child.height
                    + childLayoutParams.topMargin
                    + childLayoutParams.bottomMargin)
        }
        var sizeLastChild = lastChild.height
        // A height of 0 is taken to mean the view is not laid out yet, so it is measured and laid
        // out here to get a real height.
        if (sizeLastChild == 0) {
            measureAndLayoutView(lastChild, parent)
            sizeLastChild = lastChild.height
        }
        // Uses as? with zero margins as fallback, because measureAndLayoutView may have set plain
        // ViewGroup.LayoutParams, which carry no margins.
        val lastLayoutParams = lastChild.layoutParams as? ViewGroup.MarginLayoutParams
        heightEachView += (sizeLastChild
                + (lastLayoutParams?.topMargin ?: 0)
                + (lastLayoutParams?.bottomMargin ?: 0))
        return heightEachView
    }

    private fun measureAndLayoutView(itemView: View, parent: ViewGroup) {
        if (itemView.layoutParams == null) {
            itemView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // Width is fixed to the parent's width minus padding. Height is unbounded, so the view
        // reports its natural height for its own layout params.
        val widthSpec = MeasureSpec.makeMeasureSpec(parent.width, MeasureSpec.EXACTLY)
        val heightSpec = MeasureSpec.makeMeasureSpec(parent.height, MeasureSpec.UNSPECIFIED)
        val childWidth = ViewGroup.getChildMeasureSpec(
            widthSpec,
            parent.paddingLeft + parent.paddingRight,
            itemView.layoutParams.width
        )
        val childHeight = ViewGroup.getChildMeasureSpec(
            heightSpec,
            parent.paddingTop + parent.paddingBottom,
            itemView.layoutParams.height
        )
        itemView.measure(childWidth, childHeight)
        // Laying out at the origin makes height return the measured value, which the caller reads
        // right after.
        itemView.layout(0, 0, itemView.measuredWidth, itemView.measuredHeight)
    }

    /**
     * A first call registers on the current adapter. A cleared reference is replaced and
     * registered again. A different RecyclerView moves the observer from the old adapter to the
     * new one, and the same one changes nothing. IllegalStateException from a duplicate or missing
     * registration is swallowed.
     */
    private fun registerAdapterObserver(recyclerView: RecyclerView) {
        try {
            if (recyclerRef == null) {
                recyclerRef = WeakReference(recyclerView)
                val adapter = recyclerView.adapter
                adapter?.registerAdapterDataObserver(adapterObserver)
            } else {
                val view = recyclerRef?.get()
                if (view == null) {
                    recyclerRef = WeakReference(recyclerView)
                    val adapter = recyclerView.adapter
                    adapter?.registerAdapterDataObserver(adapterObserver)
                } else {
                    if (view != recyclerView) {
                        var adapter = view.adapter
                        adapter?.unregisterAdapterDataObserver(adapterObserver)
                        recyclerRef = WeakReference(recyclerView)
                        adapter = recyclerView.adapter
                        adapter?.registerAdapterDataObserver(adapterObserver)
                    }
                }
            }
        } catch (ignored: IllegalStateException) {
        }
    }

    /**
     * Inner so it can reach recyclerRef. Only onChanged is overridden, so notifyDataSetChanged
     * triggers recomputation but range inserts, removals and moves do not.
     */
    private inner class AdapterObserver : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            recyclerRef?.get()?.invalidateItemDecorations()
        }
    }
}
