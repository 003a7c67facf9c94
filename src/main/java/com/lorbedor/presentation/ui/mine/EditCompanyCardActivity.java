/*
 * Runs the screen where a user fills in or edits a company card, or where an approver reviews a
 * pending member's details and agrees or refuses. The int field type, one of the EditType
 * constants, picks the title, which fields show, what the department, job and work-site taps do,
 * the save action and the back-press dialog. initInjector fills the arguments and presenter and
 * registers on the event bus, setView wires the views, and initData either asks the presenter for
 * the company setting by code or goes straight to loadData. The presenter answers through the view
 * callbacks such as onRequestSettingSuccess, refreshView and the pick dialogs. Picked department,
 * job and work-site ids live in the three mSelect fields until a join or agree call sends them.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.CompanyWorkSite;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.model.net.user.GetApprovalUser;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.MyTencentCodeDialog;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.event.CompanyCardUpdateEvent;
import com.lorbedor.presentation.ui.mine.event.RefuseAgreeApprovalEvent;
import com.lorbedor.presentation.ui.mine.event.SelectDepartmentEvent;
import com.lorbedor.presentation.ui.mine.event.SelectJobEvent;
import com.lorbedor.presentation.ui.mine.presenter.IEditCompanyCardPresenter;
import com.lorbedor.presentation.ui.mine.view.IEditCompanyCardView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.L;
import com.dalteza.utils.StringUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * 编辑公司名片页面
 */
