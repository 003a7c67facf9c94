/*
 * Shows a schedule card in a RecyclerView: a day header with previous and next arrows above a
 * ViewPager that has one page per day. Each page lists that day's schedules or shows an empty
 * placeholder. The constructor inflates and binds the views and wires clicks that start screens
 * through Bundler or forward to the card listener. bind switches the visible sections by status,
 * and for loaded data it installs a new pager adapter, replaces the page listener and arrow
 * subscriptions from any earlier bind, and returns to the page kept in mSelectPos. The add click
 * reads mCardData, so it relies on bind having run first.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.CooperationModelCardData;
import com.lorbedor.data.model.net.schedule.ScheduleDateList;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5;
import com.lorbedor.presentation.ui.cooperation.adapter.CardScheduleDataAdapter;
import com.lorbedor.presentation.ui.cooperation.adapter.NewCooperationCardAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import rx.Subscription;
import rx.functions.Action1;

public class CooperationScheduleCardViewHolder extends RecyclerView.ViewHolder {
    /**
     * This is the parent's context. It is used to start screens and to inflate the pager pages.
     */
    private final Context mContext;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.iv_more_action)
    ImageView mIvMoreAction;
    @BindView(R.id.iv_previous_day)
    ImageView mIvPreviousDay;
    @BindView(R.id.tv_current_day)
    TextView mTvCurrentDay;
    @BindView(R.id.iv_next_day)
    ImageView mIvNextDay;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_all_day_schedule)
    TextView mTvAllDaySchedule;
    @BindView(R.id.tv_more_all_day_schedule)
    DrawableBoundsTextView mTvMoreAllDaySchedule;
    @BindView(R.id.ll_schedule_data_container)
    LinearLayout mLlScheduleDataContainer;
    @BindView(R.id.ll_root_container)
    LinearLayout mLlRootContainer;
    @BindView(R.id.tv_loading)
    TextView mTvLoading;
    @BindView(R.id.tv_reload)
    TextView mTvReload;
    @BindView(R.id.ll_load_error)
    LinearLayout mLlLoadError;
    @BindView(R.id.rl_top_viewpager_ind)
    RelativeLayout mRlTopViewpagerInd;
    @BindView(R.id.rl_bottom_schdule)
    RelativeLayout mRlBottomSchdule;


    /**
     * A new adapter is built on each bind with status 1, wrapping that bind's day list.
     */
    private ViewPagerAdapter mViewPagerAdapter;
    /**
     * It holds the last page selected. The constructor's listener writes it, and bind reads it to
     * return to that page. For example, if page 2 was selected, a later loaded bind calls
     * setCurrentItem(2).
     */
    private int mSelectPos;
    /**
     * A reference is kept so the next loaded bind can remove this listener before adding its own.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;
    private Subscription mPreviousDaySubscription;
    private Subscription mNextDaySubscription;

    /**
     * The listener may be null; every use of it is checked first.
     */
    public CooperationScheduleCardViewHolder(ViewGroup viewGroup, NewCooperationCardAdapter.OnScheduleCardClickListener onScheduleCardClickListener) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_new_cooperation_schedule_card, viewGroup, false));
        ButterKnife.bind(this, itemView);
        mContext = viewGroup.getContext();
        // These click subscriptions are made once per holder and are never stored, so they stay
        // for the holder's whole life.
        RxViewUtil.clicks(mTvAllDaySchedule)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.scheduleUnconfirmedActivity().clazz(NewCooperationFragmentV5.class)
                                .start(mContext);
                    }
                });

        RxViewUtil.clicks(mTvMoreAllDaySchedule)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.scheduleActivity().start(mContext);
                    }
                });

        // With an empty day list, the create screen opens without a date. Otherwise it receives
        // the first 10 characters of the current page's date, which is the yyyy-MM-dd part of a
        // "yyyy-MM-dd HH:mm" value.
        RxViewUtil.clicks(mIvAdd).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mCardData.mDataList.isEmpty()) {
                    Bundler.scheduleCreateOrEditActivity(0, NewCooperationFragmentV5.class, null)
                            .start(mContext);
                } else {
                    Bundler.scheduleCreateOrEditActivity(0, NewCooperationFragmentV5.class, null)
                            .defaultDate(mCardData.mDataList.get(mViewPager.getCurrentItem()).date.substring(0, 10))
                            .start(mContext);
                }
            }
        });
        RxViewUtil.clicks(mIvMoreAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onScheduleCardClickListener != null) {
                    onScheduleCardClickListener.onMoreClick(mIvMoreAction);
                }
            }
        });
        RxViewUtil.clicks(mTvReload).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                if (onScheduleCardClickListener != null) {
                    onScheduleCardClickListener.onReload();
                }
            }
        });
        // This listener is never removed. That keeps mSelectPos current across every later bind,
        // unlike the per-bind listener.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mSelectPos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * It is set by bind and read by the add click to find the current page's date.
     */
    private CooperationModelCardData<ScheduleDateList> mCardData;

    /**
     * A status other than 0, 1 or 2 leaves every view as it was and only replaces mCardData.
     */
    public void bind(CooperationModelCardData cardData) {
        mCardData = cardData;
        // status: 0 loading, 2 load error, 1 loaded
        if (cardData.mStatus == 0) {
            mIvAdd.setVisibility(View.VISIBLE);
            mTvLoading.setVisibility(View.VISIBLE);
            mLlScheduleDataContainer.setVisibility(View.VISIBLE);
            mLlLoadError.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            mRlTopViewpagerInd.setVisibility(View.INVISIBLE);
            mRlBottomSchdule.setVisibility(View.INVISIBLE);
        } else if (cardData.mStatus == 2) {
            mIvAdd.setVisibility(View.VISIBLE);
            mTvLoading.setVisibility(View.GONE);
            mLlScheduleDataContainer.setVisibility(View.VISIBLE);
            mLlLoadError.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.GONE);
            mRlTopViewpagerInd.setVisibility(View.INVISIBLE);
            mRlBottomSchdule.setVisibility(View.INVISIBLE);
        } else if (cardData.mStatus == 1) {
            mIvAdd.setVisibility(View.VISIBLE);
            mTvLoading.setVisibility(View.GONE);
            mLlScheduleDataContainer.setVisibility(View.VISIBLE);
            mLlLoadError.setVisibility(View.GONE);
            mViewPager.setVisibility(View.VISIBLE);
            mRlTopViewpagerInd.setVisibility(View.VISIBLE);
            mRlBottomSchdule.setVisibility(View.VISIBLE);
            // The header and the unconfirmed count start out for page 0. The per-bind listener
            // updates them whenever another page is selected.
            refreshCurrentDayView(0, cardData);
            refreshAllDayNumView(0, cardData);
            // The arrows start in their page 0 state, where there is no previous day. The next
            // arrow shows only when there is more than one day.
            mIvPreviousDay.setVisibility(View.GONE);
            mIvNextDay.setVisibility(cardData.mDataList.size() > 1 ? View.VISIBLE : View.GONE);
            if (cardData.mDataList != null) {
                // A new adapter is built each time, so the pages are rebuilt from this bind's
                // list.
                mViewPagerAdapter = new ViewPagerAdapter(cardData.mDataList, mContext);
                mViewPager.setAdapter(mViewPagerAdapter);
                // The listener added on each bind with status 1 replaces the one from the
                // previous bind.
                if (mPageChangeListener != null) {
                    mViewPager.removeOnPageChangeListener(mPageChangeListener);
                }
                mPageChangeListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // For a one-day list, position 0 takes this branch and the next arrow
                        // is hidden because there is no next page.
                        if (position == 0) {
                            mIvPreviousDay.setVisibility(View.GONE);
                            mIvNextDay.setVisibility(cardData.mDataList.size() > 1 ? View.VISIBLE : View.GONE);
                        } else if (position == cardData.mDataList.size() - 1) {
                            mIvPreviousDay.setVisibility(View.VISIBLE);
                            mIvNextDay.setVisibility(View.GONE);
                        } else {
                            mIvPreviousDay.setVisibility(View.VISIBLE);
                            mIvNextDay.setVisibility(View.VISIBLE);
                        }
                        refreshCurrentDayView(position, cardData);
                        refreshAllDayNumView(position, cardData);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                };
                mViewPager.addOnPageChangeListener(mPageChangeListener);
            }
            // These subscriptions replace the ones from the previous loaded bind; each click
            // handler calls setCurrentItem with the pager's current item, so they are capped at
            // both ends.
            if (mPreviousDaySubscription != null) {
                mPreviousDaySubscription.unsubscribe();
            }
            if (mNextDaySubscription != null) {
                mNextDaySubscription.unsubscribe();
            }
            mPreviousDaySubscription = RxViewUtil.clicks(mIvPreviousDay)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // It steps back one page and stops at page 0. For example, from page 0
                            // the result stays at 0.
                            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1 < 0 ? 0 : mViewPager.getCurrentItem() - 1);
                        }
                    });
            mNextDaySubscription = RxViewUtil.clicks(mIvNextDay).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // It steps forward one page and stops at the last index. For example, with 3
                    // days and current page 2, the result stays at 2.
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1 >= cardData.mDataList.size() ?
                            cardData.mDataList.size() - 1 : mViewPager.getCurrentItem() + 1);
                }
            });
            // This returns to the page selected before the rebind instead of resetting to the
            // first day.
            mViewPager.setCurrentItem(mSelectPos);
        }
    }

    /**
     * The result depends only on mUnReadCount. A null count or zero invitations hides the text. A
     * count of 3 shows the x_unconfirmed string formatted with 3.
     */
    private void refreshAllDayNumView(final int position, final CooperationModelCardData cardData) {
        if (cardData.mUnReadCount == null || cardData.mUnReadCount.invitedCalendars == 0) {
            mTvAllDaySchedule.setVisibility(View.GONE);
        } else {
            String desc = ResUtil.getStringRes(R.string.x_unconfirmed, cardData.mUnReadCount.invitedCalendars);
            mTvAllDaySchedule.setText(desc);
            mTvAllDaySchedule.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The day's date is parsed as "yyyy-MM-dd HH:mm" and written as a month-and-day text followed
     * by the weekday name, which is taken from the Calendar's DAY_OF_WEEK.
     */
    private void refreshCurrentDayView(final int position, final CooperationModelCardData<ScheduleDateList> cardData) {
        // A position past the end of the list leaves the header text unchanged.
        if (position <= cardData.mDataList.size() - 1) {
            Date curDayDate = DateUtil.getDate(cardData.mDataList.get(position).date, "yyyy-MM-dd HH:mm");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(curDayDate);
            String day = DateUtil.getStr(curDayDate, "MM月dd日");
            String dayWeek = DateUtil.getWeekStr(mContext, calendar.get(Calendar.DAY_OF_WEEK));
            mTvCurrentDay.setText(day + " " + dayWeek);
        }
    }

    /**
     * This is a non-static inner class. It keeps the same list reference it was given, and each
     * page is a separate view built on demand.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        private final ArrayList<ScheduleDateList> mDataList;
        private final Context mContext;

        public ViewPagerAdapter(ArrayList<ScheduleDateList> dataList, Context context) {
            mDataList = dataList;
            mContext = context;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages.
            return mDataList == null ? 0 : mDataList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page object is the inflated view itself, so the pager can match pages by
            // identity.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_schedule_empty_recyclerview, container, false);
            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            LinearLayout llEmpty = view.findViewById(R.id.ll_empty);
            // A day whose schedules are null or empty shows only the placeholder. Otherwise the
            // day gets its own list adapter.
            if (mDataList.get(position).schedules == null || mDataList.get(position).schedules.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                CardScheduleDataAdapter mAdapter = new CardScheduleDataAdapter(mDataList.get(position).schedules);
                recyclerView.setAdapter(mAdapter);
            }
            // The placeholder opens the create screen with this page's yyyy-MM-dd date. The click
            // is wired even while the placeholder is hidden.
            RxViewUtil.clicks(llEmpty).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    Bundler.scheduleCreateOrEditActivity(0, NewCooperationFragmentV5.class, null)
                            .defaultDate(mDataList.get(position).date.substring(0, 10))
                            .start(mContext);
                }
            });
            // The view must be added to the container before it is returned, because
            // isViewFromObject matches it by identity.
            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // This removes the same view that instantiateItem added for this page.
            container.removeView((View) object);
        }
    }
}
