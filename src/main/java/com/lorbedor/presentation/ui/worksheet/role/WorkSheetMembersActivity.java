/*
 * Shows a worksheet's ordinary members and its pending join requests in one list, and lets users
 * whose mPermissionType is 1 or 2 add, promote, remove or approve them. Arguments arrive through
 * Bundler and the presenter is injected in initInjector. setView then builds the adapter over
 * mDataList, whose head holds the entries of mApprovalMembers once renderAllApprovalMembers runs.
 * Presenter callbacks edit mDataList, mApprovalMembers and mAllMembers, then refresh the adapter,
 * the title and the empty view. They also post EventUpdateNormalMember so other screens follow.
 * Contact-selection, row-owner and permission events come back through the @Subscribe methods
 * while the bus registration made in initInjector lasts.
 */
package com.lorbedor.presentation.ui.worksheet.role;

import android.content.DialogInterface;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.PermissionType;
import com.lorbedor.data.model.local.worksheet.SubPermission;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.net.apk.ApkEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetMembersAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeRowAllOwner;
import com.lorbedor.presentation.ui.worksheet.event.EventExitWorksheet;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRowOwner;
import com.lorbedor.presentation.ui.worksheet.event.member.EventUpdateNormalMember;
import com.lorbedor.presentation.ui.worksheet.event.role.EventUpdateNormalMemberPermission;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetMembersPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetMembersView;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetApplyMemberViewholder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetNormalViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetMembersActivity extends BaseActivityV2 implements IWorkSheetMembersView {
    /**
     * Optional argument. Its apkName reaches the adapter only when mApkMembersDataList is
     * non-empty.
     */
    @Arg
    @Required(false)
    ApkEntity mApkEntity;

    @Inject
    IWorkSheetMembersPresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv)
    TextView mTvPermission;
    @BindView(R.id.layout_file_node_empty)
    CommonEmptyLayout mLayoutFileNodeEmpty;

    @Arg
    String mWorkSheetId;
    @Arg @Required(false)
    String mEntityName;
    /**
     * Every member already in the worksheet. It is passed as the shield list when adding, so
     * existing members cannot be picked again. showAddSuccess appends to it and
     * refuseJoinWorksheetResult removes from it, keeping that shield current.
     */
    @Arg
    ArrayList<Contact> mAllMembers;
    @Arg
    SummaryRole mRole;
    /**
     * Values 1 and 2 unlock the add menu, the permission editor and the member actions; only 1
     * adds the set-as-charge action. changeToChargerSuccess sets it to 2, which drops that action
     * from later dialogs.
     */
    @Arg
    int mPermissionType;
    @Arg
    SummaryRole mAdminRole;
    @Arg
    SummaryRole mNoticeRole;
    /**
     * Counted as content by showEmpty, so the list stays visible when only these entries exist.
     */
    @Arg
    ArrayList<Contact> mApkMembersDataList = new ArrayList<>();

    /**
     * Backing list handed to the adapter, so every add or remove here must be followed by an
     * adapter refresh. Pending members are inserted at its head.
     */
    @Arg
    ArrayList<Contact> mDataList = new ArrayList<>();

    private WorkSheetMembersAdapter mAdapter;
    /**
     * Role permission tree from the presenter. loadRolePermissions marks it, and
     * EventUpdateNormalMemberPermission replaces it; updatePermission reads it.
     */
    private SummaryRole mSummaryRole;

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
        setEmptyLayout();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The approval count given here is refreshed later through setApprovalSize whenever
        // mApprovalMembers changes.
        mAdapter = new WorkSheetMembersAdapter(
                mPresenter.getCurUser().contactId,
                mDataList,
                mApprovalMembers.size(),
                mPermissionType,
                mApkMembersDataList
        );
        if (!mApkMembersDataList.isEmpty() && mApkEntity != null) {
            mAdapter.setApkName(mApkEntity.apkName);
        }
        mAdapter.setOnWorkSheetMemberMoreAction(new WorkSheetNormalViewHolder.OnWorkSheetMemberMoreAction() {
            @Override
            public void onMemberMoreActionClick(Contact contact) {
                showMembersActionDialog(contact);
            }
        });

        mAdapter.setOnRecyclerItemClickListener(new WorkSheetNormalViewHolder.OnMemberItemClickListener() {
            @Override
            public void onMemberItemClick(Contact contact) {
                // Entries without a contactId open no detail screen.
                if (!TextUtils.isEmpty(contact.contactId))
                Bundler.contactDetailActivity(contact.contactId).start(WorkSheetMembersActivity.this);
            }
        });

        // Agreeing first asks which role to grant through showMoreActionApproval; refusing goes
        // straight to the presenter.
        mAdapter.setOnApprovalMemberActionListener(new WorkSheetApplyMemberViewholder.OnApprovalMemberActionListener() {
            @Override
            public void agreeApproval(Contact contact) {
                showMoreActionApproval(contact);
            }

            @Override
            public void refuseApproval(Contact contact) {
                mPresenter.refuseJoinWorksheet(mWorkSheetId, contact);
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        showEmpty();
    }

    /**
     * Picks the empty-state hint by permission and wires the permission text. Taps by users whose
     * type is not 1 or 2 are ignored.
     */
    private void setEmptyLayout() {
        if (mPermissionType == 1 || mPermissionType == 2) {
            mLayoutFileNodeEmpty.setTitle(getString(R.string.add_user_hint));
        } else {
            mLayoutFileNodeEmpty.setTitle(getString(R.string.add_user_hint_no_permission));
        }
        RxViewUtil.clicks(mTvPermission).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mPermissionType == 1 || mPermissionType == 2) {
                    Bundler.editMemberPermissionFirstActivity(WorkSheetMembersActivity.class, null, mWorkSheetId).start(WorkSheetMembersActivity.this);
                }
            }
        });
    }

    /**
     * Role choice for a pending member, shown only to types 1 and 2. The string resource ids
     * double as item ids, so the switch can match them directly.
     */
    private void showMoreActionApproval(final Contact contact) {
        if (mPermissionType == 1 || mPermissionType == 2) {
            new BottomSheet.Builder(this)
                    .title(contact.fullName)
                    .sheet(R.string.set_as_admin, R.string.set_as_admin)
                    .sheet(R.string.set_as_member, R.string.set_as_member)
                    .listener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            switch (menuItem.getItemId()) {
                                case R.string.set_as_admin:
                                    mPresenter.agreeMemberToAdmin(mWorkSheetId, mAdminRole,contact);
                                    break;
                                case R.string.set_as_member:
                                    mPresenter.agreeMemberToNormal(mWorkSheetId, mRole, contact);
                                    break;
                            }
                            return false;
                        }
                    }).show();
        }
    }

    /**
     * Excludes pending members from the count. Example: 5 entries of which 2 are pending gives a
     * title count of 3. If the approvals are not all in mDataList, the full size is used, and a
     * count of 0 shows no bracket.
     */
    private void refreshTitle()
    {
        int size = mDataList.size();
            if(mDataList.containsAll(mApprovalMembers))
            {
                size = mDataList.size()-mApprovalMembers.size();
            }

        //普通成员其实不包含“待审核”这一特殊角色
        setTitle(res().getString(R.string.ordinary_member)+ (size > 0 ? (" (" +size+")") : ""));
    }

    /**
     * The dialog opens only for types 1 and 2 or for the user's own entry. Type 1 gets charge,
     * admin and remove; type 2 gets admin and remove; one's own entry also gets quit. Quit and
     * remove both first ask the presenter for the contact's own row count instead of removing
     * directly.
     */
    private void showMembersActionDialog(final Contact contact)
    {
        if (mPermissionType == 1|| mPermissionType==2 ||TextUtils.equals(contact.contactId,mPresenter.getCurUser().contactId)) {
            BottomSheet.Builder moreActionDialog = new BottomSheet.Builder(this);
            if (mPermissionType == 1) {
                moreActionDialog.sheet(R.string.project_member_set_as_charge_user,R.string.project_member_set_as_charge_user);
            }
            if (mPermissionType == 1 || mPermissionType == 2) {
                moreActionDialog.sheet(R.string.set_as_admin, R.string.set_as_admin);
                moreActionDialog.sheet(R.string.remove,R.string.remove);
            }
            if(TextUtils.equals(contact.contactId,mPresenter.getCurUser().contactId))
            {
                moreActionDialog.sheet(R.string.quit,R.string.quit);
            }
            moreActionDialog.title(contact.fullName).listener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    switch (which)
                    {
                        case R.string.set_as_admin:
                            changeToAdmin(contact);
                            break;
                        case R.string.project_member_set_as_charge_user:
                            changeToCharger(contact);
                            break;
                        case R.string.quit:
                        case R.string.remove:
                            mPresenter.getUserOwnRowCount(mWorkSheetId,contact,mRole);
                            break;
                        default:
                            break;
                    }
                }
            }).show();
        }
    }

    private void changeToAdmin(Contact contact)
    {
        mPresenter.editUserRoleStatus(1,mWorkSheetId,mAdminRole,contact);
    }

    /**
     * Contacts no longer in the list are ignored. Otherwise the contact leaves this list and is
     * announced with code 2, the same code agreeMemberAdminSuceess posts.
     */
    @Override
    public void changeToAdminSuccess(Contact contact) {
        if (mDataList.contains(contact)) {
            mDataList.remove(contact);
            mAdapter.notifyDataSetChanged();
            MDEventBus.getBus().post(new EventUpdateNormalMember(null, contact, 2));
            refreshTitle();
            showEmpty();
        }
    }

    @Override
    @Deprecated
    public void changeToNormalSuccess(Contact contact) {
    }

    @Override
    public void changeToNoticeSuccess(Contact contact) {
        if (mDataList.contains(contact)) {
            mDataList.remove(contact);
            mAdapter.notifyDataSetChanged();
            MDEventBus.getBus().post(new EventUpdateNormalMember(null, contact, 4));
            refreshTitle();
            showEmpty();
        }
    }

    private void changeToCharger(Contact contact)
    {
        mPresenter.changeToCharger(mWorkSheetId,contact);
    }

    private void removeMember(Contact contact)
    {
        mPresenter.removeUser(mWorkSheetId,contact,mRole);
    }

    /**
     * New contacts go into both mDataList and mAllMembers, so a later selection shields them too.
     */
    @Override
    public void showAddSuccess(List<Contact> selectedContactList)
    {
        mDataList.addAll(selectedContactList);
        mAllMembers.addAll(selectedContactList);
        mAdapter.notifyDataSetChanged();
        MDEventBus.getBus().post(new EventUpdateNormalMember((ArrayList<Contact>) selectedContactList, null, 0));
        refreshTitle();
        showEmpty();
    }

    /**
     * When the removed contact is the current user, the worksheet-exit event is posted and the
     * screen closes instead of updating the list.
     */
    @Override
    public void removeSuccess(Contact contact)
    {
        if (mDataList.contains(contact)) {
            if (TextUtils.equals(contact.contactId, mPresenter.getCurUser().contactId)) {
                MDEventBus.getBus().post(new EventExitWorksheet(mWorkSheetId));
                finish();
            } else {
                mDataList.remove(contact);
                mAdapter.notifyDataSetChanged();
                MDEventBus.getBus().post(new EventUpdateNormalMember(null, contact, 1));
                refreshTitle();
                showEmpty();
            }
        }
    }

    /**
     * After handing charge to another member, the current user drops to type 2 and the new charger
     * leaves this list, announced with code 3.
     */
    @Override
    public void changeToChargerSuccess(Contact contact)
    {
        if (mDataList.contains(contact)) {
            mPermissionType = 2;
            mDataList.remove(contact);
            mAdapter.notifyDataSetChanged();
            MDEventBus.getBus().post(new EventUpdateNormalMember(null, contact, 3));
            refreshTitle();
            showEmpty();
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Loading starts only once the window exists, because the results update views created in
     * setView.
     */
    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        mPresenter.getPageUserDetailNormal(mWorkSheetId,mRole,2);
        mPresenter.getPermission(mWorkSheetId);
        mPresenter.setEntityName(mEntityName);
    }

    // 该页面显示所有在审成员
    private ArrayList<Contact> mApprovalMembers = new ArrayList<>();
    private int mApprovalSize = 0;
    /**
     * Replaces the pending set and prepends it to mDataList, so pending entries always come first
     * and refreshTitle can subtract them.
     */
    @Override
    public void renderAllApprovalMembers(ArrayList<Contact> approvals) {
        mApprovalMembers.clear();
        mApprovalMembers.addAll(approvals);

        mDataList.addAll(0, mApprovalMembers);
        mAdapter.setApprovalSize(mApprovalMembers.size());
        showEmpty();
    }

    /**
     * The menu appears only for types 1 and 2, and its first item is retitled to edit.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mPermissionType == 1 || mPermissionType == 2) {
            getMenuInflater().inflate(R.menu.menu_task_members, menu);
            menu.getItem(0).setTitle(R.string.edit);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_members_add:
                // The chosen contacts come back as a ContactSelectResultEvent.
                // onContactSelectResultEvent matches it by this class and mWorkSheetId.
                Bundler.addressBookSelectActivity(12, WorkSheetMembersActivity.class, mWorkSheetId)
                        //已有成员禁止再选
                        .mShieldContactList(mAllMembers)
                        .start(this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Unregisters from the bus so no event reaches a finished screen, then empties the member
     * lists and drops the role references.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        if (mAllMembers != null)
        {
            mAllMembers.clear();
        }

        if (mDataList != null)
        {
            mDataList.clear();
        }

        if (mApprovalMembers != null)
        {
            mApprovalMembers.clear();
        }
        mAdminRole = null;
        mRole = null;
        mSummaryRole = null;
        mNoticeRole = null;
    }

    /**
     * Only results for this class and worksheet are handled, and empty selections send nothing to
     * the presenter.
     */
    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        if (event.check(WorkSheetMembersActivity.class, mWorkSheetId)) {
            if (event.mSelectedContactList != null && !event.mSelectedContactList.isEmpty()) {
                mPresenter.addUsers(mWorkSheetId, mRole, event.mSelectedContactList);
            }
        }
    }

    @Override
    public void loadSummaryRole(SummaryRole summaryRole) {
        mSummaryRole = summaryRole;
    }

    /**
     * Two passes over mSummaryRole. The first marks every sub-permission whose id is in
     * permissionIds and records it as its type's chosen id; when several match, the last one wins.
     * The second gives types still at 0 a fixed default: typeId 301 takes sub-permission 301100,
     * and 302, 303 and 304 take 302102, 303102 and 304102, if present. Other types stay at 0.
     * updatePermission then redraws the summary.
     */
    @Override
    public void loadRolePermissions(ArrayList<Integer> permissionIds) {
        if (mSummaryRole != null) {
            for (PermissionType permissionType: mSummaryRole.permissionTypes) {
                for (SubPermission subPermission: permissionType.subPermissions) {
                    if (permissionIds.contains(subPermission.permissionId)) {
                        subPermission.hasPermission = true;
                        permissionType.typePermissionId = subPermission.permissionId;
                        permissionType.typePermissionName = permissionType.getTypePermissionName(this);
                    }
                }
            }
            // 未选择权限时，自动显示一个默认的权限
            for (PermissionType permissionType: mSummaryRole.permissionTypes) {
                if (permissionType.typePermissionId == 0) {
                    switch (permissionType.typeId) {
                        case PermissionType.PermissionTypeId.VISIBLE:
                            for (SubPermission subPermission: permissionType.subPermissions) {
                                if (subPermission.permissionId == PermissionType.PermissionId.VISIBLE_ALL) {
                                    subPermission.hasPermission = true;
                                    permissionType.typePermissionId = subPermission.permissionId;
                                    permissionType.typePermissionName = permissionType.getTypePermissionName(this);
                                    break;
                                }
                            }
                            break;
                        case PermissionType.PermissionTypeId.EDIT:
                            for (SubPermission subPermission: permissionType.subPermissions) {
                                if (subPermission.permissionId == PermissionType.PermissionId.EDIT_NOT) {
                                    subPermission.hasPermission = true;
                                    permissionType.typePermissionId = subPermission.permissionId;
                                    permissionType.typePermissionName = permissionType.getTypePermissionName(this);
                                    break;
                                }
                            }
                            break;
                        case PermissionType.PermissionTypeId.SHARE:
                            for (SubPermission subPermission: permissionType.subPermissions) {
                                if (subPermission.permissionId == PermissionType.PermissionId.SHARE_NOT) {
                                    subPermission.hasPermission = true;
                                    permissionType.typePermissionId = subPermission.permissionId;
                                    permissionType.typePermissionName = permissionType.getTypePermissionName(this);
                                    break;
                                }
                            }
                            break;
                        case PermissionType.PermissionTypeId.EXPORT:
                            for (SubPermission subPermission: permissionType.subPermissions) {
                                if (subPermission.permissionId == PermissionType.PermissionId.EXPORT_NOT) {
                                    subPermission.hasPermission = true;
                                    permissionType.typePermissionId = subPermission.permissionId;
                                    permissionType.typePermissionName = permissionType.getTypePermissionName(this);
                                    break;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        updatePermission();
    }

    /**
     * Joins each type's permission name with "、" and strips the trailing separator. Example: names
     * A and B give "A、B". Types 1 and 2 then get " " plus the edit label, coloured blue from the
     * label's first index to the end. With no types the text is left unchanged.
     */
    private void updatePermission() {
        if (mSummaryRole == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (PermissionType permissionType: mSummaryRole.permissionTypes) {
            sb.append(PermissionType.getPermissionNameFromId(this, permissionType.typePermissionId)).append("、");
        }
        if (sb.length() > 0) {
            sb = sb.replace(sb.length() - 1, sb.length(), "");
            if (mPermissionType == 1 || mPermissionType == 2) {
                sb.append(" ").append(ResUtil.getStringRes(R.string.edit_permissions));
                SpannableString spannableString = new SpannableString(sb.toString());
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor));
                spannableString.setSpan(foregroundColorSpan, sb.toString().indexOf(ResUtil.getStringRes(R.string.edit_permissions)), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mTvPermission.setText(spannableString);
            } else {
                mTvPermission.setText(sb);
            }
        }
    }

    /**
     * Once all rows have moved away from the old owner, that owner is removed from the worksheet.
     */
    @Subscribe
    public void changeAllRowOwner(EventChangeRowAllOwner event) {
        if (event.check(WorkSheetMembersActivity.class, mWorkSheetId)) {
            removeMember(event.oldOwner);
        }
    }

    /**
     * Swaps in the edited role and redraws the summary without rerunning the marking passes of
     * loadRolePermissions.
     */
    @Subscribe
    public void eventUpdateNormalMemberPermission(EventUpdateNormalMemberPermission event) {
        mSummaryRole = event.mSummaryRole;
        updatePermission();
    }

    /**
     * Removes the first contact whose contactId matches. The break right after remove is required,
     * because the for-each iterator would throw ConcurrentModificationException if the loop went
     * on after the list changed.
     */
    private void removeUser(ArrayList<Contact> contacts, String contactId) {
        for (Contact contact2: contacts) {
            if (TextUtils.equals(contactId, contact2.contactId)) {
                contacts.remove(contact2);
                break;
            }
        }
    }

    /**
     * Matched by this class alone, with no worksheet id, before removing the previous owner.
     */
    @Subscribe
    public void eventTransfer(EventUpdateRowOwner event) {
        if (event.check(getClass(), null)) {
            mPresenter.removeUser(mWorkSheetId, event.mOldContact, mRole);
        }
    }

    /**
     * When equals does not find the contact in mDataList, the entry with the same contactId is
     * marked status 1 instead. The contact leaves mApprovalMembers but stays in mDataList, so
     * refreshTitle now counts it as an ordinary member; code 5 is posted.
     */
    @Override
    public void agreeMemberSuceess(Contact contact) {
        if (!mDataList.contains(contact)) {
            for (Contact contact2: mDataList) {
                if (TextUtils.equals(contact.contactId, contact2.contactId)) {
                    contact2.status = 1;
                    break;
                }
            }
        }
        if (mApprovalMembers.contains(contact)) {
            mApprovalMembers.remove(contact);
        }
        if (mAllMembers.indexOf(contact) != -1) {
            mAllMembers.get(mAllMembers.indexOf(contact)).status = 1;
        }
        refreshTitle();
        mAdapter.setApprovalSize(mApprovalMembers.size());
        MDEventBus.getBus().post(new EventUpdateNormalMember(null, contact, 5));
    }

    /**
     * A pending member made admin leaves both the pending set and this list, since admins are not
     * shown here.
     */
    @Override
    public void agreeMemberAdminSuceess(Contact contact) {
        if (mApprovalMembers.contains(contact)) {
            mApprovalMembers.remove(contact);
            removeUser(mDataList, contact.contactId);
        }
        MDEventBus.getBus().post(new EventUpdateNormalMember(null, contact, 2));
        mAdapter.setApprovalSize(mApprovalMembers.size());
        showEmpty();
    }

    /**
     * The contact leaves the pending set, this list and mAllMembers, so it can be selected again
     * later; code 6 is posted.
     */
    @Override
    public void refuseJoinWorksheetResult(boolean success, Contact contact) {
        if (!success) {
            return;
        }
        if (mApprovalMembers.contains(contact)) {
            mApprovalMembers.remove(contact);
            removeUser(mDataList, contact.contactId);
        }
        removeUser(mAllMembers, contact.contactId);

        MDEventBus.getBus().post(new EventUpdateNormalMember(null, contact, 6));
        refreshTitle();
        mAdapter.setApprovalSize(mApprovalMembers.size());
        showEmpty();
    }

    @Override
    public void exitWorksheetSuccess() {
    }

    /**
     * The empty view shows only when both member lists are empty. Visibility changes only when the
     * state flips.
     */
    private void showEmpty() {
        if ((mDataList == null || mDataList.isEmpty()) && (mApkMembersDataList == null || mApkMembersDataList.isEmpty())) {
            if (mLayoutFileNodeEmpty.getVisibility() != View.VISIBLE) {
                mLayoutFileNodeEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        }else {
            if (mRecyclerView.getVisibility() != View.VISIBLE) {
                mLayoutFileNodeEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }
}
