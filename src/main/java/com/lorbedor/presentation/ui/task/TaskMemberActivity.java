/*
 * Lists the members of one task and lets the user open profiles, add, remove, approve or reject
 * members, or hand the task over to a member. The task, a mode (Type.DETAIL or Type.CREATE) and
 * the class that opened the screen arrive as required arguments. The presenter receives the task
 * and decides which actions are permitted, and the adapter renders the task's members. Contacts
 * picked in the address-book screen return as event-bus events; these are filtered by this class
 * and the task id before the presenter adds them. On finish the activity posts
 * EventTaskMemberChanged carrying the opening class and the task.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.TaskMemberAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskMemberApplyViewHolder;
import com.lorbedor.presentation.ui.task.adapter.TaskMemberViewHolder;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventTaskMemberChanged;
import com.lorbedor.presentation.ui.task.presenter.ITaskMemberPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskMemberView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class TaskMemberActivity extends BaseActivityV2 implements ITaskMemberView {

    @Inject
    ITaskMemberPresenter mPresenter;

    @Arg
    @Required
    int mType;

    @Arg
    @Required
    Task mTask;

    @Arg
    @Required
    Class mFromClass;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view;
    }

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    /**
     * Created in setView from mTask, and redrawn with notifyDataSetChanged whenever members
     * change.
     */
    private TaskMemberAdapter mAdapter;

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);

        // Arguments must be injected before setData; otherwise the presenter would get a null
        // task.
        Bundler.inject(this);
        mPresenter.setData(mTask);

        // Matched by the unregister in onDestroy. Without this registration, the contact-selection
        // results posted by the address-book screen would never reach this activity.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.task_joiner);
        mRefreshLayout.setEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(this));

        // The second argument is true when the presenter allows either adding or deleting members.
        mAdapter = new TaskMemberAdapter(mTask, mPresenter.canAddMember() || mPresenter.canDeleteMember());
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnTaskMemberItemAction(new TaskMemberViewHolder.OnTaskMemberItemAction() {
            @Override
            public void onClickItem(int position) {
                // The row position is used directly as the member index, and that member's
                // contactId opens the contact detail screen.
                TaskMember taskMember = mAdapter.getItem(position);
                Bundler.contactDetailActivity(taskMember.contactId).start(TaskMemberActivity.this);
            }

            @Override
            public void onClickAction(int position) {
                // With neither hand-over nor removal allowed, the sheet would have no entries, so
                // the tap is ignored.
                if (!mPresenter.canEntrust() && !mPresenter.canDeleteMember()) {
                    return;
                }
                final TaskMember taskMember = mAdapter.getItem(position);
                BottomSheet.Builder builder = new BottomSheet.Builder(TaskMemberActivity.this)
                        .title(taskMember.fullName);
                // Item id 0 means "set as charge user" and 1 means "remove". The listener below
                // switches on these same ids, so the two places must stay in step.
                if (mPresenter.canEntrust()) {
                    builder.sheet(0, R.drawable.ic_contacts_me, R.string.task_member_set_as_charge_user);
                }
                if (mPresenter.canDeleteMember()) {
                    builder.sheet(1, R.drawable.ic_task_detail_menu_delete, R.string.remove);
                }
                builder.listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case 0:
                                mPresenter.entrust(taskMember);
                                break;
                            case 1:
                                mPresenter.removeMember(taskMember);
                                break;
                        }
                        return false;
                    }
                })
                        .show();
            }
        });
        mAdapter.setOnTaskMemberApplyItemAction(new TaskMemberApplyViewHolder.OnTaskMemberApplyItemAction() {
            @Override
            public void onClickItem(int position) {
                TaskMember taskMember = mAdapter.getItem(position);
                Bundler.contactDetailActivity(taskMember.contactId).start(TaskMemberActivity.this);
            }

            @Override
            public void onClickInviter(int position) {
                TaskMember taskMember = mAdapter.getItem(position);
                // Opens the profile of the person who invited this member, not the member's own
                // profile.
                Bundler.contactDetailActivity(taskMember.inviter_id).start(TaskMemberActivity.this);
            }

            @Override
            public void onClickAgree(int position) {
                TaskMember taskMember = mAdapter.getItem(position);
                // The local list changes only when the presenter calls acceptMember back on this
                // view.
                mPresenter.acceptMember(taskMember);
            }

            @Override
            public void onClickReject(int position) {
                TaskMember taskMember = mAdapter.getItem(position);
                mPresenter.rejectMember(taskMember);
            }
        });
    }

    @Override
    protected void initData() {
        // An empty list sends the user straight to contact selection. In detail mode this happens
        // only if adding members is allowed.
        if (mAdapter.getItemCount() == 0) {
            gotoContactPage();
        }
        // Rebuilds the options menu so the add item's visibility follows the presenter's current
        // permissions.
        invalidateOptionsMenu();
    }

    @Override
    public void refreshMembers() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getType() {
        return mType;
    }
    @Override
    public void gotoContactPage() {
        // The charge user and every current member are collected and handed to the picker as its
        // shield contact list.
        ArrayList<Contact> contactShieldList = new ArrayList<>();
        contactShieldList.add(mTask.charge_user);
        if (mTask.members.size() > 0) {
            contactShieldList.addAll(mTask.members);
        }
        switch (mType) {
            case Type.DETAIL:
                // In detail mode the picker opens only when adding is allowed; in create mode it
                // always opens. The class and task id passed here return on the result events and
                // are checked there.
                if (mPresenter.canAddMember()) {
                    Bundler.addressBookSelectActivity(5, TaskMemberActivity.class, mTask.task_id)
                            .mSourceName(mTask.task_name)
                            .mShieldContactList(contactShieldList)
                            .start(this);
                }
                break;
            case Type.CREATE:
                Bundler.addressBookSelectActivity(3, TaskMemberActivity.class, mTask.task_id)
                        .mShieldContactList(contactShieldList)
                        .start(this);
                break;
        }
    }

    @Override
    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // Results from pickers opened by other screens or for other tasks are ignored. A null or
        // empty selection does nothing.
        if (TaskMemberActivity.class.equals(event.mClass) && TextUtils.equals(mTask.task_id, event.mId)) {
            if (event.mSelectedContactList != null && event.mSelectedContactList.size() > 0) {
                mPresenter.addMembers(event.mSelectedContactList);
            }
        }
    }

    @Override
    @Subscribe
    public void onContactSingleSelectResultEvent(ContactSingleSelectResultEvent event) {
        // Applies the same class and task id filter, through event.check, for a single picked
        // contact.
        if (event.check(TaskMemberActivity.class, mTask.task_id)) {
            mPresenter.addMemberFromInvitation(event.mSelectContact);
        }
    }

    @Override
    public void acceptMember(TaskMember taskMember) {
        // Sets member_type to 0 on every member whose contactId matches, then redraws the list.
        // Each member's contactId must be non-null, because equals is called on it.
        for (TaskMember mMember : mTask.members) {
            if (mMember.contactId.equals(taskMember.contactId)) {
                mMember.member_type = 0;
            }
        }
        refreshMembers();
    }

    @Override
    public void finish() {
        // Posted on every finish, whether or not any member changed, before the activity actually
        // closes.
        MDEventBus.getBus().post(new EventTaskMemberChanged(mFromClass, mTask));
        super.finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_task_members, menu);
        MenuItem itemAdd = menu.findItem(R.id.menu_members_add);
        // Without a presenter, the add item keeps the visibility defined in the menu resource.
        if (mPresenter != null) {
            itemAdd.setVisible(mPresenter.canAddMember());
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_members_add:
                // Shares its entry point with the empty-list case in initData, so in detail mode
                // it is still gated by canAddMember.
                gotoContactPage();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A source-only marker holding the allowed values of mType, 0 for detail and 1 for create.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int DETAIL = 0;
        int CREATE = 1;
    }

}
