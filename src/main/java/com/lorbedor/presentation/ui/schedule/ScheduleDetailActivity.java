/*
 * Detail page of one schedule. It opens with a loaded ScheduleDetailVM, or only with its id, and
 * asks the presenter for the full detail; everything shown comes back through
 * IScheduleDetailView. Below the detail sits the comment list of the schedule, and a bar at the
 * bottom opens the reply composer. The creator and the members can change the category, the
 * reminder and the mobile reminder here; the edit, share, delete and leave actions live in the
 * menu. Contacts mentioned in a reply join the schedule as members.
 */
package com.lorbedor.presentation.ui.schedule;

import android.Manifest;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.app.utils.ContactUtil;
import com.lorbedor.app.utils.DialogUtil;
import com.lorbedor.app.utils.ScheduleUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.schedule.ScheduleCommentCount;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.schedule.ScheduleFile;
import com.lorbedor.data.model.net.schedule.ScheduleUser;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.model.PhoneContact;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.NewSendPostActivity;
import com.lorbedor.presentation.ui.post.event.SendScheduleReplyResultEvent;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.event.EventScheduleCommentCount;
import com.lorbedor.presentation.ui.schedule.event.EventScheduleCommentDelete;
import com.lorbedor.presentation.ui.schedule.event.ScheduleAtUserEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDetailPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleDetailView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.share.ShareDialog;
import com.lorbedor.presentation.util.share.ShareUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class ScheduleDetailActivity extends BaseActivityV2 implements IScheduleDetailView {

    /**
     * Set by the component's inject call in initInjector; every presenter call in this class
     * assumes that call has already run.
     */
    @Inject
    IScheduleDetailPresenter mScheduleDetailPresenter;

    /**
     * A schedule already loaded by the caller; its id is used when scheduleId is not given.
     */
    @Arg
    @Required(false)
    ScheduleDetailVM scheduleDetailVM;
    /**
     * Optional; handed unchanged to the presenter's init together with the other four launch
     * arguments, any of which may be null.
     */
    @Arg
    @Required(false)
    String scheduleId;
    /**
     * Start time of the occurrence of a repeating schedule.
     */
    @Arg
    @Required(false)
    String recurTime;
    /**
     * Class and id of the screen that opened this page; the accept, refuse and edit events carry
     * them back.
     */
    @Arg
    @Required(false)
    Class clazz;
    /**
     * Optional; passed to the presenter's init and to the edit page, which receives it even when
     * clazz is null and this class is sent in its place.
     */
    @Arg
    @Required(false)
    String id;

    /**
     * The view fields below are all bound in setView and stay null before it runs.
     */
    private TextView mTvEmpty;
    private ScrollView mSvDetail;
    private TextView mTvTitle;
    private TextView mTvTime;
    private TextView mTvAddress;
    private TextView mTvDesc;
    private LinearLayout mLlInvitation;
    private Button mBtnAccept;
    private Button mBtnRefuse;
    private LinearLayout mLlCategory;
    private ImageView mIvCategory;
    private TextView mTvCategory;
    private TextView mTvMember;
    private TextView mTvRemind;
    private SwitchButton mSwMobileRemind;
    private LinearLayout mLlPrivate;
    private TextView mTvPrivate;
    private SwitchButton mSwPrivate;
    private TextView mTvFile;
    private TextView mTvCommentCount;
    private TextView mTvAddComment;

    /**
     * True for a user who is neither the creator nor a member.
     */
    private boolean mIsOnlyViewing = true;
    /**
     * Set by updatePageShow and cleared by showEmptyPage. onCreateOptionsMenu inflates the menu
     * only while this is true, so the menu is empty before the first load and on an empty page.
     */
    private boolean mIsLoaded;
    /**
     * Set while a switch is moved from code, so its listener does not send the change back.
     */
    private boolean mIsSettingSwitch;
    /**
     * Contacts mentioned in the reply being written; they join the schedule once the reply is
     * sent.
     */
    private ArrayList<Contact> mAtUsers = new ArrayList<>();
    /**
     * Refuse reasons in dialog order; setView adds three strings, and the reason text itself, not
     * its index, is what reaches the presenter.
     */
    private List<String> mRefuseItems = new ArrayList<>();
    /**
     * Index into mRefuseItems of the reason currently picked; reset to 0 each time the refuse
     * dialog opens.
     */
    private int mSelectRefuseReasonIndex;
    /**
     * Null until showComments runs for the first loaded schedule; later loads keep this same
     * fragment.
     */
    private ScheduleCommentsFragment mCommentsFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule_detail;
    }

    @Override
    protected void initInjector() {
        // Builds the schedule component and fills mScheduleDetailPresenter through its inject
        // call.
        DaggerScheduleComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Fills the @Arg fields from the launch arguments; bindPresenter depends on them being
        // set.
        Bundler.inject(this);
        // Paired with the unregister in onDestroy.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // The launch arguments reach the presenter here, before it is returned as this page's
        // presenter; all five may be null.
        mScheduleDetailPresenter.init(scheduleDetailVM, scheduleId, recurTime, clazz, id);
        return mScheduleDetailPresenter;
    }

    @Override
    protected void setView() {
        mTvEmpty = (TextView) findViewById(R.id.tv_schedule_detail_empty);
        mSvDetail = (ScrollView) findViewById(R.id.sv_schedule_detail);
        mTvTitle = (TextView) findViewById(R.id.tv_schedule_detail_title);
        mTvTime = (TextView) findViewById(R.id.tv_schedule_detail_time);
        mTvAddress = (TextView) findViewById(R.id.tv_schedule_detail_address);
        mTvDesc = (TextView) findViewById(R.id.tv_schedule_detail_desc);
        mLlInvitation = (LinearLayout) findViewById(R.id.ll_schedule_detail_invitation);
        mBtnAccept = (Button) findViewById(R.id.btn_schedule_detail_accept);
        mBtnRefuse = (Button) findViewById(R.id.btn_schedule_detail_refuse);
        mLlCategory = (LinearLayout) findViewById(R.id.ll_schedule_detail_category);
        mIvCategory = (ImageView) findViewById(R.id.iv_schedule_detail_category);
        mTvCategory = (TextView) findViewById(R.id.tv_schedule_detail_category);
        mTvMember = (TextView) findViewById(R.id.tv_schedule_detail_member);
        mTvRemind = (TextView) findViewById(R.id.tv_schedule_detail_remind);
        mSwMobileRemind = (SwitchButton) findViewById(R.id.sw_schedule_detail_mobile_remind);
        mLlPrivate = (LinearLayout) findViewById(R.id.ll_schedule_detail_private);
        mTvPrivate = (TextView) findViewById(R.id.tv_schedule_detail_private);
        mSwPrivate = (SwitchButton) findViewById(R.id.sw_schedule_detail_private);
        mTvFile = (TextView) findViewById(R.id.tv_schedule_detail_file);
        mTvCommentCount = (TextView) findViewById(R.id.tv_schedule_detail_comment_count);
        mTvAddComment = (TextView) findViewById(R.id.tv_schedule_detail_add_comment);

        setTitle(R.string.detail);
        // This order fixes the indexes the refuse dialog works with: index 0 is the conflict
        // reason, which is also the preselected one.
        mRefuseItems.add(getString(R.string.schedule_invite_reject_reason_conflict));
        mRefuseItems.add(getString(R.string.schedule_invite_reject_reason_no_need));
        mRefuseItems.add(getString(R.string.schedule_invite_reject_reason_no_reason));

        // Runs after the findViewById calls because every listener is attached to one of those
        // views.
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mTvAddress).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                String address = mTvAddress.getText().toString();
                // An empty address is never searched; setTextOrHide also hides the address row in
                // that case.
                if (!TextUtils.isEmpty(address)) {
                    mScheduleDetailPresenter.searchAddress(address);
                }
            }
        });
        RxViewUtil.clicks(mLlCategory).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The chosen category comes back as a ScheduleSelectCategoryEvent, which the
                // presenter saves.
                if (!mIsOnlyViewing) {
                    Bundler.scheduleCategorySelectActivity()
                            .selectedCategory(mScheduleDetailPresenter.getScheduleCategory())
                            .isHideTaskCategory(true)
                            .start(ScheduleDetailActivity.this);
                }
            }
        });
        // The members and files rows open for any user, including one who is only viewing.
        RxViewUtil.clicks(mTvMember).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mScheduleDetailPresenter.gotoScheduleMembersPage();
            }
        });
        RxViewUtil.clicks(mTvFile).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mScheduleDetailPresenter.gotoScheduleFilesPage();
            }
        });
        RxViewUtil.clicks(mTvRemind).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!mIsOnlyViewing) {
                    showRemindDialog();
                }
            }
        });
        // There is no role check here because the accept and refuse buttons sit inside
        // mLlInvitation, which updatePageShow shows only while the user's answer is pending.
        RxViewUtil.clicks(mBtnAccept).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mScheduleDetailPresenter.acceptInvitation();
            }
        });
        RxViewUtil.clicks(mBtnRefuse).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showRefuseReasonDialog();
            }
        });
        RxViewUtil.clicks(mTvAddComment).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                gotoAddComment();
            }
        });
        mSwMobileRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a change made by the user reaches the presenter. For a view-only user,
                // updatePageEnabled also disables this switch.
                if (!mIsSettingSwitch) {
                    mScheduleDetailPresenter.updateMobileRemind(isChecked);
                }
            }
        });
        mSwPrivate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the creator can reach this listener, because updatePrivateShow hides the
                // switch for everyone else.
                if (!mIsSettingSwitch) {
                    mScheduleDetailPresenter.updatePrivate(isChecked);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Only starts the load; the page is drawn when the presenter calls back, for example
        // through updatePageShow.
        mScheduleDetailPresenter.loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in initInjector, so events no longer reach a
        // destroyed activity.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning the base result without inflating leaves the menu empty until a schedule has
        // loaded.
        if (!mIsLoaded) {
            return super.onCreateOptionsMenu(menu);
        }
        getMenuInflater().inflate(R.menu.menu_schedule_detail, menu);
        boolean isOwner = mScheduleDetailPresenter.isOwnerOfTheSchedule();
        boolean isMember = mScheduleDetailPresenter.isMemberOfTheSchedule();
        // Example: the creator sees edit, delete and share. A member who is not the creator sees
        // exit and share. Anyone else sees none of the four items.
        menu.findItem(R.id.menu_schedule_detail_edit).setVisible(isOwner);
        menu.findItem(R.id.menu_schedule_detail_delete).setVisible(isOwner);
        menu.findItem(R.id.menu_schedule_detail_exit).setVisible(!isOwner && isMember);
        menu.findItem(R.id.menu_schedule_detail_share).setVisible(isOwner || isMember);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_schedule_detail_edit:
                mScheduleDetailPresenter.gotoScheduleEditPage();
                return true;
            case R.id.menu_schedule_detail_share:
                mScheduleDetailPresenter.startShare();
                return true;
            case R.id.menu_schedule_detail_delete:
                mScheduleDetailPresenter.confirmDeleteSchedule();
                return true;
            case R.id.menu_schedule_detail_exit:
                mScheduleDetailPresenter.confirmExitSchedule();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void updateTitleBarColor(int color) {
        // mToolbar comes from the base class and may be null; the colour is then ignored.
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(color);
        }
    }

    @Override
    public void showScheduleNotExist() {
        showEmptyPage(getString(R.string.schedule_not_exist_or_deleted));
    }

    @Override
    public void showOtherPrivatePage() {
        showEmptyPage(getString(R.string.schedule_not_visible_when_private));
    }

    private void showEmptyPage(String text) {
        // Clearing mIsLoaded before invalidateOptionsMenu makes the rebuilt menu empty, so no menu
        // action can target a missing or hidden schedule.
        mIsLoaded = false;
        mSvDetail.setVisibility(View.GONE);
        mTvAddComment.setVisibility(View.GONE);
        mTvEmpty.setVisibility(View.VISIBLE);
        mTvEmpty.setText(text);
        invalidateOptionsMenu();
    }

    @Override
    public void updatePrivateShow(boolean hasCompany, boolean isCreator, boolean isPrivate) {
        // Visibility only matters to colleagues, so it is shown to users who belong to an
        // organisation. Only the creator may change it.
        mLlPrivate.setVisibility(hasCompany ? View.VISIBLE : View.GONE);
        // The flag is raised only around the programmatic change and lowered at once, so a later
        // tap by the creator still reaches updatePrivate.
        mIsSettingSwitch = true;
        mSwPrivate.setCheckedImmediately(isPrivate);
        mIsSettingSwitch = false;
        mSwPrivate.setVisibility(isCreator ? View.VISIBLE : View.GONE);
        // Example: a non-creator sees the private label when isPrivate is true and the public
        // label when it is false. The creator always sees the private label beside the switch.
        if (isCreator) {
            mTvPrivate.setText(R.string.schedule_private_show);
        } else {
            mTvPrivate.setText(isPrivate ? R.string.schedule_private_show : R.string.schedule_private_public);
        }
    }

    @Override
    public void share(String title, String content, String url) {
        // Opens ShareDialog with the given title, text and link, shown with the schedule share
        // icon.
        ShareUtil.Builder builder = new ShareUtil.Builder(this)
                .mTitle(title)
                .mText(content)
                .mUrl(url)
                .mImageId(R.drawable.icon_share_schedule);
        new ShareDialog(this, builder.build()).show();
    }

    @Override
    public void showShareClosedOfCreatorDialog(String title, String content, String positiveText) {
        // Confirming turns sharing on; the menu is refreshed once the server answers.
        new DialogBuilder(this)
                .title(title)
                .content(content)
                .positiveText(positiveText)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mScheduleDetailPresenter.updateShareSwitch();
                    }
                })
                .show();
    }

    @Override
    public void showShareClosedOfMemberDialog(String title, String content) {
        // This dialog only informs: it has a single button and no callback, unlike the creator's
        // dialog.
        new DialogBuilder(this)
                .showPositiveButton(true)
                .showNegativeButton(false)
                .title(title)
                .content(content)
                .positiveText(R.string.i_know)
                .show();
    }

    @Override
    public void delete(String title) {
        // The question is the localized delete word, a space and the schedule title. The
        // presenter's remote delete runs only after the user confirms.
        confirmThen(getString(R.string.delete) + " " + title, new Runnable() {
            @Override
            public void run() {
                mScheduleDetailPresenter.deleteScheduleRemote();
            }
        });
    }

    @Override
    public void exit(String title) {
        // Follows the same flow as delete but ends in exitScheduleRemote.
        confirmThen(getString(R.string.menu_schedule_detail_exit) + " " + title, new Runnable() {
            @Override
            public void run() {
                mScheduleDetailPresenter.exitScheduleRemote();
            }
        });
    }

    /**
     * Asks for confirmation; for a repeating schedule it then asks whether the action applies to
     * this occurrence or to the whole series.
     */
    private void confirmThen(CharSequence question, final Runnable action) {
        DialogUtil.showSimpleDialog(this, question, new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                // Cancelling the first dialog does nothing. On confirm, the presenter decides
                // whether the repeat choice must be asked first.
                if (mScheduleDetailPresenter.isNeedShowRepeatDialog()) {
                    showRepeatSelectDialog(action);
                } else {
                    action.run();
                }
            }
        });
    }

    private void showRepeatSelectDialog(final Runnable action) {
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.schedule_member_select_one_title));
        titles.add(getString(R.string.schedule_member_select_multiple_title));
        List<String> tips = new ArrayList<>();
        tips.add(getString(R.string.schedule_member_select_one_tip));
        tips.add(getString(R.string.schedule_member_select_multiple_tip));
        // Row 0 is preselected. Choosing a row passes its index to selectRepeatMode before the
        // action runs: 0 for the one-occurrence title, 1 for the multiple title. The delete or
        // exit therefore sees that mode.
        DialogUtil.showSingleChoiceDialog(this, getString(R.string.schedule_member_select_title), null, titles, tips, 0,
                new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        mScheduleDetailPresenter.selectRepeatMode(which);
                        dialog.dismiss();
                        action.run();
                    }
                }, new MaterialDialog.ButtonCallback() {
                });
    }

    private void showRemindDialog() {
        ScheduleUtil.showScheduleRemindDialog(this, mScheduleDetailPresenter.getReminderType(),
                mScheduleDetailPresenter.getRemindTime(), new ScheduleUtil.OnScheduleRemindDialogCallback() {
                    @Override
                    public void onCall(MaterialDialog dialog, String remindType, String remindTime) {
                        // The dialog returns type and time as strings, and both are parsed to int
                        // before being stored.
                        int type = Integer.parseInt(remindType);
                        int time = Integer.parseInt(remindTime);
                        // The local values are set before the remote call, so updateRemindShow
                        // below already shows the new choice. The remote call takes time before
                        // type, the reverse of the setter order.
                        mScheduleDetailPresenter.setReminderType(type);
                        mScheduleDetailPresenter.setRemindTime(time);
                        mScheduleDetailPresenter.updateScheduleRemindRemote(time, type);
                        updateRemindShow();
                    }
                });
    }

    private void showRefuseReasonDialog() {
        mSelectRefuseReasonIndex = 0;
        // With alwaysCallSingleChoiceCallback, the single-choice callback fires on every tap and
        // keeps mSelectRefuseReasonIndex in step with the list. Example: tap the second reason,
        // confirm, and mRefuseItems.get(1) is sent.
        new DialogBuilder(this)
                .items(mRefuseItems)
                .title(R.string.schedule_invite_reject_reason_title)
                .alwaysCallSingleChoiceCallback()
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        mSelectRefuseReasonIndex = which;
                        return true;
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mScheduleDetailPresenter.rejectInvitation(mRefuseItems.get(mSelectRefuseReasonIndex));
                    }
                })
                .show();
    }

    private void gotoAddComment() {
        ScheduleDetailVM vm = mScheduleDetailPresenter.getScheduleDetailVM();
        // No composer opens before a schedule has loaded.
        if (vm == null) {
            return;
        }
        // The composer gets the schedule id, the occurrence time and a copy of the member list;
        // this activity's class is passed as the fourth argument.
        Bundler.newSendPostActivity(6, vm.getId(), null, ScheduleDetailActivity.class)
                .mRecurTime(recurTime)
                .mMembers(getMemberContacts(vm))
                .start(this);
    }

    private ArrayList<Contact> getMemberContacts(ScheduleDetailVM vm) {
        // Always returns a new list, which is empty when the schedule has no member list, so the
        // receiver cannot change the view model's own list.
        ArrayList<Contact> contacts = new ArrayList<>();
        if (vm.getMembers() != null) {
            contacts.addAll(vm.getMembers());
        }
        return contacts;
    }

    @Override
    public void gotoScheduleFiles(ArrayList<ScheduleFile> files) {
        // Id and title come from the presenter's current view model, not from the method's
        // arguments.
        ScheduleDetailVM vm = mScheduleDetailPresenter.getScheduleDetailVM();
        Bundler.scheduleFileActivity(files, vm.getId(), vm.getTitle()).start(this);
    }

    @Override
    public void gotoScheduleEditPage(ScheduleDetailVM scheduleDetailVM) {
        // Example: opened without clazz, the edit page gets ScheduleDetailActivity.class and the
        // current id, with 1 as its first argument.
        Bundler.scheduleCreateOrEditActivity(1, clazz != null ? clazz : ScheduleDetailActivity.class, id)
                .mScheduleDetail(scheduleDetailVM)
                .start(this);
    }

    @Override
    public void gotoScheduleMembersPage(ScheduleDetailVM scheduleDetailVM) {
        // A null view model opens nothing.
        if (scheduleDetailVM != null) {
            Bundler.scheduleMemberActivity(scheduleDetailVM).start(this);
        }
    }

    @Override
    public void updatePageEnabled(boolean isOnlyViewing) {
        // The flag gates the category and remind clicks in initClick; the switch and the remind
        // text are disabled as well.
        mIsOnlyViewing = isOnlyViewing;
        mSwMobileRemind.setEnabled(!isOnlyViewing);
        mTvRemind.setEnabled(!isOnlyViewing);
    }

    @Override
    public void setCategoryShow(boolean isShow) {
        mLlCategory.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updatePageShow(ScheduleDetailVM scheduleDetailVM) {
        // Assumes getData is non-null. mIsLoaded is set here, and the menu is rebuilt at the end
        // so its items match the roles of the loaded schedule.
        ScheduleDetail detail = scheduleDetailVM.getData();
        mIsLoaded = true;
        mTvEmpty.setVisibility(View.GONE);
        mSvDetail.setVisibility(View.VISIBLE);

        mTvTitle.setText(detail.name);
        mTvTime.setText(ScheduleBiz.getTimeDisplayText(detail.beginDate, detail.endDate, detail.isAllDay));
        setTextOrHide(mTvAddress, detail.address);
        setTextOrHide(mTvDesc, detail.description);

        mTvCategory.setText(detail.categoryName);
        mIvCategory.setImageResource(ScheduleBiz.getColorDrawableRes(detail.color));

        updateParticipantPeopleCount(scheduleDetailVM);
        updateRemindShow();
        updateMobileRemindShow();

        // The file row is hidden at zero, but its text is set regardless; for example, a count of
        // 3 formats the attachments string with 3.
        int attachmentCount = mScheduleDetailPresenter.getAttachmentCount();
        mTvFile.setVisibility(attachmentCount > 0 ? View.VISIBLE : View.GONE);
        mTvFile.setText(getString(R.string.task_attachments_num, attachmentCount));

        mLlInvitation.setVisibility(isWaitingForMyAnswer(scheduleDetailVM) ? View.VISIBLE : View.GONE);
        mTvAddComment.setVisibility(View.VISIBLE);

        // The comment list is created only on the first load, while the comment count is fetched
        // again on every load.
        showComments(scheduleDetailVM);
        mScheduleDetailPresenter.getCommentsCount(scheduleDetailVM.getId());
        invalidateOptionsMenu();
    }

    private void setTextOrHide(TextView textView, String text) {
        // Null or empty text hides the view, but the text is still set.
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        textView.setText(text);
    }

    /**
     * True when the user is invited and has neither accepted nor refused.
     */
    private boolean isWaitingForMyAnswer(ScheduleDetailVM vm) {
        if (vm.getMembers() == null || mScheduleDetailPresenter.getCurUser() == null) {
            return false;
        }
        // Matching is by contactId, and the first matching member decides. Example: found with
        // confirmStatus 0 gives true, found with any other status gives false, and not found also
        // gives false.
        String myId = mScheduleDetailPresenter.getCurUser().contactId;
        for (ScheduleUser member : vm.getMembers()) {
            if (TextUtils.equals(member.contactId, myId)) {
                return member.confirmStatus == 0;
            }
        }
        return false;
    }

    /**
     * The comment list is added once, for the first schedule shown.
     */
    private void showComments(ScheduleDetailVM vm) {
        if (mCommentsFragment != null) {
            return;
        }
        // The fragment keeps the view model and member list of this first load.
        // commitAllowingStateLoss does not throw if the activity state was already saved, though
        // the change can then be lost on restore.
        mCommentsFragment = Bundler.scheduleCommentsFragment(vm.getId(), recurTime, vm, getMemberContacts(vm)).create();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_schedule_detail_comments, mCommentsFragment)
                .commitAllowingStateLoss();
    }

    private void updateRemindShow() {
        // Both the text and the reminder type are read from the presenter, so the setters called
        // in showRemindDialog take effect here at once.
        mTvRemind.setText(mScheduleDetailPresenter.getRemindText());
        // The mobile reminder row (its label and switch) only makes sense when there is a reminder.
        ((View) mSwMobileRemind.getParent()).setVisibility(mScheduleDetailPresenter.getReminderType() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void updateMenuShow() {
        // Rebuilds the menu through onCreateOptionsMenu, which reads the owner and member roles
        // again.
        invalidateOptionsMenu();
    }

    @Override
    public void updateParticipantPeopleCount(ScheduleDetailVM scheduleDetailVM) {
        // Example: 2 joined out of 5 members fills the format string with 2 and 5.
        mTvMember.setText(getString(R.string.schedule_member_count_percent_title,
                scheduleDetailVM.getJoinMemberCount(), scheduleDetailVM.getAllMembersCount()));
    }

    @Override
    public void renderCount(ScheduleCommentCount scheduleCommentCount) {
        showCommentCount(scheduleCommentCount.count);
    }

    private void showCommentCount(int count) {
        // Example: a count of 0 shows the bare label, and a count of 4 shows the label followed by
        // (4).
        mTvCommentCount.setText(count > 0
                ? getString(R.string.view_comment) + " (" + count + ")"
                : getString(R.string.view_comment));
    }

    @Override
    public void showNoPhoneDialog() {
        new DialogBuilder(this)
                .showPositiveButton(true)
                .showNegativeButton(false)
                .positiveText(R.string.i_know)
                .title(R.string.tips)
                .content(R.string.remind_not_bind_phone)
                .show();
    }

    @Override
    public void updateMobileRemindShow() {
        // Skipped when nothing is loaded. Otherwise the switch follows voiceRemind of the current
        // data without sending that value back through updateMobileRemind.
        ScheduleDetailVM vm = mScheduleDetailPresenter.getScheduleDetailVM();
        if (vm != null && vm.getData() != null) {
            mIsSettingSwitch = true;
            mSwMobileRemind.setCheckedImmediately(vm.getData().voiceRemind);
            mIsSettingSwitch = false;
        }
    }

    /**
     * The reminder call comes from a fixed number; it is saved to the phone's contacts under the
     * reminder name, so the phone shows who is calling, and then the user's own number is checked.
     */
    @Override
    public void openVoiceRemind() {
        // Bound to the destroy event, so a result arriving after onDestroy is dropped. Only a
        // granted permission leads to the contact save and then the phone check, in that order.
        requestPermission(Manifest.permission.READ_CONTACTS)
                .compose(this.<Permission>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Permission>() {
                    @Override
                    public void onNext(Permission permission) {
                        if (permission.granted) {
                            saveRemindContact();
                            mScheduleDetailPresenter.checkUserPhone();
                        } else {
                            showMsg(R.string.mobile_remind_permission);
                        }
                    }
                });
    }

    private void saveRemindContact() {
        String remindName = res().getString(R.string.lorbedor_remind);
        List<PhoneContact> remindContacts = new ArrayList<>();
        // Collects every contact whose name equals the reminder name exactly, then saves a new
        // contact only when ContactUtil.checkRemindPhoneIsExit returns false for that group.
        for (PhoneContact phoneContact : ContactUtil.getContacts(this)) {
            if (remindName.equals(phoneContact.name)) {
                remindContacts.add(phoneContact);
            }
        }
        if (!ContactUtil.checkRemindPhoneIsExit(remindContacts)) {
            ContactUtil.saveContact(this, remindName, NetConstant.SCHEDULE_REMIND_MOBILE_NUM);
        }
    }

    @Subscribe
    public void onEventScheduleCommentCount(EventScheduleCommentCount event) {
        // Takes the count from the event directly, with no server call.
        showCommentCount(event.count);
    }

    @Subscribe
    public void onCommentDelete(EventScheduleCommentDelete event) {
        ScheduleDetailVM vm = mScheduleDetailPresenter.getScheduleDetailVM();
        // A deleted comment makes the presenter fetch the count again rather than lowering it
        // locally.
        if (vm != null) {
            mScheduleDetailPresenter.getCommentsCount(vm.getId());
        }
    }

    @Subscribe
    public void onSendSchedleReplyResult(SendScheduleReplyResultEvent event) {
        ScheduleDetailVM vm = mScheduleDetailPresenter.getScheduleDetailVM();
        // Replies sent for other schedules are ignored by comparing ids.
        if (vm != null && TextUtils.equals(event.mId, vm.getId())) {
            mScheduleDetailPresenter.getCommentsCount(vm.getId());
        }
    }

    /**
     * The users mentioned in a sent reply join the schedule, if they were picked from the address
     * book while writing it.
     */
    @Subscribe
    public void atUserEvent(ScheduleAtUserEvent event) {
        ScheduleDetailVM vm = mScheduleDetailPresenter.getScheduleDetailVM();
        // Nothing is sent unless a schedule with a member list is loaded, the event carries
        // members, and at least one contact was picked.
        if (vm == null || vm.getData() == null || vm.getData().members == null
                || event.mMembers == null || mAtUsers.isEmpty()) {
            return;
        }
        mScheduleDetailPresenter.addMembers(mAtUsers, event.mMembers);
        // Cleared after sending so the same picks are not added again with the next reply.
        mAtUsers.clear();
        updateParticipantPeopleCount(vm);
    }

    /**
     * Contacts picked for an @ mention in the reply composer of this schedule.
     */
    @Subscribe
    public void onSelectContactResult(ContactSelectResultEvent event) {
        ScheduleDetailVM vm = mScheduleDetailPresenter.getScheduleDetailVM();
        // Only picks made in the composer for this schedule are kept. They accumulate across
        // picks, and a contact picked twice is added twice.
        if (vm != null && event.check(NewSendPostActivity.class, vm.getId())
                && event.mSelectedContactList != null) {
            mAtUsers.addAll(event.mSelectedContactList);
        }
    }
}
