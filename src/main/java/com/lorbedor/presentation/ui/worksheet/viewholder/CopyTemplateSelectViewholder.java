/*
 * Shows a template control as a list row with its name and a checkbox for selecting it. The holder
 * inflates its own row layout. Each bind copies the name and the control's mIsSelected flag into
 * the row. It then attaches a checkbox listener that reports the row's layout position and the new
 * checked state to the OnCbCheckedChangeListener given to the constructor.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class CopyTemplateSelectViewholder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.cb_checked)
    CheckBox mCbChecked;

    /**
     * This may be null; it is checked on every change, so a null listener simply drops the events.
     */
    private final OnCbCheckedChangeListener mOnCbCheckedChangeListener;

    public CopyTemplateSelectViewholder(ViewGroup parent, OnCbCheckedChangeListener onCbCheckedChangeListener) {
        // The row is inflated with attachToRoot false, so the parent supplies layout params but
        // RecyclerView adds the view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_copy_template_select, parent, false));
        ButterKnife.bind(this, itemView);
        mOnCbCheckedChangeListener = onCbCheckedChangeListener;
    }

    public void bind(WorksheetTemplateControl workSheetField) {
        // An empty name clears the earlier text on a recycled row.
        if (!TextUtils.isEmpty(workSheetField.mControlName)) {
            mTvName.setText(workSheetField.mControlName);
        } else {
            mTvName.setText("");
        }
        // The previous bind's listener is removed first, so setting the state reports nothing.
        mCbChecked.setOnCheckedChangeListener(null);
        mCbChecked.setChecked(workSheetField.mIsSelected);
        mCbChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mOnCbCheckedChangeListener != null) {
                    // getLayoutPosition is read when the box changes, not when bind ran, so the
                    // index matches the row as currently laid out.
                    mOnCbCheckedChangeListener.onCheckChange(getLayoutPosition(), isChecked);
                }
            }
        });
    }

    /**
     * Receives the row position and the new checked state each time the user changes a checkbox.
     */
    public interface OnCbCheckedChangeListener {
        void onCheckChange(int position, boolean isChecked);
    }
}
