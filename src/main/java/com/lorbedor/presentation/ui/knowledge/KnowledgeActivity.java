/*
 * Hosts the knowledge center screen. A two-page ViewPager holds the recently used list and the
 * full list, and it is linked to the tab layout. Floating buttons open the picture, link,
 * local-file and folder screens, and the toolbar menu opens search, transfers and settings. The
 * selected page is saved under the preference key "task_knowledge" and restored each time content
 * loads. The activity is on the event bus from initInjector until onDestroy. While registered, it
 * turns file-selection events for this class into UploadInfo records for the upload service, and a
 * folder-created event closes the guide and shows the second page.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.NetworkUtil;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseModuleActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.adapter.KnowledgePagerAdapter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.CreateFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcFileSelectEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgePresenter;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadService.LoadStatus;
import com.lorbedor.presentation.ui.knowledge.view.IKnowledgeView;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.LoadUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action0;

/**
 * 功能介绍: 知识中心列表
 */
@RequireBundler
public class KnowledgeActivity extends BaseModuleActivity implements IKnowledgeView {

    /**
     * These values are stored under "task_knowledge". TAB_RECENTLY_LIST maps to page 0 and
     * TAB_FILE_LIST to page 1, both when saving and when restoring.
     */
    private static final String TAB_RECENTLY_LIST = "tab_recently_list";
    private static final String TAB_FILE_LIST = "tab_file_list";

    /**
     * When an upload location's root_id equals this flag, its node_id becomes both the parent and
     * the root of the upload.
     */
    public static final String SHARE_FOLDER_ID_FLAG = "share_folder_id_flag";
    /**
     * When an upload location's node_id equals this value, the upload gets a null parent and a
     * null root.
     */
    public static final String FILE_NODE_MINE_ID = "file_node_mine_id";//我的文件
    public static final String FILE_NODE_RECENTLY_ID = "file_node_recently_id";//最近使用

    /**
     * Passed to the picture picker as its image count.
     */
    public static final int MAX_IMAGE_UPLOAD_COUNT = 9;

    @Inject
    IKnowledgePresenter mPresenter;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private KnowledgePagerAdapter mAdapter;

    @Override
    public int getCardType() {
        return 0;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_knowledge;
    }

    @DrawableRes
    @Override
    public int getHeaderImage() {
        return R.drawable.cooperation_card_knowledge;
    }

    @ColorInt
    @Override
    public int getMajorColor() {
        return res().getColor(R.color.cooperation_kc);
    }

    @ColorInt
    @Override
    public int getMajorPressedColor() {
        return res().getColor(R.color.cooperation_kc_pressed);
    }

    @Override
    public String getModuleName() {
        return res().getString(R.string.knowledge);
    }

    @Override
    public boolean hasTabLayout() {
        return true;
    }

    @Override
    public boolean needDrawer() {
        return false;
    }

