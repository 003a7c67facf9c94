/*
 * Drives a task-detail screen: it implements the view contract, and the injected presenter owns
 * the task, the current user and every permission check. Navigation methods ask the presenter
 * whether an action is allowed, then open another screen through generated Bundler starters.
 * Dialog methods gather choices and hand them to presenter calls such as copyTask, editDeadline
 * and deleteTask. The render methods paint task fields passed in by the presenter. The copy dialog
 * and the charger picker share the charger fields, and the new delete dialog is kept in mDialog so
 * its cancel paths can close it.
 */
package com.lorbedor.presentation.ui.task;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.views.BadgeView;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.DialogDeleteTaskProjectBuilder;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.MDRichEditor;
import com.lorbedor.presentation.util.view.SublimePickerFragment;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.StringUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

/**
 * Bundler generates the starter used by gotoParentTaskPage to open this activity for another task
 * id.
 */
@RequireBundler
public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {

    /**
     * Id of the task shown. It is a required Bundler argument, so the generated starter cannot
     * build the intent without it.
     */
    @Arg
    @Required
    String mTaskId;

    @Inject
    INewTaskDetailCheckListPresenter mPresenter;

    @BindView(R.id.iv_charge_user)
    ImageView mIvChargeUser;
    @BindView(R.id.tv_charge_user)
    TextView mTvChargeUser;
    @BindView(R.id.tv_title)
    DrawableBoundsTextView mTvTitle;
    @BindView(R.id.tv_un_approve)
    TextView mTvUnApprove;
    @BindView(R.id.tv_un_approve_count)
    BadgeView mTvUnApproveCount;
    @BindView(R.id.re_description)
    MDRichEditor mReDescription;
    @BindView(R.id.tv_task_member_count)
    TextView mTvTaskMemberCount;
    @BindView(R.id.ll_members)
    LinearLayout mLlMembers;
    @BindView(R.id.ll_members_empty)
    LinearLayout mLlMembersEmpty;

    private ITaskCommentView mTaskCommentView;
    private RoundedImageView mIvCharger;
    private GroupMemberLayoutAdapter<TaskMember> mMemberLayoutAdapter;

    /**
     * Contacts hidden from the address-book picker opened from the copy dialog. showTaskCopyDialog
     * appends the current user on each call.
     */
    private ArrayList<Contact> mSelectCharger = new ArrayList<>();
    private Task mTask;
    /**
     * Charger id passed to copyTask. The copy dialog's charger checkbox switches it between the
     * original charger and the current user.
     */
    private String currentChargerId;
    /**
     * Set to true by the copy dialog's avatar click and cleared by gotoCharUserSelectPage, so it
     * records which of the two opened the address-book picker last.
     */
    private boolean mSelectCopyCharger;
    /**
     * Only the dialog from showNewDeleteDialog is held here, so dismisDialog can close it from the
     * custom cancel callback or the negative button.
     */
    private MaterialDialog mDialog;


    @Override
    public void gotoCharUserSelectPage() {
        // Nothing happens without entrust permission. The current charge user goes into the shield
        // list so the picker cannot offer the person who already holds the task.
        if (mPresenter.canEntrust()) {
            ArrayList<Contact> chargeUser = new ArrayList<>();
            chargeUser.add(mPresenter.getTask().charge_user);
            mSelectCopyCharger = false;
            // Request code 20 and this task id are the same values the copy dialog's avatar click
            // uses. mSelectCopyCharger is what tells the two launches apart.
            Bundler.addressBookSelectActivity(20, NewTaskDetailCheckListActivity.class, mPresenter.getTask().task_id)
                    .mShieldContactList(chargeUser)
                    .start(this);
        }
    }

    @Override
    public void gotoFolderPage() {
        // The task may have no folder or parent task, so both navigations check for null and do
        // nothing when the link is missing.
        if (mPresenter.getTask().folder != null)
            Bundler.projectTaskListActivity(mPresenter.getTask().folder.folder_id).start(this);
    }

    @Override
    public void gotoParentTaskPage() {
        if (mPresenter.getTask().parent_task != null)
            Bundler.newTaskDetailCheckListActivity(mPresenter.getTask().parent_task.task_id).start(this);
    }

    @Override
    public void gotoDescriptionEditPage() {
        // The editor gets the current HTML description and the presenter's canEditDescription
        // flag, so it can open read-only when editing is not allowed.
        Bundler.richTextEditorActivity(NewTaskDetailCheckListActivity.class, mTaskId, mPresenter.canEditDescription())
                .mContent(mPresenter.getTask().des)
                .start(this);
    }

    /**
     * Builds the copy-task dialog. Each checkbox writes its state into checkArray under a fixed
     * slot: 0 folder, 1 description, 2 attachment, 3 charger, 4 members, 5 deadline, 6 tags, 7
     * subtasks, 8 checklist. The positive button reads these slots when it is pressed. The dialog
     * starts with the current user as charger, and tapping the avatar opens the address-book
     * picker to choose another one.
     */
    @Override
    public void showTaskCopyDialog() {
        // SparseBooleanArray.get returns false for a missing key, so a slot never written reads as
        // unchecked.
        SparseBooleanArray checkArray = new SparseBooleanArray(8);
        // The original charger comes from the mTask field, while the current user comes from the
        // presenter.
        final Contact orginCharger = mTask.charge_user;
        final Contact my = mPresenter.getCurUser();
        // Defaults to the current user until the charger checkbox reports its state.
        currentChargerId = my.contactId;
        mSelectCharger.add(my);

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_task_copy, null);
        MaterialEditText etTitle = (MaterialEditText) dialogView.findViewById(R.id.et_dialog_task_copy_title);
        CheckBox cbFolderId = (CheckBox) dialogView.findViewById(R.id.cb_dialog_task_copy_folder_id);
        CheckBox cbDesc = (CheckBox) dialogView.findViewById(R.id.cb_dialog_task_copy_desc);
        CheckBox cbAttachment = (CheckBox) dialogView.findViewById(R.id.cb_dialog_task_copy_attachment);
        CheckBox cbCharger = (CheckBox) dialogView.findViewById(R.id.cb_dialog_task_copy_charger);
        CheckBox cbMembers = (CheckBox) dialogView.findViewById(R.id.cb_dialog_task_copy_members);
        CheckBox cbDeadline = (CheckBox) dialogView.findViewById(R.id.cb_dialog_task_copy_deadline);
        CheckBox cbTags = (CheckBox) dialogView.findViewById(R.id.cb_dialog_task_copy_tags);
        CheckBox cbSubtask = (CheckBox) dialogView.findViewById(R.id.cb_dialog_task_copy_subtask);
        CheckBox cbCheckList = (CheckBox) dialogView.findViewById(R.id.cb_dialog_task_copy_checklist);
        mIvCharger = (RoundedImageView) dialogView.findViewById(R.id.iv_charge_user);
        // Marks the pick as belonging to the copy dialog, then opens the address book with
        // mSelectCharger shielded.
        RxViewUtil.clicks(mIvCharger).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mSelectCopyCharger = true;
                Bundler.addressBookSelectActivity(20, NewTaskDetailCheckListActivity.class, mPresenter.getTask().task_id)
                        .mShieldContactList(mSelectCharger)
                        .start(NewTaskDetailCheckListActivity.this);
            }
        });

        ImageLoader.displayAvatar(this, my.avatar, mIvCharger);
        // append places the cursor after the prefilled text, which is the task name, a dash and
        // the localized copy suffix.
        etTitle.append(mPresenter.getTask().task_name + "-" + getString(R.string.task_copy));

        final MaterialDialog dialog = new DialogBuilder(this)
                .customView(dialogView, true)
                .title(R.string.menu_task_detail_copy)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        String newTitle = etTitle.getText().toString();
                        // Argument order does not follow slot order. copyTask receives
                        // description, folder, members, deadline, subtasks, attachment, checklist,
                        // the charger id and then tags. Slot 3 is not passed; the charger choice
                        // arrives only as currentChargerId. Example: with only folder and tags
                        // ticked, arguments one through seven are false, false, true, false,
                        // false, false, false and the last is true.
                        mPresenter.copyTask(newTitle, checkArray.get(1), checkArray.get(0), checkArray.get(4),
                                checkArray.get(5), checkArray.get(7), checkArray.get(2), checkArray.get(8),
                                currentChargerId, checkArray.get(6));
                    }
                })
                .show();

        // RxBinding emits the current text on subscription, so the prefilled title enables the
        // positive button at once. Clearing the field, or leaving only whitespace, disables it.
        RxTextView.textChangeEvents(etTitle).subscribe(new Action1<TextViewTextChangeEvent>() {
            @Override
            public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                String title = textViewTextChangeEvent.text().toString();
                dialog.getActionButton(DialogAction.POSITIVE).setEnabled(!StringUtil.isBlank(title));
            }
        });
        // checkedChanges also emits the current state on subscription, so every slot holds the
        // checkbox's starting value before the user touches anything.
        RxCompoundButton.checkedChanges(cbFolderId).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                checkArray.put(0, aBoolean);
            }
        });
        RxCompoundButton.checkedChanges(cbDesc).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                checkArray.put(1, aBoolean);
            }
        });
        RxCompoundButton.checkedChanges(cbAttachment).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                checkArray.put(2, aBoolean);
            }
        });
        // Also fires once on subscription, so currentChargerId matches the checkbox's starting
        // state right away.
        RxCompoundButton.checkedChanges(cbCharger).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                checkArray.put(3, aBoolean);
                // Keeping the original charger hides the avatar picker. Unticking shows it again
                // and resets the charger to the current user, which discards any earlier pick.
                if (aBoolean) {
                    mIvCharger.setVisibility(View.GONE);
                    currentChargerId = orginCharger.contactId;
                } else {
                    mIvCharger.setVisibility(View.VISIBLE);
                    currentChargerId = my.contactId;
                    ImageLoader.displayAvatar(NewTaskDetailCheckListActivity.this, my.avatar, mIvCharger);
                }
            }
        });
        RxCompoundButton.checkedChanges(cbMembers).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                checkArray.put(4, aBoolean);
            }
        });
        RxCompoundButton.checkedChanges(cbDeadline).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                checkArray.put(5, aBoolean);
            }
        });
        RxCompoundButton.checkedChanges(cbTags).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                checkArray.put(6, aBoolean);
            }
        });
        RxCompoundButton.checkedChanges(cbSubtask).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                checkArray.put(7, aBoolean);
            }
        });
        RxCompoundButton.checkedChanges(cbCheckList).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                checkArray.put(8, aBoolean);
            }
        });
    }

    /**
     * Offers preset deadlines only when the presenter allows the edit. Each preset resolves to a
     * Calendar, formatted as yyyy-MM-dd, and is sent to editDeadline with false.
     */
    @Override
    public void showDeadlinePickDialog() {
        if (mPresenter.canEditDeadline()) {
            new DialogBuilder(this)
                    .showPositiveButton(false)
                    .showNegativeButton(false)
                    .title(R.string.choose_deadline)
                    .items(R.array.task_deadline_selection)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            dialog.dismiss();
                            // Stays null for the "none" and "custom" choices, so the shared
                            // editDeadline call below runs only for presets that build a date.
                            Calendar calendar = null;
                            switch (position) {
                                // Position 0 calls editDeadline at once with no date and skips the
                                // formatting path.
                                case 0:
                                    mPresenter.editDeadline("", false);
                                    break;

                                case 1:
                                    calendar = Calendar.getInstance();
                                    break;

                                case 2:
                                    calendar = Calendar.getInstance();
                                    calendar.add(Calendar.DATE, 1);
                                    break;

                                // Calendar numbers Friday as 6. Setting DAY_OF_WEEK moves within
                                // the current week, with week boundaries set by the Calendar's
                                // locale, so the result can fall before today.
                                case 3:
                                    calendar = Calendar.getInstance();
                                    calendar.set(Calendar.DAY_OF_WEEK, 6);
                                    break;

                                case 4:
                                    // The custom picker sends its own editDeadline call when the
                                    // user confirms a date.
                                    showCustomDeadlinePickDialog();
                                    break;

                                default:
                                    break;
                            }
                            if (calendar != null) {
                                mPresenter.editDeadline(DateUtil.getChinaDateStr(calendar.getTime(), "yyyy-MM-dd"), false);
                            }
                        }
                    })
                    .show();
        }
    }

    /**
     * Opens a date-only SublimePicker. Only the date part of the chosen SelectedDate reaches
     * editDeadline; hour, minute and recurrence are ignored. Cancelling does nothing.
     */
    @Override
    public void showCustomDeadlinePickDialog() {
        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {
            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {
                mPresenter.editDeadline(DateUtil.getChinaDateStr(selectedDate.getStartDate().getTime(), "yyyy-MM-dd"), false);
            }
        });
        SublimeOptions options = new SublimeOptions();
        // Turning on only the date picker keeps the time and recurrence pickers hidden.
        int displayOptions = 0;
        displayOptions |= SublimeOptions.ACTIVATE_DATE_PICKER;
        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);
        options.setDisplayOptions(displayOptions);

        // The picker opens on the existing deadline when the task has one, otherwise on today.
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(mPresenter.getTask().dead_line)) {
            calendar.setTime(DateUtil.getDateFromAPI(mPresenter.getTask().dead_line, "yyyy-MM-dd"));
        }
        options.setDateParams(calendar);
        // Only the options half of the pair goes into the fragment's arguments, under the
        // SUBLIME_OPTIONS key.
        Pair<Boolean, SublimeOptions> optionsPair = new Pair<Boolean, SublimeOptions>(displayOptions != 0, options);

        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
        pickerFrag.setArguments(bundle);

        // Style 1 is DialogFragment.STYLE_NO_TITLE, and theme 0 keeps the default theme.
        pickerFrag.setStyle(1, 0);
        pickerFrag.show(getSupportFragmentManager(), SublimePickerFragment.TAG);
    }

    /**
     * Simple confirm-delete dialog, shown only with delete permission.
     */
    @Override
    public void showDeleteDialog() {
        if (mPresenter.canDelete()) {
            MaterialDialog.Builder builder = new DialogBuilder(this)
                    .title(R.string.task_delete_confirm);
            final CheckBox box;

            // The subtask checkbox appears only when there are unfinished subtasks. Otherwise box
            // stays null.
            if (mPresenter.getTask().getUnFinishedSubTasksCount() > 0) {
                View view = LayoutInflater.from(this).inflate(R.layout.dialog_task_delete, null);
                box = (CheckBox) view.findViewById(R.id.cb_delete_subtasks);
                builder.customView(view, false);
            } else {
                box = null;
            }

            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // A null box means there was no subtask option, so the task is deleted alone.
                    mPresenter.deleteTask(box != null && box.isChecked());
                }
            })
                    .show();
        }
    }

    /**
     * Delete dialog whose buttons depend on unfinished subtasks. With subtasks, the standard
     * buttons are hidden and the builder's own choices call deleteTask(false) for the current task
     * only or deleteTask(true) for all. Without subtasks, the standard red positive button deletes
     * the current task and the negative button dismisses.
     */
    @Override
    public void showNewDeleteDialog() {
        if (mPresenter.canDelete()) {
            boolean hasSubTask = mPresenter.getTask().getUnFinishedSubTasksCount() > 0;

            // Tapping outside does not cancel the dialog, so it closes only through the builder's
            // callbacks or the standard buttons. build rather than show is used so the instance
            // can be kept in mDialog.
            mDialog = new DialogDeleteTaskProjectBuilder(this)
                    .setContent(R.string.delete_task_warn_info)
                    .setOnlyDeleteText(R.string.only_delete_current_task)
                    .setDeleteAllText(R.string.delete_all_tasks)
                    .setCancelText(R.string.cancel)
                    .setHasSubTask(hasSubTask)
                    .onClickCallBack(new DialogDeleteTaskProjectBuilder.OnClickCallback() {
                        @Override
                        public void onDeleteCurrentClick() {
                            mPresenter.deleteTask(false);
                        }

                        @Override
                        public void onDeleteAllClick() {
                            mPresenter.deleteTask(true);
                        }

                        @Override
                        public void oncancelClick() {
                            dismisDialog();
                        }
                    })
                    .showNegativeButton(!hasSubTask)
                    .showPositiveButton(!hasSubTask)
                    .positiveColor(res().getColor(R.color.red))
                    .positiveText(hasSubTask ? null : getString(R.string.menu_task_detail_delete))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            mPresenter.deleteTask(false);
                        }
                    })
                    .negativeColor(res().getColor(R.color.blue_lorbedor_sky))
                    .negativeText(hasSubTask ? null : getString(R.string.cancel))
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            dismisDialog();
                        }
                    })
                    .canceledOnTouchOutside(false)
                    .title(R.string.dialog_delete_task_title)
                    .build();
            mDialog.show();
        }
    }


    /**
     * Clears the reference after dismissing so a later call does not touch the closed dialog. It
     * does nothing when no dialog is held.
     */
    private void dismisDialog() {
        if (mDialog != null)
            mDialog.dismiss();
        mDialog = null;
    }

    /**
     * Asks for confirmation before the presenter's exitTask, and only when canExit allows it.
     */
    @Override
    public void showExitDialog() {
        if (mPresenter.canExit()) {
            new DialogBuilder(this).title(R.string.task_exit_confirm)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            mPresenter.exitTask();
                        }
                    })
                    .show();
        }
    }

    @Override
    public void gotoLinkFolderPage() {
        // The link-folder picker gets this activity as the caller plus the task and project ids.
        // Without permission nothing happens.
        if (mPresenter.canLinkFolder())
            Bundler.linkProjectListActivity(NewTaskDetailCheckListActivity.class, mPresenter.getTask().task_id, mPresenter.getTask().project_id)
                    .start(this);
    }

    @Override
    public void gotoLinkParentPage() {
        if (mPresenter.canLinkParent())
            Bundler.taskParentListActivity(NewTaskDetailCheckListActivity.class, mPresenter.getTask()).start(this);
    }

    /**
     * Converts the task's tags to view models with VMUtil and casts the result to ArrayList, which
     * the Bundler starter requires.
     */
    private void gotoAddTaskTagPage() {
        ArrayList<TaskTagVM> tagVMs = (ArrayList<TaskTagVM>) VMUtil.toVMList(mPresenter.getTask().mTaskTags, TaskTagVM.class);
        Bundler.addTaskTagActivity(mTaskId, tagVMs).start(this);
    }

    @Override
    public void gotoMembersPage() {
        // Opens the member screen with the whole task and a fixed 0 argument.
        Bundler.taskMemberActivity(NewTaskDetailCheckListActivity.class, mPresenter.getTask(), 0).start(this);
    }

    /**
     * Loads the avatar as a circle with the default avatar as fallback, then shows the charger's
     * full name.
     */
    @Override
    public void renderChargeUser(Task task) {
        ImageLoader.displayCircleImage(this, task.charge_user.avatar, R.drawable.default_avatar, mIvChargeUser);
        mTvChargeUser.setText(task.charge_user.fullName);
    }

    @Override
    public void renderLinkFolder(Task task) {

    }

    @Override
    public void renderLinkParentTask(Task task) {

    }

    /**
     * The title is also pushed to the comment view, but only when one is attached.
     */
    @Override
    public void renderTitle(Task task) {
        mTvTitle.setText(task.task_name);
        if (mTaskCommentView != null) {
            mTaskCommentView.setTaskName(task.task_name);
        }
    }

    /**
     * A null or empty description is shown as empty HTML, so text from an earlier render never
     * stays on screen.
     */
    @Override
    public void renderDescription(Task task) {
        if (!TextUtils.isEmpty(task.des)) {
            mReDescription.setHtml(task.des);
        } else
            mReDescription.setHtml("");
    }

    /**
     * Shows at most six member avatars. Unapproved members come first, duplicates are dropped by
     * equals, and the first six are kept. Example: 2 unapproved and 6 official members show both
     * unapproved and the first 4 official.
     */
    @Override
    public void renderMembers(final Task task) {
        List<TaskMember> taskMembers = new ArrayList<>();
        taskMembers.addAll(task.getUnApprovedMembers());
        taskMembers.addAll(task.getOfficialMembers());
        // Observable.from over a plain list emits synchronously, so the adapter is updated before
        // this method returns.
        Observable.from(taskMembers)
                .distinct()
                .limit(6)
                .toList()
                .subscribe(new Action1<List<TaskMember>>() {
                    @Override
                    public void call(List<TaskMember> taskMembers) {
                        mMemberLayoutAdapter.setData(taskMembers);
                        int unApprovedMemberCount = task.getUnApprovedMembers().size();
                        // The pending-approval badge shows only when the user may approve or
                        // reject and at least one member is waiting. It replaces the member count
                        // and hides the empty placeholder.
                        if (mPresenter.canApplyRejectMember() && unApprovedMemberCount > 0) {
                            mTvTaskMemberCount.setVisibility(View.GONE);
                            mTvUnApprove.setVisibility(View.VISIBLE);
                            mTvUnApproveCount.setVisibility(View.VISIBLE);
                            mTvUnApproveCount.setText(String.valueOf(unApprovedMemberCount));
                            mTvUnApproveCount.setBackground(1000, Color.RED);
                            mLlMembersEmpty.setVisibility(View.GONE);
                        } else {
                            mTvTaskMemberCount.setVisibility(View.VISIBLE);
                            mTvUnApprove.setVisibility(View.GONE);
                            mTvUnApproveCount.setVisibility(View.GONE);
                            // With no pending badge, the member row or the empty "add" placeholder
                            // is chosen by the official member count. The count text shows that
                            // number, for example 3 official members give the joiner-count string
                            // built with 3.
                            if (task.getOfficialMembers().size() > 0) {
                                mLlMembers.setVisibility(View.VISIBLE);
                                mLlMembersEmpty.setVisibility(View.GONE);
                                mTvTaskMemberCount.setText(getString(R.string.task_joiner_count, task.getOfficialMembers().size()));
                            } else {
                                mLlMembers.setVisibility(View.GONE);
                                mLlMembersEmpty.setVisibility(View.VISIBLE);
                                mTvTaskMemberCount.setText(R.string.add_joiner);
                            }
                        }
                    }
                });
    }

}
