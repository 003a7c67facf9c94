/*
 * Shows a list of knowledge nodes loaded by the presenter's getRecentFiles and switches to an
 * empty view when there are none. The presenter fetches nodes at start and on each
 * pull-to-refresh, then hands them to renderList, which refills mNodes and notifies the adapter.
 * Taps open previews: an image opens a gallery over mNodes starting at the tapped node, and links
 * and files open the file preview.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.jakewharton.rxbinding.support.v7.widget.RxRecyclerViewAdapter;
import com.lorbedor.R;
import com.lorbedor.app.utils.EdgeChangerUtil;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.adapter.KCNodeAdapter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.presenter.IKCRecentUsedFilePresenter;
import com.lorbedor.presentation.ui.knowledge.view.IKCRecentUsedFileView;
import com.lorbedor.presentation.ui.preview.PreviewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Func1;

@RequireBundler
public class KCRecentUsedFileFragment extends BaseFragmentV2 implements IKCRecentUsedFileView {


    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView  mRecyclerView;
    @BindView(R.id.empty_view)
    View          mEmpty;

    @Inject
    IKCRecentUsedFilePresenter mPresenter;

    private KCNodeAdapter mAdapter;
    /**
     * Passed to the adapter and to the image preview. renderList refills it in place by clearing
     * and adding, and onDestroy empties it and sets it to null.
     */
    private List<Node> mNodes = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kcrecent_used_file;
    }

    @Override
    protected void initInjector() {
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
        RxSwipeRefreshLayout.refreshes(mRefreshLayout)
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        mPresenter.getRecentFiles();
                    }
                });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                EdgeChangerUtil.setEdgeGlowColor(mRecyclerView, ContextCompat.getColor(getActivity(), R.color.cooperation_kc));
            }
        });
        mAdapter = new KCNodeAdapter(mNodes, false);
        // Each adapter data change is mapped to whether the adapter is empty, which switches
        // between the empty view and the list. The subscription ends with the destroy event. For
        // example, renderList with zero nodes shows mEmpty and hides the list.
        RxRecyclerViewAdapter.dataChanges(mAdapter)
                .map(new Func1<KCNodeAdapter, Boolean>() {
                    @Override
                    public Boolean call(KCNodeAdapter adapter) {
                        return adapter.getItemCount() == 0;
                    }
                })
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean isEmpty) {
                        mEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                        mRecyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                    }
                });
        mAdapter.setListener(new KCNodeAdapter.SimpleNodeClickListener() {
            @Override
            public void onImageClick(Node node) {
                // Passes the whole list plus the tapped node's position so the preview can page
                // through every node; indexOf returns the first equal element.
                PreviewUtil.previewImagesForKC(getActivity(), mNodes, mNodes.indexOf(node));
            }

            @Override
            public void onLinkClick(Node node) {
                PreviewUtil.previewFileForKC(getActivity(), node);
            }

            @Override
            public void onFileClick(Node node) {
                PreviewUtil.previewFileForKC(getActivity(), node);
            }

        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getRecentFiles();
    }

    @Override
    public void renderList(List<Node> nodes) {
        // The null check covers a call made after onDestroy has set mNodes to null. The list keeps
        // its identity and only its contents change, and notifyDataSetChanged then triggers the
        // empty-view switch.
        if (mNodes == null) {
            mNodes = new ArrayList<>();
        }
        mNodes.clear();
        mNodes.addAll(nodes);
        mAdapter.notifyDataSetChanged();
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
     * Empties the node list and then drops it, after the superclass teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mNodes.clear();
        mNodes = null;
    }
}
