/*
 * Screen for creating a project: the user enters a name, picks an organisation, an owner (charger)
 * and a visibility level, then taps the menu action to have the presenter create it. Injection
 * fills the presenter and the launch arguments first. setView wires the row clicks and the
 * title-length watcher, and initData loads the starting organisation and makes the current user
 * the default owner. Choices made on the picker screens come back as event-bus events, which
 * update currentCompanyId, selectedChargerId, selectedGroup and the presenter's visibility; the
 * presenter's results arrive through the view methods.
 */
package com.lorbedor.presentation.ui.task;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.CreateProjectResponse;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.app.view.PriceDialog;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.event.CompanySelectEvent;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCreateProjectSuccess;
import com.lorbedor.presentation.ui.task.event.EventProjectOpenness;
import com.lorbedor.presentation.ui.task.presenter.ICreateProjectPresenter;
import com.lorbedor.presentation.ui.task.view.ICreateProjectView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class CreateProjectActivity extends BaseActivityV2 implements ICreateProjectView {

    /**
     * Tag passed to the contact picker and to the company list so that their result events can be
     * matched to this screen.
     */
    private static final String CREATE_PROJECT_SELECT_CHARGER = "create_project_select_charger";

    /**
     * Limit in the units of calculateLength, where an ASCII character counts as half: 200 ASCII
     * characters or 100 other characters fit.
     */
    private static final int MAX_COUNT = 100;

    @Inject
    ICreateProjectPresenter mPresenter;
    @BindView(R.id.project_icon)
    ImageView mProjectIcon;
    @BindView(R.id.et_frag_task_project_create_title)
    MaterialEditText mEtTitle;
    @BindView(R.id.rl_frag_task_project_create_title)
    RelativeLayout mTitleContainer;
    @BindView(R.id.company_icon)
    ImageView mCompanyIcon;
    @BindView(R.id.charger)
    RoundedImageView mIvCharger;
    @BindView(R.id.net)
    TextView mNet;
    @BindView(R.id.company_name)
    TextView mCompanyName;
    @BindView(R.id.company_container)
    RelativeLayout mCompanyContainer;
    @BindView(R.id.project_charger_icon)
    ImageView mProjectChargerIcon;
    @BindView(R.id.tv_frag_task_project_create_charge_user)
    TextView mChargeUserText;
    @BindView(R.id.rl_frag_task_project_create_charge_user)
    RelativeLayout mChargeUserContainer;
    @BindView(R.id.project_visibility_icon)
    ImageView mProjectVisibilityIcon;
    @BindView(R.id.tv_frag_task_project_create_visibility)
    TextView mVisibilityText;
    @BindView(R.id.rl_frag_task_project_create_visibility)
    RelativeLayout mVisibilityContainer;

    /**
     * Launch argument set by Bundler.inject; when false, the organisation row is disabled and the
     * starting organisation cannot be changed.
     */
    @Arg
    boolean canChange;
    @Arg
    String companyId;

    /**
     * Organisation the project is created in; set by renderCompany or by a company selection
     * event, and read when creating, on success and when opening the visibility screen.
     */
    private String currentCompanyId;
    private String currentCompanyName;
    /**
     * Contact id of the project owner; it defaults to the current user and is replaced when a
     * contact is picked.
     */
    private String selectedChargerId;
    /**
     * Groups chosen on the visibility screen, handed back to it so the earlier choice shows again;
     * null until that screen has reported once.
     */
    private ArrayList<String> selectedGroup;
    private MaterialDialog mLoadingDialog;
    private TextWatcher mTextWatcher = new TextWatcher() {

        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Saved before editing because the deletions below move the cursor; the loop moves
            // both ends back one place for each removed character.
            editStart = mEtTitle.getSelectionStart();
            editEnd = mEtTitle.getSelectionEnd();
            // 先去掉监听器，否则会出现栈溢出
            mEtTitle.removeTextChangedListener(mTextWatcher);

            while (calculateLength(s.toString()) > MAX_COUNT) { // 当输入字符个数超过限制的大小时，进行截断操作
                // Removes the character just before the cursor, one at a time, so the text typed
                // or pasted last is dropped first. Example: 200 ASCII characters plus one more
                // typed gives 100.5, rounded to 101, so one character is deleted and the length
                // falls back to 100.
                s.delete(editStart - 1, editEnd);
                editStart--;
                editEnd--;
            }
            mEtTitle.setSelection(editStart);

            // 恢复监听器
            mEtTitle.addTextChangedListener(mTextWatcher);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_project;
    }

    @Override
    protected void initInjector() {
        // Dagger must run before anything uses mPresenter. Bundler.inject then copies companyId
        // and canChange out of the launch intent, and only keys present in the intent overwrite
        // the fields.
        DaggerTaskComponent.builder()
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
        // Registered here and unregistered in onDestroy, so the @Subscribe methods receive picker
        // results only while this screen exists.
        MDEventBus.getBus().register(this);
        setTitle(R.string.create_project);
        RxViewUtil.clicks(mVisibilityContainer)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        ProjectDetail projectDetail = new ProjectDetail();
                        // The value "project_mine" is sent as a null project id; any other value,
                        // including the empty string set by onCompanySelectedEvent, is passed on
                        // unchanged.
                        projectDetail.project_id = TextUtils.equals(currentCompanyId, "project_mine") ? null : currentCompanyId;
                        projectDetail.visibility = mPresenter.getVisibility();
                        // The current visibility and groups go to the openness screen, with
                        // isSelectAll true only for visibility 2; its answer returns in
                        // onOpennessEvent.
                        Bundler.projectOpennessActivity(projectDetail)
                                .selectedGroup(selectedGroup)
                                .isSelectAll(mPresenter.getVisibility() == 2)
                                .start(CreateProjectActivity.this);
                    }
                });
        RxViewUtil.clicks(mChargeUserContainer)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Passes this class and the tag so that the returned
                        // ContactSelectResultEvent passes the check in onChargerSelectedEvent.
                        Bundler.addressBookSelectActivity(1, CreateProjectActivity.class, CREATE_PROJECT_SELECT_CHARGER)
                                .start(CreateProjectActivity.this);
                    }
                });

        RxViewUtil.clicks(mCompanyContainer)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        chooseCompany();
                    }
                });
        if (!canChange) {
            mCompanyContainer.setEnabled(false);
        }

        mVisibilityText.setText(getResources().getString(R.string.only_member_can_watch));
        mEtTitle.addTextChangedListener(mTextWatcher);
        // 让光标到最后
        mEtTitle.setSelection(mEtTitle.length());
    }

    @Override
    protected void initData() {
        // The current user is the default owner, both as the id sent on creation and as the avatar
        // shown.
        mPresenter.initCompanyData(companyId);
        selectedChargerId = mPresenter.getCurUser().contactId;
        ImageLoader.displayImage(CreateProjectActivity.this, mPresenter.getCurUser().avatar, mIvCharger);
    }

    /**
     * 当输入的文字超过最大限制时进行提示
     */
    @Override
    public void showMoreThan100word() {
        util().toastor().showToast(getString(R.string.project_too_much_character_tips));
    }

    @Override
    public void chooseCompany() {
        Bundler.companyListActivity(CreateProjectActivity.class, CREATE_PROJECT_SELECT_CHARGER)
                .start(this);
    }

    @Override
    public void onChangedCompany() {
        // Resets visibility to 0 and the owner to the current user, discarding the earlier picks.
        mVisibilityText.setText(getResources().getString(R.string.only_member_can_watch));
        mPresenter.setVisibility(0);
        selectedChargerId = mPresenter.getCurUser().contactId;
        ImageLoader.displayImage(CreateProjectActivity.this, mPresenter.getCurUser().avatar, mIvCharger);
    }

    @Override
    public void onSuccessCreate(final CreateProjectResponse createProjectResponse) {
        // The organisation id is saved, the task list opens for the new folder with the trimmed
        // title as its name, and the detail screen starts 100 ms later, after the list. The event
        // tells other listeners which organisation gained a project, and finish closes this
        // screen.
        mPresenter.saveCompanyId(currentCompanyId);
        util().toastor().showToast(getString(R.string.create_success));
        Bundler.projectTaskListActivity(createProjectResponse.folder_id)
                .mFolderName(mEtTitle.getText().toString().trim())
                .companyId(currentCompanyId)
                .start(this);
        mEtTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bundler.projectDetailInfoActivity(createProjectResponse.folder_id)
                        .start(CreateProjectActivity.this);
            }
        }, 100);

        EventCreateProjectSuccess eventCreateProjectSuccess = new EventCreateProjectSuccess();
        eventCreateProjectSuccess.companyId = currentCompanyId;
        MDEventBus.getBus().post(eventCreateProjectSuccess);
        finish();
    }

    @Override
    public void onCreateProjectFailed() {
        util().toastor().showToast(getString(R.string.project_create_fail));
    }

    @Override
    public void onProjectVisibilityUpdated(int visibility, String groupId) {
        // Maps visibility codes to labels: 0 for members only, 1 for certain groups, 2 for
        // everyone; any other value leaves the text unchanged.
        if (visibility == 0) {
            mVisibilityText.setText(getResources().getString(R.string.only_member_can_watch));
        } else if (visibility == 1) {
            mVisibilityText.setText(getResources().getString(R.string.open_to_certain_group));
        } else if (visibility == 2) {
            mVisibilityText.setText(getResources().getString(R.string.open_to_all));
        }
    }

    @Override
    public void renderCompany(Company company) {
        currentCompanyId = company.companyId;
        currentCompanyName = company.companyName;
        mCompanyName.setText(currentCompanyName);
    }

    @Override
    public void showFolderCountErrorDialog() {
        PriceDialog priceDialog = new PriceDialog(this, 4);
        priceDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_create_project:
                // A blank or whitespace-only name gets a toast and no request; otherwise the
                // trimmed name, the owner id and the organisation id go to the presenter.
                String name = mEtTitle.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    util().toastor().showToast(getString(R.string.project_name_not_null));
                    break;
                }
                mPresenter.createProject(name, selectedChargerId, currentCompanyId);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_project, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Subscribe
    public void onChargerSelectedEvent(ContactSelectResultEvent event) {
        // check compares the event's origin with this class and tag, so picks started by other
        // screens are ignored; a null contact leaves the owner unchanged.
        if (event.check(getClass(), CREATE_PROJECT_SELECT_CHARGER)) {
            Contact selectedContact = event.getSingleSelectedContact();
            if (selectedContact != null) {
                selectedChargerId = selectedContact.contactId;
                ImageLoader.displayAvatar(CreateProjectActivity.this, selectedContact.avatar, mIvCharger);
            }
        }
    }

    @Subscribe
    public void onOpennessEvent(EventProjectOpenness eventProjectOpenness) {
        // The presenter receives the visibility and groups, and the selected groups are kept here
        // so the openness screen can reopen with them.
        mPresenter.updateProjectVisibility(eventProjectOpenness.visibility, eventProjectOpenness.groups);
        selectedGroup = (ArrayList<String>) eventProjectOpenness.selectedGroup;
    }

    @Subscribe
    public void onCompanySelectedEvent(CompanySelectEvent companySelectEvent) {
        if (companySelectEvent.mFromClass.equals(CreateProjectActivity.class)) {
            // Handles only events started from this class; picking "project_mine" stores an empty
            // id instead of that marker.
            if (companySelectEvent.mCompany.companyId.equals("project_mine")) {
                currentCompanyId = "";
            } else {
                currentCompanyId = companySelectEvent.mCompany.companyId;
            }
            currentCompanyName = companySelectEvent.mCompany.companyName;
            mCompanyName.setText(currentCompanyName);
        }
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * 计算文本长度，ASCII 字符计为半个字符
     */
    private long calculateLength(CharSequence c) {
        // Counts codes 1 to 126 as half and every other char as one, including 0 and 127, then
        // rounds halves up: "ab中" gives 0.5 + 0.5 + 1 = 2, and "abc" gives 1.5, which rounds to 2.
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            int tmp = (int) c.charAt(i);
            if (tmp > 0 && tmp < 127) {
                len += 0.5;
            } else {
                len++;
            }
        }
        return Math.round(len);
    }

    @Override
    public void showLoading() {
        // Built once and reused. Back and outside touches cannot cancel it, so it stays until
        // hideLoading runs.
        if (mLoadingDialog == null) {
            mLoadingDialog = new MaterialDialog.Builder(this)
                    .content(R.string.creating_dot)
                    .contentGravity(GravityEnum.CENTER)
                    .progress(true, 0)
                    .autoDismiss(false)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .build();
        }
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
    }
}
