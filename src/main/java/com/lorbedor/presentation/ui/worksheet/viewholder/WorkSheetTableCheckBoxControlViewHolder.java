/*
 * Renders a boolean table cell as a checkbox. bind stores the control and the outer position, then
 * sets the checked and enabled state from the value and permissions. The click listener on the
 * left cover is set once in the constructor and reads those stored fields, so bind must run before
 * any click. When a tap is allowed, it reports the outer and inner positions to the listener and
 * then flips the checkbox locally.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetTableViewAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetTableCheckBoxControlViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.checkbox)
    CheckBox mCheckbox;
    @BindView(R.id.root_view)
    LinearLayout mRootView;
    @BindView(R.id.view_left_cover)
    View mViewLeftCover;
    /**
     * Set by bind and read by the click handler; null until the first bind.
     */
    private WorksheetTemplateControl mControl;
    private int mOutPos;

    public WorkSheetTableCheckBoxControlViewHolder(@NonNull ViewGroup parent, WorkSheetTableViewAdapter.OnInnerControlClickListener onInnerControlClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_table_checkbox_control_type, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(mViewLeftCover).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //setEnabled(false),但是这个布局不会禁止点击，所以点击的时候需要根据自己的逻辑手动判断
                if (mControl.mCanEditable || mControl.filedPermissionEdit) {
                    // With no listener the tap does nothing, not even the local toggle.
                    if (onInnerControlClickListener != null) {
                        onInnerControlClickListener.onControlClick(mOutPos, getLayoutPosition(), mControl);
                        mCheckbox.setChecked(!mCheckbox.isChecked());
                    }
                }
            }
        });
    }

    public void bind(WorksheetTemplateControl control, int outPos) {
        mControl = control;
        mOutPos = outPos;
        // Only the exact string "1" means checked; an empty value, or any other value such as "0"
        // or "true", leaves it unchecked.
        if (!TextUtils.isEmpty(control.value) && "1".equals(control.value)) {
            mCheckbox.setChecked(true);
        } else {
            mCheckbox.setChecked(false);
        }
        // Runs before filedPermissionEdit is read on the next two lines.
        control.parseFiledPermission(2);
        mCheckbox.setEnabled(control.mCanEditable || control.filedPermissionEdit);
        mViewLeftCover.setEnabled(control.mCanEditable || control.filedPermissionEdit);
    }

}
