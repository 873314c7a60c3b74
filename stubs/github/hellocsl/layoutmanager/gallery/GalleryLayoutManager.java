// Stand-in for the gallery layout manager library (github.hellocsl.layoutmanager.gallery), which no registry here serves.
package github.hellocsl.layoutmanager.gallery;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A linear gallery that snaps one item at a time to the centre. Padding of half the free space lets
 * the first and last items reach the centre too.
 */
public class GalleryLayoutManager extends LinearLayoutManager {
    private RecyclerView recyclerView;
    private ItemTransformer itemTransformer;

    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    /**
     * Makes this the RecyclerView's layout manager and snaps its items to the centre.
     */
    public void attach(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setClipToPadding(false);
        recyclerView.setLayoutManager(this);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (recyclerView != null && state.getItemCount() > 0 && !state.isPreLayout()) {
            // Pads by half the space an item leaves, so an end item can sit in the centre.
            View first = recycler.getViewForPosition(0);
            measureChildWithMargins(first, 0, 0);
            boolean horizontal = getOrientation() == HORIZONTAL;
            int space = horizontal ? getWidth() - getDecoratedMeasuredWidth(first)
                    : getHeight() - getDecoratedMeasuredHeight(first);
            recycler.recycleView(first);
            int pad = Math.max(0, space / 2);
            if (horizontal && (recyclerView.getPaddingLeft() != pad || recyclerView.getPaddingRight() != pad)) {
                recyclerView.setPadding(pad, recyclerView.getPaddingTop(), pad, recyclerView.getPaddingBottom());
            } else if (!horizontal && (recyclerView.getPaddingTop() != pad || recyclerView.getPaddingBottom() != pad)) {
                recyclerView.setPadding(recyclerView.getPaddingLeft(), pad, recyclerView.getPaddingRight(), pad);
            }
        }
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        transformItems();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformItems();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        transformItems();
        return scrolled;
    }

    /**
     * Gives each child its offset from the centre in item sizes: 0 centred, ±1 one item away.
     */
    private void transformItems() {
        if (itemTransformer == null) return;
        boolean horizontal = getOrientation() == HORIZONTAL;
        float centre = horizontal ? getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f
                : getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float start = horizontal ? getDecoratedLeft(child) : getDecoratedTop(child);
            float size = horizontal ? getDecoratedMeasuredWidth(child) : getDecoratedMeasuredHeight(child);
            if (size <= 0) continue;
            itemTransformer.transformItem(this, child, (start + size / 2f - centre) / size);
        }
    }

    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }
}