    @Override
    public String getSPKey() {
        return "onboard_share_folder_created";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar gets a fixed height of 112dp, converted to pixels.
        mToolbarLayout.getLayoutParams().height = DisplayUtil.dp2Px(112);

    }

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter here, so bindPresenter can return it. Bundler.inject then
        // applies the intent's extras through the matching bundler.
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);

        // Paired with the unregister in onDestroy. Without it, neither @Subscribe method below is
        // ever called.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void onLoadContent() {
        mAdapter = new KnowledgePagerAdapter(this, getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        // With nothing stored, the recently used page is chosen. A stored value that matches
        // neither constant leaves the pager on whatever page it already shows.
        String mCurrentTab = util().preferenceManager().uGet("task_knowledge", TAB_RECENTLY_LIST);
        if (mCurrentTab.equals(TAB_RECENTLY_LIST)) {
            mViewPager.setCurrentItem(0);
        } else if (mCurrentTab.equals(TAB_FILE_LIST)) {
            mViewPager.setCurrentItem(1);
        }

        // Only onPageSelected does any work. Positions 0 and 1 are saved so the next launch
        // reopens the same page, and any other position is not saved.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override public void onPageSelected(int position) {
                if (position == 0) {
                    util().preferenceManager().uPut("task_knowledge", TAB_RECENTLY_LIST);
                } else if (position == 1) {
                    util().preferenceManager().uPut("task_knowledge", TAB_FILE_LIST);
                }
            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onGuideCreate() {
        // The guide's create button opens the same folder-creation screen as the last floating
        // button.
        Bundler.createShareFolderActivity(KnowledgeActivity.class)
                .start(this);
    }

    @Override
    protected void initGuideViews() {
        mTvContentGuideTitle.setText(R.string.cooperation_kc_guide_title);
        mTvContentGuideSubtitle.setText(R.string.cooperation_kc_guide_subtitle);
        mBtnContentGuideCreate.setText(R.string.create_root_folder);
    }

    @Override
    public void initTabs() {
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.use_recently), true);
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.all));
    }

    @Override
    public void initFAB() {
        // The picture and file pickers are opened with this class and a null argument. Their
        // selections return as a KcFileSelectEvent, which onFileSelectedToUpload accepts only for
        // that same pair.
        makeFAB(R.drawable.btn_upload_pictures, R.string.upload_picture, new Action0() {
            @Override
            public void call() {
                Bundler.kcSelectPicActivity(KnowledgeActivity.class, null)
                        .isFromHome(false)
                        .mImageCount(MAX_IMAGE_UPLOAD_COUNT)
                        .mIsShowCamera(true)
                        .selectMode(1)
                        .start(KnowledgeActivity.this);

            }
        });

        makeFAB(R.drawable.btn_knowledge_link_gray, R.string.save_link, new Action0() {
            @Override
            public void call() {
                Bundler.saveLinkActivity(true)
                        .start(KnowledgeActivity.this);

            }
        });
        makeFAB(R.drawable.btn_upload_file, R.string.upload_file, new Action0() {
            @Override
            public void call() {
                Bundler.kcSelectLocalFileActivity(KnowledgeActivity.class, null)
                        .isFromHome(false)
                        .start(KnowledgeActivity.this);
            }
        });
        makeFAB(R.drawable.btn_upload_folder, R.string.create_root_folder, new Action0() {
            @Override
            public void call() {
                Bundler.createShareFolderActivity(KnowledgeActivity.class)
                        .start(KnowledgeActivity.this);
            }
        });

    }

    @Override
    protected void initContentView() {
        setTitle(R.string.knowledge);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_kc, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item still returns the superclass result, and unhandled ids go straight to
        // it.
        switch (item.getItemId()) {
            case R.id.action_search:
                Bundler.searchActivity(5).start(this);
                break;
            case R.id.action_transition:
                Bundler.transmissionCenterActivity().start(this);
                break;
            case R.id.action_setting:
                Bundler.knowledgeSettingActivity().start(this);
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown so no event reaches a destroyed activity.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onFileSelectedToUpload(KcFileSelectEvent event) {
        // Only events addressed to this class with a null second argument are handled, so
        // selections made for other screens are ignored.
        if (event.check(KnowledgeActivity.class, null)) {
            boolean pauseOfWifi = false;
            boolean onlyWifi = util().preferenceManager().get("knowledge_center_only_wifi", false);
            boolean wifiConnected = NetworkUtil.isActiveWifiConnected(this);
            // When wifi-only is on and wifi is not connected, the user is told, but the files are
            // still queued, each marked paused below.
            if (onlyWifi && !wifiConnected) {
                showMsg(R.string.transform_only_on_wifi);
                pauseOfWifi = true;
            }

            ArrayList<UploadInfo> uploadInfoList = new ArrayList<>();
            Iterator<String> iterator = event.fileList.iterator();
            while (iterator.hasNext()) {
                String filePath = iterator.next();
                // Picture paths get type 1 and all other paths get type 2.
                UploadInfo uploadInfo = new UploadInfo(FileUtil.getFileName(filePath), filePath, FileUtil.isPicture(filePath) ? 1 : 2);
                // Entries whose fileLength is not positive are dropped without notice.
                if (uploadInfo.fileLength > 0) {
                    uploadInfo.size = LoadUtil.formatSize(uploadInfo.fileLength);
                    // By default, the location's node_id and root_id are used as they are.
                    uploadInfo.parentId = event.uploadLocation.node_id;
                    uploadInfo.rootId = event.uploadLocation.root_id;
                    // For a share folder the node is its own root. For example, node_id "abc" with
                    // root_id equal to SHARE_FOLDER_ID_FLAG gives a parentId and rootId of "abc".
                    if (event.uploadLocation.node_id != null && TextUtils.equals(event.uploadLocation.root_id, SHARE_FOLDER_ID_FLAG)) {
                        uploadInfo.parentId = event.uploadLocation.node_id;
                        uploadInfo.rootId = event.uploadLocation.node_id;
                    }

                    // This check runs after the share-folder one, so a "my files" node always ends
                    // with a null parent and a null root.
                    if (event.uploadLocation.node_id != null && TextUtils.equals(event.uploadLocation.node_id, FILE_NODE_MINE_ID)) {
                        uploadInfo.parentId = null;
                        uploadInfo.rootId = null;
                    }
                    //标记为等待wifi
                    if (pauseOfWifi) {
                        uploadInfo.loadStatus = LoadStatus.WIFI_PAUSE;
                    }
                    uploadInfoList.add(uploadInfo);
                }
            }
            // The toast and the service start only if at least one file survived. If three
            // selected paths all have zero length, nothing happens.
            if (uploadInfoList.size() != 0) {
                util().toastor().showToast(getString(R.string.added_upload_list));
                Bundler.downloadUploadService()
                        .toUploadInfos(uploadInfoList)
                        .start(this);
            }
        }

    }

    @Subscribe
    public void onShareFolderCreated(CreateFolderEvent event) {
        exitGuide();
        // The jump to page 1 has no animation. If the page changes, the page listener saves
        // TAB_FILE_LIST.
        mViewPager.setCurrentItem(1, false);
    }

}
