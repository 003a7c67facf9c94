/*
 * Lists the device's pictures in a grid, keeps the picked paths, and on submit posts them with an
 * upload folder on the event bus before finishing. setView registers on the bus and wires up the
 * grid and the buttons. initData sets the default folder and, once storage permission is granted,
 * queries MediaStore in the background into mImagePaths. The adapter reads mImagePaths and
 * mSelectedPaths directly, so changes reach the cells through notifyDataSetChanged. A camera
 * capture is written into mTmpFile, which is kept across recreation and then added in front of the
 * grid in onActivityResult.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalteza.utils.FileUtil;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.event.KcFileSelectEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcFileSelectHomeEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectUploadFolderEvent;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.custom.CircleCheckBox;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Action1;

/**
 * Picture picker for uploads to the file center: a grid of the pictures on the device, with a
 * camera cell first when mIsShowCamera is set. Up to mImageCount pictures are picked (one in
 * single mode, which submits at once) and posted, together with the chosen upload folder, on the
 * event bus, the same way KcSelectLocalFileActivity posts files.
 */
@RequireBundler
public class KcSelectPicActivity extends BaseActivityV2 {

    /**
     * Values for selectMode: single submits on the first tap, while multi collects up to
     * mImageCount paths.
     */
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    /**
     * The request code onActivityResult matches to recognise the camera's reply.
     */
    private static final int REQUEST_CAMERA = 100;
    private static final int DEFAULT_IMAGE_COUNT = 9;
    /**
     * Bundle key for the capture target's path, so a capture survives this activity being
     * recreated while the camera app is in front.
     */
    private static final String STATE_TMP_FILE = "state_tmp_file";

    @BindView(R.id.grid_view)
    GridView mGridView;
    @BindView(R.id.empty_view)
    TextView mEmptyView;
    @BindView(R.id.btn_folder)
    TextView mFolderButton;
    @BindView(R.id.btn_submit)
    TextView mSubmitButton;

    /**
     * fromClass and fromId are read only when isFromHome is false, and then they go into the
     * posted KcFileSelectEvent.
     */
    @Arg
    @State
    Class fromClass;
    @Arg
    @State
    String fromId;
    /**
     * Chooses both the title and which of the two events handleSubmit posts.
     */
    @Arg
    @State
    @Required(false)
    boolean isFromHome;
    @Arg
    @State
    @Required(false)
    boolean mIsShowCamera;
    /**
     * The upload location; when it is null, initData puts getMineNode() in its place.
     */
    @Arg
    @State
    @Required(false)
    Node mFolder;
    /**
     * Upper bound on picks in multi mode, also shown as the denominator on the submit button.
     */
    @Arg
    @State
    @Required(false)
    int mImageCount = DEFAULT_IMAGE_COUNT;
    @Arg
    @State
    @Required(false)
    int selectMode = MODE_MULTI;
    /**
     * Paths that start out picked.
     */
    @Arg
    @State
    @Required(false)
    ArrayList<String> defaultSelectedResult;

    /**
     * Paths of the pictures on the device, newest first.
     */
    private final List<String> mImagePaths = new ArrayList<>();
    /**
     * The picked paths in pick order; handleSubmit posts a copy of this list, and the adapter
     * reads it for the check marks.
     */
    private final ArrayList<String> mSelectedPaths = new ArrayList<>();
    private ImageGridAdapter mAdapter;
    /**
     * The camera's target file; it is non-null only between startCamera and the matching
     * onActivityResult.
     */
    private File mTmpFile;

    /**
     * The "My files" pseudo-folder, the upload location when none was chosen.
     */
    public static Node getMineNode() {
        // Builds a new Node on every call, with its name taken from string resources.
        return new Node(Node.FILE_NODE_MINE_ID, ResUtil.getStringRes(R.string.my_file));
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter: this activity does its own loading and posting.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kc_select_pic;
    }

