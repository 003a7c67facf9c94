/*
 * Shows a list of PreviewImage items in a ViewPager and offers actions on each picture.
 * initInjector fills the @Arg fields through Bundler, injects the presenter, settles the picture
 * list, and registers on the event bus; onDestroy undoes the registration. setView connects the
 * adapter's tap, long-press, load, and video callbacks, plus a page listener that keeps mIndex,
 * the counter, and the options menu on the current page. Download, share, edit, and save requests
 * go to the presenter, which answers through the IImagePreviewView callbacks here. Event bus
 * handlers receive the album choice, the knowledge-center folder pick, share results, and QR
 * results.
 */
package com.lorbedor.presentation.ui.preview;

import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.biz.QrScanBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.event.EventChatSelectResult;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectUploadFolderEvent;
import com.lorbedor.presentation.ui.post.event.SendPostResultEvent;
import com.lorbedor.presentation.ui.post.event.TaskReplyResultEvent;
import com.lorbedor.presentation.ui.preview.adapter.ImagePreviewAdapter;
import com.lorbedor.presentation.ui.preview.adapter.PreviewImageLongActionBottomDialog;
import com.lorbedor.presentation.ui.preview.component.DaggerPreviewComponent;
import com.lorbedor.presentation.ui.preview.event.HandleQrCodeResultEvent;
import com.lorbedor.presentation.ui.preview.event.ImageAlbumSelectEvent;
import com.lorbedor.presentation.ui.preview.event.QRCodeScanResultEvent;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.preview.presenter.IImagePreviewPresenter;
import com.lorbedor.presentation.ui.preview.view.IImagePreviewView;

import org.greenrobot.eventbus.Subscribe;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Pages through pictures and videos, starting at mIndex. The list comes in the intent or, when
 * that is empty, from WeakDataHolder under "preview_image", where PreviewUtil leaves it. A tap
 * closes the screen; a long press offers saving to the phone or the knowledge center and reading a
 * QR code in the picture. mFrom and mTypeFrom say where the pictures come from, mSourceId and
 * mSourceName which item holds them.
 */
@RequireBundler
public class ImagePreviewActivity extends BaseActivityV2 implements IImagePreviewView {

    /** WeakDataHolder key PreviewUtil stores the picture list under. */
    public static final String PREVIEW_IMAGE_KEY = "preview_image";

    /**
     * Set by the Dagger inject call in initInjector and handed to the base class through
     * bindPresenter.
     */
    @Inject
    IImagePreviewPresenter mPresenter;

    @Arg
    @State
    ArrayList<PreviewImage> mImages;
    /**
     * Page to open first. onPageSelected updates it, and setView ignores a value outside the list,
     * leaving the pager on its first page.
     */
    @Arg
    @Required
    @State
    int mIndex;
    @Arg
    @Required
    @State
    int mFrom;
    /**
     * mTypeFrom, mSourceId, mSourceName, and the three ids below are passed to the edit screen
     * unchanged.
     */
    @Arg
    int mTypeFrom;
    @Arg
    String mSourceId;
    @Arg
    String mSourceName;
    @Arg
    String mRootId;
    @Arg
    String mParentId;
    @Arg
    String mExtendsId;
    /**
     * When true, initInjector clears allowDownload on every picture, which hides share and edit
     * and makes both save actions do nothing.
     */
    @Arg
    boolean mCanNotDownload;
    @Arg
    boolean mHasDeleteWorkSheetPermission;
    /**
     * Passed to the album screen and checked in onAlbumSelect, so a pick made from another
     * preview's album is ignored.
     */
    @Arg
    String mEventBusId;

