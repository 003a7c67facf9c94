/*
 * Lists the members of a task, project, schedule or worksheet so the user can pick some of them.
 * Confirming posts the chosen contacts as a ContactSelectResultEvent and closes the screen.
 * initInjector runs Dagger injection and then Bundler.inject for the launch arguments. setView
 * wires up the list, the confirm button and pull-to-refresh, and initData asks the presenter for
 * members. The presenter answers through refreshDataList. Selection state is kept on each
 * Contact's isSelected flag.
 */
package com.lorbedor.presentation.ui.post;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.adapter.SelectAtMemberAdapter;
import com.lorbedor.presentation.ui.post.component.DaggerPostComponent;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectAtMemberPresenter;
import com.lorbedor.presentation.ui.post.view.ISelectAtMemberView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class SelectAtMembersActivity extends BaseActivityV2 implements ISelectAtMemberView {
    @Inject
    ISelectAtMemberPresenter mPresenter;

    @Arg
    int mType;

    @Arg
    @Required
    String mSourceId;

    /**
     * Starts as an empty list, so setView can build the adapter even when no list was passed.
     * SelectAtMembersActivityBundler.Parser.into replaces this field when its Bundle holds
     * "m_data_list".
     */
    @Arg
    ArrayList<Contact> mDataList = new ArrayList<>();

    /**
     * Passed unchanged into ContactSelectResultEvent when the user confirms.
     */
    @Arg
    Class mClass;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;

    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    @BindView(R.id.swipe_refresh)
    RefreshLayout mSwipeRefresh;

    @BindView(R.id.layout_empty_title)
    TextView mLayoutEmptyTitle;

    private SelectAtMemberAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_at_members;
    }

    @Override
    protected void initInjector() {
        // Dagger sets mPresenter, and Bundler.inject then fills the @Arg fields. setView and
        // refreshData read both, so this injection has to run before them.
        DaggerPostComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(getTitleString());

        refreshVisibility();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets this same mDataList object together with mType.
        mAdapter = new SelectAtMemberAdapter(mDataList, mType);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Uses position as a direct index into mDataList and flips that contact's
                // selection.
                mDataList.get(position).isSelected = !mDataList.get(position).isSelected;
                mAdapter.notifyDataSetChanged();
                // Confirm is enabled only while at least one contact is selected. For example,
                // selecting and then deselecting a single contact disables it again.
                checkConfirmCanClick();
            }
        });

        RxViewUtil.clicks(mTvConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Selected contacts are collected when the click happens, so the event reflects
                // the toggles made up to that moment.
                ContactSelectResultEvent event = new ContactSelectResultEvent(mClass, mSourceId, getSelectContact());
                MDEventBus.getBus().post(event);

                finishView();
            }
        });

        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
    }

    /**
     * Returns a new list of the contacts whose isSelected is true, in mDataList order; the list is
     * empty when none are selected.
     */
    private List<Contact> getSelectContact() {
        List<Contact> selectContacts = new ArrayList<>();
        for(Contact contact : mDataList) {
            if(contact.isSelected) {
                selectContacts.add(contact);
            }
        }
        return selectContacts;
    }

    private void checkConfirmCanClick() {
        boolean canClick = false;
        for (Contact contact : mDataList) {
            if (contact.isSelected) {
                canClick = true;
                break;
            }
        }
        mTvConfirm.setEnabled(canClick);
    }

    @Override
    protected void initData() {
        refreshData();
    }

    private void refreshData() {
        mPresenter.getMembers(mType,mSourceId);
    }

    /**
     * Returns a string resource id for the screen title. Any mType outside the four MemberType
     * values falls back to the task title.
     */
    public int getTitleString() {
        int resId = R.string.select_at_member_task_title;

        switch (mType) {
            case MemberType.TASK:
                resId = R.string.select_at_member_task_title;
                break;
            case MemberType.PROJECT:
                resId = R.string.select_at_member_project_title;
                break;
            case MemberType.SCHEDULE:
                resId = R.string.select_at_member_schedule_title;
                break;
            case MemberType.WORKSHEET:
                resId = R.string.select_at_member_worksheet_title;
                break;
        }

        return resId;
    }

    @Override
    public void refreshDataList(ArrayList<Contact> contacts) {
        // Stops the pull-to-refresh indicator because new data has arrived.
        mSwipeRefresh.setRefreshing(false);
        // Clears and refills the existing list rather than assigning a new one, so the list object
        // handed to the adapter in setView stays the one being shown.
        mDataList.clear();
        mDataList.addAll(contacts);
        refreshVisibility();
        mAdapter.notifyDataSetChanged();
    }

    private void refreshVisibility() {
        // Exactly one of the content area and the empty view is visible: the content area when
        // mDataList has items, and the empty view when it has none.
        mRlContent.setVisibility(mDataList.isEmpty() ? View.GONE : View.VISIBLE);
        mLlEmpty.setVisibility(!mDataList.isEmpty() ? View.GONE : View.VISIBLE);

        // Unlike getTitleString, this switch has no fallback, so for an unknown mType the empty
        // title keeps whatever text it already had.
        switch (mType) {
            case MemberType.TASK:
                mLayoutEmptyTitle.setText(R.string.no_task_members);
                break;
            case MemberType.PROJECT:
                mLayoutEmptyTitle.setText(R.string.no_project_members);
                break;
            case MemberType.SCHEDULE:
                mLayoutEmptyTitle.setText(R.string.no_schedule_members);
                break;
            case MemberType.WORKSHEET:
                mLayoutEmptyTitle.setText(R.string.no_worksheet_members);
                break;
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Keeps the swipe indicator in step with the base loading state, so a load started by the
        // presenter also shows the spinner.
        mSwipeRefresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mSwipeRefresh.setRefreshing(false);
    }

    /**
     * Groups the int codes used for mType; these codes also choose the title and the empty-state
     * text. The annotation is kept in source only.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MemberType {
        int TASK = 0;
        int PROJECT = 1;
        int SCHEDULE = 2;
        int WORKSHEET = 3;
    }
}
