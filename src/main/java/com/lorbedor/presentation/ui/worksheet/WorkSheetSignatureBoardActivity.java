/*
 * Shows a drawing board for a signature and turns the drawing into a PNG attachment for a
 * worksheet control. The launch arguments mEventBusId and mControlId are injected before the view
 * is set up. The confirm menu item is enabled or greyed out by asking the signature view whether
 * its bitmap is empty each time the options menu is rebuilt, and touch moves and the re-input
 * button trigger those rebuilds. On confirm the view is saved as an image, and the result is
 * posted on the event bus, tagged with both ids, before the activity finishes.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.customview.MySignatureView;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetSignatureEnd;
import com.lorbedor.presentation.ui.worksheet.util.PixelShot;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.io.File;

@RequireBundler
public class WorkSheetSignatureBoardActivity extends BaseActivityV2 {

    /**
     * Copied into the posted EventWorkSheetSignatureEnd together with mControlId, so the receiver
     * can match the result to its own request.
     */
    @Arg
    String mEventBusId;
    @Arg
    String mControlId;

    @BindView(R.id.signature_view)
    MySignatureView mSignatureView;
    @BindView(R.id.tv_reinput)
    TextView mTvReinput;
    /**
     * Reassigned every time the menu is rebuilt after invalidateOptionsMenu, so it always refers
     * to the current menu's item.
     */
    private MenuItem mConfirmItem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_signature_board;
    }

    @Override
    protected void initInjector() {
        // Fills the @Arg fields from the launch arguments before setView runs.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter; all work on this screen is done in the activity itself.
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.signature_filed);
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mTvReinput).subscribe(aVoid -> {
            // Clearing empties the bitmap, so the menu rebuild that follows disables the confirm
            // item again; the button then stays hidden until the next drawn move.
            mSignatureView.clearCanvas();
            invalidateOptionsMenu();
            mTvReinput.setVisibility(View.GONE);
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only move events are checked. While the bitmap is still empty the menu is rebuilt so the
        // confirm item's state is recomputed, and once it has content the re-input button is
        // shown.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (mSignatureView.isBitmapEmpty()) {
                invalidateOptionsMenu();
            } else {
                mTvReinput.setVisibility(View.VISIBLE);
            }
        }
        // The event is always passed on, so the signature view still receives every touch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because mSignatureView is null before binding; it forces
        // software rendering for this one view.
        mSignatureView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_confirm_no_icon, menu);

        mConfirmItem = menu.findItem(R.id.menu_confirm);
        // The enabled state and the title colour come from the same emptiness check, so a blank
        // board always shows a disabled confirm item in the grey colour.
        mConfirmItem.setEnabled(!mSignatureView.isBitmapEmpty());

        mConfirmItem.setTitle(mSignatureView.isBitmapEmpty() ? Html.fromHtml("<font color='#9e9e9e'>" + res().getString(R.string.confirm) + "</font>") : Html.fromHtml("<font color='#2196f3'>" + res().getString(R.string.confirm) + "</font>"));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_confirm) {
            // The millisecond time stamp becomes the file name, so saves made in different
            // milliseconds get different names; the folder path is relative.
            String filename = "" + System.currentTimeMillis();
            String path = "lorbedor" + File.separator + "images";
            showLoadingDialog();
            PixelShot.of(mSignatureView).setBgColor("#ffffff").setResultListener(new PixelShot.PixelShotListener() {
                @Override
                public void onPixelShotSuccess(String result) {
                    L.d("保存成功：" + result);
                    hideLoadingDialog();
                    AttachmentUploadInfo uploadInfo = new AttachmentUploadInfo(result);
                    uploadInfo.thumbnailFullPath = result;
                    uploadInfo.filePath = result;
                    uploadInfo.originalFileName = FileUtil.getFileName(result);
                    uploadInfo.originalFileFullPath = result;
                    uploadInfo.allowView = true;
                    uploadInfo.allowDown = true;
                    uploadInfo.isOriginFile = true;
                    // Posting happens before finishView, so the listener has the attachment by the
                    // time this screen closes.
                    MDEventBus.getBus().post(new EventWorkSheetSignatureEnd(mEventBusId, mControlId, uploadInfo));
                    finishView();
                }

                @Override
                public void onPixelShotFailed() {
                    hideLoadingDialog();
                    L.d("保存失败：");
                }
            }).setFilename(filename).setPath(path).setCanvasWidth(2400.00).setBgColor("#00ffffff").setCanvansHeight(1200.00).toPNG().save();
        }
        // Reached for every item, including confirm, whose save finishes later in the listener.
        return super.onOptionsItemSelected(item);
    }
}
