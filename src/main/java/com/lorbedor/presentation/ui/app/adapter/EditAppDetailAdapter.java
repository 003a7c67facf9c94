/*
 * Drives a RecyclerView that shows one header row, then one row per entry in the detail data's
 * appSections, then one footer row, so the item count is always the section count plus two. Each
 * row type has its own view holder, and each holder is built with the listener field for its type.
 * The listener is read when the holder is created, so a setter called later does not reach holders
 * that already exist. Header state (colors, icon pages, current icon position, background color
 * and page flags) lives here and is handed to the header on every bind. Section and footer rows
 * read directly from the shared AppDetailData.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.lorbedor.data.model.net.app.AppColor;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppIcon;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.presentation.ui.app.viewholder.EditAppDetailFooterViewHolder;
import com.lorbedor.presentation.ui.app.viewholder.EditAppDetailHeaderViewHolder;
import com.lorbedor.presentation.ui.app.viewholder.EditAppDetailSectionsViewHolder;

import java.util.ArrayList;

public class EditAppDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder to pick
     * the holder class.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_FOOTER = 3;

    /**
     * The size of its appSections list decides both the item count and the row types, so any
     * change to that list needs a notify call on this adapter.
     */
    private final AppDetailData mAppDetailData;
    private ArrayList<AppColor> mColorList;
    private ArrayList<ArrayList<AppIcon>> mIconList;
    private String mBgColor;
    private int mCurrentIconPos;
    private boolean mIsCustomIconPage;
    private boolean mNoCustomIconList;
    private OnEditAppHeaderListener mOnEditAppHeaderListener;
    private OnWorkSheetActionListener mOnWorkSheetActionListener;
    private OnEditAppFooterListener mOnEditAppFooterListener;


    public EditAppDetailAdapter(AppDetailData appDetailData, String bgColor) {
        mAppDetailData = appDetailData;
        mBgColor = bgColor;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_HEADER:
                holder = new EditAppDetailHeaderViewHolder(parent, mOnEditAppHeaderListener);
                break;
            case TYPE_ITEM:
                holder = new EditAppDetailSectionsViewHolder(parent, mOnWorkSheetActionListener);
                break;
            case TYPE_FOOTER:
                holder = new EditAppDetailFooterViewHolder(parent, mOnEditAppFooterListener);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position 0 is the header, so a section row maps to index position - 1. With 3 sections,
        // position 3 binds section 2, and the second argument is true because 2 equals size - 1,
        // which marks the last section. The footer receives whether permissionType equals 200.
        if (holder instanceof EditAppDetailHeaderViewHolder) {
            ((EditAppDetailHeaderViewHolder) holder).bind(mAppDetailData, mColorList, mIconList, mBgColor, mCurrentIconPos, mIsCustomIconPage, mNoCustomIconList);
        } else if (holder instanceof EditAppDetailSectionsViewHolder) {
            ((EditAppDetailSectionsViewHolder) holder).bind(mAppDetailData.appSections.get(position - 1), position - 1 == mAppDetailData.appSections.size() - 1, mAppDetailData);
        } else if (holder instanceof EditAppDetailFooterViewHolder) {
            ((EditAppDetailFooterViewHolder) holder).bind(mAppDetailData.permissionType == 200, mAppDetailData);
        }
    }

    @Override
    public int getItemCount() {
        // One header and one footer wrap the sections. With no sections this returns 2, and the
        // footer sits at position 1.
        return mAppDetailData.appSections.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header, positions 1 through size are sections, and size + 1 is the
        // footer. With 3 sections, rows 1 to 3 are items and row 4 is the footer. With 0 sections,
        // position 1 fails the <= 0 test and becomes the footer.
        return position == 0 ? TYPE_HEADER : position <= mAppDetailData.appSections.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    /**
     * Only the header uses the color list, but this call rebinds every row.
     */
    public void setColorList(ArrayList<AppColor> colorList) {
        mColorList = colorList;
        notifyDataSetChanged();
    }

    /**
     * Only the header at position 0 reads mBgColor, so only that row is rebound.
     */
    public void setBgColor(String bgColor) {
        mBgColor = bgColor;
        notifyItemChanged(0);
    }

    /**
     * Stores the position without notifying, so the header sees it only on its next bind, for
     * example after setIconList or setBgColor.
     */
    public void setCurrentIconPos(int pos) {
        mCurrentIconPos = pos;
    }

    /**
     * Replaces all icon-page state in one step and rebinds every row, so the header gets the whole
     * new set together.
     */
    public void setIconList(ArrayList<ArrayList<AppIcon>> iconList, int currentIconPos, boolean isCustomIconPage, boolean noCustomIconList) {
        mIconList = iconList;
        mCurrentIconPos = currentIconPos;
        mIsCustomIconPage = isCustomIconPage;
        mNoCustomIconList = noCustomIconList;
        notifyDataSetChanged();
    }

    /**
     * Returns the list object stored here, so changes made through it reach the header on its next
     * bind.
     */
    public ArrayList<ArrayList<AppIcon>> getDataList() {
        return mIconList;
    }

    public void setOnEditAppHeaderListener(OnEditAppHeaderListener onEditAppHeaderListener) {
        mOnEditAppHeaderListener = onEditAppHeaderListener;
    }

    public void setOnWorkSheetActionListener(OnWorkSheetActionListener onWorkSheetActionListener) {
        mOnWorkSheetActionListener = onWorkSheetActionListener;
    }

    public void setOnEditAppFooterListener(OnEditAppFooterListener onEditAppFooterListener) {
        mOnEditAppFooterListener = onEditAppFooterListener;
    }

    /**
     * Passed to each header holder when it is created; ViewPagerAdapter also hands this same
     * listener to each icon page adapter it builds.
     */
    public interface OnEditAppHeaderListener {
        void onColorChange(int color);

        void onIconClick(int parentIndex, int childIndex);

        void onNameChange(String name);

        void onIconTypeChange(int index);
    }


    /**
     * Passed to each section row holder when it is created.
     */
    public interface OnWorkSheetActionListener {
        void startDrag(BaseViewHolder holder);

        void onWorksheetSectionMoreClick(AppSection appSection, View v, int pos);
    }

    /**
     * Passed to the footer holder when it is created.
     */
    public interface OnEditAppFooterListener {
        void onAddSectionClick();

        void onDeleteAppClick();
    }
}
