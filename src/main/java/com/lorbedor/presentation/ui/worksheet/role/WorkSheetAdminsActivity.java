/*
 * Shows a worksheet's administrators and, for permission types 1 and 2, lets the user add admins,
 * demote them to members, hand over the charger role, or remove or quit. Each action goes to the
 * injected presenter, and its result comes back through the IWorkSheetAdminsView callbacks. These
 * edit mDataList (and mAllMembers on add or remove), refresh the adapter, title and empty state,
 * and post EventUpdateWorksheetAdmins with a change code: 0 add, 1 remove, 2 charger, 3 member, 4
 * notice. Picked contacts and row-owner transfers arrive over MDEventBus, which is registered in
 * initInjector and unregistered in onDestroy.
 */
package com.lorbedor.presentation.ui.worksheet.role;

import android.content.DialogInterface;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetMember;
import com.lorbedor.data.model.net.apk.ApkEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.WorkSheetAdminsAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeRowAllOwner;
import com.lorbedor.presentation.ui.worksheet.event.EventExitWorksheet;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRowOwner;
import com.lorbedor.presentation.ui.worksheet.event.member.EventUpdateWorksheetAdmins;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetAdminsPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetAdminsView;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetNormalViewHolder;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class WorkSheetAdminsActivity extends BaseActivityV2 implements IWorkSheetAdminsView{

    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_file_node_empty)
    CommonEmptyLayout mLayoutFileNodeEmpty;

    /**
     * The list the adapter displays; every change to it here is followed by notifyDataSetChanged,
     * refreshTitle and showEmpty.
     */
    @Arg
    ArrayList<Contact> mDataList = new ArrayList<>();
    /**
     * Passed to the contact picker as the shield list so existing members cannot be picked again.
     * Adds and removes here keep it in step, so it must be non-null by the time showAddSuccess
     * runs.
     */
    @Arg
    ArrayList<Contact> mAllMembers;
    /**
     * Counted by showEmpty, so the empty layout appears only when both this and mDataList are
     * empty.
     */
    @Arg
    ArrayList<Contact> mAdminsFromApk = new ArrayList<>();;
    @Arg
    Contact mCharger;
    @Arg
    SummaryRole mRole;
    @Arg
    SummaryRole mMemberRole;
    @Arg
    SummaryRole mNoticeRole;
    @Arg
    String mWorkSheetId;
    /**
     * 1 and 2 allow editing, and only 1 offers handing over the charger role; any other value is
     * read-only. It becomes 2 after the charger role is handed over and 3 after the user demotes
     * themselves.
     */
    @Arg
    int mPermissionType;
    @Arg
    @Required(false)
    String mEntityName;
    @Arg @Required(false)
    ApkEntity mApkEntity;

    private WorkSheetAdminsAdapter mAdapter;
    /**
     * Null unless the menu was inflated with edit permission, so changePermissionStatus checks it
     * first.
     */
    private MenuItem mAddItem;

    @Inject
    IWorkSheetAdminsPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_role;
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Fills the @Arg fields from the launch extras; setView builds the adapter from them, so
        // this must run before it.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        refreshTitle();
        mTv.setText(R.string.tips_of_work_sheet_admins_permission);
        setEmptyLayout();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new WorkSheetAdminsAdapter(mDataList, mPermissionType, mAdminsFromApk);
        // Decided once from the initial list; later adds or removes do not show or hide the tip
        // again.
        if (mDataList.isEmpty()) {
            mTv.setVisibility(View.GONE);
        } else {
            mTv.setVisibility(View.VISIBLE);
        }
        // The apk name is only given to the adapter when there are apk admins to label.
        if (!mAdminsFromApk.isEmpty() && mApkEntity != null) {
            mAdapter.setApkName(mApkEntity.apkName);
        }
        mAdapter.setOnWorkSheetMemberMoreAction(new WorkSheetNormalViewHolder.OnWorkSheetMemberMoreAction() {
            @Override
            public void onMemberMoreActionClick(Contact contact) {
                showMoreDialog(contact);
            }
        });
        mAdapter.setOnRecyclerItemClickListener(new WorkSheetNormalViewHolder.OnMemberItemClickListener() {
            @Override
            public void onMemberItemClick(Contact contact) {
                // Contacts without an id are not opened.
                if (!TextUtils.isEmpty(contact.contactId)) {
                    Bundler.contactDetailActivity(contact.contactId)
                            .start(WorkSheetAdminsActivity.this);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        showEmpty();
    }

    private void setEmptyLayout() {
        // Editors get an add-user hint, everyone else a no-permission hint.
        if (mPermissionType == 1 || mPermissionType == 2) {
            mLayoutFileNodeEmpty.setTitle(getString(R.string.add_user_hint));
        } else {
            mLayoutFileNodeEmpty.setTitle(getString(R.string.add_user_hint_no_permission));
        }
    }

    private void showMoreDialog(final Contact contact) {
        if (mPermissionType == 1 || mPermissionType == 2) {
            BottomSheet.Builder builder = new BottomSheet.Builder(this);
            if (mPermissionType == 1) {
                builder.sheet(R.string.project_member_set_as_charge_user, R.string.project_member_set_as_charge_user);
            }
            if (mPermissionType == 1 || mPermissionType == 2) {
                builder.sheet(R.string.set_as_member, R.string.set_as_member);
                // The current user sees Quit on their own row, others see Remove; both lead to the
                // same handling below.
                if (TextUtils.equals(mPresenter.getCurUser().contactId, contact.contactId)) {
                    builder.sheet(R.string.quit, R.string.quit);
                } else {
                    builder.sheet(R.string.remove, R.string.remove);
                }
            }
            builder.title(contact.fullName)
                    .listener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Each item id is the string resource used as its label.
                            switch (which) {
                                case R.string.project_member_set_as_charge_user:
                                    changeToCharger(contact);
                                    break;
                                case R.string.set_as_member:
                                    changeToMember(contact);
                                    break;
                                case R.string.remove:
                                case R.string.quit:
                                    // Removal first asks the presenter for the user's row count
                                    // rather than calling removeUser directly.
                                    mPresenter.getUserOwnRowCount(mWorkSheetId, contact, mRole);
                                    break;
                            }
                        }
                    })
                    .show();
        }
    }

    private void refreshTitle() {
        // With 3 admins the title is the admin string followed by " (3)"; with none, no count is
        // appended.
        setTitle(res().getString(R.string.admin) + ((mDataList.size() > 0) ? " (" + mDataList.size() + ")" : ""));
    }

    private void changeToMember(Contact contact) {
        mPresenter.editUserRoleStatus(2, mWorkSheetId, mMemberRole, contact);
    }

    private void removeAdmin(Contact contact) {
        mPresenter.removeUser(mWorkSheetId, contact, mRole);
    }

    private void changeToCharger(Contact contact) {
        mPresenter.changeToCharger(mWorkSheetId, contact);
    }

    @Override
    protected void initData() {
        mPresenter.setEntityName(mEntityName);
    }

    @Override
    public void renderMembers(SummaryRole summaryRole, WorkSheetMember workSheetMember) {
        // A null or empty result leaves the list and empty state untouched; otherwise members are
        // appended, not replaced.
        if (workSheetMember == null || workSheetMember.members.isEmpty()) {
            return;
        }
        mDataList.addAll(workSheetMember.members);
        mAdapter.notifyDataSetChanged();
        refreshTitle();
        showEmpty();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mPermissionType == 1 || mPermissionType == 2) {
            getMenuInflater().inflate(R.menu.menu_task_members, menu);
            // Assumes the add action is the menu's first item.
            mAddItem = menu.getItem(0);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_members_add:
                // The activity class and worksheet id travel with the picker so
                // onContactSelectResultEvent can recognise its own result.
                Bundler.addressBookSelectActivity(12, WorkSheetAdminsActivity.class, mWorkSheetId)
                        .mShieldContactList(mAllMembers)
                        .start(this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        if (mAllMembers != null) {
            mAllMembers.clear();
        }
        if (mDataList != null) {
            mDataList.clear();
        }
        mRole = null;
        mNoticeRole = null;
        mMemberRole = null;
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // Ignores picks made for other screens or worksheets, and returns early when nothing was
        // picked.
        if (!event.check(WorkSheetAdminsActivity.class, mWorkSheetId)) {
            return;
        }
        if (event.mSelectedContactList == null || event.mSelectedContactList.isEmpty()) {
            return;
        }
        mPresenter.addUsers(mWorkSheetId, mRole, event.mSelectedContactList);
    }

    @Override
    public void showAddSuccess(List<Contact> contactList) {
        mAllMembers.addAll(contactList);
        mDataList.addAll(contactList);
        mAdapter.notifyDataSetChanged();
        // Code 0 tells listeners these contacts were added.
        MDEventBus.getBus().post(new EventUpdateWorksheetAdmins((ArrayList<Contact>) contactList, null, 0));
        refreshTitle();
        showEmpty();
    }

    @Override
    public void removeSuccess(Contact contact) {
        // Ignores contacts not currently shown.
        if (!mDataList.contains(contact)) {
            return;
        }
        // When the current user removed themselves, the worksheet exit is posted and the screen
        // closes without updating the lists.
        if (TextUtils.equals(contact.contactId, mPresenter.getCurUser().contactId)) {
            MDEventBus.getBus().post(new EventExitWorksheet(mWorkSheetId));
            finish();
            return;
        }
        mDataList.remove(contact);
        // mAllMembers is matched by contactId, while mDataList removes the same object.
        removeUser(mAllMembers, contact.contactId);
        mAdapter.notifyDataSetChanged();
        MDEventBus.getBus().post(new EventUpdateWorksheetAdmins(null, contact, 1));
        refreshTitle();
        showEmpty();
    }

    private void showEmpty() {
        // Visibility is only switched when it differs, so repeated calls do nothing.
        if ((mDataList == null || mDataList.isEmpty())
                && (mAdminsFromApk == null || mAdminsFromApk.isEmpty())) {
            if (mLayoutFileNodeEmpty.getVisibility() != View.VISIBLE) {
                mLayoutFileNodeEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        } else {
            if (mRecyclerView.getVisibility() != View.VISIBLE) {
                mLayoutFileNodeEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void changeToChargerSuccess(Contact contact) {
        if (!mDataList.contains(contact)) {
            return;
        }
        // After handing over the charger role the user becomes an admin editor (type 2). The
        // contact leaves the list and mCharger is inserted at the top.
        mPermissionType = 2;
        mDataList.remove(contact);
        mDataList.add(0, mCharger);
        mAdapter.notifyDataSetChanged();
        MDEventBus.getBus().post(new EventUpdateWorksheetAdmins(null, contact, 2));
        refreshTitle();
        showEmpty();
    }

    /**
     * Kept only to satisfy the view interface; it does nothing.
     */
    @Deprecated
    @Override
    public void changeToAdminSuccess(Contact contact) {

    }

    @Override
    public void changeToNormalSuccess(Contact contact) {
        if (!mDataList.contains(contact)) {
            return;
        }
        mDataList.remove(contact);
        mAdapter.notifyDataSetChanged();
        MDEventBus.getBus().post(new EventUpdateWorksheetAdmins(null, contact, 3));
        refreshTitle();
        // Demoting oneself drops to read-only type 3, hiding the add action and switching the
        // empty hint.
        if (TextUtils.equals(contact.contactId, mPresenter.getCurUser().contactId)) {
            changePermissionStatus();
        }
        showEmpty();
    }

    private void changePermissionStatus() {
        mPermissionType = 3;
        if (mAddItem != null) {
            mAddItem.setVisible(false);
        }
        setEmptyLayout();
    }

    @Override
    public void changeToNoticeSuccess(Contact contact) {
        if (!mDataList.contains(contact)) {
            return;
        }
        mDataList.remove(contact);
        mAdapter.notifyDataSetChanged();
        // Code 4 tells listeners the contact moved to the notice role.
        MDEventBus.getBus().post(new EventUpdateWorksheetAdmins(null, contact, 4));
        refreshTitle();
        showEmpty();
    }

    @Subscribe
    public void eventTransfer(EventUpdateRowOwner event) {
        // Matched on the activity class alone, since no worksheet id is passed.
        if (!event.check(getClass(), null)) {
            return;
        }
        // Once a row owner is transferred, the old owner is removed from the admin role.
        mPresenter.removeUser(mWorkSheetId, event.mOldContact, mRole);
    }

    @Subscribe
    public void changeAllRowOwner(EventChangeRowAllOwner event) {
        if (!event.check(WorkSheetAdminsActivity.class, mWorkSheetId)) {
            return;
        }
        removeAdmin(event.oldOwner);
    }

    /**
     * Removes the first contact with the given id. The break is required because removing inside a
     * for-each and then continuing to iterate would throw ConcurrentModificationException.
     */
    private void removeUser(ArrayList<Contact> list, String userId) {
        for (Contact contact : list) {
            if (TextUtils.equals(userId, contact.contactId)) {
                list.remove(contact);
                break;
            }
        }
    }
}
