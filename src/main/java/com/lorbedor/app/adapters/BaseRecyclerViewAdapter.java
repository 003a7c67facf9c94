/*
 * Base for RecyclerView adapters whose holders report taps and long presses through listeners
 * stored on the adapter. BaseViewHolder reads those listener fields at tap time, so a listener set
 * after holders exist still takes effect, and setting null turns reporting off.
 */
package com.lorbedor.app.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Holds the context and inflater for subclasses. Holders that extend BaseViewHolder forward taps
 * and long presses on their item view to the listeners set on the adapter, with the holder's
 * current adapter position.
 */
public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final Context context;
    /**
     * Built once from the context for subclasses to inflate rows in onCreateViewHolder.
     */
    protected final LayoutInflater inflater;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public BaseRecyclerViewAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    /**
     * Not static, so each holder reaches the listeners of the adapter that created it; subclasses
     * are likewise inner classes of an adapter subclass.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public BaseViewHolder(View itemView) {
            super(itemView);
            // The holder registers itself on the whole row, so a child view with its own click
            // listener takes that tap instead.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION means the item was removed or the data changed before layout, so the tap
            // is dropped rather than reported with a stale index.
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            int position = getAdapterPosition();
            // Returning false leaves the long press unhandled, so the release that follows is
            // still delivered as a click.
            if (mOnItemLongClickListener == null || position == RecyclerView.NO_POSITION) {
                return false;
            }
            mOnItemLongClickListener.onItemLongClick(v, position);
            return true;
        }
    }
}
