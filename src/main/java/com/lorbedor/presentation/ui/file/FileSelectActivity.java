/*
 * Lets the user walk the file system from a remembered folder, filtered by extension, and report
 * one picked file. initData asks for storage permission and opens the last saved folder or the
 * external storage root. updateView lists a folder, saves its path to preferences and rebuilds the
 * adapter. A tap on a folder or on the parent entry calls updateView again, while a tap on a file
 * posts a FileSelectResultEvent with the launch arguments and finishes. The back key climbs one
 * level at a time until the storage root, then cancels.
 */
package com.lorbedor.presentation.ui.file;

import android.Manifest;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.file.adapters.FileArrayAdapter;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.file.models.FileInfo;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.io.File;
import java.io.FileFilter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

/**
 * UI to browse the file system and select a file; the selected file is posted as a FileSelectResultEvent.
 */
@RequireBundler
public class FileSelectActivity extends BaseActivityV2 {
    public static final String TAG = "FileSelectActivity";
    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.empty_view)
    TextView mEmptyView;

    /**
     * Extensions to show, each with its leading dot such as ".pdf", matched case-sensitively; null
     * turns filtering off.
     */
    @Arg
    ArrayList<String> mExtensionList;
    @Arg
    Class mClass;
    @Arg
    String mId;

    /**
     * The folder now on screen. It stays null until permission is granted, and the back key climbs
     * from it.
     */
    private File currentFolder;
    private File fileSelected;
    private FileArrayAdapter fileArrayListAdapter;
    private FileFilter mFileFilter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_chooser;
    }

    @Override
    protected void initInjector() {
        // Copies the launch extras that are present into the @Arg fields, through the Parser's
        // into.
        Bundler.inject(this);
        mFileFilter = new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                // Directories always pass, so the user can still navigate. A file passes only if
                // its name has a dot and the text from the last dot on is in the list: "a.tar.gz"
                // gives ".gz", and "README" is dropped.
                return mExtensionList == null || pathname.isDirectory() || (pathname.getName().contains(".") && mExtensionList.contains(pathname.getName().substring(pathname.getName().lastIndexOf("."))));
            }
        };
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.file_choose);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view, final int which, final long id) {
                final FileInfo fileInfo = fileArrayListAdapter.getItem(which);
                // if the entry is a file, return it, if directory, then display its
                // contents
                if (fileInfo.isFolder() || fileInfo.isParent()) {
                    // The parent entry holds the current folder's parent path, so this branch also
                    // serves the ".." row.
                    currentFolder = new File(fileInfo.getPath());
                    updateView(currentFolder);
                } else {
                    fileSelected = new File(fileInfo.getPath());
                    // Posts the absolute path with mClass and mId passed through from the launch
                    // arguments; nothing is returned through setResult.
                    MDEventBus.getBus().post(new FileSelectResultEvent(fileSelected.getAbsolutePath(), mClass, mId));
                    finish();
                }
            }
        });
    }

    @Override
    public void initData() {
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        if (permission.granted) {
                            // set the currentFolder, use currentFolder to honor back key
                            currentFolder = new File(util().preferenceManager().get("file_select_path", Environment.getExternalStorageDirectory().getAbsolutePath()));
                            updateView(currentFolder);
                        } else {
                            // On denial no adapter is set and currentFolder stays null, so the
                            // back key simply finishes.
                            showMsg(R.string.please_grant_permission);
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;

        // handle back key
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Stops at the external storage root folder, so the user cannot climb above that root
            // with the back key.
            if (currentFolder != null && !currentFolder.getAbsolutePath().equals(Environment.getExternalStorageDirectory().getAbsolutePath()) && currentFolder.getParentFile() != null) {
                currentFolder = currentFolder.getParentFile();
                updateView(currentFolder);
            } else {
                // no parent folder to go to, cancel and exit
                setResult(RESULT_CANCELED);
                finish();
            }
        } else { // relay to super for handling
            consumed = super.onKeyDown(keyCode, event);
        }

        return consumed;
    }

    private void updateView(File f) {
        if (f != null && !TextUtils.isEmpty(f.getAbsolutePath())) {
            // Saving each visited folder here is what lets initData reopen the same place next
            // time.
            util().preferenceManager().put("file_select_path", f.getAbsolutePath());
        }
        final File[] folders;
        if (mFileFilter != null){
            folders = f.listFiles(mFileFilter);
        } else {
            folders = f.listFiles();
        }
        final List<FileInfo> dirs = new ArrayList<>();
        final List<FileInfo> files = new ArrayList<>();
        try {
            // If listFiles returned null, for example for an unreadable folder, iterating it
            // throws and the catch leaves both lists empty, so only the parent row is shown.
            for (final File file : folders) {
                if (file.isDirectory() && !file.isHidden()) {
                    // add file object to data model
                    dirs.add(new FileInfo(file.getName(), "Folder", file.getAbsolutePath(), true, false));
                }
                else if (!file.isHidden()) {
                    files.add(new FileInfo(file.getName(), getString(R.string.fileSize) + ": " + bytes2kb(file.length()), file.getAbsolutePath(), false, false));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // sort the lists
        Collections.sort(dirs);
        Collections.sort(files);
        // Folders come first, then files, each group in FileInfo's natural ordering.
        dirs.addAll(files);

        // Same stop rule as the back key, so no ".." entry is added at
        // the storage root or at the file system root.
        if (!f.getAbsolutePath().equals(Environment.getExternalStorageDirectory().getAbsolutePath())&& f.getParentFile()!= null) {
            // The parent row is inserted at index 0 after sorting, so it stays on top. Its path is
            // f.getParent() and it is flagged as the parent.
            dirs.add(0, new FileInfo(".." + f.getPath(), getString(R.string.back_parent), f.getParent(), false, true));
        }

        // The click listener reads items from this field, so it always points at the adapter now
        // shown.
        fileArrayListAdapter = new FileArrayAdapter(this, dirs);
        mListView.setAdapter(fileArrayListAdapter);
    }

    /**
     * Formats a size with two decimals, rounding away from zero. 1,048,577 bytes gives 1.00000095
     * MB, rounded to 1.01, so "1.01MB". Exactly 1,048,576 gives 1.00, which is not above 1, so it
     * falls through to "1024.0KB". 500 bytes gives "0.49KB".
     */
    private static String bytes2kb(long bytes) {
        BigDecimal filesize = new BigDecimal(bytes);
        BigDecimal megabyte = new BigDecimal(1024 * 1024);
        float returnValue = filesize.divide(megabyte, 2, BigDecimal.ROUND_UP).floatValue();
        if (returnValue > 1)
            return (returnValue + "MB");
        BigDecimal kilobyte = new BigDecimal(1024);
        returnValue = filesize.divide(kilobyte, 2, BigDecimal.ROUND_UP).floatValue();
        return (returnValue + "KB");
    }

}
