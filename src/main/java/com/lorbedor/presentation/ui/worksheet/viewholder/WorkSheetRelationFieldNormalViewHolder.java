/*
 * Shows a relation field as a name, a text value, an optional unit and an optional description
 * icon. The constructor inflates and binds the row and forwards description-icon clicks to the
 * caller with the current position and the last bound control. bind fills the views from a
 * WorksheetTemplateControl by parsing its value as a JSON list of strings and formatting that list
 * through WorkSheetControlUtils.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetRelationFieldNormalViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.et_control_value)
    TextView mEtControlValue;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.linearLayout2)
    LinearLayout mLinearLayout2;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;

    /**
     * The last bound control, read by the description click; it is null before the first bind.
     */
    private WorksheetTemplateControl mControl;
    private Context mContext;
    private final Gson mGson;

    public WorkSheetRelationFieldNormalViewHolder(ViewGroup parent, final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_record_relation_field_normal, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mGson = new Gson();
        // The position is read at click time, so recycling does not leave a stale index.
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(onNormalOtherClickListener != null){
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });

    }


    /**
     * Every view is set on both the empty and the non-empty branch, so a recycled holder shows
     * nothing from its previous control.
     */
    public void bind(WorksheetTemplateControl customControl) {
        this.mControl = customControl;
        mTvControlName.setTextColor(customControl.mTitleColor);
        if (!TextUtils.isEmpty(customControl.mControlName)) {
            mTvControlName.setText(customControl.mControlName);
        } else {
            mTvControlName.setText("");
        }

        // With no unit the view is set to GONE, so it takes no space in the layout instead of
        // leaving a blank gap.
        if (!TextUtils.isEmpty(customControl.mUnit)) {
            mTvUnit.setVisibility(View.VISIBLE);
            mTvUnit.setText(customControl.mUnit);
        } else {
            mTvUnit.setVisibility(View.GONE);
        }
        // A value like ["a","b"] is read as the list a, b. How the items are joined into text is
        // left to getStringBuilder, which also receives the control.
        if (!TextUtils.isEmpty(customControl.value)) {
            Gson mGson = new Gson();
            ArrayList<String> mList = new ArrayList<>();
            mList = mGson.fromJson(customControl.value, new TypeToken<List<String>>() {
            }.getType());
            StringBuilder sb = WorkSheetControlUtils.getStringBuilder(customControl, mList);
            mEtControlValue.setText(sb.toString());
        } else {
            mEtControlValue.setText("");
        }

        mIvDesc.setVisibility(TextUtils.isEmpty(customControl.mDesc) ? View.GONE : View.VISIBLE);
    }
}
