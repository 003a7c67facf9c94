/*
 * Lists the users, departments and jobs held by one app role and lets the user move them to
 * another role, remove them, quit the app, hand the app over to another contact, or add new
 * entries. The @Arg fields are filled by Bundler, and the injected presenter does the remote work.
 * The presenter reports back through the IAppRoleMembersListView callbacks such as
 * changeRoleSuccess or addJobsSuccess. Each success callback edits the lists of the shared
 * mCurrentAppRole in place, then calls refreshEmpty, mAdapter.refreshDataList and refreshTitle,
 * and posts a bus event so other screens reload. Results from picker screens come back as bus
 * events, accepted only when they carry this class and the matching tag or app id.
 */
package com.lorbedor.presentation.ui.app;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.SelectType;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.adapter.AppRoleMmebersAdapter;
import com.lorbedor.presentation.ui.app.event.EventAddRoleMembers;
import com.lorbedor.presentation.ui.app.event.EventChangeAppOwner;
import com.lorbedor.presentation.ui.app.event.EventOwnAdminChanged;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppDetailWorkSheet;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppRoleList;
import com.lorbedor.presentation.ui.app.event.EventRemoveMembers;
import com.lorbedor.presentation.ui.app.presenter.IAppRoleMembersListPresenter;
import com.lorbedor.presentation.ui.app.view.IAppRoleMembersListView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.event.EventDepartSelected;
import com.lorbedor.presentation.ui.worksheet.event.EventSlectJobs;
import com.lorbedor.presentation.ui.worksheet.view.SelectDepartmentDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.SelectJobDialogFragment;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.utils.CollectionUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class AppRoleMembersListActivity extends BaseActivityV2 implements IAppRoleMembersListView {

    /**
     * App being edited: permissionType decides which actions the menus offer, and appId and
     * projectId go into every presenter call; updateAppOwnerSuccess overwrites permissionType
     * locally.
     */
    @Arg
    AppDetailData mAppDetailData;
    /**
     * Role on screen; its users, mDepartments and mJobs lists are the adapter's data and are
     * changed in place by the success callbacks; any of the three may be null.
     */
    @Arg
    AppRole mCurrentAppRole;
    /**
     * May be absent; when present, addMember also keeps its users out of the contact picker for
     * roleType 100 or 50.
     */
    @Required(false)
    @Arg
    AppRole mOtherAppRole;
    /**
     * Every role of the app; the change-role dialogs offer each entry whose roleId differs from
     * the current role.
     */
    @Arg
    ArrayList<AppRole> mAllRoleList;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.iv_empty_icon)
    ImageView mIvEmptyIcon;
    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;

    /**
     * Shown in place of the list by refreshEmpty when the role has no users, departments or jobs.
     */
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.tv_role_desc)
    TextView mTvRoleDesc;

    /**
     * Built in setView from the same mCurrentAppRole object, so in-place list edits followed by
     * refreshDataList update the rows.
     */
    private AppRoleMmebersAdapter mAdapter;
    /**
     * Rebuilt on every more-button click; only the latest popup is kept.
     */
    private PopupMenu mMorePopMenu;
    /**
     * Stays null until renderCompanySetting runs, and isExpireProject returns false while it is
     * null.
     */
    private CompanySetting mCompanySetting;

    private SelectJobDialogFragment mSelectJobFragment;
    private SelectDepartmentDialogFragment mSelectDepart;

    /**
     * Injected in initInjector; also returned by bindPresenter for the base activity.
     */
    @Inject
    IAppRoleMembersListPresenter mPresenter;

    /**
     * Tag that marks a contact-select result as coming from the hand-over picker opened in the
     * entrust_app menu action.
     */
    private String CHANGE_OWNER_ID = "CHANGE_OWNER_ID";
    /**
     * Tag that marks a contact-select result as coming from the add-member picker opened by
     * addMember.
     */
    private String ADD_MEMBER = "ADD_MEMBER";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_role_members;
    }

    @Override
    protected void initInjector() {
        // Bundler.inject must run first, since every later step reads the @Arg fields.
        Bundler.inject(this);
        DaggerAPKComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        // Registered for the activity's whole life so that picker results posted while another
        // screen is in front are still received; onDestroy unregisters.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Company settings arrive later through renderCompanySetting; until then addMember treats the
     * project as not expired.
     */
    @Override
    protected void initData() {
        //获取公司设置
        mPresenter.getCompanyById(mAppDetailData.projectId);
    }

    /**
     * Sets title, description and empty-state text, then builds the adapter and attaches the
     * per-row menu listener.
     */
    @Override
    protected void setView() {
        hideShadow();
        refreshTitle();
        mTvRoleDesc.setText(mCurrentAppRole.description);

        // The empty-state text is formatted with the role name.
        mTvNoPermission.setText(res().getString(R.string.app_role_member_empty, mCurrentAppRole.name));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AppRoleMmebersAdapter(
                mCurrentAppRole,
                mAppDetailData,
                mPresenter.getCurUser().curUserId);
        mRecyclerView.setAdapter(mAdapter);
        // Runs once the adapter is set, so the first screen already shows either the list or the
        // empty panel.
        refreshEmpty();
        // Each callback builds a PopupMenu whose item ids are string resource ids, so the click
        // listener switches on those same ids.
        mAdapter.setOnAppRoleMemberActionListener(new AppRoleMmebersAdapter.OnAppRoleMemberActionListener() {
            @Override
            public void onMoreClick(AppRole.AppRoleMember member, View ivAction) {
                // Menu entries depend on the current role's roleType and this permissionType.
                // Example: roleType 50, permissionType 200, and the row is the current user gives
                // change, remove and exit. For roleType 0, 10 or 50 with any other permissionType,
                // only the current user's own row gets exit, and other rows get an empty menu.
                int appPermissionType = mAppDetailData.permissionType;
                mMorePopMenu = new PopupMenu(AppRoleMembersListActivity.this, ivAction);
                String contactId = mPresenter.getCurUser().curUserId;
                Menu menu = mMorePopMenu.getMenu();
                // A roleType other than 0, 10, 50 or 100 adds no items, so the popup opens empty.
                switch (mCurrentAppRole.roleType) {
                    case 0:
                        if (appPermissionType == 100 || appPermissionType == 200) {
                            menu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                            menu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                        } else {
                            if (member.contactId.equals(contactId)) {
                                menu.add(Menu.NONE, R.string.exit_app_role, Menu.NONE, res().getString(R.string.exit_app_role));
                            }
                        }
                        break;
                    case 10:
                        if (appPermissionType == 100 || appPermissionType == 200) {
                            menu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                            menu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                        } else {
                            if (member.contactId.equals(contactId)) {
                                menu.add(Menu.NONE, R.string.exit_app_role, Menu.NONE, res().getString(R.string.exit_app_role));
                            }
                        }
                        break;
                    case 50:
                        if (appPermissionType == 100 || appPermissionType == 200) {
                            menu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                            menu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                            if (member.contactId.equals(contactId)) {
                                menu.add(Menu.NONE, R.string.exit_app_role, Menu.NONE, res().getString(R.string.exit_app_role));
                            }
                        } else {
                            if (member.contactId.equals(contactId)) {
                                menu.add(Menu.NONE, R.string.exit_app_role, Menu.NONE, res().getString(R.string.exit_app_role));
                            }
                        }
                        break;
                    // For roleType 100 the branches split on permissionType 200, 100 and 300; any
                    // other value adds nothing.
                    case 100:
                        // Under 200 the current user's own row offers only entrust, and only when
                        // the app has a projectId; other rows get change and remove.
                        if (appPermissionType == 200) {
                            if (member.contactId.equals(contactId)) {
                                if (!TextUtils.isEmpty(mAppDetailData.projectId)) {
                                    menu.add(Menu.NONE, R.string.entrust_app, Menu.NONE, res().getString(R.string.entrust_app));
                                }
                            } else {
                                menu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                                menu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                            }
                        } else if (appPermissionType == 100) {
                            if (member.contactId.equals(contactId)) {
                                menu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                                menu.add(Menu.NONE, R.string.exit_app_role, Menu.NONE, res().getString(R.string.exit_app_role));
                            } else {
                                menu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                                menu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                            }
                        } else if (appPermissionType == 300) {
                            // The cast needs users to be an ArrayList; the lookup passes
                            // getCurUser().contactId.
                            if (currentUserIsOwner(mPresenter.getCurUser().contactId, (ArrayList<AppRole.AppRoleMember>) mCurrentAppRole.users)) {
                                if (member.contactId.equals(contactId)) {
                                    if (!TextUtils.isEmpty(mAppDetailData.projectId)) {
                                        menu.add(Menu.NONE, R.string.entrust_app, Menu.NONE, res().getString(R.string.entrust_app));
                                    }
                                } else {
                                    menu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                                    menu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                                }
                            } else {
                                if (member.contactId.equals(contactId)) {
                                    menu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                                    menu.add(Menu.NONE, R.string.exit_app_role, Menu.NONE, res().getString(R.string.exit_app_role));
                                } else {
                                    menu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                                    menu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                                }
                            }
                        }
                        break;
                }

                mMorePopMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.string.change_app_role:
                                showChangeRoleMmemerDialog(member);
                                break;
                            case R.string.remove_app_role:
                                showRemoveMemberDialog(member);
                                break;
                            case R.string.exit_app_role:
                                showExitMemberDialog();
                                break;
                            // Opens the address-book picker in mode 25 with the current user
                            // shielded from the list; the choice returns through
                            // onContactSelectResultEvent under CHANGE_OWNER_ID.
                            case R.string.entrust_app:
                                ArrayList<Contact> contactList = new ArrayList<>();
                                contactList.add(mPresenter.getCurUser());
                                Bundler.addressBookSelectActivity(SelectType.SELECT_APP_OWNER, AppRoleMembersListActivity.class, CHANGE_OWNER_ID)
                                        .mKnowledgeCompanyId(mAppDetailData.projectId)
                                        .mShieldContactList(contactList)
                                        .start(AppRoleMembersListActivity.this);
                                break;
                        }
                        return false;
                    }
                });
                mMorePopMenu.show();
            }

            // Department rows always get change and remove, whatever the permissionType.
            @Override
            public void onDepartmentMoreClick(SelectDepartment selectDepartment, View ivAction) {
                mMorePopMenu = new PopupMenu(AppRoleMembersListActivity.this, ivAction);
                String contactId = mPresenter.getCurUser().curUserId;
                Menu menu = mMorePopMenu.getMenu();
                menu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                menu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                mMorePopMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.string.change_app_role:
                                showChangeRoleMmemerDialog(selectDepartment);
                                break;
                            case R.string.remove_app_role:
                                showRemoveMemberDialog(selectDepartment);
                                break;
                        }
                        return false;
                    }
                });
                mMorePopMenu.show();
            }

            // Job rows get the same two entries as department rows, also without any permission
            // check.
            @Override
            public void onJobMoreClick(CompanyJob companyJob, View ivAction) {
                mMorePopMenu = new PopupMenu(AppRoleMembersListActivity.this, ivAction);
                String contactId = mPresenter.getCurUser().curUserId;
                Menu menu = mMorePopMenu.getMenu();
                menu.add(Menu.NONE, R.string.change_app_role, Menu.NONE, res().getString(R.string.change_app_role));
                menu.add(Menu.NONE, R.string.remove_app_role, Menu.NONE, res().getString(R.string.remove_app_role));
                mMorePopMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.string.change_app_role:
                                showChangeRoleMmemerDialog(companyJob);
                                break;
                            case R.string.remove_app_role:
                                showRemoveMemberDialog(companyJob);
                                break;
                        }
                        return false;
                    }
                });
                mMorePopMenu.show();
            }
        });
    }

    /**
     * Returns the isOwner flag of the first member whose contactId equals curUserId, or false when
     * none matches. Example: [A owner=false, B owner=true] with curUserId B gives true. dataList
     * must be non-null, or the loop throws.
     */
    private boolean currentUserIsOwner(String curUserId, ArrayList<AppRole.AppRoleMember> dataList) {
        for (AppRole.AppRoleMember member : dataList) {
            if (curUserId.equals(member.contactId)) {
                return member.isOwner;
            }
        }
        return false;
    }

    /**
     * mCanSelectRoleList and mCanSelectNames are filled in step, so the dialog index which selects
     * the same role in both. Example: roles [R1, R2, R3] with current R2 gives names [R1, R3], and
     * which = 1 picks R3. Index 0 is preselected.
     */
    private void showChangeRoleMmemerDialog(AppRole.AppRoleMember member) {
        ArrayList<AppRole> mCanSelectRoleList = new ArrayList<>();
        final ArrayList<String> mCanSelectNames = new ArrayList<>();
        for (AppRole appRole : mAllRoleList) {
            if (!appRole.roleId.equals(mCurrentAppRole.roleId)) {
                mCanSelectRoleList.add(appRole);
                mCanSelectNames.add(appRole.name);
            }
        }
        new DialogBuilder(this)
                .title(R.string.change_app_role)
                .items(mCanSelectNames)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        String targetRoleId = mCanSelectRoleList.get(which).roleId;
                        // Only the request is sent here; changeRoleSuccess updates the screen when
                        // the presenter reports back.
                        mPresenter.changeRole(mAppDetailData.appId, mCurrentAppRole.roleId, targetRoleId, member);
                        return false;
                    }
                })
                .show();
    }

    /**
     * Same role filtering and index mapping as the member variant, but the move goes through
     * changeDepartmentRole.
     */
    private void showChangeRoleMmemerDialog(SelectDepartment department) {
        ArrayList<AppRole> mCanSelectRoleList = new ArrayList<>();
        final ArrayList<String> mCanSelectNames = new ArrayList<>();
        for (AppRole appRole : mAllRoleList) {
            if (!appRole.roleId.equals(mCurrentAppRole.roleId)) {
                mCanSelectRoleList.add(appRole);
                mCanSelectNames.add(appRole.name);
            }
        }
        new DialogBuilder(this)
                .title(R.string.change_app_role)
                .items(mCanSelectNames)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        String targetRoleId = mCanSelectRoleList.get(which).roleId;
                        mPresenter.changeDepartmentRole(mAppDetailData.appId, mCurrentAppRole.roleId, targetRoleId, department);
                        return false;
                    }
                })
                .show();
    }

    /**
     * Same role filtering and index mapping as the member variant, but the move goes through
     * changeJobRole.
     */
    private void showChangeRoleMmemerDialog(CompanyJob companyJob) {
        ArrayList<AppRole> mCanSelectRoleList = new ArrayList<>();
        final ArrayList<String> mCanSelectNames = new ArrayList<>();
        for (AppRole appRole : mAllRoleList) {
            if (!appRole.roleId.equals(mCurrentAppRole.roleId)) {
                mCanSelectRoleList.add(appRole);
                mCanSelectNames.add(appRole.name);
            }
        }
        new DialogBuilder(this)
                .title(R.string.change_app_role)
                .items(mCanSelectNames)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        String targetRoleId = mCanSelectRoleList.get(which).roleId;
                        mPresenter.changeJobRole(mAppDetailData.appId, mCurrentAppRole.roleId, targetRoleId, companyJob);
                        return false;
                    }
                })
                .show();
    }

    /**
     * The member has left this role, so it is dropped from users, which relies on the passed
     * object matching an entry by equals.
     */
    @Override
    public void changeRoleSuccess(AppRole.AppRoleMember member) {
        mCurrentAppRole.users.remove(member);
        refreshEmpty();
        mAdapter.refreshDataList();
        refreshTitle();
        MDEventBus.getBus().post(new EventRefreshAppRoleList(mAppDetailData.appId));
        // When permissionType is 100 and the moved member is the current user, other screens are
        // told through EventOwnAdminChanged.
        if (mAppDetailData.permissionType == 100 && member.contactId.equals(mPresenter.getCurUser().curUserId)) {
            MDEventBus.getBus().post(new EventOwnAdminChanged(mAppDetailData.appId));
        }
        // Posts EventRefreshAppDetailWorkSheet only when the moved member is the current user.
        checkUpdateIsMy(member.contactId);
    }

    /**
     * Drops the department from mDepartments, refreshes the screen and asks other screens to
     * reload the role list.
     */
    @Override
    public void changeDepartmentRoleSuccess(SelectDepartment department) {
        mCurrentAppRole.mDepartments.remove(department);
        refreshEmpty();
        mAdapter.refreshDataList();
        refreshTitle();
        MDEventBus.getBus().post(new EventRefreshAppRoleList(mAppDetailData.appId));
    }

    @Override
    public void changeJobRoleSuccess(CompanyJob companyJob) {
        mCurrentAppRole.mJobs.remove(companyJob);
        refreshEmpty();
        mAdapter.refreshDataList();
        refreshTitle();
        MDEventBus.getBus().post(new EventRefreshAppRoleList(mAppDetailData.appId));
    }

    @Override
    public void renderCompanySetting(CompanySetting companySetting) {
        mCompanySetting = companySetting;
    }

    /**
     * Posts EventRefreshAppDetailWorkSheet only when contactId equals the current user's id.
     */
    private void checkUpdateIsMy(String contactId) {
        if (contactId.equals(mPresenter.getCurUser().curUserId)) {
            MDEventBus.getBus().post(new EventRefreshAppDetailWorkSheet(mAppDetailData.appId));
        }
    }

    /**
     * Title reads "name(count)" where count adds all three lists and a null list counts 0.
     * Example: 3 users, 1 department, null jobs, name Sales gives "Sales(4)".
     */
    private void refreshTitle() {
        StringBuilder buffer = new StringBuilder();
        buffer.append(mCurrentAppRole.name);
        buffer.append("(");
        int count = (mCurrentAppRole.users == null ? 0 : mCurrentAppRole.users.size()) +
                (mCurrentAppRole.mDepartments == null ? 0 : mCurrentAppRole.mDepartments.size()) +
                (mCurrentAppRole.mJobs == null ? 0 : mCurrentAppRole.mJobs.size());
        buffer.append(count);
        buffer.append(")");
        setTitle(buffer.toString());
    }

    /**
     * Confirming passes the whole app data to quitApp; the dialog has no other button callback.
     */
    private void showExitMemberDialog() {
        new DialogBuilder(this)
                .title(R.string.exit_app_member_title)
                .positiveText(R.string.exit_app_role)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.quitApp(mAppDetailData);
                    }
                })
                .show();
    }

    /**
     * The id is sent as a JSON array string holding one element; removeRoleMembersSuccess parses
     * the same format back.
     */
    private void showRemoveMemberDialog(AppRole.AppRoleMember member) {
        new DialogBuilder(this)
                .title(R.string.remove_app_member_title)
                .positiveText(R.string.remove)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        ArrayList<String> userIds = new ArrayList<>();
                        userIds.add(member.contactId);
                        mPresenter.removeRoleMembers(mAppDetailData.appId, mCurrentAppRole.roleId, new Gson().toJson(userIds));
                    }
                })
                .show();
    }

    /**
     * The department id is sent in the same one-element JSON array format that
     * removeRoleDepartmentSuccess parses back.
     */
    private void showRemoveMemberDialog(SelectDepartment department) {
        new DialogBuilder(this)
                .title(R.string.remove_app_department_title)
                .positiveText(R.string.remove)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        ArrayList<String> userIds = new ArrayList<>();
                        userIds.add(department.departmentId);
                        mPresenter.removeDepartmentMembers(mAppDetailData.appId, mCurrentAppRole.roleId, new Gson().toJson(userIds));
                    }
                })
                .show();
    }

    /**
     * The job_id is sent in the same one-element JSON array format that removeRoleJobSuccess
     * parses back.
     */
    private void showRemoveMemberDialog(CompanyJob job) {
        new DialogBuilder(this)
                .title(R.string.remove_app_job_title)
                .positiveText(R.string.remove)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        ArrayList<String> userIds = new ArrayList<>();
                        userIds.add(job.job_id);
                        mPresenter.removeJobMembers(mAppDetailData.appId, mCurrentAppRole.roleId, new Gson().toJson(userIds));
                    }
                })
                .show();
    }

    /**
     * The tag separates the two pickers opened from this screen; events with neither this class
     * nor a known tag are ignored.
     */
    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        if (event.check(getClass(), CHANGE_OWNER_ID)) {
            Contact selectContact = event.getSingleSelectedContact();
            // An empty selection, or picking the current user again, sends no request.
            if (selectContact != null) {
                if (selectContact.contactId.equals(mPresenter.getCurUser().curUserId)) {
                    return;
                }
                mPresenter.updateAppOwner(mAppDetailData.appId, selectContact);
            }
        } else if (event.check(getClass(), ADD_MEMBER)) {
            // All selected contacts go to the presenter unfiltered; the picker was already given
            // the contacts to shield.
            mPresenter.addRoleMembers(mAppDetailData.appId, mCurrentAppRole.roleId, event.mSelectedContactList);
        }
    }

    /**
     * Turns each added Contact into a member with isOwner false, creating the users list when
     * null. The refresh steps then run, and EventAddRoleMembers carries the updated role to other
     * screens.
     */
    @Override
    public void addRoleMemberSuccess(List<Contact> userIds) {
        if (mCurrentAppRole.users == null) {
            mCurrentAppRole.users = new ArrayList<>();
        }
        ArrayList<AppRole.AppRoleMember> members = new ArrayList<>();
        for (Contact contact : userIds) {
            AppRole.AppRoleMember member = new AppRole.AppRoleMember();
            member.contactId = contact.contactId;
            member.fullName = contact.fullName;
            member.avatar = contact.avatar;
            member.isOwner = false;
            members.add(member);
        }
        mCurrentAppRole.users.addAll(members);
        refreshEmpty();
        mAdapter.refreshDataList();
        MDEventBus.getBus().post(new EventAddRoleMembers(mAppDetailData.appId, mCurrentAppRole));
        refreshTitle();
    }

    /**
     * Sets permissionType to 100 locally and posts the changed app data. It clears the first
     * member flagged isOwner, then flags every member whose contactId matches the new owner, and
     * appends a new owner member only when none matched. Example: [A owner, B] with new owner B
     * becomes [A, B owner]; with new owner C, C is appended as owner. users must be non-null here.
     */
    @Override
    public void updateAppOwnerSuccess(Contact member) {
        mAppDetailData.permissionType = 100;
        MDEventBus.getBus().post(new EventChangeAppOwner(mAppDetailData));
        for (AppRole.AppRoleMember oriMember : mCurrentAppRole.users) {
            if (oriMember.isOwner) {
                oriMember.isOwner = false;
                break;
            }
        }
        AppRole.AppRoleMember newOwner = new AppRole.AppRoleMember();
        newOwner.isOwner = true;
        newOwner.contactId = member.contactId;
        newOwner.avatar = member.avatar;
        newOwner.fullName = member.fullName;
        boolean exist = false;
        for (AppRole.AppRoleMember roleMember : mCurrentAppRole.users) {
            if (roleMember.contactId.equals(member.contactId)) {
                exist = true;
                roleMember.isOwner = true;
            }
        }
        if (!exist) {
            mCurrentAppRole.users.add(newOwner);
        }
        mAdapter.refreshDataList();
        checkUpdateIsMy(member.contactId);
    }

    /**
     * Parses the JSON id list and removes matching users. The one iterator is shared across ids,
     * and the dialogs here send a single id, so the first member with that contactId is removed. A
     * null role or users list leaves everything unchanged and posts nothing.
     */
    @Override
    public void removeRoleMembersSuccess(String userIds) {
        if (mCurrentAppRole != null && mCurrentAppRole.users != null) {
            Iterator<AppRole.AppRoleMember> iterator = mCurrentAppRole.users.iterator();
            List<String> userIdList = new Gson().fromJson(userIds, new TypeToken<List<String>>() {
            }.getType());
            for (String userId : userIdList) {
                while (iterator.hasNext()) {
                    AppRole.AppRoleMember member = iterator.next();
                    if (member.contactId.equals(userId)) {
                        iterator.remove();
                        break;
                    }
                }
            }
            // EventRemoveMembers carries the already-edited role so listeners see the reduced
            // lists.
            MDEventBus.getBus().post(new EventRemoveMembers(mAppDetailData.appId, mCurrentAppRole));
            mAdapter.refreshDataList();
            refreshEmpty();
            refreshTitle();
        }
    }

    /**
     * Same flow as removeRoleMembersSuccess, matching mDepartments entries by departmentId.
     */
    @Override
    public void removeRoleDepartmentSuccess(String departmentIds) {
        if (mCurrentAppRole != null && mCurrentAppRole.mDepartments != null) {
            Iterator<SelectDepartment> iterator = mCurrentAppRole.mDepartments.iterator();
            List<String> userIdList = new Gson().fromJson(departmentIds, new TypeToken<List<String>>() {
            }.getType());
            for (String userId : userIdList) {
                while (iterator.hasNext()) {
                    SelectDepartment member = iterator.next();
                    if (member.departmentId.equals(userId)) {
                        iterator.remove();
                        break;
                    }
                }
            }
            MDEventBus.getBus().post(new EventRemoveMembers(mAppDetailData.appId, mCurrentAppRole));
            mAdapter.refreshDataList();
            refreshEmpty();
            refreshTitle();
        }
    }

    /**
     * Same flow as removeRoleMembersSuccess, matching mJobs entries by job_id.
     */
    @Override
    public void removeRoleJobSuccess(String jobIds) {
        if (mCurrentAppRole != null && mCurrentAppRole.mJobs != null) {
            Iterator<CompanyJob> iterator = mCurrentAppRole.mJobs.iterator();
            List<String> userIdList = new Gson().fromJson(jobIds, new TypeToken<List<String>>() {
            }.getType());
            for (String userId : userIdList) {
                while (iterator.hasNext()) {
                    CompanyJob member = iterator.next();
                    if (member.job_id.equals(userId)) {
                        iterator.remove();
                        break;
                    }
                }
            }
            MDEventBus.getBus().post(new EventRemoveMembers(mAppDetailData.appId, mCurrentAppRole));
            mAdapter.refreshDataList();
            refreshEmpty();
            refreshTitle();
        }
    }

    /**
     * The empty panel replaces the list only when users, departments and jobs are all empty; one
     * entry in any list shows the list.
     */
    private void refreshEmpty() {
        if (CollectionUtil.isEmpty(mCurrentAppRole.users)
                && CollectionUtil.isEmpty(mCurrentAppRole.mDepartments)
                && CollectionUtil.isEmpty(mCurrentAppRole.mJobs)) {
            mLlEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mLlEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The add item is visible only for permissionType 100, 200 or 300.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_task_members, menu);
        MenuItem itemAdd = menu.findItem(R.id.menu_members_add);
        if (mAppDetailData.permissionType == 100
                || mAppDetailData.permissionType == 200
                || mAppDetailData.permissionType == 300) {
            itemAdd.setVisible(true);
        } else {
            itemAdd.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_members_add:
                showSelectBottomSheet();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sheet item ids are the string resource ids, so the listener switches on the same ids it
     * registered.
     */
    private void showSelectBottomSheet() {
        new BottomSheet.Builder(this)
                .sheet(R.string.add_member, R.string.add_member)
                .sheet(R.string.add_department, R.string.add_department)
                .sheet(R.string.add_job, R.string.add_job)
                .listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.string.add_member:
                                addMember();
                                break;
                            case R.string.add_department:
                                addDepartment();
                                break;
                            case R.string.add_job:
                                addJob();
                                break;
                        }
                        return false;
                    }
                })
                .show();
    }

    /**
     * Opens the job picker with nothing preselected; its result comes back through onJobSelected,
     * matched by this class and the app id.
     */
    private void addJob() {
        ArrayList<CompanyJob> mSelectJobs = new ArrayList<>();
        mSelectJobFragment = Bundler.selectJobDialogFragment(mAppDetailData.projectId, AppRoleMembersListActivity.class, mAppDetailData.appId, mSelectJobs)
                .create();
        mSelectJobFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Preselects the role's current departments when there are any and hides the
     * current-department option; the result comes back through onDepartSelected.
     */
    private void addDepartment() {
        ArrayList<SelectDepartment> mSelectedDepartMents = new ArrayList<>();
        if (!CollectionUtil.isEmpty(mCurrentAppRole.mDepartments)) {
            mSelectedDepartMents = (ArrayList<SelectDepartment>) mCurrentAppRole.mDepartments;
        }
        Bundler.newSelectDepartmentActivity(mAppDetailData.projectId, AppRoleMembersListActivity.class, mAppDetailData.appId, true, mSelectedDepartMents)
                .mHideSelectCurrentDepartment(true)
                .start(this);
    }

    /**
     * Drops departments the role already has, by departmentId, from the event's own list, then
     * sends what remains. Example: selected [D1, D2] while the role has D2 sends [D1]. When every
     * entry is filtered out, an empty list is still sent.
     */
    @Subscribe
    public void onDepartSelected(EventDepartSelected eventDepartSelected) {
        if (eventDepartSelected.check(getClass(), mAppDetailData.appId)) {
            if (eventDepartSelected.mDepartments != null) {
                Iterator<SelectDepartment> iterator = eventDepartSelected.mDepartments.iterator();
                while (iterator.hasNext()) {
                    SelectDepartment department = iterator.next();
                    if (!CollectionUtil.isEmpty(mCurrentAppRole.mDepartments)) {
                        for (SelectDepartment selectDepartment : mCurrentAppRole.mDepartments) {
                            if (department.departmentId.equals(selectDepartment.departmentId)) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                }
                mPresenter.addRoleDepartments(mAppDetailData.appId, mCurrentAppRole.roleId, eventDepartSelected.mDepartments);
            }
        }
    }

    /**
     * Filters already-assigned jobs by job_id in the same way before calling addJobs; with no
     * current jobs the whole selection is sent.
     */
    @Subscribe
    public void onJobSelected(EventSlectJobs event) {
        if (event.check(getClass(), mAppDetailData.appId)) {
            if (event.mJobs != null) {
                if (mCurrentAppRole.mJobs != null && mCurrentAppRole.mJobs.size() > 0) {
                    Iterator<CompanyJob> iterator = event.mJobs.iterator();
                    while (iterator.hasNext()) {
                        CompanyJob job = iterator.next();
                        if (!CollectionUtil.isEmpty(mCurrentAppRole.mJobs)) {
                            for (CompanyJob companyJob : mCurrentAppRole.mJobs) {
                                if (job.job_id.equals(companyJob.job_id)) {
                                    iterator.remove();
                                    break;
                                }
                            }
                        }
                    }
                }
                mPresenter.addJobs(mAppDetailData.appId, mCurrentAppRole.roleId, event.mJobs);
            }
        }
    }

    /**
     * Creates mJobs when null, appends the added jobs, refreshes, and posts EventAddRoleMembers
     * with the updated role.
     */
    @Override
    public void addJobsSuccess(ArrayList<CompanyJob> jobs) {
        if (mCurrentAppRole.mJobs == null) {
            mCurrentAppRole.mJobs = new ArrayList<>();
        }
        mCurrentAppRole.mJobs.addAll(jobs);
        refreshEmpty();
        mAdapter.refreshDataList();
        MDEventBus.getBus().post(new EventAddRoleMembers(mAppDetailData.appId, mCurrentAppRole));
        refreshTitle();
    }

    /**
     * Creates mDepartments when null, appends the added departments, refreshes, and posts
     * EventAddRoleMembers with the updated role.
     */
    @Override
    public void addRoleDepartmentsSuccess(ArrayList<SelectDepartment> departments) {
        if (mCurrentAppRole.mDepartments == null) {
            mCurrentAppRole.mDepartments = new ArrayList<>();
        }
        mCurrentAppRole.mDepartments.addAll(departments);
        refreshEmpty();
        mAdapter.refreshDataList();
        MDEventBus.getBus().post(new EventAddRoleMembers(mAppDetailData.appId, mCurrentAppRole));
        refreshTitle();
    }

    /**
     * Opens the contact picker tagged ADD_MEMBER with the role's current users shielded, and for
     * roleType 100 or 50 also the users of mOtherAppRole. Mode 12 is used, or 16 once
     * isExpireProject is true. A null users list adds no one to the shielded contacts.
     */
    private void addMember() {
        if (mCurrentAppRole.roleType == 100) {
            ArrayList<Contact> mShieldContactList = new ArrayList<>();
            if (mCurrentAppRole.users != null) {
                mShieldContactList.addAll(mCurrentAppRole.users);
            }
            if (mOtherAppRole != null && mOtherAppRole.users != null) {
                mShieldContactList.addAll(mOtherAppRole.users);
            }
            Bundler.addressBookSelectActivity(!isExpireProject() ? 12 : 16, AppRoleMembersListActivity.class, ADD_MEMBER)
                    .mShieldContactList(mShieldContactList)
                    .mKnowledgeCompanyId(mAppDetailData.projectId)
                    .start(this);
        } else if (mCurrentAppRole.roleType == 50) {
            ArrayList<Contact> mShieldContactList = new ArrayList<>();
            if (mCurrentAppRole.users != null) {
                mShieldContactList.addAll(mCurrentAppRole.users);
            }
            if (mOtherAppRole != null && mOtherAppRole.users != null) {
                mShieldContactList.addAll(mOtherAppRole.users);
            }
            Bundler.addressBookSelectActivity(!isExpireProject() ? 12 : 16, AppRoleMembersListActivity.class, ADD_MEMBER)
                    .mShieldContactList(mShieldContactList)
                    .mKnowledgeCompanyId(mAppDetailData.projectId)
                    .start(this);
        } else {
            ArrayList<Contact> mShieldContactList = new ArrayList<>();
            if (mCurrentAppRole.users != null) {
                mShieldContactList.addAll(mCurrentAppRole.users);
            }
            Bundler.addressBookSelectActivity(!isExpireProject() ? 12 : 16, AppRoleMembersListActivity.class, ADD_MEMBER)
                    .mShieldContactList(mShieldContactList)
                    .mKnowledgeCompanyId(mAppDetailData.projectId)
                    .start(this);
        }
    }

    /**
     * True only once settings have loaded and companyStatus is 3 or 1; returns false before
     * renderCompanySetting runs.
     */
    public boolean isExpireProject() {
        return mCompanySetting != null &&
                (mCompanySetting.companyStatus == 3 ||
                        mCompanySetting.companyStatus == 1);
    }
}
