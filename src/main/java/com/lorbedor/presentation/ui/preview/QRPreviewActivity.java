/*
 * Shows a URL as a QR code on a white card with a title, a type-specific icon and a hint, and lets
 * the user save the card as a PNG. The URL, title, type and optional avatar URL arrive as intent
 * extras, injected in initInjector before the views are filled in initData. The QR bitmap is
 * encoded only after the image view is laid out, so it matches the view's size. Saving asks for
 * storage permission, snapshots the card into mBitmap, writes it to the first free numbered file,
 * requests a media scan and toasts the path. A tap outside the card closes the screen.
 */
package com.lorbedor.presentation.ui.preview;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.zxing.BarcodeFormat;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.qrcode.QRUtil;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.rx.permission.Permissions;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.DisplayUtil;
import com.dalteza.utils.FileUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.MessageFormat;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

@RequireBundler
public class QRPreviewActivity extends BaseActivityV2 {

    /**
     * Source-only int constants checked by lint for mQRType; the switch in initData picks the hint
     * and icon from this value.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({QRType.SCHEDULE, QRType.TASK, QRType.GROUP, QRType.GROUP_TALK, QRType.PROJECT, QRType.MINE,
            QRType.WORKSHEET, QRType.WORKSHEET_ROW, QRType.WORKSHEET_FROM_PUBLIC})
    public @interface QRType {
        int SCHEDULE = 0;
        int TASK = 1;
        int GROUP = 2;
        int GROUP_TALK = 3;
        int PROJECT = 4;
        int MINE = 5;
        int WORKSHEET = 6;
        int WORKSHEET_ROW = 7;
        int WORKSHEET_FROM_PUBLIC = 8;
    }

    @Arg
    String mUrl;
    @Arg
    String mTitle;
    @Arg @QRType
    int mQRType;
    /**
     * Optional: only the GROUP, GROUP_TALK and MINE cases read it, and a null here leaves the
     * image loader on the default avatar.
     */
    @Arg
    @Required(false)
    String mAvatarUrl;

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_qrcode)
    ImageView mIvQrcode;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.cl_root)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.fl_container)
    FrameLayout mFrameLayout;

    /**
     * Snapshot of the card from the last save; it stays held until onDestroy recycles it.
     */
    private Bitmap mBitmap;
    /**
     * Rounded white background of the card, kept so saveQR can put it back after swapping in a
     * plain white background for the snapshot.
     */
    private GradientDrawable mGradientDrawable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_preview;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait on every API level except 26, where the requested
        // orientation is left as it is.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void setView() {
        // A do-nothing handler on the card, so taps on the card itself close nothing while taps on
        // the container around it do.
        RxViewUtil.clicks(mConstraintLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

            }
        });

        RxViewUtil.clicks(mFrameLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });

        mGradientDrawable = new GradientDrawable();
        mGradientDrawable.setColor(Color.WHITE);
        // A 3dp corner radius converted to pixels for the current screen density.
        mGradientDrawable.setCornerRadius(DisplayUtil.dp2Px(this, 3));
        mConstraintLayout.setBackground(mGradientDrawable);

    }

    @Override
    protected void initData() {
        // Posting delays the encode until after layout, so getWidth and getHeight are the real
        // size of the view instead of 0.
        mIvQrcode.post(new Runnable() {
            @Override
            public void run() {
                Observable.create(new Observable.OnSubscribe<Bitmap>() {
                    @Override
                    public void call(Subscriber<? super Bitmap> subscriber) {
                        // Encodes black modules on white at exactly the view's pixel size, so the
                        // bitmap fills the view without scaling.
                        Bitmap qrcode = QRUtil.encodeAsBitmap(mUrl, BarcodeFormat.QR_CODE, Color.BLACK, Color.WHITE, mIvQrcode.getWidth(), mIvQrcode.getHeight());
                        subscriber.onNext(qrcode);
                        subscriber.onCompleted();
                    }
                }).compose(RxUtil.<Bitmap>applyAsySchedulers())
                        .subscribe(new SimpleSubscriber<Bitmap>() {
                            @Override
                            public void onNext(Bitmap bitmap) {
                                mIvQrcode.setImageBitmap(bitmap);
                            }
                        });
            }
        });
        mTvTitle.setText(mTitle);
        // Any value outside QRType matches no case and leaves the hint and icon as the layout has
        // them; WORKSHEET_FROM_PUBLIC sets only the icon.
        switch (mQRType) {
            case QRType.SCHEDULE:
                mTvHint.setText(getString(R.string.qrcode_hint, getString(R.string.schedule)));
                mIvIcon.setImageResource(R.drawable.btn_message_calendar);
                break;
            case QRType.TASK:
                mTvHint.setText(getString(R.string.qrcode_hint, getString(R.string.task)));
                mIvIcon.setImageResource(R.drawable.ic_btn_task);
                break;
            case QRType.GROUP:
                // The three avatar cases load mAvatarUrl as a circle, falling back to
                // default_avatar; the others use fixed drawables.
                ImageLoader.displayCircleImage(this, mAvatarUrl, R.drawable.default_avatar, mIvIcon);
                mTvHint.setText(getString(R.string.qrcode_hint, getString(R.string.group)));
                break;
            case QRType.GROUP_TALK:
                ImageLoader.displayCircleImage(this, mAvatarUrl, R.drawable.default_avatar, mIvIcon);
                mTvHint.setText(getString(R.string.qrcode_hint, getString(R.string.group_talk)));
                break;
            case QRType.PROJECT:
                mTvHint.setText(getString(R.string.qrcode_hint, getString(R.string.project)));
                mIvIcon.setImageResource(R.drawable.ic_message_task);
                break;
            case QRType.MINE:
                ImageLoader.displayCircleImage(this, mAvatarUrl, R.drawable.default_avatar, mIvIcon);
                // MINE uses its own hint string with no type name, unlike the others, which fill
                // one type name into a shared template.
                mTvHint.setText(getString(R.string.qrcode_hint_mine));
                break;
            case QRType.WORKSHEET:
                mTvHint.setText(getString(R.string.qrcode_hint, getString(R.string.work_sheet)));
                mIvIcon.setImageResource(R.drawable.ic_message_apk);
                break;
            case QRType.WORKSHEET_ROW:
                // This row case uses the qrcode_hint_look template instead of qrcode_hint.
                mTvHint.setText(getString(R.string.qrcode_hint_look, getString(R.string.work_sheet_row)));
                mIvIcon.setImageResource(R.drawable.ic_message_apk);
                break;
            case QRType.WORKSHEET_FROM_PUBLIC:
                mIvIcon.setImageResource(R.drawable.ic_message_apk);
                break;

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the attachment-delete menu and swaps the delete item's icon to a download arrow,
        // so that item acts as the save button.
        getMenuInflater().inflate(R.menu.menu_attachment_delete, menu);
        menu.findItem(R.id.delete).setIcon(R.drawable.download_white);
        RxViewUtil.menuClick(menu.findItem(R.id.delete))
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        requestPermission(Permissions.EXTERNAL)
                                .all(new Func1<Permission, Boolean>() {
                                    @Override
                                    public Boolean call(Permission permission) {
                                        //是否有读写权限
                                        return permission.granted;
                                    }
                                })
                                .subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean result) {
                                        if (result) {
                                            saveQR();//保存文件至本地;
                                        } else {
                                            DeviceUtil.showNoPermissionDialog(QRPreviewActivity.this, getString(R.string.need_file_permission));
                                        }
                                    }
                                });
                    }
                });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void setStatusBar() {
        // On Lollipop and later the next line overrides this color with black to match the black
        // toolbar.
        StatusBarUtils.setColor(this, getResources().getColor(R.color.preview_toolbar_bg));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.BLACK);
        }
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        mToolbar.setBackgroundColor(Color.BLACK);
        mToolbar.setNavigationIcon(R.drawable.btn_close_white);
    }

    private void saveQR() {
        // Replaces the rounded drawable with plain white, so the snapshot has square white
        // corners; both onNext and onError put mGradientDrawable back.
        mConstraintLayout.setBackgroundColor(Color.WHITE);
        // The card is drawn here on the main thread; only the file write runs in the background.
        mBitmap = loadBitmapFromView(mConstraintLayout);
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    // A null snapshot skips the write and goes straight to the error path, which
                    // shows save_failed.
                    if (mBitmap == null) {
                        subscriber.onError(null);
                    }else {
                        File file = getFile();
                        boolean written = FileUtil.writeFile(mBitmap, file);
                        L.d("qr_path", file.getAbsolutePath());
                        // A failed write still emits, but as an empty string, which the subscriber
                        // turns into the save_failed message.
                        subscriber.onNext(written ? file.getAbsolutePath() : "");
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).compose(RxUtil.<String>applyAsySchedulers())
                .compose(RxUtil.<String>error(this))
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String filePath) {
                        // Asks for a media scan of the saved path so the image can be listed by
                        // other apps without waiting for a rescan.
                        util().app().notifyMediaToScan(QRPreviewActivity.this, filePath);
                    }
                })
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String path) {
                        mConstraintLayout.setBackground(mGradientDrawable);
                        if (!TextUtils.isEmpty(path)) {
                            util().toastor().showToast(getString(R.string.save_qr_code_hint, path));
                        } else {
                            showMsg(R.string.save_failed);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showMsg(R.string.save_failed);
                        mConstraintLayout.setBackground(mGradientDrawable);
                    }
                });
    }

    @NonNull
    private File getFile() throws IOException {
        String fileOriginName = "lorbedor_images";
        String fileName = fileOriginName + 1;
        File file = new File(FileUtil.getImagePath(),
                fileName + ".png");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        int indexStart = 2;
        while (file.exists()) {
            // Index 1 is built by concatenation above, so this loop starts at 2 and only runs
            // while the candidate file already exists.
            fileName = MessageFormat.format("{0}{1}", fileOriginName, indexStart);
            indexStart++;
            file = new File(FileUtil.getImagePath(),
                            fileName + ".png");
        }
        return file;
    }

    /**
     * View转Bitmap
     */
    private Bitmap loadBitmapFromView(View v) {
        // Clearing focus and pressed state keeps highlight states out of the captured image.
        v.clearFocus();
        v.setPressed(false);

        boolean willNotCache = v.willNotCacheDrawing();
        // Drawing cache must be enabled to build one; the old setting is saved and restored below.
        v.setWillNotCacheDrawing(false);

        // Reset the drawing cache background color to fully transparent
        // for the duration of this operation
        int color = v.getDrawingCacheBackgroundColor();
        v.setDrawingCacheBackgroundColor(0);

        // A cache built earlier with a non-transparent background would be stale for this capture,
        // so it is discarded before rebuilding.
        if (color != 0) {
            v.destroyDrawingCache();
        }
        v.buildDrawingCache();
        Bitmap cacheBitmap = v.getDrawingCache();
        // No cache could be built, so there is nothing to copy; returning here skips the restore
        // steps below.
        if (cacheBitmap == null) {
            return null;
        }

        // Copies the cache because the cache bitmap is released by destroyDrawingCache on the next
        // line.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

        // Restore the view
        v.destroyDrawingCache();
        v.setWillNotCacheDrawing(willNotCache);
        v.setDrawingCacheBackgroundColor(color);

        return bitmap;
    }

    @Override
    protected void onDestroy() {
        // The Glide request is cleared first, while mIvIcon is still valid, so a pending avatar
        // load does not land on a destroyed view.
        ImageLoader.glideClear(this, mIvIcon);
        super.onDestroy();
        // Frees the native memory of the last saved snapshot; it is null if nothing was saved.
        if (mBitmap != null) {
            mBitmap.recycle();
        }
        mBitmap = null;
        mGradientDrawable = null;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, including the close from tapping outside the card, so the page
        // always scales out.
        overridePendingTransition(R.anim.page_scale_out, 0);
    }
}
