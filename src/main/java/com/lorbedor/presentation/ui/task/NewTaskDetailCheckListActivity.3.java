/*
 * Implements a task detail screen that shows one task and routes each user action either to a
 * dialog or to another screen launched through generated Bundler builders. The injected presenter
 * is the source of permission checks, the current task and remote updates. The activity keeps
 * local state that the click handlers read: the loaded task, the cached attachment list and count,
 * the custom control list, and which relevance entry is being removed. initClick binds every
 * tappable view to its handler. Custom-control helpers offer copy, call and mail actions and
 * relevance sheets. The expand state of the custom-control list is stored in preferences per task
 * id.
 */
package com.lorbedor.presentation.ui.task;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.task.DeleteRelevanceData;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.worksheet.WorkSheetModularIds;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.util.rn.RNIntentUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.layout.WrapLayout;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import rx.functions.Action1;

@RequireBundler
public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {

    /**
     * Required launch argument. It is reused as the preference key suffix for the expand state, as
     * the task id for attachment upload and schedule navigation, and in relevance updates.
     */
    @Arg
    @Required
    String mTaskId;
    /**
     * Optional launch argument, so it may be null when the caller does not set it.
     */
    @Arg
    @Required(false)
    String mClass;

    /**
     * Supplies the loaded task and the permission flags canEditAttachments, canEntrust and
     * canAddSubTask, and performs remote changes such as apply and updateRelevanceControlValue.
     */
    @Inject
    INewTaskDetailCheckListPresenter mPresenter;
    @BindView(R.id.rl_source_type)
    RelativeLayout mRlSourceType;
    @BindView(R.id.rl_charge_user)
    RelativeLayout mRlChargeUser;
    @BindView(R.id.fl_members)
    FrameLayout mFlMembers;
    @BindView(R.id.rl_task_status)
    RelativeLayout mRlTaskStatus;
    @BindView(R.id.ll_project)
    WrapLayout mLlProject;
    @BindView(R.id.rl_comment)
    RelativeLayout mRlComment;
    @BindView(R.id.ll_sub_task)
    LinearLayout mLlSubTask;
    @BindView(R.id.tv_title)
    DrawableBoundsTextView mTvTitle;
    @BindView(R.id.v_editor_cover)
    View mVEditorCover;
    @BindView(R.id.rl_custom_control_drop_down)
    RelativeLayout mRlCustomControlDropDown;
    @BindView(R.id.iv_custom_control_expend)
    ImageView mIvCustomControlExpend;
    @BindView(R.id.rv_custom_control)
    RecyclerView mRvCustomControl;
    @BindView(R.id.tv_task_status_hint)
    TextView mTvTaskStatusHint;
    @BindView(R.id.ll_tag)
    LinearLayout mLlTag;
    @BindView(R.id.tv_topic_count)
    DrawableBoundsTextView mTvTopicCount;
    @BindView(R.id.tv_plan_start_time)
    TextView mTvPlanStartTime;
    @BindView(R.id.tv_plan_end_time)
    TextView mTvPlanEndTime;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.btn_permission_apply)
    Button mBtnPermissionApply;
    @BindView(R.id.ll_task_attachment)
    LinearLayout mLlTaskAttachment;
    @BindView(R.id.tv_finish_time)
    TextView mTvFinishTime;

    /**
     * Indexed by the outer position in showDelectRelevanceBottomSheet; for relevance controls each
     * element's value is a JSON array of RelevanceControl entries.
     */
    private List<TaskCustomControl> mTaskCustomControls;
    /**
     * Together with mUpdateRelevancePos, records which control and which entry inside it a pending
     * relevance removal refers to; both are set before the removal sheet is shown.
     */
    private int mUpdateControlPos;
    private int mUpdateRelevancePos;
    /**
     * Null until the task is loaded. The comment, subtask and project handlers check it, but
     * taskSourceClick and showChargerUserAction dereference it directly, so they need it set.
     */
    private Task mTask;
    /**
     * Chooses the attachment path. Below 4, the cached list opens the upload screen directly; at 4
     * or more, the presenter fetches the full list first.
     */
    private int mTaskAttachmentCount;
    /**
     * Handed to the attachment upload screen; renderMoreAttachments replaces it wholesale with the
     * fetched list.
     */
    private ArrayList<AttachmentUploadInfo> mTaskAttachments = new ArrayList<>();
    /**
     * Reset to false on every task-level attachment launch, marking that the upload screen was
     * opened for the task itself rather than for a custom control.
     */
    private boolean mIsControlAttachment;

    /**
     * Flipped by the drop-down row and persisted per task by changeControlExpend; true means the
     * control list is hidden.
     */
    private boolean isControlExpend;

    /**
     * Shows a button-less list dialog from R.array.copy_action; only position 0 does anything,
     * copying the value to the clipboard and confirming with a message.
     */
    private void otherControlCopyAction(final String value) {
        DialogBuilder builder = new DialogBuilder(NewTaskDetailCheckListActivity.this);
        builder.showNegativeButton(false).showPositiveButton(false).items(R.array.copy_action).itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View view, int position, CharSequence text) {
                switch (position) {
                    case 0:
                        AppUtil.copy(value);
                        showMsg(R.string.copy_result);
                        break;
                }
            }
        }).show();
    }

    /**
     * Position 0 dials control.value through AppOpenUtil.call, position 1 copies it to the
     * clipboard; any other position is ignored.
     */
    private void phoneLongClickAction(final TaskCustomControl control) {
        DialogBuilder builder = new DialogBuilder(NewTaskDetailCheckListActivity.this);
        builder.showNegativeButton(false).showPositiveButton(false).items(R.array.phone_click_action).itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View view, int position, CharSequence text) {
                switch (position) {
                    case 0:
                        AppOpenUtil.call(NewTaskDetailCheckListActivity.this, control.value);
                        break;
                    case 1:
                        AppUtil.copy(control.value);
                        showMsg(R.string.copy_result);
                        break;
                }
            }
        }).show();
    }

    /**
     * Position 0 opens a mail composer with control.value as the sole recipient and an empty
     * subject, position 1 copies the address.
     */
    private void emilLongClickAction(final TaskCustomControl control) {
        DialogBuilder builder = new DialogBuilder(NewTaskDetailCheckListActivity.this);
        builder.showNegativeButton(false).showPositiveButton(false).items(R.array.email_click_action).itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View view, int position, CharSequence text) {
                switch (position) {
                    case 0:
                        AppOpenUtil.sendMail(NewTaskDetailCheckListActivity.this, new String[]{control.value}, "");
                        break;
                    case 1:
                        AppUtil.copy(control.value);
                        showMsg(R.string.copy_result);
                        break;
                }
            }
        }).show();
    }


    /**
     * Subscribes each bound view's click stream to its handler, so it must run after the views are
     * bound and the presenter is injected.
     */
    private void initClick() {
        RxViewUtil.clicks(mTvTaskStatusHint).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                updateActualStartTime();
            }
        });
        RxViewUtil.clicks(mTvStart).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startTaskNow();
            }
        });
        RxViewUtil.clicks(mRlTaskStatus).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showChangeTaskStatusDialog();
            }
        });
        RxViewUtil.clicks(mTvPlanStartTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                choosePlanStartTime();
            }
        });
        RxViewUtil.clicks(mTvPlanEndTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                choosePlanEndDate();
            }
        });
        RxViewUtil.clicks(mTvTopicCount).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                scrollToCommentArea();
            }
        });
        RxViewUtil.clicks(mLlTaskAttachment).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // For example, with 3 attachments the upload screen opens at once with
                // mTaskAttachments. With 5, getTaskAttachments is called and the same screen opens
                // later from renderMoreAttachments with the full list.
                if (mTaskAttachmentCount < 4) {
                    mIsControlAttachment = false;
                    // The edit flag comes from the presenter, this activity is passed as the
                    // calling class, and mType(1) marks a task-level upload.
                    Bundler.attachmentUploadActivity(true, true)
                            .mUploadedList(mTaskAttachments)
                            .mCanEdit(mPresenter.canEditAttachments())
                            .mTaskId(mTaskId)
                            .mClass(NewTaskDetailCheckListActivity.class)
                            .mType(1)
                            .start(NewTaskDetailCheckListActivity.this);
                } else {
                    mPresenter.getTaskAttachments();
                }
            }
        });
        RxViewUtil.clicks(mRlSourceType).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                taskSourceClick();
            }
        });
        RxViewUtil.clicks(mRlChargeUser).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showChargerUserAction();
            }
        });
        RxViewUtil.clicks(mLlTag).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                gotoAddTaskTagPage();
            }
        });
        RxViewUtil.clicks(mTvTitle).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showTitleInputDialog();
            }
        });
        RxViewUtil.clicks(mVEditorCover).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                gotoDescriptionEditPage();
            }
        });
        RxViewUtil.clicks(mFlMembers).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                gotoMembersPage();
            }
        });
        RxViewUtil.clicks(mBtnPermissionApply).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.apply();
            }
        });
        RxViewUtil.clicks(mRlComment).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Posting a comment needs the loaded task; its id and name come from the
                // presenter's copy, and the contact list comes from getTaskAllMembers.
                if (mTask != null) {
                    Bundler.newSendPostActivity(3, mPresenter.getTask().task_id, null, NewTaskDetailCheckListActivity.class)
                            .mSourceName(mPresenter.getTask().task_name)
                            .mMembers(getTaskAllMembers())
                            .start(NewTaskDetailCheckListActivity.this);
                }
            }
        });
        RxViewUtil.clicks(mLlSubTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mTask != null) {
                    // The subtask row and the project row open the same task structure screen;
                    // only mIsSubTskInto differs (true here, false for the project row).
                    Bundler.taskStructureActivity(mPresenter.getTask())
                            .mCanEdit(mPresenter.canAddSubTask())
                            .mIsSubTskInto(true)
                            .start(NewTaskDetailCheckListActivity.this);
                }
            }
        });
        RxViewUtil.clicks(mLlProject).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mTask != null) {
                    Bundler.taskStructureActivity(mPresenter.getTask())
                            .mCanEdit(mPresenter.canAddSubTask())
                            .mIsSubTskInto(false)
                            .start(NewTaskDetailCheckListActivity.this);
                }
            }
        });
        RxViewUtil.clicks(mTvFinishTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                chooseCompleteTime();
            }
        });
        RxViewUtil.clicks(mRlCustomControlDropDown).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The flag is flipped before changeControlExpend so the view update and the stored
                // preference both see the new value.
                isControlExpend = !isControlExpend;
                changeControlExpend();
            }
        });
    }

    /**
     * Dispatches on the task's sourceType: 1 opens a schedule, 2 a post and 3 a worksheet record;
     * any other value does nothing.
     */
    private void taskSourceClick() {
        switch (mTask.sourceType) {
            case 1:
                // A schedule source must contain an underscore. Splitting "cal_time" gives two
                // parts, a calendar id plus a recurrence time. "cal_" gives one part because split
                // drops trailing empty strings, so only the calendar id is passed. Three or more
                // parts open nothing.
                if (!TextUtils.isEmpty(mTask.sourceId) && mTask.sourceId.contains("_")) {
                    String calendarId;
                    if (mTask.sourceId.split("_").length == 2) {
                        calendarId = mTask.sourceId.split("_")[0];
                        String recurTime = mTask.sourceId.split("_")[1];
                        // The recurrence part is parsed with this pattern and reformatted as
                        // "yyyy-MM-dd HH:mm:ss". A parse failure is caught and printed, and no
                        // screen opens.
                        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ");
                        try {
                            recurTime = DateUtil.getStr(df.parse(recurTime), "yyyy-MM-dd HH:mm:ss");
                            Bundler.scheduleDetailActivity().clazz(NewTaskDetailCheckListActivity.class).id(mTaskId).scheduleId(calendarId).recurTime(recurTime).start(this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (mTask.sourceId.split("_").length == 1) {
                        calendarId = mTask.sourceId.split("_")[0];
                        Bundler.scheduleDetailActivity()
                                .clazz(NewTaskDetailCheckListActivity.class)
                                .id(mTaskId)
                                .scheduleId(calendarId)
                                .start(this);
                    }
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(mTask.sourceId)) {
                    Bundler.postDetailActivity(mTask.sourceId).start(this);
                }
                break;
            case 3:
                if (!TextUtils.isEmpty(mTask.sourceId)) {
                    try {
                        // For worksheet sources sourceId holds JSON with sheetId, recordId, appId
                        // and viewId; malformed JSON is logged and the tap is ignored.
                        WorkSheetModularIds ids = new Gson().fromJson(mTask.sourceId, WorkSheetModularIds.class);
                        String workSheetId = ids.sheetId;
                        String rowId = ids.recordId;
                        Bundler.workSheetRecordDetailFragmentActivity(workSheetId, 1, 2).mRowId(rowId).mAppId(ids.appId)
                                                            .mWorkSheetView(new WorkSheetView(ids.viewId)).start(this);
                    } catch (Exception e){
                        L.e(e);
                    }
                }
                break;
        }
    }

    /**
     * Collects the charger first, then each official member, skipping any whose contactId is empty
     * or equals the undefined-user id string. It returns an empty list while mTask is null.
     */
    private ArrayList<Contact> getTaskAllMembers() {
        ArrayList<Contact> contacts = new ArrayList<>();
        if (mTask != null) {
            if (mTask.charge_user.contactId.equals(getString(R.string.user_undefined_id)) || TextUtils.isEmpty(mTask.charge_user.contactId)) {
            } else {
                contacts.add(mTask.getTaskChargeMmeber());
            }

            for (TaskMember taskMember : mTask.getOfficialMembers()) {
                if (taskMember.contactId.equals(getString(R.string.user_undefined_id)) || TextUtils.isEmpty(taskMember.contactId)) {
                } else {
                    contacts.add(taskMember);
                }
            }
        }
        return contacts;
    }

    /**
     * Presenter callback for the more-than-three case: converts the fetched previews with
     * RnModelUtil, replaces the cached list and opens the same upload screen as the direct path.
     */
    @Override
    public void renderMoreAttachments(ArrayList<com.lorbedor.data.model.net.task.TaskpreviewImagesModel> models) {
        mTaskAttachments = RnModelUtil.rn2JavaData(models);
        mIsControlAttachment = false;
        Bundler.attachmentUploadActivity(true, true)
                .mUploadedList(mTaskAttachments)
                .mCanEdit(mPresenter.canEditAttachments())
                .mTaskId(mTaskId)
                .mClass(NewTaskDetailCheckListActivity.class)
                .mType(1)
                .start(this);
    }

    /**
     * When true, the list is set to GONE and the drop_down2 icon is shown; when false, the list is
     * visible. The value is stored under "task_control_expend" plus the task id, so each task
     * keeps its own state.
     */
    private void changeControlExpend() {
        mRvCustomControl.setVisibility(isControlExpend ? View.GONE : View.VISIBLE);
        mIvCustomControlExpend.setImageResource(isControlExpend ? R.drawable.btn_task_detail_drop_down2 : R.drawable.btn_task_detail_drop_down);
        util().preferenceManager().uPut("task_control_expend" + mTaskId, isControlExpend);
    }

    /**
     * Builds a sheet with up to two entries: entrust, when the presenter allows it, and view
     * profile, when charge_user_account_id is non-empty and not "user-undefined". If neither
     * applies, nothing is shown. The string resource ids double as item ids, which is what the
     * listener switches on.
     */
    private void showChargerUserAction() {
        if (mPresenter.canEntrust()
                || (!mTask.charge_user_account_id.equals("user-undefined") && !TextUtils.isEmpty(mTask.charge_user_account_id))) {
            BottomSheet.Builder builder = new BottomSheet.Builder(this);
            if(mPresenter.canEntrust()){
                builder.sheet(R.string.menu_task_detail_entrust, R.string.menu_task_detail_entrust);
            }
            if (!mTask.charge_user_account_id.equals("user-undefined") && !TextUtils.isEmpty(mTask.charge_user_account_id)) {
                builder.sheet(R.string.look_personal_detail, R.string.look_personal_detail);
            }
            builder.listener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case R.string.look_personal_detail:
                            Bundler.contactDetailActivity(mTask.charge_user_account_id).start(NewTaskDetailCheckListActivity.this);
                            break;
                        case R.string.menu_task_detail_entrust:
                            gotoCharUserSelectPage();
                            break;
                    }
                }
            });
            builder.show();
        }
    }

    /**
     * Resolves the organization for the relevance's projectId from the cached company list and
     * opens the approval form in the React Native screen. An empty projectId falls back to the id
     * of the current company stored under "company_current".
     */
    private void startApprovalDetailActivity(RelevanceControl relevanceControl) {
        JSONObject orgnizationObject = null;
        String orgnizations = util().preferenceManager().uGet("company_without_my_friends", "");
        JSONArray orgnizationsArr = JSONArray.parseArray(orgnizations);
        String projectId = relevanceControl.projectId;
        if (TextUtils.isEmpty(projectId)) {
            String orgnization = util().preferenceManager().uGet("company_current", "");
            if (!TextUtils.isEmpty(orgnization)) {
                CompanyVM companyVM = new Gson().fromJson(orgnization, CompanyVM.class);
                projectId = ((Company) companyVM.getData()).companyId;
            }
        }

        if (orgnizationsArr == null || orgnizationsArr.size() == 0) {
        } else {
            for (int i = 0; i < orgnizationsArr.size(); i++) {
                JSONObject object = orgnizationsArr.getJSONObject(i);
                // Matching is a substring test on each object's serialized JSON, and later matches
                // overwrite earlier ones, so the last matching organization wins.
                if (object.toString().contains(projectId)) {
                    orgnizationObject = object;
                }
            }
        }
        // With no cached organization containing the project id, the user gets a no-permission
        // message instead of navigation.
        if (orgnizationObject == null) {
            showMsg(R.string.not_permisson_to_look_examine_message);
        } else {
            // The initial route is {path: "Approval/FormDetail", props: {id: sid, date: ext2}};
            // date is added only when ext2 is not blank.
            JSONObject propsObject = new JSONObject();
            propsObject.put("id", relevanceControl.sid);
            if (!StringUtil.isBlank(relevanceControl.ext2)) {
                propsObject.put("date", relevanceControl.ext2);
            }
            JSONObject initialRouteObject = new JSONObject();
            initialRouteObject.put("props", propsObject);
            initialRouteObject.put("path", "Approval/FormDetail");
            RNIntentUtil.jumpToRN(this, util(), projectId, orgnizationObject, initialRouteObject);
        }
    }


    //弹出解除关联的Dialog
    private void showDelectRelevanceBottomSheet(int outPos, int inPos) {
        // Positions are stored before the sheet opens so they describe the entry the user
        // long-pressed even though removal completes asynchronously.
        mUpdateControlPos = outPos;
        mUpdateRelevancePos = inPos;
        final TaskCustomControl taskCustomControl = mTaskCustomControls.get(outPos);
        ArrayList<RelevanceControl> datalist = new ArrayList<>();
        // The control's value is deserialized afresh into RelevanceControl entries; inPos must be
        // a valid index into that list.
        datalist = new Gson().fromJson(taskCustomControl.value, new TypeToken<List<RelevanceControl>>() {
        }.getType());
        final RelevanceControl relevanceControl = datalist.get(inPos);
        BottomSheet.Builder deleteRelevance = new BottomSheet.Builder(this);
        // Entries already marked deleted get no title, so the sheet then shows only the remove
        // action.
        if (!relevanceControl.isDeleted()) {
            deleteRelevance.title(relevanceControl.name);
        }
        deleteRelevance.sheet(R.string.delete_relevance, R.string.delete_relevance);
        deleteRelevance.listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case R.string.delete_relevance:
                        // The removal payload copies type, sid and sidext from the entry, sets isd
                        // to true, and is sent as JSON together with the whole control and a true
                        // flag.
                        DeleteRelevanceData deleteRelevanceData = new DeleteRelevanceData();
                        deleteRelevanceData.type = relevanceControl.type;
                        deleteRelevanceData.sid = relevanceControl.sid;
                        deleteRelevanceData.isd = true;
                        deleteRelevanceData.sidext = relevanceControl.sidext;
                        mPresenter.updateRelevanceControlValue(mTaskId, taskCustomControl, new Gson().toJson(deleteRelevanceData), true);
                        break;
                }
            }
        });
        deleteRelevance.show();
    }

    /**
     * Maps each menu item to the type code given to goToAssociatedControls: task 1, project 2,
     * schedule 3, approval 5. Items not listed do nothing, and the listener always returns false.
     */
    private void showRelevanceBottomSheet() {
        new BottomSheet.Builder(this)
                .title(R.string.select_relevance_type)
                .sheet(R.menu.menu_select_relevance)
                .listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem i) {
                        switch (i.getItemId()) {
                            case R.id.menu_task:
                                goToAssociatedControls(1);
                                break;
                            case R.id.menu_project:
                                goToAssociatedControls(2);
                                break;
                            case R.id.menu_schedule:
                                goToAssociatedControls(3);
                                break;
                            case R.id.menu_approval:
                                goToAssociatedControls(5);
                                break;
                        }
                        return false;
                    }
                })
                .show();
    }
}
