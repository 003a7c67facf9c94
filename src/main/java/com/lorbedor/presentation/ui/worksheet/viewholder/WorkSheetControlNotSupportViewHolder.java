package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

/**
 * Row shown for a control type this list cannot render; it only displays the control name.
 */
public class WorkSheetControlNotSupportViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name) TextView mTvControlName;

    public WorkSheetControlNotSupportViewHolder(ViewGroup parent){
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_control_not_support,parent,false));
        ButterKnife.bind(this,itemView);
    }

    public void bind(WorksheetTemplateControl worksheetTemplateControl){
        // An empty name clears the text, so a recycled row never shows another
        // control's name.
        if (!TextUtils.isEmpty(worksheetTemplateControl.mControlName)){
            mTvControlName.setText(worksheetTemplateControl.mControlName);
        } else {
            mTvControlName.setText("");
        }
    }

    /**
     * For task controls; as in the worksheet overload, an empty name clears the text.
     */
    public void bind(TaskCustomControl taskCustomControl){
        if (!TextUtils.isEmpty(taskCustomControl.controlName)){
            mTvControlName.setText(taskCustomControl.controlName);
        } else {
            mTvControlName.setText("");
        }
    }

}
