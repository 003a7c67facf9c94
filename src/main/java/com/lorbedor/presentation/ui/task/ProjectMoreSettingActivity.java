/*
 * Shows and edits the settings of one task project. `initData` asks the presenter for the
 * project's detail, and the presenter answers through `loadData`, which stores it in
 * `projectDetail`. `loadData` then derives role flags from its permission code, fills labels and
 * switches, and shows or hides the management sections. Most click handlers do nothing until that
 * detail has arrived. They either call the presenter or open another screen, whose result comes
 * back as an event on `MDEventBus` that updates `projectDetail` and the labels. Presenter replies
 * such as delete, quit, pin and visibility changes post refresh events so other project lists
 * reload. The bus is registered in `initInjector` and unregistered in `onDestroy`.
 */
package com.lorbedor.presentation.ui.task;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.kyleduo.switchbutton.SwitchButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.adapters.SpinnerToolBarAdapter;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventProjectConfig;
import com.lorbedor.presentation.ui.task.event.EventProjectDeleted;
import com.lorbedor.presentation.ui.task.event.EventProjectEdit;
import com.lorbedor.presentation.ui.task.event.EventProjectOpenness;
import com.lorbedor.presentation.ui.task.event.EventRefreshProjectFolder;
import com.lorbedor.presentation.ui.task.event.EventRefreshProjectList;
import com.lorbedor.presentation.ui.task.event.EventSetProjectFolder;
import com.lorbedor.presentation.ui.task.event.EventUpdateFolderTemplateScope;
import com.lorbedor.presentation.ui.task.presenter.IProjectMoreSettingPresenter;
import com.lorbedor.presentation.ui.task.view.DialogDeleteTaskProjectBuilder;
import com.lorbedor.presentation.ui.task.view.IProjectMoreSettingView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.StringUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class ProjectMoreSettingActivity extends BaseActivityV2 implements IProjectMoreSettingView {

    /**
     * The project id used to fetch the detail, to tag refresh events, to build the QR share URL
     * and as the copy source.
     */
    @Arg
    @Required(false)
    @State
    String projectId;
    /**
     * The company that is preselected in the copy dialog's company spinner.
     */
    @Arg
    @Required(false)
    @State
    String companyId;
    /**
     * The detail passed in at launch, separate from the `projectDetail` that `loadData` fills. The
     * copy dialog, the QR click and the delete/quit events read this one.
     */
    @Arg
    @Required(false)
    @State
    ProjectDetail mProjectDetail;
    /**
     * Its selected state shows whether the project is pinned to the top. `updateIsTopStatus` sets
     * it, and the top click requests the opposite.
     */
    @BindView(R.id.img_frag_task_project_create_top)
    ImageView mImgTop;
    @BindView(R.id.top_container)
    RelativeLayout mTopContainer;
    @BindView(R.id.openness_text)
    TextView mOpennessText;
    @BindView(R.id.openness_container)
    RelativeLayout mOpennessContainer;
    @BindView(R.id.stage_setting_text)
    TextView mStageSettingText;
    @BindView(R.id.stage_setting_contaner)
    RelativeLayout mStageSettingContainer;
    @BindView(R.id.add_to_folder_text)
    TextView mAddToFolderText;
    @BindView(R.id.add_to_folder_container)
    RelativeLayout mAddToFolderContainer;
    @BindView(R.id.hide_container)
    RelativeLayout mHideContainer;
    @BindView(R.id.field_container)
    RelativeLayout mFieldContainer;
    @BindView(R.id.btn_delete)
    Button mBtnDelete;
    @BindView(R.id.hidden_switch)
    SwitchButton mHiddenSwitch;
    @BindView(R.id.filed_switch)
    SwitchButton mFiledSwitch;
    @BindView(R.id.hidden_status_text)
    TextView mHiddenStatusText;
    @BindView(R.id.filed_status_text)
    TextView mFiledStatusText;
    @BindView(R.id.rl_project_config)
    RelativeLayout mRlProjectConfig;
    @BindView(R.id.tv_project_config)
    TextView mTvProjectConfig;
    /**
     * Injected by the Dagger component in `initInjector`, then returned by `bindPresenter`.
     */
    @Inject
    IProjectMoreSettingPresenter mPresenter;
    @BindView(R.id.rl_save_as_my_template)
    RelativeLayout mRlSaveAsMyTemplate;
    @BindView(R.id.ll_save_as_my_tamplate)
    LinearLayout mLlSaveAsMyTamplate;
    @BindView(R.id.ll_project_openness)
    LinearLayout mLlProjectOpenness;
    @BindView(R.id.ll_project_config)
    LinearLayout mLlProjectConfig;
    @BindView(R.id.ll_stage_config)
    LinearLayout mLlStageConfig;
    @BindView(R.id.hidden_label_text)
    TextView mHiddenLabelText;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.filed_label_text)
    TextView mFiledLabelText;
    @BindView(R.id.ll_third_part)
    LinearLayout mLlThirdPart;
    @BindView(R.id.fr_field_container)
    FrameLayout mFrFieldContainer;
    @BindView(R.id.tv_project_config_title)
    TextView mTvProjectConfigTitle;
    @BindView(R.id.ll_custom_show)
    LinearLayout mLlCustomShow;
    @BindView(R.id.tv_custom_show_current)
    TextView mTvCustomShowCurrent;
    @BindView(R.id.rl_copy_project)
    RelativeLayout mRlCopyProject;
    @BindView(R.id.tv_custom_show_title)
    TextView mTvCustomShowTitle;
    @BindView(R.id.rl_custom_show)
    LinearLayout mRlCustomShow;
    @BindView(R.id.tv_project_qr_code)
    TextView mTvQrCode;//获取二维码

    /**
     * Stays null until `loadData` supplies a detail. `checkIsNull` reads this field to gate the
     * handlers.
     */
    private ProjectDetail projectDetail;
    /**
     * Set from the detail's permission code in `loadData`: 5 sets `isCharged`, 8 sets `isAdmin`
     * and 6 sets `isMember`. Any other code leaves all three false.
     */
    private boolean isCharged, isAdmin, isMember;
    /**
     * The delete dialog that is open, kept so the cancel button can dismiss it.
     */
    private MaterialDialog mDialog;
    /**
     * The charger id sent with `copyFolder`. It starts as the current user, and can become the
     * original charger through the checkbox or a contact picked in the address book.
     */
    private String currentChargerId;
    /**
     * This avatar only exists once a copy dialog has been shown. `onContactSelectResultEvent`
     * ignores results until then.
     */
    private RoundedImageView mIvCharger;
    /**
     * Passed to the contact picker as the contacts to shield. A picked contact replaces its
     * contents.
     */
    private ArrayList<Contact> mSelectCharger = new ArrayList<>();
    private boolean isFirstShow;
    private boolean mSelectCopyCharger;
    /**
     * Holds the company id chosen in the copy dialog's spinner, which becomes the copy's target.
     */
    private String selectProjectId;
    private int mStageConfig;
    /**
     * The current user's contact id, read when `loadData` runs and passed to `quitProject`.
     */
    private String currentUserId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_setting;
    }

    /**
     * The presenter is injected before the arguments, and both are ready before the bus
     * registration lets any subscriber run.
     */
    @Override
    protected void initInjector() {
        DaggerTaskComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected Integer getBackgroundColor() {
        return res().getColor(R.color.bg_gray);
    }

    /**
     * Listeners are attached here before any detail has loaded, which is why nearly every one
     * checks `projectDetail` first.
     */
    @Override
    protected void setView() {
        setTitle(getString(R.string.project_setting));
        initClick();
        // The listener fires on every change of checked state, including the `setChecked` calls
        // made from `loadData` and `updateArchivedStatus`.
        mFiledSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               if (checkIsNull()) {
                   return;
               }
                // Sends the new archived state using the detail's `folder_id` and `project_id`.
                // The status label is then updated right away, without waiting for a reply.
                mPresenter.makeProjectArchived(projectDetail.folder_id, isChecked, projectDetail.project_id);
                if(isChecked){
                    mFiledStatusText.setText(getString(R.string.already_field));
                }else {
                    mFiledStatusText.setText(getString(R.string.not_yet_field));
                }
    			// Three refresh events are posted, each addressed by `mClass` to a different
    			// screen and carrying `projectId`, so every list that shows this project can
    			// reload it.
    			EventRefreshProjectList event = new EventRefreshProjectList();
                event.mId = projectId;
                event.mClass = CommonProjectActivity.class;
                MDEventBus.getBus().post(event);
    			
    			EventRefreshProjectList event2 = new EventRefreshProjectList();
                event2.mId = projectId;
                event2.mClass = ProjectHomeFragment.class;
                MDEventBus.getBus().post(event2);
                
                EventRefreshProjectList event3 = new EventRefreshProjectList();
                event3.mId = projectId;
                event3.mClass = ProjectOfCompanyFragment.class;
                MDEventBus.getBus().post(event3);
            }
        });
        // Mirrors the archive switch above, but for the hidden state and its label.
        mHiddenSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkIsNull()) {
                    return;
                }
                mPresenter.makeProjectHidden(projectDetail.folder_id, isChecked, projectDetail.project_id);
                if(isChecked){
                    mHiddenStatusText.setText(getString(R.string.already_hidden));
                }else {
                    mHiddenStatusText.setText(getString(R.string.not_yet_hidden));
                }
    			EventRefreshProjectList event = new EventRefreshProjectList();
                event.mId = projectId;
                event.mClass = CommonProjectActivity.class;
                MDEventBus.getBus().post(event);
                
                EventRefreshProjectList event2 = new EventRefreshProjectList();
                event2.mId = projectId;
                event2.mClass = ProjectHomeFragment.class;
                MDEventBus.getBus().post(event2);
                
                EventRefreshProjectList event3 = new EventRefreshProjectList();
                event3.mId = projectDetail.project_id;
                event3.mClass = ProjectOfCompanyFragment.class;
                MDEventBus.getBus().post(event3);
            }
        });
        // Opens the stage-config screen with the current `stage_config`. Its choice returns as an
        // `EventProjectConfig`, which `onPorjectConfig` handles.
        RxViewUtil.clicks(mRlProjectConfig).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(projectDetail != null) {
                    Bundler.projectConfigActivity(projectDetail.folder_id, projectDetail.stage_config).start(ProjectMoreSettingActivity.this);
                }
            }
        });
        // Ignored until loadData has supplied projectDetail.
        RxViewUtil.clicks(mLlSaveAsMyTamplate).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (checkIsNull()) {
                    return;
                }
                // Only the `folder_id` is needed for the presenter to save the project as a
                // template.
                mPresenter.saveAsMyTemplate(projectDetail.folder_id);
            }
        });

        // Ignored until loadData has supplied projectDetail, as with the template click above.
        RxViewUtil.clicks(mLlCustomShow).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
               if (checkIsNull()) {
                   return;
               }
               // Passes the current `templateScope`. The edited value comes back through
               // `EventUpdateFolderTemplateScope` in `onTemplateScope`.
               Bundler.projectCustomConfigActivity(projectDetail.folder_id, projectDetail.templateScope).start(ProjectMoreSettingActivity.this);
            }
        });

        RxViewUtil.clicks(mRlCopyProject).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (checkIsNull()) {
                    return;
                }
                // Company loading comes first, because the copy dialog needs the company list. The
                // presenter delivers it to `loadCompaines`, which opens the dialog.
                mPresenter.getAllCompanies();
            }
        });
    }

    private void initClick(){
        RxViewUtil.clicks(mOpennessContainer).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // `visibility` 2 means public, so the openness screen starts with everything
                // selected. The result returns as an `EventProjectOpenness`.
                if(projectDetail != null){
                    Bundler.projectOpennessActivity(projectDetail)
                            .isSelectAll(projectDetail.visibility == 2)
                            .start(ProjectMoreSettingActivity.this);
                }
            }
        });
        RxViewUtil.clicks(mTopContainer).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (checkIsNull()) {
                    return;
                }
                // Requests the opposite of the current pin state. For example, when `mImgTop` is
                // not selected this sends true, and `updateIsTopStatus(true)` then selects it.
                mPresenter.makeProjectToTop(projectDetail.folder_id, !mImgTop.isSelected(), projectDetail.project_id);
            }
        });
        RxViewUtil.clicks(mAddToFolderContainer).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (checkIsNull()) {
                    return;
                }
                // Opens the folder chooser in type 1. The chosen folder returns as an
                // `EventSetProjectFolder`, which `onChooseProjectFolder` handles.
                Bundler.projectFolderSettingActivity()
                        .type(1)
                        .companyId(projectDetail.project_id)
                        .originalFolder(projectDetail.file_id)
                        .projectId(projectDetail.folder_id)
                        .start(ProjectMoreSettingActivity.this);
            }
        });
        RxViewUtil.clicks(mStageSettingContainer).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (checkIsNull()) {
                    return;
                }
                // With `stage_config` 0 only the charger or an admin may open board settings. With
                // 1 any permission other than 0 may. Any other value opens nothing.
                if (projectDetail.stage_config == 0) {
                    //仅管理员可以设置
                    //仅项目负责人可以编辑
                    if (isCharged || isAdmin) {
                        if(projectDetail != null) {
                            Bundler.newProjectBoardSettingActivity(projectDetail, projectDetail.stage_config)
                                    .projectId(projectDetail.project_id)
                                    .start(ProjectMoreSettingActivity.this);
                        }
                    }
                } else if (projectDetail.stage_config == 1) {
                    //不是“成员”
                    if (projectDetail.permission != 0) {
                        if(projectDetail != null) {
                            Bundler.newProjectBoardSettingActivity(projectDetail, projectDetail.stage_config)
                                    .projectId(projectDetail.project_id)
                                    .start(ProjectMoreSettingActivity.this);
                        }
                    }

                }
            }
        });
        RxViewUtil.clicks(mTvQrCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Builds the share URL from the host, the share path and `projectId`, and titles
                // the preview with the launch argument's `folder_name`. Unlike the other handlers,
                // this one reads `mProjectDetail` and does not wait for `loadData`.
                Bundler.qRPreviewActivity(NetConstant.HOST + NetConstant.PROJECT_SHARE_URL + projectId, mProjectDetail.folder_name, 4)
                        .enterAnimRes(R.anim.page_scale_in)
                        .exitAnimRes(R.anim.page_scale_out)
                        .start(ProjectMoreSettingActivity.this);
            }
        });
    }

    /**
     * Each checkbox writes its state into one slot of `booleanArray`: 0 board info, 1 project
     * description, 2 custom container, 3 charger, 4 all tasks, 5 task description, 6 project
     * members, 7 task members, 8 task attachments. `copyFolder` reads the slots, except that slot
     * 3 is replaced by `currentChargerId`.
     */
    private void showProjectCopyDialog(List<Company> companies) {
        isFirstShow = true;
        SparseBooleanArray booleanArray = new SparseBooleanArray(9);
        // The original charger comes from the launch argument and is used when the keep-charger
        // box is checked.
        Contact orginCharger = mProjectDetail.charge_user;
        Contact my = mPresenter.getCurUser();
        final String chargerId = my.contactId;
        currentChargerId = chargerId;
        // The current user is shielded in the picker so they are not offered as a new choice.
        mSelectCharger.add(my);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_project_copy, null);
        MaterialEditText etTitle = (MaterialEditText) view.findViewById(R.id.et_dialog_project_copy_title);
        CheckBox cbBoardInfo = (CheckBox) view.findViewById(R.id.cb_dialog_board_info);
        CheckBox cbProjectDesc = (CheckBox) view.findViewById(R.id.cb_dialog_project_desc);
        CheckBox cbCustomContainer = (CheckBox) view.findViewById(R.id.cb_dialog_custom_container);
        CheckBox cbCharger = (CheckBox) view.findViewById(R.id.cb_dialog_charger);
        CheckBox cbAllProjectTask = (CheckBox) view.findViewById(R.id.cb_dialog_all_project_task);
        CheckBox cbTaskDesc = (CheckBox) view.findViewById(R.id.cb_dialog_task_desc);
        CheckBox cbTaskAttachments = (CheckBox) view.findViewById(R.id.cb_dialog_task_attachments);
        CheckBox cbProjectMembers = (CheckBox) view.findViewById(R.id.cb_dialog_project_member);
        CheckBox cbTaskMembers = (CheckBox) view.findViewById(R.id.cb_dialog_task_members);
        Spinner spProject = (Spinner) view.findViewById(R.id.sp_project);
        mIvCharger = (RoundedImageView) view.findViewById(R.id.iv_charge_user);

        // Opens the address book to pick a new charger. The selection arrives through
        // `onContactSelectResultEvent`.
        RxViewUtil.clicks(mIvCharger).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.addressBookSelectActivity(20, ProjectMoreSettingActivity.class, projectId)
                        .mShieldContactList(mSelectCharger)
                        .start(ProjectMoreSettingActivity.this);
            }
        });
        ImageLoader.displayAvatar(this, my.avatar, mIvCharger);
        //以当前公司为默认选项
        selectProjectId = companyId;
        int selectPosition = 0;
        String[] spinnerArray = new String[companies.size()];
        // Finds the spinner position of the current company. For example, with companies [A, B, C]
        // and `companyId` B, the position is 1. If nothing matches, the position stays 0.
        for (int i = 0; i < companies.size(); i++) {
            spinnerArray[i] = companies.get(i).companyName;
            if (companies.get(i).companyId.equals(companyId)) {
                selectPosition = i;
            }
        }
        spProject.setAdapter(new SpinnerToolBarAdapter(this, spinnerArray));
        spProject.setSelection(selectPosition);
        spProject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A disabled company cannot be the copy target. The spinner jumps back to the
                // first enabled entry, and that reselection updates `selectProjectId` in turn.
                if (companies.get(position).isEnabled()) {
                    selectProjectId = companies.get(position).companyId;
                } else {
                    spProject.setSelection(getFirstEnabledCompanyPos(companies));
                    Toastor.showToast(ProjectMoreSettingActivity.this, R.string.company_over_time);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The title is prefilled as "<folder_name>-<copy suffix>". Appending it leaves the cursor
        // at the end.
        etTitle.append(projectDetail.folder_name + "-" + util().res().getString(R.string.task_copy));
        final MaterialDialog dialog = new DialogBuilder(this)
                .customView(view,true)
                .title(R.string.project_copy)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        etTitle.getText().toString();
                        // Copies from `projectId` into the chosen company with the trimmed title.
                        // Slots never written by a checkbox read as false from the
                        // `SparseBooleanArray`.
                        mPresenter.copyFolder(projectId, selectProjectId, etTitle.getText().toString().trim(),
                                booleanArray.get(0),
                                booleanArray.get(1),
                                booleanArray.get(2),
                                currentChargerId,
                                booleanArray.get(4),
                                booleanArray.get(5),
                                booleanArray.get(6),
                                booleanArray.get(7),
                                booleanArray.get(8));
                    }
                }).show();
        // The positive button stays enabled only while the title has non-blank text. RxBinding
        // emits the current text on subscribe, so the prefilled title enables it at once.
        RxTextView.textChangeEvents(etTitle).subscribe(new Action1<TextViewTextChangeEvent>() {
            @Override
            public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                String title = textViewTextChangeEvent.text().toString();
                dialog.getActionButton(DialogAction.POSITIVE).setEnabled(!StringUtil.isBlank(title));
            }
        });
        // `checkedChanges` emits each box's current state on subscribe, so every slot is written
        // as soon as its listener is attached. Board info drives all four task-detail boxes, in
        // both directions.
        RxCompoundButton.checkedChanges(cbBoardInfo).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                booleanArray.put(0, aBoolean);
                cbAllProjectTask.setChecked(aBoolean);
                cbTaskDesc.setChecked(aBoolean);
                cbTaskAttachments.setChecked(aBoolean);
                cbTaskMembers.setChecked(aBoolean);
            }
        });
        RxCompoundButton.checkedChanges(cbProjectDesc).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                booleanArray.put(1, aBoolean);
            }
        });
        RxCompoundButton.checkedChanges(cbCustomContainer).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                booleanArray.put(2, aBoolean);
            }
        });
        // Keeping the charger hides the avatar and uses the original charger's id. Clearing it
        // restores the current user as charger.
        RxCompoundButton.checkedChanges(cbCharger).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                booleanArray.put(3, aBoolean);
                if (aBoolean) {
                    mIvCharger.setVisibility(View.GONE);
                    currentChargerId = orginCharger.contactId;
                } else {
                    mIvCharger.setVisibility(View.VISIBLE);
                    currentChargerId = my.contactId;
                    ImageLoader.displayAvatar(ProjectMoreSettingActivity.this, my.avatar, mIvCharger);
                }
            }
        });
        // Unchecking all tasks clears the three detail boxes only while board info is checked.
        // Checking it turns board info and every detail back on.
        RxCompoundButton.checkedChanges(cbAllProjectTask).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                booleanArray.put(4, aBoolean);
                if (!aBoolean) {
                    if (cbBoardInfo.isChecked()) {
                        cbTaskMembers.setChecked(false);
                        cbTaskDesc.setChecked(false);
                        cbTaskAttachments.setChecked(false);
                    }
                } else {
                    cbBoardInfo.setChecked(true);
                    cbTaskDesc.setChecked(true);
                    cbTaskAttachments.setChecked(true);
                    cbTaskMembers.setChecked(true);
                }
            }
        });
        // Any task detail implies the tasks themselves, so checking it forces board info, all
        // tasks and the other details on. The chain of listeners stops because setting an
        // already-checked box changes nothing.
        RxCompoundButton.checkedChanges(cbTaskDesc).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                booleanArray.put(5, aBoolean);
                if (aBoolean) {
                    cbBoardInfo.setChecked(true);
                    cbAllProjectTask.setChecked(true);
                    cbTaskMembers.setChecked(true);
                    cbTaskAttachments.setChecked(true);
                }
            }
        });
        RxCompoundButton.checkedChanges(cbProjectMembers).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                booleanArray.put(6, aBoolean);
            }
        });
        RxCompoundButton.checkedChanges(cbTaskMembers).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                booleanArray.put(7, aBoolean);
                if (aBoolean) {
                    cbBoardInfo.setChecked(true);
                    cbAllProjectTask.setChecked(true);
                    cbTaskDesc.setChecked(true);
                    cbTaskAttachments.setChecked(true);
                }
            }
        });
        RxCompoundButton.checkedChanges(cbTaskAttachments).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                booleanArray.put(8, aBoolean);
                if (aBoolean) {
                    cbBoardInfo.setChecked(true);
                    cbAllProjectTask.setChecked(true);
                    cbTaskDesc.setChecked(true);
                    cbTaskMembers.setChecked(true);
                }
            }
        });
        // `isFirstShow` was set true at the start of this method, so this branch runs on every
        // call. It unchecks task members after all listeners exist, leaving slot 7 false. No
        // cascade follows, because only checking that box affects others.
        if (isFirstShow) {
            cbTaskMembers.setChecked(false);
        }
        isFirstShow = false;

    }

    /**
     * Returns the first enabled index, or 0 when no company is enabled or the list is empty.
     */
    private int getFirstEnabledCompanyPos(List<Company> companies) {
        for (int i = 0; i < companies.size(); i++) {
            if (companies.get(i).isEnabled()) {
                return i;
            }
        }
        return 0;
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent contactSelectResultEvent) {
        // `mIvCharger` is null until a copy dialog has been built, so a selection made before then
        // changes nothing.
        if (mIvCharger != null) {
            Contact selectContact = contactSelectResultEvent.getSingleSelectedContact();
            ImageLoader.displayAvatar(this, selectContact.avatar, mIvCharger);
            // The picked contact replaces the shield list and becomes the charger sent with the
            // copy.
            mSelectCharger.clear();
            mSelectCharger.add(selectContact);
            currentChargerId = selectContact.contactId;
        }

    }

    private boolean checkIsNull() {
        return projectDetail == null;
    }

    @Override
    protected void initData() {
        // The presenter answers through `loadData`. Until then `projectDetail` stays null and
        // gated clicks are ignored.
        mPresenter.getProjectDetailById(projectId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in `initInjector`, so no events reach the finished activity.
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onOpennessEvent(EventProjectOpenness event) {
        // Public visibility (2) has no group list, so any groups are dropped before the update is
        // sent.
        if (event.visibility == 2) {
            event.groups = null;
        }
        mPresenter.updateProjectVisibility(projectDetail.folder_id, event.groups, event.visibility, projectDetail.project_id);
        // The selected groups are stored on the detail, so a reopened openness screen starts from
        // them.
        projectDetail.accessible_groups = event.selectedGroup;
    }

    @Override
    public void updateHiddenStatus(boolean hide) {
        mHiddenSwitch.setChecked(hide);
    }


    @Override
    public void updateArchivedStatus(boolean archived) {
        mFiledSwitch.setChecked(archived);
    }

    @Override
    public void updateIsTopStatus(boolean isTop) {
        // Keeping `mImgTop` in step matters because the next top click sends the negation of this
        // state.
        mImgTop.setSelected(isTop);
        EventRefreshProjectList event = new EventRefreshProjectList();
        event.mClass = ProjectOfCompanyFragment.class;
        event.mId = projectId;
        MDEventBus.getBus().post(event);
    }

    @Override
    public void onDeleteProjectSuccess() {
        // Chooses the list to refresh from where the project appeared: pinned projects refresh the
        // main fragment, projects in a folder or hidden or archived refresh
        // `CommonProjectActivity`, and all others refresh the company list by `project_id`.
        if (projectDetail.is_top) {
            //置顶项目
            EventRefreshProjectList event = new EventRefreshProjectList();
            event.mClass = ProjectMainFragment.class;
            MDEventBus.getBus().post(event);
        } else if (!TextUtils.isEmpty(projectDetail.file_id) || projectDetail.is_hidden || projectDetail.archived) {
            //在文件夹中、隐藏或者归档
            EventRefreshProjectList event = new EventRefreshProjectList();
            event.mClass = CommonProjectActivity.class;
            MDEventBus.getBus().post(event);
        } else {
            EventRefreshProjectList event = new EventRefreshProjectList();
            event.mClass = ProjectOfCompanyFragment.class;
            event.mId = projectDetail.project_id;
            MDEventBus.getBus().post(event);
        }
        EventProjectDeleted deleted = new EventProjectDeleted();
        // `isDelete` true marks a delete, in contrast to a quit, which posts the same event with
        // false.
        deleted.isDelete = true;
        deleted.projectId = mProjectDetail.folder_id;
        MDEventBus.getBus().post(deleted);
        finish();
    }

    @Override
    public void updateProjectVisibility(int visibility, String groups) {
        // Code 0 is private, 1 is open to certain groups and 2 is public. Any other code leaves
        // the label unchanged but is still stored.
        if (visibility == 0) {
            mOpennessText.setText(getResources().getString(R.string.task_project_private));
        } else if (visibility == 2) {
            mOpennessText.setText(getResources().getString(R.string.task_project_public));
        } else if (visibility == 1) {
            mOpennessText.setText(getResources().getString(R.string.open_to_certain_group));
        }
        projectDetail.visibility = visibility;
        // `ProjectDetail` is a `Project`, so the same updated object is handed to listeners of
        // `EventProjectEdit`.
        Project project = projectDetail;
        EventProjectEdit event = new EventProjectEdit();
        event.mProject = project;
        MDEventBus.getBus().post(event);
    }

    @Override
    public void onSuccessQuitProject() {
        // With no `file_id` the project sits directly in the company list, which is refreshed by
        // project id. Otherwise the containing folder is refreshed by its `file_id`.
        if (TextUtils.isEmpty(projectDetail.file_id)) {
            EventRefreshProjectList event = new EventRefreshProjectList();
            event.mClass = ProjectOfCompanyFragment.class;
            event.mId = projectDetail.project_id;
            MDEventBus.getBus().post(event);
        } else {
            EventRefreshProjectFolder event = new EventRefreshProjectFolder();
            event.mClass = ProjectOfCompanyFragment.class;
            event.mId = projectDetail.file_id;
            MDEventBus.getBus().post(event);
        }
        EventProjectDeleted deleted = new EventProjectDeleted();
        deleted.isDelete = false;
        deleted.projectId = mProjectDetail.folder_id;
        MDEventBus.getBus().post(deleted);
        finish();
    }

    @Override
    public void loadData(ProjectDetail detail) {
        projectDetail = detail;
        currentUserId = mPresenter.getCurUser().contactId;
        // A null detail leaves the screen as the layout set it, and every gated handler stays
        // inactive.
        if(projectDetail != null) {
            isCharged = projectDetail.permission == 5;
            isAdmin = projectDetail.permission == 8;
            isMember = projectDetail.permission == 6;
            mImgTop.setSelected(projectDetail.is_sticky);
            mImgTop.setVisibility(View.VISIBLE);
            if (projectDetail.visibility == 0) {
                mOpennessText.setText(R.string.task_project_private);
            } else if (projectDetail.visibility == 1) {
                mOpennessText.setText(R.string.open_to_certain_group);
            } else if (projectDetail.visibility == 2) {
                mOpennessText.setText(R.string.task_project_public);
            }

            if (projectDetail.stage_config == 0) {
                mTvProjectConfig.setText(R.string.only_admin_can_edit);
            } else if (projectDetail.stage_config == 1) {
                mTvProjectConfig.setText(R.string.project_member_all_can_edit);
            }

            mStageSettingText.setText("");
            mFiledSwitch.setChecked(projectDetail.archived);
            mHiddenSwitch.setChecked(projectDetail.is_hidden);
            mFiledSwitch.setVisibility(View.VISIBLE);
            mHiddenSwitch.setVisibility(View.VISIBLE);
            if(projectDetail.is_hidden){
                mHiddenStatusText.setText(getString(R.string.already_hidden));
            }else {
                mHiddenStatusText.setText(getString(R.string.not_yet_hidden));
            }
            if(projectDetail.archived){
                mFiledStatusText.setText(getString(R.string.already_field));
            }else {
                mFiledStatusText.setText(getString(R.string.not_yet_field));
            }
            // The charger gets a delete button and an enabled archive switch, while admins and
            // members get an exit button. Any other permission keeps the button as the layout
            // defines it.
            if (isCharged) {
                mBtnDelete.setText(getString(R.string.task_delete_project));
                mFiledSwitch.setEnabled(true);
                mBtnDelete.setVisibility(View.VISIBLE);
            } else if (isAdmin) {
                mBtnDelete.setText(getString(R.string.project_exit));
                mFiledSwitch.setEnabled(false);
                mBtnDelete.setVisibility(View.VISIBLE);
            } else if (isMember) {
                //成员不能更改可见度
                mOpennessContainer.setEnabled(false);
                mBtnDelete.setText(getString(R.string.project_exit));
                mFiledSwitch.setEnabled(false);
                mBtnDelete.setVisibility(View.VISIBLE);
                // A member may open the project config only when `stage_config` allows all members
                // to edit.
                if (projectDetail.stage_config == 0) {
                    //仅管理员可设置
                    mRlProjectConfig.setEnabled(false);
                } else {
                    //所有成员可设置
                    mRlProjectConfig.setEnabled(true);
                }
            } else {
                mOpennessContainer.setEnabled(false);
                mFiledSwitch.setEnabled(false);
                mRlProjectConfig.setEnabled(false);
            }
            // This subscription is made here rather than in `setView` because the click behaviour
            // depends on the role flags set above.
            RxViewUtil.clicks(mBtnDelete).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (isCharged) {
                        ProjectMoreSettingActivity.this.showDeleteProjectDialog();
                    } else {
                        // In this branch `isCharged` is false, so the dialog title is always the
                        // exit string, and confirming quits the project for the current user.
                        new DialogBuilder(ProjectMoreSettingActivity.this)
                                .title(isCharged ? R.string.task_delete_project : R.string.project_exit)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        mPresenter.quitProject(projectDetail.folder_id, currentUserId, false, projectDetail.project_id);
                                    }
                                }).show();
                    }
                }
            });

            // Codes 8 and 5 (admin and charger) see the openness, config, stage, archive,
            // custom-show and copy sections. Code 6 and every other code hide them.
            switch (detail.permission) {
                case 8:
                case 5:
                    mLlProjectOpenness.setVisibility(View.VISIBLE);
                    mLlProjectConfig.setVisibility(View.VISIBLE);
                    mLlStageConfig.setVisibility(View.VISIBLE);
                    mFrFieldContainer.setVisibility(View.VISIBLE);
                    mLlCustomShow.setVisibility(View.VISIBLE);
                    mRlCopyProject.setVisibility(View.VISIBLE);
                    break;
                case 6:
                default:
                    mLlProjectOpenness.setVisibility(View.GONE);
                    mLlProjectConfig.setVisibility(View.GONE);
                    mLlStageConfig.setVisibility(View.GONE);
                    mFrFieldContainer.setVisibility(View.GONE);
                    mLlCustomShow.setVisibility(View.GONE);
                    mRlCopyProject.setVisibility(View.GONE);
                    break;
            }
            renderTemplateScope();
        }
    }

    @Override
    public void loadCompaines(List<Company> list) {
        showProjectCopyDialog(list);
    }

    /**
     * Offers deleting only this project or all projects, passed as the boolean to `deleteProject`.
     * With both standard buttons hidden and outside touches ignored, the dialog closes only
     * through its own choices.
     */
    private void showDeleteProjectDialog() {
        mDialog = new DialogDeleteTaskProjectBuilder(this)
                .setContent(R.string.delete_project_warn_info)
                .setOnlyDeleteText(R.string.only_delete_current_project)
                .setDeleteAllText(R.string.delete_all_projects)
                .setCancelText(R.string.cancel)
                .setHasSubTask(true)
                .onClickCallBack(new DialogDeleteTaskProjectBuilder.OnClickCallback() {
                    @Override
                    public void onDeleteCurrentClick() {
                        mPresenter.deleteProject(projectDetail, false);
                    }

                    @Override
                    public void onDeleteAllClick() {
                        mPresenter.deleteProject(projectDetail, true);
                    }

                    @Override
                    public void oncancelClick() {
                        dismisDialog();
                    }
                })
                .showNegativeButton(false)
                .showPositiveButton(false)
                .canceledOnTouchOutside(false)
                .title(R.string.dialog_delete_project_title)
                .build();
        mDialog.show();
    }

    private void dismisDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // Cleared even if it was already null, so a later dismiss never touches an old dialog.
        mDialog = null;
    }

    @Subscribe
    public void onChooseProjectFolder(EventSetProjectFolder event) {
        mAddToFolderText.setText(event.folderName);
        // The `file_id` is updated so that a later delete or quit refreshes the right folder list.
        projectDetail.file_id = event.folderId;
    }

    @Subscribe
    public void onPorjectConfig(EventProjectConfig event) {
        // Uses the same code-to-label mapping as `loadData`: 0 shows admin-only, 1 shows all
        // members.
        projectDetail.stage_config = event.stageConfig;
        if (projectDetail.stage_config == 0) {
            mTvProjectConfig.setText(R.string.only_admin_can_edit);
        } else if (projectDetail.stage_config == 1) {
            mTvProjectConfig.setText(R.string.project_member_all_can_edit);
        }
    }

    @Subscribe
    public void onTemplateScope(EventUpdateFolderTemplateScope event) {
        projectDetail.templateScope = event.templateScope;
        renderTemplateScope();
    }

    private void renderTemplateScope() {
        // True shows the "only next level" label and false shows the "all" label. This is called
        // from both `loadData` and `onTemplateScope`.
        if (projectDetail.templateScope) {
            mTvCustomShowCurrent.setText(R.string.only_project_next_level_show);
        } else {
            mTvCustomShowCurrent.setText(R.string.project_all_show);
        }
    }
}
