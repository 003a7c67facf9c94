/*
 * A fragment that lists the fields a worksheet view can be sorted by, with the current sort field
 * and direction marked. setView first tries to replace the template argument with a cached one for
 * this worksheet from WeakDataHolder. renderData then rebuilds mControls from the system controls
 * plus the template controls, marks the selection and drops fields that cannot sort. The adapter
 * receives the selected id, the direction label and whether the view's default sort is in effect.
 * Tapping a row hands that field to the sort container, and resetSort restores the view's own sort
 * and renders again.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.BaseFragmentNoShdow;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWStSortFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetFilterSortView;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragment;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Iterator;

@RequireBundler
public class WorkSheetListSortControlsFragment extends BaseFragmentNoShdow {

    /**
     * May be null; in that case isDefaultSort returns false and the cache key ends in an empty id,
     * but resetSort requires it.
     */
    @Arg
    WorkSheetView mWorkSheetView;

    //选择的排序字段 id
    @Arg
    public String mSelectControlId;
    //true 正序 ，false 倒序
    @Arg
    public Boolean isAsnc ;

    /**
     * renderData dereferences this, so it must not be null; setView may overwrite it with the
     * cached copy.
     */
    @Arg
    WorksheetTemplateEntity mWorksheetTemplateEntity;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private SelectWStSortFiledAdapter mAdapter;
    /**
     * renderData rebuilds this in place and hands it to the adapter. Click positions index into it
     * after the canSort filtering.
     */
    public ArrayList<WorksheetTemplateControl> mControls = new ArrayList<>();
    WorksheetTemplateControl mSelectControl = null;
    /**
     * The sort label for the current direction of the selected field, or empty when nothing is
     * selected.
     */
    String asncStr = "";
    private IWorkSheetFilterSortView mSortContainerView;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_only_recycler_view;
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
        try{
            Object obj = WeakDataHolder.getInstance()
                    .getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID+ ((mWorkSheetView!=null)?mWorkSheetView.worksheetId:""));
            if(obj!=null){
                mWorksheetTemplateEntity = (WorksheetTemplateEntity) obj;
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        renderData();

        // renderData runs before the adapter is built, because the adapter constructor takes the
        // asncStr that it computes.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SelectWStSortFiledAdapter(mSelectControlId,asncStr,isDefaultSort());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setDataList(mControls);
        mAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(final View v, final int position) {
                WorksheetTemplateControl control = mControls.get(position);
                // The last argument encodes the direction only for the marked field: 0 for
                // ascending, 1 for descending, and -1 when the tapped field is not the current
                // sort. isAsnc is unboxed here, so it must be non-null.
                mSortContainerView.enterSortFragment2(control.mControlName,
                        control.getSortSting(getContext()),
                        control.mControlId,control.mIsSelected?(isAsnc?0:1):-1);
            }
        });
    }

    private void renderData(){
        // The list is cleared first, so repeated calls from resetSort do not pile up entries.
        mControls.clear();
        WorksheetTemplateControl ctimeControl = new WorksheetTemplateControl();
        ctimeControl.mControlId = "ctime";
        ctimeControl.mType = 16;
        ctimeControl.mControlName = getString(R.string.create_time);
        WorksheetTemplateControl utimeControl = new WorksheetTemplateControl();
        utimeControl.mControlId = "utime";
        utimeControl.mType = 16;
        utimeControl.mControlName = getString(R.string.last_update_time);
        // Makes sure the template's control list exists before getControls is read.
        if (mWorksheetTemplateEntity.mControls == null){
            mWorksheetTemplateEntity.mControls = new ArrayList<>();
        }
        // System controls are added first and template controls after, so the system controls head
        // the list.
        WorkSheetControlUtils.addSystemControls(mControls);
        mControls.addAll(mWorksheetTemplateEntity.getControls());

        // Under the view's default sort no item is marked and mSelectControl is cleared.
        mSelectControl = null;
        asncStr = "";
        // Outside the default sort, each control whose id equals mSelectControlId is marked, and
        // the last such match becomes mSelectControl. mSelectControlId must be non-null for these
        // equals calls.
        if(isDefaultSort()){
            for (WorksheetTemplateControl control:mControls) {
                control.mIsSelected = false;
            }
        }else{
            for (WorksheetTemplateControl control:mControls) {
                if(mSelectControlId.equals(control.mControlId)){
                    control.mIsSelected = true;
                }else{
                    control.mIsSelected = false;
                }
                if(mSelectControlId.equals(control.mControlId)){
                    mSelectControl = control;
                }
            }
        }
        // Non-sortable controls are removed after the selection pass, so a selected control that
        // cannot sort is dropped from the list while asncStr is still taken from it.
        Iterator<WorksheetTemplateControl> iterator = mControls.iterator();
        if (mControls!=null)
        while (iterator.hasNext() ){
            WorksheetTemplateControl control = iterator.next();
            if (!control.canSort()){
                iterator.remove();
            }
        }

        if(mSelectControl!=null){
            // getSortSting returns two labels: index 0 is used for ascending and index 1 for
            // descending.
            asncStr = mSelectControl.getSortSting(getActivity())[isAsnc?0:1];
        }

    }

    @Override
    protected void initData() {
    }

    /**
     * True only when the chosen id equals the view's sortCid and the view's sortType is 2 for
     * ascending or 1 for descending. Example: sortCid "ctime", sortType 1, mSelectControlId
     * "ctime" and isAsnc false give true.
     */
    public boolean isDefaultSort(){
        if(mWorkSheetView!=null){
            return (mSelectControlId.equals(mWorkSheetView.sortCid) && mWorkSheetView.sortType == (isAsnc?2:1));
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    Unbinder unbinder;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Takes the concrete sort fragment and stores it as the IWorkSheetFilterSortView used by item
     * clicks, so it must be set before a row is tapped.
     */
    public void setSortContainerView(WorkSheetFilterSortFragment sortContainerView) {
        mSortContainerView = sortContainerView;
    }
    /**
     * Requires setView to have run, so that mAdapter exists, and a non-null mWorkSheetView.
     * sortType 1 maps to descending and any other value to ascending, matching isDefaultSort.
     * After a reset with sortType 1 or 2 and a non-null sortCid, isDefaultSort is therefore true
     * and no item is marked.
     */
    public void resetSort() {
        mSelectControlId = mWorkSheetView.sortCid;
        isAsnc = mWorkSheetView.sortType == 1?false:true;
        renderData();
        mAdapter.setSelected(mSelectControlId, asncStr);
        mAdapter.setDataList(mControls);
    }
}