@RequireBundler
public class EditCompanyCardActivity extends BaseActivityV2 implements IEditCompanyCardView {
    /**
     * Int constants for the screen mode stored in type; with SOURCE retention the annotation
     * exists only at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EditType {
        /**
         * Joining by company code: saving first shows a MyTencentCodeDialog and calls
         * joinCompanyByCode only from its result.
         */
        int CODE = 0;
        int INVITATION = 1;   //邀请码方式
        int MODIFY = 2;       //修改公司名片
        int APPROVAL_USER = 3;   //审批用户信息
    }
    @Arg @Required(false) @State CompanySetting companySetting;
    /**
     * Required mode value; any value outside EditType makes loadData report miss_params and close
     * the screen.
     */
    @Arg @State int type;
    @Arg @Required(false) @State Company.CompanyCard companyCard;
    /**
     * Used by initData to fetch the company setting and by CODE joins.
     */
    @Arg @Required(false) @State String companyCode;
    /**
     * May be empty at launch; setView then takes it from companySetting. The department and job
     * pickers, work-site lookup and approval calls all use it.
     */
    @Arg @Required(false) @State String companyId;
    /**
     * Overwritten in onSaveClick with the trimmed input whenever the verification row is shown.
     */
    @Arg @Required(false) @State String verifyCode;

    /**
     * Not saved as state; shows the verification row and triggers the first image fetch in
     * initData.
     */
    @Arg @Required(false) boolean showVerifyCodeInput = false;//是否显示验证码输入框

    @Inject IEditCompanyCardPresenter mPresenter;
    /**
     * Read in APPROVAL_USER mode for the name and prefilled fields; its account_id goes to the
     * agree and refuse calls.
     */
    @Arg @Required(false) GetApprovalUser mApprovalUser;


    @BindView(R.id.tv_refuse) TextView mTvRefuse;
    @BindView(R.id.tv_agree) TextView mTvAgree;
    @BindView(R.id.ll_bottom_action) LinearLayout mLlBottomAction;
    @BindView(R.id.et_name) MaterialEditText mEtName;
    @BindView(R.id.et_email) MaterialEditText mEtEmail;
    @BindView(R.id.et_phone) MaterialEditText mEtPhone;
    @BindView(R.id.et_company) MaterialEditText mEtCompany;
    @BindView(R.id.ll_company_layout) LinearLayout mLlCompanyLayout;
    @BindView(R.id.et_department) MaterialEditText mEtDepartment;
    @BindView(R.id.et_job) MaterialEditText mEtJob;
    @BindView(R.id.et_job_number) MaterialEditText mEtJobNumber;
    @BindView(R.id.et_work_location) MaterialEditText mEtWorkLocation;
    @BindView(R.id.et_work_phone) MaterialEditText mEtWorkPhone;
    @BindView(R.id.sv_root) RelativeLayout mSvRoot;

    @BindView(R.id.et_verify_code) MaterialEditText mEtVerifyCode;
    @BindView(R.id.iv_verify_code_img) ImageView mIvVerifyCodeImg;
    @BindView(R.id.tv_another) TextView mTvAnother;
    @BindView(R.id.ll_verify_code) LinearLayout mLlVerifyCode;
    /**
     * Kept from the last job dialog so a dialog position maps straight to a job id.
     */
    private ArrayList<CompanyJob> mJobsList;
    /**
     * Null means nothing was picked; an empty string means the user chose "none" in a picker or
     * event. These ids, not the field texts, go to join and agree.
     */
    private String mSelectDepartmentId;
    private String mSelectJobId;
    private String mSelectWorkSiteId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_company_card;
    }

    @Override
    protected void initInjector() {
        // Arguments must be injected before setView and initData read them; the bus registration
        // here is undone in onDestroy.
        Bundler.inject(this);
        DaggerMineComponent.builder()
                           .applicationComponent(getApplicationComponent())
                           .build()
                           .inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mLlVerifyCode.setVisibility(showVerifyCodeInput ? View.VISIBLE : View.GONE);

        // A setting passed at launch supplies the company id when none was given directly.
        if (companySetting != null && TextUtils.isEmpty(companyId)) {
            companyId = companySetting.companyId;
        }

        switch (type) {
            case EditType.MODIFY:
                setTitle(R.string.modify_company_card);
                break;
            case EditType.APPROVAL_USER:
                setTitle(R.string.confirm_approval_info);
                renderApprovalUserView();
                // Not focusable, so a tap reaches the click handler below, which opens the job
                // picker instead of the keyboard.
                mEtJob.setFocusable(false);
                break;
            case EditType.INVITATION:
            case EditType.CODE:
            default:
                setTitle(R.string.fill_company_card);
                break;
        }
        // Email and phone are shown only to an approver.
        mEtEmail.setVisibility(type==EditType.APPROVAL_USER?View.VISIBLE:View.GONE);
        mEtPhone.setVisibility(type==EditType.APPROVAL_USER?View.VISIBLE:View.GONE);

        // Name, email and phone taps only show the cant_modify message.
        RxViewUtil.clicks(mEtName)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showMsg(getString(R.string.cant_modify));
                    }
                });
        RxViewUtil.clicks(mEtEmail)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showMsg(getString(R.string.cant_modify));
                    }
                });
        RxViewUtil.clicks(mEtPhone)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showMsg(getString(R.string.cant_modify));
                    }
                });

        // Opens the department picker for APPROVAL_USER, CODE and INVITATION; every other type
        // gets cant_modify. The choice comes back as a SelectDepartmentEvent to onDepartSelected.
        RxViewUtil.clicks(mEtDepartment)
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Void>(){
                    @Override
                    public void onNext(Void aVoid) {
                        if(type != EditType.APPROVAL_USER && type != EditType.CODE && type!=EditType.INVITATION){
                            showMsg(getString((R.string.cant_modify)));
                        }else{
                            Bundler.selectDepartmentActivity(companyId).start(EditCompanyCardActivity.this);
                        }
                    }
                });
        // The approver sees the applicant's name; every other mode shows the current user's name
        // from the presenter.
        if (type == EditType.APPROVAL_USER) {
            mEtName.setText(mApprovalUser.full_name);
        } else {
            mEtName.setText(mPresenter.getCurUser().fullName);
        }

        // A card passed at launch fills the fields at once; in MODIFY mode this also locks several
        // of them.
        if (companyCard != null) {
            refreshView(companyCard);
        }
        // In MODIFY mode the job cannot change. In other modes the job picker opens only when a
        // company id is known, and its result returns as a SelectJobEvent.
        RxViewUtil.clicks(mEtJob)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (type == EditType.MODIFY) {
                            showMsg(getString(R.string.cant_modify));
                        } else {
                            if(!TextUtils.isEmpty(companyId)){
                                Bundler.selectJobsActivity(companyId).start(EditCompanyCardActivity.this);
                            }
                        }
                    }
                });
        // Asks the presenter for a new verification image, which arrives in loadVerifyCodeImage.
        RxViewUtil.clicks(mTvAnother)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.getVerifyCodeImage();
                    }
                });
    }

    /**
     * Sets up approval mode: it hides the company fields, shows work phone and the agree/refuse
     * bar, and fills the fields from mApprovalUser. It copies the applicant's current ids into the
     * mSelect fields so that agreeing with no changes resends them. It also wires the work-site,
     * refuse and agree taps.
     */
    private void renderApprovalUserView() {
        mLlCompanyLayout.setVisibility(View.GONE);
        mEtCompany.setVisibility(View.GONE);
        mEtWorkPhone.setVisibility(View.VISIBLE);
        mLlBottomAction.setVisibility(View.VISIBLE);
        if (mApprovalUser != null) {
            mEtEmail.setText(mApprovalUser.email);
            mEtPhone.setText(mApprovalUser.mobile_phone);
            if (!TextUtils.isEmpty(mApprovalUser.department_name)) {
                mEtDepartment.setText(mApprovalUser.department_name);
            }
            if (!TextUtils.isEmpty(mApprovalUser.job_name)) {
                mEtJob.setText(mApprovalUser.job_name);
            }

            if (!TextUtils.isEmpty(mApprovalUser.work_site_name)) {
                mEtWorkLocation.setText(mApprovalUser.work_site_name);
            }
            if (!TextUtils.isEmpty(mApprovalUser.job_number)) {
                mEtJobNumber.setText(mApprovalUser.job_number);
            }

            mSelectDepartmentId = mApprovalUser.department_id;
            mSelectWorkSiteId = mApprovalUser.work_site_id;
            mSelectJobId = mApprovalUser.job_id;

        }
        // Work-site tap fetches the company's sites; the presenter then calls
        // showWorkLocationPickDialog.
        RxViewUtil.clicks(mEtWorkLocation)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (type == EditType.MODIFY) {
                            showMsg(getString(R.string.cant_modify));
                        } else {
                            mPresenter.getWorkLocations(companyId);
                        }
                    }
                });

        RxViewUtil.clicks(mTvRefuse)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Result comes back through refuseSuccess.
                        mPresenter.refuseApprovalUser(companyId, mApprovalUser.account_id);
                    }
                });
        RxViewUtil.clicks(mTvAgree)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        String companyName = mEtCompany.getText().toString();
                        String workLocation = mEtWorkLocation.getText().toString();
                        String job = mEtJob.getText().toString();
                        String jobNumber = mEtJobNumber.getText().toString();
                        String workPhone = mEtWorkPhone.getText().toString();
                        String departName = mEtDepartment.getText().toString();
                        // Sends the picked ids together with the typed job number and work phone.
                        mPresenter.agreeApprovalUser(companyId, mApprovalUser.account_id,
                                mSelectDepartmentId, mSelectWorkSiteId, mSelectJobId, jobNumber, workPhone);
                    }
                });
    }

    @Override
    public void refuseSuccess(Boolean success) {
        // Only a true result posts the event, with false, and closes the screen; otherwise the
        // screen stays open.
        if (success) {
            MDEventBus.getBus().post(new RefuseAgreeApprovalEvent(false));
            finish();
        }
    }

    /**
     * Fills the card fields. In MODIFY mode email, phone, company, job number and work location
     * are disabled, which leaves only job and work phone editable.
     */
    @Override
    public void refreshView(Company.CompanyCard card) {
        mEtCompany.setText(card.companyName);
        mEtDepartment.setText(card.department);
        mEtJob.setText(card.job);
        mEtJobNumber.setText(card.jobNumber);
        mEtWorkLocation.setText(card.workSite);
        mEtWorkPhone.setText(card.contactPhone);

        if (type == EditType.MODIFY) {
            mEtEmail.setEnabled(false);
            mEtPhone.setEnabled(false);
            mEtCompany.setEnabled(false);
            mEtJobNumber.setEnabled(false);
            mEtWorkLocation.setEnabled(false);
        }

    }

    @Override
    public void showWorkLocationPickDialog(final List<CompanyWorkSite> locations) {
        // Position 0 is the "not available" entry, so dialog position which maps to
        // locations.get(which - 1). For sites [A, B] the list is [N/A, A, B]; picking 2 shows B
        // and stores B's id, and picking 0 clears both text and id to "".
        final ArrayList<String> workSiteStrs=new ArrayList<>();
        workSiteStrs.add(res().getString(R.string.not_available));
        if(locations!=null && locations.size()>0){
            for (CompanyWorkSite companyWorkSite : locations) {
                workSiteStrs.add(companyWorkSite.work_site_name);
            }
        }
         new DialogBuilder(this).items(workSiteStrs)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // which is -1 when no row is chosen; text and id stay as they were.
                        if (which == -1) {
                            return false;
                        } else {
                            if(which==0){
                                mEtWorkLocation.setText("");
                                mSelectWorkSiteId="";
                            }else{
                                mEtWorkLocation.setText(workSiteStrs.get(which));
                                mSelectWorkSiteId=locations.get(which-1).work_site_id;
                            }
                            return true;
                        }
                    }
                })
                .show();
    }

    @Override
    protected void initData() {
        // With no setting and no code, nothing is requested here; with a setting already known the
        // presenter load starts at once.
        if (companySetting == null) {
            if (!TextUtils.isEmpty(companyCode)) {
                mPresenter.getComanySetting(companyCode);
            }
        } else {
            loadData();
        }

        // Fetches the first verification image only when the input row is visible.
        if (showVerifyCodeInput) {
            mPresenter.getVerifyCodeImage();
        }
    }

    @Override
    public void loadData() {
        // Picks the presenter load for the mode. APPROVAL_USER loads nothing because its data
        // arrives as arguments, and an unknown type ends in onDataError.
        switch (type) {
            case EditType.CODE:
                mPresenter.initDataByCode(companyCode, companySetting);
                break;
            case EditType.INVITATION:
                mPresenter.initDataById(companyId, companySetting);
                break;
            case EditType.MODIFY:
                mPresenter.initDataById(companyId, companySetting, companyCard);
                break;
            case EditType.APPROVAL_USER:

                break;
            default:
                onDataError(new IllegalArgumentException(util().res().getString(R.string.miss_params)));
                break;
        }
    }

    @Override
    public void renderCompanySetting(CompanySetting companySetting) {
        // A null setting is ignored and the previous one is kept.
        if (companySetting != null) {
            this.companySetting = companySetting;
        }
    }

    @Override
    public void loadVerifyCodeImage(String imageUrl) {
        L.d("加载验证码图片");
        // Loaded without the image cache each time a URL is delivered.
        ImageLoader.displayImageWithoutCache(this, imageUrl, mIvVerifyCodeImg);
    }

    @Override
    public void onRequestSettingSuccess(@NonNull final CompanySetting setting) {
        companySetting = setting;
        if (TextUtils.isEmpty(companyId)) {
            companyId = setting.companyId;
        }
        mEtCompany.setText(setting.companyName);
        RxViewUtil.clicks(mEtWorkLocation)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.getWorkLocations(setting.companyId);
                    }
                });
        RxViewUtil.autoClearError(mEtJob);
        RxViewUtil.autoClearError(mEtCompany);
        RxViewUtil.autoClearError(mEtWorkLocation);
        RxViewUtil.autoClearError(mEtJobNumber);
        mLlCompanyLayout.setVisibility(setting.setting.companyNameEnabled ? View.VISIBLE : View.GONE);
        mEtWorkLocation.setVisibility(setting.setting.workSiteEnabled ? View.VISIBLE : View.GONE);
        mEtJobNumber.setVisibility(setting.setting.jobNumberEnabled ? View.VISIBLE : View.GONE);
        mEtDepartment.setVisibility(setting.setting.departmentEnabled ? View.VISIBLE : View.GONE);
        mEtJob.setVisibility(setting.setting.jobEnabled ? View.VISIBLE : View.GONE);

        mEtWorkPhone.setVisibility(type == EditType.CODE || type == EditType.INVITATION ? View.GONE : View.VISIBLE);
    }



    @Override
    public void onDataError(Throwable e) {
        // Shows the error text as a toast and closes the screen; used for load failures and the
        // unknown-mode case.
        util().toastor().showSingletonToast(e.getMessage());
        finishView();
    }

    /**
     * 选择岗位对话框
     */
    @Override
    public void showSelectJobDialog(ArrayList<CompanyJob> companyJobs) {
        // No "none" entry here, so a dialog position indexes mJobsList directly.
        mJobsList = companyJobs;
        final ArrayList<String> mJobNames = new ArrayList<>();
        for (CompanyJob job : companyJobs) {
            mJobNames.add(job.job_name);
        }
        new DialogBuilder(this)
                .items(mJobNames)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        if (which == -1) {
                            return false;
                        } else {
                            mEtJob.setText(mJobNames.get(which));
                            mSelectJobId=mJobsList.get(which).job_id;
                            return true;
                        }
                    }
                })
                .show();
    }

    @Override
    public void onUpdateCompanyCardSuccess() {
        // After a successful edit it posts CompanyCardUpdateEvent so listeners can refresh, then
        // closes.
        util().toastor().showToast(R.string.modify_success);
        MDEventBus.getBus().post(new CompanyCardUpdateEvent());
        finishView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Approval mode has no save menu; it uses the bottom agree/refuse bar instead.
        if(type!=EditType.APPROVAL_USER){
            getMenuInflater().inflate(R.menu.menu_save, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_save:
                onSaveClick();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onSaveClick() {
        // The steps run in order: hide the keyboard, require the verification code when its row
        // shows, validate the visible fields, then read the texts and act on the mode. An empty
        // code or a failed check stops here with a message, and any mode not handled below does
        // nothing.
        KeyBoardUtils.hideKeyboard(mRootView);
        if (showVerifyCodeInput) {
            if (TextUtils.isEmpty(mEtVerifyCode.getText().toString().trim())) {
                showMsg(R.string.register_input_identify_code);
                return;
            } else {
                verifyCode = mEtVerifyCode.getText().toString().trim();
            }
        }
        boolean validateAll = checkContentNotEmpty();
        if (validateAll) {
            final String companyName = mEtCompany.getText().toString();
            final String workLocation = mEtWorkLocation.getText().toString();
            final String job = mEtJob.getText().toString();
            final String jobNumber = mEtJobNumber.getText().toString();
            final String workPhone = mEtWorkPhone.getText().toString();
            final String departName = mEtDepartment.getText().toString();
            switch (type) {
                case EditType.CODE:
                    new MyTencentCodeDialog(this, new MyTencentCodeDialog.OnTencentCodeDialogListener() {
                        @Override
                        public void onValueResult(String ticket, String randStr, String appId) {
                            mPresenter.joinCompanyByCode(companyCode, verifyCode, companyName,
                                    workLocation, job, jobNumber, workPhone, departName, ticket, randStr,mSelectJobId,mSelectDepartmentId);
                        }
                    }).show();
                    break;
                case EditType.INVITATION:
                    mPresenter.joinCompanyById(companyId, companyName,
                            workLocation, job, jobNumber, workPhone, departName,mSelectJobId,mSelectDepartmentId);
                    break;
                case EditType.MODIFY:
                    if (companySetting != null) {
                        // Needs a known setting for the company id; unlike the joins, this call
                        // sends text values, not picked ids.
                        mPresenter.updateCompanyCard(companySetting.companyId, companyName, job, jobNumber, workLocation, workPhone);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; a confirmation dialog matched to the mode closes
        // it on the positive button.
        if (type == EditType.MODIFY) {
            showConfirmCancelModifyDialog();
        } else if(type==EditType.APPROVAL_USER){
            showConfirmCancelApprovalDialog();
        }else {
            showConfirmCancelJoinDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields through EditCompanyCardActivity$$ViewBinder after the base
        // onCreate.
        ButterKnife.bind(this);
    }

    private void showConfirmCancelApprovalDialog() {
        new DialogBuilder(this)
                .content(R.string.ask_exit_approval)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finishView();
                    }
                })
                .show();
    }


    @Override
    public void showJoinSuccessMessage() {
        // An invitation join toasts a message that depends on whether user audit is enabled. If
        // the setting or its inner setting is null, no toast shows, but the screen still closes.
        if (type == EditType.INVITATION) {
            if (companySetting != null && companySetting.setting != null) {
                if (companySetting.setting.projectUserAuditEnabled) {

                    util().toastor().showToast(getString(R.string.join_company_network_success));
                } else {
                    util().toastor().showToast(getString(R.string.join_company_network_success_no_validate));
                }
            }
        } else {
            util().toastor().showToast(getString(R.string.join_company_network_success));
        }
        finishView();
    }
    @Override
    public void showNeedAuditMessage(@StringRes int message) {
        // Cannot be dismissed by touch or back and has only one button, so closing the screen is
        // the only way out.
        new DialogBuilder(this)
                .showNegativeButton(false)
                .content(message)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finishView();
                    }
                })
                .show();
    }

    @Override
    public void showConfirmCancelJoinDialog() {
        new DialogBuilder(this)
                .content(R.string.confirm_cancel_to_join_company)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finishView();
                    }
                })
                .show();
    }

    @Override
    public void showConfirmCancelModifyDialog() {
        new DialogBuilder(this)
                .content(R.string.confirm_cancel_modify_company_card)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finishView();
                    }
                })
                .show();
    }

    @Override
    public boolean checkContentNotEmpty() {
        // MODIFY skips all checks. Otherwise every visible field must be non-blank, and hidden
        // fields pass. Because && stops early, only the first empty field gets an error: if
        // company and job are both visible and empty, only company is marked.
        boolean validated = type == EditType.MODIFY || (checkNotEmpty(mEtCompany,mEtCompany.getVisibility() == View.VISIBLE)
                && checkNotEmpty(mEtJobNumber, mEtJobNumber.getVisibility() == View.VISIBLE)
                && checkNotEmpty(mEtDepartment, mEtDepartment.getVisibility() == View.VISIBLE)
                && checkNotEmpty(mEtWorkLocation, mEtWorkLocation.getVisibility() == View.VISIBLE)
                && checkNotEmpty(mEtJob, mEtJob.getVisibility() == View.VISIBLE));
        return validated;
    }

    private boolean checkNotEmpty(MaterialEditText et,boolean necessary) {
        boolean result = true;
        // A field that is not required always passes, whatever its content.
        if (necessary && StringUtil.isBlank(et.getText().toString())) {
            et.setError(getString(R.string.content_cant_be_empty));
            result = false;
        }
        return result;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration from initInjector so no more events reach this screen.
        MDEventBus.getBus().unregister(this);
    }
    @Subscribe
    public void onDepartSelected(SelectDepartmentEvent event){
        // A null department in the event means "none": the text and id become empty.
        if(event.mSelectDepartment!=null){
            mEtDepartment.setText(event.mSelectDepartment.departmentName);
            mSelectDepartmentId=event.mSelectDepartment.departmentId;
        }else {
            mEtDepartment.setText("");
            mSelectDepartmentId="";
        }
    }
    @Subscribe
    public void onJobSelected(SelectJobEvent event){
        // A null job likewise clears the text and sets the id to "".
        if(event.mCompanyJob!=null){
            mEtJob.setText(event.mCompanyJob.job_name);
            mSelectJobId =event.mCompanyJob.job_id;
        }else {
            mEtJob.setText("");
            mSelectJobId="";
        }
    }
}
