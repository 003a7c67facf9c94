/*
 * Lets the user choose which kind of code a text scan accepts: any code, one-dimensional codes
 * only, or QR codes only. The current choice arrives as an intent argument that is injected into
 * mCurrentScanType. refreshShow marks that choice by showing one check image. A click on any of
 * the three rows sets the new type, posts it as an EventSelectTextScanType on MDEventBus and
 * closes the screen. No presenter is used, and the result leaves only through the event bus.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectTextScanType;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import rx.functions.Action1;

@RequireBundler
public class SelectTextScanInputTypeActivity extends BaseActivityV2 {

    // 0: not limited, 1: one-dimensional code only, 2: QR code only
    @Arg
    int mCurrentScanType;
    @BindView(R.id.iv_not_limit)
    ImageView mIvNotLimit;
    @BindView(R.id.iv_one_d_code)
    ImageView mIvOneDCode;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.ll_not_limit)
    LinearLayout mLlNotLimit;
    @BindView(R.id.ll_one_d_code)
    LinearLayout mLlOneDCode;
    @BindView(R.id.ll_qr_code)
    LinearLayout mLlQrCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_text_scan_input_type;
    }

    @Override
    protected void initInjector() {
        // Parser.into in the bundler class writes mCurrentScanType only when the extra is present,
        // so an absent extra leaves the int at 0, which means not limited.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    /**
     * This reads both the bound views and the injected type, so it relies on ButterKnife.bind and
     * Bundler.inject having run first.
     */
    @Override
    protected void setView() {
        // refreshShow shows the choice passed in. A value other than 0, 1 or 2 matches no case and
        // leaves all three images as the layout defines them.
        refreshShow();
        RxViewUtil.clicks(mLlNotLimit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // refreshShow is not called again after a click, because postEvent closes the
                // screen at once.
                mCurrentScanType = 0;
                postEvent();
            }
        });
        RxViewUtil.clicks(mLlOneDCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mCurrentScanType = 1;
                postEvent();
            }
        });
        RxViewUtil.clicks(mLlQrCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mCurrentScanType = 2;
                postEvent();
            }
        });

    }

    /**
     * The event carries the type just chosen, for example 2 after a tap on the QR row. finishView
     * follows the post, so each tap both reports the choice and closes the screen.
     */
    private void postEvent() {
        MDEventBus.getBus().post(new EventSelectTextScanType(mCurrentScanType));
        finishView();
    }

    /**
     * Exactly one of the three check images is VISIBLE for types 0 to 2, and the other two are
     * GONE, so they take no space.
     */
    private void refreshShow() {
        switch (mCurrentScanType) {
            case 0:
                mIvNotLimit.setVisibility(View.VISIBLE);
                mIvOneDCode.setVisibility(View.GONE);
                mIvQrCode.setVisibility(View.GONE);
                break;
            case 1:
                mIvNotLimit.setVisibility(View.GONE);
                mIvOneDCode.setVisibility(View.VISIBLE);
                mIvQrCode.setVisibility(View.GONE);
                break;
            case 2:
                mIvNotLimit.setVisibility(View.GONE);
                mIvOneDCode.setVisibility(View.GONE);
                mIvQrCode.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fills the @BindView fields from the activity's views, so it has to run after
        // super.onCreate has put the content in place.
        ButterKnife.bind(this);
    }

}
