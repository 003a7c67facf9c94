/*
 * Shows one worksheet field in a list where fields can be picked, with a check icon for selection,
 * the field name and a type icon. The constructor inflates the row, binds the views and reports
 * row clicks with the current position to a listener that may be null. The adapter calls bind for
 * each row, and it sets every view so a recycled row keeps no stale state.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class SelectWorkSheetAbstractViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_type)
    ImageView mIvType;
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.divider)
    View mDivider;

    public SelectWorkSheetAbstractViewHolder(@NonNull ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_abstract_select, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    /**
     * Selection is read from the control's own mIsSelected flag rather than by comparing it with a
     * selected id.
     */
    public void bind(WorksheetTemplateControl mControl){
        mIvSelected.setVisibility(mControl.mIsSelected? View.VISIBLE: View.GONE);
        mTvControlName.setText(mControl.mControlName);
        // Scale is reset before the icon helper runs, so any scale left on the recycled ImageView
        // is cleared.
        mIvType.setScaleX(1);
        mIvType.setScaleY(1);
        WorkSheetControlUtils.showControlTypeIcon(mControl, mIvType);
        // The icon is set first and then hidden when mControlId is null or empty. For example, an
        // entry with an empty id shows only its name and check mark.
        mIvType.setVisibility(!TextUtils.isEmpty(mControl.mControlId)? View.VISIBLE: View.GONE);

    }
}
