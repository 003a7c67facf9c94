/*
 * Screen for managing applications for roles on one app. The list of AppApprovalRole entries
 * arrives through the launching Intent along with every AppRole that can be granted. A tap opens a
 * bottom sheet of role names and approves the entry with the chosen roleId, while a long press
 * offers a refuse menu. Both paths go through mPresenter.updateApplyStatus. When the presenter
 * calls updateRoleStatusSuccess(), the list redraws and a refresh event carrying mAppId is posted
 * on the event bus.
 */
package com.lorbedor.presentation.ui.app;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.adapter.AppApplyRoleMnagerAdapter;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppRoleList;
import com.lorbedor.presentation.ui.app.presenter.IAppApplyRoleManagerPresenter;
import com.lorbedor.presentation.ui.app.view.IAppApplyRoleManagerView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

@RequireBundler
public class AppApplyRoleManagerActivity extends BaseActivityV2 implements IAppApplyRoleManagerView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    IAppApplyRoleManagerPresenter mPresenter;

    @Arg
    String mAppId;

    /**
     * These initializers stay in place when the extras lack the key, because the bundler's Parser
     * overwrites a field only when its key is present. The list fields can still be null if a null
     * list was stored under the key.
     */
    @Arg
    ArrayList<AppApprovalRole> mDataList = new ArrayList<>();

    @Arg
    ArrayList<AppRole> mAllRoles = new ArrayList<>();

    private AppApplyRoleMnagerAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_only_recycler_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate; findRequiredView fails if R.id.recycler_view is not
        // in the content view at that point.
        ButterKnife.bind(this);
    }

    @Override
    protected void initInjector() {
        // Intent arguments are copied into the @Arg fields before Dagger supplies mPresenter, so
        // mAppId and the lists are filled from the Intent by the time the presenter is injected.
        Bundler.inject(this);
        DaggerAPKComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.app_apply_manage);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the same list the click handlers index with
        // mDataList.get(position), so both see one list, and notifyDataSetChanged() later redraws
        // from it.
        mAdapter = new AppApplyRoleMnagerAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                final AppApprovalRole role = mDataList.get(position);
                showSelectRoleBottomSheet(role);
            }
        });

        mAdapter.setOnRecyclerLongClickListener(new OnRecyclerItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View v, int position) {
                final AppApprovalRole role = mDataList.get(position);
                PopupMenu mRefuseMenu = new PopupMenu(AppApplyRoleManagerActivity.this, v, Gravity.RIGHT);
                // The string resource id doubles as the menu item id, which is how the switch
                // below recognises the refuse choice.
                mRefuseMenu.getMenu().add(0, R.string.refuse, 0, res().getString(R.string.refuse));
                mRefuseMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.string.refuse:
                                // Refusing sends status 3 with an empty role id, because no role
                                // is granted.
                                mPresenter.updateApplyStatus(role, mAppId, 3, "");
                                break;
                            default:
                                break;
                        }
                        return false;
                    }
                });
                mRefuseMenu.show();
                return false;
            }
        });
    }

    private void showSelectRoleBottomSheet(final AppApprovalRole role) {
        BottomSheet.Builder builder = new BottomSheet.Builder(AppApplyRoleManagerActivity.this).title(R.string.set_app_role);
        for (AppRole appRole : mAllRoles) {
            // Each sheet item's id is the role's index in mAllRoles. The listener maps which back
            // to a role with mAllRoles.get(which) and sends status 2 with that role's roleId. For
            // roles [A, B], picking B gives which 1 and B's roleId.
            builder.sheet(mAllRoles.indexOf(appRole), appRole.name);
        }
        builder.listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //通过
                mPresenter.updateApplyStatus(role, mAppId, 2, mAllRoles.get(which).roleId);
            }
        }).show();
    }

    @Override
    public void updateRoleStatusSuccess() {
        // The whole list is redrawn rather than one item. The event carries mAppId so subscribers
        // can reload the role list of this app.
        mAdapter.notifyDataSetChanged();
        MDEventBus.getBus().post(new EventRefreshAppRoleList(mAppId));
    }
}
