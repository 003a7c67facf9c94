/*
 * Shows the departments of one company as a list with pinned section headers and a fast scroller,
 * in single- or multiple-selection mode. initData starts a membership check. isInCompany requests
 * the departments only if the argument company is in the given list, and otherwise shows a
 * message. renderDepartments refills mDataList, which the adapter was built on, and marks entries
 * that match the preselected argument list. In multiple mode a click toggles isSelected and posts
 * the selected count and set on MDEventBus. In single mode the click hands the department to the
 * host listener.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.adapter.DepartmentListAdapter;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventDepartmentSelectedNum;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectFilterDepartment;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectDepartmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectDepartmentView;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;
import com.oushangfeng.pinnedsectionitemdecoration.SmallPinnedHeaderItemDecoration;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RequireBundler
public class SelectDepartmentFragment extends BaseFragmentV2 implements ISelectDepartmentView{
    @Inject
    ISelectDepartmentPresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_error_message)
    TextView mTvErrorMessage;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.fast_scroller)
    RecyclerViewFastScroller mFastScroller;

    /**
     * The company whose membership is checked and whose departments are requested.
     */
    @Arg
    String mCompanyId;
    /**
     * Chooses the click behaviour and is also passed to the adapter.
     */
    @Arg
    boolean isMulitipleSelect;
    /**
     * Departments to show as already selected, matched by departmentId in initSelected and
     * checkInSelected. It may be null.
     */
    @Arg
    ArrayList<SelectDepartment> mSelectedDepartMents;
    /**
     * Optional argument that defaults to true. When it is false, a preselected department cannot
     * be toggled in multiple mode.
     */
    @Arg
    @Required(false)
    Boolean mCanCancelSelected = true;


    private DepartmentListAdapter mAdapter;

    /**
     * Never reassigned in this class. The adapter receives this instance, so its contents change
     * only through clear and addAll.
     */
    private List<SelectDepartment> mDataList = new ArrayList<>();
    private OnDepartmentClickListener mOnDepartmentClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_department;
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);

        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Section headers are pinned using the tv_initial view inside each item.
        mRecyclerView.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial,0).create());

        // The cast holds because mDataList was created as an ArrayList.
        mAdapter = new DepartmentListAdapter((ArrayList<SelectDepartment>)mDataList,true,isMulitipleSelect,mCanCancelSelected);
        mRecyclerView.setAdapter(mAdapter);

        // The scroller is attached after the adapter is set on the recycler view.
        mFastScroller.setRecyclerView(mRecyclerView);

        mAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if(isMulitipleSelect){
                    // Preselected departments cannot be deselected unless cancelling is allowed
                    if(!mCanCancelSelected && checkInSelected(mDataList.get(position).departmentId)){
                         return;
                     }
                    // Flips the flag on the list item itself, then redraws the whole list.
                    mDataList.get(position).isSelected = !mDataList.get(position).isSelected;
                    mAdapter.notifyDataSetChanged();
                    // Each toggle posts two events: the count first, then the full selected list,
                    // both found by scanning mDataList. For example, with three items and the
                    // first two selected, the events carry 2 and a two-element list.
                    MDEventBus.getBus().post(new EventDepartmentSelectedNum(getSelectedCount()));
                    MDEventBus.getBus().post(new EventSelectFilterDepartment(getSelectDepartments()));

                }else{
                    // Single mode leaves isSelected untouched. A click with no listener set does
                    // nothing.
                    if(mOnDepartmentClickListener!=null){
                        mOnDepartmentClickListener.onDepartClick(mDataList.get(position));
                    }
                }



            }
        });
    }

    /**
     * Scans the preselected argument list by departmentId and returns false when that list is null
     * or empty. equals is called on each preselected entry's id, so those ids must be non-null.
     */
    private boolean checkInSelected(String departmentId){
        if(mSelectedDepartMents!=null && mSelectedDepartMents.size()>0){
            for(SelectDepartment selectDepartment : mSelectedDepartMents){
                if(selectDepartment.departmentId.equals(departmentId)){
                    return true;
                }
            }
        }
        return false;
    }

    public void setOnDepartmentClickListener(OnDepartmentClickListener onDepartmentClickListener) {
        mOnDepartmentClickListener = onDepartmentClickListener;
    }

    /**
     * Counts the items in mDataList whose isSelected is set. It returns zero before any data
     * arrives.
     */
    public int getSelectedCount(){
        int size = 0;
        for(SelectDepartment department : mDataList){
            if(department.isSelected){
                size++;
            }
        }
        return size;
    }

    /**
     * Returns a new list holding the selected item objects themselves, in display order. Changes
     * to them therefore also change the fragment's items.
     */
    public ArrayList<SelectDepartment> getSelectDepartments(){
        ArrayList<SelectDepartment> departments = new ArrayList<>();
        for(SelectDepartment department : mDataList){
            if(department.isSelected){
                departments.add(department);
            }
        }
        return departments;
    }

    /**
     * Clears every flag and redraws, but posts no selection events.
     */
    public void clearSelected(){
        for(SelectDepartment department : mDataList){
            department.isSelected = false;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        // Departments are requested only from isInCompany, so nothing is listed until it is
        // called.
        mPresenter.getInCompany(mCompanyId);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void renderDepartments(List<SelectDepartment> strings) {
        // An empty result switches the screen to the no-department panel.
        if(strings.isEmpty()){
            showEmpty(true);
        }else{
            showEmpty(false);
            // Contents are replaced in place so the list the adapter was built on stays the same
            // object. initSelected must follow addAll because it marks items in mDataList.
            mDataList.clear();
            mDataList.addAll(strings);
            initSelected();
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Sets isSelected on each item whose departmentId matches any preselected entry, and never
     * clears a flag here. The nested loops compare every pair, so 3 preselected and 50 departments
     * make 150 comparisons.
     */
    private void initSelected() {
        if(mSelectedDepartMents==null || mSelectedDepartMents.isEmpty()){
            return;
        }
        for(SelectDepartment selectDepartment : mSelectedDepartMents){
            for(SelectDepartment department : mDataList){
                if(selectDepartment.departmentId.equals(department.departmentId)){
                    department.isSelected = true;
                }
            }
        }
    }

    @Override
    public void isInCompany(List<Company> companies) {
        // Linear search for mCompanyId, comparing with equals on each company's id and stopping at
        // the first match.
        boolean mIsInCompany = false;
        for(Company company : companies){
            if(company.companyId.equals(mCompanyId)){
                mIsInCompany = true;
                break;
            }
        }

        if(mIsInCompany){
            // Departments are requested only once the company has been found in the list.
            mPresenter.getDepartments(mCompanyId,null);
        }else{
            showNoAtCompany();
        }
    }

    /**
     * Uses the same panel as the empty case, with the not-in-company message.
     */
    private void showNoAtCompany() {
        mLlEmpty.setVisibility(View.VISIBLE);
        mTvErrorMessage.setText(R.string.select_department_no_at_company);
        mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * The error message is set only when showing the panel. Hiding the panel just swaps which view
     * is visible.
     */
    private void showEmpty(boolean show){
        if(show){
            mLlEmpty.setVisibility(View.VISIBLE);
            mTvErrorMessage.setText(R.string.select_department_no_department);
            mRecyclerView.setVisibility(View.GONE);
        }else{
            mLlEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs in onDestroy rather than onDestroyView, so the items outlive the view until
        // the fragment itself is destroyed.
        mDataList.clear();
    }


    /**
     * Called only in single-selection mode, with the tapped department.
     */
    public interface OnDepartmentClickListener{
        void onDepartClick(SelectDepartment department);
    }
}
