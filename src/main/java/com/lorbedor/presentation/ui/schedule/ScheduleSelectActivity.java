/*
 * Hosts schedule selection: a date list fragment and a search result fragment share one frame, and
 * opening or closing the toolbar search swaps which one shows. The optional launch arguments
 * clazz, id and memberList are injected in initInjector and handed to both fragments in
 * initFragments. Search text from the search callbacks goes into mSearchSubject, is debounced and
 * reposted on MDEventBus as ScheduleSeachChangeEvent. Bus events coming back relabel the
 * load-earlier text and retint the check menu item, and mIsShowCheck with invalidateOptionsMenu
 * hides the check and search items while search is open.
 */
package com.lorbedor.presentation.ui.schedule;

import android.graphics.Color;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.ISearchCallback;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.event.ChangeCheckBtnStatusEvent;
import com.lorbedor.presentation.ui.schedule.event.ClearScheduleSearchEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleChooseEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSeachChangeEvent;
import com.lorbedor.presentation.ui.schedule.view.IScheduleSelectView;
import com.lorbedor.presentation.ui.task.event.EventScheduleText;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

@RequireBundler
public class ScheduleSelectActivity extends BaseActivityV2 implements IScheduleSelectView, ISearchCallback {

    /**
     * Optional launch arguments filled by Bundler.inject in initInjector; each stays null when the
     * caller did not set it and is forwarded as is to both fragments.
     */
    @Arg
    @Required(false)
    Class clazz;
    @Arg
    @Required(false)
    String id;
    @Arg
    @Required(false)
    ArrayList<Contact> memberList;

    @BindView(R.id.tv_schedule_create)
    TextView mTvScheduleCreate;
    @BindView(R.id.ll_schedule_select_title)
    LinearLayout mLlScheduleSelectTitle;
    @BindView(R.id.ll_schedule_select_container)
    LinearLayout mLlScheduleSelectContainer;
    @BindView(R.id.tv_load_front_schedule)
    TextView mTvLoadFrontSchedule;
    @BindView(R.id.fl_schedule_layout)
    FrameLayout mFlScheduleLayout;

    /**
     * Both fragments are created in initFragments; the load-earlier click and changeUIStatus use
     * them, so they must exist before either fires.
     */
    private ScheduleDateSelectListFragment mScheduleListFragment;
    /**
     * Receives every search change, submit and clear (as null); initData subscribes with a 100 ms
     * debounce so only the last value of a burst is posted.
     */
    private Subject<String, String> mSearchSubject = PublishSubject.create();
    private SearchScheduleDataListFragment mSearchScheduleDataListFragment;
    private MenuItem mCheckMenuItem;
    /**
     * Last state from ChangeCheckBtnStatusEvent, kept so onCreateOptionsMenu can tint a newly
     * inflated check item to match.
     */
    private boolean mIsCheckEnabled = false;
    /**
     * False while search is open; onPrepareOptionsMenu hides both the check and the search item
     * when it is false.
     */
    private boolean mIsShowCheck = true;

    @interface ViewType {
        int LIST = 0;
        int CALENDAR = 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule_select;
    }

