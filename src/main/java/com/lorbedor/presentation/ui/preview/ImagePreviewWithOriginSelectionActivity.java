/*
 * Preview screen for pictures picked in the image picker, driven by intent arguments and talking
 * to other screens only through MDEventBus. On setup every passed image starts as picked. Page
 * changes, the pick checkbox and the original switch each update local state and post an event
 * carrying mClass and mId. Confirming turns the picks into ImageFile objects, posts them in one
 * result event and closes the screen.
 */
package com.lorbedor.presentation.ui.preview;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.preview.adapter.ImagePreviewAdapter;
import com.lorbedor.presentation.ui.preview.event.EventImageOriginChange;
import com.lorbedor.presentation.ui.preview.event.EventOriginPreviewSelect;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

/**
 * Pages through the pictures picked in the image picker. Each can be dropped or picked again, up to
 * mMaxSelectCount, and the "original" switch says whether they go out uncompressed; confirming
 * sends the picks to the screen named by mClass and mId, as any picked images reach it.
 */
@RequireBundler
public class ImagePreviewWithOriginSelectionActivity extends BaseActivityV2 {

    /**
     * Pages of the pager and the starting content of mSelected; a missing list becomes empty in
     * initInjector.
     */
    @Arg
    ArrayList<PreviewImage> mImages;
    /**
     * Starting page; an out-of-range value leaves the pager on its first page, and swiping
     * overwrites it.
     */
    @Arg
    int mIndex;
    @Arg
    Class mClass;
    @Arg
    String mId;
    /**
     * Zero or less means no limit, because toggleCurrent checks the limit only when this is above
     * zero.
     */
    @Arg
    int mMaxSelectCount;
    @Arg
    boolean mIsSelectOriginPic;

    private ViewPager mViewPager;
    private CheckBox mCbSelect;
    private TextView mTvNum;
    /**
     * Picks in the order they were made; a dropped and re-picked image moves to the end, and
     * confirm keeps this order.
     */
    private final ArrayList<PreviewImage> mSelected = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_preview_with_origin_selection;
    }

    @Override
    protected void initInjector() {
        // Must run before the null check so the @Arg fields hold the intent values. Replacing a
        // null list keeps later isEmpty and size calls from meeting null.
        Bundler.inject(this);
        if (mImages == null) {
            mImages = new ArrayList<>();
        }
        // Every image begins as picked, so opening with three images gives three picks before any
        // tap.
        mSelected.addAll(mImages);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is bound; this screen only posts events.
        return null;
    }

    @Override
    protected void setView() {
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mCbSelect = (CheckBox) findViewById(R.id.checkbox);
        mTvNum = (TextView) findViewById(R.id.tv_num);
        CheckBox cbOrigin = (CheckBox) findViewById(R.id.tv_origin);

        mViewPager.setAdapter(new ImagePreviewAdapter(mImages));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mIndex = position;
                refreshPage();
            }
        });
        if (mIndex >= 0 && mIndex < mImages.size()) {
            mViewPager.setCurrentItem(mIndex, false);
        }

        // The switch is set before its listener is attached, so the starting value posts no event
        // and does not rewrite the images.
        cbOrigin.setChecked(mIsSelectOriginPic);
        cbOrigin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mIsSelectOriginPic = isChecked;
                // Rewrites the flag on every image, picked or not; confirm, however, reads
                // mIsSelectOriginPic rather than these flags.
                for (PreviewImage image : mImages) {
                    image.isOriginFileSelected = isChecked;
                }
                MDEventBus.getBus().post(new EventImageOriginChange(mClass, mId, isChecked));
            }
        });
        mCbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles itself before its click listener runs, so toggleCurrent sets
                // the checked state again from mSelected to keep the two in step.
                toggleCurrent();
            }
        });
        findViewById(R.id.tv_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        // Sets the checkbox and counter for the page shown at start, whether or not a page change
        // fired.
        refreshPage();
    }

    @Override
    protected void initData() {
        setTitle(R.string.image_select);
    }

    private void refreshPage() {
        if (mImages.isEmpty()) {
            return;
        }
        // Reads the pager's current item rather than mIndex, which may still hold an out-of-range
        // starting value.
        PreviewImage current = mImages.get(mViewPager.getCurrentItem());
        mCbSelect.setChecked(mSelected.contains(current));
        // Shown positions are one-based; the third of five pages reads "3/5".
        mTvNum.setText((mViewPager.getCurrentItem() + 1) + "/" + mImages.size());
    }

    /**
     * Picks or drops the picture on screen; a pick over the limit is refused.
     */
    private void toggleCurrent() {
        if (mImages.isEmpty()) {
            return;
        }
        PreviewImage current = mImages.get(mViewPager.getCurrentItem());
        boolean select = !mSelected.contains(current);
        // With a limit of 9 and 9 already picked, a tap on an unpicked page shows the message and
        // unchecks the box that the click had just checked.
        if (select && mMaxSelectCount > 0 && mSelected.size() >= mMaxSelectCount) {
            showMsg(R.string.max_choose);
            mCbSelect.setChecked(false);
            return;
        }
        if (select) {
            mSelected.add(current);
        } else {
            mSelected.remove(current);
        }
        // Runs for a drop as well as a pick and stamps the switch's current value on the image.
        current.isOriginFileSelected = mIsSelectOriginPic;
        mCbSelect.setChecked(select);
        // Posted for drops too; select tells the receiver which one happened.
        MDEventBus.getBus().post(new EventOriginPreviewSelect(select, current));
    }

    private void confirm() {
        ArrayList<ImageFile> selected = new ArrayList<>();
        for (PreviewImage image : mSelected) {
            // Every ImageFile gets the switch's value at confirm time, one value for all picks.
            ImageFile imageFile = new ImageFile(image.getFilePath(), image.getName(), 0, image.getSize(), mIsSelectOriginPic);
            imageFile.isVideo = image.isVideo;
            imageFile.duration = image.duration;
            selected.add(imageFile);
        }
        // Posted even when every pick was dropped, so the receiver can get an empty list.
        MDEventBus.getBus().post(new ImageSelectResultEvent(selected, mClass, mId));
        finish();
    }
}
