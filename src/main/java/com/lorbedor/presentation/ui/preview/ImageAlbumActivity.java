/*
 * Shows a three-column grid of PreviewImage items passed in as launch arguments. Tapping an item
 * posts an ImageAlbumSelectEvent to MDEventBus, carrying the caller's class and id along with the
 * image and its position, and then closes the screen. initInjector runs Dagger injection and then
 * Bundler.inject, which fill the presenter and the argument fields that setView and the click
 * handler read. The title shows the item count.
 */
package com.lorbedor.presentation.ui.preview;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.adapter.ImageAlbumAdapter;
import com.lorbedor.presentation.ui.preview.component.DaggerPreviewComponent;
import com.lorbedor.presentation.ui.preview.event.ImageAlbumSelectEvent;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.preview.presenter.IImageAlbumPresenter;
import com.lorbedor.presentation.ui.preview.view.IImageAlbumView;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.State;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class ImageAlbumActivity extends BaseActivityV2 implements IImageAlbumView {

    @BindView(R.id.rv_images)
    RecyclerView mRvImages;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Inject
    IImageAlbumPresenter mPresenter;

    /**
     * Filled from the launch extras and also saved and restored with instance state through the
     * generated bundler.
     */
    @Arg
    @State
    ArrayList<PreviewImage> mImages;

    /**
     * Not interpreted here; it is only forwarded in the selection event along with mFromId, so a
     * receiver can tell whether the event is meant for it.
     */
    @Arg
    @State
    Class mFromClass;
    @Arg
    @State
    String mFromId;

    private GridLayoutManager mLayoutManager;
    private ImageAlbumAdapter mAdapter;

    public static final int SPAN_COUNT = 3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_album;
    }

    @Override
    protected void initInjector() {
        DaggerPreviewComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Fills mImages, mFromClass and mFromId from the launch arguments. setView and the click
        // handler read them, so they stay null if this is not called first.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void setView() {
        // Three columns per row, from SPAN_COUNT.
        mLayoutManager = new GridLayoutManager(this, SPAN_COUNT);
        mRvImages.setLayoutManager(mLayoutManager);
        mAdapter = new ImageAlbumAdapter(mImages);
        mAdapter.setAlbumAction(new ImageAlbumAdapter.OnAlbumAction() {
            @Override
            public void onClick(PreviewImage image, int position) {
                // The event is posted before finishView, so listeners receive the selected image
                // and its adapter position while this screen is still closing.
                MDEventBus.getBus().post(new ImageAlbumSelectEvent(mFromClass, mFromId, image, position));
                finishView();
            }
        });
        mRvImages.setAdapter(mAdapter);
        mRvImages.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each side gets an 8dp inset, so two neighbouring items end up 16dp apart (8 +
                // 8), while items at the edges are 8dp from the list border.
                int size = DisplayUtil.dp2Px(8f);
                outRect.set(size, size, size, size);
            }
        });
        int num = mAdapter.getItemCount();
        // Counts below 2 use the singular form: 0 gives "0 photo/video", 1 gives "1 photo/video"
        // and 5 gives "5 photos/videos".
        mToolbarTitle.setText(num + (num < 2 ? " photo/video" : " photos/videos"));
        // A tap on the toolbar's navigation icon closes the screen without posting any selection
        // event.
        RxToolbar.navigationClicks(mToolbar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishView();
            }
        });
    }

    @Override
    protected void initData() {
        
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setColor(this, 0xe6262626);
    }
}
