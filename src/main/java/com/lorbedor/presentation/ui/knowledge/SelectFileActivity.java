/*
 * Lets the user browse a company's knowledge folders and pick files, then posts the picks on the
 * event bus and closes. Launch arguments arrive through Bundler.inject. initData asks the
 * presenter for companies, and loadCompanies then shows either a company list or, when there is
 * only one company, the file list directly. Navigation and selection come back as bus events: each
 * navigation event pushes a fragment onto mFragmentStack, which back presses pop, while select and
 * cancel events edit selectedNodes.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.KcNodeCanceledEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcNodeSelectedEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectCompanyEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectNextLevelFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectNextLevelFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.interfaces.SelectNodeListener;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFilePresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISelectFileView;
import com.lorbedor.presentation.ui.task.event.AssociatedControlsEvent;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class SelectFileActivity extends BaseActivityV2 implements ISelectFileView, SelectNodeListener {

    @Inject
    ISelectFilePresenter mPresenter;

    /**
     * A value of 1 means single-pick mode: the option bar is hidden and the first selection
     * finishes the screen.
     */
    @Arg
    int limit;
    @Arg
    @Required(value = false)
    String mId;
    @Arg
    @Required(value = false)
    public String source_id;
    @Arg
    @Required(value = false)
    public int source_type;
    @Arg
    @Required(value = false)
    Class mClass;
    @BindView(R.id.tv_file_node_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_file_node_confirm)
    TextView mTvConfirm;
    @BindView(R.id.option_container)
    LinearLayout mOptionContainer;
    @Arg
    @Required(value = false)
    ArrayList<String> mExtensionList;//用于筛选

    /**
     * Fragments shown so far, oldest at the bottom. The top one is on screen, and the stack's size
     * decides whether back navigates inside the screen or leaves it.
     */
    private Stack<Fragment> mFragmentStack = new Stack<>();
    private Fragment currentFragment;
    private FragmentManager manager;
    /**
     * Nodes picked so far, in order; this same list object is returned by getSelectedNodes and
     * placed in the result event.
     */
    private List<Node> selectedNodes = new ArrayList<>();
    private Node currentNode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_file;
    }

    @Override
    protected void initInjector() {
        // Dagger supplies mPresenter; Bundler.inject then fills the @Arg fields from the launch
        // Intent.
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_associated_controls, menu);
        // The first item shows only when source_id is non-empty, the same condition that turns on
        // the company list's recently entry.
        menu.getItem(0).setVisible(!TextUtils.isEmpty(source_id));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean rsl = true;
        int id = item.getItemId();
        if (id == R.id.action_search) {
            Bundler.associatedControlsActivity(4, source_type, source_id, mClass, mId).start(this);
        } else {
            rsl = super.onOptionsItemSelected(item);
        }
        return rsl;
    }

    @Override
    protected void setView() {
        // Paired with unregister in onDestroy; the @Subscribe methods below receive events only
        // between the two calls.
        MDEventBus.getBus().register(this);
        setTitle(getString(R.string.select_file));
        RxViewUtil.clicks(mTvConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The event carries the live selectedNodes list plus mClass and mId from the
                // launch arguments, which tag the result with the caller's identifiers.
                NodeSelectResultEvent event = new NodeSelectResultEvent();
                event.mSelectedNodeList = selectedNodes;
                event.mClass = mClass;
                event.mId = mId;
                MDEventBus.getBus().post(event);
                finish();
            }
        });
        RxViewUtil.clicks(mTvCancel).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Cancel finishes without posting a result.
                finish();
            }
        });
        if (limit == 1) {
            mOptionContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // loadCompanies, the view callback that shows the result, uses manager, so manager must be
        // assigned before that callback runs.
        mPresenter.getCompaniesFromDb();
        manager = getSupportFragmentManager();
    }

    @Override
    public void loadCompanies() {
        // With exactly one company the company step is skipped, and a SelectFileFragment with no
        // company or node is added directly.
        if (mPresenter.getLocalCompaniesData().size() == 1) {
            currentFragment = Bundler.selectFileFragment().create();
            FragmentTransaction transaction = manager.beginTransaction();
            // The first fragment is added because the container is still empty; later navigation
            // uses replace.
            transaction.add(R.id.fragment_container, currentFragment, "project_mine");
            transaction.commit();
            mFragmentStack.add(currentFragment);
            return;
        }
        currentFragment = Bundler.kcSelectCompanyFragment()
                .companies((ArrayList) mPresenter.getLocalCompaniesData())
                .showRecently(!TextUtils.isEmpty(source_id))
                .create();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.fragment_container, currentFragment, KcSelectCompanyFragment.class.getSimpleName());
        transaction.commit();
        mFragmentStack.add(currentFragment);
    }

    @Subscribe
    public void onSelectCompany(KcSelectCompanyEvent event) {
        // Shows the chosen company's files, tagged by companyId, and pushes that fragment so back
        // returns to the picker.
        currentFragment = Bundler.selectFileFragment().company(event.mCompany).create();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_container, currentFragment, event.mCompany.companyId);
        transaction.commit();
        mFragmentStack.add(currentFragment);
    }

    @Subscribe
    public void gotoNextLevel(KcSelectNextLevelFileEvent event) {
        currentFragment = Bundler.selectFileFragment().node(event.mNode).create();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_container, currentFragment, event.mNode.node_id);
        transaction.commit();
        mFragmentStack.add(currentFragment);
        setTitle(event.mNode.node_name);
        currentNode = event.mNode;
    }

    @Subscribe
    public void myFile(KcSelectNextLevelFolderEvent event) {
        // The node id "file_node_recently_id" opens the recently list with the same tags and
        // source values that are given to the associated-controls screen; any other node opens as
        // a folder, as in gotoNextLevel.
        if (event.mNode.node_id.equals("file_node_recently_id")) {
            currentFragment = Bundler.recentlyFragment(mClass, mId, 4, source_type, source_id).create();
        } else {
            currentFragment = Bundler.selectFileFragment().node(event.mNode).create();
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_container, currentFragment, event.mNode.node_id);
        transaction.commit();
        mFragmentStack.add(currentFragment);
        setTitle(event.mNode.node_name);
        currentNode = event.mNode;
    }

    @Subscribe
    public void onNodeSelected(KcNodeSelectedEvent event) {
        // In single-pick mode the result is posted at once with just this node; otherwise only the
        // counter changes.
        selectedNodes.add(event.mNode);
        if (limit == 1) {
            NodeSelectResultEvent event1 = new NodeSelectResultEvent();
            event1.mSelectedNodeList = selectedNodes;
            event1.mClass = mClass;
            event1.mId = mId;
            MDEventBus.getBus().post(event1);
            finish();
        } else {
            refreshCounter();
        }
    }

    @Subscribe
    public void onNodeCanceled(KcNodeCanceledEvent event) {
        // Removes the first equal node if there is one; the counter is refreshed even when nothing
        // was removed.
        if (selectedNodes.contains(event.mNode)) {
            selectedNodes.remove(event.mNode);
        }
        refreshCounter();
    }

    @Subscribe
    public void associatedControlsEvent(AssociatedControlsEvent event) {
        if (event.check(mClass, mId)) {
            finish();
        }
    }

    private void refreshCounter() {
        // Shows the count against limit: with 2 of 5 picked, the confirm text is followed by
        // "(2/5)".
        mTvConfirm.setText(getString(R.string.confirm) + "(" + selectedNodes.size() + "/" + limit + ")");
    }

    @Override
    public void onBackPressed() {
        if (mFragmentStack.size() > 1) {
            handleBackPress();
        } else {
            super.onBackPressed();
        }
    }

    private void handleBackPress() {
        // Drops the top fragment and shows the one beneath it again by replacing the container
        // with that same instance.
        mFragmentStack.pop();
        currentFragment = mFragmentStack.peek();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_container, currentFragment);
        transaction.commit();
        // The title follows the revealed fragment: a file list restores its node, the company
        // picker clears it, and any other fragment keeps the previous currentNode.
        if (currentFragment instanceof SelectFileFragment) {
            currentNode = ((SelectFileFragment) currentFragment).getNode();
        }
        if (currentFragment instanceof KcSelectCompanyFragment) {
            currentNode = null;
        }
        if (currentNode == null) {
            setTitle(getString(R.string.select_file));
        } else {
            setTitle(currentNode.node_name);
        }
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public List<Node> getSelectedNodes() {
        return selectedNodes;
    }

    @Override
    public int getLimit() {
        return limit;
    }

    @Override
    public ArrayList<String> getExtensionList() {
        return mExtensionList;
    }
}
