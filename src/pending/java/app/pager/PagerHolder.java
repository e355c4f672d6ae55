package app.pager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewpager2.widget.c_2;

// Groups the ViewPager2, its c_2 helper and its inner RecyclerView.
public final class PagerHolder {
    /**
     * All three fields are final and are set only in the constructor.
     */
    public final ViewPager2 pager;
    public final c_2 pageCallback;
    public final RecyclerView recyclerView;

    public PagerHolder(ViewPager2 paginator, c_2 callback, RecyclerView container) {
        this.pager = paginator;
        this.pageCallback = callback;
        this.recyclerView = container;
    }

    // Delegates to the helper's state.
    public boolean isInteractive() {
        // The value comes straight from pageCallback and is not cached here.
        return pageCallback.i();
    }
}
