/*
 * Checks that LastItemSpaceDecoration gives the last item a top offset equal to the list's unused
 * height, so the item sits at the bottom. Each test builds a 500-wide list of fixed-height items
 * and attaches the decoration. It then measures and lays out the list, and reads the top offset
 * each child got from the layout manager.
 */
package app.ui.common

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LastItemSpaceDecorationTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Each item is 100 tall; its padding lies inside that height, so it never changes the item's
     * size.
     */
    private class Items(var count: Int, val padding: Int = 0) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100)
                setPadding(0, padding, 0, padding)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun getItemCount() = count
    }

    private fun list(items: Int, height: Int, padding: Int = 0): RecyclerView {
        val recycler = RecyclerView(context)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = Items(items, padding)
        recycler.addItemDecoration(LastItemSpaceDecoration())
        layOut(recycler, height)
        return recycler
    }

    /**
     * Measure and layout with exact specs make the layout manager create children and ask the
     * decoration for offsets; without them childCount would be 0.
     */
    private fun layOut(recycler: RecyclerView, height: Int) {
        recycler.measure(
            View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        recycler.layout(0, 0, 500, height)
    }

    private fun RecyclerView.topOffsetOf(index: Int) =
        layoutManager!!.getTopDecorationHeight(getChildAt(index))

    @Test
    fun lastItemIsPushedDownToTheBottom() {
        val recycler = list(items = 3, height = 1000)
        assertEquals(0, recycler.topOffsetOf(0))
        assertEquals(0, recycler.topOffsetOf(1))
        // A list height of 1000 minus 3 items of 100 leaves 700 above the last item; the first two
        // items get none.
        assertEquals(700, recycler.topOffsetOf(2))
    }

    @Test
    fun noSpaceWhenItemsFillTheList() {
        // 12 items of 100 need 1200, more than the 1000 available, so nothing is left over.
        val recycler = list(items = 12, height = 1000)
        val last = recycler.childCount - 1
        assertEquals(0, recycler.topOffsetOf(last))
    }

    @Test
    fun lastItemsPaddingCountsOnceInItsHeight() {
        val recycler = list(items = 3, height = 1000, padding = 10)
        // The padding of 10 at top and bottom is already part of each 100-tall item; counting it
        // again would give 680 rather than 700.
        assertEquals(700, recycler.topOffsetOf(2))
    }
}
