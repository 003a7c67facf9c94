/*
 * Shows the list of finished downloads in a RecyclerView and lets the user preview, multi-select
 * and delete them. The presenter fills the list through loadDownloadedData, and an
 * UpdateFinishDownloadEvent from the event bus replaces it when a download finishes. A long click
 * switches the adapter's showType from 0 to 1. In that mode clicks toggle check marks, which are
 * counted in selectedCount and shown as the activity title, and the check-all and delete menu
 * items are shown. Deleting removes the checked entries and hands the remaining list to the
 * presenter. The delete callback, reSet and checkAll (when it clears everything) all return the
 * adapter to showType 0.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.LoadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.adapter.LoadedListAdapter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.UpdateFinishDownloadEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadedPresenter;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadService.LoadStatus;
import com.lorbedor.presentation.ui.knowledge.view.ILoadedView;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * The Bundler annotation pairs this class with DownloadedFragmentBundler, whose create builds it
 * with an empty argument bundle.
 */
@RequireBundler
public class DownloadedFragment extends BaseFragmentV2 implements ILoadedView {

    @BindView(R.id.recycler_view)
    RecyclerView mLoadedListView;
    @BindView(R.id.tv_file_node_empty)
    TextView mEmptyTextView;
    @BindView(R.id.layout_file_node_empty)
    LinearLayout mEmptyView;
    @Inject
    ILoadedPresenter mPresenter;

    /**
     * Backing list shared with the adapter; loadDownloadedData and onDownloadFinishEvent replace
     * the reference, so both call setLoadInfos to keep the adapter on the same list.
     */
    private ArrayList<DownloadInfo> mDownloadedInfos = new ArrayList<>();
    private LoadedListAdapter mAdapter;
    private MenuItem mCheckAllItem;
    private MenuItem mDeleteItem;
    /**
     * Number of checked items while in selection mode, kept in step by click toggles, checkAll,
     * delete and reSet, and shown as the activity title.
     */
    private int selectedCount = 0;

