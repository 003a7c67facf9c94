/*
 * Lets the user pick one of two sort orders for the control chosen on
 * SelectWorkSheetViewSortControlActivity. Bundler injects the sort item, the chosen control, mId
 * and mClass, and setView marks the current order and labels both rows from the control. Tapping a
 * row writes isAsc and controlId into mSortItem, posts EventSelectWorkSheetViewSortItem carrying
 * mId and mClass, and finishes. The control screen listens for that event and closes as well,
 * while this screen posts to the bus but never registers on it.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorkSheetViewSortItem;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import rx.functions.Action1;

@RequireBundler
public class SelectWorkSheetViewSortValueActivity extends BaseActivityV2 {

    @BindView(R.id.tv_asnc_true_value)
    TextView mTvAsncTrueValue;

    @BindView(R.id.iv_asnc_true)
    ImageView mIvAsncTrue;

    @BindView(R.id.rl_asnc_true)
    RelativeLayout mRlAsncTrue;

    @BindView(R.id.tv_asnc_false_value)
    TextView mTvAsncFalseValue;

    @BindView(R.id.iv_asnc_false)
    ImageView mIvAsncFalse;

    @BindView(R.id.rl_asnc_false)
    RelativeLayout mRlAsncFalse;

    @Arg
    WorksheetTemplateControl mCurrentSortControl;

    @Arg
    WorkSheetFilterItem mSortItem;

    @Arg
    String mId;

    @Arg
    Class mClass;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_worksheet_view_sort_value;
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
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.select_sort_type);
        // A newly chosen control has no existing order, so neither check image shows; otherwise
        // the image on the row matching isAsc shows, so isAsc true shows mIvAsncTrue and hides
        // mIvAsncFalse.
        if (mSortItem.isNewControl) {
            mIvAsncFalse.setVisibility(View.GONE);
            mIvAsncTrue.setVisibility(View.GONE);
        } else {
            mIvAsncTrue.setVisibility(mSortItem.isAsc ? View.VISIBLE : View.GONE);
            mIvAsncFalse.setVisibility(mSortItem.isAsc ? View.GONE : View.VISIBLE);
        }
        // Row labels come from the control: sort type 2 labels the mRlAsncTrue row and type 1
        // labels the mRlAsncFalse row.
        String asncStr = mCurrentSortControl.getSortStingBySortType(this, 2);
        String asncFalseStr = mCurrentSortControl.getSortStingBySortType(this, 1);
        mTvAsncTrueValue.setText(asncStr);
        mTvAsncFalseValue.setText(asncFalseStr);
        initClickListener();
    }

    private void initClickListener() {
        // Both handlers edit the injected mSortItem in place and post that same instance, so
        // controlId is set only here, at the final choice, together with isAsc.
        RxViewUtil.clicks(mRlAsncTrue).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mSortItem.isAsc = true;
                mSortItem.controlId = mCurrentSortControl.mControlId;
                // The event carries mId and mClass so that receivers such as the control screen
                // can match it against their own pair before acting.
                MDEventBus.getBus().post(new EventSelectWorkSheetViewSortItem(mId, mClass, mSortItem));
                finishView();
            }
        });

        RxViewUtil.clicks(mRlAsncFalse).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mSortItem.isAsc = false;
                mSortItem.controlId = mCurrentSortControl.mControlId;
                MDEventBus.getBus().post(new EventSelectWorkSheetViewSortItem(mId, mClass, mSortItem));
                finishView();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields from this activity's content view, after the
        // base class's onCreate has run.
        ButterKnife.bind(this);
    }
}
