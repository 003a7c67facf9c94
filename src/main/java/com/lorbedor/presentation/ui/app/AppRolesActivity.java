/*
 * Shows an app's roles with their members, plus pending role applications, in a pull-to-refresh
 * list, and routes taps to the role member list, the application manager and the hide-member
 * setting screens. initInjector injects the presenter, fills mAppDetailData from the launch Intent
 * and registers for bus events. initData asks the presenter for roles, approval requests and
 * member status, and the answers come back through renderRoles, renderApplyRoles and
 * renderMemberStatus. The bus handlers keep mDataList and mAppDetailData in step with changes made
 * on other screens, either by patching roles in place or by reloading everything. permissionType
 * 100, 200 and 300 enable the admin banner at the top of the list.
 */
package com.lorbedor.presentation.ui.app;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.adapter.AppRoleAdapter;
import com.lorbedor.presentation.ui.app.event.EventAddRoleMembers;
import com.lorbedor.presentation.ui.app.event.EventChangeAppOwner;
import com.lorbedor.presentation.ui.app.event.EventExitApp;
import com.lorbedor.presentation.ui.app.event.EventOwnAdminChanged;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppRoleList;
import com.lorbedor.presentation.ui.app.event.EventRemoveMembers;
import com.lorbedor.presentation.ui.app.event.EventRoleExitApp;
import com.lorbedor.presentation.ui.app.event.EventUpdateMemberStatus;
import com.lorbedor.presentation.ui.app.presenter.IAppRolesPresenter;
import com.lorbedor.presentation.ui.app.view.IAppRolesView;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class AppRolesActivity extends BaseActivityNoShadowV2 implements IAppRolesView {

    /**
     * Filled by Bundler.inject in initInjector. setView, refreshTop and initData dereference it
     * without a null check, so the launch Intent must carry it.
     */
    @Arg
    AppDetailData mAppDetailData;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    RefreshLayout mSwipeRefresh;

    @Inject
    IAppRolesPresenter mPresenter;

    /**
     * Set by renderRoles. The bus handlers edit its elements in place and then call
     * notifyDataSetChanged on the adapter.
     */
    private ArrayList<AppRole> mDataList;
    private ArrayList<AppApprovalRole> mApplyList;
    private AppRoleAdapter mAdapter;
    /**
     * Computed by refreshTop from permissionType and read once by the adapter constructor; later
     * changes go to the adapter directly.
     */
    private boolean mShowAdminTips;
    /**
     * Written by renderMemberStatus and onEventUpdateMemberStatus; the menu action turns it into
     * the boolean flag for the hide-member screen.
     */
    private int mMemberStatus;//2 表示隐藏成员

    @Override
    protected int getLayoutId() {
        return R.layout.activyt_app_role;
    }

    @Override
    protected void initInjector() {
        DaggerAPKComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // The injection must come before any use of mAppDetailData. Bus registration here is
        // matched by the unregister in onDestroy; without that, the bus would keep a reference to
        // the finished activity.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.user);
        // Runs before the adapter exists, so on this call it only sets mShowAdminTips, which the
        // constructor below reads.
        refreshTop();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The banner label depends on permissionType: 300 looks up the current user among the
        // type-100 role members, 100 uses the admin string, and any other value (such as 200) uses
        // the owner string. Until renderRoles supplies mDataList, the 300 lookup falls back to the
        // admin string.
        mAdapter = new AppRoleAdapter(mPresenter.getCurUser().curUserId,mShowAdminTips,res().getString(R.string.app_admin_tip,
                mAppDetailData.permissionType==300?getUserPermissionShowByRoles():
                        mAppDetailData.permissionType==100 ? res().getString(R.string.admin): res().getString(R.string.owner)));
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Roles of type 100 and 50 open with each other as the companion role. Tapping a
                // type-50 role, for example, passes the first type-100 role in the list. Any other
                // type opens without a companion.
                if(mDataList.get(position).roleType == 100) {
                    Bundler.appRoleMembersListActivity(mAppDetailData, mDataList.get(position), mDataList)
                           .mOtherAppRole(getRoleFromList(50))
                           .start(AppRolesActivity.this);
                }else if(mDataList.get(position).roleType == 50){
                    Bundler.appRoleMembersListActivity(mAppDetailData, mDataList.get(position), mDataList)
                            .mOtherAppRole(getRoleFromList(100))
                            .start(AppRolesActivity.this);
                }else{
                    Bundler.appRoleMembersListActivity(mAppDetailData, mDataList.get(position), mDataList)
                            .start(AppRolesActivity.this);
                }
            }
        });
        mAdapter.setOnRoleActionListener(new AppRoleAdapter.OnRoleActionListener() {
            @Override
            public void onApplyClick() {
                // The application screen opens only once roles are loaded, because it receives
                // mDataList along with mApplyList, which may still be null.
                if(mDataList!=null && !mDataList.isEmpty()){
                    Bundler.appApplyRoleManagerActivity(mAppDetailData.appId, mApplyList, mDataList)
                            .start(AppRolesActivity.this);
                }
            }
        });
    }

    //按角色类型获取角色
    private AppRole getRoleFromList(int roleType){
        // A linear scan that returns the first match. It returns null when nothing matches, and
        // Builder.bundle() then leaves mOtherAppRole out of the Intent.
        for(AppRole data : mDataList){
            if(data.roleType == roleType){
                return data;
            }
        }
        return null;
    }

    private void refreshTop(){
        // 100, 200 and 300 turn the banner on; any other value, including the 50 set by
        // onEventOwnAdminChanged, turns it off. The adapter null check covers the first call from
        // setView.
        if(mAppDetailData.permissionType == 100 ||
                mAppDetailData.permissionType == 200 ||
                mAppDetailData.permissionType == 300) {
            mShowAdminTips = true;
            if (mAdapter != null) {
                mAdapter.setShowAdminTips(true, res().getString(R.string.app_admin_tip,
                        mAppDetailData.permissionType == 300?getUserPermissionShowByRoles():
                                mAppDetailData.permissionType == 100? res().getString(R.string.admin): res().getString(R.string.owner)));
            }
        }else{
            mShowAdminTips = false;
            if (mAdapter != null) {
                mAdapter.setShowAdminTips(false, "");
            }
        }
    }

    /**
     * Scans every type-100 role for a member whose contactId matches the current user's, and
     * returns the owner or admin label according to that member's isOwner. Any exception, for
     * example from a null list or contactId, is caught, and the admin label is returned, the same
     * as when no member matches.
     */
    private String getUserPermissionShowByRoles(){
        try {
            for (AppRole role : mDataList) {
                if (role.roleType == 100) {
                    for (AppRole.AppRoleMember member : role.users) {
                        if (member.contactId.equals(mPresenter.getCurUser().contactId)) {
                            return member.isOwner ? res().getString(R.string.owner) : res().getString(R.string.admin);
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return res().getString(R.string.admin);
    }

    @Override
    protected void initData() {
        // Nothing is returned here; each answer is delivered through its own render method.
        mPresenter.getRoleWithUsers(mAppDetailData.appId);
        mPresenter.getApprovalUsers(mAppDetailData.appId);
        mPresenter.getMemberStatus(mAppDetailData.appId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void hideRefresh() {
        if(mSwipeRefresh.isRefreshing()){
            mSwipeRefresh.postRefreshing(false);
        }
    }

    @Override
    public void renderRoles(ArrayList<AppRole> appRoles) {
        // Re-running refreshTop after the list arrives lets a permissionType of 300 resolve owner
        // versus admin from the loaded roles.
        mDataList = appRoles;
        refreshTop();
        mAdapter.setDataList(mDataList);
    }

    @Override
    public void renderApplyRoles(ArrayList<AppApprovalRole> appRoles) {
        mApplyList = appRoles;
        mAdapter.setApprovalDataList(mApplyList);
    }

    @Override
    public void renderMemberStatus(Integer status) {
        mMemberStatus = status;
        mAdapter.setMemberStatus(status);
        // Triggers onPrepareOptionsMenu again now that the status is known.
        invalidateOptionsMenu();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onEventRoleExitApp(EventRoleExitApp event){
        if(event.appId.equals(mAppDetailData.appId)){
            finishView();
        }
    }

    @Subscribe
    public void onEventChangeAppOwner(EventChangeAppOwner event){
        if(event.appDetailData.appId.equals(mAppDetailData.appId)){
            mAppDetailData = event.appDetailData;
            refreshTop();
            initData();
        }
    }

    @Subscribe
    public void onEventOwnAdminChanged(EventOwnAdminChanged event){
        if(event.appId.equals(mAppDetailData.appId)){
            // Lowers the local permission to 50 so that a later refreshTop keeps the banner
            // hidden. The adapter is told directly because refreshTop is not called here.
            mAppDetailData.permissionType = 50;
            mAdapter.setShowAdminTips(false, "");
        }
    }

    @Subscribe
    public void onEventRemoveMembers(EventRemoveMembers eventRemoveMembers){
        if(eventRemoveMembers.appId.equals(mAppDetailData.appId) && eventRemoveMembers.mAppRole != null){
            // Roles are matched by roleId. Users, departments and jobs are each replaced only when
            // the event supplies them, so a null list in the event keeps the current one.
            for (AppRole role : mDataList){
                if(role.roleId.equals(eventRemoveMembers.mAppRole.roleId)){
                    if(eventRemoveMembers.mAppRole.users != null){
                        role.users = eventRemoveMembers.mAppRole.users;
                    }
                    if(eventRemoveMembers.mAppRole.mDepartments != null){
                        role.mDepartments = eventRemoveMembers.mAppRole.mDepartments;
                    }
                    if(eventRemoveMembers.mAppRole.mJobs != null){
                        role.mJobs = eventRemoveMembers.mAppRole.mJobs;
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onEventAddRoleMembers(EventAddRoleMembers eventAddRoleMembers){
        if(eventAddRoleMembers.appId.equals(mAppDetailData.appId) && eventAddRoleMembers.mAppRole != null){
            for (AppRole role : mDataList){
                if(role.roleId.equals(eventAddRoleMembers.mAppRole.roleId)){
                    if(eventAddRoleMembers.mAppRole.users != null){
                        // Unlike the removal handler, this one copies only users and departments,
                        // never jobs.
                        role.users = eventAddRoleMembers.mAppRole.users;
                    }if(eventAddRoleMembers.mAppRole.mDepartments != null){
                        role.mDepartments = eventAddRoleMembers.mAppRole.mDepartments;
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onEventRefreshAppRoleList(EventRefreshAppRoleList eventRefreshAppRoleList){
        if(mAppDetailData.appId.equals(eventRefreshAppRoleList.appId)){
            initData();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clearing first keeps repeated invalidateOptionsMenu calls from inflating the menu items
        // twice.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_app_role, menu);
        MenuItem item = menu.findItem(R.id.menu_hide_member);
        if(mAppDetailData!=null) {
            item.setVisible(true);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.menu_hide_member:
                // The status goes over as a boolean, true only for 2, together with the full
                // mAppDetailData.
                Bundler.appRoleMemberHideSettingActivity(mAppDetailData.appId, mMemberStatus==2, mAppDetailData)
                        .start(this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onEventUpdateMemberStatus(EventUpdateMemberStatus event){
        if(event.appId.equals(mAppDetailData.appId)){
            mMemberStatus = event.status;
            mAdapter.setMemberStatus(event.status);
        }
    }

    @Subscribe
    public void onEventExitApp(EventExitApp event){
        // Any exception raised while comparing, such as one from a null appId on the event, is
        // swallowed and the event is ignored.
        try {
            if (event.appId.equals(mAppDetailData.appId)) {
                finishView();
            }
        }catch (Exception ignored){}
    }
}
