/*
 * Screen for creating (type 0) or editing (type 1) a schedule entry, with a presenter owning the
 * schedule data and the server calls. Once injection has filled the Bundler arguments, initData
 * passes them to the presenter. The presenter hands back a SchedulePageData through updatePageData
 * and then calls updatePageShow, which fills every view and attaches the listeners. From then on,
 * listeners write user edits straight into that one SchedulePageData object, and pickers and
 * dialogs recompute dependent fields such as the end time and the weekday bitmask before redrawing
 * their row. Address and time zone results arrive as event bus posts, and the finish menu item
 * passes the page data to the presenter to save.
 */
package com.lorbedor.presentation.ui.schedule;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.adapters.BaseRecyclerViewAdapter;
import com.lorbedor.app.adapters.ScheduleCreateHandleAdapter;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.app.models.ScheduleCreateHandle;
import com.lorbedor.app.utils.ContactUtil;
import com.lorbedor.app.utils.DialogUtil;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.app.utils.ScheduleUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.LocalTimeZone;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.model.PhoneContact;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.event.EventSelectTimeZone;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleEditEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleLocationSelectEvent;
import com.lorbedor.presentation.ui.schedule.model.SchedulePageData;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCreateOrEditPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleCreateOrEditView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.share.ShareDialog;
import com.lorbedor.presentation.util.share.ShareUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.DisplayUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

