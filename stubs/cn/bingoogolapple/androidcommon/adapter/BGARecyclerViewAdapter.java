// Stand-in for the BGA adapter library's RecyclerView adapter (cn.bingoogolapple.androidcommon.adapter), which no registry here serves.
package cn.bingoogolapple.androidcommon.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of models shown with one item layout. Subclasses fill each row in fillData.
 * Header views go into a wrapping adapter from getHeaderAndFooterAdapter; positions passed to
 * fillData and to the click listeners always count the data only.
 */
public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView recyclerView;
    private final int itemLayoutId;
    private final List<M> data = new ArrayList<>();
    private final List<View> headerViews = new ArrayList<>();
    private HeaderAdapter headerAdapter;
    private BGAOnRVItemClickListener itemClickListener;
    private BGAOnRVItemChildClickListener itemChildClickListener;

    public BGARecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId) {
        this.recyclerView = recyclerView;
        this.itemLayoutId = itemLayoutId;
    }

    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    /**
     * Called once for each new item view, to register child click listeners. Does nothing here.
     */
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
    }

    /**
     * Replaces the shown data with a copy of the list (empty for null).
     */
    public void setData(List<M> list) {
        // Copying differs from the library's adapter, which keeps a non-empty list that it is
        // given, so later changes to that list show through getData there.
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    public List<M> getData() {
        return data;
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void setOnRVItemClickListener(BGAOnRVItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnRVItemChildClickListener(BGAOnRVItemChildClickListener listener) {
        itemChildClickListener = listener;
    }

    /**
     * Adds a view shown above the items by the adapter from getHeaderAndFooterAdapter.
     */
    public void addHeaderView(View headerView) {
        // Only header views are kept here; the library's adapter also takes footer views through
        // addFooterView and shows them after the items.
        headerViews.add(headerView);
        if (headerAdapter != null) headerAdapter.notifyItemInserted(headerViews.size() - 1);
    }

    /**
     * The adapter to set on the RecyclerView when header views are used: the headers first, then
     * this adapter's items.
     */
    public RecyclerView.Adapter<RecyclerView.ViewHolder> getHeaderAndFooterAdapter() {
        if (headerAdapter == null) headerAdapter = new HeaderAdapter();
        return headerAdapter;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false);
        final ItemHolder holder = new ItemHolder(itemView);
        holder.helper = new BGAViewHolderHelper(this, holder);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = dataPosition(holder);
                if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                    itemClickListener.onRVItemClick(recyclerView, v, position);
                }
            }
        });
        setItemChildListener(holder.helper, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        fillData(((ItemHolder) holder).helper, position, data.get(position));
    }

    void onItemChildClick(RecyclerView.ViewHolder holder, View childView) {
        int position = dataPosition(holder);
        if (itemChildClickListener != null && position != RecyclerView.NO_POSITION) {
            itemChildClickListener.onRVItemChildClick(recyclerView, childView, position);
        }
    }

    private int dataPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return position;
        if (headerAdapter != null && recyclerView.getAdapter() == headerAdapter) {
            position -= headerViews.size();
        }
        return position < 0 || position >= data.size() ? RecyclerView.NO_POSITION : position;
    }

    private static class ItemHolder extends RecyclerView.ViewHolder {
        BGAViewHolderHelper helper;

        ItemHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Shows the header views, then the items of the enclosing adapter, and passes that adapter's
     * change notifications on, shifted past the headers.
     */
    private class HeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int HEADER_TYPE_BASE = -100000;

        HeaderAdapter() {
            BGARecyclerViewAdapter.this.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count, @Nullable Object payload) {
                    notifyItemRangeChanged(start + headerViews.size(), count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + headerViews.size(), count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + headerViews.size(), count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    for (int i = 0; i < count; i++) {
                        notifyItemMoved(from + i + headerViews.size(), to + i + headerViews.size());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return headerViews.size() + BGARecyclerViewAdapter.this.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerViews.size()) return HEADER_TYPE_BASE + position;
            return BGARecyclerViewAdapter.this.getItemViewType(position - headerViews.size());
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int header = viewType - HEADER_TYPE_BASE;
            if (header >= 0 && header < headerViews.size()) {
                RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(headerViews.get(header)) {
                };
                holder.setIsRecyclable(false);
                return holder;
            }
            return BGARecyclerViewAdapter.this.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (position >= headerViews.size()) {
                BGARecyclerViewAdapter.this.onBindViewHolder(holder, position - headerViews.size());
            }
        }
    }
}
