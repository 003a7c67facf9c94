/*
 * Screen for creating an empty project: the user enters a name and may change the owning company,
 * the person in charge and the visibility before tapping the create menu item. Each choice opens
 * another activity through Bundler, and the result comes back as an event on MDEventBus, which
 * this activity listens to between setView and onDestroy. Company and charger results are matched
 * to this screen, but openness results are taken from any source. The injected presenter supplies
 * the current user and visibility and performs the creation, and the ICreateTemplateProjectView
 * methods update the fields and labels.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.lorbedor.presentation.ui.task.presenter.ICreateTemplateProjectPresenter;
import com.lorbedor.presentation.ui.task.view.ICreateTemplateProjectView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class CreateEmptyTemplateProjectActivity extends BaseActivityV2 implements ICreateTemplateProjectView{

    @BindView(R.id.tv_net_belong)
    TextView mTvNetBelong;
    @BindView(R.id.rl_net_belong)
    RelativeLayout mRlNetBelong;
    @BindView(R.id.iv_charge_user)
    RoundedImageView mIvChargeUser;
    @BindView(R.id.rl_charge_user)
    RelativeLayout mRlChargeUser;
    @BindView(R.id.tv_project_public)
    TextView mTvProjectPublic;
    @BindView(R.id.rl_project_public)
    RelativeLayout mRlProjectPublic;
    @BindView(R.id.et_project_name)
    EditText mEtProjectName;
    @Inject
    ICreateTemplateProjectPresenter mPresenter;

    /**
     * Tag sent with both the company-list and address-book requests; onChargerSelectedEvent
     * requires it, but onCompanySelectedEvent checks only the class.
     */
    private static final String CREATE_PROJECT_SELECT_CHARGER = "create_project_select_charger";

    /**
     * Company id passed to createProject; it becomes an empty string when the "project_mine" entry
     * is picked from the company list.
     */
    private String currentCompanyId;
    private String currentCompanyName;
    /**
     * Starts as the current user's contact id in initData and is replaced only by a non-null
     * contact result.
     */
    private String selectedChargerId;
    /**
     * Groups last chosen on the openness screen, handed back to it on the next open; null until an
     * openness event arrives.
     */
    private ArrayList<String> selectedGroup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_empty_template_project;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Runs after Dagger so mPresenter is already set; this activity's Bundler declares no
        // extras, so nothing is read from the Intent.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers only run while
        // this screen exists.
        MDEventBus.getBus().register(this);
        // Same label that onProjectVisibilityUpdated shows for visibility 0, shown before any
        // openness choice is made.
        mTvProjectPublic.setText(getResources().getString(R.string.only_member_can_watch));
        RxViewUtil.clicks(mRlNetBelong)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        chooseCompany();
                    }
                });
        RxViewUtil.clicks(mRlChargeUser).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The address book is started with this class and CREATE_PROJECT_SELECT_CHARGER,
                // and the chosen contact returns through onChargerSelectedEvent.
                Bundler.addressBookSelectActivity(1,CreateEmptyTemplateProjectActivity.class,CREATE_PROJECT_SELECT_CHARGER).start(CreateEmptyTemplateProjectActivity.this);
            }
        });
        RxViewUtil.clicks(mRlProjectPublic).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ProjectDetail projectDetail = new ProjectDetail();
                // The "project_mine" id is sent to the openness screen as null; any other company
                // id passes through unchanged.
                projectDetail.project_id = TextUtils.equals(currentCompanyId, "project_mine") ? null : currentCompanyId;
                projectDetail.visibility = mPresenter.getVisibility();
                // isSelectAll is true only when the presenter's visibility is 2, the value
                // labelled as open to all.
                Bundler.projectOpennessActivity(projectDetail).selectedGroup(selectedGroup).isSelectAll(mPresenter.getVisibility()==2).start(CreateEmptyTemplateProjectActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        // The charger defaults to the current user, whose avatar is shown until another contact is
        // picked.
        mPresenter.initCompanyData("","");
        selectedChargerId = mPresenter.getCurUser().contactId;
        ImageLoader.displayImage(this,mPresenter.getCurUser().avatar,mIvChargeUser);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, matching the register call in setView.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onProjectVisibilityUpdated(int visibility, String groups) {
        // Values other than 0, 1 and 2 leave the label unchanged, and groups is not used here.
        if (visibility == 0){
            mTvProjectPublic.setText(getResources().getString(R.string.only_member_can_watch));
        }else if (visibility == 1){
            mTvProjectPublic.setText(getResources().getString(R.string.open_to_certain_group));
        }else if (visibility == 2){
            mTvProjectPublic.setText(getResources().getString(R.string.open_to_all));
        }
    }

    @Override
    public void renderCompany(Company company) {
        currentCompanyId = company.companyId;
        currentCompanyName = company.companyName;
        mTvNetBelong.setText(currentCompanyName);
    }

    @Override
    public void chooseCompany() {
        Bundler.companyListActivity(CreateEmptyTemplateProjectActivity.class,CREATE_PROJECT_SELECT_CHARGER).start(this);
    }

    @Override
    public void onSuccessCreate(CreateProjectResponse createProjectResponse) {
        // The company id is stored through the presenter and broadcast in
        // EventCreateProjectSuccess. The new project's task list then opens with the returned
        // folder id and the trimmed name; the presenter closes this screen once the request
        // completes.
        mPresenter.saveCompanyId(currentCompanyId);
        util().toastor().showToast(getString(R.string.create_success));
        EventCreateProjectSuccess event = new EventCreateProjectSuccess();
        event.companyId = currentCompanyId;
        MDEventBus.getBus().post(event);
        Bundler.projectTaskListActivity(createProjectResponse.folder_id).mFolderName(mEtProjectName.getText().toString().trim()).companyId(currentCompanyId).start(this);
    }

    @Override
    public void showFolderCountErrorDialog() {
        new PriceDialog(this,4).show();
    }

    @Subscribe
    public void onCompanySelectedEvent(CompanySelectEvent companySelectEvent) {
        // Events from other screens are ignored. The "project_mine" entry is stored as an empty id
        // while its name is still shown.
        if (companySelectEvent.mFromClass.equals(CreateEmptyTemplateProjectActivity.class)) {
            if(companySelectEvent.mCompany.companyId.equals("project_mine")){
                currentCompanyId = "";
            }
            else {
                currentCompanyId = companySelectEvent.mCompany.companyId;
            }
            currentCompanyName = companySelectEvent.mCompany.companyName;
            mTvNetBelong.setText(currentCompanyName);
        }
    }

    @Subscribe
    public void onChargerSelectedEvent(ContactSelectResultEvent event){
        // check matches both class and tag; a null single contact leaves the previous charger and
        // avatar in place.
        if (event.check(getClass(),CREATE_PROJECT_SELECT_CHARGER)){
            Contact contact = event.getSingleSelectedContact();
            if (contact != null){
                selectedChargerId = contact.contactId;
                ImageLoader.displayAvatar(this,contact.avatar,mIvChargeUser);
            }
        }
    }

    @Subscribe
    public void onOpennessEvent(EventProjectOpenness eventProjectOpenness){
        // Not filtered by source, so any openness event updates this screen. The selected groups
        // are kept to feed back into the openness screen.
        mPresenter.updateProjectVisibility(eventProjectOpenness.visibility,eventProjectOpenness.groups);
        selectedGroup = (ArrayList)eventProjectOpenness.selectedGroup;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_project, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.menu_create_project:
                String projectName = mEtProjectName.getText().toString().trim();
                // The trimmed name must be non-empty, otherwise a toast is shown and nothing is
                // sent. The charger and company ids go as they are, with the last two arguments
                // null.
                if (TextUtils.isEmpty(projectName)){
                    util().toastor().showToast(getString(R.string.project_name_not_null));
                }else {
                    mPresenter.createProject(projectName,selectedChargerId,currentCompanyId,null, null);
                }
                break;
        }
        // Every item also reaches super, including the create item after it is handled.
        return super.onOptionsItemSelected(item);
    }
}
