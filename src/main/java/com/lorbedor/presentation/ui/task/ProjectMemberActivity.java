/*
 * Shows the members of one project and lets the current user manage them according to their role.
 * initData asks the presenter for the project detail. Its loadData callback stores the detail,
 * works out whether the current user is the charger or an admin, builds the adapter and wires row
 * actions to presenter calls. The presenter reports results back through the refresh methods.
 * These change the shared mProjectDetail in place and post bus events so other screens see the
 * change. The activity stays registered on MDEventBus from setView until onDestroy so it can
 * receive contact-picker results.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.ProjectMember;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ProjectMemberAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskMemberApplyViewHolder;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventProjectEdit;
import com.lorbedor.presentation.ui.task.event.EventProjectMemberChanged;
import com.lorbedor.presentation.ui.task.presenter.IProjectMemberPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectMemberView;
import com.lorbedor.presentation.ui.task.viewholder.ProjectMemberViewHolder;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * projectId is filled from the launch extras by the generated ProjectMemberActivityBundler, whose
 * Parser copies it onto this activity.
 */
@RequireBundler
public class ProjectMemberActivity extends BaseActivityV2 implements IProjectMemberView {

    @Inject
    IProjectMemberPresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    /**
     * Created in loadData, so it is null until the first detail arrives; every refresh callback
     * below assumes it already exists.
     */
    private ProjectMemberAdapter mAdapter;

    /**
     * The single shared copy of the project; refresh methods and event handlers change its members
     * list and charge_user directly instead of refetching.
     */
    private ProjectDetail mProjectDetail;
    private String meContactId;

    @Arg
    @Required
    String projectId;
    /**
     * Set from the detail's project_id field in loadData and passed as the last argument to every
     * presenter change.
     */
    private String companyId;

    /**
     * contactId of the project charger; comparing against it keeps the charger's own row out of
     * the admin and remove branches.
     */
    private String chargeUserId;