    @Override
    protected void initInjector() {
        // Only Bundler injection happens here; the @Arg fields are read from the starting intent.
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // Registered so onSelectUploadLocation receives the folder picked elsewhere; onDestroy
        // unregisters it.
        MDEventBus.getBus().register(this);
        setTitle(isFromHome ? R.string.upload_doc_to_file_center : R.string.upload_picture);

        // Preselected paths are copied in as given, with no check against mImageCount or
        // mImagePaths.
        if (defaultSelectedResult != null) {
            mSelectedPaths.addAll(defaultSelectedResult);
        }
        mAdapter = new ImageGridAdapter();
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With the camera cell on, position 0 is the camera and picture i sits at position
                // i+1; getItem removes that offset.
                if (mIsShowCamera && position == 0) {
                    openCamera();
                } else {
                    togglePicture(mAdapter.getItem(position));
                }
            }
        });

        RxViewUtil.clicks(mFolderButton).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // No result is awaited; the chosen folder arrives later on the bus, in
                // onSelectUploadLocation.
                Bundler.selectFolderActivity().start(KcSelectPicActivity.this);
            }
        });
        RxViewUtil.clicks(mSubmitButton).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                handleSubmit();
            }
        });
        // Shows the count for any preselected paths before the user taps anything.
        refreshSubmitButton();
    }

    @Override
    public void initData() {
        // Falls back to My files, so handleSubmit's null check trips only if a later bus event
        // sets the folder to null.
        if (mFolder == null) {
            mFolder = getMineNode();
        }
        mFolderButton.setText(mFolder.node_name);

        // The pictures are listed only after storage permission is granted; without it the grid
        // keeps only the camera cell.
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Permission>() {
            @Override
            public void call(Permission permission) {
                if (permission.granted) {
                    loadPictures();
                } else {
                    showMsg(R.string.please_grant_permission);
                    showEmptyView();
                }
            }
        });
    }

    private void loadPictures() {
        Observable.fromCallable(new Callable<List<String>>() {
            @Override
            public List<String> call() {
                return queryPicturePaths();
            }
        })
                .compose(this.<List<String>>bindToDestroyEvent())
                .compose(RxUtil.<List<String>>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<String>>() {
                    @Override
                    public void onNext(List<String> paths) {
                        // The list is replaced rather than appended to, so a second load does not
                        // double the grid.
                        mImagePaths.clear();
                        mImagePaths.addAll(paths);
                        mAdapter.notifyDataSetChanged();
                        showEmptyView();
                    }
                });
    }

    /**
     * Reads the file-path column of every image in the external MediaStore, newest added first; a
     * null cursor yields an empty list.
     */
    private List<String> queryPicturePaths() {
        List<String> paths = new ArrayList<>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return paths;
        }
        try {
            int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataColumn);
                // Entries whose file is gone are left out, so every cell can be uploaded.
                if (path != null && new File(path).exists()) {
                    paths.add(path);
                }
            }
        } finally {
            // Closed in finally, so the cursor is released even when the column lookup throws.
            cursor.close();
        }
        return paths;
    }

    private void showEmptyView() {
        // Visible only when no pictures are listed; the camera cell does not count.
        mEmptyView.setVisibility(mImagePaths.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * In single mode, a tap replaces the selection and submits. In multi mode, a tap unpicks a
     * path that is already picked, or else picks it below the limit. Example: with mImageCount 9
     * and 9 picked, tapping a tenth shows max_choose and changes nothing, while tapping a picked
     * one drops the count to 8.
     */
    private void togglePicture(String path) {
        if (selectMode == MODE_SINGLE) {
            mSelectedPaths.clear();
            mSelectedPaths.add(path);
            handleSubmit();
            return;
        }
        if (mSelectedPaths.contains(path)) {
            mSelectedPaths.remove(path);
        } else if (mSelectedPaths.size() >= mImageCount) {
            // Unpicking is always allowed; picking is refused once the limit is reached.
            util().toastor().showToast(R.string.max_choose);
            return;
        } else {
            mSelectedPaths.add(path);
        }
        // Redraws the check marks and the count after a pick or unpick.
        mAdapter.notifyDataSetChanged();
        refreshSubmitButton();
    }

    /**
     * Shows the count, for example "(3/9)" when three of at most nine pictures are picked.
     */
    private void refreshSubmitButton() {
        if (mSelectedPaths.size() > 0) {
            mSubmitButton.setText(getString(R.string.upload) + "(" + mSelectedPaths.size() + "/" + mImageCount + ")");
        } else {
            mSubmitButton.setText(R.string.upload);
        }
    }

    /**
     * Submits only with a folder and at least one pick; otherwise a toast names what is missing.
     * The copy keeps later changes to mSelectedPaths away from the posted event.
     */
    private void handleSubmit() {
        if (mFolder == null) {
            util().toastor().showToast(R.string.choose_upload_way);
        } else if (mSelectedPaths.size() > 0) {
            ArrayList<String> checkList = new ArrayList<>(mSelectedPaths);
            if (isFromHome) {
                KcFileSelectHomeEvent event = new KcFileSelectHomeEvent();
                event.fileList = checkList;
                event.uploadLocation = mFolder;
                MDEventBus.getBus().post(event);
            } else {
                KcFileSelectEvent event = new KcFileSelectEvent(fromClass, fromId);
                event.fileList = checkList;
                event.uploadLocation = mFolder;
                MDEventBus.getBus().post(event);
            }
            // The picker closes once the event is posted; nothing is returned through setResult.
            finish();
        } else {
            util().toastor().showToast(R.string.choose_upload_file);
        }
    }

    /**
     * Camera permission is asked on each tap of the camera cell; a refusal only shows a message.
     */
    private void openCamera() {
        requestPermission(Manifest.permission.CAMERA).subscribe(new Action1<Permission>() {
            @Override
            public void call(Permission permission) {
                if (permission.granted) {
                    startCamera();
                } else {
                    showMsg(R.string.please_grant_permission);
                }
            }
        });
    }

    private void startCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app handles the capture intent, it returns before any temp file is created.
        if (cameraIntent.resolveActivity(getPackageManager()) == null) {
            showMsg(R.string.msg_no_camera);
            return;
        }
        // The file is created before launch, and onSaveInstanceState keeps its path in case this
        // activity is recreated while the camera is open.
        mTmpFile = FileUtil.createCameraFile(this);
        Uri imageUri = AppOpenUtil.getUriFromFile(this, mTmpFile);
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // From Android N on, the camera is given a MediaStore content URI for the file path
        // instead of the URI from AppOpenUtil.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, mTmpFile.getAbsolutePath());
            imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        }
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(cameraIntent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored, as is a reply that arrives once mTmpFile is no longer
        // set.
        if (requestCode != REQUEST_CAMERA || mTmpFile == null) {
            return;
        }
        // Success needs both RESULT_OK and the file on disk.
        if (resultCode == Activity.RESULT_OK && mTmpFile.exists()) {
            // The new photo goes first in the grid and is picked when there is room for it.
            String path = mTmpFile.getAbsolutePath();
            mImagePaths.add(0, path);
            showEmptyView();
            // Single mode always takes the photo and submits. In multi mode with mImageCount 9 and
            // 9 already picked, the photo is only shown, not picked.
            if (selectMode == MODE_SINGLE || mSelectedPaths.size() < mImageCount) {
                togglePicture(path);
            } else {
                // Still redraws, so the inserted cell appears.
                mAdapter.notifyDataSetChanged();
            }
        } else if (mTmpFile.exists()) {
            // A cancelled capture leaves no file behind.
            mTmpFile.delete();
        }
        // Cleared in each branch, so a later camera reply cannot reuse this file.
        mTmpFile = null;
    }

    @Subscribe
    public void onSelectUploadLocation(KcSelectUploadFolderEvent event) {
        // A null folder clears mFolder but leaves the old name on the button; handleSubmit then
        // refuses until another folder arrives.
        mFolder = event.mSelectFolder;
        if (mFolder != null) {
            mFolderButton.setText(mFolder.node_name);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a capture in progress needs its file path saved here.
        if (mTmpFile != null) {
            outState.putString(STATE_TMP_FILE, mTmpFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the capture target, so onActivityResult can still find the photo after
        // recreation.
        String tmpPath = savedInstanceState.getString(STATE_TMP_FILE);
        if (tmpPath != null) {
            mTmpFile = new File(tmpPath);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs the register call in setView and runs before super.onDestroy.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Camera cell (when shown) followed by one cell per picture, each with a check mark that
     * follows mSelectedPaths.
     */
    private class ImageGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Adds one cell for the camera when it is shown; for example, 5 pictures give 6 cells.
            return mImagePaths.size() + (mIsShowCamera ? 1 : 0);
        }

        @Override
        public String getItem(int position) {
            // Not valid for the camera cell: with the camera shown, position 0 maps to index -1,
            // so callers check for the camera position first.
            return mImagePaths.get(mIsShowCamera ? position - 1 : position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells are reused; both branches below set the image and the check
            // visibility, so nothing from a cell's last use remains visible.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_image, parent, false);
            }
            ImageView image = (ImageView) convertView.findViewById(R.id.image);
            CircleCheckBox check = (CircleCheckBox) convertView.findViewById(R.id.check);
            if (mIsShowCamera && position == 0) {
                image.setImageResource(R.drawable.ic_camera);
                check.setVisibility(View.GONE);
            } else {
                String path = getItem(position);
                ImageLoader.displayImage(KcSelectPicActivity.this, new File(path), image);
                // Single mode submits on tap, so no check mark is shown.
                check.setVisibility(selectMode == MODE_SINGLE ? View.GONE : View.VISIBLE);
                // The checked state is derived from mSelectedPaths, which is why togglePicture
                // redraws the whole grid.
                check.setChecked(mSelectedPaths.contains(path));
            }
            return convertView;
        }
    }
}
