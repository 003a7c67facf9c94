/*
 * Shows one worksheet section as a selectable chip in a RecyclerView list. The constructor
 * inflates the item layout, binds mTvName and subscribes once to clicks on the whole row. bind
 * then runs for each section shown and stores it in mAppSection. The click handler reads that
 * section to decide whether to report the click.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.presentation.ui.app.adapter.AddAppWorksheetSelectSectionAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AddAppWorksheetSelectSectionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;

    private AppSection mAppSection;

    public AddAppWorksheetSelectSectionViewHolder(@NonNull ViewGroup parent, AddAppWorksheetSelectSectionAdapter.OnSelectChangeListener onSelectChangeListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_app_worksheet_section, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A click on an already selected section is ignored, so the listener hears only
                // about a move to a different position.
                if (onSelectChangeListener != null && !mAppSection.isSelected) {
                    onSelectChangeListener.onSelectChange(getLayoutPosition());
                }
            }
        });
    }



    public void bind(AppSection appSection) {
        mAppSection = appSection;
        mTvName.setText(appSection.name);
        // Selected sections get white text on the blue shape and the others get gray text on the
        // gray shape. Both colour and background are set on every bind, so a reused holder drops
        // its old look.
        mTvName.setTextColor(appSection.isSelected ? ResUtil.getColorRes(R.color.white) : ResUtil.getColorRes(R.color.text_gray_75));
        mTvName.setBackground(appSection.isSelected ? ResUtil.getDrawableRes(R.drawable.shape_add_app_wr_section_bg_blue) : ResUtil.getDrawableRes(R.drawable.shape_add_app_wr_section_bg_gray));
    }
}
