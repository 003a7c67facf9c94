/*
 * Lets the user choose which worksheet fields show on a card and sends the choice through the
 * event bus when the screen is closed. setView loads the control list stored under a key built
 * from mEventBusId, filters it, adds system controls, marks the ones listed in the view's
 * displayControls and hands the list to the adapter. The adapter's switches then toggle each
 * control's mIsCardShow flag. The auto switch sets mWorkSheetView.customDisplay, the list is shown
 * only in custom display, and the title tracks how many controls are marked. onBackPressed turns
 * the marked controls into displayControls and posts the edited view.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetCardFiledSettingAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeCardShowFiled;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Iterator;

@RequireBundler
public class WorkSheetCardFiledSettingActivity extends BaseActivityV2 {

    @BindView(R.id.sb_auto)
    SwitchButton mSbAuto;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_stage_tips)
    TextView mTvStageTips;
    @BindView(R.id.sb_show_control_name)
    SwitchButton mSbShowControlName;
    @BindView(R.id.rl_show_control_name)
    RelativeLayout mRlShowControlName;

    private WorkSheetCardFiledSettingAdapter mAdapter;

    @Arg
    String mEventBusId;
    @Arg
    WorkSheetView mWorkSheetView = new WorkSheetView();
    @Arg
    ArrayList<String> mHideControlIds;


    /**
     * Switch positions coming from the adapter index straight into this list, so it must keep the
     * same order and size once the adapter is built.
     */
    ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_card_filed_setting;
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
        try {
            // The key is "WorkSheetControls" followed by the event bus id, so id "a1" gives
            // "WorkSheetControlsa1". When nothing is stored there, or the lookup throws, the empty
            // list set at construction is kept.
            Object data = WeakDataHolder.getInstance().getData("WorkSheetControls" + mEventBusId);
            if (data != null) {
                mAllControls = (ArrayList<WorksheetTemplateControl>) data;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTvStageTips.setVisibility(isTableView() ? View.GONE : View.VISIBLE);
        mRlShowControlName.setVisibility(isTableView() ? View.GONE : View.VISIBLE);
        if(mWorkSheetView != null) {
            // The auto switch is checked when custom display is off. It is set before
            // initClickListener attaches its listener, so the initial state does not clear marks
            // or empty displayControls. It is also set before refreshTitle, which reads the
            // switch.
            mSbAuto.setChecked(!mWorkSheetView.customDisplay);
            if(mWorkSheetView.customDisplay) {
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }
        //移除不可选择的字段
        for (Iterator<WorksheetTemplateControl> it = mAllControls.iterator(); it.hasNext(); ) {
            WorksheetTemplateControl control = it.next();

            // Controls with mAttribute 1, or with mType 22 or 10010, are removed from the choices.
            if (control.mAttribute == 1 || control.mType == 22 || control.mType == 10010) { //不符合条件
                // Removal goes through the iterator, because removing from mAllControls inside
                // this loop would throw ConcurrentModificationException.
                it.remove();
            } else {  //符合条件
                //类型30且父字段mEnumDefault为2时移除
                if (control.mType == 30 && !TextUtils.isEmpty(control.mDataSource)) {
                    // For mType 30, the data source with every "$" removed is looked up as a
                    // control id, so "$c7$" looks up "c7". The control is dropped when that
                    // control exists and its mEnumDefault is 2.
                    WorksheetTemplateControl parentControl = getControlById(mAllControls, control.mDataSource.replace("$", ""));
                    if (parentControl != null) {
                        if (control.mDataSource.contains(parentControl.mControlId)) {
                            if (parentControl.mEnumDefault == 2) {
                                it.remove();
                                continue;
                            }
                        }
                    }
                }
            }
        }
        // System controls are added after filtering, so the filter never drops them. They are
        // added before the marking loop, so displayControls can mark them too.
        WorkSheetControlUtils.addSystemControls(mAllControls);

        // Each id in displayControls marks every control with an equal id; ids that match no
        // control are ignored.
        if(mWorkSheetView != null && mWorkSheetView.displayControls != null) {
            for (String controlId : mWorkSheetView.displayControls) {
                for (WorksheetTemplateControl control : mAllControls) {
                    if(control.mControlId.equals(controlId)) {
                        control.mIsCardShow = true;
                    }
                }
            }
        }
        refreshTitle();
        mAdapter = new WorkSheetCardFiledSettingAdapter(mAllControls,false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // The show-name switch is set only when its row is visible, which is when isTableView is
        // false.
        if(mRlShowControlName.getVisibility() == View.VISIBLE){
            mSbShowControlName.setChecked(mWorkSheetView.showControlName);
        }

        initClickListener();
    }

    private WorksheetTemplateControl getControlById(ArrayList<WorksheetTemplateControl> allControls,String controlId){
        for (WorksheetTemplateControl control:allControls) {
            if(control.mControlId.equals(controlId)){
                return control;
            }
        }
        return null;
    }

    private void initClickListener() {
        mAdapter.setOnSwitchCheckChangeListener(new WorkSheetCardFiledSettingAdapter.OnSwitchCheckChangeListener() {
            @Override
            public void onCheckChanged(boolean b, int pos) {
                mAllControls.get(pos).mIsCardShow = b;
                if(b) {
                    if(isTableView()) {
                        // In table view at most three controls may be marked. With three already
                        // on, turning a fourth on counts 4, so that control is turned back off,
                        // the adapter redraws and a message is shown. The early return leaves the
                        // title unchanged.
                        int selectCount = 0;
                        for (WorksheetTemplateControl control : mAllControls) {
                            if(control.mIsCardShow) {
                                selectCount++;
                            }
                        }
                        if(selectCount > 3) {
                            //取消勾选
                            mAllControls.get(pos).mIsCardShow = false;
                            // RecyclerView throws if it is notified while computing layout, so in
                            // that case the refresh is posted to run afterwards.
                            if (!mRecyclerView.isComputingLayout()) {
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mRecyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                            showMsg(R.string.at_more_select_three_filed);
                            return;
                        }
                    }
                }

                refreshTitle();

            }
        });

        mSbAuto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning auto on hides the list and empties displayControls. Turning it off shows
                // the list with every mark cleared.
                refreshRecyclerViewShow(!isChecked);
                mWorkSheetView.customDisplay = !isChecked;

            }
        });

        mSbShowControlName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mWorkSheetView.showControlName = isChecked;
            }
        });
    }

    private void refreshTitle() {
        if(mSbAuto.isChecked()) {
            setTitle(R.string.card_show_filed);
        } else {
            if(isTableView()) {
                // Table view shows the count against the cap of three, so two marked controls add
                // "2/3" to the title. Other views add " (2)", or nothing when no control is
                // marked.
                setTitle(res().getString(R.string.card_show_filed) + getSelectCount() + "/3");
            } else {
                String selectCountStr = getSelectCount() > 0 ?  " (" + getSelectCount() +")" : "";
                setTitle(getString(R.string.card_show_filed)  + selectCountStr);
            }
        }

    }

    private int getSelectCount() {
        int selectCount = 0;
        for (WorksheetTemplateControl control : mAllControls) {
            if(control.mIsCardShow) {
                selectCount++;
            }
        }
        return selectCount;
    }

    private void refreshRecyclerViewShow(boolean isShow) {
        mRecyclerView.setVisibility(isShow ? View.VISIBLE : View.GONE);

        if(isShow) {
            clearSelectSetDefault();
        } else {
            // displayControls is created when absent, so with auto display it ends up as an empty
            // list rather than null.
            if (mWorkSheetView.displayControls == null) {
                mWorkSheetView.displayControls = new ArrayList<String>();
            }
            mWorkSheetView.displayControls.clear();
        }
    }


    private void clearSelectSetDefault() {
        for (int i = 0; i < mAllControls.size(); i++) {
            mAllControls.get(i).mIsCardShow = false;
        }
        refreshTitle();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only in custom display are the marked control ids written back, in list order; otherwise
        // displayControls is left as it is. The view is posted in both cases.
        if(mWorkSheetView.customDisplay){
            ArrayList<String> selectIds = new ArrayList<>();
            for (WorksheetTemplateControl control:mAllControls) {
                if(control.mIsCardShow){
                    selectIds.add(control.mControlId);
                }
            }
            mWorkSheetView.displayControls = selectIds;
        }
        MDEventBus.getBus().post(new EventChangeCardShowFiled(mWorkSheetView));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * True when viewType is 0. It selects the three-field cap and hides the stage tip and the
     * show-name row.
     */
    public boolean isTableView() {
        return mWorkSheetView.viewType == 0;
    }
}
