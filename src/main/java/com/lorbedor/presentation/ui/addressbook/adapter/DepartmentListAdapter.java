/*
 * Displays SelectDepartment rows in list order. The first row of each run of equal firstChar
 * values is marked as a header whose holder shows that initial; other rows get an empty initial.
 * One DepartmentListViewHolder type serves all rows and receives the display and selection flags
 * and the click listener when created. The same firstChar also feeds the fast scroller's bubble.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.ui.addressbook.viewholder.DepartmentListViewHolder;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

import java.util.ArrayList;

/**
 * 部门列表的适配器
 */
public class DepartmentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {

    /**
     * 因为是RecycleView中顺序的排序，所以出现的一定是最顶上的那个项目
     */
    public static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_NORMAL = 1;

    private ArrayList<SelectDepartment> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private final boolean mIsMulitipleSelect;
    private final boolean mIsShowInitial;
    private final Boolean mCanCancelSelected;

    /**
     * 构造函数
     *
     * @param datalist          数据
     * @param isShowInitial     是否显示首字母
     * @param isMulitiSelect    是否显示多选框
     * @param canCancelSelected 是否可取消选中
     */
    public DepartmentListAdapter(ArrayList<SelectDepartment> datalist, boolean isShowInitial, boolean isMulitiSelect, Boolean canCancelSelected) {
        // The given list replaces the empty default and is held by reference, so later changes the
        // caller makes are read on the next bind or count.
        mDataList = datalist;
        mIsMulitipleSelect = isMulitiSelect;
        mIsShowInitial = isShowInitial;
        mCanCancelSelected =canCancelSelected;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerItemClickListener onRecyclerViewItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because header and normal rows share one holder. The click listener
        // is captured here, so it must be set before holders are created.
        return new DepartmentListViewHolder(parent, this.mIsShowInitial, mOnRecyclerItemClickListener, mIsMulitipleSelect, mCanCancelSelected);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DepartmentListViewHolder) {
            if(getItemViewType(position) == ITEM_TYPE_HEADER) {
                ((DepartmentListViewHolder) holder).setInitialChar(mDataList.get(position).firstChar);
            }else{
                ((DepartmentListViewHolder) holder).setInitialChar("");
            }
            ((DepartmentListViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A row is a header when it is first or when its firstChar differs from the previous
        // row's. For firstChar values A, A, B the types are header, normal, header. Each letter
        // gets a single header only if the data is sorted by firstChar.
        return position == 0 ? ITEM_TYPE_HEADER : this.mDataList.get(position).firstChar.equals(this.mDataList.get(position - 1).firstChar) ? ITEM_TYPE_NORMAL : ITEM_TYPE_HEADER;
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        // Positions outside the list give an empty bubble text.
        return (pos >= 0 && pos < mDataList.size()) ? mDataList.get(pos).firstChar : "";
    }
}
