/*
 * Screen that creates a project from a chosen template: it shows the template's name, title and
 * icon, lets the user edit the name and pick the owning network, the person in charge and who can
 * see the project, then asks the presenter to create it. Choices made on other screens come back
 * as event-bus events caught by the @Subscribe methods, which update currentCompanyId,
 * selectedChargerId and selectedGroup. The presenter answers through the
 * ICreateTemplateProjectView callbacks. On success the activity posts EventCreateProjectSuccess
 * and opens the new project's task list. The bus registration made in setView is undone in
 * onDestroy.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.CreateProjectResponse;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.app.view.PriceDialog;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.event.CompanySelectEvent;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCreateProjectSuccess;
import com.lorbedor.presentation.ui.task.event.EventProjectOpenness;
import com.lorbedor.presentation.ui.task.presenter.ICreateTemplateProjectPresenter;
import com.lorbedor.presentation.ui.task.view.ICreateTemplateProjectView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * 模版创建项目
 */
@RequireBundler
public class CreateTemplateProjectActivity extends BaseActivityV2 implements ICreateTemplateProjectView {

    /**
     * Request tag passed to both the contact picker and the company list; onChargerSelectedEvent
     * checks results against this tag, while onCompanySelectedEvent checks only the source class.
     */
    private static final String CREATE_PROJECT_SELECT_CHARGER = "create_project_select_charger";

    @BindView(R.id.iv_template_icon)
    ImageView mIvTemplateIcon;

    @BindView(R.id.toolbar)
    Toolbar mTemplateToolbar;

    @BindView(R.id.tv_template_title)
    TextView mTvTemplateTitle;

    @BindView(R.id.tv_template_name)
    EditText mTvTemplateName;

    @BindView(R.id.tv_net_belong)
    TextView mTvNetBelong;

    @BindView(R.id.iv_charge_user)
    RoundedImageView mIvChargeUser;

    @BindView(R.id.tv_project_public)
    TextView mTvProjectPublic;

    @BindView(R.id.iv_template_shadow)
    ImageView mIvTemplateShadow;

    @BindView(R.id.rl_net_belong)
    RelativeLayout mRlNetBelong;

    @BindView(R.id.rl_charge_user)
    RelativeLayout mRlChargeUser;

    @BindView(R.id.rl_project_public)
    RelativeLayout mRlProjectPublic;

    @Inject
    ICreateTemplateProjectPresenter mPresenter;

    /**
     * Template to build from; setView reads its templateName, title and icon, and the create call
     * sends its templateId, so it must be supplied at launch.
     */
    @Arg
    ProjectTemplate mProjectTemplate;

    /**
     * Optional; when non-empty the network row does nothing (see chooseCompany), and the value is
     * sent with createProject and the success event.
     */
    @Arg
    @Required(false)
    String mAppId;

    /**
     * Optional; only handed to the presenter's initCompanyData.
     */
    @Arg
    @Required(false)
    String mProjectId;

    /**
     * Network the project will belong to, set by renderCompany or by a company selection; in a
     * selection the personal entry "project_mine" is stored as an empty string.
     */
    private String currentCompanyId;

    private String currentCompanyName;

    /**
     * Groups picked on the openness screen, null until an EventProjectOpenness arrives; passed
     * back when that screen is opened again so the earlier picks are kept.
     */
    private ArrayList<String> selectedGroup;

