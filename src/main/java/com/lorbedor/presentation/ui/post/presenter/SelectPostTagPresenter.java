/*
 * Fetches the common post tags for a keyword through PostViewData and passes them to the view's
 * tag list. getCommonTag ties the request to the presenter's destroy event, runs it on the
 * schedulers RxUtil chooses, and sends errors to the view through RxUtil.error, so only a
 * successful result reaches onNext. Each call starts its own subscription.
 */
package com.lorbedor.presentation.ui.post.presenter;

import com.lorbedor.data.model.net.post.PostTag;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostTagPresenter;
import com.lorbedor.presentation.ui.post.view.ISelectPostTagView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

/**
 * Presenter of the tag picker: loads the common tags, filtered by the keyword when there is one,
 * and hands them to the view.
 */
public class SelectPostTagPresenter extends BasePresenter<ISelectPostTagView> implements ISelectPostTagPresenter {

    /**
     * Source of the tag list, set once by the constructor.
     */
    private PostViewData mPostViewData;

    public SelectPostTagPresenter(PostViewData postViewData) {
        mPostViewData = postViewData;
    }

    @Override
    public void getCommonTag(String keyword) {
        // The keyword is passed on unchanged; this method does not check it for null or empty.
        mPostViewData.getCommonTag(keyword)
                .compose(this.<List<PostTag>>bindToDestroyEvent())
                .compose(RxUtil.<List<PostTag>>applyAsySchedulers())
                .compose(RxUtil.<List<PostTag>>error(mView))
                .subscribe(new SimpleSubscriber<List<PostTag>>() {
                    @Override
                    public void onNext(List<PostTag> postTags) {
                        // The list is handed over exactly as delivered, with no filtering or null
                        // check, so the view must cope with an empty or null list.
                        mView.updateTagList(postTags);
                    }
                });
    }
}
