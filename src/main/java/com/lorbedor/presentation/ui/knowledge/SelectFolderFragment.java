/*
 * Shows a folder list so the user can pick where a file is moved or uploaded, with options to
 * create folders and rename the file on the way. Arguments arrive through Bundler. In initData the
 * injected presenter loads either a company's root list or one folder's contents, and renderList
 * shows the presenter's local folder list. Tapping a folder, confirming, renaming and creating all
 * report outward on the shared event bus, which the fragment joins in initInjector and leaves in
 * onDestroy. View fields are bound in onCreateView and unbound in onDestroyView.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.utils.DialogUtil;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.adapter.CommonFileAdapter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.CreateFolderOnSelectEvent;
import com.lorbedor.presentation.ui.knowledge.event.EventRenameFileName;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectFolderForMoveEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectNextLevelFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectUploadFolderEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFolderFragmentPresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISelectFolderFragmentView;
import com.lorbedor.presentation.ui.knowledge.viewholder.FileViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class SelectFolderFragment extends BaseFragmentV2 implements ISelectFolderFragmentView
{
    @Inject ISelectFolderFragmentPresenter mPresenter;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout) RefreshLayout mRefreshLayout;
    @BindView(R.id.tv_file_node_cancel) TextView mTvFileNodeCancel;
    @BindView(R.id.tv_file_node_confirm) TextView mTvFileNodeConfirm;
    @BindView(R.id.option_container) LinearLayout mOptionContainer;

    @BindView(R.id.ll_change_file_name) LinearLayout mLlChangeFileName;
    @BindView(R.id.tv_file_name) DrawableBoundsTextView mTvFileName;
    /**
     * When company is set, initData loads a company root list; otherwise node must be set and its
     * contents are listed.
     */
    @Arg @State @Required(false) Company company;
    @Arg @State @Required(false) Node node;

    Unbinder unbinder;

    /**
     * Compared with SelectFolderActivity.LocationType values to choose what the menu does and
     * which parent and root ids a new folder gets.
     */
    @Arg @State @Required(false) int locationType;
    @Arg                @Required(false)        boolean            mShowChangeFileName;        //需要修改文件名
    /**
     * Name the file is saved under. Its extension is kept through renames, and mUpdateFileName
     * replaces it in setView when that is non-empty.
     */
    @Arg                @Required(false)        String             mSaveFileName;
    /**
     * Set through setFileName. It only takes effect if it is set before setView runs, where it
     * overrides the mSaveFileName argument.
     */
    private String mUpdateFileName;
    @Arg @State @Required(false) boolean isMove;
    @Arg @State @Required(false) String companyId;

    private CommonFileAdapter mAdapter;

    /**
     * Taken from mSaveFileName in setView and appended to every renamed name, so the user edits
     * only the base name.
     */
    private String mFileExt;

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_choose_folder;
    }

    @Override
    protected void initInjector()
    {
        // Injection, argument reading and bus registration happen together here. Registration is
        // undone only in onDestroy, so events are still received while the view is being
        // recreated.
        DaggerKnowledgeComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter()
    {
        return mPresenter;
    }

    @Override
    protected void setView()
    {
        if (!TextUtils.isEmpty(mUpdateFileName)){
            mSaveFileName = mUpdateFileName;
        }
        if (!TextUtils.isEmpty(mSaveFileName)) {
            mFileExt = FileUtil.getFileExt(mSaveFileName);
        }
        setHasOptionsMenu(true);
        // Pull-to-refresh reloads through initData; renderList turns the spinner off once an
        // adapter already exists.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                initData();
            }
        });

        RxViewUtil.clicks(mTvFileNodeCancel).subscribe(new Action1<Void>()
        {
            @Override
            public void call(Void aVoid)
            {
                getActivity().finish();
            }
        });

        RxViewUtil.clicks(mTvFileNodeConfirm).subscribe(new Action1<Void>()
        {
            @Override
            public void call(Void aVoid)
            {
                // Both branches close the host activity and report the current node as the chosen
                // folder. A move event also carries locationType, and an upload event carries the
                // file name when one is set.
                getActivity().finish();
                if (isMove)
                {
                    KcSelectFolderForMoveEvent event = new KcSelectFolderForMoveEvent();
                    event.mNode = node;
                    event.locationType = locationType;
                    MDEventBus.getBus().post(event);
                }
                else
                {
                    KcSelectUploadFolderEvent event = new KcSelectUploadFolderEvent();
                    event.mSelectFolder = node;
                    if (!TextUtils.isEmpty(mSaveFileName)) {
                        event.mNewFileName = mSaveFileName;
                    }
                    MDEventBus.getBus().post(event);
                }
            }
        });

        RxViewUtil.clicks(mLlChangeFileName).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The dialog needs an activity, so a click that arrives after the fragment has
                // left its activity is ignored.
                if (getActivity() == null) {
                    return;
                }
                new DialogBuilder(getActivity())
                        .title(R.string.rename_file_name)
                        .input("", FileUtil.getFileNameWithoutExtension(mSaveFileName), false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {

                            }
                        })
                        .positiveColor(res().getColor(R.color.blue_lorbedor))
                        .negativeColor(res().getColor(R.color.text_gray_3))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Rebuilds the full name from the typed base and the stored
                                // extension: with mFileExt pdf, typing summary gives summary.pdf.
                                // That becomes mSaveFileName and is announced through
                                // EventRenameFileName.
                                mTvFileName.setText(dialog.getInputEditText().getText() + "." + mFileExt);
                                mSaveFileName = mTvFileName.getText().toString();
                                MDEventBus.getBus().post(new EventRenameFileName(mSaveFileName));
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    protected void initData()
    {
        if (company != null)
        {
            // A company whose id is empty asks for the root list with null rather than an empty
            // string.
            if (TextUtils.isEmpty(company.companyId))
            {
                mPresenter.getRootList(null);
            }
            else
            {
                mPresenter.getRootList(company.companyId);
            }
        }
        else
        {
            if (node.node_id != null)
            {
                // The node id file_node_mine_id goes through getMyFile. Any other node is listed
                // by its id, with the second argument 1 when the node has no root_id and 2
                // otherwise.
                if(node.node_id.equals("file_node_mine_id")){
                    mPresenter.getMyFile();
                }else {
                    boolean isInMyFile = TextUtils.isEmpty(node.root_id);
                    mPresenter.getFilesByFolderId(node.node_id, isInMyFile ? 1 : 2, null, 0, 0);
                }
            }
            // The cancel/confirm bar and the rename row appear only while browsing a node, never
            // on a company root list.
            mOptionContainer.setVisibility(View.VISIBLE);
            refreshRenameFileNameView(mSaveFileName);
        }
    }

    /**
     * Visibility follows the mShowChangeFileName argument; the text is only written while the row
     * is shown.
     */
    public void refreshRenameFileNameView(String saveFileName) {
        mLlChangeFileName.setVisibility(mShowChangeFileName ? View.VISIBLE : View.GONE);
        if (mShowChangeFileName) {
            mTvFileName.setText(saveFileName);
        }
    }

    @Override
    public void renderList()
    {
        // On a reload the old adapter is notified and the spinner stopped. A new adapter over the
        // presenter's current folder list is installed in every case.
        if (mAdapter != null)
        {
            mAdapter.notifyDataSetChanged();
            if (mRefreshLayout.isRefreshing())
            {
                mRefreshLayout.setRefreshing(false);
            }
        }
        mAdapter = new CommonFileAdapter(getActivity(), mPresenter.getLocalFolder(), true);
        mAdapter.setOnFileItemClickAction(new FileViewHolder.OnFileItemClickAction()
        {
            @Override
            public void onClickItem(int position)
            {
                // Opening the tapped folder is left to the bus listener. The event carries the
                // node at that position in the presenter's list and this fragment's companyId.
                KcSelectNextLevelFolderEvent event = new KcSelectNextLevelFolderEvent();
                event.mNode = mPresenter.getLocalFolder().get(position);
                event.companyId = companyId;
                MDEventBus.getBus().post(event);
            }

            @Override
            public void onClickAction(int position)
            {

            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item lands here. At a company's first level, a copy of the company (an empty id
        // becomes project_mine) starts the share-folder screen; this branch needs company to be
        // set. Elsewhere the plain folder dialog opens.
        if (locationType == SelectFolderActivity.LocationType.FIRST_LEVEL_OF_COMPANY)
        {
            Company company = new Company();
            company.companyName = this.company.companyName;
            company.companyId = TextUtils.isEmpty(this.company.companyId) ? "project_mine" : this.company.companyId;
            Bundler.createShareFolderActivity(SelectFolderFragment.class)
                    .defaultCompany(company)
                    .start(getActivity());
        }
        else
        {
            showCreateFolderDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.menu_folder_chooser, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onCreateNormalFolderSuccess(Node node)
    {
        // Shows the spinner and reloads so the new folder appears in the list.
        mRefreshLayout.setRefreshing(true);
        initData();
    }

    @Override
    public void showCreateFolderDialog()
    {
        DialogUtil.showInputDialog(getActivity(), null, getString(R.string.file_folder_name), null, getString(R.string.file_folder_name_cant_be_null), new MaterialDialog.InputCallback()
        {
            @Override
            public void onInput(@NonNull final MaterialDialog dialog, CharSequence input)
            {
                // At a root node both ids are the node's own id. At a child node the parent is the
                // node and the root is its root_id. For MY_FILE and any other type both stay null,
                // and appCode is never set.
                String parentId = null;
                String rootId = null;
                String appCode = null;
                if (locationType == SelectFolderActivity.LocationType.ROOT_NODE)
                {
                    rootId = node.node_id;
                    parentId = node.node_id;
                }
                if (locationType == SelectFolderActivity.LocationType.CHILD_NODE)
                {
                    parentId = node.node_id;
                    rootId = node.root_id;
                }
                if (locationType == SelectFolderActivity.LocationType.MY_FILE)
                {
                }
                // The name is trimmed before the request, and the dialog is dismissed by hand
                // afterwards.
                mPresenter.createNormalFolder(input.toString().trim(), parentId, rootId, appCode, 0, 1);
                dialog.dismiss();
            }
        }, null);
    }

    /**
     * A CreateFolderOnSelectEvent from anywhere on the bus triggers the same spinner-and-reload as
     * onCreateNormalFolderSuccess.
     */
    @Subscribe
    public void onCreateShareFolderEvent(CreateFolderOnSelectEvent event)
    {
        mRefreshLayout.setRefreshing(true);
        initData();
    }

    @Override
    public void onDestroy()
    {
        // Pairs with the register call in initInjector.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    public Node getNode()
    {
        return node;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has produced the view. The unbinder is kept so that
        // onDestroyView can clear the view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Clears the bound view fields once the view is gone; a second unbind on the same unbinder
        // would throw.
        unbinder.unbind();
    }

    /**
     * Only stores the name. It is applied the next time setView runs.
     */
    public void setFileName(String saveFileName) {
        mUpdateFileName = saveFileName;
    }
}