    @Override
    protected void initInjector() {
        DaggerScheduleComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Copies the launch extras into clazz, id and memberList, which initFragments reads, so
        // this has to happen before the fragments are built.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        // The title starts at the current month; because the year passed is the current one,
        // updateTitle clears the subtitle.
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        updateTitle(cal.get(Calendar.MONTH), cal.get(Calendar.YEAR));
        RxViewUtil.clicks(mTvScheduleCreate).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.scheduleCreateOrEditActivity(0, ScheduleSelectActivity.class, null).start(ScheduleSelectActivity.this);
            }
        });

        RxViewUtil.clicks(mTvLoadFrontSchedule).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mScheduleListFragment.loadBeforeSchedule();
            }
        });
        // Registers this activity for the search callbacks below; onDestroy removes it again.
        addSearchCallback(this);
    }

    @Override
    protected void initData() {
        initFragments();
        // Example: typing a, ab, abc within 100 ms yields one ScheduleSeachChangeEvent carrying
        // abc, delivered on the main thread.
        mSearchSubject.debounce(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        MDEventBus.getBus().post(new ScheduleSeachChangeEvent(s));
                    }
                });
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While search is open the navigation icon closes search instead of leaving: it
                // hides the search view, clears the search mode flag, drops the keyboard and
                // brings the date list back.
                if (isSearched()) {
                    hideSearch();
                    mIsSearchMode = false;
                    hideSoftKeyboard();
                    changeUIStatus(false);
                } else {
                    onBackPressed();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_associated_controls, menu);
        // Items are taken by position, index 0 as search and index 1 as the check item, so the
        // order in menu_associated_controls must match.
        mCheckMenuItem = menu.getItem(1);
        // Each inflation gives a fresh item, so the tint from the last ChangeCheckBtnStatusEvent
        // is applied again here.
        setCheckMenuItemStatus(mIsCheckEnabled);
        RxViewUtil.menuClick(menu.getItem(0)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showSearch();
            }
        });
        RxViewUtil.menuClick(mCheckMenuItem).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The check action only posts ScheduleChooseEvent; the selection itself is left to
                // subscribers of that event.
                MDEventBus.getBus().post(new ScheduleChooseEvent());
            }
        });

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs after each invalidateOptionsMenu call, which is how changes to mIsShowCheck reach
        // the menu.
        menu.findItem(R.id.action_check).setVisible(mIsShowCheck);
        menu.findItem(R.id.action_search).setVisible(mIsShowCheck);
        return super.onPrepareOptionsMenu(menu);
    }

    private void initFragments() {
        mScheduleListFragment = Bundler.scheduleDateSelectListFragment(ScheduleSelectActivity.class, null, 2).clazz(clazz).id(id)
                .members(memberList).create();
        mSearchScheduleDataListFragment = Bundler.searchScheduleDataListFragment(clazz, id, memberList).create();
        // Both fragments go into fl_schedule_layout in one transaction with the search fragment
        // hidden, so the date list shows first; later switches only show and hide, never add
        // again.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_schedule_layout, mSearchScheduleDataListFragment, ScheduleCalendarFragment.class.getSimpleName())
                .add(R.id.fl_schedule_layout, mScheduleListFragment, ScheduleDateListFragment.class.getSimpleName())
                .hide(mSearchScheduleDataListFragment)
                .commit();
    }

    @Override
    public void updateTitle(int month, int year) {
        // A negative month leaves title and subtitle untouched. Month is zero based as from
        // Calendar.MONTH, so 0 picks the first schedule_month entry; a year of 0 or the current
        // year clears the subtitle, any other positive year is shown.
        if (month > -1) {
            setTitle(getResources().getStringArray(R.array.schedule_month)[month]);
            if (year > 0 && year != DateUtil.getYear(new Date())) {
                mToolbar.setSubtitle(String.valueOf(year));
            } else {
                mToolbar.setSubtitle(null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initInjector so the bus stops delivering to this activity.
        MDEventBus.getBus().unregister(this);
        removeSearchCallback(this);
    }

    @Subscribe
    public void onEventChangeText(EventScheduleText event) {
        Date date = event.mDate;
        boolean isShowYear = event.isShowYear;
        // A null date leaves the label as it was.
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            if (isShowYear) {
                // Calendar.MONTH is zero based, hence the +1: a date whose Calendar.MONTH is 2 is
                // shown as month 3.
                mTvLoadFrontSchedule.setText(String.format(getResources().getString(R.string.schedule_list_load_before_with_year),
                        calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1), calendar.get(Calendar.DAY_OF_MONTH)));
            } else {
                mTvLoadFrontSchedule.setText(String.format(getResources().getString(R.string.schedule_list_load_before_no_year),
                        calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
            }
        }
    }

    @Override
    public void onShowSearch() {
        changeUIStatus(true);
        mIsShowCheck = false;
        invalidateOptionsMenu();
    }

    @Override
    public void onSearchTextChanged(String text) {
        // Change and submit feed the same subject, so a submit within 100 ms of the last change
        // collapses into a single event.
        mSearchSubject.onNext(text);
    }

    @Override
    public void onSearchTextSubmit(String text) {
        mSearchSubject.onNext(text);
    }

    @Override
    public void onSearchTextDebounceSubmit(String text) {
        // Do nothing
    }

    @Override
    public void onSearchClear() {
        // Clearing sends null, which reaches the bus as a ScheduleSeachChangeEvent carrying null.
        mSearchSubject.onNext(null);
    }

    @Override
    public void onSearchClose() {
        changeUIStatus(false);
        mIsShowCheck = true;
        invalidateOptionsMenu();
    }

    private void changeUIStatus(boolean isShowSearch) {
        if (isShowSearch) {
            // ClearScheduleSearchEvent is posted each time search opens, before the search
            // fragment is shown.
            MDEventBus.getBus().post(new ClearScheduleSearchEvent());
            // The month title row is hidden during search and shown again when search closes.
            mLlScheduleSelectTitle.setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.dd_mask_in, R.anim.dd_mask_out)
                    .show(mSearchScheduleDataListFragment)
                    .hide(mScheduleListFragment)
                    .commit();

        } else {
            mLlScheduleSelectTitle.setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.dd_mask_in, R.anim.dd_mask_out)
                    .show(mScheduleListFragment)
                    .hide(mSearchScheduleDataListFragment)
                    .commit();
        }
        mIsShowCheck = !isShowSearch;
        invalidateOptionsMenu();
    }

    @Subscribe
    public void eventCheckStatusChange(ChangeCheckBtnStatusEvent event) {
        mIsCheckEnabled = event.showCheck;
        setCheckMenuItemStatus(event.showCheck);
    }

    /**
     * Tints the check icon with one of two fixed colors picked by showCheck; it needs
     * mCheckMenuItem, which is set only in onCreateOptionsMenu.
     */
    private void setCheckMenuItemStatus(boolean showCheck) {
        mCheckMenuItem.setIcon(ImageUtil.changeDrawableColor(mCheckMenuItem.getIcon()
                , showCheck ? Color.parseColor("#757575") : Color.parseColor("#bdbdbd")));
    }
}
