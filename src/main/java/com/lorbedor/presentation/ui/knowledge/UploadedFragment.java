/*
 * Shows the stored list of finished uploads, lets the user tap an entry to preview it, and offers
 * a multi-select mode for deleting entries. The presenter supplies the first list through
 * loadUploadedData, and an event-bus subscription replaces it whenever an upload finishes. The
 * adapter's showType flag switches between browse mode (0) and selection mode (1). selectedCount,
 * the activity title and the visibility of the delete and check-all menu items are kept in step
 * with that flag, and every path that leaves selection mode resets them together.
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
import com.lorbedor.presentation.ui.knowledge.event.UpdateFinishUploadEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadedPresenter;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadService.LoadStatus;
import com.lorbedor.presentation.ui.knowledge.view.ILoadedView;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class UploadedFragment extends BaseFragmentV2 implements ILoadedView {

    @BindView(R.id.recycler_view)
    RecyclerView mLoadedListView;
    @BindView(R.id.tv_file_node_empty)
    TextView mEmptyTextView;
    @BindView(R.id.layout_file_node_empty)
    LinearLayout mEmptyView;

    /**
     * Filled by the Dagger component in initInjector; bindPresenter then hands this same instance
     * to the base class.
     */
    @Inject
    ILoadedPresenter mPresenter;

    private LoadedListAdapter mAdapter;

    /**
     * Shared by reference with the adapter built in setView, so edits here only need a notify call
     * to show; onUploadFinishEvent swaps in the event's list and passes that new reference to the
     * adapter.
     */
    private ArrayList<UploadInfo> mUploadedList = new ArrayList<>();
    /**
     * Number of ticked entries in selection mode, shown as the activity title while that mode is
     * on.
     */
    private int selectedCount = 0;
    /**
     * Set in onCreateOptionsMenu and null until the menu is inflated, which is why reSet checks
     * them before use.
     */
    private MenuItem mDeleteItem;
    private MenuItem mCheckAllItem;

    public LoadedListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_uploaded_list;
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
        setHasOptionsMenu(true);
        // Matched by the unregister call in onDestroy, so finished-upload events reach
        // onUploadFinishEvent for the fragment's whole lifetime.
        MDEventBus.getBus().register(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mLoadedListView.setLayoutManager(linearLayoutManager);
        mLoadedListView.setHasFixedSize(true);
        mLoadedListView.setItemAnimator(new DefaultItemAnimator());
        mLoadedListView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(getActivity()));
        // The adapter receives mUploadedList itself, not a copy, so later changes to that list
        // need only notifyDataSetChanged.
        mAdapter = new LoadedListAdapter(getActivity(), mUploadedList);
        mLoadedListView.setAdapter(mAdapter);
        mEmptyTextView.setText(R.string.empty_upload);
        updateEmptyView();
        mAdapter.setItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                UploadInfo loadInfo = (UploadInfo) mAdapter.getLoadInfos().get(position);
                // In selection mode a tap toggles the entry's checked flag and moves selectedCount
                // by one; with 2 selected, tapping a checked entry leaves 1 and sets the title to
                // "1".
                if (mAdapter.showType == 1) {
                    boolean checked = mAdapter.getItem(position).checked;
                    if (checked) {
                        mAdapter.getItem(position).checked = false;
                        selectedCount--;
                    } else {
                        mAdapter.getItem(position).checked = true;
                        selectedCount++;
                    }
                    getActivity().setTitle(selectedCount + "");
                    mAdapter.notifyDataSetChanged();
                } else {
                    // In browse mode the node is previewed: a picture file name opens the image
                    // viewer, any other name opens the file previewer.
                    if (FileUtil.isPicture(loadInfo.node.node_name)) {
                        PreviewUtil.previewImageForKC(getActivity(), loadInfo.node);
                    } else {
                        PreviewUtil.previewFileForKC(getActivity(), loadInfo.node);
                    }
                }
            }
        });
        mAdapter.setItemLongClickListener(new OnRecyclerItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int position) {
                // A long press acts only in browse mode: it enters selection mode with the pressed
                // entry already checked, takes selectedCount from 0 to 1 and shows both menu
                // items. Long presses during selection mode do nothing.
                if (mAdapter.showType == 0) {
                    mAdapter.showType = 1;
                    mAdapter.getItem(position).checked = true;
                    mDeleteItem.setVisible(true);
                    mCheckAllItem.setVisible(true);
                    selectedCount++;
                    getActivity().setTitle(selectedCount + "");
                    mAdapter.notifyDataSetChanged();
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // The stored uploads come back asynchronously through loadUploadedData.
        mPresenter.getUploaded();
    }

    /**
     * Toggles between ticking every entry and clearing every entry. isChecked ends true if at
     * least one entry is unchecked, so with 3 entries of which 2 are checked, all 3 become checked
     * and the title shows 3. If all 3 were already checked, they are all cleared and selection
     * mode is left entirely.
     */
    private void checkAll() {
        boolean isChecked = false;
        for (LoadInfo loadInfo : mUploadedList) {
            if (!loadInfo.checked) {
                isChecked = true;
                break;
            }
        }
        if (!isChecked) {
            for (LoadInfo loadInfo : mUploadedList) {
                if (!loadInfo.checked) {
                    isChecked = true;
                    break;
                }
            }
        }
        for (LoadInfo loadInfo : mUploadedList) {
            loadInfo.checked = isChecked;
        }
        if (isChecked) {
            mCheckAllItem.setTitle(getString(R.string.cancel_all_check));
            selectedCount = mUploadedList.size();
            getActivity().setTitle(selectedCount + "");
        } else {
            selectedCount = 0;
            mCheckAllItem.setTitle(getString(R.string.check_all));
            // Clearing everything also leaves selection mode, so both menu items hide and the list
            // title returns.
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
        // References are kept so selection mode can show and hide these items later; their
        // starting visibility comes from the menu resource.
        mDeleteItem = menu.findItem(R.id.menu_delete);
        mCheckAllItem = menu.findItem(R.id.menu_check_all);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.delete))
                .content(getString(R.string.sure_to_delete))
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // Checked entries are removed through the iterator, which avoids a
                        // ConcurrentModificationException from removing inside a for-each loop.
                        // The remaining list is then passed to the presenter to store, and the
                        // fragment returns to browse mode.
                        Iterator<UploadInfo> iterator = mUploadedList.iterator();
                        while (iterator.hasNext()) {
                            UploadInfo loadInfo = iterator.next();
                            if (loadInfo.checked) {
                                iterator.remove();
                            }
                        }
                        updateEmptyView();
                        mAdapter.notifyDataSetChanged();
                        mPresenter.updateUploadedInfoList(mUploadedList);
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
     * Shows the empty placeholder only when no entry has loadStatus 2; entries in other states do
     * not count, so a list holding only unfinished entries still shows it. The null check covers
     * calls made while the views are not bound, such as from reSet.
     */
    private void updateEmptyView() {
        if (mEmptyView != null) {
            int count = 0;
            for (UploadInfo loadInfo : mUploadedList) {
                // status 2: load finished
                if (loadInfo.loadStatus == LoadStatus.DONE) {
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
    public void loadUploadedData(List<UploadInfo> loadInfos) {
        // Copies into the existing list instead of replacing it, so the adapter, which holds this
        // same list, sees the new data.
        mUploadedList.clear();
        mUploadedList.addAll(loadInfos);
        mAdapter.notifyDataSetChanged();
        // Unlike updateEmptyView, this checks only the list size, not loadStatus.
        if (mUploadedList.size() <= 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadDownloadedData(List<DownloadInfo> loadInfos) {

    }

    @Override
    public void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onUploadFinishEvent(UpdateFinishUploadEvent event) {
        // Takes over the event's list and filters it in place, keeping only entries that are
        // finished and whose file still exists on disk. Because the reference changes, the adapter
        // must be handed the new list with setLoadInfos.
        mUploadedList = event.mUploadInfos;
        Iterator<UploadInfo> iterator = mUploadedList.iterator();
        while (iterator.hasNext()) {
            UploadInfo loadInfo = iterator.next();
            if (!(loadInfo.finished && new File(loadInfo.filePath).exists())) {
                iterator.remove();
            }
        }
        mAdapter.setLoadInfos(mUploadedList);
        if (mAdapter.showType == 1) {
            reSet();
        }
        // event.mUploadInfos is the same list as mUploadedList here, so this size is the filtered
        // count.
        if (event.mUploadInfos.size() <= 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
        L.d("LoadedFragment: upload finish,refresh page");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Leaving the page drops selection mode, so it is not still active when the page is shown
        // again.
        if (!isVisibleToUser) {
            reSet();
        }
    }

    /**
     * Returns to browse mode: hides both menu items, unchecks every entry, zeroes selectedCount,
     * restores the list title and refreshes the empty view. Each part is null-checked because this
     * can run from setUserVisibleHint before the menu or adapter exist.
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
            for (UploadInfo uploadInfo : mUploadedList) {
                uploadInfo.checked = false;
            }
            selectedCount = 0;
            getActivity().setTitle(getString(R.string.load_list));
            mAdapter.notifyDataSetChanged();
        }
        updateEmptyView();
    }
}
