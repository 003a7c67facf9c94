/*
 * Shows the members of one shared knowledge folder, identified by mRootId, and lets the viewer
 * change their roles, remove them, answer join requests, add members and hand over ownership. The
 * presenter loads the folder detail and sends it back through renderView, which feeds the adapter.
 * Most actions just pass a FolderMember to a presenter call. Choices made in the address-book
 * picker return as event-bus events, so the activity registers on the bus during injection and
 * unregisters in onDestroy, and each handler drops events not tagged with this class and folder.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.biz.ShareFolderBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.SelectType;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.InviteExtendExtraEvent;
import com.lorbedor.presentation.ui.addressbook.event.KnowledgeAdminSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.adapter.FolderMemberAdapter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.presenter.IFolderMemberPresenter;
import com.lorbedor.presentation.ui.knowledge.view.IFolderMemberView;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.utils.CollectionUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.State;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class FolderMemberActivity extends BaseActivityV2 implements IFolderMemberView {


    /**
     * Item ids for the bottom sheet built in showAction. They only need to be distinct, because
     * the sheet's click listener switches on them to choose the presenter call.
     */
    private static final int ACTION_TRANSFER_OWNER = 1;
    private static final int ACTION_SET_ADMIN = 2;
    private static final int ACTION_SET_EDITABLE = 3;
    private static final int ACTION_SET_READONLY = 4;
    private static final int ACTION_REMOVE = 5;


    /**
     * Filled by the Dagger component in initInjector. It holds the loaded folder detail
     * (getDetail) and the current user, which the menu and sheet logic read.
     */
    @Inject
    IFolderMemberPresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    /**
     * Id of the folder whose members are listed. Bundler.inject fills it from the launch intent,
     * and saved state keeps it across recreation. It also tags picker requests so that the
     * returning events can be matched.
     */
    @Arg
    @State
    String mRootId;

    /**
     * Kept so updateMenuVisible can toggle it later; it stays null until onCreateOptionsMenu runs.
     */
    private MenuItem mAddMember;
    FolderMemberAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view;
    }

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter first, then Bundler copies mRootId from the intent, and the bus
        // registration comes last, so both fields are already set when the event handlers use
        // them.
        DaggerKnowledgeComponent.builder()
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
        setTitle(R.string.members_folder);
        // The adapter asks per row whether to show the action icon. For a member with permission
        // 1, the icon shows only when the viewer is the owner; for any other value, it shows when
        // the detail allows administration. Example: a non-owner with allowAdmin() true sees icons
        // on every row except those with permission 1.
        mAdapter = new FolderMemberAdapter() {
            @Override
            public boolean showActionIcon(RootDetail root, FolderMember node) {
                switch (node.permission) {
                    case 1:
                        return root.isOwner();
                    default:
                        return root.allowAdmin();
                }
            }
        };
        // Tapping a row opens that contact's detail screen, and the action icon opens the role
        // sheet. Agree and refuse pass the pending application straight to the presenter.
        mAdapter.setMemberActionClickListener(new FolderMemberAdapter.OnMemberClickListener() {
            @Override
            public void onClick(FolderMember folderMember) {
                Bundler.contactDetailActivity(folderMember.contactId).start(FolderMemberActivity.this);
            }

            @Override
            public void onAction(FolderMember folderMember) {
                showAction(folderMember);
            }

            @Override
            public void onApplyAgree(FolderMember folderMember) {
                mPresenter.agreeMemberApplying(folderMember);
            }

            @Override
            public void onApplyRefuse(FolderMember folderMember) {
                mPresenter.refuseMemberApplying(folderMember);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // Pull-to-refresh runs initData again, which gives the presenter mRootId anew and reloads
        // the detail.
        RxSwipeRefreshLayout.refreshes(mRefreshLayout)
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void item) {
                        initData();
                    }
                });
    }

    /**
     * Builds a bottom sheet whose items depend on two things: whether the tapped member is the
     * current user, and that member's permission value.
     */
    @SuppressLint("SwitchIntDef")
    private void showAction(FolderMember folderMember) {
        // No sheet opens until the detail has loaded, and only for a viewer who is owner or admin.
        if (mPresenter.getDetail() == null) return;
        if (!(mPresenter.getDetail().isOwner() || mPresenter.getDetail().isAdmin())) return;
        // The title shows the member's name followed by the description of their permission value
        // in parentheses.
        BottomSheet.Builder builder = new BottomSheet.Builder(this)
                .title(String.format("%s (%s)", folderMember.fullName, ShareFolderBiz.getPermissionDescription(folderMember.permission)));
        // On the viewer's own row, permission 1 offers only the transfer item, and permission 2
        // offers switching to editable or read-only. Any other value adds no items.
        if (TextUtils.equals(folderMember.contactId, mPresenter.getCurUser().contactId)) {
            switch (folderMember.permission) {
                case 1:
                    builder.sheet(ACTION_TRANSFER_OWNER, R.drawable.ic_transfer, R.string.give_another);
                    break;
                case 2:
                    builder.sheet(ACTION_SET_EDITABLE, R.drawable.ic_settings, R.string.set_as_editable);
                    builder.sheet(ACTION_SET_READONLY, R.drawable.btn_knowledge_read_only, R.string.set_as_readonly);
                    break;
            }
        } else {
            // For other members, each listed permission value gets the two role changes it lacks
            // plus removal. For example, permission 3 offers admin, read-only and remove. Unlisted
            // values add nothing, which leaves a sheet with only the title.
            switch (folderMember.permission) {
                case 2:
                    builder.sheet(ACTION_SET_EDITABLE, R.drawable.ic_settings, R.string.set_as_editable);
                    builder.sheet(ACTION_SET_READONLY, R.drawable.btn_knowledge_read_only, R.string.set_as_readonly);
                    builder.sheet(ACTION_REMOVE, R.drawable.ic_detail_menu_delete, R.string.remove);
                    break;
                case 3:
                    builder.sheet(ACTION_SET_ADMIN, R.drawable.ic_contacts_me, R.string.set_as_admin);
                    builder.sheet(ACTION_SET_READONLY, R.drawable.btn_knowledge_read_only, R.string.set_as_readonly);
                    builder.sheet(ACTION_REMOVE, R.drawable.ic_detail_menu_delete, R.string.remove);
                    break;
                case 4:
                    builder.sheet(ACTION_SET_ADMIN, R.drawable.ic_contacts_me, R.string.set_as_admin);
                    builder.sheet(ACTION_SET_EDITABLE, R.drawable.ic_settings, R.string.set_as_editable);
                    builder.sheet(ACTION_REMOVE, R.drawable.ic_detail_menu_delete, R.string.remove);
                    break;
            }
        }
        // Role changes go straight to the presenter, removal asks for confirmation first, and
        // transfer opens the contact picker. Returning true marks the click as handled.
        builder.listener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case ACTION_TRANSFER_OWNER:
                        transferOwner();
                        break;
                    case ACTION_SET_ADMIN:
                        mPresenter.setAsAdmin(folderMember);
                        break;
                    case ACTION_SET_EDITABLE:
                        mPresenter.setAsEditable(folderMember);
                        break;
                    case ACTION_SET_READONLY:
                        mPresenter.setAsReadOnly(folderMember);
                        break;
                    case ACTION_REMOVE:
                        showConfirmRemoveDialog(folderMember);
                        break;
                }
                return true;
            }
        }).show();
    }

    /**
     * The member is removed only when the red positive button is pressed; dismissing the dialog
     * does nothing.
     */
    private void showConfirmRemoveDialog(FolderMember folderMember) {
        new DialogBuilder(this)
                .title(R.string.make_sure_remove_member)
                .positiveText(R.string.remove)
                .positiveColor(res().getColor(R.color.common_error))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        mPresenter.removeFolderMember(folderMember);
                    }
                })
                .show();
    }

    /**
     * Opens the contact picker tagged with this class and mRootId, limits it to the folder's
     * project_id, and shields the current user so ownership cannot go to themselves. It does
     * nothing while the detail is unloaded. The chosen contact returns through
     * onTransferOwnerSelected.
     */
    private void transferOwner() {
        if (mPresenter.getDetail() != null) {
            Bundler.addressBookSelectActivity(SelectType.SELECT_KNOWLEDGE_OWNER, FolderMemberActivity.class, mRootId)
                    .mKnowledgeCompanyId(mPresenter.getDetail().project_id)
                    .mShieldContactList(CollectionUtil.singleItemArrayList(mPresenter.getCurUser()))
                    .start(FolderMemberActivity.this);
        }
    }

    /**
     * Drops results tagged for another screen or folder, and results without a contact, before
     * asking the presenter to make that contact the owner.
     */
    @Subscribe
    public void onTransferOwnerSelected(KnowledgeAdminSelectResultEvent event) {
        if (!event.check(FolderMemberActivity.class, mRootId)) return;
        if (event.mContact == null) return;
        mPresenter.updateFolderOwner(event.mContact);
    }

    /**
     * init gives the folder id to the presenter before the detail request that loads it.
     */
    @Override
    protected void initData() {
        mPresenter.init(mRootId);
        mPresenter.getShareFolderDetail();
    }

    @Override
    public void renderView(RootDetail entity) {
        mAdapter.setData(entity);
    }

    /**
     * Unlike initData, this only reloads the detail and reuses the folder id the presenter already
     * has.
     */
    @Override
    public void refresh() {
        mPresenter.getShareFolderDetail();
    }

    @Override
    public void showLoading() {
        mRefreshLayout.postRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.postRefreshing(false);
    }

    /**
     * mAddMember is captured before updateMenuVisible so that the add button starts with the right
     * visibility.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_task_members, menu);
        mAddMember = menu.findItem(R.id.menu_members_add);
        updateMenuVisible();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Until the detail has loaded, every menu item is left unhandled by returning false.
        if (mPresenter.getDetail() == null) {
            return false;
        }
        switch (item.getItemId()) {
            case R.id.menu_members_add:
                // When the viewer cannot administer the folder, the invite_success_wait string
                // goes along with the invite; otherwise msg stays null.
                String msg = null;
                if(!mPresenter.getDetail().allowAdmin()) {
                    msg = res().getString(R.string.invite_success_wait);
                }

                // Posted as sticky before the picker starts, so the picker can still read it after
                // it opens.
                MDEventBus.getBus().postSticky(new InviteExtendExtraEvent(msg, null));

                // Existing members are shielded from selection, and the folder name is passed as
                // the source. Results come back as events tagged with this class and mRootId.
                Bundler.addressBookSelectActivity(SelectType.ADD_MEMBER_FOR_KNOWLEDGE, FolderMemberActivity.class, mRootId)
                        .mShieldContactList((ArrayList) mPresenter.getDetail().member)
                        .mSourceName(mPresenter.getDetail().root_name)
                        .start(this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onContactSelected(final ContactSelectResultEvent event) {
        if (!event.check(FolderMemberActivity.class, mRootId)) return;
        // An empty selection is ignored; otherwise the whole list is added in one presenter call.
        if (event.mSelectedContactList.size() == 0) return;
        mPresenter.addMembersFromContact(event.mSelectedContactList);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops bus events from reaching the activity while
        // it is torn down.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * This is also a view-interface callback the presenter can call. Before the menu exists,
     * mAddMember is null and the call does nothing; onCreateOptionsMenu applies the current state
     * later.
     */
    @Override
    public void updateMenuVisible() {
        if (null != mAddMember) {
            mAddMember.setVisible(mPresenter.allowAddMember());
        }
    }

    /**
     * A single contact from the extended-invite flow is wrapped in a one-item list and added
     * through the extended-invitation path, not through addMembersFromContact.
     */
    @Subscribe()
    public void onMoreInviteEvent(ContactSingleSelectResultEvent event) {
        if (!event.check(FolderMemberActivity.class, mRootId)) return;
        mPresenter.addMembersFromExtendInvitation(CollectionUtil.singleItemArrayList(event.mSelectContact));
    }
}
