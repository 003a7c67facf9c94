/*
 * Shows a QR code and share buttons for a spread URL that the presenter fetches. initInjector
 * fills the presenter, setView wires the clicks and shrinks the card on short screens, and
 * onWindowInitialized asks the presenter for the URL. The presenter answers through loadData,
 * which stores the URL, draws the QR image and shows the content, or through showError, which
 * swaps in the empty layout with its reload button. Every share click hands the current shareUrl
 * and a fixed code to the presenter. The activity owns qrBitmap and recycles it in onDestroy.
 */
package com.lorbedor.presentation.ui.share;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.zxing.BarcodeFormat;
import com.jakewharton.rxbinding.view.RxView;
import com.lorbedor.R;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.share.component.DaggerAmbassadorModuleComponent;
import com.lorbedor.presentation.ui.share.presenter.IAmbassadorPresenter;
import com.lorbedor.presentation.ui.share.view.IAmbassadorView;
import com.lorbedor.presentation.util.qrcode.QRUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * Implements IAmbassadorView so that the presenter can call loadData and showError back on this
 * screen.
 */
@RequireBundler
public class AmbassadorActivity extends BaseActivityV2 implements IAmbassadorView {

    @BindView(R.id.dbt_file_share_copy_link)
    DrawableBoundsTextView mDbtFileShareCopyLink;
    @BindView(R.id.dbt_file_share_more)
    DrawableBoundsTextView mDbtFileShareMore;
    @BindView(R.id.dbt_file_share_qq)
    DrawableBoundsTextView mDbtFileShareQq;
    @BindView(R.id.dbt_file_share_wechat)
    DrawableBoundsTextView mDbtFileShareWechat;
    @BindView(R.id.img_qr)
    ImageView mImgQr;
    @BindView(R.id.layout)
    ConstraintLayout mLayout;
    @BindView(R.id.layout_card)
    CardView mLayoutCard;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    /**
     * Filled by the Dagger component in initInjector and handed to the base class through
     * bindPresenter.
     */
    @Inject
    IAmbassadorPresenter mPresenter;
    @BindView(R.id.tv_qr_title)
    TextView mTvQrTitle;
    @BindView(R.id.tv_reload)
    TextView mTvReload;
    @BindView(R.id.tv_use_rule)
    TextView mTvUseRule;

    /**
     * The last QR image that was encoded, kept so that onDestroy can recycle it.
     */
    private Bitmap qrBitmap;
    /**
     * Starts as an empty string rather than null, so a share click before loadData passes "" to
     * the presenter.
     */
    private String shareUrl = "";



    @Override
    protected int getLayoutId() {
        return R.layout.activity_ambassador;
    }

