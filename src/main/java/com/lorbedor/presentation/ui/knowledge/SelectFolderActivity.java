/*
 * Hosts a folder picker used for upload, move or save. After loading companies from the database,
 * it opens either the single company's folder screen or a company list. Event-bus handlers for
 * company and folder selection replace the container fragment and push it onto mFragmentStack, and
 * Back pops that stack, re-showing the previous fragment and restoring its title. mSaveFileName is
 * shared state: renames update it, each new folder fragment receives it, a revisited one gets it
 * pushed back in, and it survives recreation through saved state. The bus registration in
 * initInjector is paired with unregistering in onDestroy.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.EventRenameFileName;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectCompanyEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectNextLevelFolderEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISelectFolderView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Stack;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class SelectFolderActivity extends BaseActivityV2 implements ISelectFolderView {
    /**
     * This key keeps mSaveFileName in the saved state, since the generated bundler saves only
     * mFor.
     */
    private static final String STATE_SAVE_FILE_NAME = "state_save_file_name";

    /**
     * These values are passed to folder fragments as locationType. onNextLevelFolder picks
     * MY_FILE, ROOT_NODE or CHILD_NODE, and company-level screens use FIRST_LEVEL_OF_COMPANY.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LocationType {

        int MY_FILE = 1;
        int ROOT_NODE = 2;
        int CHILD_NODE = 3;
        int FIRST_LEVEL_OF_COMPANY = 4;
    }

    /**
     * This value chooses the title in updateTitle, and Move also sets isMove on every folder
     * fragment.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface For {

        int Upload = 0;
        int Move = 1;
        int Save = 2;
    }

    @Inject
    ISelectFolderPresenter mPresenter;

    @Arg
    @Required(false)
    @State
    int mFor = For.Upload;

    @Arg
    @Required(false)
    String mSaveFileName;

    @Arg
    @Required(false)
    boolean mShowChangeFileName;

    //    (左上角的)当前Node     初始化时 是"我的文件" ， "根节点" ，"二级节点"
    private Node currentNode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_folder;
    }

    @Override
    protected void initInjector() {
        DaggerKnowledgeComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
        // Registering lets the @Subscribe handlers below receive company, folder and rename
        // events.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        updateTitle();
    }

    @Override
    protected void initData() {
        mPresenter.getCompaniesFromDb();
        manager = getSupportFragmentManager();
    }

    @Override
    public void loadCompanies() {
        // With exactly one company, the company list is skipped and a company-level folder screen
        // opens with an empty Company and companyId "". Otherwise the list shows all companies.
        if (mPresenter.getLocalCompaniesData().size() == 1) {
            //直接显示二级文件列表,创建我的文件
            currentFragment = Bundler.selectFolderFragment()
                    .mShowChangeFileName(mShowChangeFileName)
                    .company(new Company())
                    .mSaveFileName(mSaveFileName)
                    .companyId("")
                    .isMove(mFor == For.Move)
                    .locationType(LocationType.FIRST_LEVEL_OF_COMPANY)
                    .create();

            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.fragment_container, currentFragment);
            transaction.commit();
            // This first fragment is the stack's base, and with only it on the stack, Back leaves
            // the activity.
            mFragmentStack.add(currentFragment);
            invalidateOptionsMenu();
        } else {

            //显示第一列表 也就是公司列表时
            currentFragment = Bundler.kcSelectCompanyFragment()
                    .mShowChangeFileName(mShowChangeFileName)
                    .companies((ArrayList) mPresenter.getLocalCompaniesData()).create();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.fragment_container, currentFragment);
            transaction.commit();
            mFragmentStack.add(currentFragment);
            invalidateOptionsMenu();
        }
    }

    /**
     * Choosing a company replaces the list with that company's top folder screen and pushes it.
     * The title and currentNode stay unchanged.
     */
    @Subscribe
    public void onSelectCompany(KcSelectCompanyEvent event) {
        //显示第二列表
        currentFragment = Bundler.selectFolderFragment()
                .company(event.mCompany)
                .mSaveFileName(mSaveFileName)
                .companyId(event.mCompany.companyId)
                .mShowChangeFileName(mShowChangeFileName)
                .isMove(mFor == For.Move)
                .locationType(LocationType.FIRST_LEVEL_OF_COMPANY).create();

        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_container, currentFragment);
        transaction.commit();
        mFragmentStack.add(currentFragment);
    }

    private FragmentManager manager;
    private Fragment currentFragment;
    // 已显示的fragment，back键时依次返回
    private Stack<Fragment> mFragmentStack = new Stack<>();

    @Subscribe
    public void onNextLevelFolder(KcSelectNextLevelFolderEvent event) {
        //通过服务器接口得到的文件列表level == 1 表示我的文件  == 2 表示是共享的根节点 == 3 表示是非根节点
        int type = LocationType.CHILD_NODE;
        if (!TextUtils.isEmpty(event.mNode.root_id) && event.mNode.root_id.equals("share_folder_id_flag") && !TextUtils.isEmpty(event.mNode.node_id)) {
            //说明是根节点
            type = LocationType.ROOT_NODE;
        }

        if (!TextUtils.isEmpty(event.mNode.node_id) && event.mNode.node_id.equals("file_node_mine_id")) {
            type = LocationType.MY_FILE;
        }

        //显示第三列表
        currentFragment = Bundler.selectFolderFragment()
                .locationType(type)
                .mSaveFileName(mSaveFileName).mShowChangeFileName(mShowChangeFileName)
                .companyId(event.companyId)
                .node(event.mNode)
                .isMove(mFor == For.Move)
                .create();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_container, currentFragment);
        transaction.commit();
        mFragmentStack.add(currentFragment);
        // The title shows the opened folder's name, and currentNode is kept so Back can restore
        // it.
        setTitle(event.mNode.node_name);
        currentNode = event.mNode;
    }

    @Override
    public void onBackPressed() {
        // Only fragments pushed after the base are popped. With the base alone, the default back
        // handling runs.
        if (mFragmentStack.size() > 1) {
            handleBackPress();
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe
    public void onEventRename(EventRenameFileName event) {
        // A null or empty rename is ignored, so the last non-empty name is kept.
        if (!TextUtils.isEmpty(event.fileName)) {
            mSaveFileName = event.fileName;
        }
    }

    private void handleBackPress() {
        mFragmentStack.pop();
        // After the pop, peek cannot fail because the caller ensured at least two entries. The
        // current name is pushed into the revisited folder fragment before it is shown again.
        currentFragment = mFragmentStack.peek();
        //将修改之后的文件名缓存在activity中，并传到各个fragment中
        if (currentFragment instanceof SelectFolderFragment) {
            ((SelectFolderFragment) currentFragment).setFileName(mSaveFileName);
        }

        // This re-shows the same fragment instance kept on the stack instead of building a new
        // one.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_container, currentFragment);
        transaction.commit();
        // A folder fragment supplies its node and the company list resets it to null. A null node,
        // for example on a company-level screen, falls back to the mode title.
        if (currentFragment instanceof SelectFolderFragment) {
            currentNode = ((SelectFolderFragment) currentFragment).getNode();
        }
        if (currentFragment instanceof KcSelectCompanyFragment) {
            currentNode = null;
        }

        if (currentNode == null) {
            updateTitle();
        } else {
            setTitle(currentNode.node_name);
        }
    }

    @Override
    public void updateTitle() {
        // There is no default branch, so an mFor outside these three values leaves the title
        // unchanged.
        switch (mFor) {

            case For.Upload:
                setTitle(R.string.upload_to);
                break;
            case For.Move:
                setTitle(R.string.move_to);
                break;
            case For.Save:
                setTitle(R.string.save_to);
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A rename made in a folder screen is kept, so a recreated picker posts it on confirm.
        outState.putString(STATE_SAVE_FILE_NAME, mSaveFileName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Using the current value as the default keeps the intent-supplied name when the key is
        // absent.
        mSaveFileName = savedInstanceState.getString(STATE_SAVE_FILE_NAME, mSaveFileName);
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops bus events from reaching this activity once it is being destroyed.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }
}