@RequireBundler
public class ScheduleCreateOrEditActivity extends BaseActivityV2 implements IScheduleCreateOrEditView, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public static final String TAG = ScheduleCreateOrEditActivity.class.getSimpleName();

    /**
     * Optional initial participants, passed unchanged to the presenter's init.
     */
    @Arg
    @Required(false)
    ArrayList<Contact> members;
    /**
     * 0 selects create and 1 selects edit in updateTitle, updateHandleShow and
     * onOptionsItemSelected; any other value leaves the title unset and is handled as a create
     * everywhere else.
     */
    @Arg
    int type;
    @Arg
    Class clazz;
    @Arg
    @Required(false)
    String defaultDate;//日历页面选取的日期
    @Arg
    @Required(false)
    String description;//添加新日程时，用于日程描述的初始化内容，主要用于从分享页传递进来的描述
    @Arg
    String id;//接受请求日程id 当前scheduleDetail 不为空时此id为空
    /**
     * When absent, initData replaces it with a freshly initialised ScheduleDetailVM, so the
     * presenter never receives null here.
     */
    @Arg
    @Required(false)
    ScheduleDetailVM mScheduleDetail;//后台所返回的日程详细信息，目前只用于获取追加字段以及编辑页面存表用

    @BindView(R.id.sw_schedule_private)
    SwitchButton mSwSchedulePrivate;
    @BindView(R.id.tv_schedule_detail_private_public)
    TextView mTvSchedulePrivatePublic;
    @BindView(R.id.tv_mobile_remind_info)
    TextView mTvMobileRemindInfo;
    @BindView(R.id.ll_schedule_detail_private)
    LinearLayout mLlScheduleDetailPrivate;
    @BindView(R.id.ll_schedule_remind_container)
    LinearLayout mLlScheduleRemindContainer;
    @BindView(R.id.sw_mobile_remind)
    SwitchButton mSwMobileRemind;
    @BindView(R.id.rl_mobile_remind)
    RelativeLayout mRlMobileRemind;
    @BindView(R.id.rl_timezone)
    RelativeLayout mRlTimezone;
    @BindView(R.id.tv_timezone)
    TextView mTvTimezone;

    /**
     * Zone chosen on the time zone screen; null means none chosen, which refreshTimeZoneView turns
     * into an empty zoneId. Switching all-day on clears it.
     */
    private LocalTimeZone mSelectTimeZone;

    private ScrollView svMain;

    private EditText etTitle;
    private TextView etAddress;
    private EditText etAbstract;

    private TextView tvStartDate;
    private TextView tvEndDate;
    private TextView tvStartTime;
    private TextView tvEndTime;

    private SwitchButton swAllday;

    private RelativeLayout rlRemind;
    private TextView tvRemind;

    private RelativeLayout rlRepeat;
    private TextView tvRepeat;
    private RelativeLayout innerRlRepeat;

    private RelativeLayout rlParticipantPeople;
    private TextView tvParticipantPeople;

    private SwitchButton swShare;

    private RelativeLayout rlAbstract;

    /**
     * The single mutable model every listener writes into; the presenter sets it through
     * updatePageData, and it must be non-null before updatePageShow or any listener runs, because
     * only onPrepareOptionsMenu checks it for null.
     */
    private SchedulePageData mSchedulePageData;

    private ImageView ivCategory;

    private RecyclerView mRvHandle;
    /**
     * Backing list of the tap-to-add button grid; updateHandleShow refills it in place, and a tap
     * removes the tapped entry.
     */
    private List<ScheduleCreateHandle> mScheduleCreateHandles = new ArrayList<>();

    private ScheduleCreateHandleAdapter mScheduleCreateHandleAdapter;

    /**
     * Slide-in used for a row revealed from the grid; built once in setView and reused for both
     * rows.
     */
    private TranslateAnimation rightToLeftAnimation;

    /**
     * Device contacts read after the contacts permission is granted, then narrowed in place to
     * those named with the remind contact string.
     */
    private List<PhoneContact> mContactList;

    @Inject
    IScheduleCreateOrEditPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule_create;
    }

    @Override
    protected void initInjector() {
        // Dagger supplies mPresenter, and Bundler.inject then copies the intent extras into the
        // @Arg fields; both must happen before initData reads those fields.
        DaggerScheduleComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // These views are not bound by ButterKnife; setListener and the update methods dereference
        // them, so this lookup must run before updatePageShow.
        svMain = (ScrollView) findViewById(R.id.sv_schedule_create);
        rlRemind = (RelativeLayout) findViewById(R.id.rl_schedule_create_remind);
        rlRepeat = (RelativeLayout) findViewById(R.id.rl_schedule_create_repeat);
        rlParticipantPeople = (RelativeLayout) findViewById(R.id.rl_schedule_create_participant_people);
        rlAbstract = (RelativeLayout) findViewById(R.id.rl_abstract);
        ivCategory = (ImageView) findViewById(R.id.iv_schedule_create_category);
        etTitle = (EditText) findViewById(R.id.et_schedule_create_title);
        etAddress = (TextView) findViewById(R.id.tv_schedule_create_address);
        etAbstract = (EditText) findViewById(R.id.et_schedule_create_abstract);
        tvStartDate = (TextView) findViewById(R.id.tv_schedule_create_start_date);
        tvStartTime = (TextView) findViewById(R.id.tv_schedule_create_start_time);
        tvEndDate = (TextView) findViewById(R.id.tv_schedule_create_end_date);
        tvEndTime = (TextView) findViewById(R.id.tv_schedule_create_end_time);
        tvRemind = (TextView) findViewById(R.id.tv_schedule_create_remind);
        tvRepeat = (TextView) findViewById(R.id.tv_schedule_create_repeat);
        tvParticipantPeople = (TextView) findViewById(R.id.tv_schedule_create_participant_people);
        swAllday = (SwitchButton) findViewById(R.id.sw_allday);
        swShare = (SwitchButton) findViewById(R.id.sw_share);
        mRvHandle = (RecyclerView) findViewById(R.id.rv_handle);
        innerRlRepeat = (RelativeLayout) findViewById(R.id.inner_rl_schedule_create_repeat);

        // Moves from one full screen width to the right back to x = 0 over 300 ms, so on a 1080 px
        // wide screen the row slides from 1080 to 0.
        rightToLeftAnimation = new TranslateAnimation(DisplayUtil.getScreenWidthPixel(this), 0, 0, 0);
        rightToLeftAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        rightToLeftAnimation.setDuration(300);

        // Keeps the page data and the presenter in step with the private switch on every toggle.
        mSwSchedulePrivate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mSchedulePageData.c_private = isChecked;
                mPresenter.updatePrivate(isChecked);
            }
        });

        updateTitle();
        // Switching mobile reminding on shows the info text, records voice_remind and starts the
        // contacts permission flow; switching it off only hides the text and clears the flag.
        mSwMobileRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mTvMobileRemindInfo.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mSchedulePageData.voice_remind = isChecked;
                if(isChecked){
                    requestContactsPermission();
                }
            }
        });
    }

    /**
     * On grant, reads all contacts and keeps those whose name equals the remind contact string. If
     * ContactUtil finds no reminder number among them, it saves a contact under that name with
     * NetConstant.SCHEDULE_REMIND_MOBILE_NUM. Either way the presenter then checks the user's
     * phone. On denial only a message is shown.
     */
    private void requestContactsPermission()
    {
        requestPermission(Manifest.permission.READ_CONTACTS).subscribe(new SimpleSubscriber<Permission>() {
            @Override
            public void onNext(Permission permission) {
                if(permission.granted){

                    mContactList = ContactUtil.getContacts(ScheduleCreateOrEditActivity.this);

                    // Observable.from over an in-memory list emits synchronously, so toList
                    // delivers exactly one filtered list, which may be empty.
                    Observable.from(mContactList)
                            .filter(new Func1<PhoneContact, Boolean>() {
                                @Override
                                public Boolean call(PhoneContact phoneContact) {
                                    return phoneContact.name.equals(res().getString(R.string.lorbedor_remind));
                                }
                            })
                            .toList()
                            .subscribe(new Subscriber<List<PhoneContact>>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(List<PhoneContact> phoneContacts) {

                                    // The filtered result replaces the contents of mContactList in
                                    // place, so afterwards the field holds only the matching
                                    // contacts.
                                    mContactList.clear();
                                    mContactList.addAll(phoneContacts);

                                    boolean mIsExit = ContactUtil.checkRemindPhoneIsExit(mContactList);
                                    if(mIsExit){
                                        mPresenter.checkUserPhone();
                                    } else {
                                        //存入通讯录
                                        ContactUtil.saveContact(ScheduleCreateOrEditActivity.this, res().getString(R.string.lorbedor_remind), NetConstant.SCHEDULE_REMIND_MOBILE_NUM);
                                        mPresenter.checkUserPhone();
                                    }
                                }
                            });

                } else {

                    showMsg(R.string.mobile_remind_permission);
                }
            }
        });
    }

    @Override
    public void showNoPhoneDialog() {

        // Information-only dialog with a single confirm button; nothing runs when it is dismissed.
        new DialogBuilder(this)
                .showPositiveButton(true)
                .showNegativeButton(false)
                .positiveText(R.string.i_know)
                .title(R.string.tips)
                .content(R.string.remind_not_bind_phone)
                .show();
    }

    @SuppressWarnings("ConstantConditions")
    public void updateTitle() {
        // Chooses the toolbar title from type; a value other than 0 or 1 leaves whatever title the
        // activity already has.
        switch (type) {
            case 0:
                setTitle(getString(R.string.create_schedule));
                break;
            case 1:
                setTitle(getString(R.string.schedule_edit));
                break;
        }
    }

    /**
     * Runs the presenter's init with every launch argument; the views get their values only when
     * the presenter calls back into updatePageData and updatePageShow. Registering on the bus here
     * is paired with unregister in onDestroy.
     */
    @Override
    public void initData() {
        mScheduleCreateHandleAdapter = new ScheduleCreateHandleAdapter(this, mScheduleCreateHandles);
        if (mScheduleDetail == null) {
            mScheduleDetail = new ScheduleDetailVM();
            mScheduleDetail.init();
        }

        mPresenter.init(mScheduleDetail, members, defaultDate, type, description, clazz, id);

        MDEventBus.getBus().register(this);
    }

    /**
     * Decides which optional rows, repeat and description, are shown inline and which are offered
     * as tap-to-add buttons. Example: creating with no description gives the list [repeat,
     * description], so both rows start hidden and the grid has two columns. In edit mode the
     * description row is always shown, and repeat is either shown, hidden, or offered as a button
     * depending on the presenter's child and recurrence checks.
     */
    private void updateHandleShow() {

        List<ScheduleCreateHandle> list = new ArrayList<>();

        // When an existing recurring schedule is edited, its repeat row is shown directly instead
        // of being offered as a button, unless the presenter's checks below hide it outright.
        if (type == 1 && mSchedulePageData.is_recur != 0) {
            rlRepeat.setVisibility(View.VISIBLE);
            //隐藏重复部分
            if(type == 1)
            {
                //子日程，或选择的是加入日程且是父日程时隐藏重复部分
                if(mPresenter.isChildCalendar() || (mPresenter.isRecur() && !mPresenter.isAllCalendar()))
                {
                    rlRepeat.setVisibility(View.GONE);
                }
            }
        } else {
            rlRepeat.setVisibility(View.GONE);
            list.add(ScheduleBiz.getScheduleHandleRepeat());
            //隐藏追加部分
            if(type == 1)
            {
                if(mPresenter.isChildCalendar() || (!mPresenter.isAllCalendar() && mPresenter.isSelectRecur()))
                {
                    // The repeat button is always at index 0 at this point because it is the first
                    // entry added.
                    list.remove(0);
                }
            }
        }


        // In edit mode, or when a description already exists, the description row is shown and no
        // description button is offered.
        if (type == 1 || !TextUtils.isEmpty(mSchedulePageData.c_des)) {
            rlAbstract.setVisibility(View.VISIBLE);
        } else {
            list.add(ScheduleBiz.getScheduleHandleAbstract());
            rlAbstract.setVisibility(View.GONE);
        }

        if (list.size() == 0) {
            mRvHandle.setVisibility(View.GONE);
        } else {
            // The column count equals the button count with a minimum of 2, so a single button
            // takes half the row rather than the full width.
            int columnCount = list.size();
            if (columnCount < 3) {
                columnCount = 2;
            }
            mRvHandle.setLayoutManager(new GridLayoutManager(this, columnCount));
            // The shared list is mutated rather than replaced because the adapter was constructed
            // on this same list instance in initData.
            mScheduleCreateHandles.clear();
            mScheduleCreateHandles.addAll(list);
            mRvHandle.setAdapter(mScheduleCreateHandleAdapter);
        }
    }

    /**
     * Called at the end of updatePageShow, once mSchedulePageData is set. Text watchers are added
     * rather than replaced, so each call stacks another watcher on each field.
     */
    public void setListener() {
        RxViewUtil.clicks(mRlTimezone).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the time zone picker seeded with the current choice; the result comes back
                // through onEventSelectTimeZone.
                Bundler.selectTimeZoneActivity(mSelectTimeZone).start(ScheduleCreateOrEditActivity.this);
            }
        });
        mScheduleCreateHandleAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tapped button is consumed: it is removed from the grid and, for index 1, the
                // repeat row is revealed, or for index 2, the description row, each with the
                // slide-in. Any other index is only removed.
                ScheduleCreateHandle handle = mScheduleCreateHandles.remove(position);
                mScheduleCreateHandleAdapter.notifyDataSetChanged();
                switch (handle.getIndex()) {
                    case 1:
                        rlRepeat.setVisibility(View.VISIBLE);
                        innerRlRepeat.startAnimation(rightToLeftAnimation);
                        break;
                    case 2:
                        rlAbstract.setVisibility(View.VISIBLE);
                        rlAbstract.startAnimation(rightToLeftAnimation);
                        break;
                    default:
                        break;
                }
            }
        });

        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change to the title also re-evaluates the finish menu item, which stays
                // disabled while the title is blank.
                mSchedulePageData.c_name = s.toString();
                invalidateOptionsMenu();
            }
        });
        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The address field is a TextView, so this fires only on programmatic setText from
                // updatePageShow or subscribeAddressChange.
                mSchedulePageData.c_address = s.toString();
            }
        });
        etAbstract.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mSchedulePageData.c_des = s.toString();
            }
        });

        // A tap on the address opens the address screen instead of editing; the click handler
        // below passes getClass() so the result can be matched back.
        etAddress.setOnClickListener(this);
        tvStartDate.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        rlRemind.setOnClickListener(this);
        rlRepeat.setOnClickListener(this);
        ivCategory.setOnClickListener(this);
        swAllday.setOnCheckedChangeListener(this);
        swShare.setOnCheckedChangeListener(this);
        rlParticipantPeople.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_schedule_create_category:
                mPresenter.launchCategoryPage();
                break;
            case R.id.tv_schedule_create_address:
                Bundler.scheduleSelectAddressActivity(getClass(), null).start(this);
                break;
            case R.id.tv_schedule_create_start_date:
                // Picking a start date or time also resets the end to exactly one hour after the
                // new start, discarding any earlier end. For example, a start at 09:00 gives an
                // end at 10:00, and a start at 23:30 gives 00:30 on the next day.
                DialogUtil.showDatePickerDialog(this, mSchedulePageData.c_stime, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        mSchedulePageData.c_stime.set(Calendar.YEAR, year);
                        mSchedulePageData.c_stime.set(Calendar.MONTH, monthOfYear);
                        mSchedulePageData.c_stime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // Cloning keeps start and end as separate Calendar objects; adding an hour
                        // to a shared instance would move the start as well.
                        mSchedulePageData.c_etime = (Calendar) mSchedulePageData.c_stime.clone();
                        mSchedulePageData.c_etime.add(Calendar.HOUR, 1);
                        updateScheduleTime();
                    }
                });
                break;
            case R.id.tv_schedule_create_start_time:
                DialogUtil.showTimePickerDialog(this, mSchedulePageData.c_stime, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        mSchedulePageData.c_stime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        mSchedulePageData.c_stime.set(Calendar.MINUTE, minute);
                        mSchedulePageData.c_etime = (Calendar) mSchedulePageData.c_stime.clone();
                        mSchedulePageData.c_etime.add(Calendar.HOUR, 1);
                        updateScheduleTime();
                    }
                });
                break;
            case R.id.tv_schedule_create_end_date:
                DialogUtil.showDatePickerDialog(this, mSchedulePageData.c_etime, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // End date and time changes leave the start untouched; updateScheduleTime
                        // puts the end back to the last valid value if it now falls before the
                        // start.
                        mSchedulePageData.c_etime.set(Calendar.YEAR, year);
                        mSchedulePageData.c_etime.set(Calendar.MONTH, monthOfYear);
                        mSchedulePageData.c_etime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updateScheduleTime();
                    }
                });
                break;
            case R.id.tv_schedule_create_end_time:
                DialogUtil.showTimePickerDialog(this, mSchedulePageData.c_etime, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        mSchedulePageData.c_etime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        mSchedulePageData.c_etime.set(Calendar.MINUTE, minute);
                        updateScheduleTime();
                    }
                });
                break;
            case R.id.rl_schedule_create_remind:
                ScheduleUtil.showScheduleRemindDialog(this, mSchedulePageData.c_remindType, mSchedulePageData.c_remindTime, new ScheduleUtil.OnScheduleRemindDialogCallback() {
                    @Override
                    public void onCall(MaterialDialog dialog, String remindType, String remindTime) {
                        // The dialog reports its choices as strings; parseInt throws
                        // NumberFormatException if a non-numeric value comes back.
                        mSchedulePageData.c_remindTime = Integer.parseInt(remindTime);
                        mSchedulePageData.c_remindType = Integer.parseInt(remindType);
                        updateRemind();
                    }
                });
                break;
            case R.id.rl_schedule_create_repeat:
                // Rebuilds a ScheduleUtil.Recur from the page data to seed the repeat dialog; an
                // interval of 0 or less is passed as 1.
                ScheduleUtil.Recur recur = new ScheduleUtil.Recur();
                recur.setFrequency(mSchedulePageData.repeatFrequency);
                if (mSchedulePageData.repeatInterval > 0) {
                    recur.setInterval(mSchedulePageData.repeatInterval);
                } else {
                    recur.setInterval(1);
                }
                recur.setRecur_count(mSchedulePageData.repeatTimes);
                if (mSchedulePageData.repeatEndDate != null) {
                    // The until date is stored as yyyy-MM-dd HH:mm but handed to the dialog as
                    // yyyy-MM-dd; a string that does not parse is passed on as it is.
                    Date date = DateUtil.getDate(mSchedulePageData.repeatEndDate, "yyyy-MM-dd HH:mm");
                    if (date != null) {
                        recur.setUntil_date(DateUtil.getChinaDateStr(date, "yyyy-MM-dd"));
                    } else {
                        recur.setUntil_date(mSchedulePageData.repeatEndDate);
                    }
                }
                // Turns the weekday bitmask into a comma-separated list of 1-based bit positions,
                // where bit 0 becomes 1, bit 1 becomes 2, and so on. For example, 37 (binary
                // 100101) gives "1,3,6" once the trailing comma is removed.
                int tempWeekDay = mSchedulePageData.repeatWeekDay;
                int i = 1;
                StringBuilder sbRepeat = new StringBuilder();
                while (tempWeekDay != 0) {
                    if ((tempWeekDay & 1) > 0) {
                        sbRepeat.append(i);
                        sbRepeat.append(",");
                    }
                    ++i;
                    tempWeekDay >>= 1;
                }
                if (sbRepeat.length() > 0) {
                    sbRepeat = sbRepeat.deleteCharAt(sbRepeat.length() - 1);
                }
                recur.setWeek_day(sbRepeat.toString());
                ScheduleUtil.showScheduleRepeatDialog(this, mSchedulePageData.is_recur, recur, mSchedulePageData.c_stime, new ScheduleUtil.OnScheduleRepeatDialogCallback() {
                    @Override
                    public void onCall(MaterialDialog dialog, int dialogIs_recur, ScheduleUtil.Recur dialogRecur) {
                        // Writes the dialog result back. Week days arrive pipe-separated and are
                        // folded into the bitmask, so "1|3|6" gives 1 + 4 + 32 = 37, the reverse
                        // of the encoding above.
                        mSchedulePageData.is_recur = dialogIs_recur;
                        if (dialogRecur != null) {
                            mSchedulePageData.repeatTimes = dialogRecur.getRecur_count();
                            mSchedulePageData.repeatFrequency = dialogRecur.getFrequency();
                            mSchedulePageData.repeatInterval = dialogRecur.getInterval();
                            mSchedulePageData.repeatEndDate = dialogRecur.getUntil_date();
                            if (!TextUtils.isEmpty(dialogRecur.getWeek_day())) {
                                String[] weeks = dialogRecur.getWeek_day().split("\\|");
                                int weekDay = 0;
                                for (String week : weeks) {
                                    weekDay |= (1 << (Integer.valueOf(week) - 1));
                                }
                                // A result that folds to 0 keeps the previous mask and day array
                                // instead of clearing them.
                                if (weekDay > 0) {
                                    mSchedulePageData.repeatWeekDay = weekDay;
                                }
                                if (weekDay > 0) {
                                    mSchedulePageData.repeatWeekDays = weeks;
                                }
                            }
                        }
                        // Passing true makes the summary shift week days by the time zone day
                        // offset.
                        updateRepeat(true);
                    }
                });
                break;
            case R.id.rl_schedule_create_participant_people:
                mPresenter.launchMemberPage();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton aSwitch, boolean isChecked) {
        switch (aSwitch.getId()) {
            case R.id.sw_allday:
                // All-day sets the remind unit to 2 (hours in updateRemind), and timed sets it to
                // 1 (minutes), keeping c_remindTime as it is. It also hides the time fields and
                // the zone row and clears any chosen zone.
                mSchedulePageData.c_allday = isChecked ? 1 : 0;
                mSchedulePageData.c_remindType = isChecked ? 2 : 1;
                updateRemind();
                updateScheduleTime();
                updateSelectTimeZoneVisiable(isChecked);
                break;
            case R.id.sw_share:
                mPresenter.updateShareSwitch();
                break;
        }
    }

    /**
     * 更新在全天日程情况下所显示的时区view
     */
    private void updateSelectTimeZoneVisiable(boolean isAllday) {
        // The time zone row applies only to timed schedules; switching all-day on also empties
        // zoneId through refreshTimeZoneView.
        mRlTimezone.setVisibility(isAllday ? View.GONE : View.VISIBLE);
        if(isAllday)
        {
            mSelectTimeZone = null;
            refreshTimeZoneView();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_schedule_create, menu);
        MenuItem finishItem = menu.findItem(R.id.menu_schedule_create_finish);
        // The finish item is enabled only when the title has non-whitespace text, so a title of
        // three spaces keeps it disabled; invalidateOptionsMenu from the title watcher re-runs
        // this check.
        finishItem.setEnabled(mSchedulePageData != null &&
                !TextUtils.isEmpty(mSchedulePageData.c_name) && mSchedulePageData.c_name.trim().length() > 0);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_schedule_create_finish:
                // An edit with no changes, as reported by the presenter, just closes the screen.
                // With more than one joined member, the user first chooses whether to notify them.
                // A new schedule is always saved.
                if (type == 1) {
                    if (mPresenter.isScheduleEdited(mSchedulePageData)) {
                        if (mPresenter.getJoinedMembersCount() > 1) {
                            showReconfirmDialog();
                        } else {
                            saveDataToServer();
                        }
                    } else {
                        finish();
                    }
                } else {
                    saveDataToServer();
                }

                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks the switch's own visibility, not that of its containing rows, and returns false
     * whenever the switch itself is hidden.
     */
    public boolean getMobileRemindOpen()
    {
        return mSwMobileRemind.getVisibility() == View.VISIBLE ? mSwMobileRemind.isChecked() : false;
    }

    private void saveDataToServer() {
        mPresenter.saveDataRemote(mSchedulePageData);
    }

    private void saveShareDataToServer() {

    }

    /**
     * Sends only the remind time and type to the presenter, separately from the full save.
     */
    private void saveRemindDataToServer() {
        mPresenter.updateScheduleRemindRemote(mSchedulePageData.c_remindTime,mSchedulePageData.c_remindType);
    }

    private void showReconfirmDialog() {
        // Both buttons save: the positive button (save and send) sets isReconfirm to true and the
        // negative (save) sets it to false, so the choice reaches saveDataRemote inside the page
        // data.
        DialogUtil.showSimpleDialog(this, getString(R.string.tips), GravityEnum.START, getString(R.string.schedule_edit_reconfirm_text), GravityEnum.START, getString(R.string.save_and_send), getString(R.string.save), new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                mSchedulePageData.isReconfirm = true;
                saveDataToServer();
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
                mSchedulePageData.isReconfirm = false;
                saveDataToServer();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Address results are broadcast on the bus; only events tagged with this activity's class are
     * applied, which matches the getClass() passed when the address screen was opened.
     */
    @Subscribe
    public void subscribeAddressChange(ScheduleLocationSelectEvent selectEvent) {
        if (selectEvent == null || selectEvent.mClass == null)
            return;
        if (selectEvent.mClass.equals(getClass())) {
            String address = selectEvent.address;
            mSchedulePageData.c_address = address;
            etAddress.setText(address);
        }
    }

    @Override
    public void updateCategoryShow() {
        // Users who are neither owner nor member see no category icon; otherwise the icon shows
        // the presenter's category color.
        if (!mPresenter.isOwnerOfSchedule() && !mPresenter.isMemberOfSchedule()) {
            ivCategory.setVisibility(View.GONE);
        } else {
            ivCategory.setVisibility(View.VISIBLE);
            ivCategory.setImageResource(ScheduleBiz.getColorDrawableRes(mPresenter.getCategoryColor()));
        }
    }

    /**
     * Acts only while creating and when the presenter reports companies; otherwise nothing is
     * changed and the private row keeps its layout visibility. The owner gets an editable switch,
     * and anyone else gets a read-only label worded by c_private.
     */
    public void updatePrivateShow(SchedulePageData schedulePageData){
        if(mPresenter.isCreating() && mPresenter.hasCompanies())
        {
            mLlScheduleDetailPrivate.setVisibility(View.VISIBLE);

            mSwSchedulePrivate.setCheckedImmediately(schedulePageData.c_private);

            if(mPresenter.isOwnerOfSchedule())
            {
                mSwSchedulePrivate.setVisibility(View.VISIBLE);
                mTvSchedulePrivatePublic.setVisibility(View.GONE);
            } else {
                mSwSchedulePrivate.setVisibility(View.GONE);
                mTvSchedulePrivatePublic.setVisibility(View.VISIBLE);
                if(!schedulePageData.c_private)
                {
                    mTvSchedulePrivatePublic.setText(getString(R.string.schedule_private_public));
                } else {
                    mTvSchedulePrivatePublic.setText(getString(R.string.schedule_private_show));
                }
            }

        }

    }

    /**
     * Validates, then renders. If the start is after the end, it shows a toast and restores the
     * end from the presenter's last valid end time without redrawing. Otherwise it draws dates and
     * times and records the end as the new last valid value. An end equal to the start is
     * accepted.
     */
    private void updateScheduleTime() {
        if (mSchedulePageData.c_stime.getTimeInMillis() > mSchedulePageData.c_etime.getTimeInMillis()) {
            Toastor.showSingletonToast(getApplicationContext(), R.string.schedule_end_time_cant_early_than_start_time);
            // Only the time value is restored, so the date and time texts keep showing the last
            // valid end.
            mSchedulePageData.c_etime.setTimeInMillis(mPresenter.getLastValidEndTime().getTimeInMillis());
        } else {
            tvStartDate.setText(DateUtil.getStr(mSchedulePageData.c_stime.getTime(), "yyyy-MM-dd") + " " + DateUtil.getWeekStr(getApplicationContext(), mSchedulePageData.c_stime.get(Calendar.DAY_OF_WEEK)));
            tvEndDate.setText(DateUtil.getStr(mSchedulePageData.c_etime.getTime(), "yyyy-MM-dd") + " " + DateUtil.getWeekStr(getApplicationContext(), mSchedulePageData.c_etime.get(Calendar.DAY_OF_WEEK)));
            mPresenter.setLastValidEndTime(mSchedulePageData.c_etime);

            // All-day schedules show dates only; the time texts are hidden and not updated.
            if (mSchedulePageData.c_allday == 1) {
                tvStartTime.setVisibility(View.GONE);
                tvEndTime.setVisibility(View.GONE);
            } else {
                tvStartTime.setVisibility(View.VISIBLE);
                tvEndTime.setVisibility(View.VISIBLE);
                tvStartTime.setText(DateUtil.getStr(mSchedulePageData.c_stime.getTime(), "HH:mm"));
                tvEndTime.setText(DateUtil.getStr(mSchedulePageData.c_etime.getTime(), "HH:mm"));
            }
        }
    }

    private void updateRemind() {
        // The remind rows are shown only while creating; the remind text is still updated when
        // they are hidden.
        if(mPresenter.isCreating())
        {
            mLlScheduleRemindContainer.setVisibility(View.VISIBLE);
        } else {
            mLlScheduleRemindContainer.setVisibility(View.GONE);
        }

        // Type 0 means no reminder and hides mobile reminding. Types 1, 2 and 3 read as ahead + N
        // + minute, hour or day, so type 2 with a time of 1 gives the ahead text, 1, and the hour
        // text. Any other type leaves the previous text.
        switch (mSchedulePageData.c_remindType) {
            case 0:
                tvRemind.setText(R.string.schedule_remind_mode_never);
                mRlMobileRemind.setVisibility(View.GONE);
                break;
            case 1:
                tvRemind.setText(getString(R.string.ahead) + mSchedulePageData.c_remindTime + getString(R.string.minute));
                mRlMobileRemind.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvRemind.setText(getString(R.string.ahead) + mSchedulePageData.c_remindTime + getString(R.string.hour));
                mRlMobileRemind.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvRemind.setText(getString(R.string.ahead) + mSchedulePageData.c_remindTime + getString(R.string.day));
                mRlMobileRemind.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 重复数据更新
     *
     * @param needHandleWeek 是否需要修正周的日期
     *                       UI需要显示当地日程生效每周的日期时，需要根据当地时区重新修正
     */
    private void updateRepeat(boolean needHandleWeek) {

        // Builds a summary in the form: every, the interval if above 1, the unit, the weekdays for
        // weekly repeats, then the end condition.
        if (mSchedulePageData.is_recur == 0) {
            tvRepeat.setText(R.string.schedule_repeat_mode_never);
        } else {
            StringBuilder sbRepeat = new StringBuilder();
            sbRepeat.append(getString(R.string.every));
            // An interval of 1 or less is left out, so the summary reads every week rather than
            // every 1 week.
            if (mSchedulePageData.repeatInterval > 1) {
                sbRepeat.append(mSchedulePageData.repeatInterval);
            }
            switch (mSchedulePageData.repeatFrequency) {
                case 1:
                    sbRepeat.append(getString(R.string.day));
                    break;
                case 2:
                    sbRepeat.append(getString(R.string.week));
                    sbRepeat.append("  ");
                    //如果描述的是每周几  需要根据时区偏移修正周的选择

                    Calendar.getInstance();
                    // formatWeek is the start's day of week in its own zone minus its day of week
                    // in Asia/Shanghai. A start that is already the next day in Asia/Shanghai
                    // shifts each stored weekday one position earlier, wrapping within the week.
                    Calendar centalCalendar = Calendar.getInstance();
                    TimeZone centralTimeZone = TimeZone.getTimeZone("Asia/Shanghai");
                    centalCalendar.setTimeZone(centralTimeZone);
                    centalCalendar.set(Calendar.ZONE_OFFSET, centralTimeZone.getRawOffset());
                    Calendar currentCalendar = mSchedulePageData.c_stime;
                    centalCalendar.setTime(currentCalendar.getTime());
                    int formatWeek = currentCalendar.get(Calendar.DAY_OF_WEEK);
                    int centalWeek = centalCalendar.get(Calendar.DAY_OF_WEEK);
                    formatWeek = formatWeek - centalWeek;

                    int weekDay = mSchedulePageData.repeatWeekDay;
                    int weekCount = 1;
                    while (weekDay != 0) {
                        if ((weekDay & 1) > 0) {
                            // With the correction, the shifted position wraps into 1 to 7. For
                            // example, mask 1 shifted one day earlier displays weekday 7, and
                            // position 7 shifted one day later displays weekday 1. Without the
                            // correction, the raw bit position is used.
                            sbRepeat.append(ScheduleBiz.getWeekStrByInt(needHandleWeek ? (((weekCount + formatWeek - 1) % 7 + 7) % 7 + 1) : weekCount));
                            sbRepeat.append(";");
                        }
                        ++weekCount;
                        weekDay >>= 1;
                    }
                    break;
                case 3:
                    sbRepeat.append(getString(R.string.month));
                    break;
                case 4:
                    sbRepeat.append(getString(R.string.year));
                    break;
            }
            sbRepeat.append("  ");

            // An end date takes precedence over the count. Without one, a count of 0 means it
            // never ends, and any other count reads as repeat N times.
            if (TextUtils.isEmpty(mSchedulePageData.repeatEndDate)) {
                //无结束日期
                if (mSchedulePageData.repeatTimes == 0) {
                    sbRepeat.append(getString(R.string.schedule_repeat_end_condition_mode_never));
                } else {
                    sbRepeat.append(getString(R.string.repeat));
                    sbRepeat.append(mSchedulePageData.repeatTimes);
                    sbRepeat.append(getString(R.string.times));
                }
            } else {
                //直到
                sbRepeat.append(getString(R.string.schedule_repeat_util));
                // A stored until date is reformatted to yyyy-MM-dd when it parses and shown raw
                // when it does not.
                Date date = DateUtil.getDate(mSchedulePageData.repeatEndDate, "yyyy-MM-dd HH:mm");
                if (date != null) {
                    sbRepeat.append(DateUtil.getChinaDateStr(date, "yyyy-MM-dd"));
                } else {
                    sbRepeat.append(mSchedulePageData.repeatEndDate);
                }
            }
            tvRepeat.setText(sbRepeat.toString());
        }
    }

    @Override
    public void updateParticipantPeople() {
        // Shows the joined member count when the presenter allows it, otherwise a prompt to select
        // members.
        if (mPresenter.isShowScheduleUserCount()) {
            tvParticipantPeople.setText(String.valueOf(mPresenter.getJoinedMembersCount()));
        } else {
            tvParticipantPeople.setText(R.string.click_to_select);
        }
    }

    @Override
    public void updatePageData(SchedulePageData schedulePageData) {
        // Every listener and update method afterwards reads and writes whichever instance is
        // handed in here.
        mSchedulePageData = schedulePageData;
    }

    @Override
    public void updateCategory(String categoryId, String categoryName, int color) {
        // Only the id is stored; the icon is redrawn separately by updateCategoryShow.
        mSchedulePageData.c_categoryID = categoryId;
    }

    @Override
    public void updatePageShow() {
        // Order matters here. isActionSend runs first, so shared text reaches c_des before
        // etAbstract is filled and before updateHandleShow decides whether to show the description
        // row. setListener runs last, so the initial setCheckedImmediately on all-day cannot fire
        // onCheckedChanged and reset c_remindType.
        isActionSend(getIntent());
        etTitle.setText(mSchedulePageData.c_name);
        // Puts the cursor after the existing title.
        if (etTitle.getText() != null) {
            etTitle.setSelection(etTitle.getText().length());
        }
        etAddress.setText(mSchedulePageData.c_address);
        etAbstract.setText(mSchedulePageData.c_des);
        swAllday.setCheckedImmediately(mSchedulePageData.c_allday == 1);
        swShare.setCheckedImmediately(mSchedulePageData.isShare);
        updateScheduleTime();
        updateRemind();
        updateRepeat(true);
        updateParticipantPeople();
        updateCategoryShow();
        updatePrivateShow(mSchedulePageData);
        updateHandleShow();
        invalidateOptionsMenu();
        setListener();
    }

    /**
     * For a plain-text ACTION_SEND intent, replaces the description with EXTRA_TEXT, which is null
     * when that extra is absent; other intents leave c_des unchanged.
     */
    private void isActionSend(Intent intent) {
        String acitonStr = intent.getAction();
        String actionContentType = intent.getType();
        if (Intent.ACTION_SEND.equals(acitonStr)) {
            // Handle text being sent
            if (actionContentType.equals("text/plain")) {
                String content = intent.getStringExtra(Intent.EXTRA_TEXT);
                mSchedulePageData.c_des = content;
            }
        }
    }

    /**
     * These view callbacks are required by IScheduleCreateOrEditView and do nothing on this
     * screen.
     */
    @Override
    public void updateRecurCollapsed(boolean isShow) {

    }

    @Override
    public void updateDescCollapsed(boolean isShow) {

    }

    @Override
    public void updateCategoryCollapsed(boolean isShow) {

    }

    @Override
    public void updateShareCollapsed(boolean isShow) {

    }

    @Override
    public void updatePageEnabled(boolean IsEnabled) {

    }

    @Override
    public void share(String title, String content, String assembleShareUrl) {
        // Builds a share sheet from the presenter's title, text and URL, always with the schedule
        // share icon.
        ShareUtil.Builder builder = new ShareUtil.Builder(this)
                .mTitle(title)
                .mText(content)
                .mUrl(assembleShareUrl)
                .mImageId(R.drawable.icon_share_schedule);

        ShareDialog shareDlg = new ShareDialog(this, builder.build());
        shareDlg.show();
    }

    @Override
    public void gotoScheduleCategory(ScheduleCategoryVM scheduleCategoryVM) {
        // Opens category selection with the current category preselected and task categories
        // hidden.
        Bundler.scheduleCategorySelectActivity()
                .selectedCategory(scheduleCategoryVM)
                .isHideTaskCategory(true)
                .start(this);
    }

    @Override
    public void gotoScheduleMember(ScheduleDetailVM scheduleDetailVM) {
        Bundler.scheduleMemberActivity(scheduleDetailVM).start(this);
    }

    @Override
    public void postCreateSuccessEvent(ScheduleCreateEvent scheduleCreateEvent) {
        // Besides broadcasting the new schedule, it sets the onboard_schedule_created preference
        // to true.
        MDEventBus.getBus().post(scheduleCreateEvent);
        util().preferenceManager().uPut("onboard_schedule_created", true);
    }

    @Override
    public void postEditSuccessEvent(ScheduleEditEvent scheduleEditEvent) {
        MDEventBus.getBus().post(scheduleEditEvent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the registration in initData; without it, the bus would keep
        // delivering address and zone events to a destroyed activity.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated ViewBinder.
        ButterKnife.bind(this);
    }

    @Subscribe
    public void onEventSelectTimeZone(EventSelectTimeZone event)
    {
        // A null zone in the event clears the selection rather than keeping the old one.
        if(event.mLocalTimeZone != null)
        {
            mSelectTimeZone = event.mLocalTimeZone;
        } else {
            mSelectTimeZone = null;
        }
        refreshTimeZoneView();
    }

    private void refreshTimeZoneView(){
        if(mSelectTimeZone == null)
        {
            mTvTimezone.setText("");
            // An empty zoneId, rather than null, makes showDayDstCalendatDialog fall back to the
            // device zone through its isEmpty check.
            mSchedulePageData.zoneId = "";
        } else {
            // zoneName is what gets saved; the label follows LanguageUtil, where 1 shows hansName,
            // 2 hantName and 3 enName, and any other value leaves the previous text.
            mSchedulePageData.zoneId = mSelectTimeZone.zoneName;
            switch (LanguageUtil.getTimeZoneShowLanguage())
            {
                case 1:
                    mTvTimezone.setText(mSelectTimeZone.hansName);
                    break;
                case 2:
                    mTvTimezone.setText(mSelectTimeZone.hantName);
                    break;
                case 3:
                    mTvTimezone.setText(mSelectTimeZone.enName);
                    break;
            }
        }
    }

    /**
     * Runs after a save. It uses the schedule's zone, or the device default when none is set. If
     * that zone observes daylight saving and DateUtil returns both bounds, it shows a dialog
     * naming the current period, the next switch date and the coming period, and finishes on
     * confirm. If the bounds are missing, it finishes silently. Without daylight saving, it shows
     * a success toast and finishes.
     */
    @Override
    public void showDayDstCalendatDialog(boolean isCreate) {
        TimeZone timeZone = TimeZone.getDefault();
        if(!TextUtils.isEmpty(mSchedulePageData.zoneId))
        {
            // TimeZone.getTimeZone returns GMT for an id it does not recognise.
            timeZone = TimeZone.getTimeZone(mSchedulePageData.zoneId);
        }
        if(DateUtil.isUseDst(timeZone))
        {
            Calendar starClendar = DateUtil.getDayStartClendar(timeZone);
            Calendar endClendar = DateUtil.getDayEndClendar(timeZone);
            if( starClendar != null &&
                    endClendar != null)
            {
                Calendar currentCalendar = Calendar.getInstance(timeZone);
                String currentTimeZoneName;
                String changeTimeZoneDate;
                String changeTimeZoneName;

                // Before this year's start, it is standard time now with a switch at the start.
                // After this year's end, it is standard time with a switch at next year's start.
                // In between, it is daylight time with a switch at the end.
                if(currentCalendar.getTimeInMillis() < starClendar.getTimeInMillis())
                {
                    currentTimeZoneName = res().getString(R.string.standard_time);
                    changeTimeZoneDate = DateUtil.getStr(starClendar.getTime(), "yyyy年MM月dd");
                    changeTimeZoneName = res().getString(R.string.daylight_time);
                } else if(currentCalendar.getTimeInMillis() > endClendar.getTimeInMillis())
                {
                    currentTimeZoneName = res().getString(R.string.standard_time);
                    Calendar nextStartClendar = DateUtil.getNextYearDayStartClendar(timeZone);
                    changeTimeZoneDate = DateUtil.getStr(nextStartClendar.getTime(), "yyyy年MM月dd");
                    changeTimeZoneName = res().getString(R.string.daylight_time);
                } else {
                    currentTimeZoneName = res().getString(R.string.daylight_time);
                    changeTimeZoneDate = DateUtil.getStr(endClendar.getTime(), "yyyy年MM月dd");
                    changeTimeZoneName = res().getString(R.string.standard_time);
                }

                DialogBuilder dialogBuilder = new DialogBuilder(this);
                dialogBuilder
                        .showNegativeButton(false)
                        .content(res().getString(R.string.calendar_dst_tips, currentTimeZoneName, changeTimeZoneDate,changeTimeZoneName))
                        .positiveColor(res().getColor(R.color.blue_lorbedor))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                finishView();
                            }
                        })
                        .show();

            } else {
                finishView();
            }
        } else {
            if(isCreate)
            {
                util().toastor().showToast(R.string.schedule_create_success);
            } else {
                util().toastor().showToast(R.string.schedule_edit_success);
            }
            finishView();
        }
    }
}
