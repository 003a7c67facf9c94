/*
 * Shows the contacts held under mNotifyRole for one worksheet in a RecyclerView and lets the user
 * add, remove, promote or hand over those members from a per-member bottom sheet and an add menu
 * item. Arguments are injected by Bundler in initInjector, then setView builds the adapter and
 * initData asks the presenter for permissions. The presenter answers through the view callbacks
 * (loadSummaryRole, loadRolePermissions, renderMembers and the various success methods). Each
 * success edits mDataList (and mAllMembers for adds and removals), refreshes the adapter and
 * title, and posts an EventUpdateWorksheetNotifys with a numeric kind. Contact-picker results and
 * row-owner events come back over MDEventBus, which is registered in initInjector and unregistered
 * in onDestroy.
 */
package com.lorbedor.presentation.ui.worksheet.role;

import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.PermissionType;
import com.lorbedor.data.model.local.worksheet.SubPermission;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetMember;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetNoticeMembersAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeRowAllOwner;
import com.lorbedor.presentation.ui.worksheet.event.EventExitWorksheet;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRowOwner;
import com.lorbedor.presentation.ui.worksheet.event.member.EventUpdateWorksheetNotifys;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetNoticeMemberPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetNoticeMemberView;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetNormalViewHolder;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class WorkSheetNoticeMembersActivity extends BaseActivityV2 implements IWorkSheetNoticeMemberView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Inject
    IWorkSheetNoticeMemberPresenter mPresenter;

    /**
     * Starts as an empty list and is replaced only if the caller supplied one. The adapter shares
     * this same instance, and its size drives the title count.
     */
    @Arg
    ArrayList<Contact> mDataList = new ArrayList<>();
    @Arg
    String mWorkSheetId;
    @Arg
    SummaryRole mAdminRole;
    @Arg
    SummaryRole mNormalRole;
    @Arg
    SummaryRole mNotifyRole;
    /**
     * A value of 1 or 2 unlocks the management actions in the bottom sheet and the add menu item.
     * changeToChargerSuccess lowers 1 to 2 at runtime.
     */
    @Arg
    int mPermissionType;
    /**
     * Passed to the contact picker as the list of contacts to shield. It is kept in step with adds
     * and removals, and is dereferenced without a null check in showAddSuccess and removeSuccess.
     */
    @Arg
    ArrayList<Contact> mAllMembers;

    private WorkSheetNoticeMembersAdapter mAdapter;
    /**
     * Set by loadSummaryRole. updatePermission reads its permissionTypes and does nothing while
     * it is null.
     */
    private SummaryRole mSummaryRole;
    /**
     * Holds the joined permission names. It is null when the adapter is constructed and is pushed
     * to the adapter again each time updatePermission runs.
     */
    private String mPermissionStr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);

        // Argument injection has to happen here, before setView, because setView reads mDataList,
        // mPermissionType and mPermissionStr.
        Bundler.inject(this);
        // Registers for the @Subscribe handlers below; the matching unregister is in onDestroy.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        refreshTitle();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps the same mDataList reference, so every later add or remove on the list
        // needs only notifyDataSetChanged to show.
        mAdapter = new WorkSheetNoticeMembersAdapter(mPresenter.getCurUser().contactId, mDataList, mPermissionType, mPermissionStr);
        mAdapter.setOnRecyclerItemClickListener(new WorkSheetNormalViewHolder.OnMemberItemClickListener() {
            @Override
            public void onMemberItemClick(Contact member) {
                // A member with a null or empty contactId does not open the detail screen.
                if (!TextUtils.isEmpty(member.contactId)) {
                    Bundler.contactDetailActivity(member.contactId).start(WorkSheetNoticeMembersActivity.this);
                }
            }
        });
        mAdapter.setOnWorkSheetMemberMoreAction(new WorkSheetNormalViewHolder.OnWorkSheetMemberMoreAction() {
            @Override
            public void onMemberMoreActionClick(final Contact user) {
                showMoreDialog(user);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Each sheet item uses its string resource id as its item id, so the listener's switch on
     * which matches the label that was tapped. Entries depend on mPermissionType, with extra
     * entries when the contact is the current user.
     */
    private void showMoreDialog(final Contact contact) {
        BottomSheet.Builder moreActionDialog = new BottomSheet.Builder(this);
        if (mPermissionType == 1) {
            moreActionDialog.sheet(R.string.project_member_set_as_charge_user, R.string.project_member_set_as_charge_user);
        }
        if (mPermissionType == 1 || mPermissionType == 2) {
            moreActionDialog.sheet(R.string.set_as_admin, R.string.set_as_admin);
            moreActionDialog.sheet(R.string.set_as_member, R.string.set_as_member);
            moreActionDialog.sheet(R.string.remove, R.string.remove);
        }
        if (TextUtils.equals(contact.contactId, mPresenter.getCurUser().contactId)) {
            if (mPermissionType != 1 && mPermissionType != 2) {
                moreActionDialog.sheet(R.string.set_as_member, R.string.set_as_member);
            }
            moreActionDialog.sheet(R.string.quit, R.string.quit);
        }
        moreActionDialog
                .title(contact.fullName)
                .listener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case R.string.set_as_admin:
                                // Admin promotion passes status 1 with mAdminRole; the member case
                                // below passes 2 with mNormalRole.
                                mPresenter.editUserRoleStatus(1, mWorkSheetId, mAdminRole, contact);
                                break;
                            case R.string.set_as_member:
                                mPresenter.editUserRoleStatus(2, mWorkSheetId, mNormalRole, contact);
                                break;
                            // Quitting oneself and removing someone else share one presenter call,
                            // made with mNotifyRole.
                            case R.string.quit:
                            case R.string.remove:
                                mPresenter.getUserOwnRowCount(mWorkSheetId, contact, mNotifyRole);
                                break;
                            case R.string.project_member_set_as_charge_user:
                                mPresenter.changeToCharger(mWorkSheetId, contact);
                                break;
                        }
                    }
                }).show();
    }

    private void refreshTitle() {
        // With 3 members the title reads the push_member string followed by " (3)". With an empty
        // list no count is shown.
        setTitle(res().getString(R.string.push_member) + (mDataList.isEmpty() ? "" : " (" + mDataList.size() + ")"));
    }

    /**
     * Used when an EventChangeRowAllOwner names this worksheet; it drops the old owner from
     * mNotifyRole.
     */
    private void removeNoticeMember(Contact contact) {
        mPresenter.removeUser(mWorkSheetId, contact, mNotifyRole);
    }

    @Override
    protected void initData() {
        // Only starts the load; results arrive later through loadSummaryRole, loadRolePermissions
        // and renderMembers.
        mPresenter.getPermission(mWorkSheetId);
    }

    @Override
    public void loadSummaryRole(SummaryRole summaryRole) {
        mSummaryRole = summaryRole;
    }

    @Override
    public void loadRolePermissions(ArrayList<Integer> permissionIds) {
        if (mSummaryRole != null) {
            for (PermissionType permissionType : mSummaryRole.permissionTypes) {
                for (SubPermission subPermission : permissionType.subPermissions) {
                    if (permissionIds.contains(subPermission.permissionId)) {
                        subPermission.hasPermission = true;
                        permissionType.typePermissionId = subPermission.permissionId;
                        permissionType.typePermissionName = permissionType.getTypePermissionName(this);
                    }
                }
            }

            // Types without any granted permission fall back to a default sub-permission
            for (PermissionType permissionType : mSummaryRole.permissionTypes) {
                // A 0 here means the first pass found no granted sub-permission for this type.
                if (permissionType.typePermissionId == 0) {
                    switch (permissionType.typeId) {
                        case PermissionType.PermissionTypeId.VISIBLE:
                            for (SubPermission subPermission : permissionType.subPermissions) {
                                if (subPermission.permissionId == PermissionType.PermissionId.VISIBLE_ALL) {
                                    subPermission.hasPermission = true;
                                    permissionType.typePermissionId = subPermission.permissionId;
                                    permissionType.typePermissionName = permissionType.getTypePermissionName(this);
                                    // Stops at the first matching sub-permission so only one is
                                    // marked.
                                    break;
                                }
                            }
                            break;
                        case PermissionType.PermissionTypeId.EDIT:
                            for (SubPermission subPermission : permissionType.subPermissions) {
                                if (subPermission.permissionId == PermissionType.PermissionId.EDIT_NOT) {
                                    subPermission.hasPermission = true;
                                    permissionType.typePermissionId = subPermission.permissionId;
                                    permissionType.typePermissionName = permissionType.getTypePermissionName(this);
                                    break;
                                }
                            }
                            break;
                        case PermissionType.PermissionTypeId.SHARE:
                            for (SubPermission subPermission : permissionType.subPermissions) {
                                if (subPermission.permissionId == PermissionType.PermissionId.SHARE_NOT) {
                                    subPermission.hasPermission = true;
                                    permissionType.typePermissionId = subPermission.permissionId;
                                    permissionType.typePermissionName = permissionType.getTypePermissionName(this);
                                    break;
                                }
                            }
                            break;
                        case PermissionType.PermissionTypeId.EXPORT:
                            for (SubPermission subPermission : permissionType.subPermissions) {
                                if (subPermission.permissionId == PermissionType.PermissionId.EXPORT_NOT) {
                                    subPermission.hasPermission = true;
                                    permissionType.typePermissionId = subPermission.permissionId;
                                    permissionType.typePermissionName = permissionType.getTypePermissionName(this);
                                    break;
                                }
                            }
                            break;
                    }
                }
            }
        }

        // The permission text is always rebuilt afterwards, so the adapter shows the chosen names.
        updatePermission();
    }

    /**
     * Appends the name for each type's typePermissionId followed by "、", then drops the trailing
     * separator. For types A and B this gives "A、B、", which becomes "A、B". With no types,
     * mPermissionStr keeps its previous value.
     */
    private void updatePermission() {
        if (mSummaryRole == null) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (PermissionType permissionType : mSummaryRole.permissionTypes) {
            stringBuilder.append(PermissionType.getPermissionNameFromId(this, permissionType.typePermissionId));
            stringBuilder.append("、");
        }

        if (stringBuilder.length() > 0) {
            // The separator is a single character, so trimming one character removes exactly the
            // final one.
            mPermissionStr = stringBuilder.subSequence(0, stringBuilder.length() - 1).toString();
        }

        mAdapter.setPermissionStr(mPermissionStr);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void renderMembers(WorkSheetMember workSheetMembers) {
        // Appends rather than replaces, so repeated calls accumulate. A null result or an empty
        // members list changes nothing.
        if (workSheetMembers != null && !workSheetMembers.members.isEmpty()) {
            mDataList.addAll(workSheetMembers.members);
            mAdapter.notifyDataSetChanged();
            refreshTitle();
        }
    }

    @Override
    public void changeToChargerSuccess(Contact contact) {
        // contains and remove rely on Contact equality; a contact not in the list is ignored.
        // After this, mPermissionType becomes 2 and later sheets no longer offer the charge
        // option. The event kind is 2.
        if (mDataList.contains(contact)) {
            mPermissionType = 2;
            mDataList.remove(contact);
            mAdapter.notifyDataSetChanged();
            MDEventBus.getBus().post(new EventUpdateWorksheetNotifys(null, contact, 2));
            refreshTitle();
        }
    }

    @Override
    public void changeToAdminSuccess(Contact contact) {
        // Same pattern as the charger case, with event kind 3.
        if (mDataList.contains(contact)) {
            mDataList.remove(contact);
            mAdapter.notifyDataSetChanged();
            MDEventBus.getBus().post(new EventUpdateWorksheetNotifys(null, contact, 3));
            refreshTitle();
        }
    }

    @Override
    public void changeToNormalSuccess(Contact contact) {
        // Same pattern, with event kind 4.
        if (mDataList.contains(contact)) {
            mDataList.remove(contact);
            mAdapter.notifyDataSetChanged();
            MDEventBus.getBus().post(new EventUpdateWorksheetNotifys(null, contact, 4));
            refreshTitle();
        }
    }

    @Override
    @Deprecated
    public void changeToNoticeSuccess(Contact contact) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The add menu item appears only for permission type 1 or 2.
        if (mPermissionType == 1 || mPermissionType == 2) {
            getMenuInflater().inflate(R.menu.menu_task_members, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case R.id.menu_members_add:
                // The picker is tagged with this class and mWorkSheetId so
                // onContactSelectResultEvent can recognise its own result. mAllMembers is
                // shielded, so existing members are not offered.
                Bundler.addressBookSelectActivity(12, WorkSheetNoticeMembersActivity.class, mWorkSheetId)
                        .mShieldContactList(mAllMembers)
                        .start(this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters first, then empties both lists and drops the role references held by this
        // screen.
        MDEventBus.getBus().unregister(this);
        if (mAllMembers != null) {
            mAllMembers.clear();
        }
        if (mDataList != null) {
            mDataList.clear();
        }
        mAdminRole = null;
        mNormalRole = null;
        mNotifyRole = null;
        mSummaryRole = null;
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent contactSelectResultEvent) {
        // check filters out picker results meant for other screens or other worksheets.
        if (contactSelectResultEvent.check(WorkSheetNoticeMembersActivity.class, mWorkSheetId)) {
            if (contactSelectResultEvent.mSelectedContactList != null
                    && !contactSelectResultEvent.mSelectedContactList.isEmpty()) {
                // A null or empty selection sends nothing to the presenter.
                mPresenter.addUsers(mWorkSheetId, mNotifyRole, contactSelectResultEvent.mSelectedContactList);
            }
        }
    }

    @Subscribe
    public void changeAllRowOwner(EventChangeRowAllOwner eventChangeRowAllOwner) {
        if (eventChangeRowAllOwner.check(WorkSheetNoticeMembersActivity.class, mWorkSheetId)) {
            removeNoticeMember(eventChangeRowAllOwner.oldOwner);
        }
    }

    /**
     * Removes the first contact whose contactId matches. The break right after remove is needed:
     * continuing the for-each after a structural change would throw
     * ConcurrentModificationException.
     */
    private void removeUser(ArrayList<Contact> allMembers, String contactId) {
        for (Contact contact : allMembers) {
            if (TextUtils.equals(contactId, contact.contactId)) {
                allMembers.remove(contact);
                break;
            }
        }
    }

    @Override
    public void showAddSuccess(List<Contact> result) {
        // Adds to both lists and posts event kind 0 carrying the new contacts. The cast requires
        // the presenter to pass an ArrayList, otherwise a ClassCastException is thrown.
        mDataList.addAll(result);
        mAllMembers.addAll(result);
        mAdapter.notifyDataSetChanged();
        MDEventBus.getBus().post(new EventUpdateWorksheetNotifys((ArrayList<Contact>) result, null, 0));
        refreshTitle();
    }

    @Override
    public void removeSuccess(Contact contact) {
        // If the removed contact is the current user, the screen posts EventExitWorksheet and
        // finishes without touching the lists. Otherwise the contact leaves mDataList by equality
        // and mAllMembers by contactId, and event kind 1 is posted.
        if (mDataList.contains(contact)) {
            if (TextUtils.equals(contact.contactId, mPresenter.getCurUser().contactId)) {
                MDEventBus.getBus().post(new EventExitWorksheet(mWorkSheetId));
                finish();
            } else {
                mDataList.remove(contact);
                removeUser(mAllMembers, contact.contactId);
                mAdapter.notifyDataSetChanged();
                MDEventBus.getBus().post(new EventUpdateWorksheetNotifys(null, contact, 1));
                refreshTitle();
            }
        }
    }

    @Subscribe
    public void eventTransfer(EventUpdateRowOwner eventUpdateRowOwner) {
        // Passing null as the id makes the check match on this class alone, regardless of
        // worksheet.
        if (eventUpdateRowOwner.check(getClass(), null)) {
            mPresenter.removeUser(mWorkSheetId, eventUpdateRowOwner.mOldContact, mNotifyRole);
        }
    }
}
