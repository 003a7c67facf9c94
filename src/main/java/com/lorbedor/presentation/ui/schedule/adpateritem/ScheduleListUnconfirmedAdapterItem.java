/*
 * Fills one schedule row from a ScheduleDetailVM: the title, the start and end time, the creator's
 * avatar and a rounded, colored background for the container. The layout it returns must hold the
 * five view ids that the matching binder looks up. bind reads those @BindView fields, so they must
 * be assigned before it runs. A null item leaves the row exactly as it was.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.List;

/**
 * List row for one schedule; its container background takes the schedule's color, falling back to
 * blue_lorbedor.
 */
public class ScheduleListUnconfirmedAdapterItem extends BaseAdapterItem<ScheduleDetailVM> {

    @BindView(R.id.rl_item_schedule_container)
    RelativeLayout mRlItemScheduleContainer;

    @BindView(R.id.img_item_schedule_avatar)
    RoundedImageView mImgItemScheduleAvatar;

    @BindView(R.id.tv_item_schedule_title)
    TextView mTvItemScheduleTitle;

    @BindView(R.id.tv_item_schedule_time)
    TextView mTvItemScheduleTime;

    @BindView(R.id.tv_item_schedule_time_end)
    TextView mTvItemScheduleTimeEnd;

    @Override
    public int getLayoutResId() {
        // This layout must contain every id the binder requires, or binding fails before bind is
        // reached.
        return R.layout.item_schedule_list_uncomfirmed;
    }

    @Override
    public void setViews() {
    }

    @Override
    public void bind(List<ScheduleDetailVM> items, ScheduleDetailVM item, int position) {
        // With a null item nothing is reset, so a recycled row keeps the text and background of
        // its last item.
        if (item != null) {
            // Title
            if (item.getData().isRecurring) {
                // For recurring schedules the name is the only format argument given to the
                // repeat-title string.
                mTvItemScheduleTitle.setText(String.format(getString(R.string.schedule_item_repeat_title), item.getData().name));
            } else {
                mTvItemScheduleTitle.setText(item.getData().name);
            }
            // Time
            ScheduleBiz.setScheduleDateShow(item.getData(), mTvItemScheduleTime, mTvItemScheduleTimeEnd);
            // Reads the avatar through createAccount, so the schedule's createAccount must be
            // non-null here.
            ImageLoader.displayAvatar(mView.getContext(), item.getData().createAccount.avatar, mImgItemScheduleAvatar);
            // Each bind builds a new drawable, so setting the color never changes the background
            // of another row.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            // The 4dp radius is converted to pixels so the corners look the same on every screen
            // density.
            shape.setCornerRadius(DisplayUtil.dp2Px(4.0f));
            shape.setColor(ScheduleBiz.getColor(item.getColor(), getColor(R.color.blue_lorbedor)));
            // View.setBackground exists only from API 16 (JELLY_BEAN), so older devices use
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mRlItemScheduleContainer.setBackground(shape);
            } else {
                mRlItemScheduleContainer.setBackgroundDrawable(shape);
            }
        }
    }
}
