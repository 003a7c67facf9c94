/*
 * Shows a post list for a post type and source id received as intent arguments. Injection runs
 * Dagger and then Bundler.inject, which fills the @Arg fields that setView reads. setView places a
 * PostListFragment built from those arguments into fl_post_list and picks the title from the type.
 * It also turns two toolbar taps within one buffered second into an UpdatePostEvent on the event
 * bus. The bound toolbar is handed to the base class through mToolbar in initToolbar.
 */
package com.lorbedor.presentation.ui.post;

import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.component.DaggerPostComponent;
import com.lorbedor.presentation.ui.post.component.PostComponent;
import com.lorbedor.presentation.ui.post.event.UpdatePostEvent;
import com.lorbedor.presentation.ui.post.model.PostFilter;
import com.lorbedor.presentation.ui.post.view.IPostView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@RequireBundler
public class PostActivity extends BaseActivityV2 implements IPostView {
    /**
     * Chooses the title in setView: 2 uses the fixed group_trends string, 3 and 4 use
     * mSourceTitle, and any other value leaves the title unset. It is also passed to the fragment.
     */
    @Arg
    int mPostTye;

    @Arg
    String mSourceId;

    /**
     * Optional, so it can be null when type 3 or 4 is launched without a title.
     */
    @Arg
    @Required(false)
    String mSourceTitle;

    @BindView(R.id.toolbar_base)
    Toolbar mToolbarPost;

    private PostListFragment mPostListFragment;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_list;
    }

    @Override
    protected void initInjector() {
        PostComponent postComponent = DaggerPostComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build();
        postComponent.inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void setView() {
        getWindow().setBackgroundDrawableResource(R.color.bg_gray);
        // The fragment gets only the type and the source id, not the title. commit() schedules the
        // transaction instead of running it immediately.
        mPostListFragment = Bundler.postListFragment(mPostTye, mSourceId).create();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_post_list, mPostListFragment, null)
                .commit();

        // A double tap on the toolbar within one second refreshes the post list
        RxView.clicks(mToolbarPost)
                .buffer(1, TimeUnit.SECONDS, 2, AndroidSchedulers.mainThread())
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<List<Void>>() {
                    @Override
                    public void call(List<Void> voids) {
                        // buffer emits a list each time two clicks arrive or a one-second window
                        // ends, whichever comes first. A list of size 2 therefore means two taps
                        // within one window. Taps at 0.2 s and 0.7 s trigger a refresh; taps at
                        // 0.9 s and 1.1 s can land in separate windows and do nothing. Empty or
                        // single-tap lists are ignored.
                        if (voids.size() == 2) {
                            MDEventBus.getBus().post(new UpdatePostEvent(new PostFilter()));
                        }
                    }
                });

        switch (mPostTye){
            case 2:
                setTitle(R.string.group_trends);
                break;
            case 3:
                setTitle(mSourceTitle);
                break;
            case 4:
                setTitle(mSourceTitle);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setColor(this,getResources().getColor(R.color.white));
    }

    @Override
    protected void initToolbar() {
        // The bound toolbar is assigned before the super call, so the base implementation works
        // with it rather than with whatever mToolbar held before.
        mToolbar = mToolbarPost;
        super.initToolbar();
    }
}
