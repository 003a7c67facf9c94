/*
 * Shows a share panel for a previewed file or image and routes each tap to a share target.
 * Arguments arrive through Bundler into the @Arg fields, the presenter is injected and initialised
 * with them, and initViewShow picks between the knowledge-file layout, which fills the link
 * visibility row, and the plain layout, which hides that row and four grid cells. Every share
 * button except copy link first asks the presenter whether sharing must be opened; if so,
 * checkOpenSharePermission asks it to change the node's visibility, and refreshView later replays
 * the action of the button stored in mClickView. Visibility edits made on another screen arrive
 * over the event bus, registered in initInjector and unregistered in onDestroy.
 */
package com.lorbedor.presentation.ui.dispatch;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.dispatch.component.DaggerDispatchComponent;
import com.lorbedor.presentation.ui.dispatch.event.EventFileAuthorityEdit;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchSharePresenter;
import com.lorbedor.presentation.ui.dispatch.view.IFileDispatchShareView;
import com.lorbedor.presentation.ui.knowledge.event.EventFolderPermissonChange;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.preview.model.PreviewModel;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.share.ShareUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class FileDispatchShareActivity extends BaseActivityV2 implements IFileDispatchShareView
{
    @BindView(R.id.ll_knowledge_authority)
    LinearLayout mLlKnowledgeAuthority;
    @BindView(R.id.tv_share_file_preview_authority)
    TextView mTvShareFilePreviewAuthority;
    @BindView(R.id.tv_share_visible_members)
    TextView mTvShareVisibleMembers;
    @BindView(R.id.dbt_file_share_send_msg)
    DrawableBoundsTextView mDbtFileShareSendMsg;
    @BindView(R.id.dbt_file_share_send_post)
    DrawableBoundsTextView mDbtFileShareSendPost;
    @BindView(R.id.dbt_file_share_add_task)
    DrawableBoundsTextView mDbtFileShareAddTask;
    @BindView(R.id.dbt_file_share_wechat)
    DrawableBoundsTextView mDbtFileShareWechat;
    @BindView(R.id.dbt_file_share_circle)
    DrawableBoundsTextView mDbtFileShareCircle;
    @BindView(R.id.dbt_file_share_qq)
    DrawableBoundsTextView mDbtFileShareQq;
    @BindView(R.id.dbt_file_share_copy_link)
    DrawableBoundsTextView mDbtFileShareCopyLink;
    @BindView(R.id.dbt_file_share_more)
    DrawableBoundsTextView mDbtFileShareMore;
    @BindView(R.id.gl_dialog_file_share)
    GridLayout mGlDialogFileShare;
    @BindView(R.id.file_share_empty)
    View mFileShareEmpty;

    /**
     * Required argument; whether it is a PreviewImage or a PreviewFile decides which pages the
     * send and "More" actions open.
     */
    @Arg
    public PreviewModel mPreviewModel;
    /**
     * Optional; when a knowledge file arrives without it, initViewShow asks the presenter to fetch
     * it and updateNode stores the result.
     */
    @Arg
    @Required(false)
    public Node mNode;
    /**
     * Optional, so false when not passed; it decides whether "More" can hand a PreviewFile
     * straight to another app and whether that button is greyed.
     */
    @Arg
    @Required(false)
    public boolean mIsDownloaded;
    /**
     * Passed on unchanged to every page this panel opens.
     */
    @Arg
    public Class mClass;

    /**
     * Reused between sends; handleShareFiles clears it before adding the single file.
     */
    private ArrayList<File> mShareFiles = new ArrayList<>();

    /**
     * Last tapped share button; refreshView reads its id to repeat that button's action once
     * sharing has been opened.
     */
    private View mClickView;

    @Inject
    IFileDispatchSharePresenter mPresenter;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_file_dispatch_share;
    }

    @Override
    protected void initInjector()
    {
        // Fills the @Arg fields from the launching intent, which mPresenter.init in initData then
        // reads.
        Bundler.inject(this);
        DaggerDispatchComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Paired with unregister in onDestroy; without it onFileShareAuthorityEdit would receive
        // no events.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //8.0 上不设置固定方向
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
        {
            // The check is an exact match, so only API 26 is left unlocked; API 27 and later still
            // get portrait.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected IPresenter bindPresenter()
    {
        // Hands the injected presenter to the base class.
        return mPresenter;
    }

    @Override
    protected boolean hasToolbar()
    {
        return false;
    }

    @Override
    protected void setStatusBar()
    {
        StatusBarUtils.setTransparent(this);
    }

    @Override
    protected void setView()
    {
        //移除布局中二维码的 View
        if (mGlDialogFileShare.findViewById(R.id.dbt_file_share_qr_code) != null)
        {
            mGlDialogFileShare.removeView(mGlDialogFileShare.findViewById(R.id.dbt_file_share_qr_code));
        }

        //点击空白地方关闭 Activity
        RxViewUtil.clicks(mFileShareEmpty)
                .compose(bindToLifecycle())
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                        finish();
                    }
                });

        //去除多余功能
        if (OemTypeEnumBiz.isNeedHideWxShare())
        {
            // Hidden buttons keep the click subscriptions added in setListener but cannot be
            // tapped.
            mDbtFileShareWechat.setVisibility(View.GONE);
            mDbtFileShareCircle.setVisibility(View.GONE);
        }
        if (OemTypeEnumBiz.isLorbeDor())
        {
            // QQ is shown only when isLorbeDor is true and hidden otherwise, whatever the layout's
            // default visibility.
            mDbtFileShareQq.setVisibility(View.VISIBLE);
        }
        else
        {
            mDbtFileShareQq.setVisibility(View.GONE);
        }
    }

    /**
     * The presenter receives the preview, node and class before initViewShow queries it with
     * isFileFormKnowledge.
     */
    @Override
    protected void initData()
    {
        //初始化必要信息
        mPresenter.init(mPreviewModel, mNode, mClass);

        //根据传递参数的类型, 更新 View 的显示
        initViewShow();

        //设置监听事件
        setListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only forwards to the base class; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 根据传递参数的类型, 更新 View 的显示
     */
    private void initViewShow()
    {
        // Knowledge files get the visibility row filled from mNode; other files hide the row and
        // never show authority text.
        if (mPresenter.isFileFormKnowledge())
        {
            //如果传递参数 Node 没有, 则需要获取
            if (mNode != null)
            {
                setAuthorityShow(); //设置权限显示
            }
            else
            {
                // The fetched node comes back through updateNode, which stores it and fills the
                // visibility row.
                mPresenter.getNodeDetail(); //获取文件的详细信息
            }
        }
        else
        {
            //设置更多按钮的字体颜色
            setMoreBtnShow();
            //隐藏权限 View 并且更新 GridLayout 布局
            updateViewVisibleContent();
        }
    }

    /**
     * 隐藏权限 View 并且更新 GridLayout 布局
     */
    private void updateViewVisibleContent()
    {
        mLlKnowledgeAuthority.setVisibility(View.GONE);
        // removeViews(3, 4) drops the children at indices 3, 4, 5 and 6 of whatever the grid holds
        // at that moment, so reordering or removing cells in the layout changes which targets
        // disappear.
        mGlDialogFileShare.removeViews(3, 4);
    }

    /**
     * 设置更多按钮的字体颜色
     */
    private void setMoreBtnShow()
    {
        // Grey covers only a PreviewFile with a node that is not downloaded; tapping it still runs
        // moreBtnClick, which for such a file shows the download-first toast.
        if (mPreviewModel instanceof PreviewFile && mNode != null && !mIsDownloaded)
        {
            mDbtFileShareMore.setTextColor(ContextCompat.getColor(this, R.color.gray));
        }
    }

    /**
     * 设置权限显示
     */
    private void setAuthorityShow()
    {
        if (mNode != null)
        {
            // Types 1 and 4 need no member text, so the second line is cleared. Type 2 chooses by
            // project: an empty project_id shows the creator's full name, a project_id with an
            // empty project_name shows the company string. Any other value leaves both texts
            // unchanged and only logs.
            if (mNode.visible_type == 1)
            {
                mTvShareFilePreviewAuthority.setText(R.string.share_file_preview_authority_close);
                mTvShareVisibleMembers.setText("");
            }
            else if (mNode.visible_type == 4)
            {
                mTvShareFilePreviewAuthority.setText(R.string.share_file_preview_authority_all);
                mTvShareVisibleMembers.setText("");
            }
            else if (mNode.visible_type == 2)
            {
                if (TextUtils.isEmpty(mNode.project_id))
                {
                    mTvShareVisibleMembers.setText(mNode.getCreator().fullName);
                    mTvShareFilePreviewAuthority.setText(R.string.share_file_authority_title_friend);
                }
                else
                {
                    mTvShareFilePreviewAuthority.setText(R.string.share_file_preview_authority_member);
                    if (!TextUtils.isEmpty(mNode.project_name))
                    {
                        mTvShareVisibleMembers.setText(mNode.project_name);
                    }
                    else
                    {
                        mTvShareVisibleMembers.setText(R.string.company);
                    }
                }
            }
            else
            {
                L.e("无法对应的链接预览权限类型: visible_type= " + mNode.visible_type);
            }
        }
    }

    /**
     * 设置监听事件
     */
    private void setListener()
    {
        //权限选择的点击事件
        RxViewUtil.clicks(mLlKnowledgeAuthority)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                        //跳转到权限编辑页面
                        if (mNode != null)
                        {
                            if (mNode.can_change_sharable)
                            {
                                // The node's class and id go with the editor launch, the same pair
                                // onFileShareAuthorityEdit checks incoming events against.
                                Bundler.fileDispatchAuthorityEditActivity(mNode, FileDispatchShareActivity.this.getClass(), mNode.node_id)
                                        .start(FileDispatchShareActivity.this);
                            }
                            else
                            {
                                Toast.makeText(FileDispatchShareActivity.this, getString(R.string.share_file_cannot_edit_link), Toast.LENGTH_SHORT)
                                        .show();
                            }
                        }
                    }
                });
        //分享到应用内的私信点击事件
        RxViewUtil.clicks(mDbtFileShareSendMsg)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                        // When sharing still has to be opened, the first tap only asks to open it;
                        // the share itself is then run from refreshView through mClickView.
                        if (!mPresenter.needOpenSharedPermission())
                        {
                            // The values 1, 2 and 3 passed to share by the three in-app buttons
                            // are the same ones refreshView replays for their ids.
                            mPresenter.share(1);
                        }
                        else
                        {
                            checkOpenSharePermission();
                        }
                        // Recorded on every tap, whichever branch ran.
                        mClickView = mDbtFileShareSendMsg;
                    }
                });
        //发送到应用内的帖子点击事件
        RxViewUtil.clicks(mDbtFileShareSendPost)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                        if (!mPresenter.needOpenSharedPermission())
                        {
                            mPresenter.share(2);
                        }
                        else
                        {
                            checkOpenSharePermission();
                        }
                        mClickView = mDbtFileShareSendPost;
                    }
                });
        //添加为任务的点击事件
        RxViewUtil.clicks(mDbtFileShareAddTask)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                        if (!mPresenter.needOpenSharedPermission())
                        {
                            mPresenter.share(3);
                        }
                        else
                        {
                            checkOpenSharePermission();
                        }
                        mClickView = mDbtFileShareAddTask;
                    }
                });
        //分享到微信的点击事件
        RxViewUtil.clicks(mDbtFileShareWechat)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                        if (!mPresenter.needOpenSharedPermission())
                        {
                            // getShareBuilder returns null without a node, in which case nothing
                            // is shared and the panel stays open.
                            ShareUtil.Builder builder = getShareBuilder(mNode);
                            if (builder != null)
                            {
                                builder.build().share(1);
                                finish();
                            }
                        }
                        else
                        {
                            checkOpenSharePermission();
                        }
                        mClickView = mDbtFileShareWechat;
                    }
                });
        //分享到微信朋友圈的点击事件
        RxViewUtil.clicks(mDbtFileShareCircle)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                        if (!mPresenter.needOpenSharedPermission())
                        {
                            ShareUtil.Builder builder = getShareBuilder(mNode);
                            if (builder != null)
                            {
                                builder.build().share(2);
                                finish();
                            }
                        }
                        else
                        {
                            checkOpenSharePermission();
                        }
                        mClickView = mDbtFileShareCircle;
                    }
                });
        //分享到 QQ 的点击事件
        RxViewUtil.clicks(mDbtFileShareQq)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                        if (!mPresenter.needOpenSharedPermission())
                        {
                            ShareUtil.Builder builder = getShareBuilder(mNode);
                            if (builder != null)
                            {
                                // Unlike the two WeChat buttons, this direct path does not finish
                                // the activity after sharing.
                                builder.build().share(8);
                            }
                        }
                        else
                        {
                            checkOpenSharePermission();
                        }
                        mClickView = mDbtFileShareQq;
                    }
                });
        //复制链接的点击事件
        RxViewUtil.clicks(mDbtFileShareCopyLink)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                        // Copying the link skips the open-sharing check; without a node the tap
                        // does nothing.
                        if (mNode != null)
                        {
                            AppUtil.copy(mNode.share_url);
                            finish();
                        }
                    }
                });
        //更多的点击事件
        RxViewUtil.clicks(mDbtFileShareMore)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                        if (!mPresenter.needOpenSharedPermission())
                        {
                            moreBtnClick();
                        }
                        else
                        {
                            // Like the other targets, "More" checks can_change_sharable before
                            // asking to open sharing.
                            checkOpenSharePermission();
                        }
                        mClickView = mDbtFileShareMore;
                    }
                });
    }

    /**
     * 检查是否有开启分享的权限
     */
    private void checkOpenSharePermission()
    {
        // Users allowed to change sharing get the presenter to open it; others see a toast, and
        // the tapped action is not replayed.
        if (mNode.can_change_sharable)
        {
            mPresenter.updateNodeVisibleType();
        }
        else
        {
            Toast.makeText(this, getString(R.string.no_permission), Toast.LENGTH_SHORT) .show();
        }
    }

    @Override
    public void gotoSendLocalImageTask()
    {
        ArrayList<ImageFile> mShareImages = new ArrayList<>();
        // The cast means this needs a PreviewImage; a missing or zero-length file still opens the
        // task list, just with an empty image list.
        File file = new File(((PreviewImage) mPreviewModel).getFilePath());
        if (file != null && file.exists() && file.length() > 0)
        {
            mShareImages.add(new ImageFile(file));
        }
        Bundler.shareTaskListActivity(3, mClass, "")
                .mShareImages(mShareImages)
                .mIsShare(false)
                .start(this);
        // Closes this panel after the task page is started.
        finishView();
    }

    @Override
    public void gotoTaskSelectPage(String id)
    {
        // Unlike the local-image path, this leaves the panel open.
        Bundler.shareTaskListActivity(1, mClass, id)
                .start(this);
    }

    @Override
    public void gotoSendMsgPage()
    {
        // For example, a local video opens chat selection with first argument 4 plus the file
        // list, a local still image 3 with the list, and a remote image or any other preview 1
        // with no files.
        if (mPreviewModel instanceof PreviewImage)
        {
            if (((PreviewImage)mPreviewModel).isLocalFile())
            {
                handleShareFiles(); //处理分享的文件集合
                if (((PreviewImage) mPreviewModel).isVideo)
                {
                    Bundler.chatSelectActivity(4, null, mClass)
                            .mShareFiles(mShareFiles)
                            .start(this);
                }
                else
                {
                    Bundler.chatSelectActivity(3, null, mClass)
                            .mShareFiles(mShareFiles)
                            .start(this);
                }
            }
            else
            {
                Bundler.chatSelectActivity(1, null, mClass).start(this);
            }

        }
        else
        {
            Bundler.chatSelectActivity(1, null, mClass).start(this);
        }
    }

    /**
     * 处理分享的文件集合
     */
    private void handleShareFiles()
    {
        // Clearing first keeps the list to at most one file even when sharing is repeated.
        mShareFiles.clear();
        File file = new File(((PreviewImage) mPreviewModel).getFilePath());
        // A missing or zero-length file is left out, so the list passed on can be empty.
        if (file != null && file.exists() && file.length() > 0)
        {
            mShareFiles.add(file);
        }
    }

    @Override
    public void gotoSendPostPage()
    {
        // No files are attached here, unlike gotoSendLocalImagePost.
        Bundler.newSendPostActivity(1, null, null, mClass)
                .start(this);
    }

    @Override
    public void gotoSendLocalImagePost()
    {
        handleShareFiles(); //处理分享的文件集合
        Bundler.newSendPostActivity(1, null, null, mClass)
                .mShareFileList(mShareFiles)
                .start(this);
        finishView();
    }

    @Override
    public void updateNode(Node node)
    {
        // Replaces the argument node with the fetched one, which the later share, copy and
        // permission checks then use.
        mNode = node;
        setAuthorityShow();
    }

    @Override
    public void refreshView()
    {
        Toastor.showToast(FileDispatchShareActivity.this, R.string.open_share_permisson);
        if (mNode != null)
        {
            // Setting the type to 4 locally makes setAuthorityShow show the all-visible text
            // without fetching the node again.
            mNode.visible_type = 4;
            setAuthorityShow();
        }
        // Tells other subscribers which node's sharing permission changed.
        MDEventBus.getBus().post(new EventFolderPermissonChange(mNode.node_id));
        // After one second, the action of the last tapped button runs as if tapped again, now that
        // sharing is open; ids without a case, such as copy link, do nothing.
        mClickView.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                switch (mClickView.getId())
                {
                    case R.id.dbt_file_share_more:
                        moreBtnClick();
                        break;

                    case R.id.dbt_file_share_send_msg:
                        mPresenter.share(1);
                        break;

                    case R.id.dbt_file_share_send_post:
                        mPresenter.share(2);
                        break;

                    case R.id.dbt_file_share_add_task:
                        mPresenter.share(3);
                        break;

                    case R.id.dbt_file_share_wechat:
                    {
                        ShareUtil.Builder builder = getShareBuilder(mNode);
                        if (builder != null)
                        {
                            builder.build().share(1);
                            finish();
                        }
                        break;
                    }
                    case R.id.dbt_file_share_circle:
                    {
                        ShareUtil.Builder builder = getShareBuilder(mNode);
                        if (builder != null)
                        {
                            builder.build().share(2);
                            finish();
                        }
                        break;
                    }
                    case R.id.dbt_file_share_qq:
                    {
                        ShareUtil.Builder builder = getShareBuilder(mNode);
                        if (builder != null)
                        {
                            builder.build().share(8);
                            finish();
                        }
                        break;
                    }
                }
            }
        }, 1000);
    }

    /**
     * 点击更多的分享功能
     */
    private void moreBtnClick()
    {
        // Non-knowledge previews are sent to another app or the image path; knowledge files share
        // the node's link.
        if (!mPresenter.isFileFormKnowledge()) //判断是否是知识文件夹的逻辑
        {
            //判断Preview的类型,可以跳转到第三方应用的类型
            if (mPreviewModel instanceof PreviewFile && mIsDownloaded)
            {
                //文件类型，直接调相应app
                AppOpenUtil.shareFileDirectly(this, ((PreviewFile) mPreviewModel).getFilePath());
                // Returning here skips the finish call at the end, as finishView has already
                // closed the panel.
                finishView();
                return;
            }
            if (mPreviewModel instanceof PreviewImage)
            {
                PreviewImage image = (PreviewImage) mPreviewModel;
                //视频调相应app
                if (FileUtil.isVideo((image.getName())))
                {
                    // A video needs an existing local file; an empty path or a missing file shows
                    // the download-first toast and keeps the panel open.
                    if (TextUtils.isEmpty(image.getFilePath()))
                    {
                        Toast.makeText(this, getString(R.string.share_file_download_first), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    File file = new File(image.getFilePath());
                    if (file.exists() && file.isFile())
                    {
                        AppOpenUtil.shareFileDirectly(this, image.getFilePath());
                        finishView();
                    }
                    else
                    {
                        Toast.makeText(this, getString(R.string.share_file_download_first), Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                else
                {
                    // Still images go to the presenter with their origin and name, and the panel
                    // stays open because this returns before finish.
                    mPresenter.openImage(image.getOrigin(), mPreviewModel.getName());
                    return;
                }
            }
            else
            {
                // Reached for example by a PreviewFile that is not downloaded; it falls through to
                // finish below, so the toast shows while the panel closes.
                Toast.makeText(this, getString(R.string.share_file_download_first), Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            //知识库中的文件分享
            if (mNode != null)
            {
                ShareUtil.Builder builder = getShareBuilder(mNode);
                if (builder != null)
                {
                    // The value 0 is passed here, unlike the 1, 2 and 8 used by the WeChat, WeChat
                    // circle and QQ buttons.
                    builder.build().share(0);
                }
            }
            else
            {
                L.e("属于知识中心的文件, 但是没有传递 文件的 Node");
            }
        }
        // Reached only after the toast branch or the knowledge branch; every other path has
        // already returned.
        finish();
    }

    /**
     * 修改可见范围的回调
     */
    @Subscribe
    public void onFileShareAuthorityEdit(EventFileAuthorityEdit event)
    {
        // check is given this class and the node id, the same pair passed when launching the
        // authority editor, so edits for another node or screen are ignored.
        if (event != null && event.check(getClass(), mNode.node_id))
        {
            // Takes the new type from the event and redraws the row without fetching the node
            // again.
            mNode.visible_type = event.nodeShareType;
            setAuthorityShow();
        }
    }

    /**
     * 获取分享的 Builder 实例
     */
    private ShareUtil.Builder getShareBuilder(Node node)
    {
        // Null when there is no node; every caller checks for null before calling build.
        return node != null ? new ShareUtil.Builder(this)
                .mTitle(node.node_name)
                .mText(res().getString(R.string.share_from_bimfish_knowledge, OemTypeEnumBiz.mCurrentAppName))
                .mImageId(R.drawable.icon_share_knowledge)
                .mUrl(node.share_url)
                : null;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Pairs with the register call in initInjector.
        MDEventBus.getBus().unregister(this);
    }
}
