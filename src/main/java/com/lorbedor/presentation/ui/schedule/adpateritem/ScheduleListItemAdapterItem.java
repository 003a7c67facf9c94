/*
 * Draws one schedule row from a ScheduleDetailVM. Rows that show a date get a top margin and day
 * and weekday labels, with today and tomorrow named. Otherwise the labels are hidden but keep
 * their space. Task entries get a green dot and a task title template, while other entries get the
 * creator's avatar (or a check mark when selected) and the schedule's color. Recurring and private
 * icons follow the data flags.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.schedule.widget.CircleView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.List;

public class ScheduleListItemAdapterItem extends BaseAdapterItem<ScheduleDetailVM> {
    @BindView(R.id.tv_schedule_date_day)
    TextView mTvScheduleDateDay;
    @BindView(R.id.tv_schedule_date_week)
    TextView mTvScheduleDateWeek;
    @BindView(R.id.img_item_schedule_avatar)
    public RoundedImageView mImgItemScheduleAvatar;
    @BindView(R.id.iv_item_schedule_color)
    CircleView mIvItemScheduleColor;
    @BindView(R.id.tv_item_schedule_time)
    TextView mTvItemScheduleTime;
    @BindView(R.id.item_schedule_recycle)
    ImageView mItemScheduleRecycle;
    @BindView(R.id.item_schedule_private)
    ImageView mItemSchedulePrivate;
    @BindView(R.id.tv_item_schedule_title1)
    TextView mTvItemScheduleTitle1;

    public ScheduleListItemAdapterItem() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_schedule_list_content;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void bind(List<ScheduleDetailVM> models, ScheduleDetailVM item, int position) {
        // A null model leaves the row exactly as it was last bound.
        if (item == null) return;
        if (item.isShowDate()) {
            ((RecyclerView.LayoutParams) mView.getLayoutParams()).topMargin = DisplayUtil.dp2Px(8);
            mTvScheduleDateDay.setVisibility(View.VISIBLE);
            mTvScheduleDateWeek.setVisibility(View.VISIBLE);
            mTvScheduleDateDay.setText(item.getDayStr());
            // Colors are reset on every bind because the today branch below overrides them, and a
            // recycled row would otherwise keep that color.
            mTvScheduleDateWeek.setTextColor(getColor(R.color.text_sub));
            mTvScheduleDateDay.setTextColor(getColor(R.color.text_main));
            // A value of -1 shows the today string with the cooperation_schedule color on both
            // labels, and -2 shows the tomorrow string. Any other value is passed as the index
            // into week_day.
            if (item.getDayOfWeek() == -1) {
                mTvScheduleDateWeek.setText(getString(R.string.schedule_today));
                mTvScheduleDateWeek.setTextColor(getColor(R.color.cooperation_schedule));
                mTvScheduleDateDay.setTextColor(getColor(R.color.cooperation_schedule));

            } else if (item.getDayOfWeek() == -2) {
                mTvScheduleDateWeek.setText(getString(R.string.schedule_tomorrow));

            } else {
                StringBuilder sb = new StringBuilder();
                // Under a Chinese system language, the week string is placed before the day name.
                if (LanguageUtil.isSystemChinese()) {
                    sb.append(getString(R.string.week));
                }
                sb.append(getStringArr(R.array.week_day, item.getDayOfWeek()));
                mTvScheduleDateWeek.setText(sb.toString());
            }

        } else {
            ((RecyclerView.LayoutParams) mView.getLayoutParams()).topMargin = 0;
            // Set to INVISIBLE rather than GONE, so the labels still take up their space.
            mTvScheduleDateWeek.setVisibility(View.INVISIBLE);
            mTvScheduleDateDay.setVisibility(View.INVISIBLE);
        }

        // item.getData() must be non-null here. isFromTask decides both whether the avatar is
        // shown and how the title is built.
        if (item.getData().isFromTask) {
            mImgItemScheduleAvatar.setVisibility(View.GONE);
            mIvItemScheduleColor.setCircleColor(getColor(R.color.schedule_green));
            mTvItemScheduleTitle1.setText(String.format(getString(R.string.schedule_item_task_title), item.getTitle()));
        } else {
            mImgItemScheduleAvatar.setVisibility(View.VISIBLE);
            mIvItemScheduleColor.setCircleColor(ScheduleBiz.getColor(item.getColor(), getColor(R.color.schedule_blue)));
            // A selected row shows ic_choose_svg in place of the avatar. Unselected rows load
            // createAccount.avatar through ImageLoader.
            if (item.isSelected()) {
                mImgItemScheduleAvatar.setImageResource(R.drawable.ic_choose_svg);
            } else {
                ImageLoader.displayAvatar(mView.getContext(), item.getData().createAccount.avatar, mImgItemScheduleAvatar);
            }
            mTvItemScheduleTitle1.setText(item.getTitle());
        }
        mTvItemScheduleTime.setText(item.getTimeStr());
        // Both icons are set to VISIBLE or GONE on every bind, so a recycled row never keeps
        // another entry's flags.
        if (item.getData().isRecurring) {
            mItemScheduleRecycle.setVisibility(View.VISIBLE);
        } else {
            mItemScheduleRecycle.setVisibility(View.GONE);
        }
        if (item.getData().isPrivate) {
            mItemSchedulePrivate.setVisibility(View.VISIBLE);
        } else {
            mItemSchedulePrivate.setVisibility(View.GONE);
        }
    }

}
