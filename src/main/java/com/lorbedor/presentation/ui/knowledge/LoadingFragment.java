/*
 * Shows one list of uploads and downloads below a header row at position 0, and lets the user
 * start, pause or delete transfers. Data arrives as UpdateTransmissionEvent on the event bus,
 * registered in setView and unregistered in onDestroy; each event replaces both lists, drops
 * repeated ids and hands the lists to LoadListAdapter. The adapter's showType switches between
 * normal mode (0), where taps send start or pause requests to the download/upload service, and
 * selection mode (1), entered by long press, where taps toggle checked flags. The number of
 * checked rows is kept in selectedCount and shown as the title. Deleting removes the checked items
 * and passes the remaining lists to the presenter.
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

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.adapter.LoadListAdapter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.UpdateTransmissionEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadingPresenter;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadService.LoadStatus;
import com.lorbedor.presentation.ui.knowledge.view.ILoadingView;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class LoadingFragment extends BaseFragmentV2 implements ILoadingView {

  @Inject
  ILoadingPresenter mPresenter;

  @BindView(R.id.recycler_view)
  RecyclerView mLoadListView;

  @BindView(R.id.layout_file_node_empty)
  LinearLayout mEmptyView;

  /**
   * Both menu items are cached in onCreateOptionsMenu and are shown only while in selection mode.
   */
  private MenuItem mCheckAllItem;
  private MenuItem mDeleteItem;
  private LoadListAdapter mAdapter;
  /**
   * Checked-row count shown as the activity title; the click handlers, checkAll, deletion and
   * reSet all keep it in step with the checked flags.
   */
  private int selectedCount = 0;
  /**
   * These point to the lists carried by the last UpdateTransmissionEvent and are null until one
   * arrives, so every reader except checkAll tests for null.
   */
  private ArrayList<UploadInfo> mUploadingList;
  private ArrayList<DownloadInfo> mDownloadingList;

  public LoadListAdapter getAdapter() {
    return mAdapter;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_loadlist;
  }

  @Override
  protected void initInjector() {
    // Fills mPresenter, which bindPresenter hands out.
    DaggerKnowledgeComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
    Bundler.inject(this);
  }

  @Override
  protected IPresenter bindPresenter() {
    return mPresenter;
  }

  @Override
  protected void setView() {
    // Without this, onCreateOptionsMenu never runs and mDeleteItem and mCheckAllItem stay null.
    this.setHasOptionsMenu(true);
    MDEventBus.getBus().register(this);
  }

  @Override
  public void initData() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    mLoadListView.setLayoutManager(layoutManager);
    mLoadListView.setHasFixedSize(true);
    mLoadListView.setItemAnimator(new DefaultItemAnimator());
    mLoadListView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(getActivity()));

    mAdapter = new LoadListAdapter(getActivity());
    mLoadListView.setAdapter(mAdapter);

    // No event has arrived yet, so both lists are null and the empty view is shown.
    updateEmptyView();

    mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        // In selection mode the header row is ignored and any other tap flips that row's checked
        // flag, adjusting selectedCount by one.
        if (mAdapter.showType == LoadListAdapter.ShowType.PICK) {
          if (position == 0) {
            return;
          }
          boolean checked = mAdapter.getItem(position).checked;
          if (checked) {
            mAdapter.getItem(position).checked = false;
            selectedCount--;
          } else {
            mAdapter.getItem(position).checked = true;
            selectedCount++;
          }
          // For example, checking a third row makes the title read "3".
          getActivity().setTitle(selectedCount + "");
          mAdapter.notifyDataSetChange();
        } else {
          // In normal mode nothing happens while both lists are empty, including a tap on the
          // header.
          if (mAdapter.getUploadInfos().size() == 0 && mAdapter.getDownloadInfos().size() == 0) {
            return;
          }
          if (position == 0) {
            // The adapter's switch type chooses start-all or pause-all; any other value does
            // nothing.
            switch (mAdapter.getSwitchType()) {
              case 0://开始所有
                Bundler.downloadUploadService().startAll(true).start(getActivity());
                break;
              case 1://暂停所有
                Bundler.downloadUploadService().pauseAll(true).start(getActivity());
                break;
            }
          } else {
            // Rows 1 through the upload count map to uploads at position - 1. With 2 uploads,
            // positions 1 and 2 are uploads and position 3 is the first download.
            if (position < mAdapter.getUploadInfos().size() + 1) {
              final UploadInfo info = mAdapter.getUploadInfos().get(position - 1);
              switch (view.getId()) {
                case R.id.container:
                  ArrayList<UploadInfo> temp = new ArrayList<>();
                  temp.add(info);
                  // Only taps on the container view act. Status 4 sends the single item through
                  // toUploadInfos; any other status sends it through toPauseUploadInfos.
                  if (info.loadStatus == LoadStatus.PAUSE) {
                    Bundler.downloadUploadService().toUploadInfos(temp).start(getActivity());
                  } else {
                    Bundler.downloadUploadService().toPauseUploadInfos(temp).start(getActivity());
                  }
                  break;
              }
            } else {
              DownloadInfo downloadInfo = mAdapter.getDownloadInfos()
                  .get(position - mAdapter.getUploadInfos().size() - 1);
              ArrayList<DownloadInfo> temp = new ArrayList<>();
              temp.add(downloadInfo);
              switch (view.getId()) {
                case R.id.container:
                  if (downloadInfo.loadStatus == LoadStatus.PAUSE) {
                    Bundler.downloadUploadService().toDownloadInfos(temp).start(getActivity());
                  } else {
                    Bundler.downloadUploadService().toPauseDownloadInfos(temp).start(getActivity());
                  }
                  break;
              }
            }
          }
        }
      }
    });
    mAdapter.setOnRecyclerItemLongClickListener(new OnRecyclerItemLongClickListener() {
      @Override
      public boolean onItemLongClick(View view, int position) {
        // The header cannot start a selection.
        if (position == 0) return false;
        // A long press only enters selection mode from normal mode, and the pressed row becomes
        // the first checked item. Returning false in every case leaves the event unconsumed.
        if (mAdapter.showType == LoadListAdapter.ShowType.NORMAL) {
          mAdapter.showType = LoadListAdapter.ShowType.PICK;
          mAdapter.getItem(position).checked = true;
          mDeleteItem.setVisible(true);
          mCheckAllItem.setVisible(true);
          selectedCount++;
          getActivity().setTitle(selectedCount + "");
          mAdapter.notifyDataSetChange();
        }
        return false;
      }
    });
    // This runs after mAdapter is assigned, because onTransmissionUpdateEvent only fills the list
    // when mAdapter is non-null.
    Bundler.downloadUploadService().isEmptyStart(true).start(getActivity());
  }

  /**
   * If any row is unchecked, every row is checked; otherwise every row is cleared and selection
   * mode ends. For example, with 2 checked uploads and 1 unchecked download, isCheck becomes true
   * and selectedCount becomes 3. A second press then clears all rows and restores the list title.
   */
  private void checkAll() {
    boolean isCheck = false;
    for (UploadInfo uploadInfo : mUploadingList) {
      if (!uploadInfo.checked) {
        isCheck = true;
        break;
      }
    }
    if (!isCheck) {
      for (DownloadInfo downloadInfo : mDownloadingList) {
        if (!downloadInfo.checked) {
          isCheck = true;
          break;
        }
      }
    }
    for (UploadInfo uploadInfo : mUploadingList) {
      uploadInfo.checked = isCheck;
    }
    for (DownloadInfo downloadInfo : mDownloadingList) {
      downloadInfo.checked = isCheck;
    }
    if (isCheck) {
      mCheckAllItem.setTitle(getString(R.string.cancel_all_check));
      selectedCount = mUploadingList.size() + mDownloadingList.size();
      getActivity().setTitle(selectedCount + "");
    } else {
      selectedCount = 0;
      mCheckAllItem.setTitle(getString(R.string.check_all));
      mCheckAllItem.setVisible(false);
      mDeleteItem.setVisible(false);
      mAdapter.showType = LoadListAdapter.ShowType.NORMAL;
      getActivity().setTitle(getString(R.string.load_list));
    }
    mAdapter.notifyDataSetChanged();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // The two items are kept in fields because the click handlers and checkAll toggle their
    // visibility later.
    inflater.inflate(R.menu.menu_load_list, menu);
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
                      if (mUploadingList != null) {
                        for (Iterator<UploadInfo> it = mUploadingList.iterator();
                             it.hasNext(); ) {
                          UploadInfo uploadInfo = it.next();
                          if (uploadInfo.checked) {
                            it.remove();
                          }
                        }
                      }
                      if (mDownloadingList != null) {
                        for (Iterator<DownloadInfo> it = mDownloadingList.iterator();
                             it.hasNext(); ) {
                          DownloadInfo downloadInfo = it.next();
                          if (downloadInfo.checked) {
                            it.remove();
                          }
                        }
                      }
                      updateEmptyView();
                      mAdapter.notifyDataSetChanged();
                      // The presenter receives the lists after removal, then the menu, showType,
                      // title and count return to normal mode.
                      mPresenter.updateDownloadingInfoList(mDownloadingList);
                      mPresenter.updateUploadingInfoList(mUploadingList);
                      mCheckAllItem.setTitle(getString(R.string.check_all));
                      mCheckAllItem.setVisible(false);
                      mDeleteItem.setVisible(false);
                      mAdapter.showType = LoadListAdapter.ShowType.NORMAL;
                      getActivity().setTitle(getString(R.string.load_list));
                      selectedCount = 0;
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                      super.onNegative(dialog);
                      dialog.cancel();
                    }
                  }
        ).show();
  }

  /**
   * This is skipped while the view is not bound. The empty view shows only when both lists are
   * null or empty.
   */
  private void updateEmptyView() {
    if (mEmptyView != null) {
      if ((mUploadingList != null && mUploadingList.size() > 0) ||
          (mDownloadingList != null && mDownloadingList.size() > 0)) {
        mEmptyView.setVisibility(View.GONE);
      } else {
        mEmptyView.setVisibility(View.VISIBLE);
      }
    }
  }

  @Subscribe
  public void onTransmissionUpdateEvent(UpdateTransmissionEvent event) {
    // Each list keeps only the first item for each id, removing later ones in place. For example,
    // ids a, b, a become a, b. Because the fields point to the event's own lists, the event lists
    // shrink too.
    mDownloadingList = event.mDownloadInfos;
    mUploadingList = event.mUploadInfos;
    List<String> idCaches = new ArrayList<>();
    if (mUploadingList != null) {
      for (Iterator<UploadInfo> it = mUploadingList.iterator(); it.hasNext(); ) {
        UploadInfo uploadInfo = it.next();
        if (!idCaches.contains(uploadInfo.id)) {
          idCaches.add(uploadInfo.id);
        } else {
          it.remove();
        }
      }
    }
    // The id cache is cleared between the lists, so an upload and a download that share an id both
    // stay.
    idCaches.clear();
    if (mDownloadingList != null) {
      for (Iterator<DownloadInfo> it = mDownloadingList.iterator(); it.hasNext(); ) {
        DownloadInfo downloadInfo = it.next();
        if (!idCaches.contains(downloadInfo.id)) {
          idCaches.add(downloadInfo.id);
        } else {
          it.remove();
        }
      }
      idCaches.clear();
    }
    // Before initData the adapter is null: the lists are still stored, and checkAll or a later
    // event will use them.
    if (mAdapter != null) {
      mAdapter.setData(mUploadingList, mDownloadingList);
      mAdapter.notifyDataSetChange();
      updateEmptyView();
    }
    L.d("downloaduload:", event.mUploadInfos.size() + " " + event.mDownloadInfos.size());
  }

  @Override
  public void onDestroy() {
    MDEventBus.getBus().unregister(this);
    super.onDestroy();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Hiding the fragment, for example paging away, drops any selection.
    if (!isVisibleToUser) {
      reSet();
    }
  }

  /**
   * Every reference is null-checked because this can run before the menu is inflated or before
   * initData creates the adapter. It clears all checked flags and returns to normal mode.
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
      mAdapter.showType = LoadListAdapter.ShowType.NORMAL;
      if (mUploadingList != null) {
        for (UploadInfo uploadInfo : mUploadingList) {
          uploadInfo.checked = false;
        }
      }
      if (mDownloadingList != null) {
        for (DownloadInfo downloadInfo : mDownloadingList) {
          downloadInfo.checked = false;
        }
      }
      selectedCount = 0;
      getActivity().setTitle(getString(R.string.load_list));
      mAdapter.notifyDataSetChange();
    }
    updateEmptyView();
  }
}