    /**
     * Both flags are computed once in loadData and handed to the adapter constructor;
     * refreshCharger later flips them for the action sheet logic.
     */
    private boolean meIsCharger = false;
    private boolean meIsAdmin = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_member;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Runs after Dagger injection so mPresenter exists; it fills projectId from the intent
        // extras, which initData needs immediately.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.task_project_members);
        // Registered here and unregistered in onDestroy; the @Subscribe handlers below can fire at
        // any point in between.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void initData() {
        mPresenter.getProjectDetailById(projectId);
    }

    @Override
    public void loadData(ProjectDetail detail) {

        mProjectDetail = detail;

        // onCreateOptionsMenu hides the add item while mProjectDetail is null, so the menu is
        // rebuilt now that the permission can be checked.
        invalidateOptionsMenu();

        companyId = mProjectDetail.project_id;

        // This only switches to the empty view; otherwise the layout's default visibility applies,
        // and refreshMembers toggles both ways later.
        if (mProjectDetail.members == null || mProjectDetail.members.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }

        meContactId = mPresenter.getCurUser().contactId;
        // Without a charger contactId, chargeUserId stays null and meIsCharger stays false.
        if (mProjectDetail.charge_user != null && mProjectDetail.charge_user.contactId != null) {
            chargeUserId = mProjectDetail.charge_user.contactId;
            meIsCharger = mProjectDetail.charge_user.contactId.equals(meContactId);
        }

        // Admin status comes from the current user's own member row; the first match with is_admin
        // set ends the scan.
        if (mProjectDetail != null && mProjectDetail.members != null && mProjectDetail.members.size() > 0) {
            for (ProjectMember member : mProjectDetail.members) {
                if (member.contactId.equals(meContactId) && member.is_admin) {
                    meIsAdmin = true;
                    break;
                }
            }
        }

        // Pull-to-refresh is turned off; the list changes only through the refresh callbacks.
        mRefreshLayout.setEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(this));
        mAdapter = new ProjectMemberAdapter(mProjectDetail, meIsCharger, meIsAdmin);
        mRecyclerView.setAdapter(mAdapter);

        // Tapping a row opens the contact detail; tapping its action control builds a bottom sheet
        // whose item ids are the switch cases below.
        mAdapter.setOnProjectMemberItemAction(new ProjectMemberViewHolder.OnProjectMemberItemAction() {
            @Override
            public void onClickItem(int position) {
                ProjectMember item = mAdapter.getItem(position);
                Bundler.contactDetailActivity(item.contactId).start(ProjectMemberActivity.this);
            }

            @Override
            public void onClickAction(int position) {

                final ProjectMember member = mAdapter.getItem(position);
                final String contactId = member.contactId;

                BottomSheet.Builder builder = new BottomSheet.Builder(ProjectMemberActivity.this).title(member.fullName);

                MenuItem.OnMenuItemClickListener actionListener = new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Ids map to: 0 set admin (passes true), 1 make charger, 2 confirm then
                        // remove, 3 remove admin (passes false). Returning false leaves the click
                        // unconsumed.
                        switch (item.getItemId()) {
                            case 0:
                                addOrRemoveProjectAdmin(position, contactId, true);
                                break;
                            case 1:
                                mPresenter.setProjectCharger(member, projectId, companyId);
                                break;
                            case 2:
                                showRemoveMemberDialog(member);
                                break;
                            case 3:
                                addOrRemoveProjectAdmin(position, contactId, false);
                                break;
                            default:
                                break;
                        }
                        return false;
                    }
                };

                // A charger sees remove-admin and remove for an admin who is not the charger, and
                // set-admin, set-charger and remove for a plain member. The charger's own row gets
                // no items.
                if (meIsCharger) {//当前用户为负责人
                    if (member.is_admin && !member.contactId.equals(chargeUserId)) {//已经是管理员但不是负责人
                        builder.sheet(3, R.string.project_member_remove_admin);
                        builder.sheet(2, R.string.remove);
                    } else if (!member.contactId.equals(chargeUserId)) {//不是负责人不是管理员
                        builder.sheet(0, R.string.project_member_set_as_admin);
                        builder.sheet(1, R.string.project_member_set_as_charge_user);
                        builder.sheet(2, R.string.remove);
                    }
                }

                // An admin who is not the charger never gets set-charger. Example: the admin taps
                // the charger's row where is_admin is false; neither branch adds items and the
                // method returns without showing a sheet.
                if (meIsAdmin && !meIsCharger) {//当前用户为管理员
                    if (member.is_admin) {//已经是管理员
                        builder.sheet(3, R.string.project_member_remove_admin);
                        builder.sheet(2, R.string.remove);
                    } else if (!member.contactId.equals(chargeUserId)) {//不是管理员也不是负责人
                        builder.sheet(0, R.string.project_member_set_as_admin);
                        builder.sheet(2, R.string.remove);
                    } else return;
                }
                // The listener is attached just before showing, so every item added above routes
                // through actionListener.
                builder.listener(actionListener).show();
            }
        });

        // For pending application rows, agree passes the member to agreeSingleMember. Reject
        // reuses deleteMember with true, whereas removing a joined member passes false.
        mAdapter.setOnProjectMemberApplyItemAction(new TaskMemberApplyViewHolder.OnTaskMemberApplyItemAction() {
            @Override
            public void onClickItem(int position) {
                ProjectMember item = mAdapter.getItem(position);
                Bundler.contactDetailActivity(item.contactId).start(ProjectMemberActivity.this);
            }

            // Tapping the inviter has no effect.
            @Override
            public void onClickInviter(int position) {

            }

            @Override
            public void onClickAgree(int position) {
                mPresenter.agreeSingleMember(mAdapter.getItem(position), projectId, companyId);
            }

            @Override
            public void onClickReject(int position) {
                mPresenter.deleteMember(mAdapter.getItem(position), projectId, true, companyId);
            }
        });
    }

    /**
     * The boolean goes unchanged into the fourth argument of addProjectAdmin: true from the
     * set-admin item, false from remove-admin.
     */
    private void addOrRemoveProjectAdmin(int position, String contactId, boolean removeOrNot) {
        mPresenter.addProjectAdmin(position, contactId, projectId, removeOrNot, companyId);
    }

    /**
     * A back press while the progress dialog is up only closes the dialog; the next press leaves
     * the screen.
     */
    @Override
    public void onBackPressed() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showRemoveMemberDialog(final ProjectMember projectMember) {
        new MaterialDialog.Builder(this)
                .title(getString(R.string.make_sure_remove_member))
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // Removal is sent only after confirmation, with false, unlike the reject
                        // path for applicants.
                        mPresenter.deleteMember(projectMember, projectId, false, companyId);
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        dialog.cancel();
                    }
                })
                .show();
    }

    /**
     * Appends the returned members to the shared list rather than replacing it; a null list only
     * redraws. Visibility is then recomputed both ways, and an EventProjectMemberChanged carrying
     * the same detail object is posted.
     */
    @Override
    public void refreshMembers(List<ProjectMember> member) {
        if (mProjectDetail.members == null) {
            mProjectDetail.members = new ArrayList<>();
        }
        if (member != null) {
            mProjectDetail.members.addAll(member);
        }
        mAdapter.notifyDataSetChanged();

        if (mProjectDetail.members.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }

        EventProjectMemberChanged eventProjectMemberChanged = new EventProjectMemberChanged();
        eventProjectMemberChanged.mProjectDetail = mProjectDetail;
        MDEventBus.getBus().post(eventProjectMemberChanged);
    }

    @Override
    public void refreshMemberForSingleAdd() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshAdminNoPos() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * After handing over the charge, the current user counts as admin but no longer charger, so
     * later action sheets take the admin branch. The old charge_user gets the new contactId before
     * the redraw and is then replaced by the Contact itself. EventProjectEdit publishes the
     * updated detail.
     */
    @Override
    public void refreshCharger(Contact charger) {
        chargeUserId = charger.contactId;
        meIsCharger = false;
        meIsAdmin = true;
        mProjectDetail.charge_user.contactId = charger.contactId;
        mAdapter.notifyDataSetChanged();
        mProjectDetail.charge_user = charger;
        EventProjectEdit eventProjectEdit = new EventProjectEdit();
        eventProjectEdit.mProject = mProjectDetail;
        MDEventBus.getBus().post(eventProjectEdit);
    }

    /**
     * Sets the flag on the row's member object in place and redraws only that row.
     */
    @Override
    public void refreshAdmin(int position, boolean isAdmin) {
        mAdapter.getItem(position).is_admin = isAdmin;
        mAdapter.notifyItemChanged(position);
    }

    @Subscribe
    public void onSelectPersonEvent(ContactSelectResultEvent event) {
        // check drops picker results meant for other screens by matching this class and folder_id,
        // as passed when the picker was launched in onOptionsItemSelected. An empty selection
        // sends no request.
        if (event.check(getClass(), mProjectDetail.folder_id)) {
            if (event.mSelectedContactList.size() == 0) {
                return;
            }
            mPresenter.addMember(event.mSelectedContactList, mProjectDetail.folder_id, companyId);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_task_members, menu);
        // This is false before loadData, so the add item stays hidden until the detail arrives and
        // hasAddMemberPermission allows it.
        menu.findItem(R.id.menu_members_add).setVisible(mProjectDetail != null && mProjectDetail.hasAddMemberPermission());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_members_add:
                // Opens the multi-select address book tagged with this class and folder_id, so its
                // ContactSelectResultEvent passes the check in onSelectPersonEvent. The current
                // members go in as mShieldContactList.
                Bundler.addressBookSelectActivity(6, getClass(), mProjectDetail.folder_id)
                        .mSourceName(mProjectDetail.folder_name)
                        .mShieldContactList(mProjectDetail.members)
                        .start(this);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops the bus from delivering events to, and holding, a destroyed
        // activity.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Unlike onSelectPersonEvent, this handler makes no sender check. It wraps the selected
     * contact as a new member with member_type 1, appends it locally and posts
     * EventProjectMemberChanged without any presenter call.
     */
    @Subscribe
    public void onContactSingleSelectResultEvent(ContactSingleSelectResultEvent contactSingleSelectResultEvent) {
        ProjectMember member = new ProjectMember(contactSingleSelectResultEvent.mSelectContact);
        member.member_type = (1);
        if (mProjectDetail.members == null) {
            mProjectDetail.members = new ArrayList<>();
        }
        mProjectDetail.members.add(member);
        mAdapter.notifyDataSetChanged();

        EventProjectMemberChanged eventProjectMemberChanged = new EventProjectMemberChanged();
        eventProjectMemberChanged.mProjectDetail = mProjectDetail;
        MDEventBus.getBus().post(eventProjectMemberChanged);
    }
}
