/*
 * Lets the user choose which controls of a worksheet template are hidden, starting from a list of
 * hidden ids. It builds mAllControls from the template's controls plus those appended by
 * WorkSheetCustomFilterUtil.addDefaultControl, and drops some type-30 controls. It sets each
 * isHide flag from mHideControlIds and shows the list in SetWorkSheetViewControlHideAdapter. The
 * check-change listener only undoes a change that would leave no control visible. On back press,
 * the ids of every control still marked hidden are posted as EventSetWorksheetViewControlHide, and
 * then the activity closes.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SetWorkSheetViewControlHideAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSetWorksheetViewControlHide;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 设置工作表视图隐藏的字段
 */
@RequireBundler
public class SetWorkSheetViewControlHideActivity extends BaseActivityV2 {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Arg
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    @Arg
    ArrayList<String> mHideControlIds;

    /**
     * A separate list, but its elements are the template's own control objects, so setting isHide
     * here also marks them inside mWorksheetTemplateEntity.
     */
    private ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();
    private SetWorkSheetViewControlHideAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view;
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
        setTitle(R.string.hide_filed);
        // Throws if mWorksheetTemplateEntity was not passed in the intent.
        mAllControls.addAll(mWorksheetTemplateEntity.mControls);
        WorkSheetCustomFilterUtil.addDefaultControl(mAllControls);
        // Uses an explicit iterator so that elements can be removed during the loop without a
        // ConcurrentModificationException.
        Iterator<WorksheetTemplateControl> iterator = mAllControls.iterator();
        while (iterator.hasNext()) {
            WorksheetTemplateControl control = iterator.next();
            // A type-30 control is dropped when its mDataSource, with every "$" stripped, is the
            // id of a control in the list whose mEnumDefault is 2. For example, "$abc$" becomes
            // "abc", and if control abc has mEnumDefault 2 the type-30 control goes. The lookup
            // scans the list as it stands, so an earlier removed control is not found.
            if (control.mType == 30 && !TextUtils.isEmpty(control.mDataSource)) {
                WorksheetTemplateControl control1 = getControlById(mAllControls, control.mDataSource.replace("$", ""));
                if (control1 != null && control.mDataSource.contains(control1.mControlId) && control1.mEnumDefault == 2) {
                    iterator.remove();
                }
            }
        }

        // With no id list, each control keeps the isHide value it arrived with.
        if (mHideControlIds != null) {
            for (WorksheetTemplateControl control : mAllControls) {
                if (mHideControlIds.contains(control.mControlId)) {
                    control.isHide = true;
                } else {
                    control.isHide = false;
                }
            }
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SetWorkSheetViewControlHideAdapter(mAllControls);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnControlCheckedChangeListener(new SetWorkSheetViewControlHideAdapter.OnControlCheckedChangeListener() {
            @Override
            public void onCheckChange(int position) {
                // Keeps at least one field visible. When the item at this position is hidden and
                // every control is hidden, its flag is reset, its row is redrawn and a message is
                // shown.
                if (mAllControls.get(position).isHide && allContrlHide()) {
                    mAllControls.get(position).isHide = false;
                    mAdapter.notifyItemChanged(position);
                    showMsg(R.string.at_least_show_one_filed);
                }
            }
        });
    }

    /**
     * Linear search by exact id that returns null when nothing matches; a control whose mControlId
     * is null would throw here.
     */
    private WorksheetTemplateControl getControlById(ArrayList<WorksheetTemplateControl> allControls, String s) {
        for (WorksheetTemplateControl control : allControls) {
            if (control.mControlId.equals(s)) {
                return control;
            }
        }
        return null;
    }

    /**
     * Stops at the first visible control; an empty list counts as all hidden.
     */
    private boolean allContrlHide() {
        boolean isAll = true;
        for (WorksheetTemplateControl control : mAllControls) {
            if (!control.isHide) {
                isAll = false;
                break;
            }
        }
        return isAll;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The result is posted only here, before super closes the screen. The ids keep list order, and
     * an empty list means nothing is hidden.
     */
    @Override
    public void onBackPressed() {
        ArrayList<String> mIds = new ArrayList<>();
        for (WorksheetTemplateControl control : mAllControls) {
            if (control.isHide) {
                mIds.add(control.mControlId);
            }
        }
        MDEventBus.getBus().post(new EventSetWorksheetViewControlHide(mIds));
        super.onBackPressed();
    }
}
