/*
 * Screen that edits, in memory, the member list of a shared folder being created. The members
 * arrive as an intent argument, are wrapped in a locally built RootDetail and are shown through
 * FolderMemberAdapter. Tapping a row opens that contact's detail screen. The action icon opens a
 * bottom sheet whose choices change the member's permission or drop the member from the list,
 * after which the adapter is refreshed. No presenter or network call is involved, and when the
 * screen is destroyed the resulting list is posted on the event bus as a
 * CreateFolderMemberUpdateEvent.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.presentation.biz.ShareFolderBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.adapter.FolderMemberAdapter;
import com.lorbedor.presentation.ui.knowledge.event.CreateFolderMemberUpdateEvent;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

@RequireBundler
public class ShareFolderMemberForCreateActivity extends BaseActivityV2 {
    /**
     * Item ids for the bottom-sheet entries; onMenuItemClick switches on them, so each must stay
     * distinct.
     */
    private static final int ACTION_SET_ADMIN = 2;
    private static final int ACTION_SET_EDITABLE = 3;
    private static final int ACTION_SET_READONLY = 4;
    private static final int ACTION_REMOVE = 5; //移除
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.empty_veiw)
    RelativeLayout emptyView;

    private FolderMemberAdapter mAdapter;

    private RootDetail mRootDetail;

    /**
     * Filled by Bundler.inject in initInjector from the launching intent; initData uses this list
     * as the one shown and edited.
     */
    @Arg
    ArrayList<FolderMember> mMembers;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_folder_member;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.members_folder);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FolderMemberAdapter() {
            @Override
            public boolean showActionIcon(RootDetail rootDetail, FolderMember member) {
                // The action icon is hidden only for the row whose contactId equals the signed-in
                // user's id.
                return !TextUtils.equals(member.contactId, getApplicationComponent().globalEntity().getCurUserId());
            }
        };
        mAdapter.setMemberActionClickListener(new FolderMemberAdapter.SimpleOnMemberClickListener() {
            @Override
            public void onClick(FolderMember member) {
                Bundler.contactDetailActivity(member.contactId).start(ShareFolderMemberForCreateActivity.this);
            }

            @Override
            public void onAction(FolderMember member) {
                showAction(member);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    private void showAction(FolderMember member) {
        // Nothing happens when the clicked member's contactId matches the current user's.
        if (!TextUtils.equals(member.contactId, getApplicationComponent().globalEntity().getCurUser().contactId)) {
            // The title pairs the name with the permission text. The switch then offers only the
            // permissions the member does not have: an editor (3) gets set-as-admin and
            // set-as-readonly. Any other value gets no change options at all, only remove, which
            // is added in every case.
            BottomSheet.Builder builder = new BottomSheet.Builder(this).title(String.format("%s (%s)", member.fullName, ShareFolderBiz.getPermissionDescription(member.permission)));
            // member permission: 2 admin, 3 editor, 4 read-only
            switch (member.permission) {
                case 2:
                    builder.sheet(ACTION_SET_EDITABLE, R.drawable.ic_settings, R.string.set_as_editable);
                    builder.sheet(ACTION_SET_READONLY, R.drawable.btn_knowledge_read_only, R.string.set_as_readonly);
                    break;
                case 3:
                    builder.sheet(ACTION_SET_ADMIN, R.drawable.ic_contacts_me, R.string.set_as_admin);
                    builder.sheet(ACTION_SET_READONLY, R.drawable.btn_knowledge_read_only, R.string.set_as_readonly);
                    break;
                case 4:
                    builder.sheet(ACTION_SET_ADMIN, R.drawable.ic_contacts_me, R.string.set_as_admin);
                    builder.sheet(ACTION_SET_EDITABLE, R.drawable.ic_settings, R.string.set_as_editable);
                    break;
            }
            builder.sheet(ACTION_REMOVE, R.drawable.ic_detail_menu_delete, R.string.remove)
                    .listener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case ACTION_SET_ADMIN:
                                    // The new permission is written straight onto the FolderMember
                                    // held in the list, so the list itself carries the change.
                                    member.permission = 2;
                                    break;
                                case ACTION_SET_EDITABLE:
                                    member.permission = 3;
                                    break;
                                case ACTION_SET_READONLY:
                                    member.permission = 4;
                                    break;
                                case ACTION_REMOVE:
                                    member.permission = 4;
                                    // mRootDetail.member is the same list object as mMembers, so
                                    // this removal shrinks the list that onDestroy later posts.
                                    mRootDetail.member.remove(member);
                                    break;
                            }
                            // Every click, including an unmatched id, redraws the whole list from
                            // mRootDetail; returning true marks the click as handled.
                            mAdapter.setData(mRootDetail);
                            return true;
                        }
                    }).show();
        }
    }

    @Override
    protected void initData() {
        // mAdapter is created only in setView, so that must have run before this call. The root
        // permission is fixed at 1, and the member list is the argument list itself rather than a
        // copy.
        mRootDetail = new RootDetail();
        mRootDetail.member = mMembers;
        mRootDetail.permission = 1;
        mAdapter.setData(mRootDetail);
    }

    @Override
    protected void onDestroy() {
        // The event is posted before super.onDestroy and carries the edited list to its
        // subscribers. mRootDetail must have been set by initData, otherwise this line throws.
        MDEventBus.getBus().post(new CreateFolderMemberUpdateEvent(mRootDetail.member));
        super.onDestroy();
    }
}