    @Override
    protected void initInjector() {
        // The presenter must be injected here, before the base class asks bindPresenter for it.
        DaggerAmbassadorModuleComponent.builder().applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(getString(R.string.recommend_to_friend));
        mTvQrTitle.setText(getString(R.string.scan_qr_use, OemTypeEnumBiz.mCurrentAppName));
        // The content layout and the empty layout are always toggled as a pair: one is visible
        // while the other is gone.
        mLayout.setVisibility(View.VISIBLE);
        mLayoutEmpty.setVisibility(View.GONE);

        // Reload calls onWindowInitialized again, which repeats the URL request.
        RxView.clicks(mTvReload).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onWindowInitialized();
            }
        });
        RxView.clicks(mTvUseRule).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.ambassadorRulerActivity().start(AmbassadorActivity.this);
            }
        });
        RxView.clicks(mDbtFileShareWechat).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Each share button passes its own code, here 0, with 1 for mDbtFileShareQq, 2 for
                // copy link and 3 for more. shareUrl is read at click time, so the latest loaded
                // URL is used.
                mPresenter.shareAmbassador(shareUrl, 0);
            }
        });
        RxView.clicks(mDbtFileShareQq).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.shareAmbassador(shareUrl, 1);
            }
        });
        RxView.clicks(mDbtFileShareCopyLink).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.shareAmbassador(shareUrl, 2);
            }
        });
        RxView.clicks(mDbtFileShareMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.shareAmbassador(shareUrl, 3);
            }
        });

        L.d("screenHeight: " + DisplayUtil.getScreenHeightPixel());
        // On screens shorter than 1794 pixels, the card, the QR image and the title padding are
        // each cut to seven eighths of their dimension resource. Integer division truncates, so a
        // 300 px width becomes 300 - 37 = 263.
        if (DisplayUtil.getScreenHeightPixel() < 1794) {
            // These casts require mLayoutCard's parent to be a ConstraintLayout and mImgQr's
            // parent to be a LinearLayout. Moving either view to another parent in the layout
            // would throw ClassCastException.
            ConstraintLayout.LayoutParams mLayoutCardLayoutParams
                    = (ConstraintLayout.LayoutParams) mLayoutCard.getLayoutParams();
            mLayoutCardLayoutParams.width
                    = getResources().getDimensionPixelSize(R.dimen.ambassador_card_width)
                    - getResources().getDimensionPixelSize(R.dimen.ambassador_card_width) / 8;
            mLayoutCardLayoutParams.height
                    = getResources().getDimensionPixelSize(R.dimen.ambassador_card_height)
                    - getResources().getDimensionPixelSize(R.dimen.ambassador_card_height) / 8;
            mLayoutCard.setLayoutParams(mLayoutCardLayoutParams);
            LinearLayout.LayoutParams mImgQrLayoutParams
                    = (LinearLayout.LayoutParams) mImgQr.getLayoutParams();
            mImgQrLayoutParams.width
                    = getResources().getDimensionPixelSize(R.dimen.ambassador_qr)
                    - getResources().getDimensionPixelSize(R.dimen.ambassador_qr) / 8;
            mImgQrLayoutParams.height
                    = getResources().getDimensionPixelSize(R.dimen.ambassador_qr)
                    - getResources().getDimensionPixelSize(R.dimen.ambassador_qr) / 8;
            mImgQr.setLayoutParams(mImgQrLayoutParams);
            // Reuses the datepicker_header_height dimension, reduced by an eighth in the same way,
            // and applies it as equal top and bottom padding.
            int padding = getResources().getDimensionPixelOffset(R.dimen.datepicker_header_height)
                    - getResources().getDimensionPixelOffset(R.dimen.datepicker_header_height) / 8;
            mTvQrTitle.setPadding(0, padding, 0, padding);
        }
    }

    /**
     * Left empty because loading starts in onWindowInitialized instead.
     */
    @Override
    protected void initData() {
    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        // The result arrives later through loadData on success or showError on failure.
        mPresenter.getAmbassadorSpreadUrl();
    }

    @Override
    public void showError(Throwable throwable, String error) {
        super.showError(throwable, error);
        // The views are swapped only while the content is showing, so repeated errors leave the
        // empty state as it is.
        if (mLayout.getVisibility() == View.VISIBLE) {
            mLayout.setVisibility(View.GONE);
            mLayoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadData(String sharedUrl) {
        L.d("sharedUrl: " + sharedUrl);
        // Brings the content back after a reload that follows an error.
        if (mLayout.getVisibility() != View.VISIBLE) {
            mLayout.setVisibility(View.VISIBLE);
            mLayoutEmpty.setVisibility(View.GONE);
        }
        shareUrl = sharedUrl;
        // Encodes shareUrl as a black-on-white QR image sized to mImgQr's current width and
        // height.
        qrBitmap = QRUtil.encodeAsBitmap(shareUrl, BarcodeFormat.QR_CODE, Color.BLACK, Color.WHITE, mImgQr.getWidth(), mImgQr.getHeight());
        // A null result leaves whatever image was set before.
        if (qrBitmap != null) {
            mImgQr.setImageBitmap(qrBitmap);
        }

        // The loading dialog is hidden whether or not a bitmap was produced.
        hideLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // recycle frees the bitmap's pixel memory, and the field is nulled so the recycled bitmap
        // is not touched again.
        if (qrBitmap != null) {
            qrBitmap.recycle();
        }
        qrBitmap = null;
    }

    @Override
    public void onBackPressed() {
        // Closes a visible progress dialog before the base class handles the back press.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onBackPressed();
    }
}
