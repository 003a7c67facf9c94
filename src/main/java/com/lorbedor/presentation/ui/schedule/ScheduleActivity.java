/*
 * Schedule module screen that stacks two fragments in one FrameLayout, a date list and a calendar,
 * and switches between them with a toolbar toggle. Launch arguments are copied into the @Arg
 * fields in initInjector and passed into both fragments when initFragments first creates them.
 * mViewType records which fragment is shown: it is saved and restored across recreation, switched
 * by changeViewTypeShow, and read by onPrepareOptionsMenu to set the toggle icon, the "today" item
 * and the month title. The activity registers on the event bus during injection and unregisters in
 * onDestroy.
 */
package com.lorbedor.presentation.ui.schedule;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseModuleActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedulePagePresenter;
import com.lorbedor.presentation.ui.schedule.view.ISchedulePageView;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.utils.DateUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action0;

/**
 * 日程主页面
 */
@SuppressWarnings("all")
@RequireBundler
public class ScheduleActivity extends BaseModuleActivity implements ISchedulePageView {

    public static final String TAG = ScheduleActivity.class.getSimpleName();

    /**
     * Bundle key under which mViewType is written in onSaveInstanceState and read back in onCreate
     * and onRestoreInstanceState.
     */
    private final String RESTORE_TAG = "viewType";

    @Inject
    ISchedulePagePresenter mSchedulePagePresenter;

    /**
     * Values 0 and 1 select the two menu layouts in onCreateOptionsMenu. gotoColleaguesSchedule
     * starts this screen with 1, which also hides the FAB menu. The value is passed to the
     * presenter and to both fragments.
     */
    @Arg
    @Required(false)
    int roleType = 0;

    /**
     * Not read here except to be forwarded unchanged to both fragments.
     */
    @Arg
    @Required(false)
    int listType = 0;

    /**
     * Forwarded to both fragments as contactList; gotoColleaguesSchedule fills it when it opens
     * another instance of this screen.
     */
    @Arg
    @Required(false)
    ArrayList<Contact> colleagueList;

    /**
     * Forwarded to the list fragment and to the create-schedule screen as its members; it may be
     * null when the caller did not pass it.
     */
    @Arg
    @Required(false)
    ArrayList<Contact> memberList;

    /**
     * Together with id, this is only forwarded to both fragments.
     */
    @Arg
    @Required(false)
    Class clazz;

    @Arg
    @Required(false)
    String id;

    @BindView(R.id.fl_schedule_layout)
    FrameLayout mFlScheduleLayout;

    /**
     * Toggle item captured in onCreateOptionsMenu; it stays null until the menu exists, which is
     * why onPrepareOptionsMenu checks it.
     */
    private MenuItem mViewTypeMenu;
    /**
     * Both fragment references are set in initFragments and are null before onLoadContent, so
     * every use outside that path checks them for null.
     */
    private ScheduleCalendarFragment mScheduleCalendarFragment;
    private ScheduleDateListFragment mScheduleListFragment;

    /**
     * Starts as the list view and is overwritten from saved state when the activity is recreated.
     */
    private int mViewType = ViewType.LIST;

    /**
     * The only two values changeViewTypeShow acts on; any other int reaches its default branch and
     * leaves the state untouched.
     */
    @IntDef({
            ViewType.LIST,
            ViewType.CALENDAR
    })
    @interface ViewType {
        int LIST = 0;
        int CALENDAR = 1;
    }

    @Override
    protected void initInjector() {
        // Fills mSchedulePagePresenter; the launch arguments are copied in only on the next line,
        // so roleType still holds its initializer here.
        DaggerScheduleComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(ScheduleActivity.this);
        // Copies intent extras onto the @Arg fields; judging by
        // ScheduleActivityBundler.Parser.into, a field whose key is absent keeps its initial value
        // (0 or null).
        Bundler.inject(this);
        // Needed for onScheduleCreated to receive ScheduleCreateEvent; it is paired with the
        // unregister in onDestroy.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // The presenter receives the injected role type before it is handed back to the base
        // class.
        mSchedulePagePresenter.init(roleType);
        return mSchedulePagePresenter;
    }