    public LoadedListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_downloaded_list;
    }

    @Override
    protected void initInjector() {
        // Fills the @Inject fields, including mPresenter, from the application component;
        // Bundler.inject then reads the argument bundle, which sets nothing because the Bundler
        // class defines no keys.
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
        setHasOptionsMenu(true);
        // Registered here and unregistered in onDestroy, so UpdateFinishDownloadEvent is received
        // from view setup until the fragment is destroyed.
        MDEventBus.getBus().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mLoadedListView.setLayoutManager(layoutManager);
        mLoadedListView.setHasFixedSize(true);
        mLoadedListView.setItemAnimator(new DefaultItemAnimator());
        mLoadedListView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(getActivity()));
        // The adapter gets this same list instance, so in-place edits such as checked flags and
        // iterator removals show up after notifyDataSetChanged.
        mAdapter = new LoadedListAdapter(getActivity(), mDownloadedInfos);
        mLoadedListView.setAdapter(mAdapter);
        mEmptyTextView.setText(R.string.empty_download);
        // Runs before any data arrives; with the list still empty, no item has loadStatus 2, so
        // the empty view is shown.
        updateEmptyView();
        mAdapter.setItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                DownloadInfo loadInfo = (DownloadInfo) mAdapter.getLoadInfos().get(position);
                // showType 1 is selection mode: a click flips the item's checked flag and adjusts
                // selectedCount, e.g. two checked items plus a click on an unchecked one gives a
                // title of 3.
                if (mAdapter.showType == 1) {
                    boolean checked = mAdapter.getItem(position).checked;
                    if (checked) {
                        mAdapter.getItem(position).checked = false;
                        selectedCount--;
                    } else {
                        mAdapter.getItem(position).checked = true;
                        selectedCount++;
                    }
                    getActivity().setTitle("" + selectedCount);
                    mAdapter.notifyDataSetChanged();
                } else if (!loadInfo.isFolder) {
                    if (FileUtil.isPicture(loadInfo.node.node_name)) {
                        PreviewUtil.previewImageOfDownload(getActivity(), loadInfo.node);
                    } else {
                        PreviewUtil.previewFileOfDownload(getActivity(), loadInfo.node, loadInfo.filePath);
                    }
                }
            }
        });

        mAdapter.setItemLongClickListener(new OnRecyclerItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int position) {
                // Only a long click in normal mode enters selection mode, checking the pressed
                // item so selectedCount starts at 1; long clicks while already selecting change
                // nothing. It uses the menu items, so onCreateOptionsMenu must have run first.
                if (mAdapter.showType == 0) {
                    mAdapter.showType = 1;
                    mAdapter.getItem(position).checked = true;
                    mDeleteItem.setVisible(true);
                    mCheckAllItem.setVisible(true);
                    selectedCount++;
                    getActivity().setTitle("" + selectedCount);
                    mAdapter.notifyDataSetChanged();
                }

                return false;
            }
        });
    }

    @Override
    public void initData() {
        // Only starts the load; the results come back through loadDownloadedData.
        mPresenter.getDownloaded();
    }


    /**
     * Toggles between all checked and none checked: isCheck becomes true if any item is unchecked,
     * and every item then takes that value. With 3 items of which 2 are checked, all become
     * checked and the title shows 3; with all 3 checked, all are cleared and selection mode ends
     * with both menu items hidden.
     */
    private void checkAll() {
        boolean isCheck = false;
        //如果存在没选中的
        for (LoadInfo loadInfo : mDownloadedInfos) {
            if (!loadInfo.checked) {
                isCheck = true;
                break;
            }
        }

        if (!isCheck) {
            for (LoadInfo loadInfo : mDownloadedInfos) {
                if (!loadInfo.checked) {
                    isCheck = true;
                    break;
                }
            }
        }

        for (LoadInfo loadInfo : mDownloadedInfos) {
            loadInfo.checked = isCheck;
        }

        if (isCheck) {
            //文案改变为取消全选
            mCheckAllItem.setTitle(getString(R.string.cancel_all_check));
            selectedCount = mDownloadedInfos.size();
            getActivity().setTitle("" + selectedCount);
        } else {
            selectedCount = 0;
            mCheckAllItem.setTitle(getString(R.string.check_all));
            mCheckAllItem.setVisible(false);
            mDeleteItem.setVisible(false);
            mAdapter.showType = 0;
            getActivity().setTitle(getString(R.string.load_list));
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_load_list, menu);
        // Keeps references to both items so the click, long-click, checkAll and delete handlers
        // can show or hide them later.
        mDeleteItem = menu.findItem(R.id.menu_delete);
        mCheckAllItem = menu.findItem(R.id.menu_check_all);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, including the two handled here, still reaches the super call.
        switch (item.getItemId()) {
            case R.id.menu_delete:
                showDeleteTaskDialog();
                break;
            case R.id.menu_check_all:
                checkAll();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showDeleteTaskDialog() {
        // Asks for confirmation; only the positive button deletes, and the negative button just
        // closes the dialog.
        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.delete))
                .content(getString(R.string.sure_to_delete))
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // Removes through the iterator so the list can shrink during the walk
                        // without a ConcurrentModificationException.
                        Iterator<DownloadInfo> downloadIterator = mDownloadedInfos.iterator();
                        while (downloadIterator.hasNext()) {
                            DownloadInfo downloadInfo = downloadIterator.next();
                            if (downloadInfo.checked) {
                                downloadIterator.remove();
                            }
                        }
                        updateEmptyView();
                        mAdapter.notifyDataSetChanged();
                        // The presenter receives the list after removal; the steps after it then
                        // end selection mode and reset the title and count.
                        mPresenter.updateDownloadedInfoList(mDownloadedInfos);
                        mCheckAllItem.setTitle(getString(R.string.check_all));
                        mCheckAllItem.setVisible(false);
                        mDeleteItem.setVisible(false);
                        mAdapter.showType = 0;
                        getActivity().setTitle(getString(R.string.load_list));
                        selectedCount = 0;
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        dialog.cancel();
                    }
                })
                .show();
    }

    /**
     * Shows the empty view when no item has loadStatus 2, even if the list holds other entries;
     * the null check covers calls made before the views are bound or after unbinding.
     */
    private void updateEmptyView() {
        if (mEmptyView != null) {
            int count = 0;
            for (DownloadInfo downloadInfo : mDownloadedInfos) {
                if (downloadInfo.loadStatus == LoadStatus.DONE) {
                    count++;
                }
            }
            if (count == 0) {
                mEmptyView.setVisibility(View.VISIBLE);
            } else {
                mEmptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void loadDownloadedData(List<DownloadInfo> done) {
        // The cast requires the presenter to pass an ArrayList, otherwise a ClassCastException is
        // thrown; here, unlike updateEmptyView, the empty view depends only on the list size.
        mDownloadedInfos = (ArrayList<DownloadInfo>) done;
        mAdapter.setLoadInfos(mDownloadedInfos);
        if (mDownloadedInfos.size() <= 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadUploadedData(List<UploadInfo> done) {
        // 不需要实现
    }

    @Override
    public void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onDownloadFinishEvent(UpdateFinishDownloadEvent event) {
        // Replaces the list with the event's list the same way loadDownloadedData does; with the
        // default Subscribe thread mode this runs on the thread that posted the event.
        mDownloadedInfos = event.mDownloadInfos;
        mAdapter.setLoadInfos(mDownloadedInfos);
        if (mAdapter.showType == 1) {
            reSet();
        }
        if (event.mDownloadInfos.size() <= 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
        L.d("LoadedFragment: download finish,refresh page");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming hidden discards any selection, so the menu items and title do not stay in
        // selection mode.
        if (!isVisibleToUser) {
            reSet();
        }
    }

    /**
     * Leaves selection mode and unchecks every item; the null checks let it run before the menu or
     * adapter exist, since visibility hints can arrive before the view is set up.
     */
    public void reSet() {
        if (mCheckAllItem != null) {
            mCheckAllItem.setTitle(getString(R.string.check_all));
            mCheckAllItem.setVisible(false);
        }
        if (mDeleteItem != null) {
            mDeleteItem.setVisible(false);
        }
        if (mAdapter != null) {
            mAdapter.showType = 0;
            for (DownloadInfo downloadInfo : mDownloadedInfos) {
                downloadInfo.checked = false;
            }
            selectedCount = 0;
            getActivity().setTitle(getString(R.string.load_list));
            mAdapter.notifyDataSetChanged();
        }
        updateEmptyView();

    }

}
