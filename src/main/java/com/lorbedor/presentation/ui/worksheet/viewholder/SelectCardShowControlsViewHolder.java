/*
 * Shows one template control in a selectable list, with an optional type icon and divider, and
 * toggles its selection on tap. bind stores the control and both display flags. The click handler
 * uses them to flip mIsSelected, redraw through bind with the same flags and then report the
 * layout position. The handler reads mControl, so bind must run before the first click.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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

public class SelectCardShowControlsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_type)
    ImageView mIvType;
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.divider)
    View mDivider;

    /**
     * Holds the model from the last bind; the click handler changes it in place.
     */
    private WorksheetTemplateControl mControl;
    /**
     * These are kept from bind so that a redraw on click keeps the icon and divider visibility the
     * adapter chose.
     */
    private boolean mShowType;
    private boolean mShowDivider;

    public SelectCardShowControlsViewHolder(@NonNull ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_card_show_controls, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Without a listener the tap is ignored entirely, so the selection does not toggle
                // either.
                if (onRecyclerItemClickListener != null) {
                    mControl.mIsSelected = !mControl.mIsSelected;
                    bind(mControl, mShowType, mShowDivider);
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });

    }

    public void bind(WorksheetTemplateControl control, boolean showTypeIcon, boolean showDivider) {
        mShowType = showTypeIcon;
        mShowDivider = showDivider;
        mIvType.setVisibility(showTypeIcon ? View.VISIBLE : View.GONE);
        mDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        mControl = control;
        mTvControlName.setText(control.mControlName);
        mIvSelected.setVisibility(control.mIsSelected ? View.VISIBLE : View.GONE);

        // The scale is reset to 1 before the icon is drawn, so a scale set earlier on this
        // recycled view does not carry over into this row.
        mIvType.setScaleX(1f);
        mIvType.setScaleY(1f);
        WorkSheetControlUtils.showControlTypeIcon(control, mIvType);
    }
}
