/*
 * Lets the user pick a post tag, either from a list of common tags fetched through the presenter
 * or by typing a new name, and reports the choice by posting a SelectTagResultEvent on the event
 * bus before closing. Search edits, pull-to-refresh and the first load all call getCommonTag. The
 * presenter answers through updateTagList, which refills the shared mPostTagList in place, stops
 * the refresh spinner and rebuilds the menu. The confirm icon shows only when the search text is
 * non-empty and the latest result list is empty, so typed text becomes a new tag only when no
 * listed tag came back for it.
 */
package com.lorbedor.presentation.ui.post;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.post.PostTag;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.adapter.PostTagAdapter;
import com.lorbedor.presentation.ui.post.component.DaggerPostComponent;
import com.lorbedor.presentation.ui.post.event.SelectTagResultEvent;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostTagPresenter;
import com.lorbedor.presentation.ui.post.view.ISelectPostTagView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class SelectPostTagActivity extends BaseActivityV2 implements ISelectPostTagView {

    /**
     * Filled by the Dagger component in initInjector and handed to the base class by
     * bindPresenter; every tag lookup goes through it.
     */
    @Inject ISelectPostTagPresenter mSelectPostTagPresenter;

    @BindView(R.id.rv_tag) RecyclerView mRvTag;
    @BindView(R.id.rlf_tag) RefreshLayout mRlfTag;
    @BindView(R.id.toolbar) Toolbar mToolbarTag;
    @BindView(R.id.et_search) EditText mEtSearch;
    @BindView(R.id.iv_clear) ImageView mIvClear;

    /**
     * The same list instance is given to mPostTagAdapter, so updateTagList must mutate it rather
     * than assign a new list, or the adapter would keep showing stale rows.
     */
    private List<PostTag> mPostTagList = new ArrayList<>();
    private PostTagAdapter mPostTagAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_post_tag;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initInjector() {
        // Dagger injection runs before Bundler.inject; this activity defines no extras for Bundler
        // to read.
        DaggerPostComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);

        Bundler.inject(SelectPostTagActivity.this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mSelectPostTagPresenter;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        // Example: search text "design" with an empty result list shows the icon, while any match
        // or an empty search hides it. Because updateTagList calls invalidateOptionsMenu, this is
        // rechecked after every result.
        menu.findItem(R.id.action_confirm).setVisible(mPostTagList != null && mPostTagList.size() == 0 && !TextUtils.isEmpty(mEtSearch.getText().toString()));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_confirm) {
            // The raw search text becomes the tag name; the visibility rule above means it is
            // non-empty and matched nothing in the latest results.
            selectTag(mEtSearch.getText().toString());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setView() {
        setTitle(R.string.add_tag);

        mRvTag.setLayoutManager(new LinearLayoutManager(this));
        mPostTagAdapter = new PostTagAdapter(this, mPostTagList);
        mRvTag.setAdapter(mPostTagAdapter);
        mPostTagAdapter.setPostTagItemClickListener(new PostTagAdapter.OnPostTagItemClickListener() {
            @Override
            public void onTagItemClick(int position, PostTag postTag) {
                // Only the tag's mName is returned; selectTag also finishes the activity.
                selectTag(postTag.mName);
            }
        });

        // Pull-to-refresh reloads with a null query, so it ignores any current search text;
        // bindToDestroyEvent ends the subscription when the activity is destroyed.
        RxSwipeRefreshLayout.refreshes(mRlfTag)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mRlfTag.postRefreshing(true);
                        mSelectPostTagPresenter.getCommonTag(null);
                    }
                });

        mEtSearch.clearFocus();
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    mIvClear.setVisibility(View.GONE);
                } else {
                    mIvClear.setVisibility(View.VISIBLE);
                }
                // Every edit triggers a lookup with the full text, and clearing the field passes
                // an empty string rather than null.
                mSelectPostTagPresenter.getCommonTag(s.toString());
            }
        });

        RxViewUtil.clicks(mIvClear)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Setting the text fires afterTextChanged, which hides this button and reloads
                // tags with an empty query.
                mEtSearch.setText(null);
            }
        });
    }

    @Override
    public void selectTag(String name) {
        // The result goes out on the event bus, not through setResult, so the caller receives the
        // name only through a subscriber for SelectTagResultEvent.
        MDEventBus.getBus().post(new SelectTagResultEvent(name));
        finish();
    }

    @Override
    protected void initData() {
        // Shows the spinner before the first load; updateTagList turns it off when results arrive.
        mRlfTag.postRefreshing(true);
        mSelectPostTagPresenter.getCommonTag(null);
    }

    @Override
    public void updateTagList(List<PostTag> postTagList) {
        // A null postTagList would make addAll throw, so the presenter must pass a list, even an
        // empty one.
        mPostTagList.clear();
        mPostTagList.addAll(postTagList);
        mPostTagAdapter.notifyDataSetChanged();

        mRlfTag.postRefreshing(false);

        invalidateOptionsMenu();
    }

    @Override
    protected void initToolbar() {
        // hasToolbar returns false, so the layout's own toolbar is assigned to the base mToolbar
        // before the base setup uses it.
        mToolbar = mToolbarTag;
        super.initToolbar();
    }
}