    private ViewPager mViewPager;
    private TextView mTvNum;
    private ImagePreviewAdapter mAdapter;
    /**
     * Set while this screen's folder picker is open (the pick arrives before this screen resumes): a
     * folder picked for another screen is not for it.
     */
    private boolean mPickingKcFolder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initInjector() {
        // Must run first, because the fallback and the mCanNotDownload loop below read the fields
        // it fills.
        Bundler.inject(this);
        DaggerPreviewComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // An empty or missing intent list falls back to the holder. Anything there that is not a
        // List yields an empty list, and a List is copied into a new ArrayList, so later changes
        // to the holder's list do not alter mImages.
        if (mImages == null || mImages.isEmpty()) {
            Object images = WeakDataHolder.getInstance().getData(PREVIEW_IMAGE_KEY);
            mImages = images instanceof List ? new ArrayList<>((List<PreviewImage>) images) : new ArrayList<PreviewImage>();
        }
        if (mCanNotDownload) {
            // The flag is cleared on each PreviewImage object itself, so every later allowDownload
            // check refuses.
            for (PreviewImage image : mImages) {
                image.setAllowDownload(false);
            }
        }
        // Paired with the unregister call in onDestroy; both must stay in place so no events reach
        // a destroyed screen.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Ends any pending folder pick. If the user leaves the picker without choosing, this
        // screen resumes and a folder chosen later for another screen is ignored.
        mPickingKcFolder = false;
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        // mAdapter stays null if setView never ran.
        if (mAdapter != null) {
            mAdapter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mTvNum = (TextView) findViewById(R.id.tv_num);
        mAdapter = new ImagePreviewAdapter(mImages);
        mAdapter.setPageAction(new ImagePreviewAdapter.OnPageAction() {
            @Override
            public void onClick(int position) {
                finish();
            }

            @Override
            public void onLongClick(int position) {
                showLongClickActions(position);
            }

            @Override
            public void onLoadStatusUpdate(int position) {
                // A finished load can change whether share and edit are allowed, so the menu is
                // rebuilt.
                invalidateOptionsMenu();
            }

            @Override
            public void onVideoPlayClick(int position) {
                PreviewImage image = mImages.get(position);
                // Local videos play from their file path, others from the origin address.
                String path = image.isLocalFile() ? image.getFilePath() : image.getOrigin();
                mPresenter.openImage(path, image.getName());
            }
        });
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // mIndex follows the visible page so the stored index stays current.
                mIndex = position;
                refreshIndex();
                invalidateOptionsMenu();
            }
        });
        if (mIndex >= 0 && mIndex < mImages.size()) {
            mViewPager.setCurrentItem(mIndex, false);
        }
        // Needed for the first page: with mIndex at 0, or out of range, no page change occurs, so
        // onPageSelected never sets the counter.
        refreshIndex();
    }

    @Override
    protected void initData() {
        // The presenter answers through gotDownloadRecord, once for each picture that was already
        // downloaded.
        mPresenter.checkDownloadRecord(mImages);
    }

    private void refreshIndex() {
        // For example, 5 pictures on page index 2 show "3/5"; a single picture shows empty text.
        mTvNum.setText(mImages.size() > 1 ? (mViewPager.getCurrentItem() + 1) + "/" + mImages.size() : "");
    }

    private PreviewImage currentImage() {
        // Returns null for an empty list; callers check for this before use.
        return mImages.isEmpty() ? null : mImages.get(mViewPager.getCurrentItem());
    }

    /**
     * Album, share and edit. Share and edit need the picture itself, so they show once it has
     * loaded and may be downloaded; the adapter asks for the menu again when a load ends.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_image_preview, menu);
        PreviewImage image = currentImage();
        // An image that has loaded and may be downloaded makes share and edit visible; a video, an
        // unloaded image, or a blocked download hides both.
        boolean ready = image != null && !image.isVideo() && image.canOpen() && image.allowDownload();
        menu.findItem(R.id.menu_album).setVisible(mImages.size() > 1);
        menu.findItem(R.id.menu_share).setVisible(ready);
        menu.findItem(R.id.menu_edit).setVisible(ready);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        PreviewImage image = currentImage();
        switch (item.getItemId()) {
            case R.id.menu_album:
                // The album is given mEventBusId so its selection returns to this screen through
                // onAlbumSelect.
                Bundler.imageAlbumActivity(ImagePreviewActivity.class, mEventBusId, mImages).start(this);
                return true;
            case R.id.menu_share:
                // image is not null here, because share and edit are visible only when
                // currentImage returned a picture.
                mPresenter.shareImage(image);
                return true;
            case R.id.menu_edit:
                mPresenter.saveImageToLocalAndEdit(image.getOrigin(), image.getName());
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showLongClickActions(final int position) {
        final PreviewImage image = mImages.get(position);
        PreviewImageLongActionBottomDialog dialog = new PreviewImageLongActionBottomDialog(this);
        dialog.setOnActionClickCallBack(new PreviewImageLongActionBottomDialog.OnActionClickCallBack() {
            @Override
            public void onSaveLocalClick() {
                // A blocked download turns the save action into a no-op.
                if (!image.allowDownload()) {
                    return;
                }
                mPresenter.saveImageToLocal(image.getOrigin(), image.getName());
            }

            @Override
            public void onSaveKcClick() {
                if (!image.allowDownload()) {
                    return;
                }
                // Set before the picker opens so that onUploadFolderSelected accepts the next
                // folder pick.
                mPickingKcFolder = true;
                Bundler.selectFolderActivity().start(ImagePreviewActivity.this);
            }

            @Override
            public void onDecodeCodeClick() {
                // Local pictures are scanned from their file, remote ones from their loading
                // address.
                if (image.isLocalFile()) {
                    QrScanBiz.discernLocalBitmapHasQrCode(ImagePreviewActivity.this, image.getFilePath());
                } else {
                    QrScanBiz.discernBitmapHasQrCode(ImagePreviewActivity.this, image.getLoadingUrl());
                }
            }
        });
        dialog.show();
        // Turns on the QR option after the dialog is shown.
        dialog.showQrCodeScan();
    }

    @Override
    public void editFile(File file) {
        // Opens the editor for the current picture, passing along the source fields so the edited
        // copy keeps its origin.
        Bundler.iMGEditActivity(Uri.fromFile(file), file.getAbsolutePath(), currentImage(), mTypeFrom)
                .mClass(ImagePreviewActivity.class)
                .mSourceId(mSourceId)
                .mSourceName(mSourceName)
                .mRootId(mRootId)
                .mParentId(mParentId)
                .mExtendsId(mExtendsId)
                .start(this);
    }

    /**
     * A picture already downloaded is shown from its file from now on.
     */
    @Override
    public void gotDownloadRecord(String filePath, int position) {
        // Out-of-range positions and empty paths are ignored; for example, position 3 with 3
        // pictures does nothing.
        if (position < 0 || position >= mImages.size() || TextUtils.isEmpty(filePath)) {
            return;
        }
        PreviewImage image = mImages.get(position);
        image.setFilePath(filePath);
        image.setHasDownload(true);
        // Redraws the pages so the picture loads from its file.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void openNormalImageShareView() {
        // A normal share is a knowledge share with no node.
        openKnowledgeImageShareView(null);
    }

    @Override
    public void openKnowledgeImageShareView(Node node) {
        PreviewImage image = currentImage();
        if (image != null) {
            Bundler.fileDispatchShareActivity(getClass(), image)
                    .mNode(node)
                    .start(this);
        }
    }

    @Subscribe
    public void onAlbumSelect(ImageAlbumSelectEvent event) {
        // Only events for this screen class and mEventBusId are handled, and positions past the
        // end of the list are skipped.
        if (event.check(ImagePreviewActivity.class, mEventBusId) && event.mPosition < mImages.size()) {
            mViewPager.setCurrentItem(event.mPosition, false);
        }
    }

    @Subscribe
    public void onUploadFolderSelected(KcSelectUploadFolderEvent event) {
        PreviewImage image = currentImage();
        // The flag is cleared before saving, so a repeated event does not save the picture twice.
        if (image != null && mPickingKcFolder) {
            mPickingKcFolder = false;
            // A new name entered in the picker takes precedence over the picture's own name.
            mPresenter.saveImageToKC(TextUtils.isEmpty(event.mNewFileName) ? image.getName() : event.mNewFileName,
                    image.getOrigin(), image.getSize(), event.mSelectFolder);
        }
    }

    @Subscribe
    public void onSendPostSuccess(SendPostResultEvent event) {
        // Only share results addressed to this class are reported as successful.
        if (event != null && event.check(getClass(), null)) {
            showMsg(R.string.share_success);
        }
    }

    @Subscribe
    public void onSendTaskReplySuccess(TaskReplyResultEvent event) {
        if (event != null && event.checkClass(getClass())) {
            showMsg(R.string.share_success);
        }
    }

    @Subscribe
    public void onSendMsgSuccess(EventChatSelectResult event) {
        if (event != null && event.check(getClass(), null)) {
            showMsg(R.string.share_success);
        }
    }

    /**
     * A code found in the picture is followed like a scanned one; a picture without one says so.
     */
    @Subscribe
    public void onQrCodeScanResult(QRCodeScanResultEvent event) {
        // A null result means no code was found in the picture.
        if (event.mResult == null) {
            showMsg(R.string.scan_result_none);
        } else {
            QrScanBiz.getQrCodeResult(this, event.mResult.getText());
        }
    }

    /**
     * Once the scanned code was handled, the screen it opened takes over.
     */
    @Subscribe
    public void onQrCodeHandleResulet(HandleQrCodeResultEvent event) {
        // Closes the preview whenever a handled-QR event arrives; the event itself is not checked.
        finish();
    }
}
