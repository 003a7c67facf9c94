/*
 * Lets the user browse external storage, tick up to ten files and choose a destination folder
 * node, then posts the chosen paths and folder on MDEventBus and closes. setView registers on the
 * bus and wires up the list and buttons. initData sets a default folder and asks for storage
 * permission before the first listing, and onDestroy unregisters from the bus. updateView rebuilds
 * mDirs for each folder visited, while mCheckFileList keeps the ticks across folders.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.Manifest;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.file.adapters.FileArrayAdapter;
import com.lorbedor.presentation.ui.file.models.FileInfo;
import com.lorbedor.presentation.ui.knowledge.event.KcFileSelectEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcFileSelectHomeEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectUploadFolderEvent;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class KcSelectLocalFileActivity extends BaseActivityV2 {

    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.tv_folder)
    TextView mTvFolder;
    @BindView(R.id.btn_folder)
    TextView mFolderButton;
    @BindView(R.id.btn_submit)
    TextView mSubmitButton;

    @Arg
    @State
    String fromId;
    @Arg
    @State
    Class fromClass;
    @Arg
    @State
    @Required(false)
    Node mFolder;
    @Arg
    @State
    @Required(false)
    boolean isFromHome;

    private File currentFolder;
    private FileArrayAdapter fileArrayListAdapter;
    /**
     * mDirs is the list given to the adapter and ends up holding the parent entry, the folders and
     * the files; mFiles is only used to sort the files separately.
     */
    private List<FileInfo> mDirs = new ArrayList<>();
    private List<FileInfo> mFiles = new ArrayList<>();
    /**
     * Holds the files ticked in every folder visited. updateView ticks new entries that equal
     * these again.
     */
    private List<FileInfo> mCheckFileList = new ArrayList<>();
    private final static int MAX_CHECK = 10;

    public KcSelectLocalFileActivity() {
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_chooser_up_path;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        MDEventBus.getBus().register(this);
        setTitle(isFromHome ? R.string.upload_doc_to_file_center : R.string.file_choose);

        fileArrayListAdapter = new FileArrayAdapter(this, mDirs);
        fileArrayListAdapter.setShowType(FileArrayAdapter.SHOW_TYPE.PICK);
        mListView.setAdapter(fileArrayListAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                handleFileSelected(position);
            }
        });

        RxViewUtil.clicks(mFolderButton).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // This activity reads no activity result; onSelectUploadLocation updates the
                // destination when a KcSelectUploadFolderEvent arrives.
                Bundler.selectFolderActivity().start(KcSelectLocalFileActivity.this);
            }
        });
        RxViewUtil.clicks(mSubmitButton).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                handleSubmit();
            }
        });

    }

    private void handleSubmit() {
        if (mFolder == null) {
            util().toastor().showToast(R.string.choose_upload_way);
        } else if (mCheckFileList != null && mCheckFileList.size() > 0) {
            // Only the paths are sent. The home flow gets a KcFileSelectHomeEvent, and the other
            // flow gets a KcFileSelectEvent that also carries fromClass and fromId.
            ArrayList<String> checkList = new ArrayList<>();
            for (FileInfo fileInfo : mCheckFileList) {
                checkList.add(fileInfo.getPath());
            }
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
            finish();
        } else {
            util().toastor().showToast(R.string.choose_upload_file);
        }
    }

    private void handleFileSelected(int position) {
        FileInfo fileInfo = fileArrayListAdapter.getItem(position);

        // Folders and the parent entry open that folder instead of toggling a tick, and they
        // replace currentFolder so that the back key starts from there.
        if (fileInfo.isFolder() || fileInfo.isParent()) {
            currentFolder = new File(fileInfo.getPath());
            updateView(currentFolder);
        } else {
            //检查该文件是否已经超出个数
            try {
                // Unticking is always allowed, but ticking is refused once MAX_CHECK files are
                // ticked: an eleventh file shows the limit toast and changes nothing.
                if (!fileInfo.isCheck() && mCheckFileList.size() >= MAX_CHECK) {
                    util().toastor().showToast(R.string.max_choose);
                    return;
                }
                fileInfo.setCheck(!fileInfo.isCheck());
                if (fileInfo.isCheck()) {
                    mCheckFileList.add(fileInfo);
                } else {
                    mCheckFileList.remove(fileInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The label shows the count over a fixed 10 that matches MAX_CHECK, for example
            // "(3/10)"; with nothing ticked it goes back to the plain upload text.
            if (mCheckFileList.size() > 0)
                mSubmitButton.setText(getString(R.string.upload) + "(" + mCheckFileList.size() + "/10)");
            else mSubmitButton.setText(getString(R.string.upload));

            fileArrayListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {
        // Without a folder from the arguments or saved state, the default destination comes from
        // KcSelectPicActivity.getMineNode(). mFolder is therefore set before the button text is
        // read.
        if (mFolder == null) {
            mFolder = KcSelectPicActivity.getMineNode();
        }
        mFolderButton.setText(mFolder.node_name);

        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Permission>() {
            @Override
            public void call(Permission permission) {
                if (permission.granted) {
                    // The first listing starts at the external storage root, and only after the
                    // permission is granted; if it is denied, the list stays empty.
                    currentFolder = Environment.getExternalStorageDirectory();
                    updateView(currentFolder);
                } else {
                    showMsg(R.string.please_grant_permission);
                }
            }
        });
    }

    @Subscribe
    public void onSelectUploadLocation(KcSelectUploadFolderEvent event) {
        // A null folder clears the destination, so handleSubmit asks for one again, and the label
        // keeps the previous name.
        mFolder = event.mSelectFolder;
        if (mFolder != null) {
            mFolderButton.setText(mFolder.node_name);
        }
    }

    /**
     * Back moves up one folder at a time. It cancels only at the storage root or at a folder with
     * no parent. Other keys go to the default handling. Returning true marks the back press as
     * consumed.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // At the external storage directory the chooser is closed with a canceled result
            if (currentFolder != null && !currentFolder.getAbsolutePath().equals(Environment.getExternalStorageDirectory().getAbsolutePath()) && currentFolder.getParentFile() != null) {
                currentFolder = currentFolder.getParentFile();
                updateView(currentFolder);
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    private void updateView(File files) {
        // listFiles returns null for a folder that cannot be read. The loop then throws inside the
        // try, the catch swallows the error, and the view shows only the parent entry, if there is
        // one.
        File[] filesArr = files.listFiles();

        mDirs.clear();
        mFiles.clear();
        try {
            for (File file : filesArr) {
                if (file.isDirectory() && !file.isHidden()) {
                    mDirs.add(new FileInfo(file.getName(),
                            "Folder", file.getAbsolutePath(), true, false));
                } else if (!file.isHidden()) {
                    FileInfo fileInfo = new FileInfo(file.getName(),
                            getString(R.string.fileSize) + ": " + bytes2kb(file.length()),
                            file.getAbsolutePath(), false, false);
                    // Ticks are applied again to files listed anew, matched with FileInfo.equals,
                    // so they persist when the user leaves a folder and comes back to it.
                    for (FileInfo checkFileInfo : mCheckFileList) {
                        if (fileInfo.equals(checkFileInfo)) {
                            fileInfo.setCheck(true);
                            break;
                        }
                    }
                    mFiles.add(fileInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Folders and files are sorted separately and the files are appended, so all folders come
        // before all files, each group in FileInfo's own order.
        Collections.sort(mDirs);
        Collections.sort(mFiles);
        mDirs.addAll(mFiles);

        // Only the storage root folder itself counts as the root.
        boolean result = files.getAbsolutePath().equals(
                Environment
                        .getExternalStorageDirectory()
                        .getAbsolutePath()
        );
        // Offer a "back to parent" entry unless at the storage root
        if (!result && files.getParentFile() != null) {
            // The parent entry is inserted at index 0 after sorting, so it stays on top. Its path
            // is the parent folder, which handleFileSelected opens.
            FileInfo fileInfo = new FileInfo(".." + files.getPath(), getString(R.string.back_parent), files.getParent(), false, true);
            mDirs.add(0, fileInfo);
        }
        fileArrayListAdapter.notifyDataSetChanged();

    }

    /**
     * Formats a byte count as MB when it rounds up to more than 1 MB, and as KB otherwise, each
     * rounded up to two decimals. For example, 1536 bytes is 0.01 MB and gives 1.5KB, 2097152
     * bytes gives 2.0MB, and exactly 1048576 bytes is 1.0 MB, which is not above 1, so it gives
     * 1024.0KB.
     */
    public static String bytes2kb(long bytes) {
        BigDecimal filesize = new BigDecimal(bytes);
        BigDecimal megabyte = new BigDecimal(1024 * 1024);
        float returnValue = filesize.divide(megabyte, 2, BigDecimal.ROUND_UP)
                .floatValue();
        if (returnValue > 1)
            return (returnValue + "MB");
        BigDecimal kilobyte = new BigDecimal(1024);
        returnValue = filesize.divide(kilobyte, 2, BigDecimal.ROUND_UP)
                .floatValue();
        return (returnValue + "KB");
    }


    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }
}
