/*
 * Shows one chosen filter value as a tab with a delete icon. The constructor inflates the layout,
 * fills the two views through ButterKnife, keeps the control and one Gson, and routes delete taps
 * to the listener. bind then turns the stored value text into display text according to the
 * control's type. Type 30 stands in for its source control's type. Keys become option labels, JSON
 * becomes a member or row name, and numbers become rating text, while any other type shows the
 * text unchanged.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.RelevanceRowFilterBean;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetFilterTextTabAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetFilterTextTabViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;

    /**
     * bind reads mType, mSourceControlType, mOptions and mEnumDefault from this control, so it
     * must be set before bind runs.
     */
    private final WorksheetTemplateControl mControl;
    /**
     * Parses the member JSON for types 27, 19, 23 and 24.
     */
    private final Gson mGson;

    public WorkSheetFilterTextTabViewHolder(ViewGroup parent, WorksheetTemplateControl control,
                                            WorkSheetFilterTextTabAdapter.OnFilterValuesActionListener onFilterValuesActionListener,
                                            WorkSheetFilterItem workSheetFilterItem) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_filter_text_value_tab, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(mIvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
            }
        });
        mControl = control;
        // getLayoutPosition is read when the tap happens, so the listener gets the row's current
        // position, not its position at construction; the filter item passed is the one captured
        // here.
        RxViewUtil.clicks(mIvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterValuesActionListener != null) {
                    onFilterValuesActionListener.onDeleteClick(workSheetFilterItem, getLayoutPosition());
                }
            }
        });
        mGson = new Gson();
    }

    /**
     * Sets mTvValue from text, choosing the decoding by the control's type; workSheetFilterItem
     * matters only for type 29.
     */
    public void bind(String text, WorkSheetFilterItem workSheetFilterItem) {

        int type = mControl.mType;
        // For example, mType 30 with source type 9 is decoded as an option lookup.
        if (type == 30) { // 取源控件的类型
            type = mControl.mSourceControlType;
        }

        switch (type) {
            case 10:
            case 11:
            case 9: {
                // Looks up the option whose key matches the text; with no match the text view
                // is left empty.
                mTvValue.setText("");
                // The loop does not stop at the first match, so if two options share the key, the
                // later one's value is shown.
                for (TaskProjectOption option : mControl.mOptions) {
                    if (option.key.equals(text)) {
                        mTvValue.setText(option.value);
                    }
                }
                break;
            }
            case 27: {
                // The text must be a member JSON object; a parse error is not caught here and goes
                // back to the caller.
                WorkSheetFilterMember workSheetFilterMember = mGson.fromJson(text, WorkSheetFilterMember.class);
                mTvValue.setText(workSheetFilterMember.name);
                break;
            }
            case 19:
            case 23:
            case 24: {
                WorkSheetFilterMember workSheetFilterMember = mGson.fromJson(text, WorkSheetFilterMember.class);
                mTvValue.setText(workSheetFilterMember.name);
                break;
            }
            // The text must be a decimal integer, or parseInt throws. mEnumDefault 1 picks the
            // star wording and any other value the seek-bar wording; for example, "3" is formatted
            // into either one.
            case 28:
                if (mControl.mEnumDefault == 1) {
                    mTvValue.setText(ResUtil.getStringRes(R.string.relation_grade_star, Integer.parseInt(text)));
                } else {
                    mTvValue.setText(ResUtil.getStringRes(R.string.relation_grade_seek_bar, Integer.parseInt(text)));
                }
                break;
            case 29: //关联表
                // With a null item nothing is set, so the view keeps whatever it showed before.
                if (workSheetFilterItem != null) {
                    // Filter types 24 and 25 show the row's name; every other filter type shows
                    // its row id.
                    if (workSheetFilterItem.filterType != 24 && workSheetFilterItem.filterType != 25) {
                        try {
                            RelevanceRowFilterBean relevanceRowFilterBean = new Gson().fromJson(text, RelevanceRowFilterBean.class);
                            // If parsing yields null, the view keeps its previous text.
                            if (relevanceRowFilterBean != null) {
                                mTvValue.setText(relevanceRowFilterBean.mRowId);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // Text that does not parse as a row bean is shown as is.
                            mTvValue.setText(text);
                        }
                    } else {
                        try {
                            RelevanceRowFilterBean relevanceRowFilterBean = new Gson().fromJson(text, RelevanceRowFilterBean.class);
                            if (relevanceRowFilterBean != null) {
                                mTvValue.setText(relevanceRowFilterBean.mRowName);
                            }
                        } catch (Exception ex) {
                            // Here too a parse failure shows the text as is.
                            ex.printStackTrace();
                            mTvValue.setText(text);
                        }
                    }
                }
                break;
            // Type 35 always shows the row name, and it falls back to the raw text if parsing
            // fails.
            case 35: {
                try {
                    RelevanceRowFilterBean relevanceRowFilterBean = new Gson().fromJson(text, RelevanceRowFilterBean.class);
                    if (relevanceRowFilterBean != null) {
                        mTvValue.setText(relevanceRowFilterBean.mRowName);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    mTvValue.setText(text);
                }
                break;
            }
            default:
                mTvValue.setText(text);
                break;
        }
    }
}
