/*
 * Computes offsets from the span index and span size that the GridLayoutManager assigned, so wide
 * items are spaced too. Other layout managers get no offsets. Bottom spacing is always added and
 * top spacing never is.
 */
package com.quanelin.myframe.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing (px) between the cells of a grid whose items may span several columns. Items from
 * position start to end (setNoShowSpace) get no spacing.
 */
public class GridSpaceItemDecorationNew extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final boolean includeEdge;
    /**
     * With both ends at -1 no real position is excluded. The range is inclusive at both ends.
     */
    private int noSpaceStart = -1;
    private int noSpaceEnd = -1;

    public GridSpaceItemDecorationNew(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    public GridSpaceItemDecorationNew setNoShowSpace(int start, int end) {
        this.noSpaceStart = start;
        this.noSpaceEnd = end;
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0 || (position >= noSpaceStart && position <= noSpaceEnd)
                || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int column = params.getSpanIndex();
        int columnEnd = column + params.getSpanSize();
        // Example with 4 columns, spacing 40 and edges: an item at span index 1 of size 2 gets
        // left 30 and right 30. Its neighbour at index 3 gets left 10 and right 40, so the gap
        // between them is 40.
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = columnEnd * spacing / spanCount;
            outRect.bottom = spacing;
        } else {
            // Without edges the same item gets left 10 and right 10, and its neighbour gets left
            // 30 and right 0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - columnEnd * spacing / spanCount;
            outRect.bottom = spacing;
        }
    }
}
