/*
 * Wraps an inner BaseAdapter and adds an optional header row and a state-dependent footer row. The
 * constructor registers itself as the inner adapter's parent, so inner positions and notifications
 * pass through getRealPosition and notifyDataChanged here. The footer layout switches between
 * empty, loading-more and no-more; attaching a loading footer fires the load-more listener once
 * until setLoadMoreEnabled is called again.
 */
package com.velvera.base.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.velvera.base.viewbind.ViewBinders;

public abstract class BaseHeaderAdapter<Adapter extends BaseAdapter<BaseAdapter.BaseViewHolder>> extends BaseAdapter<BaseAdapter.BaseViewHolder> {
    /**
     * The inner adapter's own view types must differ from these two values, or its rows would be
     * taken for header or footer.
     */
    private static final int TYPE_HEADER = 0x6666;
    private static final int TYPE_FOOTER = 0x6667;
    private boolean loadMoreTriggered = false;
    private boolean hasMore = false;

    private Adapter innerAdapter;

    public BaseHeaderAdapter(Adapter adapter) {
        this.innerAdapter = adapter;
        this.innerAdapter.setParentAdapter(this);
    }

    @LayoutRes
    protected abstract int getHeaderLayoutId();

    protected abstract void onBindHeader(BaseViewHolder holder);

    @LayoutRes
    protected int getEmptyLayoutId() {
        return 0;
    }

    protected int getNoMoreLayoutId() {
        return 0;
    }

    protected int getLoadingMoreLayoutId() {
        return ViewBinders.getInstance().getRecyclerViewLoadingMoreLayout();
    }

    private boolean hasHeader() {
        return getHeaderLayoutId() != 0;
    }

    private boolean hasFooter() {
        return getFooterLayoutId() != 0;
    }

    /**
     * A zero result means no footer row. With default ids the footer appears only while hasMore is
     * true and the inner adapter has items.
     */
    @LayoutRes
    protected int getFooterLayoutId() {
        if (innerAdapter.getItemCount() == 0) {
            return getEmptyLayoutId();
        }
        return hasMore ? getLoadingMoreLayoutId() : getNoMoreLayoutId();
    }

    protected void onBindFooter(BaseViewHolder holder) {

    }

    /**
     * Clears the trigger flag so the next time the footer attaches, another load can fire.
     */
    public void setLoadMoreEnabled(boolean enabled) {
        this.hasMore = enabled;
        this.loadMoreTriggered = false;
        notifyDataSetChanged();
    }

    public Adapter getInnerAdapter() {
        return innerAdapter;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        // The flag is set before the callback so a second attach during the same load does not
        // call the listener again.
        if (holder.getItemViewType() == TYPE_FOOTER) {
            if (hasMore && !loadMoreTriggered) {
                if (loadMoreListener != null) {
                    loadMoreTriggered = true;
                    loadMoreListener.onLoadMore();
                }
            }
        }
    }

    private OnLoadMoreListener loadMoreListener;

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_HEADER:
                onBindHeader(holder);
                break;
            case TYPE_FOOTER:
                onBindFooter(holder);
                break;
            default:
                innerAdapter.onBindViewHolder(holder, getRealPosition(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 inner items with a header and a loading footer give 7: header at 0, inner
        // rows at 1 to 5 (real 0 to 4), footer at 6.
        int count = innerAdapter.getItemCount();
        if (hasHeader()) {
            count++;
        }
        if (hasFooter()) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader() && position == 0) {
            return TYPE_HEADER;
        }
        if (hasFooter() && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return innerAdapter.getItemViewType(getRealPosition(position));
    }

    /**
     * Only the header is subtracted, and this adapter does not consult its own parent, so nesting
     * stops here.
     */
    @Override
    public int getRealPosition(int position) {
        int index = position;
        if (hasHeader()) {
            index -= 1;
        }
        return index;
    }

    /**
     * Overridden so that it does not propagate to a parent of its own.
     */
    @Override
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(getHeaderLayoutId(), parent, false), this);
            case TYPE_FOOTER:
                BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(getFooterLayoutId(), parent, false), this);
                // The footer type covers up to three different layouts, so a recycled footer could
                // show the wrong one; each footer is inflated fresh with the current layout.
                holder.setIsRecyclable(false);
                return holder;
            default:
                return innerAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
