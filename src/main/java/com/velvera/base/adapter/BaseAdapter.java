/*
 * Provides a RecyclerView adapter base with click plumbing and an optional parent adapter that
 * wraps it. A wrapper such as BaseHeaderAdapter registers itself through setParentAdapter; after
 * that, position translation and change notifications go through the parent. BaseViewHolder caches
 * child views by id and sends item, child and long clicks to the listeners stored on the adapter
 * it weakly references, after turning the adapter position into a real data position.
 */
package com.velvera.base.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public abstract class BaseAdapter<VH extends BaseAdapter.BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private BaseAdapter parentAdapter;

    public void setParentAdapter(BaseAdapter adapter) {
        parentAdapter = adapter;
    }

    // Lets a wrapping adapter translate its positions into this adapter's positions
    public int getRealPosition(int position) {
        return parentAdapter != null ? parentAdapter.getRealPosition(position) : position;
    }

    /**
     * The parent is notified first, since it owns the list RecyclerView shows; this adapter's own
     * notification follows.
     */
    public void notifyDataChanged() {
        if (parentAdapter != null) {
            parentAdapter.notifyDataChanged();
        }
        notifyDataSetChanged();
    }

    private OnItemChildClickListener childClickListener;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener longClickListener;

    public final void setOnItemChildClickListener(OnItemChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public final void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public final void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View itemView, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(View itemView, int position);
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        /**
         * Weak, so a holder does not keep its adapter alive; once the adapter is collected, clicks
         * are ignored.
         */
        private WeakReference<BaseAdapter> adapterRef;

        public BaseViewHolder(View itemView, BaseAdapter adapter) {
            super(itemView);
            adapterRef = new WeakReference<>(adapter);
            views = new SparseArray<>();
        }

        /**
         * Caches findViewById results per id; an id that resolves to null is looked up again on
         * each call.
         */
        private SparseArray<View> views;

        public ImageView getImageView(int id) {
            return (ImageView) getView(id);
        }

        public RecyclerView getRecyclerView(int id) {
            return (RecyclerView) getView(id);
        }

        public void bindItemClick() {
            this.itemView.setOnClickListener(this);
        }

        public Context getContext() {
            return this.itemView.getContext();
        }

        public View getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = this.itemView.findViewById(id);
                views.put(id, view);
            }
            return view;
        }

        public TextView getTextView(int id) {
            return (TextView) getView(id);
        }

        public void setChildClickListener(int id) {
            getView(id).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            BaseAdapter adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            // Positions below zero come from NO_POSITION or from translation, for example a header
            // at adapter position 0 maps to -1, and are ignored.
            int position = adapter.getRealPosition(getAdapterPosition());
            if (position < 0) {
                return;
            }
            // Clicks on the item view go to the item listener; any other view registered through
            // setChildClickListener goes to the child listener.
            if (v.equals(itemView)) {
                if (adapter.itemClickListener != null) {
                    adapter.itemClickListener.onItemClick(v, position);
                }
            } else {
                if (adapter.childClickListener != null) {
                    adapter.childClickListener.onItemChildClick(v, position);
                }
            }
        }

        public void bindItemLongClick() {
            this.itemView.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            BaseAdapter adapter = adapterRef.get();
            if (adapter == null) {
                return false;
            }
            int position = adapter.getRealPosition(getAdapterPosition());
            if (position < 0) {
                return false;
            }
            // The long click is consumed only when the item view was pressed and a listener is
            // set; otherwise false lets the system handle it.
            if (v.equals(itemView)) {
                if (adapter.longClickListener != null) {
                    adapter.longClickListener.onItemLongClick(v, position);
                    return true;
                }
            }
            return false;
        }
    }
}
