/*
 * Shows a paged, pull-to-refresh list of posts and delegates each load to the injected presenter.
 * The presenter answers through refreshPostList, showPostCache, handleHasMore and showErrorView.
 * mPostTye picks the loader, mSourceId supplies its id, and the top filter bar appears only for
 * type 1. Every reload goes through doUpdatePostTask, whether it comes from initData, swipe
 * refresh, scrolling near the end, filter toggles or bus events; isLoadMore decides whether
 * results append or replace. Item clicks record mEnterPostPosition, so later reply and detail
 * events can patch that row. Image, file, node and video results all funnel through goToSendPost
 * to open the compose screen.
 */
package com.lorbedor.presentation.ui.post;

import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.utils.EdgeChangerUtil;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.worksheet.WorkSheetModularIds;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.map.EventSelectMap;
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.post.adapter.PostAdapter;
import com.lorbedor.presentation.ui.post.component.DaggerPostComponent;
import com.lorbedor.presentation.ui.post.event.PostDetailChangeEvent;
import com.lorbedor.presentation.ui.post.event.PostReplyResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.post.event.SendPostResultEvent;
import com.lorbedor.presentation.ui.post.event.UpdatePostEvent;
import com.lorbedor.presentation.ui.post.ipresenter.IPostListPresenter;
import com.lorbedor.presentation.ui.post.model.PostFilter;
import com.lorbedor.presentation.ui.post.view.IPostListView;
import com.lorbedor.presentation.ui.post.viewholder.PostListViewHolder;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * 所有动态、单个群、个人动态 公用的 动态列表父Fragment
 */
@RequireBundler
public class PostListFragment extends BaseFragmentV2 implements IPostListView {

    /**
     * Choose the presenter call in doUpdatePostTask: 1, 2, 3 and 4 call getAllPost or
     * getPostRepliedByMe, getGroupPost, getUserPost and getTagPost respectively. Only 1 shows the
     * filter bar.
     */
    @Arg
    int mPostTye;
    /**
     * When this is null or empty, isAllPostPage is true, which changes the adapter mode and shifts
     * positions by one.
     */
    @Arg
    String mSourceId;//群或个人的ID
    //群或个人的名称
    @Arg
    @Required(false)
    String mSourceTitle;

    /**
     * Defaults to true. When false, the refresh layout keeps its own background color.
     */
    @Arg
    @Required(false)
    boolean hasBackground = true;

