/*
 * Lets the user pick a card's cover field, cover position and cover style for a worksheet view,
 * editing the passed WorkSheetView in place. initInjector injects the arguments and subscribes to
 * the bus; setView loads the control list shared under "WorkSheetControls" plus mEventBusId, trims
 * it and fills the three rows. Each row starts a picker activity that is given mEventBusId, and
 * the picker's answer comes back as a bus event whose id must match before the view is changed and
 * that row refreshed. Pressing back posts the edited view in EventChangeCardShowFiled, and
 * onDestroy ends the subscription.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeCardShowFiled;
import com.lorbedor.presentation.ui.worksheet.event.EventNewSelectCoverMode;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCoverControl;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCoverPosition;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class NewTableSelectCardCoverActivity extends BaseActivityV2 {

    @BindView(R.id.tv_cover_name)
    TextView mTvCoverName;
    @BindView(R.id.ll_cover_control)
    LinearLayout mLlCoverControl;
    @BindView(R.id.tv_show_position)
    TextView mTvShowPosition;
    @BindView(R.id.ll_show_position)
    LinearLayout mLlShowPosition;
    @BindView(R.id.tv_cover_style)
    TextView mTvCoverStyle;
    @BindView(R.id.ll_show_style)
    LinearLayout mLlShowStyle;

    /**
     * Random per instance so events meant for another screen don't match; replaced by the caller's
     * id when the launching intent carries one, which also makes the WeakDataHolder key agree with
     * the caller's.
     */
    @Arg
    public String mEventBusId = UUID.randomUUID().toString();
    /**
     * The empty default stays only when no view was passed; the event handlers edit this object
     * directly, and onBackPressed sends this same object back.
     */
    @Arg
    WorkSheetView mWorkSheetView = new WorkSheetView();
    ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();
    @Arg
    ArrayList<String> mHideControlIds;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_table_select_card_cover;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        try {
            // A missing entry leaves the empty list; if the stored object is not an ArrayList, the
            // ClassCastException is caught and printed and the empty list kept.
            Object object = WeakDataHolder.getInstance().getData("WorkSheetControls" + mEventBusId);
            if (object != null) mAllControls = (ArrayList<WorksheetTemplateControl>) object;
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTitle(R.string.show_cover);
        // Shallow copy, so the removals and the insert below don't change the list held in
        // WeakDataHolder; the control objects themselves are still shared.
        mAllControls = (ArrayList<WorksheetTemplateControl>) mAllControls.clone();
        Iterator<WorksheetTemplateControl> iterator = mAllControls.iterator();
        while (iterator.hasNext()) {
            WorksheetTemplateControl control = iterator.next();
            // Keeps only controls whose mType or mSourceControlType is 14 and whose id is not in
            // mHideControlIds. Example: A (mType 14), B (mType 3), C (mSourceControlType 14) with
            // hidden ids [C's id] leave [A].
            if (control.mType != 14 && control.mSourceControlType != 14) {
                iterator.remove();
            } else {
                if (mHideControlIds != null) {
                    for (String hideId : mHideControlIds) {
                        if (control.mControlId.equals(hideId)) iterator.remove();
                    }
                }
            }
        }
        // Placeholder with an empty id, put first so the picker offers a choice that clears the
        // cover; after the example above the list is [none, A].
        WorksheetTemplateControl nullControl = new WorksheetTemplateControl(14);
        nullControl.mControlId = "";
        nullControl.mControlName = res().getString(R.string.none);
        mAllControls.add(0, nullControl);
        refreshView();
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mLlCoverControl).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Stores the trimmed list, placeholder included, under the same key setView read
                // from, so the picker started next with mEventBusId can look it up.
                WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, mAllControls);
                Bundler.selectCardCoverControlsActivity(mWorkSheetView == null ? "" : mWorkSheetView.coverCid, mEventBusId).start(NewTableSelectCardCoverActivity.this);
            }
        });

        RxViewUtil.clicks(mLlShowPosition).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Sends the current position string, "0" when there is no advance setting, along
                // with the whole view.
                Bundler.selectCoverPositionActivity(mEventBusId, getSelectCoverPosition(), mWorkSheetView).start(NewTableSelectCardCoverActivity.this);
            }
        });

        RxViewUtil.clicks(mLlShowStyle).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A null view sends coverType 0, the value refreshShowMode shows as cover_fit.
                Bundler.newSelectCoverModeActivity(mEventBusId, mWorkSheetView == null ? 0 : mWorkSheetView.coverType, mWorkSheetView).start(NewTableSelectCardCoverActivity.this);
            }
        });
    }

    /**
     * Returns the stored coverposition as is, even when it is empty; "0" is used only when the
     * view is null or hasWorkSheetAdvanceSetting is false.
     */
    private String getSelectCoverPosition() {
        return mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting() ? mWorkSheetView.mWorkSheetViewAdvanceSetting.coverposition : "0";
    }

    private void refreshView() {
        refreshCoverFiled();
        refreshCoverPosition();
        refreshShowMode();
    }

    private void refreshShowMode() {
        // coverType belongs to the view itself, so it is shown with or without an advance
        // setting. A coverType outside 0 to 3 leaves the text unchanged.
        if (mWorkSheetView != null) {
            switch (mWorkSheetView.coverType) {
                case 0:
                    mTvCoverStyle.setText(R.string.cover_fit);
                    break;
                case 1:
                    mTvCoverStyle.setText(R.string.cover_full_show);
                    break;
                case 2:
                    mTvCoverStyle.setText(R.string.cover_circle);
                    break;
                case 3:
                    mTvCoverStyle.setText(R.string.cover_square);
                    break;
            }
        } else {
            mTvCoverStyle.setText(R.string.cover_fit);
        }
    }

    /**
     * An empty value or "0" shows cover_right, "1" cover_left and "2" cover_top; any other string
     * leaves the previous text, and a view without an advance setting shows cover_right.
     */
    private void refreshCoverPosition() {
        if (mWorkSheetView.hasWorkSheetAdvanceSetting()) {
            if (TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.coverposition)) {
                mTvShowPosition.setText(R.string.cover_right);
            }else{
                switch (mWorkSheetView.mWorkSheetViewAdvanceSetting.coverposition) {
                    case "0":
                        mTvShowPosition.setText(R.string.cover_right);
                        break;
                    case "1":
                        mTvShowPosition.setText(R.string.cover_left);
                        break;
                    case "2":
                        mTvShowPosition.setText(R.string.cover_top);
                        break;
                }
            }
        } else {
            mTvShowPosition.setText(R.string.cover_right);
        }
    }

    /**
     * A null view leaves the text as it was. An empty coverCid, or one the lookup can't find among
     * the trimmed controls (for example the id of a hidden or non-14 control), shows none;
     * otherwise the control's name is shown.
     */
    private void refreshCoverFiled() {
        if (mWorkSheetView != null) {
            if (TextUtils.isEmpty(mWorkSheetView.coverCid)) {
                mTvCoverName.setText(R.string.none);
            } else {
                WorksheetTemplateControl coverControl = WorkSheetControlUtils.getControlById(mAllControls, mWorkSheetView.coverCid);
                if (coverControl != null) {
                    mTvCoverName.setText(coverControl.mControlName);
                } else {
                    mTvCoverName.setText(R.string.none);
                }
            }
        }
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // Posted before super.onBackPressed so the caller receives the edited view; this event is
        // built from the view alone, with no mEventBusId.
        MDEventBus.getBus().post(new EventChangeCardShowFiled(mWorkSheetView));
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initInjector; after this, picker events no longer reach
        // this instance.
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onEventSelectCoverControl(EventSelectCoverControl event) {
        // Only answers from pickers started by this instance carry this id; the event is also
        // dropped when the view is null.
        if (event.mEventBusId.equals(mEventBusId)) {
            if (mWorkSheetView != null) {
                mWorkSheetView.coverCid = event.mCoverId;
                refreshCoverFiled();
            }
        }
    }

    @Subscribe
    public void onEventSelectCoverPosition(EventSelectCoverPosition event) {
        if (event.mEventBusId.equals(mEventBusId)) {
            if (mWorkSheetView != null) {
                // A position can arrive for a view with no advance setting, so one is created to
                // hold it before the value is written.
                if (!mWorkSheetView.hasWorkSheetAdvanceSetting()) {
                    mWorkSheetView.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
                }
                mWorkSheetView.mWorkSheetViewAdvanceSetting.coverposition = event.mPosition;
                refreshCoverPosition();
            }
        }
    }

    @Subscribe
    public void onEventNewSelectCoverMode(EventNewSelectCoverMode event) {
        if (event.mId.equals(mEventBusId)) {
            if (mWorkSheetView != null) {
                // The event's converType becomes the view's coverType, and then only the style row
                // is redrawn.
                mWorkSheetView.coverType = event.converType;
                refreshShowMode();
            }
        }
    }
}
