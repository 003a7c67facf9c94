/*
 * Shows and edits a member list for one worksheet field. Launch arguments are injected into the
 * fields, the list is shown in a RecyclerView, and an empty-state panel appears when nothing is
 * left. The activity, its adapter and the removal handler all share one mutable list. Removals are
 * posted back on the event bus as EventMemberMultipleRemove. Selections made in the address-book
 * picker come back as ContactSelectResultEvent and replace the list contents. Editing actions (the
 * add menu item, the remove sheet, opening the picker automatically) depend on hasEditPermission.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetControlMultipleMemberAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventMemberMultipleRemove;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheet;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class WorkSheetControlMembersListActivity extends BaseActivityV2 {
    /**
     * Identifier that scopes this screen. It is sent to the picker and in removal events, and
     * incoming picker results are accepted only when they carry the same id.
     */
    @Arg
    String mId;
    /**
     * Working member list. The adapter receives this same reference, so in-place changes show
     * after notifyDataSetChanged. It may be null when no list was passed.
     */
    @Arg
    ArrayList<Contact> mDataList;
    /**
     * Class tag forwarded to the picker and in removal events, so listeners can tell which screen
     * the change came from.
     */
    @Arg
    Class mClass;
    /**
     * Stays false unless the launch bundle sets it, because Bundler only writes keys that are
     * present.
     */
    @Arg
    boolean hasEditPermission;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.iv_empty_icon)
    ImageView mIvEmptyIcon;
    @BindView(R.id.no_permission)
    LinearLayout mNoPermission;
    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;


    private WorkSheetControlMultipleMemberAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view;
    }

    @Override
    protected void initInjector() {
        // Bundler.inject must run before onCreate reads mDataList and hasEditPermission.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Registration is needed for onContactSelectResultEvent to receive picker results. It is
        // undone in onDestroy.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With nothing to show and edit rights granted, the picker opens straight away. A
        // read-only user with an empty list sees only the empty state.
        if ((mDataList == null || mDataList.size() == 0) && hasEditPermission) {
            goToSelectMember();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    private void goToSelectMember() {
        // Passes the current list as the preselection, so the picker starts from the members
        // already chosen.
        Bundler.addressBookSelectActivity(23, mClass, mId).mSelectedContactList(mDataList).start(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.staff_selection);
        // The list is static here, so pull-to-refresh is switched off.
        mRefreshLayout.setEnabled(false);
        // The text and icon must be set before isShowEmpty decides whether the panel holding them
        // is visible.
        setEmpty();
        isShowEmpty();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WorkSheetControlMultipleMemberAdapter();
        // The adapter gets the permission flag together with the shared list.
        mAdapter.setDataList(mDataList, hasEditPermission);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnMemberClickActionListener(new WorkSheetControlMultipleMemberAdapter.OnMemberClickActionListener() {
            @Override
            public void onAvatarClick(int position) {
                // The adapter works on the same list, so the clicked position indexes mDataList
                // directly.
                Contact oContact = mDataList.get(position);
                Bundler.contactDetailActivity(oContact.contactId)
                        .start(WorkSheetControlMembersListActivity.this);
            }

            @Override
            public void onMoreActionClick(final int position) {
                ArrayList<TitleBottomSheetEntity> entities = new ArrayList<>();
                // The entity id is the string resource R.string.remove, which is the value the
                // click switch below matches.
                TitleBottomSheetEntity removeEntity = new TitleBottomSheetEntity(
                        R.string.remove,
                        res().getString(R.string.remove),
                        0,
                        res().getColor(R.color.red));
                entities.add(removeEntity);
                final Contact oContact = mDataList.get(position);
                TitleBottomSheet.Builder builder = new TitleBottomSheet.Builder(WorkSheetControlMembersListActivity.this);
                builder.setSheetTitle(oContact.fullName)
                        .setEntityList(entities)
                        .setItemClickListener(new TitleBottomSheet.ItemClickListener() {
                            @Override
                            public void itemClick(int id, BottomSheetDialog dialog) {
                                switch (id) {
                                    case R.string.remove:
                                        // The list shrinks in place. The event then carries the
                                        // updated list so listeners can sync, and the empty state
                                        // is re-evaluated. For example, removing the last of one
                                        // member shows the panel.
                                        mDataList.remove(position);
                                        mAdapter.notifyDataSetChanged();
                                        EventMemberMultipleRemove event = new EventMemberMultipleRemove(mClass, mId, mDataList);
                                        MDEventBus.getBus().post(event);
                                        isShowEmpty();
                                        break;
                                    default:
                                        break;
                                }
                                // The sheet closes for any clicked id, including ids that fall to
                                // the default branch.
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
    }

    /**
     * A null or empty list shows the panel, icon and text and hides the list. Otherwise only the
     * panel and list are toggled; the icon and text keep their state inside the hidden panel.
     */
    private void isShowEmpty() {
        if (mDataList == null || mDataList.size() == 0) {
            mNoPermission.setVisibility(View.VISIBLE);
            mIvEmptyIcon.setVisibility(View.VISIBLE);
            mTvNoPermission.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mNoPermission.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void setEmpty() {
        mTvNoPermission.setText(getString(R.string.add_user_hint_no_permission));
        mIvEmptyIcon.setImageResource(R.drawable.ic_contacts_empty);
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The add item exists only in menu_task_members, so it is hidden here when the user cannot
        // edit.
        menu.findItem(R.id.menu_members_add).setVisible(hasEditPermission);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_task_members, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_members_add:
                goToSelectMember();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent contactSelectResultEvent) {
        // Only results tagged with WorkSheetRecordDetailFragment.class and the same mId are
        // applied. clear plus addAll replaces the contents without swapping the list object the
        // adapter holds.
        if (WorkSheetRecordDetailFragment.class.equals(contactSelectResultEvent.mClass)
                && TextUtils.equals(mId, contactSelectResultEvent.mId)) {
            if (mDataList == null) {
                mDataList = new ArrayList<>();
                mAdapter.setDataList(mDataList, hasEditPermission);
            }
            mDataList.clear();
            mDataList.addAll(contactSelectResultEvent.mSelectedContactList);
            mAdapter.notifyDataSetChanged();
            isShowEmpty();
        }
    }

}