    @Override
    protected void onLoadContent() {
        // In the colleague view (roleType 1) the FAB menu is hidden.
        if (roleType == 1) {
            mFabMenu.setVisibility(View.GONE);
        }
        // Fragments are set up before the unread count is requested.
        initFragments();
        mSchedulePagePresenter.loadUnreadCount();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the saved view type is restored here; initFragments, or the fragment manager on
        // recreation, decides which fragment is actually shown.
        if (savedInstanceState != null) {
            mViewType = savedInstanceState.getInt(RESTORE_TAG);
        }
    }

    @Override
    protected void onGuideCreate() {
        // The guide's create button and the FAB both lead to the same create flow.
        gotoCreateSchedule();
    }

    @Override
    protected void initGuideViews() {
        mTvContentGuideTitle.setText(R.string.cooperation_schedule_guide_title);
        mTvContentGuideSubtitle.setText(R.string.cooperation_schedule_guide_subtitle);
        mBtnContentGuideCreate.setText(R.string.create_schedule);
    }

    @Override
    protected void initContentView() {
        // The title starts at the current month. Later onPrepareOptionsMenu replaces it with the
        // month the visible fragment is showing.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        updateTitle(calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR));
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_schedule;
    }

    @DrawableRes
    @Override
    public int getHeaderImage() {
        return R.drawable.cooperation_card_calendar;
    }

    @ColorInt
    @Override
    public int getMajorColor() {
        return res().getColor(R.color.cooperation_schedule);
    }

    @ColorInt
    @Override
    public int getMajorPressedColor() {
        return res().getColor(R.color.cooperation_schedule_pressed);
    }

    @Override
    public boolean hasTabLayout() {
        return false;
    }

    @Override
    public void initFAB() {
        useMenuAsFAB(new Action0() {
            @Override
            public void call() {
                gotoCreateSchedule();
            }
        });
    }

    @Override
    public String getSPKey() {
        return "onboard_schedule_created";
    }

    @Override
    public String getModuleName() {
        return res().getString(R.string.schedule);
    }

    @Override
    public int getCardType() {
        return 1;
    }

    @Override
    public boolean needDrawer() {
        return false;
    }

