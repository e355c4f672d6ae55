package app.pager;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Arrays;
import java.util.Comparator;

// Detects whether layout transitions in the children of a LinearLayoutManager may interfere with scrolling.
public final class LayoutFillChecker {
    // Fallback for children whose layout params carry no margins
    public static final ViewGroup.MarginLayoutParams zeroMargins =
            new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    static {
        // Shared by every checker for children without margin params. Mutating it elsewhere would
        // shift their computed bounds.
        zeroMargins.setMargins(0, 0, 0, 0);
    }

    public LinearLayoutManager layoutManager;

    public LayoutFillChecker(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    // is this view, or anything in its subtree, in the middle of a transition?
    public static boolean hasTransitionInProgress(View view) {
        // Depth-first search that stops at the first changing transition. A plain View or null
        // returns false.
        if (view instanceof ViewGroup) {
            ViewGroup parent = ((ViewGroup) view);
            LayoutTransition trans = parent.getLayoutTransition();
            if (trans != null && trans.isChangingLayout()) {
                return true;
            } else {
                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    if (hasTransitionInProgress(parent.getChildAt(i))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // a child is animating and the children do not tile the viewport with more than one item
    public boolean shouldSkipScroll() {
        // Example: a single animating child gives true even when it fills the viewport. Two
        // animating children that tile it give false.
        return (!coversViewport() || layoutManager.getChildCount() <= 1) && hasAnimatingChild();
    }

    // does this layoutmanager cover the full viewport
    public final boolean coversViewport() {
        // count current views
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            // none is not too few
            return true;
        }

        boolean horizontal = layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL;
        int[][] boundsList = new int[childCount][2]; // bounds of children start/end

        // populate with views start/end bounds (including margin)
        for (int i = 0; i < childCount; i++) {
            // find all items in the viewhierarchy
            View child = layoutManager.getChildAt(i);
            // A null child aborts the whole check rather than being skipped.
            if (child != null) {
                // The layoutparams should be marginlayoutparams
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                ViewGroup.MarginLayoutParams lp = layoutParams instanceof ViewGroup.MarginLayoutParams
                        ? (ViewGroup.MarginLayoutParams) layoutParams
                        : zeroMargins;

                // store start/end bounds
                boundsList[i][0] = (horizontal ? child.getLeft() - lp.leftMargin : child.getTop() - lp.topMargin);
                boundsList[i][1] = (horizontal ? child.getRight() + lp.rightMargin : child.getBottom() + lp.bottomMargin);
            } else {
                throw new IllegalStateException("null view contained in the view hierarchy");
            }
        }

        // arrange the bounds from topmost to bottom-most
        Arrays.sort(boundsList, new Comparator<int[]>() {
            @Override
            public int compare(int[] r1, int[] r2) {
                return r1[0] - r2[0];
            }
        });

        // check that frames cover without any empty space in between
        for (int i = 1; i < childCount; i++) {
            // Equality is exact, so any gap or overlap fails. Example: [0,100],[100,200] passes,
            // but [0,100],[90,200] fails.
            if (boundsList[i - 1][1] != boundsList[i][0]) {
                return false;
            }
        }

        // The first child must start at or before 0 and the last must reach at least the first child's size
        int childrenTotalSize = boundsList[0][1] - boundsList[0][0];
        // Example: for [0,100],[100,200], the first start is 0 and the last end is 200, which is
        // at least 100, so true.
        return boundsList[0][0] <= 0 && boundsList[childCount - 1][1] >= childrenTotalSize;
    }

    public final boolean hasAnimatingChild() {
        int count = layoutManager.getChildCount();
        for (int i = 0; i < count; i++) {
            // A null child reaches hasTransitionInProgress, which counts it as not animating.
            if (hasTransitionInProgress(layoutManager.getChildAt(i))) {
                return true;
            }
        }
        return false;
    }
}
