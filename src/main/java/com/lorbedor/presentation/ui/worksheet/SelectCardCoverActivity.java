/*
 * Lets the user choose which control of type 14 supplies a worksheet view's card cover, whether a
 * cover is shown, and its display mode. setView reads the full control list from WeakDataHolder
 * under a key tied to mEventBusId, filters it, marks the current cover, and wires the list, the
 * switch and the mode row. All of these write into mWorkSheetView. The mode row opens another
 * screen that replies over the event bus, tagged with the same id. Back posts the edited view.
 * Registering in initInjector and unregistering in onDestroy bound the subscription.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectCardCoverAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeCardShowFiled;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCoverMode;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class SelectCardCoverActivity extends BaseActivityV2 {
    @BindView(R.id.tv_card_show_filed_value)
    TextView mTvCardShowFiledValue;
    @BindView(R.id.ll_cover_show)
    LinearLayout mLlCoverShow;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_setting)
    LinearLayout mLlSetting;
    @BindView(R.id.sb_show_cover)
    SwitchButton mSbShowCover;

    /**
     * Ties this screen to its WeakDataHolder entry and to cover-mode replies; the random default
     * keeps each instance distinct when no id is passed.
     */
    @Arg
    public String mEventBusId = UUID.randomUUID().toString();

    /**
     * Candidate controls; replaced by the stored list when WeakDataHolder has one, and otherwise
     * empty.
     */
    ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();
    @Arg
    WorkSheetView mWorkSheetView = new WorkSheetView();
    @Arg
    ArrayList<String> mHideControlIds;

    private SelectCardCoverAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_card_cover;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Pairs with the unregister in onDestroy; without it onEventSelectCoverMode never runs.
        MDEventBus.getBus().register(SelectCardCoverActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(SelectCardCoverActivity.this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        try {
            // A stored object that is not an ArrayList fails the cast; the exception is caught,
            // and the list stays empty.
            Object object = WeakDataHolder.getInstance().getData("WorkSheetControls" + mEventBusId);
            if (object != null) {
                mAllControls = (ArrayList<WorksheetTemplateControl>) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTitle(R.string.show_cover);

        // Keep only controls of type 14 (own or source type) that are not hidden
        Iterator<WorksheetTemplateControl> iterator = mAllControls.iterator();
        // Iterator.remove allows dropping elements during the walk without a
        // ConcurrentModificationException.
        while (iterator.hasNext()) {
            WorksheetTemplateControl control = iterator.next();
            if (control.mType == 14 || control.mSourceControlType == 14) {
                if (mHideControlIds != null) {
                    for (String hideId : mHideControlIds) {
                        if (control.mControlId.equals(hideId)) {
                            iterator.remove();
                        }
                    }
                }
            } else {
                iterator.remove();
            }
        }

        WorksheetTemplateControl nullControl = new WorksheetTemplateControl(14);
        nullControl.mControlId = "";
        nullControl.mControlName = res().getString(R.string.legend_null);
        if (mWorkSheetView != null) {
            if (TextUtils.isEmpty(mWorkSheetView.coverCid)) {
                nullControl.mIsSelected = true;
            } else {
                // Marks the control whose id equals coverCid, so the adapter shows it selected; if
                // nothing matches, nothing is marked.
                for (WorksheetTemplateControl control : mAllControls) {
                    if (control.mControlId.equals(mWorkSheetView.coverCid)) {
                        control.mIsSelected = true;
                    }
                }
            }
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectCardCoverAdapter(mAllControls);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clears every flag first, so exactly one item stays selected; the tapped item's
                // id becomes the cover.
                for (WorksheetTemplateControl control : mAllControls) {
                    control.mIsSelected = false;
                }
                mAllControls.get(position).mIsSelected = true;
                mWorkSheetView.coverCid = mAllControls.get(position).mControlId;
                mAdapter.notifyDataSetChanged();
            }
        });

        // The section and the switch start from whether coverCid is non-empty. The switch is set
        // before its listener is attached, so the initial state does not run the listener.
        refreshShowOrHide(!TextUtils.isEmpty(mWorkSheetView.coverCid));
        mSbShowCover.setChecked(TextUtils.isEmpty(mWorkSheetView.coverCid) ? false : true);
        mSbShowCover.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                refreshShowOrHide(isChecked);
                // Turning the switch off clears the cover id and every selection.
                if (!isChecked) {
                    mWorkSheetView.coverCid = "";
                    if (mAllControls != null && !mAllControls.isEmpty()) {
                        for (WorksheetTemplateControl control : mAllControls) {
                            control.mIsSelected = false;
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Turning it on selects the first candidate. With an empty list, coverCid
                    // stays empty even though the section is shown.
                    if (mAllControls != null && !mAllControls.isEmpty()) {
                        mWorkSheetView.coverCid = mAllControls.get(0).mControlId;
                        mAllControls.get(0).mIsSelected = true;
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        refreshShowMode();

        initClickListener();
    }

    private void initClickListener() {
        RxViewUtil.clicks(mLlCoverShow).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Passes mEventBusId so the reply can be matched; the mode is 0 when there is no
                // view.
                Bundler.selectCoverShowModeActivity(mEventBusId, mWorkSheetView == null ? 0 : mWorkSheetView.coverType).start(SelectCardCoverActivity.this);
            }
        });
    }

    private void refreshShowOrHide(boolean show) {
        mLlSetting.setVisibility(show ? View.VISIBLE : View.GONE);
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
        super.onBackPressed();
        // Posts after super.onBackPressed; the event carries the same mWorkSheetView object edited
        // on this screen.
        MDEventBus.getBus().post(new EventChangeCardShowFiled(mWorkSheetView));
    }

    @Subscribe
    public void onEventSelectCoverMode(EventSelectCoverMode eventSelectCoverMode) {
        // Ignores replies tagged for other instances.
        if (eventSelectCoverMode.mId.equals(mEventBusId)) {
            mWorkSheetView.coverType = eventSelectCoverMode.converType;
            refreshShowMode();
        }
    }

    private void refreshShowMode() {
        // Only 0 and 1 have labels; any other value leaves the text unchanged.
        switch (mWorkSheetView.coverType) {
            case 0:
                mTvCardShowFiledValue.setText(R.string.cover_fit);
                break;
            case 1:
                mTvCardShowFiledValue.setText(R.string.cover_full_show);
                break;
        }
    }
}
