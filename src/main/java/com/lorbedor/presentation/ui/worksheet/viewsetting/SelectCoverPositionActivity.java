/*
 * Shows a choice of cover positions (left, right and, for some views, top) and reports the one
 * picked. The launcher passes the current position, an event bus id and the view through Bundler
 * arguments. setView shows or hides the top row and marks the current choice. A tap on a row
 * stores that row's code, posts it with the event bus id and closes the screen.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCoverPosition;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import rx.functions.Action1;

@RequireBundler
public class SelectCoverPositionActivity extends BaseActivityV2 {

    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;
    @BindView(R.id.tv_top)
    TextView mTvTop;
    @BindView(R.id.iv_top)
    ImageView mIvTop;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;

    /**
     * Position code: "1" means left, "0" means right, "2" means top; null or empty is shown as
     * right.
     */
    @Arg
    String mSelectPosition;
    @Arg
    String mEventBusId;
    @Arg
    WorkSheetView mWorkSheetView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_cover_position;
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
        setTitle(R.string.cover_position);

        // The top row is shown only for gallery or stage views; with a null view its visibility
        // stays as the layout sets it.
        if(mWorkSheetView != null) {
            if(mWorkSheetView.isGallery() || mWorkSheetView.isStage()) mLlTop.setVisibility(View.VISIBLE);
            else mLlTop.setVisibility(View.GONE);
        }

        refreshSelected();
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mLlLeft)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The marks are not refreshed after a tap because the screen closes at
                        // once.
                        mSelectPosition = "1";
                        setEventAndFinish();
                    }
                });

        RxViewUtil.clicks(mLlRight)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mSelectPosition = "0";
                        setEventAndFinish();
                    }
                });

        RxViewUtil.clicks(mLlTop)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mSelectPosition = "2";
                        setEventAndFinish();
                    }
                });
    }

    /**
     * Posts the code just chosen, tagged with mEventBusId for the launcher to match, then
     * finishes.
     */
    private void setEventAndFinish() {
        MDEventBus.getBus().post(new EventSelectCoverPosition(mEventBusId, mSelectPosition));
        finishView();
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void refreshSelected() {
        // An empty position marks right, the same as "0".
        if(TextUtils.isEmpty(mSelectPosition)) {
            mIvRight.setVisibility(View.VISIBLE);
            mIvLeft.setVisibility(View.GONE);
            mIvTop.setVisibility(View.GONE);
        }else {
            switch (mSelectPosition) {
                case "1":
                    mIvRight.setVisibility(View.GONE);
                    mIvTop.setVisibility(View.GONE);
                    mIvLeft.setVisibility(View.VISIBLE);
                    break;
                case "0":
                    mIvRight.setVisibility(View.VISIBLE);
                    mIvLeft.setVisibility(View.GONE);
                    mIvTop.setVisibility(View.GONE);
                    break;
                case "2":
                    mIvRight.setVisibility(View.GONE);
                    mIvLeft.setVisibility(View.GONE);
                    mIvTop.setVisibility(View.VISIBLE);
                    break;
                // An unknown code changes no mark, so each check icon keeps the visibility it has
                // in the layout.
                default:
                    break;
            }
        }
    }

}
