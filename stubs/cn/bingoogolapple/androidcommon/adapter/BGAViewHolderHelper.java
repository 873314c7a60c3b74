// Stand-in for the BGA adapter library's view holder helper (cn.bingoogolapple.androidcommon.adapter), which no registry here serves.
package cn.bingoogolapple.androidcommon.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Finds and sets the child views of one item view, caching each lookup.
 */
public class BGAViewHolderHelper {
    private final SparseArray<View> views = new SparseArray<>();
    private final BGARecyclerViewAdapter<?> adapter;
    private final RecyclerView.ViewHolder holder;

    BGAViewHolderHelper(BGARecyclerViewAdapter<?> adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = holder.itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public ImageView getImageView(int id) {
        return getView(id);
    }

    public BGAViewHolderHelper setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
        return this;
    }

    public BGAViewHolderHelper setText(int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }

    public BGAViewHolderHelper setBackgroundRes(int id, int backgroundRes) {
        getView(id).setBackgroundResource(backgroundRes);
        return this;
    }

    public BGAViewHolderHelper setTextColor(int id, int color) {
        TextView view = getView(id);
        view.setTextColor(color);
        return this;
    }

    /**
     * Sends clicks on the child with this id to the adapter's item child click listener, with the
     * item's data position.
     */
    public BGAViewHolderHelper setItemChildClickListener(int id) {
        getView(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.onItemChildClick(holder, v);
            }
        });
        return this;
    }
}
