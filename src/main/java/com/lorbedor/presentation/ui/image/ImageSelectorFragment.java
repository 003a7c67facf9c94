package com.lorbedor.presentation.ui.image;

import android.Manifest;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.post.adapter.SelectImageAdapter;
import com.lorbedor.presentation.ui.preview.event.EventEditImage;
import com.lorbedor.presentation.ui.preview.event.EventImageOriginChange;
import com.lorbedor.presentation.ui.preview.event.EventOriginPreviewSelect;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.tbruyelle.rxpermissions.Permission;

import org.greenrobot.eventbus.Subscribe;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * The phone's pictures (and videos, when asked for) in a grid, newest first, behind the camera
 * tiles. A tap picks or drops a picture up to mMaxSelectCount; in single-select mode a tap sends
 * it at once. The picks go out as an ImageSelectResultEvent addressed to mClass and mId.
 */
@RequireBundler
public class ImageSelectorFragment extends BaseFragmentV2 {

    private static final int SPAN_COUNT = 4;
    private static final String[] IMAGE_PROJECTION = new String[]{
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Media.SIZE
    };
    private static final String[] VIDEO_PROJECTION = new String[]{
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DURATION
    };

    /** The picks so far; filled from mAlreadySelectedPicList when the picker opens. */
    @Arg
    ArrayList<ImageFile> resultList;
    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    boolean isSingleSelect;
    @Arg
    int mMaxSelectCount;
    @Arg
    boolean isShowCamera;
    @Arg
    boolean mHasVideoFile;
    @Arg
    boolean mShowTakeVideo;
    @Arg
    boolean mHasImageFile = true;
    @Arg
    ArrayList<ImageFile> mAlreadySelectedPicList;
    /** Whether the pictures are sent as originals rather than compressed. */
    @Arg
    boolean mOrigin;
    /** Pictures already attached elsewhere; they count against the limit. */
    @Arg
    ArrayList<PreviewImage> mOldImages;
    @Arg
    boolean mIsOcr;

    private final ArrayList<ImageFile> mImageFiles = new ArrayList<>();
    private SelectImageAdapter mAdapter;
    private OnTakeListener mOnTakeListener;

    /**
     * The host takes the pictures and videos, since the results come back to it.
     */
    public interface OnTakeListener {
        void onTakePhoto();

        void onTakeVideo();
    }

