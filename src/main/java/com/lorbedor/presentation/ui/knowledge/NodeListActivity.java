/*
 * Shows a browsable list of knowledge-center nodes (folders, files and links) for one of three
 * list kinds, and passes user actions to the injected INodeListPresenter. The presenter calls back
 * through the INodeListView methods such as renderNodes, showLoading and downloadNodes. The code
 * relies on initInjector running before setView and initData, because initInjector injects the
 * presenter, reads the Bundler arguments and registers for event-bus events; onDestroy unregisters
 * them. setView wires the adapter, pull-to-refresh and the floating action menu, and initData
 * picks the root node, starts the presenter and installs the search callbacks. Folder taps push
 * names onto the lastTitle stack, back presses pop them, and results from the upload, share, move
 * and link screens arrive as @Subscribe events that mostly end in a refresh or a presenter call.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.Manifest;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.utils.NetworkUtil;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;
import com.lorbedor.presentation.ui.chat.event.EventChatSelectResult;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;
import com.lorbedor.presentation.ui.knowledge.adapter.KCNodeAdapter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.EventFolderPermissonChange;
import com.lorbedor.presentation.ui.knowledge.event.FinishUploadEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcFileSelectEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectFolderForMoveEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkSavedEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.INodeListPresenter;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadService.LoadStatus;
import com.lorbedor.presentation.ui.knowledge.view.INodeListView;
import com.lorbedor.presentation.ui.post.event.SendPostResultEvent;
import com.lorbedor.presentation.ui.post.event.TaskReplyResultEvent;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.util.other.MatcherUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.AnimUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.LoadUtil;
import com.dalteza.utils.StringUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

@RequireBundler
public class NodeListActivity extends BaseActivityV2 implements INodeListView {

    /**
     * Upper limit on pictures picked in one go; it is passed as mImageCount to the picture picker.
     */
    private final static int IMAGE_COUNT = 9;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_view)
    CommonEmptyLayout mEmptyView;
    @BindView(R.id.v_empty)
    NestedScrollView mVEmpty;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.v_cover)
    View mVCover;
    @BindView(R.id.fab_upload_pic)
    FloatingActionButton mFabUploadPic;
    @BindView(R.id.fab_save_link)
    FloatingActionButton mFabSaveLink;
    @BindView(R.id.fab_upload_file)
    FloatingActionButton mFabUploadFile;
    @BindView(R.id.fab_create_folder)
    FloatingActionButton mFabCreateFolder;
    @BindView(R.id.fab_menu)
    FloatingActionsMenu mFabMenu;

    /**
     * Filled by the Dagger injection in initInjector and handed to the base class through
     * bindPresenter.
     */
    @Inject
    INodeListPresenter mPresenter;
    @Required(false)
    @Arg
    @State
    Node rootNode;
    /**
     * One of the Type constants, and the only required argument. STAR_FILE hides the action menu
     * and the first options-menu item, and it changes the empty view.
     */
    @Arg
    @State
    int type;
    /**
     * When true, a tap on any wired floating action button only shows the invalid_net toast
     * instead of running its action.
     */
    @Required(false)
    @Arg
    @State
    boolean outdated;
    /**
     * Defaults to true. When false, the action menu is hidden and the file_list_empty_text
     * subtitle is never set.
     */
    @Required(false)
    @Arg
    @State
    boolean editable = true;
    /**
     * Selects the open_it_for_web subtitle on the empty view; this check comes before the editable
     * check.
     */
    @Required(false)
    @Arg
    @State
    boolean isFromShareKCFolderUrl;
    /**
     * Passed to the presenter once, through initSharedClick, during initData.
     */
    @Required(false)
    @Arg
    @State
    boolean isSharedClick = false;

    /**
     * Source-only set of allowed type values. Any other value falls to the default branches in
     * initEmptyView and initNode.
     */
    @IntDef({
            Type.SHARE_FOLDER,
            Type.MY_FILE,
            Type.STAR_FILE,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int SHARE_FOLDER = 0;
        int MY_FILE = 1;
        int STAR_FILE = 2;
    }

    /**
     * Item at index 1 of the inflated search menu, hidden by userExitRoot. It stays null until
     * onCreateOptionsMenu runs.
     */
    private MenuItem mSearchMenu;
    private SearchCallback mSearchCallback;

    private KCNodeAdapter mAdapter;
    /**
     * Set by the move entries of both action sheets, then consumed and cleared by
     * onSelectedMoveToFolderEvent.
     */
    private Node mTempNodeForMove;// use for file/folder move between state changed
    /**
     * Title stack. loadNodes pushes each opened folder's name and onBackPressed pops it, but the
     * first entry is never removed.
     */
    private ArrayList<String> lastTitle = new ArrayList<String>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_node_list;
    }

    @Override
    protected void initInjector() {
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no nodes; renderNodes supplies them once the presenter has
        // loaded.
        mAdapter = new KCNodeAdapter(null, true);
        mAdapter.setListener(new KCNodeAdapter.SimpleNodeClickListener() {

            @Override
            public void onFolderAction(Node node) {
                showFolderActions(node);
            }

            @Override
            public void onFileAction(Node node) {
                showFileActions(node);
            }

            @Override
            public void onImageClick(final Node node) {
                // Collects the image nodes currently in the adapter, in list order, so the
                // previewer can page through all of them. The start index is taken within this
                // filtered list, not the adapter list.
                Observable.from(mAdapter.mNodes).filter(PreviewUtil.KC_NODE_IMAGE_FILTER).toList()
                        .subscribe(new SimpleSubscriber<List<Node>>() {
                            @Override
                            public void onNext(List<Node> nodes) {
                                PreviewUtil.previewImagesForKC(NodeListActivity.this, nodes, nodes.indexOf(node));
                            }
                        });
            }

            @Override
            public void onLinkClick(Node node) {
                PreviewUtil.previewFileForKC(NodeListActivity.this, node);
            }

            @Override
            public void onFileClick(Node node) {
                PreviewUtil.previewFileForKC(NodeListActivity.this, node);
            }

            @Override
            public void onFolderClick(Node node) {
                // Opening a folder from search results first leaves search mode and restores the
                // normal list state, then loads that folder.
                if (mIsSearchMode) {
                    hideSearch();
                    mSearchCallback.onSearchClose();
                }
                loadNodes(node);
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // Each pull-to-refresh gesture asks the presenter to refresh; the spinner itself is driven
        // through showLoading and hideLoading.
        RxSwipeRefreshLayout.refreshes(mRefreshLayout)
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        mPresenter.refreshNodes();
                    }
                });

        // Starred lists and read-only lists get no add actions, so none of the FAB click handlers
        // are wired in that case.
        if (type == Type.STAR_FILE || !editable) {
            mFabMenu.setVisibility(View.GONE);
        } else {
            initFab(mFabUploadPic, new Action0() {
                @Override
                public void call() {
                    // The presenter's prepareNode result becomes the upload target folder.
                    // NodeListActivity is passed as the calling class, which is the same class
                    // that onFileSelectedToUpload later hands to event.check.
                    Bundler.kcSelectPicActivity(NodeListActivity.class, null)
                            .mImageCount(IMAGE_COUNT)
                            .mIsShowCamera(true)
                            .mFolder(mPresenter.prepareNode())
                            .selectMode(1)
                            .start(NodeListActivity.this);
                }
            });

            initFab(mFabSaveLink, new Action0() {
                @Override
                public void call() {
                    Bundler.saveLinkActivity(true).folder(mPresenter.prepareNode()).start(NodeListActivity.this);
                }
            });
            initFab(mFabUploadFile, new Action0() {
                @Override
                public void call() {
                    Bundler.kcSelectLocalFileActivity(NodeListActivity.class, null).mFolder(mPresenter.prepareNode())
                            .start(NodeListActivity.this);
                }
            });
            initFab(mFabCreateFolder, new Action0() {
                @Override
                public void call() {
                    showCreateFolderDialog();
                }
            });
        }

        // Tapping the cover behind the expanded menu collapses the menu, and the menu listener
        // below then hides the cover.
        RxViewUtil.clicks(mVCover).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mFabMenu.collapse();
            }
        });
        mFabMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                AnimUtil.showCover(mVCover);
            }

            @Override
            public void onMenuCollapsed() {
                AnimUtil.hideCover(mVCover);
            }
        });

        // The empty-view text depends on type, editable and isFromShareKCFolderUrl; onSearchClose
        // calls initEmptyView again to restore the subtitle that search clears.
        initEmptyView();
    }

    private void initEmptyView() {
        switch (type) {
            case Type.STAR_FILE:
                mEmptyView.setTitle(getString(R.string.no_star_files));
                mEmptyView.setIconDrawableId(R.drawable.ic_knowledge_star_file_null);
                break;
            default:
                mEmptyView.setTitle(getString(R.string.empty_file));
                // Folders opened from a share URL get the web hint, editable folders get the
                // upload hint, and otherwise no subtitle is set here.
                if (isFromShareKCFolderUrl) {
                    mEmptyView.setSubtitle(getString(R.string.open_it_for_web));
                } else if (editable) {
                    mEmptyView.setSubtitle(getString(R.string.file_list_empty_text));
                }
                mEmptyView.setIconDrawableId(R.drawable.no_document_black);
                break;
        }
    }

    /**
     * Builds the folder bottom sheet and hides each entry the node's permission flags deny;
     * can_edit controls both rename and move.
     */
    private void showFolderActions(Node node) {
        BottomSheet sheet = new BottomSheet.Builder(this).title(node.node_name).sheet(R.menu.menu_kc_action_folder)
                .listener(new FolderActionHandler(node)).build();
        if (!node.can_download) {
            sheet.getMenu().findItem(R.id.menu_kc_folder_download).setVisible(false);
        }
        if (!node.can_edit) {
            sheet.getMenu().findItem(R.id.menu_kc_folder_rename).setVisible(false);
            sheet.getMenu().findItem(R.id.menu_kc_folder_move).setVisible(false);
        }
        if (!node.can_delete) {
            sheet.getMenu().findItem(R.id.menu_kc_folder_delete).setVisible(false);
        }
        sheet.show();
    }

    private void showFileActions(Node node) {
        BottomSheet sheet = new BottomSheet.Builder(this).title(node.node_name).sheet(R.menu.menu_kc_action_file)
                .listener(new FileActionHandler(node)).build();
        // Starred nodes show an unstar label on the same star item. Link nodes relabel rename to
        // edit, because that entry opens the link editor in FileActionHandler.
        if (node.star) {
            sheet.getMenu().findItem(R.id.menu_kc_file_star).setTitle(getString(R.string.file_node_unstar));
        }
        if (node.isLink()) {
            sheet.getMenu().findItem(R.id.menu_kc_file_rename).setTitle(R.string.edit);
        }
        if (!node.can_download) {
            sheet.getMenu().findItem(R.id.menu_kc_file_download).setVisible(false);
        }
        if (!node.can_edit) {
            sheet.getMenu().findItem(R.id.menu_kc_file_rename).setVisible(false);
            sheet.getMenu().findItem(R.id.menu_kc_file_move).setVisible(false);
        }
        if (!node.can_delete) {
            sheet.getMenu().findItem(R.id.menu_kc_file_delete).setVisible(false);
        }
        sheet.show();
    }

    /**
     * autoDismiss(false) keeps the dialog open when a button is pressed, so both callbacks dismiss
     * it themselves. Blank names and names with invalid characters are rejected with a toast, but
     * the dialog still closes.
     */
    private void showCreateFolderDialog() {
        new DialogBuilder(this)
                .input(R.string.input_folder_name, 0, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence sequence) {
                        String input = sequence.toString();
                        if (StringUtil.isBlank(input)) {
                            util().toastor().showToast(R.string.file_folder_name_cant_be_null);
                        } else if (StringUtil.hasInvalidChars(input)) {
                            util().toastor().showToast(R.string.file_name_with_invalid_character);
                        } else {
                            mPresenter.createFolder(input);
                        }
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .autoDismiss(false)
                .show();
    }

    /**
     * Wraps a FAB click: when outdated is set, the action is replaced by a toast, and in either
     * case the menu collapses afterwards.
     */
    private void initFab(@NonNull FloatingActionButton fab, @NonNull final Action0 onclick) {
        RxViewUtil.clicks(fab).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (outdated) {
                    util().toastor().showToast(getString(R.string.invalid_net));
                } else {
                    onclick.call();
                }
                mFabMenu.collapse();
            }
        });
    }

    @Override
    protected void initData() {
        // rootNode must be resolved, and the presenter given the shared-click flag and the type,
        // before the first loadNodes call.
        initNode();
        mPresenter.initSharedClick(isSharedClick);
        mPresenter.init(type);
        loadNodes(rootNode);

        // While search is active, the FAB menu is hidden and refresh is disabled. Closing search
        // restores both, but the menu fades back in (500 ms, after a 300 ms delay) only for
        // editable, non-starred lists, matching the rule in setView.
        mSearchCallback = new SearchCallback() {
            @Override
            public void onShowSearch() {
                mFabMenu.collapse();
                mRefreshLayout.setEnabled(false);
                mEmptyView.setSubtitle(null);
                mFabMenu.setVisibility(View.GONE);
            }

            @Override
            public void onSearchTextChanged(String keyword) {
                // Keywords are lowercased before the search. A null or empty keyword becomes the
                // empty string, the same value onSearchClear sends.
                mPresenter.doSearch(TextUtils.isEmpty(keyword) ? "" : keyword.toLowerCase());
            }

            @Override
            public void onSearchClear() {
                mPresenter.doSearch("");
            }

            @Override
            public void onSearchClose() {
                mRefreshLayout.setEnabled(true);
                initEmptyView();
                mPresenter.clearSearch();
                if (editable && type != Type.STAR_FILE) {
                    mFabMenu.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mFabMenu.setAlpha(0);
                            mFabMenu.setVisibility(View.VISIBLE);
                            mFabMenu.animate()
                                    .alpha(1)
                                    .setDuration(500)
                                    .start();
                        }
                    }, 300);
                }
            }
        };
        addSearchCallback(mSearchCallback);
    }

    /**
     * Clears the list right away so the previous folder's items are not shown while the presenter
     * loads. Every call pushes one title, including the rootNode reload from userExitRoot.
     */
    private void loadNodes(Node node) {
        mAdapter.clear();
        setTitle(node.node_name);
        lastTitle.add(node.node_name);
        mPresenter.loadNodes(node);
    }

    /**
     * Fills rootNode only when none was passed in. MY_FILE and STAR_FILE get fixed ids and
     * localized names, SHARE_FOLDER leaves it null, and any other type gets an empty Node. The
     * file_node_mine_id value is matched again in onSelectedMoveToFolderEvent and
     * onFileSelectedToUpload.
     */
    private void initNode() {
        if (rootNode == null) {
            switch (type) {
                case Type.SHARE_FOLDER:
                    break;
                case Type.MY_FILE:
                    rootNode = new Node("file_node_mine_id", getString(R.string.my_file));
                    break;
                case Type.STAR_FILE:
                    rootNode = new Node("node_star_file_id", getString(R.string.star_file));
                    break;
                default:
                    rootNode = new Node();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the bus that initInjector registered on, before the base class tears
        // down.
        MDEventBus.getBus().unregister(this);
        lastTitle.clear();
        lastTitle = null;
        super.onDestroy();
    }

    /**
     * A null or empty list (size 0 through CollectionUtil.getSize) swaps the list for the empty
     * view; userExitRoot passes null to force that state.
     */
    @Override
    public void renderNodes(List<Node> nodes) {
        mAdapter.setNodes(nodes, true);
        boolean empty = CollectionUtil.getSize(nodes) == 0;
        mRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        mVEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * Back presses are handled in priority order: close an expanded menu, then leave search mode,
     * then step back inside folders while the presenter allows it, and only then close the
     * activity. Example: titles [Root, A, B] with canGoBack true become [Root, A], and the title
     * shows A.
     */
    @Override
    public void onBackPressed() {
        if (mFabMenu.isExpanded()) {
            mFabMenu.collapse();
        } else if (mIsSearchMode) {
            hideSearch();
            mSearchCallback.onSearchClose();
        } else if (mPresenter.canGoBack()) {
            // The root title is never popped, so at depth one the title is simply reset to the
            // root name.
            if (lastTitle.size() >= 2) {
                lastTitle.remove(lastTitle.size() - 1);
            }
            setTitle(lastTitle.get(lastTitle.size() - 1));
        } else {
            super.onBackPressed();
        }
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
     * Returns true unless the knowledge_center_only_wifi preference is on and the active
     * connection is not Wi-Fi. For example, with the preference on and mobile data active, it
     * returns false.
     */
    private boolean networkAvailable() {
        boolean wifiOnly = util().preferenceManager().get("knowledge_center_only_wifi", false);
        boolean isActiveWifi = NetworkUtil.isActiveWifiConnected(this);
        return !wifiOnly || isActiveWifi;
    }

    @Override
    public void downloadNodes(@NonNull final List<Node> nodes) {
        // Write-storage permission is required first. If it is denied, only the
        // please_grant_permission message is shown.
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new SimpleSubscriber<Permission>() {
                    @Override
                    public void onNext(Permission permission) {
                        if (permission.granted) {
                            boolean pauseOfUserSetting = false;
                            // When the network rule blocks transfers, the downloads are still
                            // queued, but each one is marked WIFI_PAUSE.
                            if (!networkAvailable()) {
                                showMsg(R.string.transform_only_on_wifi);
                                pauseOfUserSetting = true;
                            }

                            boolean ignoreLinkFile = false;
                            ArrayList<DownloadInfo> downloadInfos = new ArrayList<>();
                            for (Node node : nodes) {
                                // Only nodes whose type equals 2 and that allow download are
                                // considered. Link nodes among them are skipped and only noted for
                                // the message.
                                if (node.type == 2 && node.can_download) {
                                    if (node.isLink()) {
                                        // 忽略外链文件
                                        ignoreLinkFile = true;
                                    } else {
                                        DownloadInfo downloadInfo = DownloadInfo.getDownloadInfo(node);
                                        if (pauseOfUserSetting) {
                                            downloadInfo.loadStatus = LoadStatus.WIFI_PAUSE;
                                        }
                                        downloadInfos.add(downloadInfo);
                                    }
                                }
                            }

                            // One of four messages is shown: nothing queued because only links
                            // matched, nothing queued at all, queued with links skipped, or queued
                            // normally. Example: two link nodes plus one other downloadable node
                            // queue one item and show add_to_transport_list_ignore_link_files.
                            if (downloadInfos.size() == 0) {
                                if (ignoreLinkFile) {
                                    showMsg(R.string.ignore_link_files);
                                } else {
                                    showMsg(R.string.folder_is_empty);
                                }
                            } else {
                                if (ignoreLinkFile) {
                                    showMsg(R.string.add_to_transport_list_ignore_link_files);
                                } else {
                                    showMsg(R.string.added_download_list);
                                }
                                Bundler.downloadUploadService()
                                        .toDownloadInfos(downloadInfos)
                                        .start(NodeListActivity.this);
                            }

                        } else {
                            showMsg(R.string.please_grant_permission);
                        }
                    }
                });
    }

    @Override
    public void userExitRoot(Node node) {
        // A non-null node reloads the list from rootNode. Null hides search and the add menu and
        // shows the empty view.
        if (node != null) {
            loadNodes(rootNode);
        } else {
            mSearchMenu.setVisible(false);
            mFabMenu.setVisibility(View.GONE);
            renderNodes(null);// 退出该文件夹
        }
    }

    public void shareNode(Node node) {
        // Opens the share dispatcher with this class as the origin; the result handlers below
        // check incoming events against getClass().
        Bundler.fileDispatchShareActivity(getClass(), PreviewFile.from(node)).mNode(node).mClass(getClass()).mIsDownloaded(false).start(this);
    }

    @Subscribe
    public void onSendPostSuccess(final SendPostResultEvent postResultEvent) {
        // Only results addressed to this class show the go-to-see snackbar. The sticky
        // EventFileDispatch is removed in every case so the bus does not deliver it again.
        if (postResultEvent != null && postResultEvent.check(getClass(), null)) {
            showGotoSeeSnackBar(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundler.postDetailActivity(postResultEvent.mPost.postId)
                            .mPost(postResultEvent.mPost)
                            .start(NodeListActivity.this);
                }
            });
        }
        MDEventBus.getBus().removeStickyEvent(EventFileDispatch.class);
    }

    @Subscribe
    public void onSendTaskReplySuccess(final TaskReplyResultEvent replyResultEvent) {
        if (replyResultEvent != null &&
                replyResultEvent.checkClass(getClass())) {
            showGotoSeeSnackBar(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundler.newTaskDetailCheckListActivity(replyResultEvent.mId).start(NodeListActivity.this);
                }
            });
        }
        MDEventBus.getBus().removeStickyEvent(EventFileDispatch.class);
    }

    @Subscribe
    public void onSendMsgSuccess(final EventChatSelectResult chatSelectResult) {
        if (chatSelectResult != null && chatSelectResult.check(getClass(), null)) {
            // When the result has exactly one session, the snackbar opens that chat and prefers
            // the locally stored session over the one in the event. Several sessions, or none,
            // only get a plain success message.
            if (chatSelectResult.mSessionList != null && chatSelectResult.mSessionList.size() == 1) {
                showGotoSeeSnackBar(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Session session = util().socketManager().getSessionFromLocal(chatSelectResult.mSessionList.get(0).id);
                        if (session == null) {
                            session = chatSelectResult.mSessionList.get(0);
                        }
                        Bundler.chatActivity(session).start(NodeListActivity.this);
                    }
                });
            } else {
                showMsg(R.string.share_success);
            }
        }
        MDEventBus.getBus().removeStickyEvent(EventFileDispatch.class);
    }

    private void showGotoSeeSnackBar(View.OnClickListener listener) {
        Snackbar snackbar = Snackbar.make(mRootView, getString(R.string.share_success), Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.text_blue));
        snackbar.setAction(R.string.common_go_to_see, listener);
        snackbar.show();
    }

    @Subscribe
    public void onSelectedMoveToFolderEvent(KcSelectFolderForMoveEvent event) {
        // Ignores the event when no move is pending or when the destination is the node itself.
        // The my-file root id is sent to the presenter as an empty string, and the pending node is
        // cleared so a repeated event does nothing.
        if (mTempNodeForMove != null && !TextUtils.equals(mTempNodeForMove.node_id, event.mNode.node_id)) {
            String moveToId = event.mNode.node_id;
            if (TextUtils.equals(moveToId, "file_node_mine_id")) {
                moveToId = "";
            }
            mPresenter.moveNode(mTempNodeForMove.node_id, moveToId, event.locationType);
            mTempNodeForMove = null;
        }
    }

    /**
     * Holds the node the sheet was opened for and maps each file menu entry to an action.
     * Returning false leaves unmatched items unhandled.
     */
    private class FileActionHandler implements MenuItem.OnMenuItemClickListener {

        private Node mNode;

        FileActionHandler(Node node) {
            mNode = node;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_kc_file_download:
                    // Links cannot be downloaded even when the entry is visible. Any other file
                    // goes through the same downloadNodes path as bulk downloads.
                    if (mNode.isLink()) {
                        showMsg(R.string.link_file_cant_download);
                    } else {
                        downloadNodes(CollectionUtil.singleItemArrayList(mNode));
                    }
                    return true;
                case R.id.menu_kc_file_star:
                    mPresenter.starNode(mNode);
                    return true;
                case R.id.menu_kc_file_share:
                    shareNode(mNode);
                    return true;
                case R.id.menu_kc_file_move:
                    // Remembers the node before opening the folder picker; the move itself is only
                    // issued when KcSelectFolderForMoveEvent arrives.
                    mTempNodeForMove = mNode;
                    Bundler.selectFolderActivity().mFor(1).start(NodeListActivity.this);
                    return true;
                case R.id.menu_kc_file_rename:
                    if (mNode.isLink()) {
                        Bundler.saveLinkActivity(false).linkNode(mNode).start(NodeListActivity.this);
                    } else {
                        showRenameFileDialog(mNode);
                    }
                    return true;
                case R.id.menu_kc_file_detail:
                    Bundler.nodeDetailActivity(mNode.node_id).start(NodeListActivity.this);
                    return true;
                case R.id.menu_kc_file_delete:
                    showDeleteNodeConfirmDialog(mNode);
                    return true;
            }
            return false;
        }
    }

    /**
     * Same mapping for folders, except there is no star entry and downloads go through
     * downloadFolder instead of downloadNodes.
     */
    private class FolderActionHandler implements MenuItem.OnMenuItemClickListener {

        private Node mNode;

        FolderActionHandler(Node node) {
            mNode = node;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_kc_folder_download:
                    downloadFolder(mNode);
                    return true;
                case R.id.menu_kc_folder_share:
                    shareNode(mNode);
                    return true;
                case R.id.menu_kc_folder_move:
                    mTempNodeForMove = mNode;
                    Bundler.selectFolderActivity().mFor(1).start(NodeListActivity.this);
                    return true;
                case R.id.menu_kc_folder_rename:
                    showRenameFolderDialog(mNode);
                    return true;
                case R.id.menu_kc_folder_detail:
                    Bundler.nodeDetailActivity(mNode.node_id).start(NodeListActivity.this);
                    return true;
                case R.id.menu_kc_folder_delete:
                    showDeleteNodeConfirmDialog(mNode);
                    return true;
            }
            return false;
        }
    }

    /**
     * Only the base name is editable, and the original extension is appended again. Example:
     * report.pdf edited to final is sent as final.pdf, while a name with no extension is sent as
     * typed after trimming.
     */
    private void showRenameFileDialog(final Node node) {
        String name = FileUtil.getFileNameWithoutExtension(node.node_name);
        final String ext = FileUtil.getFileExtension(node.node_name);
        new DialogBuilder(this).title(R.string.rename_file_name)
                .input(null, name, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence sequence) {
                        String value = sequence.toString().trim();
                        if (TextUtils.isEmpty(value)) {
                            showMsg(R.string.file_file_name_cant_be_null);
                        } else if (MatcherUtil.specialCharMatcher(value)) {
                            showMsg(R.string.can_not_contain_special_characters);
                        } else {
                            mPresenter.renameNode(node, TextUtils.isEmpty(ext) ? value : value + "." + ext);
                        }
                    }
                })
                .show();
    }

    private void showDeleteNodeConfirmDialog(final Node node) {
        // The confirm text is filled with the word file or folder, chosen by isFile, plus the node
        // name. The node is deleted only when the positive button is pressed.
        String type = getString(node.isFile() ? R.string.file : R.string.folder);
        new DialogBuilder(this).content(R.string.confirm_to_delete_file_or_folder, type, node.node_name)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.deleteNode(node);
                    }
                })
                .show();
    }

    /**
     * Checks the network rule first, then download permission, then whether the folder has a
     * position. An empty position is reported as an empty folder; otherwise the presenter is asked
     * for all nodes of the folder.
     */
    private void downloadFolder(Node node) {
        if (!networkAvailable()) {
            showMsg(R.string.transform_only_on_wifi);
        } else if (!node.can_download) {
            showMsg(R.string.no_permission);
        } else {
            if (TextUtils.isEmpty(node.position)) {
                showMsg(R.string.file_center_folder_empty);
            } else {
                mPresenter.getAllNodesOfFolder(node);
            }
        }
    }

    /**
     * Unlike file renaming, the whole folder name is editable. It is only checked for blankness
     * and then trimmed.
     */
    private void showRenameFolderDialog(final Node node) {
        new DialogBuilder(this).title(R.string.rename_file_name)
                .input(null, node.node_name, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence sequence) {
                        if (StringUtil.isBlank(sequence.toString())) {
                            showMsg(R.string.content_cant_be_empty);
                        } else {
                            mPresenter.renameNode(node, sequence.toString().trim());
                        }
                    }
                })
                .show();
    }

    @Subscribe
    public void onUploadFinish(FinishUploadEvent event) {
        // A finished upload just refreshes the current list, as does the folder-permission event
        // at the end of the class.
        mPresenter.refreshNodes();
    }

    /**
     * After a link is saved, the list refreshes. If the event carries the saved node, a snackbar
     * offers to share it right away.
     */
    @Subscribe
    public void onLinkFileSaved(LinkSavedEvent event) {
        mPresenter.refreshNodes();
        final Node node = event.mNode;
        if (node != null) {
            Snackbar.make(mRootView, R.string.save_success, Snackbar.LENGTH_LONG)
                    .setActionTextColor(ContextCompat.getColor(this, R.color.text_blue))
                    .setAction(R.string.share, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundler.fileDispatchShareActivity(getClass(), PreviewFile.from(node)).mClass(NodeListActivity.class).mIsDownloaded(false).start(NodeListActivity.this);
                        }
                    })
                    .show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Index 0 is hidden for starred lists in onPrepareOptionsMenu, and index 1 is kept as
        // mSearchMenu so userExitRoot can hide it.
        getMenuInflater().inflate(R.menu.menu_search_normal, menu);
        mSearchMenu = menu.getItem(1);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.getItem(0).setVisible(type != Type.STAR_FILE);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the transmission center. Every item, including this one, is still passed on to
        // super.
        if (item.getItemId() == R.id.menu_tran_center) {
            Bundler.transmissionCenterActivity().start(this);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Turns the picked paths into UploadInfo entries for the chosen location, skipping files whose
     * fileLength is not positive. The service starts only if at least one entry remains.
     */
    @Subscribe
    public void onFileSelectedToUpload(KcFileSelectEvent event) {
        if (event.check(NodeListActivity.class, null)) {

            // Same Wi-Fi rule as networkAvailable, written inline. When blocked, uploads are
            // queued paused rather than dropped.
            boolean pauseOfUserSetting = false;
            boolean onlyWifi = util().preferenceManager().get("knowledge_center_only_wifi", false);
            boolean isActiveWifi = NetworkUtil.isActiveWifiConnected(this);
            if (onlyWifi && !isActiveWifi) {
                showMsg(R.string.transform_only_on_wifi);
                pauseOfUserSetting = true;
            }

            ArrayList<UploadInfo> uploadInfoList = new ArrayList<>();
            for (String path : event.fileList) {
                // Paths that FileUtil.isPicture accepts get 1 as the last constructor argument;
                // all other paths get 2.
                UploadInfo uploadInfo = new UploadInfo(FileUtil.getFileName(path), path, FileUtil.isPicture(path) ? 1 : 2);
                if (uploadInfo.fileLength > 0) {
                    uploadInfo.size = LoadUtil.formatSize(uploadInfo.fileLength);
                    uploadInfo.parentId = event.uploadLocation.node_id;
                    uploadInfo.rootId = event.uploadLocation.root_id;
                    // When root_id equals share_folder_id_flag, the target node serves as both
                    // parent and root; for example, target node abc sends parentId and rootId abc.
                    // The my-file id check runs afterwards and sets both to null.
                    if (event.uploadLocation.node_id != null &&
                            TextUtils.equals(event.uploadLocation.root_id, "share_folder_id_flag")) {
                        uploadInfo.parentId = event.uploadLocation.node_id;
                        uploadInfo.rootId = event.uploadLocation.node_id;
                    }
                    if (event.uploadLocation.node_id != null &&
                            TextUtils.equals(event.uploadLocation.node_id, "file_node_mine_id")) {
                        uploadInfo.parentId = null;
                        uploadInfo.rootId = null;
                    }
                    if (pauseOfUserSetting) {
                        uploadInfo.loadStatus = LoadStatus.WIFI_PAUSE;
                    }
                    uploadInfoList.add(uploadInfo);
                }
            }

            if (uploadInfoList.size() != 0) {
                util().toastor().showToast(getString(R.string.added_upload_list));
                Bundler.downloadUploadService().toUploadInfos(uploadInfoList).start(this);
            }
        }
    }

    @Subscribe
    public void onEventFolderPermissonChange(EventFolderPermissonChange event) {
        mPresenter.refreshNodes();
    }

}
