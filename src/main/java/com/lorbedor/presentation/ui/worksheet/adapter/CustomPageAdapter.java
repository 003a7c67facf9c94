/*
 * Lays out a custom page as RecyclerView rows in a StaggeredGridLayoutManager, one component per
 * row. Each position is its own view type, so onCreateViewHolder can read the component at that
 * position and pick a holder from its type. Binding and attaching both size the row from the
 * component's mobile layout: a width of 2 or a missing layout spans the full grid, any other width
 * is not full-span, and the height is h multiples of mOneHeight. Action and button listeners are
 * passed to the report-list and button holders when they are created.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageButtonViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageEmptyViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageHtmlViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageKnowledgeUrlViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageReportListViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageRichTextViewHolder;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

public class CustomPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the constructor argument, which may be null; getItemCount then reports no rows.
     */
    public ArrayList<CustomPageData.CustomPageComponent> mDataList = new ArrayList<>();
    private OnCustomPageActionListener mOnCustomPageActionListener;
    private OnBtnClickListener mOnBtnClickListener;

    /**
     * View type for type 3 components flagged as knowledge URLs; its value differs from the types
     * 0 to 4 handled below.
     */
    private static final int KNOWLEDGE_URL = -1;


    public CustomPageAdapter(ArrayList<CustomPageData.CustomPageComponent> list) {
        mDataList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        // The second parameter is really a view type, but getItemViewType returns the position
        // itself, so here it works as a list index.
        CustomPageData.CustomPageComponent bean = mDataList.get(position);
        boolean isKnowledgeBase = bean.type == 3 && bean.isKnowledgeUrl;
        int newType = isKnowledgeBase ? KNOWLEDGE_URL : bean.type;
        int type = newType;
        // The branch uses newType, so knowledge URLs get their own holder. Unknown types fall back to
        // the HTML holder.
        return type == 1 ? new CustomPageReportListViewHolder(viewGroup, mOnCustomPageActionListener)
                : type == 2 ? new CustomPageRichTextViewHolder(viewGroup)
                : type == 3 ? new CustomPageHtmlViewHolder(viewGroup)
                : type == 0 ? new CustomPageEmptyViewHolder(viewGroup)
                : type == 4 ? new CustomPageButtonViewHolder(viewGroup, mOnBtnClickListener)
                : type == KNOWLEDGE_URL ? new CustomPageKnowledgeUrlViewHolder(viewGroup)
                : new CustomPageHtmlViewHolder(viewGroup);
    }

    /**
     * Unit row height, computed once when the adapter is built: screen width raised to at least
     * 1080 px, halved, multiplied by 0.28 and truncated; a 1080 px screen gives 540 × 0.28 =
     * 151.2, so 151 px, and a 1440 px screen gives 201 px.
     */
    private int mOneHeight = (int) (((DisplayUtil.getScreenWidthPixel() >= 1080 ? DisplayUtil.getScreenWidthPixel() : 1080) / 2) * 0.28);

    //绑定ViewHolder
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        CustomPageData.CustomPageComponent.LayoutBean layout;
        layout = mDataList.get(position).mobile.layout;

        // 需要根据item布局样式和高度调整位置（先根据size和fullSpan）
        if (layout == null || layout.w == 2) { // 占满
            ViewGroup.LayoutParams lp = viewHolder.itemView.getLayoutParams();
            // The params are only changed once the staggered layout manager has supplied its own
            // LayoutParams type; otherwise the row keeps its inflated size.
            if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                // A null layout falls back to six units; with h = 3 on a 1080 px screen a row is 3
                // × 151 = 453 px tall.
                p.height = mOneHeight * (layout == null ? 6 : layout.h);
                p.setFullSpan(true);
                viewHolder.itemView.setLayoutParams(lp);
            }
        } else { // 占一半
            ViewGroup.LayoutParams lp = viewHolder.itemView.getLayoutParams();
            if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                // Here layout is non-null, since a null layout took the first branch.
                p.height = mOneHeight * layout.h;
                p.setFullSpan(false);
                viewHolder.itemView.setLayoutParams(lp);
            }
        }

        //绑定数据在这里处理
        if (viewHolder instanceof CustomPageHtmlViewHolder) {
            ((CustomPageHtmlViewHolder) viewHolder).bind(mDataList.get(position));
        } else if (viewHolder instanceof CustomPageReportListViewHolder) {
            ((CustomPageReportListViewHolder) viewHolder).bind(mDataList.get(position));
        } else if (viewHolder instanceof CustomPageRichTextViewHolder) {
            ((CustomPageRichTextViewHolder) viewHolder).bind(mDataList.get(position));
        } else if (viewHolder instanceof CustomPageEmptyViewHolder) {
            ((CustomPageEmptyViewHolder) viewHolder).bind(mDataList.get(position));
        } else if (viewHolder instanceof CustomPageButtonViewHolder) {
            ((CustomPageButtonViewHolder) viewHolder).bind(mDataList.get(position));
        } else if (viewHolder instanceof CustomPageKnowledgeUrlViewHolder) {
            ((CustomPageKnowledgeUrlViewHolder) viewHolder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets a distinct type, so holders are never shared between positions.
        return position;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * The value is passed to report-list holders when they are created, so holders created before
     * this call keep the earlier value.
     */
    public void setOnCustomPageActionListener(OnCustomPageActionListener onCustomPageActionListener) {
        mOnCustomPageActionListener = onCustomPageActionListener;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // Applies the same span and height as binding, keyed by getLayoutPosition; unlike binding,
        // it has no fallback for a null layout.
        int index = holder.getLayoutPosition();
        try {
            CustomPageData.CustomPageComponent.LayoutBean layout = mDataList.get(index).mobile.layout;

            if (layout.w == 2) { // 占满
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                    p.height = mOneHeight * layout.h;
                    p.setFullSpan(true);
                    holder.itemView.setLayoutParams(lp);
                }
            } else { // 占一半
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                    p.height = mOneHeight * layout.h;
                    p.setFullSpan(false);
                    holder.itemView.setLayoutParams(lp);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        mOnBtnClickListener = onBtnClickListener;
    }

    /**
     * Callbacks handed to CustomPageReportListViewHolder, each carrying a row id.
     */
    public interface OnCustomPageActionListener {
        void onReportLoad(final int rowId);

        void onFullScreenClick(final int rowId);
    }

    /**
     * Carries the outer row position given to CustomPageBtnListAdapter, an inner position and the
     * pressed button.
     */
    public interface OnBtnClickListener {
        void onBtnClick(final int outPosition,int innerPosition, ComponentButton.ButtonListBean button);
    }
}
