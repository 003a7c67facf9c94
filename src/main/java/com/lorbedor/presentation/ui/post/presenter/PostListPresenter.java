/*
 * Loads and updates post lists for several sources: the filtered feed, a tag, a group, a user, and
 * posts replied to by the current user. getAllPost turns a PostFilter into request parameters,
 * caches the first page of the default feed, and moves video attachments from docs to pics before
 * the view sees them. The paged loaders all report results through refreshPostList and
 * handleHasMore. Like and favorite changes edit the given Post only on success, and redraw the
 * item either way. mHasDataCached is the only state the calls share.
 */
package com.lorbedor.presentation.ui.post.presenter;

import android.content.Intent;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostData;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.post.ipresenter.IPostListPresenter;
import com.lorbedor.presentation.ui.post.model.PostFilter;
import com.lorbedor.presentation.ui.post.view.IPostListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class PostListPresenter extends BasePresenter<IPostListView> implements IPostListPresenter {
    private final PostViewData mPostViewData;
    /**
     * Starts false. It is set once the first fresh default page has been cached, and after that
     * getAllPost stops showing the stored cache before network data.
     */
    private boolean mHasDataCached;

    public PostListPresenter(PostViewData postViewData) {
        mPostViewData = postViewData;
    }

    @Override
    public void getAllPost(final PostFilter postFilter) {

        String projectId = null;
        String tag = null;
        if (postFilter.mSelectedGroupVM != null) {
            // Turns the selected group's type into a filter type, and writes that type back into
            // the caller's PostFilter. With no selected group, or a type other than 0 to 3,
            // mFilterType keeps whatever value it already had.
            switch (postFilter.mSelectedGroupVM.getType()) {
                case 0:
                    // Type 0 groups are sent by tag id.
                    postFilter.mFilterType = 5;
                    tag = postFilter.mSelectedGroupVM.getId();
                    break;
                case 1:
                    // Type 1 groups are sent by project id. Types 2 and 3 send only the filter
                    // type.
                    postFilter.mFilterType = 4;
                    projectId = postFilter.mSelectedGroupVM.getProjectId();
                    break;
                case 2:
                    postFilter.mFilterType = 2;
                    break;
                case 3:
                    postFilter.mFilterType = 6;
                    break;
            }
        }

        String startDate = null;
        String endDate = null;
        Calendar startDateCal = postFilter.mStartDate;
        Calendar endDateCal = postFilter.mEndDate;
        if (startDateCal != null) {
            // The caller's Calendar objects are changed in place. The start is moved to 00:00:00
            // so the whole first day is included, for example a start on the 5th at 14:20 becomes
            // 00:00:00 on the 5th.
            startDateCal.set(Calendar.HOUR_OF_DAY, 0);
            startDateCal.set(Calendar.MINUTE, 0);
            startDateCal.set(Calendar.SECOND, 0);
            startDate = DateUtil.getChinaDateStr(startDateCal.getTime(), "yyyy-MM-dd HH:mm:ss");
        }
        if (endDateCal != null) {
            // The end is moved to 23:59:59, so posts from any time on the last day match.
            // Milliseconds are left as they are, but the seconds-level format drops them anyway.
            endDateCal.set(Calendar.HOUR_OF_DAY, 23);
            endDateCal.set(Calendar.MINUTE, 59);
            endDateCal.set(Calendar.SECOND, 59);
            endDate = DateUtil.getChinaDateStr(endDateCal.getTime(), "yyyy-MM-dd HH:mm:ss");
        }

        int filterType = postFilter.mType;
        long maxId = postFilter.mMaxId;
        // this filter ignores post type, date range, paging and group
        if (postFilter.mFilterType == 3) {
            filterType = -1;
            startDate = null;
            endDate = null;
            maxId = 0;
            projectId = null;
            tag = null;
        }
        // maxId may be reassigned above, and the anonymous cache callback can only capture an
        // effectively final local, hence this copy.
        final long finalMaxId = maxId;

        mPostViewData.getAllPost(filterType, startDate, endDate, maxId, postFilter.mFilterType, projectId, tag)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<PostData>() {
                    @Override
                    public void call(PostData postData) {
                        mView.handleHasMore(postData.hasMore);
                    }
                })
                .map(new Func1<PostData, List<Post>>() {
                    @Override
                    public List<Post> call(PostData postData) {
                        return postData.mPostList;
                    }
                })
                .compose(RxUtil.<List<Post>>cacheList(mView, Post.class, "latest_post_cache", new RxUtil.DataCacheInterface<List<Post>>() {
                    @Override
                    public boolean isCached() {
                        // Only the first page (maxId 0) of an unmodified default filter is written
                        // to or read from the cache. Later pages and filtered lists would
                        // otherwise overwrite it.
                        return finalMaxId == 0 && postFilter.checkIsDefault();
                    }

                    @Override
                    public boolean isLoadCache() {
                        // The stored list is shown only until one fresh result has been cached
                        // during this presenter's life.
                        return !mHasDataCached;
                    }

                    @Override
                    public void onCacheLoaded(List<Post> results) {
                        mView.showPostCache(results);
                        // The real hasMore of cached data is unknown, so paging is left enabled.
                        mView.handleHasMore(true);
                    }

                    @Override
                    public void onDataCached() {
                        mHasDataCached = true;
                    }
                }))
                .compose(this.<List<Post>>bindToDestroyEvent())
                .compose(RxUtil.<List<Post>>applyAsySchedulers())
                .compose(RxUtil.<List<Post>>error(mView))
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        // This checks the filter's own mMaxId, not finalMaxId. So a type 3 request
                        // that was sent with maxId 0 still enqueues the unread-count work only if
                        // mMaxId itself was 0.
                        if (postFilter.mMaxId == 0) {
                            // Runs only after a first-page load completes, and passes an empty
                            // Intent.
                            UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
                        }
                    }
                })
                .subscribe(new SimpleSubscriber<List<Post>>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showErrorView();
                    }

                    @Override
                    public void onNext(List<Post> postList) {
                        // Runs before refreshPostList so the view already sees videos among the
                        // pictures.
                        handlePostVideo(postList);
                        mView.refreshPostList(postList);
                    }
                });
    }

    /**
     * Moves every doc whose file name FileUtil.isVideo accepts into pics, creating pics if it is
     * null, and changes each Post in place. Posts with no postDetails, or with null or empty docs,
     * are skipped.
     */
    private void handlePostVideo(List<Post> postList) {
        Post mpsot;
        for (Post aPostList : postList) {
            mpsot = aPostList;
            if (mpsot.postDetails != null && mpsot.postDetails.docs != null && mpsot.postDetails.docs.size() > 0) {
                for (int i = 0; i < mpsot.postDetails.docs.size(); i++) {
                    PostAttachment attachment = mpsot.postDetails.docs.get(i);
                    if (FileUtil.isVideo(attachment.fileName)) {
                        if (mpsot.postDetails.pics == null) {
                            mpsot.postDetails.pics = new ArrayList<>();
                        }
                        mpsot.postDetails.pics.add(attachment);
                        // Removing shifts later docs one slot left, so i is stepped back to check
                        // the doc that now sits at i. With docs [v1.mp4, v2.mp4], v1 is moved, v2
                        // drops to index 0, and i goes to -1 then 0, so v2 is moved too instead of
                        // being skipped.
                        mpsot.postDetails.docs.remove(i);
                        i--;
                        // The sort runs after each move, so pics stays in the natural order of
                        // PostAttachment. That order must be Comparable for this call to compile.
                        Collections.sort(mpsot.postDetails.pics);
                    }
                }
            }
        }
    }

    @Override
    public void updateLikePost(final Post post) {
        mPostViewData.updateLikePost(post.postId, !post.isLike)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>commonWithDialogDelay(mView))
                .compose(RxUtil.<Void>error(mView))
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.updateItem();
                    }
                })
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // Worked example: isLike true and likeCount 3 sends false, and on success
                        // sets isLike false and likeCount 2.
                        post.isLike = !post.isLike;
                        if (post.isLike){
                            post.likeCount++;
                        } else {
                            post.likeCount--;
                        }
                        mView.updateItem();
                    }
                });
    }

    @Override
    public void updateCollectPost(final Post post) {
        mPostViewData.updateCollectPost(post.postId, !post.isFavorite)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .doOnError(new Action1<Throwable>() {
                    // As with likes, a failed request redraws the item from the unchanged
                    // isFavorite value.
                    @Override
                    public void call(Throwable throwable) {
                        mView.updateItem();
                    }
                })
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        post.isFavorite = !post.isFavorite;
                        mView.updateItem();
                    }
                });
    }

    @Override
    public void vote(final int position, String postId, Integer... optionsIndexes) {
        mPostViewData.vote(postId, optionsIndexes)
                .compose(this.<Post>bindToDestroyEvent())
                .compose(RxUtil.<Post>applyAsySchedulers())
                .compose(RxUtil.<Post>error(mView))
                .subscribe(new SimpleSubscriber<Post>() {
                    @Override
                    public void onNext(Post post) {
                        // The server returns the updated Post, and position tells the view which
                        // row to replace.
                        mView.voteSuccess(position, post);
                    }
                });
    }

    @Override
    public void getTagPost(String tagId, long maxId) {
        // getTagPost, getGroupPost and getUserPost differ only in the request; each pages by maxId
        // and returns a PostData.
        mPostViewData.getTagPost(tagId, maxId)
                .compose(this.<PostData>bindToDestroyEvent())
                .compose(RxUtil.<PostData>applyAsySchedulers())
                .compose(RxUtil.<PostData>error(mView))
                .subscribe(new SimpleSubscriber<PostData>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showErrorView();
                    }

                    @Override
                    public void onNext(PostData postData) {
                        // Here the list is refreshed before hasMore is applied, the reverse of the
                        // order in getAllPost.
                        mView.refreshPostList(postData.mPostList);
                        mView.handleHasMore(postData.hasMore);
                    }

                });
    }

    @Override
    public void getGroupPost(String groupId, long maxId) {
        mPostViewData.getGroupPost(groupId, maxId)
                .compose(this.<PostData>bindToDestroyEvent())
                .compose(RxUtil.<PostData>applyAsySchedulers())
                .compose(RxUtil.<PostData>error(mView))
                .subscribe(new SimpleSubscriber<PostData>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showErrorView();
                    }

                    @Override
                    public void onNext(PostData postData) {
                        mView.refreshPostList(postData.mPostList);
                        mView.handleHasMore(postData.hasMore);
                    }
                });
    }

    @Override
    public void getUserPost(String userId, long maxId) {
        mPostViewData.getUserPost(userId, maxId)
                .compose(this.<PostData>bindToDestroyEvent())
                .compose(RxUtil.<PostData>applyAsySchedulers())
                .compose(RxUtil.<PostData>error(mView))
                .subscribe(new SimpleSubscriber<PostData>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showErrorView();
                    }

                    @Override
                    public void onNext(PostData postData) {
                        mView.refreshPostList(postData.mPostList);
                        mView.handleHasMore(postData.hasMore);
                    }

                });
    }

    @Override
    public void getPostRepliedByMe(String endTime) {
        // This source pages by an end-time string rather than a numeric maxId.
        mPostViewData.getPostRepliedByMe(endTime)
                .compose(this.<PostData>bindToDestroyEvent())
                .compose(RxUtil.<PostData>applyAsySchedulers())
                .compose(RxUtil.<PostData>error(mView))
                .subscribe(new SimpleSubscriber<PostData>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showErrorView();
                    }

                    @Override
                    public void onNext(PostData postData) {
                        mView.refreshPostList(postData.mPostList);
                        mView.handleHasMore(postData.hasMore);
                    }

                });
    }

    @Override
    public void getUserExitRoot(String nodeId) {
        mPostViewData.getNodeDetail(nodeId)
                .compose(RxUtil.<Node>commonWithDialog(mView))
                .compose(this.<Node>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {

                    @Override
                    public void onNext(Node node) {
                        // Same visibility rule as the detail screen: only visible_type 4 opens the
                        // node, and any other value shows the no-permission message.
                        if (node.visible_type == 4) {
                            mView.getUserExitRoot(true, node);
                        } else {
                            mView.showMsg(getString(com.lorbedor.R.string.no_permission));
                        }
                    }
                });

    }

}
