/*
 * Shows a bottom-sheet dialog in which the user picks images, videos and recent knowledge nodes,
 * then sends the selection through the event bus. Once read permission is granted, two MediaStore
 * loaders fill the image and video lists, and updateData merges them into the adapter's list,
 * newest first. Clicks, bus events and loader results all update the shared lists resultImageList
 * and resultNodes. Each change is then pushed through changeObservable to refresh the Done button.
 * Closing the dialog posts either a result event (setDoneEvent) or a cancel event, then deletes
 * edited image copies that did not end up selected. The Builder must configure the fields before
 * the dialog is shown, because initData reads them.
 */
package com.lorbedor.presentation.ui.post;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.util.Pair;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.event.EventSelectV4Cancel;
import com.lorbedor.presentation.ui.base.BaseV4DialogFragment;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.camera2.event.EventOnlyGetCamera2PicList;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectOriginEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.adapter.KCNodeAdapter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.IKCRecentUsedFilePresenter;
import com.lorbedor.presentation.ui.knowledge.view.IKCRecentUsedFileView;
import com.lorbedor.presentation.ui.post.adapter.SelectImageAdapter;
import com.lorbedor.presentation.ui.post.adapter.SelectKnowledgeAdapter;
import com.lorbedor.presentation.ui.post.event.EventTakePhoto;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.preview.event.EventEditImage;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity;
import com.lorbedor.presentation.util.intent.IntentUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.FileUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public class SelectFileV4Fragment extends BaseV4DialogFragment implements IKCRecentUsedFileView {

    /**
     * Default cap on selections; the Builder falls back to it when a count of zero or less is
     * given.
     */
    private static final int MAX_SELECT_COUNT = 10;
    public static final float SELECTED_SCALE = 0.8F;
    public static final float UNSELECTED_SCALE = 1.0F;
    /**
     * Passed as the payload of notifyItemChanged, so the adapters can redraw only the selection
     * state instead of rebinding the whole item.
     */
    public static final String SELECTION_PAYLOAD = "selection";

    /**
     * Request code checked in onActivityResult for a camera capture; RESULT_FILE is the one used
     * for the system file picker started from showOtherFileDialog.
     */
    private final int REQUEST_CAMERA = 0x1;
    private final int RESULT_FILE = 0x2;
    /**
     * The loader and onLoadFinished both read columns by index into this array, so the order
     * matters: 0 path, 1 name, 2 modified date (also the sort column), 3 size.
     */
    private final String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media._ID
    };

    /**
     * The video loader queries with a null projection, so this array only supplies column names to
     * read; indices 5 to 7 are read inside a try block because getColumnIndexOrThrow throws if a
     * column is absent.
     */
    private final String[] VIDEO_PROJECTION = {
            MediaStore.Video.VideoColumns.DATA,
            MediaStore.Video.VideoColumns.DISPLAY_NAME, MediaStore.Video.VideoColumns.DATE_MODIFIED,
            MediaStore.Video.VideoColumns.SIZE,
            MediaStore.Video.VideoColumns._ID,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT
    };


    @BindView(R.id.tv_camera)
    TextView tvCamera;
    @BindView(R.id.recyclerView_camera)
    RecyclerView recyclerViewCamera;
    @BindView(R.id.tv_knowledge_file)
    TextView tvKnowledgeFile;
    @BindView(R.id.recyclerView_knowledge)
    RecyclerView recyclerViewKnowledge;
    @BindView(R.id.layout_knowledge_empty)
    LinearLayout layoutKnowledgeEmpty;
    @BindView(R.id.layout_knowledge)
    LinearLayout layoutKnowledge;
    @BindView(R.id.tv_choose_file)
    TextView tvChooseFile;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.tv_choose_knowledge_file)
    TextView tvChooseKnowledgeFile;
    @BindView(R.id.rb_origin_pic)
    AppCompatCheckBox mRbOriginPic;

    Unbinder unbinder;


    @Inject
    IKCRecentUsedFilePresenter mPresenter;


    /**
     * Cap on images, and on images plus nodes outside approval mode; in approval mode, nodes use
     * maxKnowledgeCount instead.
     */
    private int maxSelectCount = MAX_SELECT_COUNT;
    private int maxKnowledgeCount;
    private Class mClass;
    private String mSourceId;
    private boolean showImageFile = true;
    private boolean showChooseKnowledge = true;
    private boolean showVideoFile = true;
    private boolean showLinkFile = false;
    private boolean showLocalFile = true;
    /**
     * Approval mode counts and resets images and knowledge nodes separately; otherwise both share
     * one maxSelectCount limit.
     */
    private boolean isFromApproval = false;
    private boolean isNewFirst;
    private boolean isOcr;

    /**
     * Output file of a camera capture; onActivityResult deletes it when the capture does not
     * return RESULT_OK.
     */
    private File mTmpFile;
    private FragmentManager fragmentManager;
    private Uri imageUri;
    /**
     * The current selection of media; imageFiles is what the image adapter shows, built from
     * onlyImageFiles and onlyImageVideoFiles by updateData.
     */
    private ArrayList<ImageFile> resultImageList = new ArrayList<>();
    private ArrayList<ImageFile> imageFiles = new ArrayList<>();
    private ArrayList<ImageFile> onlyImageFiles = new ArrayList<>();
    private ArrayList<ImageFile> onlyImageVideoFiles = new ArrayList<>();
    private ArrayList<Node> nodes = new ArrayList<>();
    private ArrayList<Node> resultNodes = new ArrayList<>();
    private SelectImageAdapter selectImageAdapter;
    private SelectKnowledgeAdapter selectKnowledgeAdapter;

    private boolean hasExternalPermission = false;
    /**
     * Also set by this class's dismiss(), so onDismiss treats any close that goes through
     * dismiss() as confirmed.
     */
    private boolean isDoneClick;//用于标记点确认按钮

    /**
     * Holds the same two list objects as resultImageList and resultNodes, so each emission carries
     * the live selection rather than a snapshot.
     */
    private Pair<ArrayList<ImageFile>, ArrayList<Node>> pair;
    private PublishSubject<Pair<ArrayList<ImageFile>, ArrayList<Node>>> changeObservable = PublishSubject.create();

    /**
     * Orders newest first: with times 100 and 200, compare(100, 200) returns 1, so the 200 item
     * sorts ahead.
     */
    private void sortImages() {
        Collections.sort(imageFiles, new Comparator<ImageFile>() {
            @Override
            public int compare(ImageFile o1, ImageFile o2) {
                return o2.time > o1.time ? 1 : (o2.time == o1.time ? 0 : -1);
            }
        });
    }

    /**
     * Rebuilds the adapter's list in place from the loaded images and videos, keeping the same
     * list object the adapter already holds. It then swaps in edited paths and re-marks items
     * already selected, sorts them and refreshes the Done button.
     */
    private void updateData() {
        imageFiles.clear();
        if (showImageFile) {
            imageFiles.addAll(onlyImageFiles);
        }
        if (showVideoFile) {
            imageFiles.addAll(onlyImageVideoFiles);
        }

        // Items whose original file was edited show the edited copy instead; mOldImages maps
        // original path to edited path.
        for (ImageFile imageFile : imageFiles) {
            for (PreviewImage image : mOldImages) {
                if (imageFile.path.equals(image.getFilePath())) {
                    imageFile.path = image.editedPath;
                }
            }
        }

        // Selection is matched by path, because the loaders create new ImageFile objects on every
        // load; marking must come after the edited-path swap so edited selections still match.
        if (resultImageList.size() > 0) {
            for (ImageFile imageFile : imageFiles) {
                for (ImageFile resultImage : resultImageList) {
                    if (resultImage.path.equals(imageFile.path)) {
                        imageFile.click = true;
                    }
                }
            }
        }

        sortImages();

        if (selectImageAdapter != null) {
            selectImageAdapter.notifyDataSetChanged();
        }

        ObservableData();
    }

    /**
     * Image loader with id 0, newest first by modified date; when videos are also shown, its
     * finish chains into the video loader so both lists get filled.
     */
    private LoaderManager.LoaderCallbacks<Cursor> mImageLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            return new CursorLoader(getActivity(),
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, null, null,
                    IMAGE_PROJECTION[2] + " DESC");
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // With no images, it still starts the video loader but returns before updateData, so
            // the list is rebuilt only when the video results arrive.
            if (data == null || data.getCount() <= 0) {
                if (showVideoFile && getActivity() != null) {
                    getActivity().getSupportLoaderManager().restartLoader(ALL_VIDEO, null, mVideoLoaderCallback);
                }
                return;
            }
            L.d("data.count: " + data.getCount());

            if (data.moveToFirst()) {

                onlyImageFiles.clear();

                do {
                    String path = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                    String name = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                    long dateTime = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
                    long size = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[3]));
                    // Rows whose file no longer exists on disk are skipped, so the list can be
                    // shorter than the cursor count.
                    File file = new File(path);
                    if (file.exists()) {
                        ImageFile image = new ImageFile(path, name, dateTime, size);
                        onlyImageFiles.add(image);
                    }
                } while (data.moveToNext());
            }

            // The video loader is restarted before updateData runs, so the images appear first and
            // the list is rebuilt again once the videos load.
            if (showVideoFile && getActivity() != null) {
                getActivity().getSupportLoaderManager().restartLoader(ALL_VIDEO, null, mVideoLoaderCallback);
            }
            updateData();
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
        }
    };

    /**
     * Id of the video loader; requestExternalPermission restarts it with the literal 2, which is
     * the same value, and onDestroy destroys it by this name.
     */
    private final int ALL_VIDEO = 0x02;

    private LoaderManager.LoaderCallbacks<Cursor> mVideoLoaderCallback = new LoaderManager.LoaderCallbacks<Cursor>() {

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            return new CursorLoader(getActivity(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null,
                    VIDEO_PROJECTION[2] + " DESC");
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // On an empty result, onlyImageVideoFiles keeps its earlier contents and no rebuild
            // happens.
            if (data == null || data.getCount() <= 0) {
                return;
            }
            L.d("data.count: " + data.getCount());

            if (data.moveToFirst()) {

                onlyImageVideoFiles.clear();

                do {
                    String path = data.getString(data.getColumnIndexOrThrow(VIDEO_PROJECTION[0]));
                    String name = data.getString(data.getColumnIndexOrThrow(VIDEO_PROJECTION[1]));
                    long dateTime = data.getLong(data.getColumnIndexOrThrow(VIDEO_PROJECTION[2]));
                    long size = data.getLong(data.getColumnIndexOrThrow(VIDEO_PROJECTION[3]));
                    int duration = 0;
                    int width = 0;
                    int height = 0;
                    // Metadata columns may be missing; the values then stay 0 instead of failing
                    // the whole load.
                    try {
                        duration = data.getInt(data.getColumnIndexOrThrow(VIDEO_PROJECTION[5]));
                        width = data.getInt(data.getColumnIndexOrThrow(VIDEO_PROJECTION[6]));
                        height = data.getInt(data.getColumnIndexOrThrow(VIDEO_PROJECTION[7]));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    File file = new File(path);
                    if (file.exists()) {
                        ImageFile image = new ImageFile(path, name, dateTime, size);
                        image.isVideo = true;
                        image.duration = duration;
                        image.width = width;
                        image.height = height;
                        onlyImageVideoFiles.add(image);
                    }
                } while (data.moveToNext());
            }

            updateData();
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_knowledgefile;
    }

    @Override
    protected void initInjector() {
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        initView();
        initViewClick();
    }


    /**
     * Any exception here, including one from launching the editor, is caught and only printed, so
     * a failed result never crashes the fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == Activity.RESULT_OK) {
                switch (requestCode) {
                    case REQUEST_CAMERA:
                        if (mTmpFile != null) {
                            Uri uri = Uri.fromFile(mTmpFile);
                            // A successful capture opens the image editor for the temp file,
                            // passing this class so the edited result can be routed back.
                            Bundler.iMGEditActivity(uri, mTmpFile.getAbsolutePath(), null, 10)
                                    .misOcr(isOcr)
                                    .mClass(getClass()).start(getActivity());
                        }
                        break;
                    case RESULT_FILE:
                        // The file picker's result becomes a FileSelectResultEvent on the bus;
                        // this fragment does not add it to the selection lists.
                        sendLocalFile(data);
                        break;
                    default:
                        break;
                }
            } else {
                // A cancelled or failed capture leaves no temp file behind.
                if (mTmpFile != null && mTmpFile.exists()) {
                    mTmpFile.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onEventTakePhoto(EventTakePhoto event) {
        // Several screens may post this event, so only events tagged with this fragment's class
        // are handled.
        if (event.mClass.equals(this.getClass())) {
            ImageFile file = new ImageFile(mTmpFile);
            resultImageList.add(file);//将拍照的添加进去
            if (resultImageList.isEmpty()) {
                mRbOriginPic.setChecked(true);
            }
            // Taking a photo finishes the selection at once: the photo is added and the full
            // result is posted and the dialog closed.
            setDoneEvent();
        }
    }

    @Subscribe
    public void onEventOnlyGetCamera2PicList(EventOnlyGetCamera2PicList event) {
        // check(mClass, mSourceId) keeps only events meant for this host screen and source id.
        if (event.check(mClass, mSourceId)) {
            try {
                // For the attachment upload screen, the captured list is not added here; the
                // dialog just closes.
                if (mClass.equals(AttachmentUploadActivity.class)) { //附件上传页面不走此流程
                    dismiss();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (event.piclist != null && event.piclist.size() > 0) {
                for (String picPath : event.piclist) {
                    File tempFile = new File(picPath);
                    ImageFile file = new ImageFile(tempFile);
                    if (FileUtil.isVideo(picPath)) {
                        file.isVideo = true;
                        file.duration = (int) FileUtil.getVideoDuration(getActivity(), tempFile);
                        int rotation = FileUtil.getVideoRotation(getActivity(), tempFile);
                        // Width and height are swapped for portrait recordings: a clip stored as
                        // 1920x1080 with rotation 90 is recorded as width 1080, height 1920.
                        if (rotation == 90 || rotation == 270) {
                            file.width = FileUtil.getVideoHeight(getActivity(), tempFile);
                            file.height = FileUtil.getVideoWidth(getActivity(), tempFile);
                        } else {
                            file.width = FileUtil.getVideoWidth(getActivity(), tempFile);
                            file.height = FileUtil.getVideoHeight(getActivity(), tempFile);
                        }
                    }
                    resultImageList.add(file);//将拍照的添加进去
                }
            }
            if (resultImageList.isEmpty()) {
                mRbOriginPic.setChecked(true);
            }
            setDoneEvent();
        }
    }

    /**
     * Pushes the shared selection to the Done-button subscriber; exceptions are swallowed, which
     * includes calls after onDestroy has set changeObservable to null.
     */
    private void ObservableData() {
        try {
            changeObservable.onNext(pair);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新图片选中
     */
    @Subscribe
    public void eventImageSelect(ImageSelectEvent event) {
        // The selection list is updated from the event, then the matching grid item's flag is
        // toggled.
        if (event.select) {
            resultImageList.add(event.mImageFile);
        } else {
            resultImageList.remove(event.mImageFile);
        }
        ObservableData();

        int position = 0;
        for (ImageFile imageFile : imageFiles) {
            if (TextUtils.equals(imageFile.path, event.mImageFile.path)) {
                imageFile.click = !imageFile.click;
                // The list index is shifted into adapter position: the adapter has two leading
                // non-file cells when both images and videos are shown, otherwise one, so index 3
                // becomes position 5 or 4.
                selectImageAdapter.notifyItemChanged(position + (showImageFile && showVideoFile ? 2 : 1), SELECTION_PAYLOAD);
                break;
            }
            position++;
        }
    }

    @Subscribe
    public void onImageSelectOriginEvent(ImageSelectOriginEvent event) {
        // Syncs the original-image checkbox with a choice made in another screen for the same host
        // and source.
        if (event.check(mClass, mSourceId)) {
            mRbOriginPic.setChecked(event.mOrigin);
        }
    }

    /**
     * 选择要上传的本地文件
     */
    private void sendLocalFile(Intent data) {
        Uri uri = data.getData();
        String path = IntentUtils.getRealPathFromURI(getActivity(), uri);
        L.d("文件选择回调:" + path);
        FileSelectResultEvent fileSelectResultEvent = new FileSelectResultEvent(IntentUtils.getRealPathFromURI(getActivity(), uri), mClass, mSourceId);
        MDEventBus.getBus().post(fileSelectResultEvent);
    }

    /**
     * Runs after the views are bound; it sets up the lists, adapters and Done-button subscription
     * in an order the rest of the class relies on.
     */
    @Override
    protected void initData() {
        // The pair is created before the lists are cleared, so it wraps the same list objects that
        // later changes mutate.
        pair = new Pair<>(resultImageList, resultNodes);
        resultImageList.clear();
        resultNodes.clear();
        ObservableData();

        selectImageAdapter = new SelectImageAdapter(getContext(), hasExternalPermission, showImageFile, showVideoFile, imageFiles);
        recyclerViewCamera.setAdapter(selectImageAdapter);
        selectImageAdapter.setClickListener(new SelectImageAdapter.SelectImageClickListener() {
            @Override
            public void cameraClick() {
                // At the limit, a limit above one shows a toast and stops; a limit of one first
                // drops the current selection so the new capture replaces it.
                if (getSelectFileSize(0) >= maxSelectCount) {
                    if (maxSelectCount != 1) {
                        toast(R.string.max_choose);
                        return;
                    } else {
                        resetSelectFile(1);
                    }
                }
                requestsCameraPermission();
            }

            @Override
            public void videoClick() {
                requestsToVideoRecord();
            }

            @Override
            public void requestPermissionClick() {
                requestExternalPermission();
            }

            @Override
            public void imageClick(View view, final int position) {
                // Reverses the adapter offset described in eventImageSelect: with both images and
                // videos shown, position 5 maps to imageFiles index 3.
                final ImageFile file = imageFiles.get(position - (showImageFile && showVideoFile ? 2 : 1));
                // Membership is checked by contains on the ImageFile object, not by path as in the
                // bus handlers.
                if (resultImageList.contains(file)) {
                    resultImageList.remove(file);
                    ObservableData();
                } else {
                    if (getSelectFileSize(1) >= maxSelectCount) {
                        if (maxSelectCount != 1) {
                            toast(R.string.max_choose);
                            return;
                        } else {
                            resetSelectFile(1);
                        }
                    }
                    // Records when the item was picked, kept with the file alongside its selection
                    // state.
                    file.clickSelectTime = new Date().getTime();
                    resultImageList.add(file);
                    ObservableData();
                }
                // Flips the flag after either branch, so it tracks whether the file is now in
                // resultImageList.
                file.click = file.click ? false : true;
                selectImageAdapter.notifyItemChanged(position, SELECTION_PAYLOAD);
            }
        });

        // The image adapter must exist before this call, since the permission result updates it
        // and starts the loaders.
        requestExternalPermission();
        if (!showChooseKnowledge) {
            tvKnowledgeFile.setVisibility(View.GONE);
            layoutKnowledge.setVisibility(View.GONE);
        } else {
            selectKnowledgeAdapter = new SelectKnowledgeAdapter(getContext(), nodes);
            recyclerViewKnowledge.setAdapter(selectKnowledgeAdapter);
            selectKnowledgeAdapter.setClickListener(new KCNodeAdapter.OnNodeClickListener() {
                @Override
                public void onClick(Node node) {
                    if (resultNodes.contains(node)) {
                        resultNodes.remove(node);
                        ObservableData();
                    } else {
                        // In approval mode nodes are capped by maxKnowledgeCount and counted
                        // alone; otherwise images and nodes together count against maxSelectCount.
                        if (getSelectFileSize(2) >= (isFromApproval ? maxKnowledgeCount : maxSelectCount)) {
                            if ((isFromApproval ? maxKnowledgeCount : maxSelectCount) != 1) {
                                toast(R.string.max_choose);
                                return;
                            } else {
                                resetSelectFile(2);
                            }
                        }
                        node.clickSelectTime = new Date().getTime();
                        resultNodes.add(node);
                        ObservableData();
                    }
                    node.isSelected = !node.isSelected;
                    selectKnowledgeAdapter.notifyItemChanged(nodes.indexOf(node), SELECTION_PAYLOAD);
                }

                @Override
                public void onAction(Node node) {
                }
            });
            // Recent files arrive asynchronously through renderList; the knowledge adapter must
            // exist first because renderList notifies it.
            mPresenter.getRecentFiles();
        }

        // Every emission recomputes the total selected and updates the Done button: with 3 items
        // it reads "完成(3)" and is clickable; with 0 it is dimmed to half alpha and not clickable.
        changeObservable.subscribe(new Action1<Pair<ArrayList<ImageFile>, ArrayList<Node>>>() {
            @Override
            public void call(Pair<ArrayList<ImageFile>, ArrayList<Node>> arrayListArrayListPair) {
                int selectFileSize = getSelectFileSize(0);
                if (selectFileSize > 0) {
                    tvDone.setClickable(true);
                    tvDone.setAlpha(1F);
                    tvDone.setText("完成(" + selectFileSize + ")");
                } else {
                    tvDone.setText("完成");
                    tvDone.setClickable(false);
                    tvDone.setAlpha(0.5F);
                }
            }
        });
    }


    /**
     * type:0不选 1图片选择 2知识选择
     */
    private void resetSelectFile(int type) {
        // Used only when a limit of one is hit. It clears the first selected image, or, if no
        // image is selected, the first selected node, so the new pick replaces the old one. In
        // approval mode only the list named by type is cleared.
        if (!isFromApproval) {
            if (resultImageList.size() > 0) {
                // Only the first selected item is cleared, which is enough while the limit is one.
                for (ImageFile image :
                        imageFiles) {
                    if (image.click) {
                        resultImageList.remove(image);
                        ObservableData();
                        image.click = false;
                        selectImageAdapter.notifyItemChanged(imageFiles.indexOf(image) + (showImageFile && showVideoFile ? 2 : 1),
                                SELECTION_PAYLOAD);
                        break;
                    }
                }
            } else {
                for (Node node :
                        nodes) {
                    if (node.isSelected) {
                        resultNodes.remove(node);
                        ObservableData();
                        node.isSelected = false;
                        selectKnowledgeAdapter.notifyItemChanged(nodes.indexOf(node), SELECTION_PAYLOAD);
                        break;
                    }
                }
            }
        } else {
            if (type == 1) {
                if (resultImageList.size() > 0) {
                    for (ImageFile image :
                            imageFiles) {
                        if (image.click) {
                            resultImageList.remove(image);
                            ObservableData();
                            image.click = false;
                            selectImageAdapter.notifyItemChanged(imageFiles.indexOf(image) + (showImageFile && showVideoFile ? 2 : 1),
                                    SELECTION_PAYLOAD);

                            break;
                        }
                    }
                }
            } else if (type == 2) {
                for (Node node :
                        nodes) {
                    if (node.isSelected) {
                        resultNodes.remove(node);
                        ObservableData();

                        node.isSelected = false;
                        selectKnowledgeAdapter.notifyItemChanged(nodes.indexOf(node), SELECTION_PAYLOAD);
                        break;
                    }
                }
            }
        }

    }


    /**
     * Keeps the default dialog and only sets its window animation to the bottom slide style.
     */
    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().getAttributes().windowAnimations = R.style.AnimBottom;
        return dialog;
    }

    /**
     * 获取选择的文件数量
     */
    private int getSelectFileSize(int type) {//type:0不选 1图片选择 2知识选择
        // Outside approval mode the type is ignored: 3 images and 2 nodes give 5 for any type. In
        // approval mode type 1 gives 3, type 2 gives 2 and type 0 gives 5.
        if (!isFromApproval) {
            return resultImageList.size() + resultNodes.size();
        } else {
            if (type == 1) {
                return resultImageList.size();
            } else if (type == 2) {
                return resultNodes.size();
            }
            return resultImageList.size() + resultNodes.size();
        }
    }

    /**
     * The window attributes are set here rather than in onCreateDialog, so the dialog sits at the
     * bottom at full width over a transparent background.
     */
    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    /**
     * Uses the manager stored by Builder.create, so it only works on an instance made through the
     * Builder.
     */
    public void show() {
        show(fragmentManager, "SelectFileV4Fragment");
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Adds the fragment through a transaction committed with state loss allowed, so showing
        // after the host has saved its state does not throw.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        // Every close through this method counts as confirmed for onDismiss, so the cancel event
        // is posted only when the dialog closes another way.
        isDoneClick = true;
        dismissAllowingStateLoss();
    }

    private void initView() {
        recyclerViewCamera.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewKnowledge.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // INVISIBLE rather than GONE keeps the button's space in the layout.
        if (!showLocalFile) {
            tvChooseFile.setVisibility(View.INVISIBLE);
        } else {
            if (showLinkFile) {
                tvChooseFile.setText(getString(R.string.more_file_add));
            }
        }
    }

    private void toast(int msgId) {
        util().toastor().showToast(msgId);
    }


    private void initViewClick() {
        //点击事件
        RxViewUtil.clicks(tvCamera).subscribe(new Action1<Object>() {
            @Override
            public void call(Object aVoid) {
                // The gallery picker opens only when at least one media type is enabled.
                if (showImageFile || showVideoFile) {
                    //选择图库的时候把之前修图的路径换回原图
                    for (ImageFile image :
                            resultImageList) {
                        // Before handing the selection to the picker, edited paths go back to the
                        // originals so the picker can match them against the device files;
                        // checkDeleteFile maps them forward again on dismiss.
                        for (PreviewImage previewImage :
                                mOldImages) {
                            if (image.path.equals(previewImage.editedPath)) {
                                image.path = previewImage.getFilePath();
                            }
                        }
                    }
                    Bundler.imageSelectorActivity(false, maxSelectCount, false, mClass, mSourceId)
                            .mHasVideoFile(showVideoFile)
                            .mHasImageFile(showImageFile)
                            .mShowTakeVideo(true)
                            .mSelectedPicPathList(resultImageList)
                            .mOldImages(mOldImages)
                            .mIsOcr(isOcr)
                            .mOrigin(mRbOriginPic.isChecked())
                            .start(getActivity());
                }
            }
        });
        RxViewUtil.clicks(tvKnowledgeFile).subscribe(new Action1<Object>() {
            @Override
            public void call(Object aVoid) {
                goToKnowledgeFile();
            }
        });
        RxViewUtil.clicks(tvChooseFile).subscribe(new Action1<Object>() {
            @Override
            public void call(Object aVoid) {
                showOtherFileDialog(showLinkFile);
            }
        });
        RxViewUtil.clicks(tvChooseKnowledgeFile).subscribe(new Action1<Object>() {
            @Override
            public void call(Object aVoid) {
                goToKnowledgeFile();
            }
        });

        RxViewUtil.clicks(tvDone).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                setDoneEvent();
            }
        });

        // skip(1) drops the current value that checkedChanges emits on subscribe, so only real
        // changes are saved. Each change is stored as the next default and applied to every
        // selected image.
        RxCompoundButton.checkedChanges(mRbOriginPic)
                .skip(1)
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isChecked) {
                        util().preferenceManager().uPut("select_ori_image", isChecked);
                        for (ImageFile imageFile : resultImageList) {
                            imageFile.isOriginFile = isChecked;
                        }
                    }
                });

        //这里是为了记录住之前是否选择的是原图
        boolean mOriginImage = util().preferenceManager().uGet("select_ori_image", false);
        // Set after the subscription, so restoring a different saved value goes through the
        // listener and writes the same value back.
        mRbOriginPic.setChecked(mOriginImage);
    }


    private void showOtherFileDialog(final boolean showLinkFile) {
        new MaterialDialog.Builder(getContext())
                .items(showLinkFile ? R.array.more_file_add_link : R.array.more_file_add)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // Item 0 opens the in-app file selector and closes the dialog. Item 1
                        // opens the system picker for any type and keeps the dialog open so its
                        // result reaches onActivityResult. Item 2 opens the link screen and closes
                        // the dialog.
                        switch (position) {
                            case 0:
                                openLocalFileSelect();
                                dismiss();
                                break;
                            case 1: {
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("*/*");
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                                try {
                                    startActivityForResult(intent, RESULT_FILE);
                                } catch (ActivityNotFoundException ex) {
                                    Toastor.showToast(getActivity(), R.string.no_file_selector);
                                }
                            }
                            break;
                            case 2:
                                Bundler.linkFileActivity(mClass, mSourceId).start(getContext());
                                dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .build()
                .show();
    }

    private void openLocalFileSelect() {
        Bundler.fileSelectActivity(null, mClass, mSourceId).start(getActivity());
    }


    /**
     * The image and node events reuse the live selection lists, so they carry the current
     * selection without copying it.
     */
    private void setDoneEvent() {
        SelectKnowledgeAndImageEvent event = new SelectKnowledgeAndImageEvent();


        //将原图选项同步到所选图片
        for (ImageFile image : resultImageList) {
            // The original-image checkbox is applied to every selected image just before sending,
            // so the event carries the latest choice.
            image.isOriginFile = mRbOriginPic.isChecked();
        }
        ImageSelectResultEvent imageEvent = new ImageSelectResultEvent(resultImageList, mClass, mSourceId, isOcr);

        NodeSelectResultEvent nodeEvent = new NodeSelectResultEvent();
        nodeEvent.mSelectedNodeList = resultNodes;
        nodeEvent.mClass = mClass;
        nodeEvent.mId = mSourceId;
        event.imageSelectResultEvent = imageEvent;
        event.nodeSelectResultEvent = nodeEvent;
        event.mClass = mClass;
        event.mId = mSourceId;
        event.isOcr = isOcr;
        MDEventBus.getBus().post(event);
        L.d("附件v4:send：SelectKnowledgeAndImageEvent");

        isDoneClick = true;
        dismiss();
    }

    //图片选择返回
    @Subscribe
    public void onImageSelectResultEvent(ImageSelectResultEvent event) {
        // Another screen's result for this host and source closes the dialog; since this goes
        // through dismiss(), it counts as confirmed.
        if (event.check(mClass, mSourceId)) {
            dismiss();
        }
    }

    /**
     * On grant, the loaders matching the enabled media types are started, and a denial switches
     * the adapter to its no-permission state. With neither images nor videos enabled, a grant
     * starts no loader and the grid stays empty.
     */
    private void requestExternalPermission() {
        requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Permission>() {
                    @Override
                    public void onNext(Permission permission) {
                        if (permission.granted) {
                            selectImageAdapter.setHasPermission(true);
                            // The visible list is emptied before the loaders refill it, so stale
                            // items are not shown while loading.
                            imageFiles.clear();
                            if (showImageFile && !showVideoFile) {
                                if (getActivity() != null) {
                                    getActivity().getSupportLoaderManager().restartLoader(0, null, mImageLoaderCallback);
                                }
                            } else if (!showImageFile && showVideoFile) {
                                if (getActivity() != null) {
                                    getActivity().getSupportLoaderManager().restartLoader(2, null, mVideoLoaderCallback);
                                }
                            } else if (showImageFile && showVideoFile) {
                                if (getActivity() != null) {
                                    getActivity().getSupportLoaderManager().restartLoader(0, null, mImageLoaderCallback);
                                }
                            }
                        } else {
                            selectImageAdapter.setHasPermission(false);
                            toast(R.string.please_grant_permission);
                        }
                    }
                });
    }

    private void goToKnowledgeFile() {
        // The knowledge picker is capped by maxKnowledgeCount in approval mode, otherwise by
        // maxSelectCount.
        Bundler.selectFileActivity(isFromApproval ? maxKnowledgeCount : maxSelectCount).mClass(mClass).mId(mSourceId).start(getActivity());
    }

    private void requestsCameraPermission() {
        requestPermission(Manifest.permission.CAMERA)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        if (permission.granted) {
                            //拍照调用拍照功能
                            Bundler.camera2RecordActivity(0, maxSelectCount - getSelectFileSize(0), mClass, mSourceId, 1)
                                    .mNewFirst(isNewFirst)
                                    .start(SelectFileV4Fragment.this.getActivity());
                            try {
                                if (AttachmentUploadActivity.class.equals(mClass)) { //附件上传页面打开拍照后关闭
                                    dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            DeviceUtil.showNoPermissionDialog(getContext(), getString(R.string.need_camera_permission));
                        }
                    }
                });
    }

    private void requestsToVideoRecord() {
        requestPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
        )
                .subscribeOn(AndroidSchedulers.mainThread())
                .all(new Func1<Permission, Boolean>() {
                    @Override
                    public Boolean call(Permission permission) {
                        return permission.granted;
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            Bundler.camera2RecordActivity(0, maxSelectCount - getSelectFileSize(0), mClass, mSourceId, 2)
                                    .mNewFirst(isNewFirst)
                                    .start(getActivity());
                            if (AttachmentUploadActivity.class.equals(mClass)) { //附件上传页面打开录像后关闭
                                dismiss();
                            }
                        } else {
                            DeviceUtil.showNoPermissionDialog(getContext(), getString(R.string.need_video_permission));
                        }
                    }
                });
    }

    private void showCameraAction() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            mTmpFile = FileUtil.createCameraFile(getActivity());
            imageUri = AppOpenUtil.getUriFromFile(getActivity(), mTmpFile);
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            } else {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, mTmpFile.getAbsolutePath());
                imageUri = getActivity().getContentResolver().
                        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            }
            startActivityForResult(cameraIntent, REQUEST_CAMERA);
        } else {
            Toast.makeText(getActivity(), R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void renderList(List<Node> items) {
        // An empty or null result shows the empty layout and leaves nodes and the adapter
        // untouched, but the Done button is still refreshed.
        if (items == null || items.size() <= 0) {
            layoutKnowledgeEmpty.setVisibility(View.VISIBLE);
            recyclerViewKnowledge.setVisibility(View.GONE);
        } else {
            layoutKnowledgeEmpty.setVisibility(View.GONE);
            recyclerViewKnowledge.setVisibility(View.VISIBLE);
            nodes.clear();
            nodes.addAll(items);
            if (resultNodes.size() > 0) {
                //处理之前选择的状态
                for (Node node :
                        items) {
                    for (Node resultNode :
                            resultNodes) {
                        // Earlier choices are matched by node_id, because the new items are not
                        // the objects held in resultNodes.
                        if (resultNode.node_id.equals(node.node_id)) {
                            node.isSelected = true;
                        }
                    }
                }
            }
            selectKnowledgeAdapter.notifyDataSetChanged();
        }
        ObservableData();
    }

    /**
     * 提供给外部的构造器类
     */
    public static class Builder {

        private int maxSelectCount = MAX_SELECT_COUNT;
        private int maxKnowledgeCount;
        private boolean showImageFile = true;
        private boolean isNewFirst;
        private boolean showChooseKnowledge = true;
        private boolean showVideoFile = true;
        private boolean showLocalFile = true;
        private boolean isFromApproval = false;
        private SelectFileV4Fragment fragment;
        private FragmentManager fragmentManager;
        private String mSourceId;
        private Class mClass;
        public boolean showLinkFile = false;
        private boolean isOcr;

        public Builder(FragmentManager fragmentManager, Class mClass, String mSourceId) {
            this.fragmentManager = fragmentManager;
            this.mSourceId = mSourceId;
            this.mClass = mClass;
        }

        /**
         * Reuses one fragment per Builder and copies all settings onto it on each call; counts of
         * zero or less fall back to 10, so setMaxSelectCount(0) gives 10.
         */
        public SelectFileV4Fragment create() {
            if (fragment == null) {
                fragment = new SelectFileV4Fragment();
            }
            fragment.fragmentManager = fragmentManager;
            fragment.maxSelectCount = (maxSelectCount > 0 ? maxSelectCount : MAX_SELECT_COUNT);
            fragment.maxKnowledgeCount = (maxKnowledgeCount > 0 ? maxKnowledgeCount : MAX_SELECT_COUNT);
            fragment.showImageFile = showImageFile;
            fragment.showVideoFile = showVideoFile;
            fragment.showLocalFile = showLocalFile;
            fragment.showChooseKnowledge = showChooseKnowledge;
            fragment.mSourceId = mSourceId;
            fragment.mClass = mClass;
            fragment.showLinkFile = showLinkFile;
            fragment.isFromApproval = isFromApproval;
            fragment.isOcr = isOcr;
            fragment.isNewFirst = isNewFirst;
            return fragment;
        }

        public Builder setIsOcr(boolean isOcr) {
            this.isOcr = isOcr;
            return this;
        }

        /**
         * Builds or refreshes the fragment, then adds it through the override of show that allows
         * state loss.
         */
        public void show() {
            create();
            fragment.show(fragmentManager, "SelectFileV4Fragment");
        }

        public Builder setMaxSelectCount(int maxCount) {
            this.maxSelectCount = maxCount;
            return this;
        }

        public Builder setMaxKnowledgeCount(int maxCount) {
            this.maxKnowledgeCount = maxCount;
            return this;
        }

        public Builder setShowImageFile(boolean showImage) {
            this.showImageFile = showImage;
            return this;
        }

        public Builder setIsNewFirst(boolean isNewFirst) {
            this.isNewFirst = isNewFirst;
            return this;
        }

        public Builder setIsFromApproval(boolean isFromApproval) {
            this.isFromApproval = isFromApproval;
            return this;
        }


        public Builder setShowChooseKnowledge(boolean showChooseKnowledge) {
            this.showChooseKnowledge = showChooseKnowledge;
            return this;
        }

        public Builder setShowVideoFile(boolean showVideoFile) {
            this.showVideoFile = showVideoFile;
            return this;
        }

        public Builder setShowLocalFile(boolean showLocalFile) {
            this.showLocalFile = showLocalFile;
            return this;
        }

        public Builder setShowLinkFile(boolean showLinkFile) {
            this.showLinkFile = showLinkFile;
            return this;
        }
    }

    @Override
    public void onDestroy() {
        // Releases lists, adapter listeners and both loaders, and unregisters from the bus that
        // initInjector registered with. Bus events arriving after this point are no longer
        // delivered.
        super.onDestroy();
        L.d("拍照Fragment:onDestroy");
        imageFiles.clear();
        resultImageList.clear();
        nodes.clear();
        resultNodes.clear();
        mTmpFile = null;
        if (selectKnowledgeAdapter != null) {
            selectKnowledgeAdapter.setClickListener(null);
            selectKnowledgeAdapter = null;
        }
        if (selectImageAdapter != null) {
            selectImageAdapter.setClickListener(null);
            selectImageAdapter = null;
        }
        // After this, ObservableData calls only reach its catch block.
        pair = null;
        changeObservable = null;
        if (getActivity() != null) {
            getActivity().getSupportLoaderManager().destroyLoader(0);
            getActivity().getSupportLoaderManager().destroyLoader(ALL_VIDEO);
        }
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated view fields to the base class's inflated view; the unbinder must be
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder throws if used twice, so each bind here must be followed by exactly one
        // unbind.
        unbinder.unbind();
    }

    /**
     * Links each original path to its edited copy; updateData, the gallery click and
     * checkDeleteFile use it to swap between the two.
     */
    private ArrayList<PreviewImage> mOldImages = new ArrayList<>();
    /**
     * Every edited file path produced while the dialog was open, whether or not it was selected;
     * checkDeleteFile deletes those not kept.
     */
    private ArrayList<String> mEditedNewPathList = new ArrayList<>();

    @Subscribe
    public void onEventEditImage(EventEditImage event) {
        mEditedNewPathList.add(event.mNewPath);
        // Only the first item with the old path is switched to the edited copy and marked
        // selected.
        for (ImageFile image : imageFiles) {
            if (image.path.equals(event.mOldPath)) {
                image.path = event.mNewPath;
                image.click = true;
                selectImageAdapter.notifyDataSetChanged();
                PreviewImage previewImage = new PreviewImage();
                previewImage.setFilePath(event.mOldPath);
                previewImage.editedPath = event.mNewPath;
                mOldImages.add(previewImage);
                break;
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Media scan runs first, then a cancel clears the selection before checkDeleteFile, so on
        // cancel every edited copy is deleted.
        notifyScanFile();
        if (!isDoneClick) {
            resultImageList.clear(); //取消时清空已选图片
            MDEventBus.getBus().post(new EventSelectV4Cancel(mSourceId, mClass));
        }
        checkDeleteFile();
        super.onDismiss(dialog);
    }

    //通知媒体库扫描修图后的文件
    private void notifyScanFile() {
        if (mEditedNewPathList != null && !mEditedNewPathList.isEmpty()) {
            for (String filepath : mEditedNewPathList) {
                util().app().notifyMediaToScan(getActivity(), filepath);
            }
        }
    }

    //删除未被选中的修图文件
    private void checkDeleteFile() {
        ArrayList<String> mNeedDeletePaths = new ArrayList<>();

        //这里首先是将选择的图片做一次修图的匹配，选择的是原图但已修图的，换成编辑过的
        for (ImageFile image :
                resultImageList) {
            for (PreviewImage old :
                    mOldImages) {
                // Selected originals that were edited are swapped to their edited copy, so the
                // next loop treats those copies as kept.
                if (image.path.equals(old.getFilePath())) {//找到用户选择图片对应的原图，换成修图
                    image.path = old.editedPath;
                }
            }
        }
        //这里找出需要删除的图片
        for (String newpath : mEditedNewPathList) {
            boolean mNeedDelete = true;
            for (ImageFile image1 :
                    resultImageList) {
                if (newpath.equals(image1.path)) {//找到存在的地址，不删除
                    mNeedDelete = false;
                    break;
                }
            }
            if (mNeedDelete) {
                mNeedDeletePaths.add(newpath);
            }
        }

        if (!mNeedDeletePaths.isEmpty()) {
            for (String filepath : mNeedDeletePaths) {
                File file = new File(filepath);
                // Only existing regular files are deleted; a path that is missing or is a
                // directory is skipped.
                if (file.exists() && file.isFile()) {
                    file.delete();
                }
            }

        }
    }
}
