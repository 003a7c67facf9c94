/*
 * Shows a list that cannot be refreshed, offering a "my file" folder, an optional "recently used"
 * folder and the companies passed in as arguments, and turns taps into event bus posts.
 * initInjector fills the argument fields, setView builds the list and its click handlers, and
 * initData fills the adapter, so initData relies on the adapter made in setView. Company taps post
 * KcSelectCompanyEvent and folder taps post KcSelectNextLevelFolderEvent to whichever subscriber
 * listens on MDEventBus.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.views.DividerItemDecoration;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectCompanyEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectNextLevelFolderEvent;
import com.lorbedor.presentation.ui.knowledge.viewholder.FileViewHolder;
import com.lorbedor.presentation.ui.other.adapter.CompanyListAdapter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;

@RequireBundler
public class KcSelectCompanyFragment extends BaseFragmentV2 {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    @Arg
    @Required(false)
    ArrayList<Company> companies;

    @Arg
    @Required(false)
    boolean showRecently = false;

    @Arg
    @Required(false)
    boolean mShowChangeFileName;

    private CompanyListAdapter mAdapter;
    private Node mRecentlyNode;
    private Node node;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kc_select_company;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // Pull-to-refresh is switched off; the list is filled once, from the arguments, in
        // initData.
        mRefreshLayout.setEnabled(false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CompanyListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1, 56, 0));

        mAdapter.setOnCompanyItemClickListener(new OnCompanyItemClickListener() {
            @Override
            public void onCompanyClick(int position, Company record) {
                KcSelectCompanyEvent event = new KcSelectCompanyEvent();
                // Adapter positions count the folder rows above the companies: one row without
                // recently, two rows with it. With showRecently true, position 2 maps to
                // companies.get(0); without it, position 1 does.
                event.mCompany = companies.get(showRecently ? position - 2 : position - 1);

                MDEventBus.getBus().post(event);
            }
        });
        mAdapter.setOnFileClickAction(new FileViewHolder.OnFileItemClickAction() {
            @Override
            public void onClickItem(int position) {
                KcSelectNextLevelFolderEvent event = new KcSelectNextLevelFolderEvent();
                if (showRecently) {
                    // Position 0 is the recently row when it is shown; otherwise the "my file"
                    // node is posted.
                    event.mNode = position == 0 ? mRecentlyNode : node;
                } else {
                    event.mNode = node;
                }
                MDEventBus.getBus().post(event);
            }

            @Override
            public void onClickAction(int position) {
            }
        });

    }

    @Override
    protected void initData() {
        mAdapter.setCompanyList(companies);
        // Both folder nodes are built here with fixed ids and with names from string resources,
        // and they are posted as they are when tapped.
        node = new Node();
        node.node_name = getAppComponent().context().getString(R.string.my_file);
        node.node_id = "file_node_mine_id";
        node.type = 1;
        mAdapter.setNode(node);
        // The recently row is added only when the showRecently argument is true, which matches the
        // index offsets used in the click handlers.
        if (showRecently) {
            mRecentlyNode = new Node();
            mRecentlyNode.node_name = getAppComponent().context().getString(R.string.use_recently);
            mRecentlyNode.node_id = "file_node_recently_id";
            mRecentlyNode.type = 1;
            mAdapter.setRecently(mRecentlyNode);
            mAdapter.setShowRecently(true);
        }
        mAdapter.setHasTop(true);
    }
}
