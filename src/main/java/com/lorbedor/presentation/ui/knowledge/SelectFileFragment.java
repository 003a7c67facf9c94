/*
 * Shows one level of the knowledge-base tree for picking files. initData chooses a presenter query
 * from the company or node argument, and the presenter answers through renderList, which builds
 * the list from its local folder data checked against the host's current selection. Tapping a
 * folder posts an event asking the host to open the next level. Tapping a file toggles its
 * selection and posts a selected or canceled event, within the host's limit. renderList,
 * getExtensionList and the click handler rely on the host activity implementing
 * SelectNodeListener, since that listener is only set in onAttach.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.adapter.SelectFileAdapter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.KcNodeCanceledEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcNodeSelectedEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectNextLevelFileEvent;
import com.lorbedor.presentation.ui.knowledge.interfaces.SelectNodeListener;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFileFragmentPresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISelectFileFragmentView;
import com.lorbedor.presentation.ui.knowledge.viewholder.SelectFileViewHolder;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * Desc 知识库选择文件
 */
@RequireBundler
public class SelectFileFragment extends BaseFragmentV2 implements ISelectFileFragmentView {

    /**
     * This is the only field the generated bundler saves, so after recreation node still decides
     * what initData loads.
     */
    @Arg
    @Required(false)
    @State
    Node node;
    @Arg
    @Required(false)
    Company company;

    @Inject
    ISelectFileFragmentPresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.empty)
    ImageView mEmpty;

    private SelectFileAdapter mAdapter;
    private SelectNodeListener mSelectNodeListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_file;
    }

    @Override
    protected void initInjector() {
        // The presenter is injected first, then Bundler.inject fills node and company, so both are
        // ready before initData runs.
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getAppComponent())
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
        // Each pull-to-refresh reruns initData, which reloads the same level from scratch.
        RxSwipeRefreshLayout.refreshes(mRefreshLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // Company wins over node. An empty companyId is sent as null, so getRootList receives
        // either a real id or null, never "".
        if (company != null) {
            if (TextUtils.isEmpty(company.companyId)) {
                mPresenter.getRootList(null);
            } else {
                mPresenter.getRootList(company.companyId);
            }
        } else if (node != null && node.node_id != null) {
            if (node.node_id.equals("file_node_mine_id")) {
                mPresenter.getMyFile();
            } else {
                //node.node_id 是根节点 root_id为"" 表示我的文件 否则是共享文件
                boolean isInMyFile = TextUtils.isEmpty(node.root_id);
                // The scope is 1 when root_id is empty and 2 otherwise. For example, node_id "abc"
                // with root_id "" calls getFilesByFolderId("abc", 1, null, 0, 0).
                mPresenter.getFilesByFolderId(node.node_id, isInMyFile ? 1 : 2, null, 0, 0);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the listener leaves mSelectNodeListener null.
        if (activity instanceof SelectNodeListener) {
            mSelectNodeListener = (SelectNodeListener) activity;
        }
    }

    @Override
    public void renderList() {
        // The adapter gets the presenter's folder list for the host's current selection, and a new
        // adapter is built on every render.
        mAdapter = new SelectFileAdapter(getActivity(), mPresenter.getLocalFolder(mSelectNodeListener.getSelectedNodes()));
        mAdapter.setOnFileItemClickAction(new SelectFileViewHolder.OnFileItemClickListener() {
            @Override
            public void onClickItem(int position) {
                // The tapped node is looked up by position in the presenter's local list, so that
                // list's order must match the rows the adapter shows.
                Node node = mPresenter.getLocalFolder().get(position);
                // Type 1 opens the next level without redrawing the row. Type 2 toggles selection.
                // Any other type only redraws the row.
                if (node.type == 1) {
                    //进入下一级
                    KcSelectNextLevelFileEvent kcSelectNextLevelFileEvent = new KcSelectNextLevelFileEvent();
                    kcSelectNextLevelFileEvent.mNode = node;
                    MDEventBus.getBus().post(kcSelectNextLevelFileEvent);
                } else {
                    if (node.type == 2) {
                        if (node.isSelected) {
                            //取消选择
                            node.isSelected = false;
                            KcNodeCanceledEvent kcNodeCanceledEvent = new KcNodeCanceledEvent();
                            kcNodeCanceledEvent.mNode = node;
                            MDEventBus.getBus().post(kcNodeCanceledEvent);
                        } else {
                            //选择文件，达到上限时只提示
                            if (mSelectNodeListener.getSelectedNodes().size() >= mSelectNodeListener.getLimit()) {
                                util().toastor().showToast(getString(R.string.max_choose));
                                return;
                            }
                            // The flag is set before the event is posted, so subscribers already
                            // see the node as selected. The row is redrawn below.
                            node.isSelected = true;
                            KcNodeSelectedEvent kcNodeSelectedEvent = new KcNodeSelectedEvent();
                            kcNodeSelectedEvent.mNode = node;
                            MDEventBus.getBus().post(kcNodeSelectedEvent);
                        }
                    }
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        // When the list has no rows, the empty image replaces the refresh layout. Otherwise the
        // list is shown and the image is hidden.
        if (mAdapter.getItemCount() == 0) {
            mEmpty.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        } else {
            mEmpty.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ArrayList<String> getExtensionList() {
        return mSelectNodeListener.getExtensionList();
    }

    @Override
    public void showLoading() {
        // Loading state is shown only through the refresh layout's spinner.
        mRefreshLayout.postRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.postRefreshing(false);
    }

    public Node getNode() {
        return node;
    }
}
