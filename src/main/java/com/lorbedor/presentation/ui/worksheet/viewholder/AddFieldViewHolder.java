/*
 * Shows one WorkSheetField in a RecyclerView row, with its icon, its name and a tinted background,
 * and reports taps on the row. The constructor inflates the row, binds the views and subscribes to
 * clicks once. bind() is then called for each field shown and stores it in mFiled, which the click
 * handler reads when a tap arrives.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.WorkSheetField;
import com.lorbedor.presentation.ui.worksheet.adapter.NewAddFieldGroupAdapter;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AddFieldViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_field_name)
    TextView mTvFieldName;
    @BindView(R.id.iv_background)
    ImageView mIvBackground;

    private WorkSheetField mFiled;

    public AddFieldViewHolder(ViewGroup parent, NewAddFieldGroupAdapter.OnFiledClickListener onRecyclerItemClickListener){
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so that the layout params from the XML apply.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_wk_field, parent, false));
        ButterKnife.bind(this, itemView);

        // The handler reads mFiled at tap time, so a recycled holder reports the field it was
        // bound to most recently, and a tap before any bind() reports null.
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onRecyclerItemClickListener != null) {
                            onRecyclerItemClickListener.onFiledClick(mFiled);
                        }
                    }
                });
    }

    public void bind(WorkSheetField field){
        mFiled = field;
        mIvIcon.setImageResource(field.icon_id);
        mTvFieldName.setText(field.name);
        // Color.parseColor throws IllegalArgumentException when icon_bg is not a colour string
        // such as "#FF8800". The background drawable of mIvBackground is recoloured in place.
        ImageUtil.changeDrawableColor(mIvBackground.getBackground(), Color.parseColor(field.icon_bg));
    }
}
