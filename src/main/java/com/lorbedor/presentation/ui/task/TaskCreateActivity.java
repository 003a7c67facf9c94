/*
 * Drives the screen for composing a new task: the title, description, charge user, members,
 * company, folder, stage, start time and deadline are all stored in the presenter's options
 * object, and the finish menu item submits them. initInjector fills the launch arguments, initData
 * passes them to the presenter, and the presenter then calls the render methods to draw the
 * current options. Pickers opened from here (company list, project list, address book, member
 * page) report back through event-bus events filtered by this class; each handler updates the
 * options and re-renders. A grid of tiles reveals optional sections, and a tile is removed once
 * its section is shown. On success the screen posts EventTaskCreated and closes.
 */
package com.lorbedor.presentation.ui.task;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.adapters.BaseRecyclerViewAdapter;
import com.lorbedor.app.utils.DialogUtil;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.views.WrapperRecyclerView;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivityBundler;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.event.CompanySelectEvent;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventLinkProjectSelected;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;
import com.lorbedor.presentation.ui.task.event.EventTaskMemberChanged;
import com.lorbedor.presentation.ui.task.presenter.ITaskCreatePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskCreateView;
import com.lorbedor.presentation.ui.task.view.util.TaskCreateHandle;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.DisplayUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Action1;

/**
 * Serves as the view half of the create-task pair: user actions write into
 * mPresenter.getOptions(), and presenter callbacks read from it to update widgets.
 */
@RequireBundler public class TaskCreateActivity extends BaseActivityV2 implements ITaskCreateView {

    /**
     * Holds the tiles still offered in the grid. The adapter is built with this same list object,
     * so removing an entry here and calling notifyDataSetChanged is enough to update the grid.
     */
    private final List<TaskCreateHandle> mTaskCreateHandles = new ArrayList<TaskCreateHandle>();
    @BindView(R.id.et_title) EditText mEtTitle;
    @BindView(R.id.tv_company) TextView mTvCompany;
    @BindView(R.id.ll_company) LinearLayout mLlCompany;
    @BindView(R.id.et_description) EditText mEtDescription;
    @BindView(R.id.ll_description) LinearLayout mLlDescription;
    @BindView(R.id.iv_charge_user_icon) ImageView mIvChargeUserIcon;
    @BindView(R.id.iv_charge_user) RoundedImageView mIvChargeUser;
    @BindView(R.id.rl_charge_user) RelativeLayout mRlChargeUser;
    @BindView(R.id.iv_members) ImageView mIvMembers;
    @BindView(R.id.tv_members_label) TextView mTvMembersLabel;
    @BindView(R.id.gml_members) GroupMemberLayout mGmlMembers;
    @BindView(R.id.rl_members) RelativeLayout mRlMembers;
    @BindView(R.id.tv_folder) TextView mTvFolder;
    @BindView(R.id.ll_folder) LinearLayout mLlFolder;
    @BindView(R.id.tv_stage) TextView mTvStage;
    @BindView(R.id.ll_stage) LinearLayout mLlStage;
    @BindView(R.id.tv_start_time_hint) TextView mTvStartTimeHint;
    @BindView(R.id.tv_start_date) TextView mTvStartDate;
    @BindView(R.id.tv_start_hour) TextView mTvStartHour;
    @BindView(R.id.iv_clear_start_time) ImageView mIvClearStartTime;
    @BindView(R.id.ll_start_time_container) LinearLayout mLlStartTimeContainer;
    @BindView(R.id.ll_start_time) LinearLayout mLlStartTime;
    @BindView(R.id.tv_end_time_hint) TextView mTvEndTimeHint;
    @BindView(R.id.tv_end_date) TextView mTvEndDate;
    @BindView(R.id.tv_end_hour) TextView mTvEndHour;
    @BindView(R.id.iv_clear_end_time) ImageView mIvClearEndTime;
    @BindView(R.id.ll_end_time_container) LinearLayout mLlEndTimeContainer;
    @BindView(R.id.ll_deadline) LinearLayout mLlDeadline;
    @BindView(R.id.rv_handle) WrapperRecyclerView mRvHandle;

