/*
 * Renders one table row as a horizontal list of cells, one per worksheet template control, with an
 * optional leading select cell and an optional trailing arrow cell. getItemCount recomputes the
 * header offset, and onBindViewHolder and onViewAttachedToWindow subtract it to map adapter
 * positions back to control indices. getItemViewType picks the holder kind from each control's
 * type code. Callers feed in row state through setDataList, setOutPosition, setSunRowOutPosition
 * and setIsSelectMode, and clicks on any cell report that outer row position and sun-row data
 * rather than the cell's own position. Cell widths are set on attach: a third of the padded screen
 * width in sun-row mode, full width for a title adapter, and a per-control width otherwise.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetTableViewUtils;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetSunTableRowArrowViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableAttachmentViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableCheckBoxControlViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableGradeViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableMemberViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableSignatureViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableViewControlTextViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableViewRelevanceRowViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableViewSelectOptionViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableViewSelectViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class WorkSheetTableViewControlDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Controls shown as cells, held by reference from setDataList; while null, only the header and
     * footer cells are counted.
     */
    private ArrayList<WorksheetTemplateControl> mDataList;
    /**
     * Layout position of the outer row this adapter renders, set by setOutPosition; every click
     * and long-click callback reports this value instead of the tapped cell's position.
     */
    private int mOutPosition;
    /**
     * Set together with mSunRowData and mHasPermissionEdit by setSunRowOutPosition, and passed
     * back through the sun-row listener callbacks.
     */
    private int mSunRowOutPosition;
    private SunRowData mSunRowData;
    private OnRecyclerItemClickListener mOnOutItemClickListener;
    private WorkSheetTableViewAdapter.OnInnerControlClickListener mOnInnerControlClickListener;
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; the select
     * row uses -1, so it stays apart from the control-based ids 1 to 9.
     */
    private static final int ITEM_SELECT_ROW = -1;
    private static final int ITEM_TEXT = 1;
    private static final int ITEM_SELECT_OPTION = 2;
    private static final int ITEM_MEMBER_SELECT = 3;
    private static final int ITEM_GRADE = 4;
    private static final int ITEM_CHECK_BOX_CONTROL = 5;
    private static final int ITEM_RELEVANCE_ROW = 6;
    private static final int ITEM_ATTACHMENT = 7;
    private static final int ITEM_SIGNATURE = 8;
    private static final int ITEM_ARROW = 9;
    /**
     * Becomes true on the first setDataList call and is never reset afterwards.
     */
    private boolean mIsSetData;
    private boolean mIsTitleAdapter;
    private boolean mHasPermissionEdit;
    /**
     * Fixed at construction; when true, a trailing arrow cell is counted and every cell except the
     * select cell gets the one-third width.
     */
    private boolean mIsRowDetailSunRow;
    /**
     * Last computed sun-row cell width, written in onViewAttachedToWindow and read when the arrow
     * holder is bound; it stays 0 until the first attach computes it.
     */
    private int mRowDetailItemWidth;
    private WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener mOnSunRowItemClickListener;
    private OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener;
    private boolean mIsSelectMode;
    /**
     * 1 in select mode, otherwise 0; it is refreshed inside getItemCount, so it matches
     * mIsSelectMode only after the count has been queried again since setIsSelectMode.
     */
    private int mHeadCount;

    public boolean isSetData() {
        return mIsSetData;
    }

    /**
     * Stores the listeners used by the cell holders and the click subscriptions; the text holder
     * receives the inner-control and sun-row listeners when it is created.
     */
    public WorkSheetTableViewControlDetailAdapter(OnRecyclerItemClickListener onOutItemClickListener,
                                                  WorkSheetTableViewAdapter.OnInnerControlClickListener onInnerControlClickListener,
                                                  boolean isRowDetailSunRow,
                                                  WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener sunRowItemClickListener,
                                                  OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        mOnOutItemClickListener = onOutItemClickListener;
        mOnInnerControlClickListener = onInnerControlClickListener;
        mIsRowDetailSunRow = isRowDetailSunRow;
        mOnSunRowItemClickListener = sunRowItemClickListener;
        mOnRecyclerItemLongClickListener = onRecyclerItemLongClickListener;
    }

    public WorkSheetTableViewControlDetailAdapter(OnRecyclerItemClickListener onOutItemClickListener,
                                                  WorkSheetTableViewAdapter.OnInnerControlClickListener onInnerControlClickListener) {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder result;
        // Any view type not listed falls back to a text cell, the same choice getItemViewType
        // makes for unlisted control types.
        switch (viewType) {
            case ITEM_TEXT:
                result = new WorkSheetTableViewControlTextViewHolder(parent, mOnInnerControlClickListener, mOnSunRowItemClickListener);
                break;
            case ITEM_MEMBER_SELECT:
                result = new WorkSheetTableMemberViewHolder(parent);
                break;
            case ITEM_GRADE:
                result = new WorkSheetTableGradeViewHolder(parent);
                break;
            case ITEM_SELECT_OPTION:
                result = new WorkSheetTableViewSelectOptionViewHolder(parent, true);
                break;
            case ITEM_SELECT_ROW:
                result = new WorkSheetTableViewSelectViewHolder(parent);
                break;
            case ITEM_CHECK_BOX_CONTROL:
                result = new WorkSheetTableCheckBoxControlViewHolder(parent, mOnInnerControlClickListener);
                break;
            case ITEM_RELEVANCE_ROW:
                result = new WorkSheetTableViewRelevanceRowViewHolder(parent);
                break;
            case ITEM_ATTACHMENT:
                result = new WorkSheetTableAttachmentViewHolder(parent);
                break;
            case ITEM_SIGNATURE:
                result = new WorkSheetTableSignatureViewHolder(parent);
                break;
            case ITEM_ARROW:
                result = new WorkSheetSunTableRowArrowViewHolder(parent);
                break;
            default:
                result = new WorkSheetTableViewControlTextViewHolder(parent, mOnInnerControlClickListener, mOnSunRowItemClickListener);
        }
        return result;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Converts the adapter position to a control index; with select mode on, position 3 binds
        // control 2. The select and arrow holders don't read this index.
        int pos = position - mHeadCount;
        // Text and check-box holders also receive the outer row position, and the text holder the
        // sun-row position and data, alongside the control; those values are fixed at bind time.
        if (holder instanceof WorkSheetTableViewControlTextViewHolder) {
            ((WorkSheetTableViewControlTextViewHolder) holder).bind(mDataList.get(pos), mOutPosition, mSunRowOutPosition, mSunRowData);
        } else if (holder instanceof WorkSheetTableViewSelectOptionViewHolder) {
            ((WorkSheetTableViewSelectOptionViewHolder) holder).bind(mDataList.get(pos));
        } else if (holder instanceof WorkSheetTableMemberViewHolder) {
            ((WorkSheetTableMemberViewHolder) holder).bind(mDataList.get(pos));
        } else if (holder instanceof WorkSheetTableGradeViewHolder) {
            ((WorkSheetTableGradeViewHolder) holder).bind(mDataList.get(pos));
        } else if (holder instanceof WorkSheetTableCheckBoxControlViewHolder) {
            ((WorkSheetTableCheckBoxControlViewHolder) holder).bind(mDataList.get(pos), mOutPosition);
        } else if (holder instanceof WorkSheetTableViewRelevanceRowViewHolder) {
            ((WorkSheetTableViewRelevanceRowViewHolder) holder).bind(mDataList.get(pos));
        } else if (holder instanceof WorkSheetTableAttachmentViewHolder) {
            ((WorkSheetTableAttachmentViewHolder) holder).bind(mDataList.get(pos));
        } else if (holder instanceof WorkSheetTableSignatureViewHolder) {
            ((WorkSheetTableSignatureViewHolder) holder).bind(mDataList.get(pos));
        } else if (holder instanceof WorkSheetSunTableRowArrowViewHolder) {
            ((WorkSheetSunTableRowArrowViewHolder) holder).bind(mRowDetailItemWidth, getItemCount());
        } else if (holder instanceof WorkSheetTableViewSelectViewHolder) {
            ((WorkSheetTableViewSelectViewHolder) holder).bind(mSunRowData);
        }
    }

    @Override
    public int getItemCount() {
        // The header count is derived here on every count query, so a bind after setIsSelectMode
        // sees the new offset only once the count has been requeried.
        mHeadCount = mIsSelectMode ? 1 : 0;
        int footCount = mIsRowDetailSunRow ? 1 : 0;
        // Example: 4 controls with select mode and sun-row mode on give 4 + 1 + 1 = 6 positions:
        // position 0 is the select cell, positions 1 to 4 are controls 0 to 3, and position 5 is
        // the arrow.
        return mDataList != null ? mDataList.size() + mHeadCount + footCount : 0 + mHeadCount + footCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The arrow cell sits at the last position, after the controls and any select cell.
        if (mIsRowDetailSunRow && position == getItemCount() - 1) {
            return ITEM_ARROW;
        }
        // When the select cell takes position 0, later positions are shifted back by one to index
        // the control list.
        int selcetSkipNums = 0;
        if(mIsSelectMode){
            selcetSkipNums = 1;
            if(position == 0){
                return ITEM_SELECT_ROW;
            }
        }
        int type = mDataList.get(position - selcetSkipNums).mType;

        //类型为30时按源控件类型处理
        if(type == 30){
            type = mDataList.get(position - selcetSkipNums).mSourceControlType;
        }

        // Control type codes map to cell kinds; several codes share one kind, and any code not
        // listed renders as a text cell.
        switch (type) {
            case 9:
            case 10:
            case 11:
                return ITEM_SELECT_OPTION;
            case 28:
                return ITEM_GRADE;
            case 36:
                return ITEM_CHECK_BOX_CONTROL;
            case 26:
                return ITEM_MEMBER_SELECT;
            case 29:
            case 34:
                return ITEM_RELEVANCE_ROW;
            case 14:
                return ITEM_ATTACHMENT;
            case 42:
                return ITEM_SIGNATURE;
            default:
                return ITEM_TEXT;
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // A tap on a cell goes to both the outer item listener and the sun-row detail listener,
        // each only when set, and both report the outer row, so every cell in a row acts the same.
        RxViewUtil.clicks(holder.itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnOutItemClickListener != null) {
                    mOnOutItemClickListener.onItemClick(holder.itemView, mOutPosition);
                }
                if (mOnSunRowItemClickListener != null) {
                    mOnSunRowItemClickListener.onItemClickIntoDetail(mSunRowOutPosition,
                            mOutPosition, mSunRowData);
                }
            }
        });
        // The select cell also listens on its cover view and forwards the same pair of callbacks,
        // so a tap on the cover acts like a tap on the cell.
        if (holder instanceof WorkSheetTableViewSelectViewHolder) {
            RxViewUtil.clicks(((WorkSheetTableViewSelectViewHolder) holder).mViewCover).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mOnOutItemClickListener != null) {
                        mOnOutItemClickListener.onItemClick(holder.itemView, mOutPosition);
                    }
                    if (mOnSunRowItemClickListener != null) {
                        mOnSunRowItemClickListener.onItemClickIntoDetail(mSunRowOutPosition,
                                mOutPosition, mSunRowData);
                    }
                }
            });
        }

        // Long clicks report the outer row position, not the cell position.
        RxViewUtil.longClicks(holder.itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnRecyclerItemLongClickListener != null) {
                    mOnRecyclerItemLongClickListener.onItemLongClick(holder.itemView, mOutPosition);
                }
            }
        });

        // Only with edit permission in sun-row mode do long clicks also reach the sun-row detail
        // long-click callback; mHasPermissionEdit comes from setSunRowOutPosition, so that call
        // has to happen before attachment to take effect here.
        if (mHasPermissionEdit && mIsRowDetailSunRow) {
            RxViewUtil.longClicks(holder.itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mOnSunRowItemClickListener != null) {
                        mOnSunRowItemClickListener.onItemLongClickIntoDetail(mSunRowOutPosition,
                                mOutPosition, mSunRowData);
                    }
                }
            });
        }

        if (holder instanceof WorkSheetSunTableRowArrowViewHolder) {
            // The width is the screen width less twice dp2Px(16) and once dp2Px(32), split in
            // three; if these return 48 and 96 on a 1080-pixel screen, (1080 - 96 - 96) / 3 = 296.
            // The arrow is bound again here because its earlier bind may have run while the width
            // was still 0.
            mRowDetailItemWidth = (DisplayUtil.getScreenWidthPixel() - 2 * DisplayUtil.dp2Px(16) - DisplayUtil.dp2Px(32)) / 3;
            if (holder instanceof WorkSheetSunTableRowArrowViewHolder) {
                ((WorkSheetSunTableRowArrowViewHolder) holder).bind(mRowDetailItemWidth, getItemCount());
            }
        } else if (!(holder instanceof WorkSheetTableViewSelectViewHolder)) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            // Sun-row cells use the same one-third width as the arrow cell and as the sun-row mode
            // of WorkSheetTableViewTableTitleAdapter, so header and row cells get equal widths.
            if (mIsRowDetailSunRow) {
                mRowDetailItemWidth = (DisplayUtil.getScreenWidthPixel() - 2 * DisplayUtil.dp2Px(16) - DisplayUtil.dp2Px(32)) / 3;
                params.width = mRowDetailItemWidth;
                if (holder instanceof WorkSheetSunTableRowArrowViewHolder) {
                    ((WorkSheetSunTableRowArrowViewHolder) holder).bind(mRowDetailItemWidth, getItemCount());
                }
            } else if (mIsTitleAdapter) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                // The layout position includes the select header when select mode is on, so the
                // header count is subtracted to reach the matching control.
                params.width = WorkSheetTableViewUtils.getItemWidthByType(mDataList.get(holder.getLayoutPosition() - mHeadCount));
            }
            holder.itemView.setLayoutParams(params);
            super.onViewAttachedToWindow(holder);
        }
    }

    /**
     * Keeps the caller's list itself rather than a copy, records whether this row is a title row,
     * and rebinds every cell.
     */
    public void setDataList(ArrayList<WorksheetTemplateControl> controls, boolean isTitleAdapter) {
        mDataList = controls;
        mIsSetData = true;
        mIsTitleAdapter = isTitleAdapter;
        notifyDataSetChanged();
    }

    /**
     * Doesn't notify; cells that are already bound keep the position they received at bind time
     * until they are rebound, while click callbacks read the new value at once.
     */
    public void setOutPosition(int layoutPosition) {
        mOutPosition = layoutPosition;
    }

    public ArrayList<WorksheetTemplateControl> getDataList() {
        return mDataList;
    }

    /**
     * Doesn't notify; click callbacks read these values when they fire, and bound holders see them
     * only on their next bind.
     */
    public void setSunRowOutPosition(int sunRowOutRowPosition, SunRowData sunRowData, boolean hasPermissionEdit) {
        mSunRowOutPosition = sunRowOutRowPosition;
        mSunRowData = sunRowData;
        mHasPermissionEdit = hasPermissionEdit;
    }

    /**
     * Rebinds the row's cells, so the select cell shows or goes at once.
     */
    public void setIsSelectMode(boolean isSelectedMode){
        mIsSelectMode = isSelectedMode;
        notifyDataSetChanged();
    }
}