    /**
     * Person in charge; starts as the current user in initData and is replaced by a contact picked
     * in the address book.
     */
    private String selectedChargerId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_template_project;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Copies the launch extras into the @Arg fields; optional keys that were not passed leave
        // mAppId and mProjectId null.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initToolbar() {
        // Hands the layout's own toolbar to the base class before its setup runs, because
        // hasToolbar returns false.
        mToolbar = mTemplateToolbar;
        super.initToolbar();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTranslucentForImageView(this, mTemplateToolbar);
    }

    @Override
    protected void setView() {
        MDEventBus.getBus().register(this);

        mTvTemplateName.setText(mProjectTemplate.templateName);
        // Puts the cursor after the prefilled name; templateName must not be null here or length()
        // throws.
        mTvTemplateName.setSelection(mProjectTemplate.templateName.length());

        mTvTemplateTitle.setText(mProjectTemplate.title);

        ImageLoader.displayImage(this, mProjectTemplate.icon, mIvTemplateIcon);

        // Shows the members-only label until the presenter reports another visibility.
        mTvProjectPublic.setText(getResources().getString(R.string.only_member_can_watch));

        RxViewUtil.clicks(mRlNetBelong).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                chooseCompany();
            }
        });
        RxViewUtil.clicks(mRlChargeUser).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Single-select contact picker (count 1) whose result comes back as a
                // ContactSelectResultEvent carrying this class and tag.
                Bundler.addressBookSelectActivity(1, CreateTemplateProjectActivity.class
                        , CREATE_PROJECT_SELECT_CHARGER).start(CreateTemplateProjectActivity.this);
            }
        });
        RxViewUtil.clicks(mRlProjectPublic).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ProjectDetail projectDetail = new ProjectDetail();
                //如果是个人的网络，项目ID设置置为空
                projectDetail.project_id = TextUtils.equals(currentCompanyId, "project_mine") ? null : currentCompanyId;
                projectDetail.visibility = mPresenter.getVisibility();
                // isSelectAll is true only for visibility 2; the screen's result returns as
                // EventProjectOpenness.
                Bundler.projectOpennessActivity(projectDetail).selectedGroup(selectedGroup)
                        .isSelectAll(mPresenter.getVisibility() == 2)
                        .start(CreateTemplateProjectActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.initCompanyData(mAppId, mProjectId);
        // Defaults the person in charge to the current user, whose avatar fills the charger icon.
        selectedChargerId = mPresenter.getCurUser().contactId;
        ImageLoader.displayImage(this, mPresenter.getCurUser().avatar, mIvChargeUser);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the bus joined in setView, so no further events reach this activity
        // after it is destroyed.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onProjectVisibilityUpdated(int visibility, String groupName) {
        //隐藏：0，部分：1，全网:2
        if (visibility == 0) {
            mTvProjectPublic.setText(getResources().getString(R.string.only_member_can_watch));
        } else if (visibility == 1) {
            mTvProjectPublic.setText(getResources().getString(R.string.open_to_certain_group));
        } else if (visibility == 2) {
            // Any other visibility value leaves the label unchanged.
            mTvProjectPublic.setText(getResources().getString(R.string.open_to_all));
        }
    }

    @Override
    public void renderCompany(Company company) {
        // Unlike a manual selection, the id is stored as given, so a "project_mine" id kept here
        // is what the openness click turns into a null project_id.
        this.currentCompanyId = company.companyId;
        this.currentCompanyName = company.companyName;
        mTvNetBelong.setText(currentCompanyName);
    }

    @Override
    public void chooseCompany() {
        // With an app id present no list opens and the network stays unchanged.
        if (TextUtils.isEmpty(mAppId))
            Bundler.companyListActivity(CreateTemplateProjectActivity.class, CREATE_PROJECT_SELECT_CHARGER).start(CreateTemplateProjectActivity.this);
    }

    @Override
    public void onSuccessCreate(CreateProjectResponse createProjectResponse) {
        // Remembers the network used, then posts the success with the network and app ids, and
        // opens the task list of the new folder_id titled with the trimmed name.
        mPresenter.saveCompanyId(currentCompanyId);
        util().toastor().showToast(getString(R.string.create_success));
        EventCreateProjectSuccess eventCreateProjectSuccess = new EventCreateProjectSuccess();
        eventCreateProjectSuccess.companyId = this.currentCompanyId;
        eventCreateProjectSuccess.appId = this.mAppId;
        MDEventBus.getBus().post(eventCreateProjectSuccess);
        Bundler.projectTaskListActivity(createProjectResponse.folder_id)
                .mFolderName(mTvTemplateName.getText().toString().trim())
                .companyId(currentCompanyId)
                .start(CreateTemplateProjectActivity.this);
    }

    @Subscribe
    public void onCompanySelectedEvent(CompanySelectEvent companySelectEvent) {
        // Ignores selections started from other screens.
        if (companySelectEvent.mFromClass.equals(CreateTemplateProjectActivity.class)) {
            //点击了我的项目
            if (companySelectEvent.mCompany.companyId.equals("project_mine"))
                this.currentCompanyId = "";
            else
                this.currentCompanyId = companySelectEvent.mCompany.companyId;

            this.currentCompanyName = companySelectEvent.mCompany.companyName;
            mTvNetBelong.setText(currentCompanyName);
        }
    }

    @Subscribe
    public void onChargerSelectedEvent(ContactSelectResultEvent event) {
        if (event.check(getClass(), CREATE_PROJECT_SELECT_CHARGER)) {
            Contact selectedContact = event.getSingleSelectedContact();
            // A result without a single contact leaves the previous charger in place.
            if (selectedContact != null) {
                selectedChargerId = selectedContact.contactId;
                ImageLoader.displayAvatar(this, selectedContact.avatar, mIvChargeUser);
            }
        }
    }

    @Subscribe
    public void onOpennessEvent(EventProjectOpenness eventProjectOpenness) {
        mPresenter.updateProjectVisibility(eventProjectOpenness.visibility, eventProjectOpenness.groups);
        // The cast assumes the event's selectedGroup is an ArrayList.
        selectedGroup = (ArrayList<String>) eventProjectOpenness.selectedGroup;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_project_light, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_create_project: {
                String title = mTvTemplateName.getText().toString().trim();
                // A name of only spaces trims to empty and is rejected with a toast before any
                // request.
                if (TextUtils.isEmpty(title)) {
                    util().toastor().showToast(getString(R.string.project_name_not_null));
                    break;
                }
                // For example, a name "  Plan " is sent as "Plan", together with the current
                // charger, network, template id and app id.
                mPresenter.createProject(title, selectedChargerId, currentCompanyId, mProjectTemplate.templateId, mAppId);
            }
            break;
            default:
                break;
        }
        // The base handler still runs for every item, including the create item.
        return super.onOptionsItemSelected(item);
    }

    /**
     * 任务文件夹数量超了
     */
    @Override
    public void showFolderCountErrorDialog() {
        new PriceDialog(this, 4).show();
    }
}
