/*
 * Computes each item's offsets from its adapter position alone. The span count turns the position
 * into a column and a row; the column sets the left and right insets, and the row sets the top and
 * bottom.
 */
package com.valderio.nnxx.nn_utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a vertical list or grid: edge pixels between the items and the list's sides, top
 * and bottom, and spacing pixels between neighbouring items. A LinearLayoutManager counts as one
 * column.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int edge;
    private final int spacing;

    public SpacesItemDecoration(int edge, int spacing) {
        this.edge = edge;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed or not yet bound has no adapter position, so no offsets are added
        // for it.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int column = position % spanCount;
        int row = position / spanCount;
        // Row of the last item: 5 items in 2 columns give (5 - 1) / 2 = 2, so only position 4 sits
        // in the row that gets the bottom edge.
        int lastRow = (state.getItemCount() - 1) / spanCount;

        // Every column takes the same share of the two edges and the gaps, so all columns end up
        // equally wide. For example two columns with edge 30 and spacing 30: left 30 / right 15,
        // then left 15 / right 30.
        int share = (2 * edge + (spanCount - 1) * spacing) / spanCount;
        outRect.left = edge + column * (spacing - share);
        outRect.right = share - outRect.left;
        // Only the first row gets the top edge; every later row is parted from the row above by
        // spacing on its own top.
        outRect.top = row == 0 ? edge : spacing;
        outRect.bottom = row == lastRow ? edge : 0;
    }
}
