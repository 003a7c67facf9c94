/*
 * Offers two ways to pick a file and funnels both into the same FileSelectResultEvent. One text
 * view, once read-storage permission is granted, starts FileSelectActivity with this activity's
 * own three launch arguments and closes itself. The other opens the system file picker for a
 * result. When that result comes back OK, the content URI is turned into a path and posted with
 * mClass and mId, then the activity finishes.
 */
package com.lorbedor.presentation.ui.file;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.util.intent.IntentUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import rx.functions.Action1;

@RequireBundler
public class SelectFileWayActivity extends BaseActivityV2 {

    @BindView(R.id.tv_by_lorbedor)
    TextView mTvByLorbedor;
    @BindView(R.id.tv_by_system)
    TextView mTvBySystem;

    @Arg
    ArrayList<String> mExtensionList;
    @Arg
    Class mClass;
    @Arg
    String mId;

    /**
     * The same value is used to launch the picker and in onActivityResult's check; results with
     * other codes are not handled here.
     */
    private static final int mRequestCode = 100;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_file_way;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.file_choose);
        RxViewUtil.clicks(mTvByLorbedor)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showAction();
                    }
                });

        RxViewUtil.clicks(mTvBySystem)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        IntentUtils.openSystemFileSeelector(SelectFileWayActivity.this, mRequestCode);
                    }
                });
    }

    private void showAction() {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Action1<Permission>() {
                        @Override
                        public void call(Permission permission) {
                            if (permission.granted) {
                                // Forwards mExtensionList, mClass and mId unchanged, so the
                                // browser filters its list and tags its result the same way. This
                                // activity then closes via finishView.
                                Bundler.fileSelectActivity(mExtensionList, mClass, mId).start(SelectFileWayActivity.this);
                                finishView();
                            } else {
                                // On denial the activity stays open, so the other option can still
                                // be used.
                                DeviceUtil.showNoPermissionDialog(SelectFileWayActivity.this, getString(R.string.need_file_permission));
                            }
                        }
                    });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or any other request code skips the posting, and the activity stays
        // open.
        if(resultCode == RESULT_OK && requestCode == mRequestCode){
            Uri uri = data.getData();
            MDEventBus.getBus().post(new FileSelectResultEvent( IntentUtils.getRealPathFromURI(this, uri), mClass, mId));
            finish();
        }
        // super runs for every result, including the one just handled.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
