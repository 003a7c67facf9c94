/*
 * Shows the knowledge center as an expandable list with one group per company and that company's
 * shared folders as children, under a header whose two entries open node lists in modes 1 and 2.
 * The data lives in the presenter: getLocalCompaniesData gives the groups by position,
 * getExpandableData maps a companyId to its folder list, and getChildLoaded flags which groups
 * have fetched folders. The fragment reads and edits these structures in place, then calls
 * notifyDataSetChanged. initData asks the presenter for companies, loadCompanies builds the
 * adapter, and expanding a group fetches its roots lazily. Event-bus subscribers patch the map
 * when folders are renamed, created or deleted elsewhere, and a folder with root_id "empty_flag"
 * stands in for a company with no folders.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.annotation.SuppressLint;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.app.views.NestedExpandableListView;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.adapter.ShareFolderAdapter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.CreateFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.DeleteFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.UpdateFileListEvent;
import com.lorbedor.presentation.ui.knowledge.event.UpdateShareFolderNameEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.IKcActivityPresenter;
import com.lorbedor.presentation.ui.knowledge.view.IKcHomeView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * Paired with KnowledgeCenterFragmentBundler, whose Builder creates this fragment with an empty
 * arguments bundle.
 */
@RequireBundler
public class KnowledgeCenterFragment extends BaseFragmentV2 implements IKcHomeView {
    @BindView(R.id.list_view)
    NestedExpandableListView mListView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.list_container)
    RelativeLayout mListContainer;
    /**
     * Every lookup of companies, folders and loaded flags in this class goes through this
     * presenter; bindPresenter also hands it to the base class.
     */
    @Inject
    IKcActivityPresenter mPresenter;

    /**
     * Stays null until loadCompanies finds at least one company; refresh and the pull-to-refresh
     * handler check for that.
     */
    private ShareFolderAdapter mAdapter;
    /**
     * Inflated once in initHeader; loadCompanies adds it either straight into mListContainer (no
     * companies) or as the list's header view.
     */
    private View header;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_knowledge_center;
    }

    @Override
    protected void initInjector() {
        // Fills mPresenter from a knowledge component built on the app component; Bundler.inject
        // then applies the fragment arguments, which declare no keys for this fragment.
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
        // Registration here pairs with the unregister in onDestroyView, so the @Subscribe handlers
        // run only while the view exists.
        MDEventBus.getBus().register(this);
        // The header must exist before loadCompanies runs, because that method attaches it and
        // looks up its empty-hint view.
        initHeader();
        mListView.setGroupIndicator(null);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only groups already loaded are refetched, and unloaded groups stay lazy until
                // expanded. For example, flags [false, true, false] re-request group 1 only. The
                // loop bound comes from the map size while the index goes into the flag array and
                // company list, so these rely on having matching lengths.
                for (int i = 0; i < mPresenter.getExpandableData().size(); i++) {
                    if (mPresenter.getChildLoaded()[i]) {
                        String companyId = mPresenter.getLocalCompaniesData().get(i).companyId;
                        mPresenter.getRootList(companyId, i);
                    }
                }
                // Redraws with the data as it stands at this moment.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                // The spinner is stopped right away, not when the root-list requests finish.
                mRefreshLayout.setRefreshing(false);
            }
        });
    }

    @SuppressLint("InflateParams")
    private void initHeader() {
        // Inflated without a parent because loadCompanies attaches it by hand in one of two
        // places.
        header = LayoutInflater.from(getActivity()).inflate(R.layout.layout_file_root_header, null);
        RelativeLayout myFile = (RelativeLayout) header.findViewById(R.id.item_my_file);
        RelativeLayout starFile = (RelativeLayout) header.findViewById(R.id.item_star_file);
        RxViewUtil.clicks(myFile).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The my-file entry opens the node list in mode 1, the starred entry in mode 2,
                // and a shared folder root (onItemClick) in mode 0.
                Bundler.nodeListActivity(1).start(getActivity());
            }
        });
        RxViewUtil.clicks(starFile).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.nodeListActivity(2).start(getActivity());
            }
        });
    }

    @Override
    protected void initData() {
        // Starts the company fetch; loadCompanies is the view callback that then builds the list.
        mPresenter.getCompaniesFromNet(true, null);
    }

    @Override
    public void showShareFolderOptionDialog(final int groupPosition, final int childPosition) {
        String companyId = mPresenter.getLocalCompaniesData().get(groupPosition).companyId;
        final ShareFolder shareFolder = mPresenter.getExpandableData().get(companyId).get(childPosition);

        BottomSheet.Builder fileBuilder = new BottomSheet.Builder(getActivity())
                .sheet(R.menu.menu_kc_action_share_folder)
                .title(shareFolder.root_name)
                .listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case R.id.menu_kc_share_folder_star:
                                // Requests the opposite of the current star flag; the local flag
                                // changes only later, in handleStarActionSuccess.
                                mPresenter.starShareFolder(shareFolder.root_id, !shareFolder.star, groupPosition, childPosition);
                                break;
                            case R.id.menu_kc_share_folder_edit:
                                Bundler.editShareFolderActivity(shareFolder.root_id)
                                        .start(getActivity());
                                break;
                            default:
                                break;
                        }
                        return false;
                    }
                });
        // show() returns the dialog, so for an already starred folder the star item's title is
        // switched to the unstar label after the sheet appears.
        if (shareFolder.star) {
            fileBuilder.show().getMenu().findItem(R.id.menu_kc_share_folder_star).setTitle(getString(R.string.file_node_unstar));
        } else {
            fileBuilder.show();
        }
    }

    @Override
    public void handleStarActionSuccess(int parentPosition, int childPosition, boolean star) {
        if (star) {
            util().toastor().showToast(getString(R.string.file_node_star_success));
        } else {
            util().toastor().showToast(getString(R.string.file_node_unstar_success));
        }
        //同步修改标星状态至UI,并刷新UI
        String companyId = mPresenter.getLocalCompaniesData().get(parentPosition).companyId;
        ShareFolder shareFolder = mPresenter.getExpandableData().get(companyId).get(childPosition);
        shareFolder.star = star;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddNodeSuccess(Node result) {
        // Other subscribers can reload on UpdateFileListEvent; this fragment has no handler for
        // it.
        MDEventBus.getBus().post(new UpdateFileListEvent());
    }

    @Override
    public void loadCompanies() {
        // With no companies, the list is hidden and the header is shown alone with its empty hint,
        // and mAdapter stays null.
        if (mPresenter.getLocalCompaniesData().size() == 0) {
            mListView.setVisibility(View.GONE);
            mListContainer.addView(header);
            header.findViewById(R.id.empty_hint_container).setVisibility(View.VISIBLE);
        } else {
            mListView.setVisibility(View.VISIBLE);
            header.findViewById(R.id.empty_hint_container).setVisibility(View.GONE);
            // The adapter gets the presenter's company list, folder map and loaded flags; the
            // handlers below edit those structures through the presenter and then call
            // notifyDataSetChanged.
            mAdapter = new ShareFolderAdapter(mPresenter.getLocalCompaniesData(),
                    getActivity(), mPresenter.getExpandableData(), mPresenter.getChildLoaded());
            mAdapter.setChildClickListener(new ShareFolderAdapter.ChildItemClickListener() {
                @Override
                public void onOptionClick(int groupPosition, int childPosition) {
                    showShareFolderOptionDialog(groupPosition, childPosition);
                }

                @Override
                public void onItemClick(int groupPosition, int childPosition) {
                    ShareFolder shareFolder = mPresenter.getExpandableData().get(mPresenter.getLocalCompaniesData().get(groupPosition).companyId).get(childPosition);
                    // Placeholder entries only fill an empty group and do not open anything.
                    if (!shareFolder.root_id.equals("empty_flag")) {
                        boolean isEnable = mPresenter.getLocalCompaniesData().get(groupPosition).isEnabled();
                        // A company that is not enabled opens its folder with outdated set to
                        // true, and editability comes from the folder itself.
                        Bundler.nodeListActivity(0)
                                .rootNode(Node.fromShareFolder(shareFolder))
                                .outdated(!isEnable)
                                .editable(shareFolder.editable())
                                .start(getActivity());
                    }
                }
            });
            mAdapter.setListView(mListView);
            mListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                @Override
                public void onGroupExpand(int groupPosition) {
                    // Groups whose loaded flag is already true are not fetched again when expanded
                    // a second time.
                    if (!mPresenter.getChildLoaded()[groupPosition]) {
                        String companyId = mPresenter.getLocalCompaniesData().get(groupPosition).companyId;
                        // The "project_mine" group is fetched with an empty companyId. Refresh
                        // does the same.
                        if (companyId.equals("project_mine")) {
                            companyId = "";
                        }
                        mPresenter.getRootList(companyId, groupPosition);
                    }
                }
            });
            // The header is added before setAdapter, which older Android list views require.
            mListView.addHeaderView(header);
            mListView.setAdapter(mAdapter);
            if (mPresenter.getHasOneCompany()) {
                mListView.expandGroup(1); //展开第一个企业节点
            }
            if (mPresenter.getOnlyMine()) { //只有一个我的共享时候的处理
                mAdapter.handleOnlyOne();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the base class tears down the view, matching the register call in
        // setView.
        MDEventBus.getBus().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void refresh() {
        // A no-op while no adapter exists, which is the case in the empty-company state.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onFolderNameChanged(UpdateShareFolderNameEvent event) {
        // Scans every company's list and stops at the first folder whose root_id matches, so only
        // one entry is renamed.
        Set<String> keys = mPresenter.getExpandableData().keySet();
        for(String key : keys){
            List<ShareFolder> list = mPresenter.getExpandableData().get(key);
            for(int position = 0; position < list.size(); position++) {
                ShareFolder shareFolder = list.get(position);
                if (shareFolder.root_id.equals(event.folderId) ) {
                    shareFolder.root_name = event.folderName;
                    mAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }

    }

    @Subscribe
    public void onFolderCreated(CreateFolderEvent event) {
        String key;
        Set<String> keys = mPresenter.getExpandableData().keySet();
        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()) {
            key = iterator.next();
            // Matches the map key against the new folder's project_id; if no key matches, the
            // event changes nothing.
            if (TextUtils.equals(key, event.mShareFolder.project_id)) {
                List<ShareFolder> folders = mPresenter.getExpandableData().get(key);
                // Drops the placeholder first, so a list of ["empty_flag"] ends with just the new
                // folder, not both.
                if (folders.size() == 1 && TextUtils.equals(folders.get(0).root_id, "empty_flag"))
                    folders.clear();
                folders.add(event.mShareFolder);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe
    public void onFolderDeleted(DeleteFolderEvent event){
        // Iterator removal lets the matching folder be deleted while iterating without a
        // ConcurrentModificationException; only the first match is removed.
        for(List<ShareFolder> folders : mPresenter.getExpandableData().values()){
            Iterator<ShareFolder> folderIterator = folders.iterator();
            while(folderIterator.hasNext()){
                ShareFolder folder = folderIterator.next();
                if(TextUtils.equals(folder.root_id, event.mFolderId)){
                    folderIterator.remove();
                    // A list emptied by the deletion gets an "empty_flag" placeholder, the inverse
                    // of what onFolderCreated removes, so the group still has a child to show.
                    if(folders.size() == 0){
                        ShareFolder emptyFolder = new ShareFolder();
                        emptyFolder.root_id = "empty_flag";
                        folders.add(emptyFolder);
                    }
                    mAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

}
