/*
 * Shows one worksheet record as a row in a history or search list. The constructor inflates either
 * the title layout or the plain row layout and binds the annotated views. It then uses the
 * template type to hide the label/value pairs the template does not use, and that choice holds for
 * the holder's whole life. bind and bindSearchData differ only in the wording of the optional
 * record-count label. Both then run setCommonData, which fills the title and three label/value
 * pairs and sets the title's read, discussion, deleted and edited markers.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.worksheet.widget.RecordListItemView;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

public class WorkSheetSearchHistoryListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    public DrawableBoundsTextView mTvTitle;

    @BindView(R.id.tv_sub_title)
    public TextView mTvSubTitle;

    @BindView(R.id.tv_sub_value)
    public RecordListItemView mTvSubValue;

    @BindView(R.id.tv_third_title)
    public TextView mTvThirdTitle;

    @BindView(R.id.tv_third_value)
    public RecordListItemView mTvThirdValue;

    @BindView(R.id.cl_root)
    public ConstraintLayout mClRoot;

    @BindView(R.id.fl_edit_tag)
    public FrameLayout mFlEditTag;

    @BindView(R.id.tv_four_title)
    TextView mTvFourTitle;
    @BindView(R.id.tv_four_value)
    RecordListItemView mTvFourValue;
    /**
     * Taken from the parent at construction and passed to the title formatter in setCommonData.
     */
    private final Context mContext;

    /**
     * Looked up by hand rather than bound, so it is null when the inflated layout has no
     * tv_record_size view. bind and bindSearchData check for that before writing to it.
     */
    public TextView mTvRecordSize;

    public WorkSheetSearchHistoryListViewHolder(ViewGroup parent, boolean isTitle, int mTemplateType) {
        super(isTitle ? LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_title_histroy, parent, false) : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_histroy, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mTvRecordSize = itemView.findViewById(R.id.tv_record_size);
        // Template type picks how many label/value pairs show. Type 1 keeps only the title and
        // removes the root padding, 2 adds the second pair, 3 adds the third, and any other value
        // keeps all of them. This runs only once, so a holder reused for a different template type
        // keeps the visibility chosen here.
        switch (mTemplateType) {
            case 1:
                mTvSubTitle.setVisibility(View.GONE);
                mTvSubValue.setVisibility(View.GONE);
                mTvThirdValue.setVisibility(View.GONE);
                mTvThirdTitle.setVisibility(View.GONE);
                mTvFourTitle.setVisibility(View.GONE);
                mTvFourValue.setVisibility(View.GONE);
                mClRoot.setPadding(0, 0, 0, 0);
                break;
            case 2:
                mTvThirdValue.setVisibility(View.GONE);
                mTvThirdTitle.setVisibility(View.GONE);
                mTvFourTitle.setVisibility(View.GONE);
                mTvFourValue.setVisibility(View.GONE);
                break;
            case 3:
                mTvFourTitle.setVisibility(View.GONE);
                mTvFourValue.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    public void bind(WorksheetRecordListEntity entity, int recordCount) {
        if (mTvRecordSize != null) {
            // The count is turned into a string with "" + so it fills the format argument of
            // num_record; for example, 42 becomes "42".
            mTvRecordSize.setText(itemView.getContext().getString(R.string.num_record, "" + recordCount));
        }
        setCommonData(entity);
    }

    private void setCommonData(WorksheetRecordListEntity entity) {
        String title = WorkSheetControlUtils.formatControlTitleValue(entity.getTitleControl(), mContext);
        setTitle(title);
        mTvSubTitle.setText(entity.getSubTitle());
        setSecondValue(entity);
        mTvThirdTitle.setText(entity.getThirdTitle());
        setThirdValue(entity);
        mTvFourTitle.setText(entity.getFourTitle());
        setFourValue(entity);
        // The marker setters run after the text is filled. Each one writes both of its states, so
        // a recycled holder carries no marker left over from the previous record.
        setReadStatus(entity.isUnread);
        setDiscussStatus(entity.mDiscussUnreads);
        setDeleted(entity.mIsDeleted);
        setEdited(entity.mIsEdited);
    }

    public void setEdited(boolean isEdited) {
        mFlEditTag.setVisibility(isEdited ? View.VISIBLE : View.GONE);
    }

    public void setFourValue(WorksheetRecordListEntity entity) {
        mTvFourValue.setValue(entity.getFourValue(), entity.getFourType(), entity.getFourEnumDefault(), entity.getFourtControl());
    }

    public void setThirdValue(WorksheetRecordListEntity entity) {
        mTvThirdValue.setValue(entity.getThirdValue(), entity.getThirdType(), entity.getThridEnumDefault(),entity.getThirdControl());
    }

    public void setSecondValue(WorksheetRecordListEntity entity) {
        mTvSubValue.setValue(entity.getSubValue(), entity.getSubType(), entity.getSubEnumDefault(),entity.getSubControl());
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setReadStatus(boolean unread) {
        // Unread titles are bold: passing null with BOLD makes TextView derive a bold face from
        // the default typeface. The read state resets to Typeface.DEFAULT.
        if (unread) {
            mTvTitle.setTypeface(null, Typeface.BOLD);
        } else {
            mTvTitle.setTypeface(Typeface.DEFAULT);
        }
    }

    public void setDiscussStatus(boolean haveDiscuss) {
        if (haveDiscuss) {
            mTvTitle.setCompoundDrawables(null, null, itemView.getContext().getDrawable(R.drawable.ic_new_blue), null);
        } else {
            mTvTitle.setCompoundDrawables(null, null, null, null);
        }
    }

    public void setDeleted(boolean isDeleted) {
        // For a deleted record the flags become exactly anti-alias plus strike-through, replacing
        // any other flags. Otherwise the current flags are kept and only the strike-through bit is
        // cleared; for example, 0x11 (anti-alias 0x01 plus strike-through 0x10) becomes 0x01.
        mTvTitle.getPaint().setFlags(isDeleted ? (Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG) : (mTvTitle.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG));
    }

    public void bindSearchData(WorksheetRecordListEntity entity, int recordCount) {
        if (mTvRecordSize != null) {
            // Same as bind, except that the count fills the x_search_result string instead of
            // num_record.
            mTvRecordSize.setText(itemView.getContext().getString(R.string.x_search_result, "" + recordCount));
        }
        setCommonData(entity);
    }

}
