/*
 * Shows one knowledge attachment component of a custom page as a RecyclerView row. While the
 * component's knowledge is not loaded, the row shows a refreshing spinner. Once it is loaded, bind
 * shows exactly one content section: a picture or video thumbnail, a file card with a type icon
 * and size, a link card with the URL, or an empty view when there is no node. The click handlers
 * are wired once in the constructor and read mComponent only when tapped, so they always act on
 * the component from the latest bind. bind must therefore have run before any tap.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import java.util.HashMap;

import rx.functions.Action1;

/**
 * 知识附件
 */
public class CustomPageKnowledgeUrlViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_container)
    RelativeLayout mRlContainer;
    @BindView(R.id.iv_refresh)
    ImageView mIvRefresh;
    @BindView(R.id.iv_full_screen)
    ImageView mIvFullScreen;
    @BindView(R.id.ll_action_bar)
    LinearLayout mLlActionBar;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.empty_view)
    CommonEmptyLayout mEmptyView;
    @BindView(R.id.iv_thumb)
    ImageView mIvThumb;
    @BindView(R.id.iv_video_thumb)
    ImageView mIvVideoThumb;
    @BindView(R.id.rl_pic_video)
    RelativeLayout mRlPicVideo;
    @BindView(R.id.iv_file_type)
    ImageView mIvFileType;
    @BindView(R.id.tv_message_notify)
    TextView mTvMessageNotify;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.pb_progress)
    ProgressBar mPbProgress;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.ll_progress_layout)
    LinearLayout mLlProgressLayout;
    @BindView(R.id.tv_file_unauthorized)
    TextView mTvFileUnauthorized;
    @BindView(R.id.tv_file_size)
    TextView mTvFileSize;
    @BindView(R.id.ll_layout_common_file)
    LinearLayout mLlLayoutCommonFile;
    @BindView(R.id.btn_link_open)
    Button mBtnLinkOpen;
    @BindView(R.id.tv_link_unauthorized)
    TextView mTvLinkUnauthorized;
    @BindView(R.id.tv_link)
    TextView mTvLink;
    @BindView(R.id.ll_layout_link_file)
    LinearLayout mLlLayoutLinkFile;

    /**
     * Taken from the parent at construction. It is used to start preview, video and web activities
     * and to load thumbnails.
     */
    private final Context mContext;
    /**
     * Null until the first bind and replaced on every rebind of a recycled holder. The link and
     * confirm handlers dereference this component and its node without a guard, so they rely on a
     * bound, non-null node.
     */
    private CustomPageData.CustomPageComponent mComponent;
    HashMap<String, String> extraParams = new HashMap<>();


    public CustomPageKnowledgeUrlViewHolder(@NonNull ViewGroup parent) {
        // Inflating with attachToRoot false returns the row view itself and leaves adding it to
        // the list to RecyclerView.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_page_knowledge_url, parent, false));
        // Must come before the click wiring below, because the view fields stay null until
        // ButterKnife has bound them.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();

        // Tapping full screen opens the image preview for picture nodes and the file preview for
        // link or file nodes. Video nodes and nodes of no listed type do nothing. The try block
        // also absorbs a null component or node, which would otherwise throw from this handler.
        RxViewUtil.clicks(mIvFullScreen)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        try {
                            if (mComponent.node.isPicture()) {
                                PreviewUtil.previewImageForKC(mContext, mComponent.node);
                            } else if (mComponent.node.isLink()) {
                                PreviewUtil.previewFileForKC(mContext, mComponent.node);
                            } else if (mComponent.node.isFile()) {
                                PreviewUtil.previewFileForKC(mContext, mComponent.node);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        // The play overlay is only made visible for video nodes in bind, so in practice this path
        // starts the video player.
        RxViewUtil.clicks(mIvVideoThumb)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        openVideo();
                    }
                });

        RxViewUtil.clicks(mBtnLinkOpen)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens the node's original link URL in the in-app web view activity. The
                        // other two arguments are passed as null.
                        Bundler.webViewActivity(mComponent.node.origin_link_url, null, null).start(mContext);
                    }
                });

        RxViewUtil.clicks(mBtnConfirm)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens the same file preview as the full screen button does for file
                        // nodes.
                        PreviewUtil.previewFileForKC(mContext, mComponent.node);
                    }
                });
    }

    /**
     * Reads the path and thumbnail inside a try block, so a missing component or node leaves
     * videoPath null and nothing is launched. For example, a node with an empty file_path is
     * skipped by the check below. A null thumbnail is passed on as null, while an exception during
     * the read leaves it as "".
     */
    private void openVideo() {
        String videoPath = null;
        String thumbnailPath = "";
        try {
            videoPath = mComponent.node.file_path;
            thumbnailPath = mComponent.node.thumbnail;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(videoPath)) {
            Bundler.videoPlayerActivity(videoPath, thumbnailPath).start(mContext);
        }
    }

    /**
     * Sets the visibility of every section on each call, because a recycled holder still carries
     * the state of its previous row. For example, a loaded video node leaves the thumbnail section
     * and play icon visible and the file and link cards hidden. A component that is not loaded
     * leaves only the spinner showing.
     */
    public void bind(CustomPageData.CustomPageComponent component) {
        mComponent = component;

        handleTitleShow(component);
        mLlActionBar.setVisibility(View.VISIBLE);
        // The refresh icon is hidden in every state this method produces.
        mIvRefresh.setVisibility(View.GONE);
        if (component.isKnowledgeLoaded) {
            mRefreshLayout.setVisibility(View.GONE);
            // Stops the spinner that the not-loaded branch started when this holder showed an
            // earlier state.
            mRefreshLayout.postRefreshing(false);

            // A loaded component with no node shows only the empty view, and the action bar is
            // hidden as well.
            if (component.node == null) {
                mLlActionBar.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
                mRlPicVideo.setVisibility(View.GONE);
                mLlLayoutCommonFile.setVisibility(View.GONE);
                mLlLayoutLinkFile.setVisibility(View.GONE);
            } else {
                mLlActionBar.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
                // Checks run in the order picture, video, file. A node that reports more than one
                // type takes the first match, so a picture that is also a file shows as a
                // thumbnail.
                if (component.node.isPicture()) {
                    mRlPicVideo.setVisibility(View.VISIBLE);
                    mIvVideoThumb.setVisibility(View.GONE);
                    mLlLayoutCommonFile.setVisibility(View.GONE);
                    mLlLayoutLinkFile.setVisibility(View.GONE);
                    loadThumb(component.node);
                } else if (component.node.isVideo()) {
                    mRlPicVideo.setVisibility(View.VISIBLE);
                    mIvVideoThumb.setVisibility(View.VISIBLE);
                    mLlLayoutCommonFile.setVisibility(View.GONE);
                    mLlLayoutLinkFile.setVisibility(View.GONE);
                    loadThumb(component.node);

                } else if (component.node.isFile()) {
                    mRlPicVideo.setVisibility(View.GONE);

                    // Link nodes show the URL card. Other files show the file card, with an icon
                    // chosen from the node name's file type and the node size formatted for
                    // display.
                    if (component.node.isLink()) {
                        //Url
                        mLlLayoutCommonFile.setVisibility(View.GONE);
                        mLlLayoutLinkFile.setVisibility(View.VISIBLE);

                        mTvLink.setText(component.node.origin_link_url);
                    } else {
                        mLlLayoutCommonFile.setVisibility(View.VISIBLE);
                        mLlLayoutLinkFile.setVisibility(View.GONE);
                        //文件
                        mLlLayoutLinkFile.setVisibility(View.GONE);

                        mLlLayoutCommonFile.setVisibility(View.VISIBLE);
                        mIvFileType.setImageResource(FileUtil.getFileTypeImgRes(component.node.node_name));
                        mTvFileSize.setText(FileUtil.getFormatSize(component.node.size));
                    }
                } else {
                    // A node of no listed type keeps the action bar but shows no content section
                    // and no empty view.
                    mRlPicVideo.setVisibility(View.GONE);
                    mLlLayoutCommonFile.setVisibility(View.GONE);
                    mLlLayoutLinkFile.setVisibility(View.GONE);
                }
            }
        } else {
            // Not loaded yet: only the refresh layout is shown, and it is told to start
            // refreshing.
            mLlActionBar.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            mRefreshLayout.postRefreshing(true);
            mEmptyView.setVisibility(View.GONE);
            mRlPicVideo.setVisibility(View.GONE);
            mLlLayoutCommonFile.setVisibility(View.GONE);
            mLlLayoutLinkFile.setVisibility(View.GONE);
        }
    }

    /**
     * Picture and video nodes both load their thumbnail into the same image view.
     */
    private void loadThumb(Node node) {
        ImageLoader.displayImage(mContext, node.thumbnail, mIvThumb);
    }

    /**
     * Shows the title only when the mobile settings exist and titleVisible is true. It always sets
     * the text, using "" when mobile is null or the title is empty, so a recycled row never keeps
     * an old title.
     */
    private void handleTitleShow(CustomPageData.CustomPageComponent component) {
        mTvTitle.setVisibility(component.mobile != null && component.mobile.titleVisible ? View.VISIBLE : View.GONE);
        mTvTitle.setText(component.mobile != null && !TextUtils.isEmpty(component.mobile.title) ? component.mobile.title : "");
    }
}