    public void setOnTakeListener(OnTakeListener onTakeListener) {
        mOnTakeListener = onTakeListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_only_recycler_view;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        if (resultList == null) {
            resultList = new ArrayList<>();
        }
        if (mAlreadySelectedPicList != null) {
            for (ImageFile imageFile : mAlreadySelectedPicList) {
                if (!resultList.contains(imageFile)) {
                    resultList.add(imageFile);
                }
            }
        }
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        RecyclerView recyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), SPAN_COUNT));
        mAdapter = new SelectImageAdapter(getActivity(), false, mHasImageFile, mHasVideoFile, mImageFiles);
        mAdapter.setClickListener(new SelectImageAdapter.SelectImageClickListener() {
            @Override
            public void cameraClick() {
                if (isFull()) {
                    showMsg(R.string.max_choose);
                } else if (mOnTakeListener != null) {
                    mOnTakeListener.onTakePhoto();
                }
            }

            @Override
            public void videoClick() {
                if (isFull()) {
                    showMsg(R.string.max_choose);
                } else if (mOnTakeListener != null) {
                    mOnTakeListener.onTakeVideo();
                }
            }

            @Override
            public void requestPermissionClick() {
                loadMedia();
            }

            @Override
            public void imageClick(View view, int position) {
                onImageClick(position);
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        loadMedia();
    }

    private int leadingTiles() {
        return mHasImageFile && mHasVideoFile ? 2 : 1;
    }

    private int oldImageCount() {
        return mOldImages == null ? 0 : mOldImages.size();
    }

    private boolean isFull() {
        return resultList.size() + oldImageCount() >= mMaxSelectCount;
    }

    private void onImageClick(int position) {
        int index = position - leadingTiles();
        if (index < 0 || index >= mImageFiles.size()) {
            return;
        }
        ImageFile imageFile = mImageFiles.get(index);
        if (isSingleSelect) {
            resultList.clear();
            resultList.add(imageFile);
            sendResult();
            return;
        }
        if (resultList.contains(imageFile)) {
            resultList.remove(imageFile);
            imageFile.click = false;
        } else if (isFull()) {
            showMsg(R.string.max_choose);
            return;
        } else {
            imageFile.clickSelectTime = System.currentTimeMillis();
            resultList.add(imageFile);
            imageFile.click = true;
        }
        mAdapter.notifyItemChanged(position);
    }

    public ArrayList<ImageFile> getSelectedImages() {
        return resultList;
    }

    /**
     * Sends the picks, marked as originals when the original switch is on, and closes the picker.
     */
    public void sendResult() {
        for (ImageFile imageFile : resultList) {
            imageFile.isOriginFile = mOrigin;
        }
        MDEventBus.getBus().post(new ImageSelectResultEvent(new ArrayList<>(resultList), mClass, mId, mIsOcr));
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void loadMedia() {
        requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new SimpleSubscriber<Permission>() {
                    @Override
                    public void onNext(Permission permission) {
                        mAdapter.setHasPermission(permission.granted);
                        if (permission.granted) {
                            queryMedia();
                        }
                    }
                });
    }

    private void queryMedia() {
        Observable.fromCallable(new Callable<List<ImageFile>>() {
            @Override
            public List<ImageFile> call() {
                List<ImageFile> files = new ArrayList<>();
                if (mHasImageFile) {
                    files.addAll(query(false));
                }
                if (mHasVideoFile) {
                    files.addAll(query(true));
                }
                Collections.sort(files);
                return files;
            }
        })
                .compose(RxUtil.<List<ImageFile>>applyAsySchedulers())
                .compose(this.<List<ImageFile>>bindToLifecycle())
                .subscribe(new SimpleSubscriber<List<ImageFile>>() {
                    @Override
                    public void onNext(List<ImageFile> files) {
                        mImageFiles.clear();
                        for (ImageFile file : files) {
                            file.click = resultList.contains(file);
                            mImageFiles.add(file);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    private List<ImageFile> query(boolean video) {
        List<ImageFile> files = new ArrayList<>();
        Cursor cursor = getActivity().getContentResolver().query(
                video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                video ? VIDEO_PROJECTION : IMAGE_PROJECTION, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return files;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                ImageFile file = new ImageFile(path, cursor.getString(1), cursor.getLong(2), cursor.getLong(3));
                if (video) {
                    file.isVideo = true;
                    file.duration = cursor.getLong(4);
                }
                files.add(file);
            }
        } finally {
            cursor.close();
        }
        return files;
    }

    private int positionOf(ImageFile imageFile) {
        int index = mImageFiles.indexOf(imageFile);
        return index < 0 ? -1 : index + leadingTiles();
    }

    @Subscribe
    public void eventImageOriginChange(EventImageOriginChange event) {
        if (event.check(mClass, mId)) {
            mOrigin = event.mOrigin;
        }
    }

    /**
     * A picture picked or dropped in the preview is picked or dropped here too.
     */
    @Subscribe
    public void eventOriginPreviewSelect(EventOriginPreviewSelect event) {
        ImageFile imageFile = event.mImageFile;
        if (imageFile == null) {
            return;
        }
        if (event.mSelect && !resultList.contains(imageFile)) {
            resultList.add(imageFile);
        } else if (!event.mSelect) {
            resultList.remove(imageFile);
        }
        int position = positionOf(imageFile);
        if (position >= 0) {
            mImageFiles.get(position - leadingTiles()).click = event.mSelect;
            mAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Once a result for this picker's caller went out, from here or from the camera, the picker is
     * done.
     */
    @Subscribe
    public void onImageSelectResultEvent(ImageSelectResultEvent event) {
        if (event.check(mClass, mId) && getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    /**
     * An edited picture takes the place of the one it was made from, in the grid and in the picks.
     */
    @Subscribe
    public void onEventEditImage(EventEditImage event) {
        for (int i = 0; i < resultList.size(); i++) {
            ImageFile picked = resultList.get(i);
            if (TextUtils.equals(picked.path, event.mOldPath)) {
                ImageFile edited = picked.clone();
                edited.path = event.mNewPath;
                resultList.set(i, edited);
            }
        }
        for (ImageFile imageFile : mImageFiles) {
            if (TextUtils.equals(imageFile.path, event.mOldPath)) {
                imageFile.path = event.mNewPath;
            }
        }
        mAdapter.notifyDataSetChanged();
    }
}
