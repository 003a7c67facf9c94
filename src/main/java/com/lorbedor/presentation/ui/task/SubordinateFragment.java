/*
 * Shows a fixed list of subordinate contacts passed in as fragment arguments, with no presenter
 * behind it. Bundler.inject fills the list, company and origin class. initData then shows either
 * the empty layout or a vertical list. Tapping a contact posts an EventTaskSelectWorkingWithMe on
 * the event bus, carrying the origin class, the contact, the company and true, for other screens
 * to act on.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.SubordinateAdapter;
import com.lorbedor.presentation.ui.task.event.EventTaskSelectWorkingWithMe;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;

/**
 * 下属
 */
@RequireBundler
public class SubordinateFragment extends BaseFragmentV2 {

    /**
     * Starts as an empty list. Bundler.inject replaces it when the argument is supplied.
     */
    @Arg
    @Required(false)
    ArrayList<Contact> list = new ArrayList<>();
    @Arg
    Company mCompany;//所属网络
    @Arg
    Class mFromClass;//来自哪个界面
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.layout_no_data)
    CommonEmptyLayout mLayoutNoData;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subordinate;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Returns null, so no presenter is attached to this fragment.
        return null;
    }

    @Override
    protected void setView() {
        // Pull-to-refresh is switched off, since the list comes only from the arguments.
        mRefreshLayout.setEnabled(false);
    }

    @Override
    protected void initData() {
        // An empty list shows the no-data layout and hides the recycler view. A non-empty list
        // does the reverse.
        if (list.size() == 0) {
            mLayoutNoData.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mLayoutNoData.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            SubordinateAdapter adapter = new SubordinateAdapter(getActivity(), list);
            adapter.setOnContactItemClickListener(new OnContactItemClickListener() {
                @Override
                public void onContactItemClick(int position, Contact contact) {
                    // The event is built from the tapped contact and the mFromClass and mCompany
                    // arguments, with true as its last value, and posted for any subscriber.
                    EventTaskSelectWorkingWithMe event = new EventTaskSelectWorkingWithMe(mFromClass, contact, mCompany, true);
                    MDEventBus.getBus().post(event);
                }
            });
            // A vertical layout in normal, not reversed, order.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            mRecyclerView.setAdapter(adapter);
        }
    }
}
