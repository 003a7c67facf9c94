package com.lorbedor.presentation.util.view.recyclerview.layoutmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * An adapter of sections, each a header followed by its items, laid out by
 * StickyHeaderGridLayoutManager (the header takes a whole row, the items share the rows). The
 * subclass answers per section; the flat positions of the RecyclerView are worked out here.
 */
public abstract class StickyHeaderGridAdapter extends RecyclerView.Adapter<StickyHeaderGridAdapter.ViewHolder> {

    private static final int TYPE_HEADER = 0x10000;
    private static final int TYPE_MASK = 0xFFFF;

    public abstract int getSectionCount();

    public abstract int getSectionItemCount(int section);

    public abstract HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType);

    public abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType);

    public abstract void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int section);

    public abstract void onBindItemViewHolder(ItemViewHolder viewHolder, int section, int offset);

    /**
     * The view type of a section's header, 0 to 0xFFFF.
     */
    public int getSectionHeaderViewType(int section) {
        return 0;
    }

    /**
     * The view type of an item, 0 to 0xFFFF.
     */
    public int getSectionItemViewType(int section, int offset) {
        return 0;
    }

    /**
     * Redraws everything after the sections changed.
     */
    public void notifyAllSectionsDataSetChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            count += 1 + getSectionItemCount(section);
        }
        return count;
    }

    /**
     * The section at the flat position and the offset in it: -1 for its header.
     */
    public int[] getSectionAndOffset(int position) {
        int start = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            int size = 1 + getSectionItemCount(section);
            if (position < start + size) {
                return new int[]{section, position - start - 1};
            }
            start += size;
        }
        throw new IndexOutOfBoundsException("position " + position + " out of " + getItemCount());
    }

    public boolean isHeader(int position) {
        return getSectionAndOffset(position)[1] < 0;
    }

    @Override
    public int getItemViewType(int position) {
        int[] sectionAndOffset = getSectionAndOffset(position);
        if (sectionAndOffset[1] < 0) {
            return TYPE_HEADER | (getSectionHeaderViewType(sectionAndOffset[0]) & TYPE_MASK);
        }
        return getSectionItemViewType(sectionAndOffset[0], sectionAndOffset[1]) & TYPE_MASK;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if ((viewType & TYPE_HEADER) != 0) {
            return onCreateHeaderViewHolder(parent, viewType & TYPE_MASK);
        }
        return onCreateItemViewHolder(parent, viewType & TYPE_MASK);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int[] sectionAndOffset = getSectionAndOffset(position);
        if (holder instanceof HeaderViewHolder) {
            onBindHeaderViewHolder((HeaderViewHolder) holder, sectionAndOffset[0]);
        } else if (holder instanceof ItemViewHolder) {
            onBindItemViewHolder((ItemViewHolder) holder, sectionAndOffset[0], sectionAndOffset[1]);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
