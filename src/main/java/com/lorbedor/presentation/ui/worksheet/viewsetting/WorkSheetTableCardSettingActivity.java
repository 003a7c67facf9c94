/*
 * Lets the user choose how many lines a worksheet view's cards show and previews the choice on one
 * sample record. The view definition arrives as a launch argument. The full control list and the
 * sample record are fetched from WeakDataHolder by string keys, and those same keys are written
 * again before the card-style editor opens. Each row tap stores "1", "2" or "0" in the view's
 * mAppCardShowType, ticks one radio button and redraws the preview. Changes return to the previous
 * screen as an EventChangeCardShowFiled posted on back, and an event arriving from the editor
 * swaps in its updated view.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetHistoryListAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeCardShowFiled;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetTableCardSettingActivity extends BaseActivityV2 {

    @BindView(R.id.recycler_view_preview)
    RecyclerView mRecyclerViewPreview;

    @BindView(R.id.ll_one_line_one)
    LinearLayout mLlOneLineOne;

    @BindView(R.id.ll_one_line_two)
    LinearLayout mLlOneLineTwo;

    @BindView(R.id.ll_one_line_three)
    LinearLayout mLlOneLineThree;

    @BindView(R.id.rb_one_line_one)
    RadioButton mRbOneLineOne;

    @BindView(R.id.rb_one_line_two)
    RadioButton mRbOneLineTwo;

    @BindView(R.id.rb_one_line_three)
    RadioButton mRbOneLineThree;

    @BindView(R.id.rl_one_line_one)
    RelativeLayout mRlOneLineOne;

    @BindView(R.id.rl_one_line_two)
    RelativeLayout mRlOneLineTwo;

    @BindView(R.id.rl_one_line_three)
    RelativeLayout mRlOneLineThree;

    @BindView(R.id.tv_edit_card_style)
    TextView mTvEditCardStyle;

    /**
     * Starts as an empty list, so the clone made before opening the editor works even when the
     * holder had nothing stored.
     */
    ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();
    /**
     * Stays null when no record was stored. In that case mPreviewList stays empty and the preview
     * shows no rows.
     */
    public WorksheetRecordListEntity mEntity;
    private ArrayList<WorksheetRecordListEntity> mPreviewList = new ArrayList<>();
    @Arg
    WorkSheetView mWorkSheetView;
    @Arg
    ArrayList<String> mHideControlIds;
    @Arg
    String mEventBusId;
    @Arg
    String mAppId;

    private WorkSheetHistoryListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_table_card_setting;
    }

    @Override
    protected void initInjector() {
        // Registers with the event bus here. onDestroy unregisters, which keeps one unregister for
        // every registration.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        // The key includes mEventBusId, so each screen flow reads its own control list. Any
        // failure, such as a ClassCastException, is printed and leaves mAllControls empty.
        try {
            Object allControls = WeakDataHolder.getInstance().getData("WorkSheetControls" + mEventBusId);
            if (allControls != null) {
                mAllControls = (ArrayList<WorksheetTemplateControl>) allControls;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This record key has no per-flow suffix, so it holds whichever entity was saved last
        // under that name.
        try {
            Object record = WeakDataHolder.getInstance().getData("WorkSheetRecordHistoryEntity");
            if (record != null) {
                mEntity = (WorksheetRecordListEntity) record;
                mPreviewList.add(mEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTitle(R.string.card_view_setting);
        // The click handlers below write straight into mWorkSheetViewAdvanceSetting, so it is
        // created up front whenever a view is present.
        if (mWorkSheetView != null && mWorkSheetView.mWorkSheetViewAdvanceSetting == null) {
            mWorkSheetView.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
        }
        mRecyclerViewPreview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewPreview.setHasFixedSize(true);
        // The adapter is put in preview mode with loading and load-more off, so it shows only the
        // single sample record.
        mAdapter = new WorkSheetHistoryListAdapter(this, mWorkSheetView, null);
        mAdapter.setIsPreview(true);
        mAdapter.setLoadMoreEnable(false);
        mAdapter.setCanLoading(false);
        mRecyclerViewPreview.setAdapter(mAdapter);
        mAdapter.setData(mPreviewList);
        refreshShow();
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mTvEditCardStyle).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Saves a shallow copy of the control list, so the editor can add or remove
                // entries without changing this screen's list. The record is stored again under
                // the shared key before the edit screen starts.
                WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, mAllControls.clone());
                WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mEntity);
                Bundler.editWorkSheetCardStyleActivity(mWorkSheetView, mEventBusId, mHideControlIds, mAppId).start(WorkSheetTableCardSettingActivity.this);
            }
        });

        RxViewUtil.clicks(mRlOneLineOne).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The first row maps to show type "1". The three handlers always check exactly one
                // radio button, and notifyDataSetChanged redraws the preview with the new setting.
                mWorkSheetView.mWorkSheetViewAdvanceSetting.mAppCardShowType = "1";
                mRbOneLineOne.setChecked(true);
                mRbOneLineTwo.setChecked(false);
                mRbOneLineThree.setChecked(false);
                mAdapter.notifyDataSetChanged();
            }
        });

        RxViewUtil.clicks(mRlOneLineTwo).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mWorkSheetView.mWorkSheetViewAdvanceSetting.mAppCardShowType = "2";
                mRbOneLineOne.setChecked(false);
                mRbOneLineTwo.setChecked(true);
                mRbOneLineThree.setChecked(false);
                mAdapter.notifyDataSetChanged();
            }
        });

        RxViewUtil.clicks(mRlOneLineThree).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The third row maps to "0", which is also the default that refreshShow uses for
                // an empty type.
                mWorkSheetView.mWorkSheetViewAdvanceSetting.mAppCardShowType = "0";
                mRbOneLineOne.setChecked(false);
                mRbOneLineTwo.setChecked(false);
                mRbOneLineThree.setChecked(true);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Ticks the radio button that matches the stored type. A null or empty type counts as "0" and
     * checks the third row. The method does nothing when there is no view or advance setting.
     */
    private void refreshShow() {
        if (mWorkSheetView != null && mWorkSheetView.mWorkSheetViewAdvanceSetting != null) {
            String type = "0";
            if (!TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.mAppCardShowType)) {
                type = mWorkSheetView.mWorkSheetViewAdvanceSetting.mAppCardShowType;
            }
            // A value other than "0", "1" or "2" matches no case and leaves every button
            // unchecked.
            switch (type) {
                case "0":
                    mRbOneLineThree.setChecked(true);
                    break;
                case "1":
                    mRbOneLineOne.setChecked(true);
                    break;
                case "2":
                    mRbOneLineTwo.setChecked(true);
                    break;
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posting after super.onBackPressed still hands the edited view, including any changed
        // mAppCardShowType, to the screen underneath.
        MDEventBus.getBus().post(new EventChangeCardShowFiled(mWorkSheetView));
    }

    @Subscribe
    public void onEventChangeCardShowFiled(EventChangeCardShowFiled event) {
        // Takes the view sent by the card-style editor and pushes it into the adapter. Any
        // exception, such as mAdapter still being null, is printed and swallowed.
        try {
            mWorkSheetView = event.mWorkSheetView;
            mAdapter.setWorkSheetView(mWorkSheetView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's layout. They stay null until this
        // returns.
        ButterKnife.bind(this);
    }
}