    @BindView(R.id.rl_post_list)
    RefreshLayout mRlPostList;
    @BindView(R.id.rv_post_list)
    RecyclerView mRvPostList;
    @BindView(R.id.view_no_post_in_filter)
    View mEmptyPostInFilter;
    @BindView(R.id.view_empty_post)
    View mEmptyPost;
    @BindView(R.id.view_empty_error)
    View mEmptyError;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.iv_filter_icon)
    ImageView mIvFilterIcon;
    @BindView(R.id.ll_filter)
    LinearLayout mLlFilter;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.rl_filter_icon)
    RelativeLayout mRlFilterIcon;
    @BindView(R.id.rb_top)
    DrawableBoundsRadioButton mRbTop;//置顶
    @BindView(R.id.rb_collect)
    DrawableBoundsRadioButton mRbCollect;//收藏
    @BindView(R.id.rb_publish_by_me)
    DrawableBoundsRadioButton mRbPublishByMe;//我发布的
    @BindView(R.id.ll_top_post_filter)
    RelativeLayout mRlFilterContainer;//置顶、收藏、我发布的 过滤布局容器

    private LinearLayoutManager mPostListLayoutManager;
    /**
     * The same instance is handed to PostAdapter, so the adapter updates only through in-place
     * changes here plus notify calls. Reassigning the field would leave the adapter showing the
     * old list.
     */
    private List<Post> mPostList = new ArrayList<>();
    /**
     * Set before a load-more request and cleared when refreshPostList or showErrorView runs, so
     * the next pull-to-refresh replaces the list instead of appending.
     */
    private boolean isLoadMore;//是否是加载更多 如果是加载更多就追加不是的话就清空
    /**
     * Set only by handleHasMore from the presenter. The scroll listener will not start a load-more
     * while this is false.
     */
    private boolean mHasMore;//是否有更多动态
    private PostAdapter mPostAdapter;
    @Inject
    IPostListPresenter mPostListPresenter;
    @Arg
    @Required(false)
    public PostFilter mPostFilter = new PostFilter();//筛选过滤条件

    /**
     * Holds an adapter position, not a list index. On the all-post page it is one more than the
     * matching mPostList index, which onPostDetailChange and onVote compensate for.
     */
    private int mEnterPostPosition = -1;//记录当前进入详情的position

    /**
     * Kept so goToSendPost can close the picker once a selection result arrives.
     */
    private SelectFileV4Fragment dialogFragment;

    private OnFilterClickListener mOnFilterClickListener;

    /**
     * Reused on each goToSendPost call and passed to the compose screen, so it is cleared before
     * each new selection is added.
     */
    private ArrayList<File> selectLocalFile = new ArrayList<>();//选择本地文件的的时候

    /**
     * Implemented by the host. onFilterClick fires when the filter area is tapped. onTypeChanged
     * receives the new mFilterType after a top-button toggle, which can be -1.
     */
    public interface OnFilterClickListener {
        public void onFilterClick();

        public void onTypeChanged(int type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_list;
    }

    @Override
    protected void initInjector() {
        // Dagger injection supplies mPostListPresenter, which bindPresenter returns.
        DaggerPostComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Fills the @Arg fields from the fragment arguments, so mPostTye, mSourceId and
        // mPostFilter only hold their values after this point. The bus registration that follows
        // is undone in onDestroyView.
        Bundler.inject(this);
        //注册EventBus
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPostListPresenter;
    }

    @Override
    protected void setView() {
        if (mPostTye == 1) {
            //所有动态
            mRlFilterContainer.setVisibility(View.VISIBLE);
        } else {
            mRlFilterContainer.setVisibility(View.GONE);
        }
        // Elevation is applied even when the bar is GONE, so it is already in place if visibility
        // changes.
        ViewCompat.setElevation(mRlFilterContainer, DisplayUtil.dip2px(getContext(), 3F));
        if (hasBackground) {
            mRlPostList.setBackgroundColor(res().getColor(R.color.bg_gray));
        }
        mPostListLayoutManager = new LinearLayoutManager(mActivity);
        mRvPostList.setLayoutManager(mPostListLayoutManager);
        // The all-post page builds the adapter with the flag true. That mode puts one extra row
        // before the posts, which is why positions there run one ahead of list indexes. The
        // current user's avatar is passed only when a user is present.
        if (isAllPostPage()) {
            mPostAdapter = new PostAdapter(mActivity, mPostList, true);
            if (!mPostListPresenter.getCurUser().isNull()) {
                mPostAdapter.setCurUserAvatar(mPostListPresenter.getCurUser().avatar);
            }
        } else {
            mPostAdapter = new PostAdapter(mActivity, mPostList, false);
        }
        mRvPostList.setAdapter(mPostAdapter);

        // A swipe refresh reloads with isLoadMore as it stands, normally false, so the list is
        // replaced. The subscription ends at the fragment's destroy event.
        RxSwipeRefreshLayout.refreshes(mRlPostList).compose(this.<Void>bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                doUpdatePostTask();
            }
        });

        mRvPostList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The check uses exact equality. With 20 posts it fires only when the last visible
                // position is 18. isRefreshing stops a second request from starting while one is
                // running.
                final int i = mPostListLayoutManager.findLastVisibleItemPosition();
                if (i == mPostList.size() - 2 && mHasMore && !mRlPostList.isRefreshing()) {
                    mRlPostList.postRefreshing(true);
                    // This flag must be set before doUpdatePostTask, because that method reads it
                    // to pick the last post's id as the paging cursor.
                    isLoadMore = true;
                    doUpdatePostTask();
                }

            }
        });

        // Posted to the view's message queue, so the glow color is applied after the RecyclerView
        // has been set up.
        mRvPostList.post(new Runnable() {
            @Override
            public void run() {
                EdgeChangerUtil.setEdgeGlowColor(mRvPostList, ResUtil.getColorRes(R.color.cooperation_post));
            }
        });

        mPostAdapter.setOnPostItemClickListener(new PostAdapter.OnPostActionListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Recorded so onReplyPostResult and onPostDetailChange can update this row when
                // the detail or reply screen reports back.
                mEnterPostPosition = position;
                Post post = mPostAdapter.getItem(position);
                final PostDetailActivityBundler.Builder builder = Bundler.postDetailActivity(post.postId);
                // The loaded Post is passed to the detail screen only when isReplyByMe is false.
                // Otherwise only postId is passed.
                if (!post.isReplyByMe) {
                    builder.mPost(post);
                }
                builder.start(mActivity);
            }

            @Override
            public void onReply(View v, int position, String sourceId) {
                mEnterPostPosition = position;
                // Opens the compose screen in mode 2 with the post's sourceId. goToSendPost uses
                // mode 1 with no source id.
                Bundler.newSendPostActivity(2, sourceId, null, PostListFragment.class)
                        .start(mActivity);
            }


            @Override
            public void onLike(int position) {
                Post post = mPostAdapter.getItem(position);
                mPostListPresenter.updateLikePost(post);
            }

            @Override
            public void onCollect(int position) {
                Post post = mPostAdapter.getItem(position);
                mPostListPresenter.updateCollectPost(post);
            }

            @Override
            public void onVote(int position, Post post, Integer... voteArray) {
                // voteSuccess later writes to mPostList by this index, so the adapter position is
                // turned into a list index first. On the all-post page, position 3 becomes 2.
                if (isAllPostPage()) {//所有动态页的列表位置比数据位置多1 所以-1
                    position = position - 1;
                }
                mPostListPresenter.vote(position, post.postId, voteArray);
            }

            @Override
            public void onShareFolderClick(PostAttachmentFolder folder) {
                //点击文件夹动态
                mPostListPresenter.getUserExitRoot(folder.nodeId);
            }

            @Override
            public void onAddPhotoClick() {
                //评论动态添加图片 可选择视频文件
                dialogFragment = new SelectFileV4Fragment.Builder(getChildFragmentManager(), PostListFragment.class,
                        mSourceId).setShowVideoFile(true).create();
                dialogFragment.show();
            }

            @Override
            public void onLocationClick(int position) {
                //点击定位地址 打开地图类型
                MapUtils.selectOpenMapType(getActivity(), mPostAdapter.getItem(position).mLocation);
            }

            @Override
            public void onCommentSourceClick(int position) {
                //点击评论源
                Post oriPost = mPostAdapter.getItem(position);
                // Uses the same app-id routing as tapping an original post's app id.
                goToDetaiByPostAppid(oriPost);
            }

        });
        RecyclerViewDivider divider = new RecyclerViewDivider.Builder(mActivity)
                .setStyle(1)
                .setSize(16.0F)
                .setColorRes(R.color.bg_gray)
                .build();
        mRvPostList.addItemDecoration(divider);

        mPostAdapter.setOnOriPostClickListener(new PostListViewHolder.OnOriPostClickListener() {
            @Override
            public void onOriPostClick(String sourceId) {
                // Reset to -1, so a detail change or reply reported by the original post cannot
                // overwrite whichever row was entered before.
                mEnterPostPosition = -1;
                Bundler.postDetailActivity(sourceId).start(mActivity);
            }

            @Override
            public void onOriPostAppIdClick(Post oriPost) {
                //点击原动态的appid
                goToDetaiByPostAppid(oriPost);
            }
        });

        initClick();
        //刷新置顶 收藏 我发布的 选中状态
        if (mPostFilter != null) {
            switch (mPostFilter.mFilterType) {
                case 0:
                    mRbCollect.setChecked(true);
                    break;
                case 1:
                    mRbPublishByMe.setChecked(true);
                    break;
                case 3:
                    mRbTop.setChecked(true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Routes by postAppId. For 1 to 3, modularId is used directly as the target id. For 4 and 5,
     * modularId is parsed as JSON into WorkSheetModularIds. Any other value opens nothing.
     */
    private void goToDetaiByPostAppid(Post oriPost) {
        switch (oriPost.postAppId) {
            case 1:
                //任务清单枚举
                Bundler.newTaskDetailCheckListActivity(oriPost.modularId).start(getActivity());
                break;
            case 2:
                Bundler.projectTaskListActivity(oriPost.modularId).start(getActivity());
                //任务列表枚举
                break;
            case 3:
                //日程枚举
                Bundler.scheduleDetailActivity().scheduleId(oriPost.modularId).start(getActivity());
                break;
            case 4:
                // A parse or start failure is caught and printed, and no screen opens.
                try {
                    //应用工作表
                    WorkSheetModularIds ids = new Gson().fromJson(oriPost.modularId, WorkSheetModularIds.class);
                    Bundler.newWorkSheetViewTabActivity(ids.appId, new AppWorkSheet(ids.sheetId), "")
                            .mCurrentViewId(ids.viewId)
                            .mGetType(3)
                            .start(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                //应用工作表行记录
                try {
                    // The sheet, record, app and view ids all come from the same JSON, so a
                    // missing key becomes null in the started screen.
                    WorkSheetModularIds ids = new Gson().fromJson(oriPost.modularId, WorkSheetModularIds.class);
                    String workSheetId = ids.sheetId;
                    String rowId = ids.recordId;
                    Bundler.workSheetRecordDetailFragmentActivity(workSheetId, 3, 2)
                            .mRowId(rowId)
                            .mAppId(ids.appId)
                            .mWorkSheetView(new WorkSheetView(ids.viewId))
                            .start(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                //未知枚举
                break;
        }
    }

    private void initClick() {
        // The filter area only forwards the tap to the host listener. This fragment changes no
        // filter state itself here.
        RxViewUtil.clicks(mLlFilter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnFilterClickListener != null) {
                    mOnFilterClickListener.onFilterClick();
                }
            }
        });

        RxViewUtil.clicks(mRbTop).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                topFilterClick(mRbTop);
            }
        });

        RxViewUtil.clicks(mRbCollect).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                topFilterClick(mRbCollect);
            }
        });

        RxViewUtil.clicks(mRbPublishByMe).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                topFilterClick(mRbPublishByMe);
            }
        });
    }

    /**
     * Maps the button id to a filter type. Tapping the type already active clears it: mFilterType
     * 3 plus a tap on top gives -1, while a tap on collect gives 0.
     */
    private void topFilterClick(DrawableBoundsRadioButton view) {
        int type = -1;
        switch (view.getId()) {
            case R.id.rb_top:
                type = 3;
                break;
            case R.id.rb_collect:
                type = 0;
                break;
            case R.id.rb_publish_by_me:
                type = 1;
                break;
            default:
        }
        if (type == mPostFilter.mFilterType) {
            mPostFilter.mFilterType = -1;
        } else {
            mPostFilter.mFilterType = type;
        }

        // The host learns the new type before the reload starts.
        if (mOnFilterClickListener != null) {
            mOnFilterClickListener.onTypeChanged(mPostFilter.mFilterType);
        }

        // Scrolls to the top and shows the spinner before reloading. updateTopShow then syncs the
        // three buttons with the toggled type.
        mRvPostList.scrollToPosition(0);
        mRlPostList.postRefreshing(true);
        updateTopShow();

        doUpdatePostTask();
    }

    public void setOnFilterClickListener(OnFilterClickListener listener) {
        this.mOnFilterClickListener = listener;
    }

    /**
     * Presenter callback for a folder attachment click. It opens a preview of the node's
     * share_url.
     */
    @Override
    public void getUserExitRoot(Boolean isExist, Node node) {
        //点击打开文件夹
        PreviewUtil.previewFolder(getActivity(), node.share_url);
    }

    @Override
    public void showPopupWindow() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.add_post_popupwindow, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview_add_post_photo);

        // The popup is focusable, and the empty BitmapDrawable background lets outside touches
        // dismiss it.
        PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.AddPostPopupwindow);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

        // Dismissing restores full window opacity through setBackgroundAlpha.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window, where 1.0 means fully opaque.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public boolean isAllPostPage() {
        // Null or empty mSourceId means the unscoped all-post page.
        return TextUtils.isEmpty(mSourceId);
    }

    @Override
    protected void initData() {
        // The first load shows the spinner, and with isLoadMore false its results replace the
        // list.
        mRlPostList.postRefreshing(true);
        doUpdatePostTask();
    }

    @Override
    public void doUpdatePostTask() {
        // 0 and null mean first page. On load-more the cursor is the last post's autoId, or its
        // commentId in -2 mode. A last autoId of 1050 gives maxId 1050. An empty list keeps 0 even
        // when loading more.
        long maxId = 0;
        String comId = null;
        //加载更多时取最后一条的id 我回复的列表用commentId
        if (isLoadMore && mPostList.size() > 0) {
            if (mPostFilter.mFilterType != -2) {
                maxId = mPostList.get(mPostList.size() - 1).autoId;
            } else {
                comId = mPostList.get(mPostList.size() - 1).commentId;
            }
        }

        switch (mPostTye) {
            case 1:
                // Type 1 carries the cursor inside the filter object. It is written on every call,
                // so a refresh resets mMaxId to 0.
                mPostFilter.mMaxId = maxId;
                if (mPostFilter.mFilterType != -2) {
                    mPostListPresenter.getAllPost(mPostFilter);
                } else {
                    mPostListPresenter.getPostRepliedByMe(comId);
                }
                break;
            case 2:
                mPostListPresenter.getGroupPost(mSourceId, maxId);
                break;
            case 3:
                mPostListPresenter.getUserPost(mSourceId, maxId);
                break;
            case 4:
                mPostListPresenter.getTagPost(mSourceId, maxId);
                break;
            // Other types send no request.
            default:
                break;
        }
    }

    @Override
    public void refreshPostList(List<Post> postList) {
        // When not loading more, the list is cleared and the empty view is chosen from the new
        // page alone. A load-more page only appends and leaves the empty views as they are.
        if (!isLoadMore) {
            mPostList.clear();
            handleEmptyView(postList.size() == 0);
        }
        mPostList.addAll(postList);

        mPostAdapter.notifyDataSetChanged();
        mRlPostList.postRefreshing(false);
        // Reset after each page, so the next pull-to-refresh replaces the list.
        isLoadMore = false;
    }

    @Override
    public void handleEmptyView(boolean isShowEmpty) {
        if (isShowEmpty) {
            if (mRvPostList.getVisibility() == View.VISIBLE) {
                mRvPostList.setVisibility(View.GONE);
            }

            // With the default filter the generic empty view shows. Otherwise the filter-specific
            // empty view shows, which tells the user the filter produced nothing.
            if (mPostFilter.checkIsDefault()) {
                mEmptyPost.setVisibility(View.VISIBLE);
                mEmptyPostInFilter.setVisibility(View.GONE);
                mEmptyError.setVisibility(View.GONE);
            } else {
                mEmptyPostInFilter.setVisibility(View.VISIBLE);
                mEmptyPost.setVisibility(View.GONE);
                mEmptyError.setVisibility(View.GONE);
            }
        } else {
            if (mRvPostList.getVisibility() != View.VISIBLE) {
                mRvPostList.setVisibility(View.VISIBLE);
            }
            mEmptyPost.setVisibility(View.GONE);
            mEmptyPostInFilter.setVisibility(View.GONE);
            mEmptyError.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleHasMore(boolean hasMore) {
        mHasMore = hasMore;
    }

    @Override
    @Subscribe
    public void onUpdatePostEvent(UpdatePostEvent updatePostEvent) {
        // Events without a filter are ignored. Otherwise the event's filter object replaces
        // mPostFilter, and the list reloads from the top.
        if (updatePostEvent.mFilter != null) {
            mRvPostList.scrollToPosition(0);
            mRlPostList.postRefreshing(true);
            mPostFilter = updatePostEvent.mFilter;
            updateTopShow();
            doUpdatePostTask();
        }
    }

    /**
     * Syncs the top buttons with mFilterType, with at most one checked. It also switches the
     * filter icon and text color between default and active. The count badge is hidden when
     * getSelectCount is 0.
     */
    private void updateTopShow() {
        switch (mPostFilter.mFilterType) {
            case 3:
                mRbTop.setChecked(true);
                mRbCollect.setChecked(false);
                mRbPublishByMe.setChecked(false);
                break;
            case 0:
                mRbTop.setChecked(false);
                mRbCollect.setChecked(true);
                mRbPublishByMe.setChecked(false);
                break;
            case 1:
                mRbTop.setChecked(false);
                mRbCollect.setChecked(false);
                mRbPublishByMe.setChecked(true);
                break;
            default:
                mRbTop.setChecked(false);
                mRbCollect.setChecked(false);
                mRbPublishByMe.setChecked(false);
                break;
        }

        mIvFilterIcon.setImageResource(mPostFilter.checkIsDefault() ? R.drawable.selector_post_filter_normal
                : R.drawable.ic_post_filter_after_blue);

        // The negative attribute matches any state that is not pressed. ColorStateList takes the
        // first matching row, so not pressed uses the first color and pressed uses the second.
        int[][] state = new int[][]{
                new int[]{-android.R.attr.state_pressed},
                new int[]{android.R.attr.state_pressed},
        };
        final int[] normalColors = new int[]{
                getResources().getColor(R.color.gray_not_enable),
                getResources().getColor(R.color.blue_lorbedor),
        };
        final int[] pressColors = new int[]{
                getResources().getColor(R.color.blue_lorbedor),
                getResources().getColor(R.color.blue_lorbedor),
        };

        final ColorStateList normal = new ColorStateList(state, normalColors);
        final ColorStateList pressed = new ColorStateList(state, pressColors);

        // With the default filter the text is gray and turns blue when pressed. With an active
        // filter both colors are blue, so the text stays blue.
        mTvFilter.setTextColor(mPostFilter.checkIsDefault() ? normal : pressed);

        final int selectCount = mPostFilter.getSelectCount();
        if (selectCount == 0) {
            mTvCount.setVisibility(View.GONE);
        } else {
            mTvCount.setVisibility(View.VISIBLE);
            mTvCount.setText(String.valueOf(selectCount));
        }
    }

    @Override
    @Subscribe
    public void onReplyPostResult(PostReplyResultEvent postReplyResultEvent) {
        // mEnterPostPosition is used as an adapter position here. The event must name this class
        // and the entered post's id, so a reply to another post leaves the row alone. Only the
        // local replyCount is incremented.
        if (mEnterPostPosition != -1) {
            Post post = mPostAdapter.getItem(mEnterPostPosition);
            if (postReplyResultEvent.check(getClass(), post.postId)) {
                post.replyCount++;
                mPostAdapter.notifyItemChanged(mEnterPostPosition);
            }
        }
    }

    @Override
    @Subscribe
    public void onSendPostResult(SendPostResultEvent sendPostResultEvent) {
        // After a post is sent, the list reloads from the top.
        mRvPostList.scrollToPosition(0);
        mRlPostList.postRefreshing(true);
        doUpdatePostTask();
    }

    @Override
    @Subscribe
    public void onPostDetailChange(PostDetailChangeEvent postDetailChangeEvent) {
        // Skipped in -2 mode. On the all-post page the adapter position is lowered by one to get
        // the list index, so position 4 becomes index 3.
        if (mEnterPostPosition != -1 && postDetailChangeEvent.mPost != null && mPostFilter.mFilterType
                != -2) {
            int position = mEnterPostPosition;
            if (isAllPostPage()) {//加上分享动态
                position--;
            }
            // A delete removes the entry at that index. An update replaces it only when its postId
            // matches the event's post. mEnterPostPosition keeps its value afterwards.
            if (postDetailChangeEvent.isDelete) {
                mPostList.remove(position);
            } else {
                if (TextUtils.equals(mPostList.get(position).postId, postDetailChangeEvent.mPost.postId)) {
                    mPostList.set(position, postDetailChangeEvent.mPost);
                }
            }
            mPostAdapter.notifyDataSetChanged();
        }

    }

    @Override
    @Subscribe
    public void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event) {
        // Each result handler acts only on events tagged with this class and mSourceId, the same
        // pair used when the picker was opened.
        if (event.check(PostListFragment.class, mSourceId)) {
            goToSendPost(event.imageSelectResultEvent, event.nodeSelectResultEvent, null, null);
        }
    }

    @Subscribe
    public void onEventRecordVideo(EventVideoRecordEnd eventVideoRecordEnd) {
        if (eventVideoRecordEnd.check(getClass(), mSourceId)) {
            goToSendPost(null, null, null, eventVideoRecordEnd);
        }
    }

    @Override
    @Subscribe
    public void onSelectImageResult(ImageSelectResultEvent imageSelectResultEvent) {
        if (imageSelectResultEvent.check(PostListFragment.class, mSourceId)) {
            goToSendPost(imageSelectResultEvent, null, null, null);
        }
    }

    @Override
    @Subscribe
    public void onSelectKnowledgeResult(NodeSelectResultEvent nodeSelectResultEvent) {
        //从选择吊起的知识库页面跳转到发布动态
        if (nodeSelectResultEvent.check(PostListFragment.class, mSourceId)) {
            goToSendPost(null, nodeSelectResultEvent, null, null);
        }
    }

    @Override
    @Subscribe
    public void onSelectLocalFileResult(FileSelectResultEvent fileSelectResultEvent) {
        if (fileSelectResultEvent.check(PostListFragment.class, mSourceId)) {
            goToSendPost(null, null, fileSelectResultEvent, null);
        }
    }

    /**
     * Any of the four results can start composing a post. The picker dialog is closed and dropped
     * first. selectLocalFile is emptied on every call and then holds only a newly selected local
     * file, if any.
     */
    private void goToSendPost(ImageSelectResultEvent imageSelectResultEvent, NodeSelectResultEvent nodeSelectResultEvent,
                              FileSelectResultEvent fileSelectResultEvent, EventVideoRecordEnd eventVideoRecordEnd) {
        // The dialog is dismissed only if it is still showing, but the reference is always
        // dropped.
        if (null != dialogFragment && dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing()) {
            dialogFragment.dismiss();
        }
        dialogFragment = null;
        selectLocalFile.clear();
        // A missing or empty path adds no file, so the compose screen receives an empty list.
        if (fileSelectResultEvent != null && !TextUtils.isEmpty(fileSelectResultEvent.getSelectedFilePath())) {
            selectLocalFile.add(new File(fileSelectResultEvent.getSelectedFilePath()));
        }
        ArrayList<ImageFile> imageFileList = null;
        // imageFileList stays null unless images or a video arrived. A recorded video is appended
        // after any images as one ImageFile created with the flag true.
        if (imageSelectResultEvent != null || eventVideoRecordEnd != null) {
            imageFileList = new ArrayList<ImageFile>();
            if (imageSelectResultEvent != null) {
                imageFileList.addAll(imageSelectResultEvent.getSelectedImages());
            }
            if (eventVideoRecordEnd != null) {
                //录制的视频作为视频文件加入列表
                ImageFile imageFile = new ImageFile(eventVideoRecordEnd.filePath, eventVideoRecordEnd.duration, true);
                imageFileList.add(imageFile);
            }
        }

        // Opens the compose screen in mode 1 with no source id. Each list is passed through even
        // when null.
        Bundler.newSendPostActivity(1, null, null, getClass())
                .mSelectedImageFileList(imageFileList)
                .mShareFileList(selectLocalFile)
                .mSelectNodeList(nodeSelectResultEvent != null ? (ArrayList) nodeSelectResultEvent.mSelectedNodeList : null)
                .start(getContext());
    }

    /**
     * position is already a list index, because onVote subtracted one on the all-post page.
     */
    @Override
    public void voteSuccess(int position, Post post) {
        mPostList.set(position, post);
        mPostAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorView() {
        // Clearing the flag means a failed load-more cannot make the next refresh append.
        isLoadMore = false;
        // mRlPostList can be null here when the response arrives after the view is gone.
        if (mRlPostList != null) {//视图可能已被销毁
            mRlPostList.postRefreshing(false);
            // Posts already shown stay visible after a failure. The error view replaces the list
            // only when nothing is loaded.
            if (mPostList.size() <= 0) {//没有数据时才显示错误界面
                mRvPostList.setVisibility(View.GONE);
                mEmptyError.setVisibility(View.VISIBLE);
                mEmptyPost.setVisibility(View.GONE);
                mEmptyPostInFilter.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void updateItem() {
        mPostAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPostCache(List<Post> postList) {
        // The cache fills only an empty list, so it never overwrites results that are already
        // shown.
        if (mPostList.size() <= 0) {//如果有数据了就不更新缓存
            mPostList.clear();
            handleEmptyView(postList.size() == 0);
            mPostList.addAll(postList);
            mPostAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in initInjector, so bus events stop reaching views that no
        // longer exist.
        MDEventBus.getBus().unregister(this);
        selectLocalFile.clear();
    }

    @Override
    public void showLoading() {
        mRlPostList.postRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRlPostList.postRefreshing(false);
    }

    @Subscribe
    public void onMapSelect(EventSelectMap event) {
        // Shows a fixed message for each mapType from 0 to 3. Other values are ignored.
        switch (event.mapType) {
            case 0:
                showMsg("高德");
                break;
            case 1:
                showMsg("百度");
                break;
            case 2:
                showMsg("google");
                break;
            case 3:
                showMsg("没安装");
                break;
            default:
                break;
        }
    }
}