    @SuppressLint("AlwaysShowAction")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_schedule, menu);
        // Role 0 shows the colleague item only when the presenter reports companies, and hides the
        // subscribe-URL item when OemTypeEnumBiz.isWndOrHafu is true. Role 1 hides the
        // unconfirmed, subscribe-URL, colleague and category items. Any other role keeps the
        // visibility defined in the menu resource.
        switch (roleType) {
            case 0:
                if (mSchedulePagePresenter.hasCompanies()) {
                    menu.findItem(R.id.menu_schedule_colleague).setVisible(true);
                }else{
                    menu.findItem(R.id.menu_schedule_colleague).setVisible(false);
                }
                menu.findItem(R.id.get_schedule_subscribe_url).setVisible(OemTypeEnumBiz.isWndOrHafu() ? false : true);
                break;
            case 1:
                menu.findItem(R.id.menu_schedule_unconfirm).setVisible(false);
                menu.findItem(R.id.get_schedule_subscribe_url).setVisible(false);
                menu.findItem(R.id.menu_schedule_colleague).setVisible(false);
                menu.findItem(R.id.menu_schedule_category).setVisible(false);
                break;
            default:
                break;
        }
        // Kept so onPrepareOptionsMenu can swap the toggle icon each time invalidateOptionsMenu
        // runs.
        mViewTypeMenu = menu.findItem(R.id.menu_schedule_view_change);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The base class prepares its items first; its result is returned unchanged after the
        // schedule items are adjusted.
        final boolean result = super.onPrepareOptionsMenu(menu);
        if (mViewTypeMenu != null) {
            // The icon shows the view the toggle will switch to: the list icon while the calendar
            // is shown, and the calendar icon otherwise.
            if (mViewType == ViewType.CALENDAR) {
                mViewTypeMenu.setIcon(R.drawable.btn_calendar_list_white);
                if (mScheduleCalendarFragment != null) {
                    final Calendar calSelected = mScheduleCalendarFragment.getCalSelected();
                    if (calSelected != null) {
                        Calendar calToday = CalendarDay.today().getCalendar();
                        // The "today" item is hidden once the selected day equals today's
                        // calendar, and is shown otherwise.
                        menu.findItem(R.id.menu_schedule_today).setVisible(!calSelected.equals(calToday));
                    }
                    // The title follows the month and year the calendar is displaying, not the
                    // current date.
                    updateTitle(mScheduleCalendarFragment.getCurMonth(), mScheduleCalendarFragment.getCurYear());
                }
            } else {
                mViewTypeMenu.setIcon(R.drawable.btn_calendar_calendar_white);
                if (mScheduleListFragment != null) {
                    // In list mode "today" is offered only while the list's today entry is off
                    // screen.
                    menu.findItem(R.id.menu_schedule_today).setVisible(!mScheduleListFragment.getTodayItemVisible());
                    updateTitle(mScheduleListFragment.getCurMonth(), mScheduleListFragment.getCurYear());
                }
            }
        }
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items not matched below fall through to the base class, whose result is returned.
        boolean handle = false;
        switch (item.getItemId()) {
            case R.id.menu_schedule_today:
                // "Today" acts on whichever fragment is currently showing, and nothing happens if
                // that fragment does not exist yet.
                if (mViewType == ViewType.CALENDAR) {
                    if (mScheduleCalendarFragment != null) {
                        mScheduleCalendarFragment.jumpToToday();
                    }
                } else {
                    if (mScheduleListFragment != null) {
                        mScheduleListFragment.scrollToToday();
                    }
                }
                handle = true;
                break;
            case R.id.menu_schedule_view_change:
                changeSchedule();
                handle = true;
                break;
            case R.id.menu_schedule_category:
                // Category selection opens preloaded with the presenter's current selection.
                Bundler.scheduleCategorySelectActivity()
                        .selectCategories(mSchedulePagePresenter.getSelectedCategories())
                        .start(this);
                handle = true;
                break;
            case R.id.menu_schedule_unconfirm:
                Bundler.scheduleUnconfirmedActivity()
                        .clazz(ScheduleActivity.class)
                        .start(ScheduleActivity.this);
                handle = true;
                break;
            case R.id.get_schedule_subscribe_url:
                // The result comes back through getSubscribeUrlSuccess.
                mSchedulePagePresenter.getScheduleSubscribeUrl();
                handle = true;
                break;
            case R.id.menu_schedule_colleague:
                gotoContactSelectPage();
                handle = true;
                break;
            default:
                handle = super.onOptionsItemSelected(item);
                break;
        }
        return handle;
    }

    @Override
    public void getSubscribeUrlSuccess(String url) {
        // The URL is passed to AppUtil.copy before the dialog is shown; the positive button opens
        // the tutorial page in a web view.
        AppUtil.copy(url);
        new DialogBuilder(this)
                .title(R.string.get_subscribe_url_title)
                .negativeText(R.string.i_know)
                .positiveText(R.string.view_utorial)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        Bundler.webViewActivity(NetConstant.SUBSCRIBE_SCHEDULE_URL,
                                ScheduleActivity.class,
                                "")
                                .start(ScheduleActivity.this);
                    }
                })
                .show();
    }

    private void changeSchedule() {
        // Any value other than LIST counts as the calendar, so the toggle always flips between the
        // two views.
        if (mViewType == ViewType.LIST) {
            changeViewTypeShow(ViewType.CALENDAR);
        } else {
            changeViewTypeShow(ViewType.LIST);
        }
    }

    @Override
    public void gotoColleaguesSchedule(ArrayList<Contact> contactList) {
        // Opens a new instance of this screen in colleague mode (roleType 1) with the chosen
        // contacts; listType and memberList keep their defaults there.
        Bundler.scheduleActivity().roleType(1).colleagueList(contactList).start(this);
    }

    @Override
    public void gotoContactSelectPage() {
        Bundler.addressBookSelectActivity(4,
                ScheduleActivity.class,
                ""
        ).start(this);
    }

    @Override
    public void updateSubTitle(String subTitle) {
        setSubTitle(subTitle);
    }

    private void gotoCreateSchedule() {
        // While the calendar is visible, the new schedule is prefilled with the selected day in
        // the pattern yyyy-MM-dd; otherwise no default date is sent.
        if (mScheduleCalendarFragment != null && mScheduleCalendarFragment.isVisible()) {
            String defaultDate = DateUtil.getStr(mScheduleCalendarFragment.getCalSelected().getTime(), "yyyy-MM-dd");
            Bundler.scheduleCreateOrEditActivity(0, ScheduleActivity.class,
                    null)
                    .defaultDate(defaultDate)
                    .members(memberList)
                    .start(ScheduleActivity.this);
        } else {
            Bundler.scheduleCreateOrEditActivity(0, ScheduleActivity.class,
                    null)
                    .members(memberList)
                    .start(this);
        }
    }


    @Override
    public void updateTitle(int month, int year) {
        // month is a 0-based index into schedule_month, matching Calendar.MONTH, so 0 picks the
        // first entry; a negative month leaves the title and subtitle unchanged.
        if (month > -1) {
            setTitle(getResources().getStringArray(R.array.schedule_month)[month]);
            // The year appears only when it is positive and differs from the current year: a month
            // of the current year clears the subtitle, while one from another year shows that
            // year.
            if (year > 0 && year != DateUtil.getYear(new Date())) {
                mToolbar.setSubtitle(String.valueOf(year));
            } else {
                mToolbar.setSubtitle(null);
            }
        }
    }

    private void initFragments() {
        // After recreation the fragment manager has already restored both fragments, along with
        // their shown or hidden state, so they are reused instead of added again.
        mScheduleListFragment = (ScheduleDateListFragment) getSupportFragmentManager()
                .findFragmentByTag(ScheduleListFragment.class.getSimpleName());
        mScheduleCalendarFragment = (ScheduleCalendarFragment) getSupportFragmentManager()
                .findFragmentByTag(ScheduleCalendarFragment.class.getSimpleName());
        // Reuse happens only when both fragments are found; otherwise a new pair is created and
        // added.
        if (mScheduleListFragment != null && mScheduleCalendarFragment != null) {
            return;
        }
        mScheduleListFragment = Bundler.scheduleDateListFragment(ScheduleActivity.class,
                null,
                listType)
                .roleType(roleType)
                .clazz(clazz)
                .id(id)
                .contactList(colleagueList)
                .members(memberList)
                .create();
        mScheduleCalendarFragment = Bundler.scheduleCalendarFragment()
                .clazz(clazz)
                .id(id)
                .listType(listType)
                .mType(roleType)
                .contactList(colleagueList)
                .create();

        // Both fragments share one container, and the calendar starts hidden, so the list shows by
        // default. commitAllowingStateLoss lets the transaction run even after state has been
        // saved.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_schedule_layout,
                        mScheduleCalendarFragment,
                        ScheduleCalendarFragment.class.getSimpleName())
                .add(R.id.fl_schedule_layout,
                        mScheduleListFragment,
                        ScheduleListFragment.class.getSimpleName())
                .hide(mScheduleCalendarFragment)
                .commitAllowingStateLoss();
        // On this fresh path a restored calendar mode is applied on top of the default list; the
        // recreation path returned earlier and keeps the restored visibility.
        if (mViewType == ViewType.CALENDAR) {
            changeViewTypeShow(ViewType.CALENDAR);
        }
    }

    private void changeViewTypeShow(@ViewType int viewType) {
        switch (viewType) {
            case ViewType.LIST:
                // Each switch shows one fragment and hides the other, using the mask animations.
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.dd_mask_in, R.anim.dd_mask_out)
                        .show(mScheduleListFragment)
                        .hide(mScheduleCalendarFragment)
                        .commit();
                break;
            case ViewType.CALENDAR:
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.dd_mask_in, R.anim.dd_mask_out)
                        .show(mScheduleCalendarFragment)
                        .hide(mScheduleListFragment)
                        .commit();

                break;
            default:
                // Returns before mViewType or the menu is touched.
                return;
        }
        mViewType = viewType;
        // Triggers onPrepareOptionsMenu, which refreshes the icon, the "today" item and the title
        // for the new view.
        invalidateOptionsMenu();
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in initInjector and runs before the base teardown.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onScheduleCreated(ScheduleCreateEvent scheduleCreateEvent) {
        // Once any schedule is created, the onboarding guide is closed.
        exitGuide();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mViewType = savedInstanceState.getInt(RESTORE_TAG);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written before the base class saves, so the bundle it passes on carries the view type.
        outState.putInt(RESTORE_TAG, mViewType);
        super.onSaveInstanceState(outState);
    }
}
