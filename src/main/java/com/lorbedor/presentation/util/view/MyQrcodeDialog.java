/*
 * Shows a dialog with a user's avatar, name, QR code image and hint line. The Builder collects the
 * four strings, and build creates the dialog. Its constructor inflates the layout, binds the view
 * fields and copies the values through the setters. The setters only store strings, and show
 * pushes them into the views each time it runs, hiding the name, avatar and hint views when their
 * value is empty. The QR bitmap is made from the stored string after the image view is laid out,
 * so its pixel size matches the view.
 */
package com.lorbedor.presentation.util.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxUtil;

import net.glxn.qrgen.android.QRCode;

import rx.Observable;
import rx.Subscriber;

public class MyQrcodeDialog extends Dialog {

    @BindView(R.id.riv_avatar)
    RoundedImageView mRivAvatar;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.iv_user_qrcode)
    ImageView mIvUserQrcode;
    @BindView(R.id.tv_hint)
    TextView mTvHint;

    private String avatar;
    private String name;
    private String qrcode;
    private String hint;

    /**
     * Private so that dialogs are made only through Builder; setContentView must come before
     * ButterKnife.bind because binding looks views up in the inflated layout.
     */
    private MyQrcodeDialog(Context context, Builder builder) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_my_qrcode_layout);
        ButterKnife.bind(this);

        setAvatar(builder.avatar);
        setName(builder.name);
        setQrcode(builder.qrcode);
        setHint(builder.hint);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Changes nothing on screen until show is called again.
     */
    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * Empty or null values hide their view with GONE; a later show() with a value on the same
     * dialog makes it visible again.
     */
    @Override
    public void show() {
        if (!TextUtils.isEmpty(name)) {
            mTvUserName.setText(name);
            mTvUserName.setVisibility(View.VISIBLE);
        } else {
            mTvUserName.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(avatar)) {
            ImageLoader.displayAvatar(getContext(), avatar, mRivAvatar);
            mRivAvatar.setVisibility(View.VISIBLE);
        } else {
            mRivAvatar.setVisibility(View.GONE);
        }
        // An empty code does not hide the image view, unlike the other three; any bitmap set by an
        // earlier show stays.
        if (!TextUtils.isEmpty(qrcode)) {
            // wait for layout so the image view has its final size
            mIvUserQrcode.post(new Runnable() {
                @Override
                public void run() {
                    Observable.create(new Observable.OnSubscribe<Bitmap>() {
                        @Override
                        public void call(Subscriber<? super Bitmap> subscriber) {
                            // Encodes the stored string at the view's laid-out width and height,
                            // with opaque black modules on a fully transparent background.
                            subscriber.onNext(QRCode.from(qrcode).withSize(mIvUserQrcode.getWidth(), mIvUserQrcode.getHeight()).withColor(0xff000000, 0x00).bitmap());
                            subscriber.onCompleted();
                        }
                    })
                            .compose(RxUtil.<Bitmap>applyAsySchedulers())
                            .subscribe(new Subscriber<Bitmap>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Bitmap bitmap) {
                                    // Runs once per show that has a code, and each time it
                                    // replaces the previous bitmap.
                                    mIvUserQrcode.setImageBitmap(bitmap);
                                }
                            });
                }
            });
        }
        if (!TextUtils.isEmpty(hint)) {
            mTvHint.setText(hint);
            mTvHint.setVisibility(View.VISIBLE);
        } else {
            mTvHint.setVisibility(View.GONE);
        }

        // The text views and avatar are filled before the dialog becomes visible; only the QR
        // bitmap can arrive afterwards.
        super.show();
    }

    public static final class Builder {

        private Context context;
        private String avatar;
        private String name;
        private String qrcode;
        private String hint;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder avatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder qrcode(String qrcode) {
            this.qrcode = qrcode;
            return this;
        }

        public Builder hint(String hint) {
            this.hint = hint;
            return this;
        }

        /**
         * Each call builds a new dialog, so calling it twice shows two dialogs.
         */
        public void show() {
            build().show();
        }

        /**
         * Fields left unset stay null, which show treats the same as empty strings.
         */
        public MyQrcodeDialog build() {
            return new MyQrcodeDialog(context, this);
        }
    }
}
