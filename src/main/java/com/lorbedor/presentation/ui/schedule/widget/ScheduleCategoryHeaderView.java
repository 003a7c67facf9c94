/*
 * A vertical header with two tappable rows, work and task, each with an icon, a label and a tick
 * mark whose visibility is the selection state. A tap does not change the tick; it calls the row's
 * callback with onSelect or onUnSelect depending on whether the tick is showing. The tick changes
 * only through the select and unselect methods. setEnabled switches the colours and icons and,
 * when disabling, hides both ticks. While disabled, the four select methods and the work row's tap
 * do nothing.
 */
package com.lorbedor.presentation.ui.schedule.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;

public class ScheduleCategoryHeaderView extends LinearLayout {

    /**
     * These fields are not private because ScheduleCategoryHeaderView$$ViewBinder assigns them
     * directly from the same package.
     */
    @BindView(R.id.img_item_schedule_category_work)
    ImageView mImgItemScheduleCategoryWork;
    @BindView(R.id.iv_select_tick_work)
    ImageView mIvSelectTickWork;
    @BindView(R.id.tv_item_schedule_category_work)
    TextView mTvItemScheduleCategoryWork;
    @BindView(R.id.img_item_schedule_category_task)
    ImageView mImgItemScheduleCategoryTask;
    @BindView(R.id.iv_select_tick_task)
    ImageView mIvSelectTickTask;
    @BindView(R.id.tv_item_schedule_category_task)
    TextView mTvItemScheduleCategoryTask;
    @BindView(R.id.rl_schedule_work_layout)
    RelativeLayout mRlScheduleWorkLayout;
    @BindView(R.id.rl_schedule_task_layout)
    RelativeLayout mRlScheduleTaskLayout;


    private SelectWorkCallback mWorkCallback;
    private SelectTaskCallback mTaskCallback;

    /**
     * Starts true; only setEnabled changes it, and the click and select methods read it.
     */
    private boolean mEnabled = true;

    private Context mContext;

    public ScheduleCategoryHeaderView(Context context) {
        this(context, null);
    }

    public ScheduleCategoryHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // initView must come before setView, because the click listeners are set on rows that stay
        // null until ButterKnife.bind has run.
        initView();
        setView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        // Passing this with attachToRoot true makes the layout's views children of this
        // LinearLayout, which is what ButterKnife.bind(this) then searches.
        LayoutInflater.from(mContext).inflate(R.layout.item_schedule_category_header, this, true);
        ButterKnife.bind(this);

    }

    private void setView() {
        mRlScheduleTaskLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visible tick means the row is selected, so a tap reports onUnSelect; a hidden
                // tick reports onSelect. With no callback set, the tap does nothing.
                if (mIvSelectTickTask.getVisibility() == VISIBLE) {
                    if (mTaskCallback != null) {
                        mTaskCallback.onUnSelect();
                    }
                } else {
                    if (mTaskCallback != null) {
                        mTaskCallback.onSelect();
                    }
                }
            }
        });

        mRlScheduleWorkLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The work row also ignores taps while the header is disabled, on top of the row
                // being disabled by setEnabled.
                if(!mEnabled) return;

                if (mIvSelectTickWork.getVisibility() == VISIBLE) {
                    if (mWorkCallback != null) {
                        mWorkCallback.onUnSelect();
                    }
                } else {
                    if (mWorkCallback != null) {
                        mWorkCallback.onSelect();
                    }
                }
            }
        });
    }

    public interface SelectWorkCallback {
        void onSelect();

        void onUnSelect();
    }

    public interface SelectTaskCallback {
        void onSelect();

        void onUnSelect();
    }

    public void selectWorkSchedule() {
        // Ignored while disabled, so a disabled header keeps both ticks hidden as setEnabled left
        // them; the same holds for the three methods below.
        if(!mEnabled) return;
        mIvSelectTickWork.setVisibility(VISIBLE);
    }

    public void unSelectWorkSchedule() {
        if(!mEnabled) return;
        mIvSelectTickWork.setVisibility(GONE);
    }

    public void selectTaskSchedule() {
        if(!mEnabled) return;
        mIvSelectTickTask.setVisibility(VISIBLE);
    }

    public void unSelectTaskSchedule() {
        if(!mEnabled) return;
        mIvSelectTickTask.setVisibility(GONE);
    }

    public void hideWorkSchedule() {
        // GONE removes the row from layout, so the header shrinks to the other row.
        mRlScheduleWorkLayout.setVisibility(GONE);
    }

    public void hideTaskSchedule() {
        mRlScheduleTaskLayout.setVisibility(GONE);
    }

    @Override
    public void setEnabled(boolean enabled){
        mEnabled = enabled;

        if(enabled){
            mRlScheduleWorkLayout.setEnabled(true);
            mRlScheduleTaskLayout.setEnabled(true);
            mTvItemScheduleCategoryTask.setTextColor(ContextCompat.getColor(mContext, R.color.text_main));
            mTvItemScheduleCategoryWork.setTextColor(ContextCompat.getColor(mContext, R.color.text_main));
            mImgItemScheduleCategoryTask.setImageResource(R.drawable.selector_circle_green);
            mImgItemScheduleCategoryWork.setImageResource(R.drawable.selector_circle_blue);
        }else{
            mRlScheduleWorkLayout.setEnabled(false);
            mRlScheduleTaskLayout.setEnabled(false);
            mTvItemScheduleCategoryTask.setTextColor(ContextCompat.getColor(mContext, R.color.tab_unselected_gray));
            mTvItemScheduleCategoryWork.setTextColor(ContextCompat.getColor(mContext, R.color.tab_unselected_gray));
            mImgItemScheduleCategoryTask.setImageResource(R.drawable.selector_circle_gray);
            mImgItemScheduleCategoryWork.setImageResource(R.drawable.selector_circle_gray);

            mIvSelectTickWork.setVisibility(GONE);
            mIvSelectTickTask.setVisibility(GONE);
        }
    }

    /**
     * Either callback may be left null; taps on that row then do nothing.
     */
    public void setTaskCallback(SelectTaskCallback taskCallback){
        mTaskCallback = taskCallback;
    }

    public void setWorkCallback(SelectWorkCallback workCallback){
        mWorkCallback = workCallback;
    }
}