    /**
     * Launch arguments are filled by Bundler.inject in initInjector. The optional ones may be null
     * or false when the caller leaves them out.
     */
    @Arg @Required(false) String mTitle;
    @Arg @Required(false) boolean mFixedFolder;
    @Arg @Required(false) String mDescription;
    @Arg @Required(false) ArrayList<Contact> mTaskMembers;
    @Arg @Required(false) ProjectDetail mFolder;
    @Arg @Required(false) ScheduleDetail mScheduleDetail;
    @Arg @Required(false) ProjectBoard mStage;
    @Arg @Required(false) boolean mFixedStage;
    @Arg @Required(false) String mItemId;
    @Arg @Required(false) boolean mFixedCompany;
    @Arg @Required(false) String mCompanyId;
    @Arg @Required(false) Post mPost;
    /**
     * mClass and mId are only echoed back in EventTaskCreated, so the screen that launched this
     * one can tell the result is its own.
     */
    @Arg String mId;
    @Arg Class mClass;
    /**
     * Holds one of the Type constants. It chooses the tile set and default times, whether company
     * and folder can be changed, and whether the detail page opens after creation.
     */
    @Arg int mType;

    private MenuItem mMenuFinish;
    @Inject ITaskCreatePresenter mPresenter;
    private Dialog mSendingDialog;
    /**
     * Filled in initData with 24 labels "0:00" to "23:00". A label's list index equals its hour,
     * and the hour pickers rely on that when they set HOUR_OF_DAY to the chosen index.
     */
    private ArrayList<String> mTimeStrs = new ArrayList<>();
    private GroupMemberLayoutAdapter<TaskMember> mMemberLayoutAdapter;
    private TaskCreateHandleAdapter mCreateHandleAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_create_v2;
    }

    @Override
    protected void initInjector() {
        // The presenter must be injected before anything reads mPresenter. Bundler.inject fills
        // the @Arg fields. Registering on the bus turns on the @Subscribe handlers; onDestroy
        // undoes it.
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.create_task);
        // Slides a view in from the right edge of the screen to its own position over 300 ms. One
        // instance is shared by every section revealed later.
        TranslateAnimation rightToLeftAnimation = new TranslateAnimation(DisplayUtil.getScreenWidthPixel(this), 0, 0.0f, 0.0f);
        rightToLeftAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        rightToLeftAnimation.setDuration(300);
        // From the Gantt chart, both time rows are shown at once and the tile set omits the
        // deadline tile; other types reveal the time rows through tile 3.
        if (mType == TaskCreateActivity.Type.FROM_GANTT_CHART_VIEW) {
            mTaskCreateHandles.addAll(TaskCreateHandle.getHandlesNoDeadline(util().res()));
            mLlDeadline.setVisibility(View.VISIBLE);
            mLlStartTime.setVisibility(View.VISIBLE);
        } else {
            mTaskCreateHandles.addAll(TaskCreateHandle.getHandles(util().res()));
        }
        mCreateHandleAdapter = new TaskCreateHandleAdapter(this, mTaskCreateHandles);
        mRvHandle.setLayoutManager(new GridLayoutManager(this, 3));
        mRvHandle.setAdapter(mCreateHandleAdapter);
        mCreateHandleAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The tile is removed by its adapter position before the switch, so each section
                // can be revealed only once. The tile's own index, not its position, picks the
                // section.
                TaskCreateHandle handle = mTaskCreateHandles.remove(position);
                mCreateHandleAdapter.notifyDataSetChanged();
                // 1: members, 2: description, 3: start time and deadline
                switch (handle.index) {
                    case 2:
                        mLlDescription.setVisibility(View.VISIBLE);
                        mLlDescription.startAnimation(rightToLeftAnimation);
                        break;
                    case 1:
                        mRlMembers.setVisibility(View.VISIBLE);
                        mRlMembers.startAnimation(rightToLeftAnimation);
                        break;
                    case 3:
                        mLlDeadline.setVisibility(View.VISIBLE);
                        mLlStartTime.setVisibility(View.VISIBLE);
                        mLlDeadline.startAnimation(rightToLeftAnimation);
                        mLlStartTime.startAnimation(rightToLeftAnimation);
                        break;
                }
            }
        });
        mMemberLayoutAdapter = new GroupMemberLayoutAdapter<TaskMember>() {

            @SuppressLint("InflateParams") @Override
            protected View generateItemView() {
                return LayoutInflater.from(TaskCreateActivity.this).inflate(R.layout.item_group_member_avatar, null);
            }

            @Override
            protected void displayAvatar(View itemView, TaskMember worksheetMember) {
                ImageLoader.displayAvatar(TaskCreateActivity.this, worksheetMember.avatar, (ImageView) itemView);
            }
        };
        mGmlMembers.setAdapter(mMemberLayoutAdapter);
        // Rows whose option is marked fixed are disabled, so a company, folder or stage set by the
        // caller cannot be changed here.
        RxViewUtil.enabled(mLlCompany).call(!mPresenter.getOptions().fixedCompany);
        RxViewUtil.enabled(mLlFolder).call(!mPresenter.getOptions().fixedFolder);
        RxViewUtil.enabled(mLlStage).call(!mPresenter.getOptions().fixedStage);
        RxViewUtil.clicks(mLlCompany).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                gotoCompanyListPage();
            }
        });
        RxViewUtil.clicks(mLlFolder).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                gotoFolderListPage();
            }
        });
        RxViewUtil.clicks(mLlStage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showStageListDialog();
            }
        });
        RxViewUtil.clicks(mRlChargeUser).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the address book with this class as the origin. When a charge user already
                // exists, it is passed in mShieldContactList. The chosen contact comes back
                // through onContactSelectResultEvent.
                final AddressBookSelectActivityBundler.Builder builder = Bundler.addressBookSelectActivity(20, TaskCreateActivity.class, null);
                if (mPresenter.getOptions().chargeUser != null) {
                    final ArrayList<Contact> shieldContactList = new ArrayList<>();
                    shieldContactList.add(mPresenter.getOptions().chargeUser);
                    builder.mShieldContactList(shieldContactList);
                }
                builder.start(TaskCreateActivity.this);
            }
        });
        RxViewUtil.clicks(mRlMembers).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                gotoMembersPage();
            }
        });
        RxViewUtil.clicks(mLlStartTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showDeadlineDialog(true);
            }
        });
        RxViewUtil.clicks(mLlDeadline).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showDeadlineDialog(false);
            }
        });
        RxTextView.textChangeEvents(mEtTitle).subscribe(new Action1<TextViewTextChangeEvent>() {
            @Override
            public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                // Every keystroke writes the title into the options. The finish item is enabled
                // only for a non-blank title. mMenuFinish is null until onCreateOptionsMenu runs,
                // and that method sets the starting state itself.
                final String title = textViewTextChangeEvent.text().toString();
                mPresenter.getOptions().title = title;
                if (mMenuFinish != null) {
                    mMenuFinish.setEnabled(!StringUtil.isBlank(title));
                }
            }
        });
        RxTextView.textChangeEvents(mEtDescription).subscribe(new Action1<TextViewTextChangeEvent>() {
            @Override
            public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                mPresenter.getOptions().description = textViewTextChangeEvent.text().toString();
            }
        });
        // For a project-launched task the company and folder texts are greyed. gotoCompanyListPage
        // and gotoFolderListPage also ignore clicks for that type.
        mTvCompany.setEnabled(mType != TaskCreateActivity.Type.FROM_PROJECT);
        mTvFolder.setEnabled(mType != TaskCreateActivity.Type.FROM_PROJECT);
        RxViewUtil.clicks(mIvClearStartTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Clearing nulls the option and empties both labels. An empty hour label makes
                // getSelectHourIndex fall back to 9, and the empty date label makes later taps on
                // the hour do nothing.
                mPresenter.getOptions().startTime = null;
                mTvStartDate.setText("");
                mTvStartHour.setText("");
                mLlStartTimeContainer.setVisibility(View.GONE);
                mTvStartTimeHint.setVisibility(View.VISIBLE);
            }
        });
        RxViewUtil.clicks(mIvClearEndTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Clears the deadline the same way; the empty hour label makes the default hour
                // fall back to 18.
                mPresenter.getOptions().deadline = null;
                mTvEndDate.setText("");
                mTvEndHour.setText("");
                mLlEndTimeContainer.setVisibility(View.GONE);
                mTvEndTimeHint.setVisibility(View.VISIBLE);
            }
        });
        RxViewUtil.clicks(mTvStartHour).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The dialog opens only after a date has been chosen, because startTime may
                // otherwise be null. It preselects the hour shown in the label. Choosing item i
                // sets HOUR_OF_DAY to i, so picking "14:00" at index 14 stores 14:00 on the same
                // date.
                if (!TextUtils.isEmpty(mTvStartDate.getText().toString())) {
                    final Calendar mCalendar = Calendar.getInstance();
                    mCalendar.setTime(mPresenter.getOptions().startTime);
                    new DialogBuilder(TaskCreateActivity.this).title(R.string.choose_time).items(mTimeStrs)
                            .itemsCallbackSingleChoice(getSelectHourIndex(true), new MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                                    mCalendar.set(Calendar.HOUR_OF_DAY, i);
                                    mTvStartHour.setText(mCalendar.get(Calendar.HOUR_OF_DAY) + ":00");
                                    mPresenter.getOptions().startTime = mCalendar.getTime();
                                    return true;
                                }
                            }).show();
                }
            }
        });
        RxViewUtil.clicks(mTvEndHour).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Mirrors the start-hour picker for the deadline, keeping its date and replacing
                // only the hour.
                if (!TextUtils.isEmpty(mTvEndDate.getText().toString())) {
                    final Calendar mCalendar = Calendar.getInstance();
                    mCalendar.setTime(mPresenter.getOptions().deadline);
                    new DialogBuilder(TaskCreateActivity.this).title(R.string.choose_time).items(mTimeStrs)
                            .itemsCallbackSingleChoice(getSelectHourIndex(false), new MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                                    mCalendar.set(Calendar.HOUR_OF_DAY, i);
                                    mTvEndHour.setText(mCalendar.get(Calendar.HOUR_OF_DAY) + ":00");
                                    mPresenter.getOptions().deadline = mCalendar.getTime();
                                    return true;
                                }
                            }).show();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Index i holds the label for hour i, for example index 9 is "9:00".
        for (int i = 0; i < 24; i++) {
            mTimeStrs.add(i + ":00");
        }
        // Hands every launch argument to the presenter at once. From here on, the options object
        // it builds is the single source of truth that the handlers read and write.
        mPresenter.setTaskCreateOptions(
                mTitle,
                mDescription,
                mTaskMembers,
                mCompanyId,
                mFixedCompany,
                mFolder,
                mFixedFolder,
                mStage,
                mFixedStage,
                mItemId);
        // Gantt chart tasks default to today from 09:00 to 18:00. Only the hour and minute are
        // set, so seconds and milliseconds keep the current clock values.
        if (mType == TaskCreateActivity.Type.FROM_GANTT_CHART_VIEW) {
            final Calendar mStart = Calendar.getInstance();
            mStart.set(Calendar.HOUR_OF_DAY, 9);
            mStart.set(Calendar.MINUTE, 0);
            final Calendar mEnd = Calendar.getInstance();
            mEnd.set(Calendar.HOUR_OF_DAY, 18);
            mEnd.set(Calendar.MINUTE, 0);
            mPresenter.getOptions().startTime = mStart.getTime();
            mPresenter.getOptions().deadline = mEnd.getTime();
        }
        // The presenter is expected to call back the render methods that draw these options.
        mPresenter.initData();
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public void renderCompany() {
        // The company row is hidden when the options flag isOnlyFriendCompany is set. The company
        // itself must be non-null here.
        mLlCompany.setVisibility(mPresenter.getOptions().isOnlyFriendCompany ? View.GONE : View.VISIBLE);
        mTvCompany.setText(mPresenter.getOptions().company.companyName);
    }

    @Override
    public void renderFolder() {
        // With no folder, a placeholder text is shown and the stage row is hidden, because stages
        // are listed from folder.stages.
        if (mPresenter.getOptions().folder == null) {
            mTvFolder.setText(R.string.task_detail_not_bind_project);
            mLlStage.setVisibility(View.GONE);
        } else {
            mTvFolder.setText(mPresenter.getOptions().folder.folder_name);
        }
    }

    @Override
    public void renderStage() {
        // The stage row is shown only when the options allow stages and one is selected.
        if (mPresenter.getOptions().isShowStage() && mPresenter.getOptions().stage != null) {
            mLlStage.setVisibility(View.VISIBLE);
            mTvStage.setText(mPresenter.getOptions().stage.stage_name);
        } else {
            mLlStage.setVisibility(View.GONE);
        }
        // The charge user follows the stage. With no stage it becomes the current user, and with a
        // stage that has a charger it becomes that charger. A stage without a charger leaves the
        // charge user unchanged.
        if (mPresenter.getOptions().stage == null) {
            changeCharger(mPresenter.getCurUser());
        } else if (mPresenter.getOptions().stage.chargerUser != null) {
            changeCharger(mPresenter.getOptions().stage.chargerUser);
        }
    }

    @Override
    public void renderDescription() {
        // A prefilled description is appended to the field and revealed, and its tile is removed
        // exactly as a tap on that tile would do.
        if (!TextUtils.isEmpty(mPresenter.getOptions().description)) {
            mEtDescription.append(mPresenter.getOptions().description);
            mLlDescription.setVisibility(View.VISIBLE);
            mTaskCreateHandles.remove(mTaskCreateHandles.indexOf(TaskCreateHandle.getDescriptionHandle(util().res())));
            mCreateHandleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void renderChargeUser() {
        // Requires a non-null chargeUser in the options.
        ImageLoader.displayAvatar(this, mPresenter.getOptions().chargeUser.avatar, mIvChargeUser);
    }

    @Override
    public void renderMembers() {
        List<TaskMember> members = new ArrayList<TaskMember>();
        new TaskMember(mPresenter.getOptions().chargeUser);
        // The grid tile for members is dropped the first time the list is non-empty; the indexOf
        // check keeps later calls from removing it twice.
        members.addAll(mPresenter.getOptions().members);
        if (members.size() > 0 && mTaskCreateHandles.indexOf(TaskCreateHandle.getMemberHandle(util().res())) != -1) {
            mTaskCreateHandles.remove(mTaskCreateHandles.indexOf(TaskCreateHandle.getMemberHandle(util().res())));
            mCreateHandleAdapter.notifyDataSetChanged();
            mRlMembers.setVisibility(View.VISIBLE);
        }
        // distinct drops entries that are equal to an earlier one, and limit(6) caps the avatar
        // strip at six. Subscribing to a list source delivers the result synchronously.
        Observable.from(members)
                .distinct()
                .limit(6)
                .toList()
                .subscribe(new Action1<List<TaskMember>>() {
                    @Override
                    public void call(List<TaskMember> members) {
                        mMemberLayoutAdapter.setData(members);
                    }
                });
    }

    @Override
    public void renderDeadline() {
        if (mPresenter.getOptions().deadline == null || mPresenter.getOptions() == null) {
            mLlEndTimeContainer.setVisibility(View.GONE);
            mTvEndTimeHint.setVisibility(View.VISIBLE);
        } else {
            mLlEndTimeContainer.setVisibility(View.VISIBLE);
            mTvEndTimeHint.setVisibility(View.GONE);
            // The date label is built by TaskBiz from a "yyyy-MM-dd HH:mm:ss" string. The hour
            // label uses "HH:mm", so 18:00 shows as "18:00" and getSelectHourIndex reads back 18.
            mTvEndDate.setText(TaskBiz.getTaskStartEndTimeString(this, DateUtil.getStr(mPresenter.getOptions().deadline, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"));
            mTvEndHour.setText(DateUtil.getStr(mPresenter.getOptions().deadline, "HH:mm"));
        }
    }

    @Override
    public void renderStartTime() {
        if (mPresenter.getOptions().startTime == null || mPresenter.getOptions() == null) {
            mLlStartTimeContainer.setVisibility(View.GONE);
            mTvStartTimeHint.setVisibility(View.VISIBLE);
        } else {
            mLlStartTimeContainer.setVisibility(View.VISIBLE);
            mTvStartTimeHint.setVisibility(View.GONE);
            mTvStartDate.setText(TaskBiz.getTaskStartEndTimeString(this, DateUtil.getStr(mPresenter.getOptions().startTime, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"));
            mTvStartHour.setText(DateUtil.getStr(mPresenter.getOptions().startTime, "HH:mm"));
        }
    }

    @Override
    public void renderTitle() {
        mEtTitle.setText(mPresenter.getOptions().title);
        // Places the cursor after the prefilled title; the title must be non-null.
        mEtTitle.setSelection(mPresenter.getOptions().title.length());
    }

    @Override
    public void gotoCompanyListPage() {
        if (mType != TaskCreateActivity.Type.FROM_PROJECT) {
            // Sends an empty entity id; onCompanySelected accepts only events from this class with
            // an empty entity id.
            Bundler.companyListActivity(TaskCreateActivity.class, "").start(this);
        }
    }

    @Override
    public void gotoFolderListPage() {
        if (mType != TaskCreateActivity.Type.FROM_PROJECT) {
            // Passes the current company id and the current folder id, or "" when there is none.
            // The pick comes back through onEventLinkProjectSelected.
            Bundler.linkProjectListActivity(TaskCreateActivity.class,
                    null,
                    mPresenter.getOptions().company.companyId)
                    .mCurrentFolderId(mPresenter.getOptions().folder != null ? mPresenter.getOptions().folder.folder_id : "")
                    .start(this);
        }
    }

    @Override
    public void showStageListDialog() {
        List<String> stages = new ArrayList<String>();
        // Needs a folder with a stages list. The dialog item index maps directly to folder.stages,
        // so the two lists must stay in the same order.
        for (ProjectBoard projectBoard : mPresenter.getOptions().folder.stages) {
            stages.add(projectBoard.stage_name);
        }
        new DialogBuilder(this).showPositiveButton(false)
                .showNegativeButton(false)
                .items(stages)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int i, CharSequence text) {
                        mPresenter.getOptions().stage = mPresenter.getOptions().folder.stages.get(i);
                        renderStage();
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void gotoMembersPage() {
        // Wraps the current charge user and members in a Task for the member page. Changes come
        // back through onEventTaskMemberChanged.
        Task task = new Task();
        task.charge_user = mPresenter.getOptions().chargeUser;
        task.members = mPresenter.getOptions().members;
        Bundler.taskMemberActivity(TaskCreateActivity.class, task, 1)
                .start(TaskCreateActivity.this);
    }

    @Override
    public void showDeadlineDialog(final boolean mIsStartTime) {
        // The calendar starts as today at the shown hour, or the default 9 or 18, with minutes and
        // seconds zeroed. The date picker then replaces the year, month and day, and an hour list
        // follows.
        final Calendar mCalendar = Calendar.getInstance();
        mCalendar.set(Calendar.HOUR_OF_DAY, getSelectHourIndex(mIsStartTime));
        mCalendar.set(Calendar.MINUTE, 0);
        mCalendar.set(Calendar.SECOND, 0);
        DialogUtil.showDatePickerDialog(TaskCreateActivity.this, mCalendar,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker's month is zero-based, like Calendar.MONTH, so it is stored
                        // without adjustment.
                        mCalendar.set(Calendar.YEAR, year);
                        mCalendar.set(Calendar.MONTH, month);
                        mCalendar.set(Calendar.DATE, dayOfMonth);
                        if (mIsStartTime) {
                            mTvStartTimeHint.setVisibility(View.GONE);
                            mLlStartTimeContainer.setVisibility(View.VISIBLE);
                            mTvStartDate.setText(TaskBiz.getTaskStartEndTimeString(TaskCreateActivity.this,
                                    DateUtil.getStr(mCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"));
                            mTvStartHour.setText(mCalendar.get(Calendar.HOUR_OF_DAY) + ":00");
                            // The option is saved right after the date pick. If the hour dialog is
                            // then dismissed, the date is still kept with the preselected hour.
                            mPresenter.getOptions().startTime = mCalendar.getTime();
                        } else {
                            mTvEndTimeHint.setVisibility(View.GONE);
                            mLlEndTimeContainer.setVisibility(View.VISIBLE);
                            mTvEndDate.setText(TaskBiz.getTaskStartEndTimeString(TaskCreateActivity.this,
                                    DateUtil.getStr(mCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"));
                            mTvEndHour.setText(mCalendar.get(Calendar.HOUR_OF_DAY) + ":00");
                            mPresenter.getOptions().deadline = mCalendar.getTime();
                        }

                        // The hour label is set before this dialog is built, so getSelectHourIndex
                        // preselects the hour that was just stored.
                        new DialogBuilder(TaskCreateActivity.this).title(R.string.choose_time).items(mTimeStrs)
                                .itemsCallbackSingleChoice(getSelectHourIndex(mIsStartTime), new MaterialDialog.ListCallbackSingleChoice() {
                                    @Override
                                    public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                                        mCalendar.set(Calendar.HOUR_OF_DAY, i);
                                        if (mIsStartTime) {
                                            mPresenter.getOptions().startTime = mCalendar.getTime();
                                            mTvStartHour.setText(mCalendar.get(Calendar.HOUR_OF_DAY) + ":00");
                                        } else {
                                            mPresenter.getOptions().deadline = mCalendar.getTime();
                                            mTvEndHour.setText(mCalendar.get(Calendar.HOUR_OF_DAY) + ":00");
                                        }
                                        return true;
                                    }
                                }).show();
                    }
                });
    }

    /**
     * Parses the text before the colon of the hour label: "09:00" gives 9 and "14:00" gives 14. An
     * empty label gives 9 for the start time and 18 for the deadline.
     */
    public int getSelectHourIndex(boolean isStartTime) {
        if (isStartTime) {
            return TextUtils.isEmpty(mTvStartHour.getText().toString()) ? 9 : Integer.parseInt(mTvStartHour.getText().toString().split(":")[0]);
        } else {
            return TextUtils.isEmpty(mTvEndHour.getText().toString()) ? 18 : Integer.parseInt(mTvEndHour.getText().toString().split(":")[0]);
        }
    }

    @Override
    @Subscribe
    public void onCompanySelected(CompanySelectEvent event) {
        // Only events from this class with an empty entity id are handled. Changing the company
        // clears folder and stage, since both were chosen under the old company, and renderStage
        // then resets the charge user to the current user.
        if (event.mFromClass.equals(TaskCreateActivity.class) && TextUtils.isEmpty(event.mFromEntityId)) {
            mPresenter.getOptions().company = event.mCompany;
            mPresenter.getOptions().folder = null;
            mPresenter.getOptions().stage = null;
            renderCompany();
            renderFolder();
            renderStage();
        }
    }

    @Override
    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // Only results addressed to this class with a null id are taken. The presenter applies the
        // new charge user.
        if (event.check(TaskCreateActivity.class, null)) {
            Contact contact = event.getSingleSelectedContact();
            if (contact != null) {
                mPresenter.editChargeUser(contact);
            }
        }
    }

    @Override
    @Subscribe
    public void onEventTaskMemberChanged(EventTaskMemberChanged event) {
        // The member page returns both charge user and members, and both replace the current
        // options.
        if (event.mClass.equals(TaskCreateActivity.class)) {
            mPresenter.getOptions().chargeUser = event.task.charge_user;
            mPresenter.getOptions().members = event.task.members;
            renderChargeUser();
            renderMembers();
        }
    }

    @Override
    @Subscribe
    public void onEventLinkProjectSelected(EventLinkProjectSelected event) {
        // TextUtils.equals(null, id) holds only when the event's task id is null. Choosing the
        // folder that is already linked clears folder and stage. Any other folder is linked and
        // its first stage is selected, or no stage when its stages list is empty.
        if (TaskCreateActivity.class.equals(event.mFromClass) && TextUtils.equals(null, event.mTaskId)) {
            if (mPresenter.getOptions().folder != null && mPresenter.getOptions().folder.folder_id.equals(event.mSelectedProject.folder_id)) {
                mPresenter.getOptions().folder = null;
                mPresenter.getOptions().stage = null;
                renderFolder();
                renderStage();
            } else {
                mPresenter.getOptions().folder = event.mSelectedProject;
                renderFolder();
                mPresenter.getOptions().stage = mPresenter.getOptions().folder.stages.isEmpty() ? null : mPresenter.getOptions().folder.stages.get(0);
                renderStage();
            }
        }
    }

    /**
     * A contact with an empty contactId is ignored, so the current charge user is kept.
     */
    private void changeCharger(Contact chargerUser) {
        if (!TextUtils.isEmpty(chargerUser.contactId)) {
            mPresenter.getOptions().chargeUser = chargerUser;
            renderChargeUser();
        }
    }

    @Override
    public void onCreateSuccess(Task entity) {
        // Tells the launching screen, identified by mClass and mId, about the new task. Only the
        // DEFAULT type also opens the task's detail page. A preference flag is stored before the
        // screen closes.
        MDEventBus.getBus().post(new EventTaskCreated(mClass, mId, entity));
        if (mType == TaskCreateActivity.Type.DEFAULT) {
            Bundler.newTaskDetailCheckListActivity(entity.task_id).start(this);
        }
        util().preferenceManager().uPut("onboard_task_created", true);
        finishView();
    }

    @Override
    public void showLoading() {
        // The dialog is built once and reused. It cannot be cancelled or closed by touch, so it
        // stays up until hideLoading.
        if (mSendingDialog == null) {
            mSendingDialog = new MaterialDialog.Builder(this)
                    .content(R.string.creating_dot)
                    .contentGravity(GravityEnum.CENTER)
                    .progress(true, 0)
                    .autoDismiss(false)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .build();
        }
        mSendingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (mSendingDialog != null) {
            mSendingDialog.dismiss();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_task_create, menu);
        // Sets the starting enabled state from the current title and keeps the item, so the title
        // listener can update it later.
        mMenuFinish = menu.findItem(R.id.menu_finish).setEnabled(!StringUtil.isBlank(mPresenter.getOptions().title));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_finish:
                // A schedule to convert takes precedence, then a post to convert, and only without
                // both is a plain task created.
                if (mScheduleDetail != null) {
                    mPresenter.convertCalendarToTask(mScheduleDetail);
                } else if (mPost != null) {
                    mPresenter.convertPostToTask(mPost);
                } else {
                    mPresenter.createTask();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initInjector, so events stop reaching a destroyed screen.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard opened for the title field when the screen loses focus.
        KeyBoardUtils.hideKeyboard(mEtTitle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields through TaskCreateActivity$$ViewBinder; views must not be
        // used before this call.
        ButterKnife.bind(this);
    }

    @Override
    public void goToTaskDetailActivity(String taskId) {
        Bundler.newTaskDetailCheckListActivity(taskId).start(this);
        finishView();
    }

    /**
     * SOURCE retention keeps these as plain int constants for mType, with no runtime annotation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int DEFAULT = 0;
        int FROM_SELECT = 1;
        int FROM_PROJECT = 2;
        int FROM_GANTT_CHART_VIEW = 3;
        int RELEVANCE = 4;
    }

    /**
     * Shows the tiles from the list it was given. It reads that list directly, so outside removals
     * appear after notifyDataSetChanged.
     */
    class TaskCreateHandleAdapter extends BaseRecyclerViewAdapter {

        private List<TaskCreateHandle> mData;

        public TaskCreateHandleAdapter(Context context, List<TaskCreateHandle> data) {
            super(context);
            this.mData = data;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.item_schedule_create_handle, viewGroup, false);
            return new ScheduleCreateHandleHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            if (viewHolder instanceof ScheduleCreateHandleHolder) {
                ScheduleCreateHandleHolder holder = (ScheduleCreateHandleHolder) viewHolder;
                TaskCreateHandle handle = mData.get(position);
                // Each tile shows the image resource and title of its handle.
                holder.ivIcon.setImageResource(handle.imgRes);
                holder.tvTitle.setText(handle.title);
            }
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        private class ScheduleCreateHandleHolder extends BaseRecyclerViewAdapter.BaseViewHolder {

            private ImageView ivIcon;
            private TextView tvTitle;

            public ScheduleCreateHandleHolder(View itemView) {
                super(itemView);
                // Looks up the icon and title by their ids in item_schedule_create_handle.
                this.ivIcon = (ImageView) itemView.findViewById(R.id.iv_avatar);
                this.tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            }
        }
    }
}
