/*
 * Shows a fixed list of work members from the TeamWorkMemberCollection passed in, built from its
 * frequent-member list and its task-member list. Tapping a member that is a TaskWorkingMember
 * posts an EventTaskSelectWorkingWithMe. The event carries the caller class, the member, the
 * company and the member's isSubordinate flag, and whatever listens on the event bus reacts to it.
 * The fragment has no presenter and loads no data.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.TaskWorkingMember;
import com.lorbedor.data.model.net.task.TeamWorkMemberCollection;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.TeamWorkListAdapter;
import com.lorbedor.presentation.ui.task.event.EventTaskSelectWorkingWithMe;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class WorkingWithListFragment extends BaseFragmentV2 {
    /**
     * Class passed in by whoever opens this list; it goes back unchanged in the selection event.
     */
    @Arg
    Class mFromClass;
    @Arg
    TeamWorkMemberCollection mTaskWorkingMembers;
    @Arg
    Company mCompany;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // The shared layout contains a refresh layout, but this list never reloads, so
        // pull-to-refresh is turned off.
        mRefreshLayout.setEnabled(false);
        // Needs the mTaskWorkingMembers argument; if it was not supplied, the field stays null and
        // reading its lists here fails.
        TeamWorkListAdapter adapter = new TeamWorkListAdapter(getActivity(), mTaskWorkingMembers.mMembersFrequentlyWorkingWithMe, mTaskWorkingMembers.mTaskWorkingMembers);
        adapter.setWorkingMemberClickListener(new OnContactItemClickListener() {
            @Override
            public void onContactItemClick(int position, Contact item) {
                // Clicks on any other kind of Contact are ignored.
                if (item instanceof TaskWorkingMember) {
                    EventTaskSelectWorkingWithMe event = new EventTaskSelectWorkingWithMe(mFromClass, item, mCompany, ((TaskWorkingMember) item).isSubordinate);
                    MDEventBus.getBus().post(event);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

}
