/*
 * Lets the user pick departments of a project. Departments are shown level by level in fragments
 * placed in the frame container, and the chosen ones appear in a horizontal strip above a confirm
 * button. mSelectedDepartMents is the shared selection state: it is handed to every fragment and
 * to the strip's adapter. Fragments call back through setContainerView into onDepartSelectChange
 * and goToNextPage. Confirm posts two events carrying the selection and closes the screen.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.event.EventDepartSelected;
import com.lorbedor.presentation.ui.worksheet.adapter.NewDepartSelectedAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectFilterDepartment;
import com.lorbedor.presentation.ui.worksheet.fragment.NewSelectDepartmentFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;

import rx.functions.Action1;

@RequireBundler
public class NewSelectDepartmentActivity extends BaseActivityV2 {

    @BindView(R.id.frame_container)
    FrameLayout mFrameContainer;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_bottom_bar)
    LinearLayout mLlBottomBar;

    @Arg
    String mProjectId;
    @Arg
    Class mClass;
    @Arg
    String mRowId;
    @Arg
    boolean isMulitipleSelect;
    /**
     * This empty list stays in use only when the caller passes no selection.
     */
    @Arg
    ArrayList<SelectDepartment> mSelectedDepartMents = new ArrayList<SelectDepartment>();
    /**
     * The optional arguments keep these defaults when the launch bundle lacks their keys.
     */
    @Arg
    @Required(false)
    Boolean mCanCancelSelected = true;

    @Arg
    @Required(false)
    boolean mHideSelectCurrentDepartment = true;

    private NewDepartSelectedAdapter mSelectedAdapter;
    private NewSelectDepartmentFragment mFirstLevelDepartmentFragment;
    @BindView(R.id.tv_btn_confirm) TextView mTvBtnConfirm;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_select_depart;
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
        setTitle(R.string.select_department);
        // The root fragment gets the current selection and both flags. Unlike goToNextPage, it
        // sets no parent department id.
        mFirstLevelDepartmentFragment = Bundler
                .newSelectDepartmentFragment(mProjectId, isMulitipleSelect, mSelectedDepartMents)
                .mCanCancelSelected(mCanCancelSelected)
                .mHideSelectCurrentDepartment(mHideSelectCurrentDepartment)
                .create();
        // The root is not added to the back stack, so it stays at the bottom when pushed levels
        // are popped. commitAllowingStateLoss avoids an exception if the state is already saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_container, mFirstLevelDepartmentFragment)
                .commitAllowingStateLoss();
        // Gives the fragment a handle back to this activity so its taps can reach the public
        // callbacks below.
        mFirstLevelDepartmentFragment.setContainerView(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter receives the same list instance, so the notifyDataSetChanged call in
        // refreshBottomShow shows changes made in place.
        mSelectedAdapter = new NewDepartSelectedAdapter(mSelectedDepartMents);
        mRecyclerView.setAdapter(mSelectedAdapter);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4.0F)));
        RxViewUtil.clicks(mTvBtnConfirm)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // mClass and mRowId travel with the selection so that receivers can tell
                        // which request it answers. The second event carries the same list,
                        // obtained through getSelectDepartments.
                        MDEventBus.getBus().post(new EventDepartSelected(mSelectedDepartMents, mClass, mRowId));
                        MDEventBus.getBus().post(new EventSelectFilterDepartment(getSelectDepartments()));
                        finishView();
                    }
                });
        // Sets the initial label, so a preselected list shows its count before any tap.
        refreshBottomShow();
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
     * Applies one fragment toggle to the shared list and refreshes the strip and the label.
     */
    public void onDepartSelectChange(SelectDepartment departmentInfo) {
        // In single-select mode the list is cleared first, so it holds at most one entry. For
        // example, with [A] selected, selecting B gives [B], while deselecting A leaves [].
        if (!isMulitipleSelect && mSelectedDepartMents != null) {
            mSelectedDepartMents.clear();
        }
        if (departmentInfo.isSelected) {
            mSelectedDepartMents.add(departmentInfo);
        } else {
            if (mSelectedDepartMents != null && mSelectedDepartMents.size() > 0) {
                for (SelectDepartment selectDepartment : mSelectedDepartMents) {
                    // Entries are matched by departmentId rather than by identity, because the
                    // list may hold a different object for the same department.
                    if (selectDepartment.departmentId.equals(departmentInfo.departmentId)) {
                        mSelectedDepartMents.remove(selectDepartment);
                        // The break is required, because continuing the for-each loop after remove
                        // would throw ConcurrentModificationException. Only the first match is
                        // removed.
                        break;
                    }
                }
            }
        }
        refreshBottomShow();
    }

    /**
     * Builds the confirm label. With 3 selected it reads the confirm string followed by "(3)";
     * with none it reads the plain string.
     */
    private void refreshBottomShow() {
        mSelectedAdapter.notifyDataSetChanged();
        String confimStr = res().getString(R.string.confirm_num_of_depart);
        if (mSelectedDepartMents != null && mSelectedDepartMents.size() > 0) {
            confimStr = confimStr + "(" + mSelectedDepartMents.size() + ")";
        }
        mTvBtnConfirm.setText(confimStr);
    }

    /**
     * Opens the children of departmentInfo as a new level that shares the same selection list.
     * mHideSelectCurrentDepartment is not passed here.
     */
    public void goToNextPage(SelectDepartment departmentInfo) {
        NewSelectDepartmentFragment mSubDepartFragment = Bundler.newSelectDepartmentFragment(
                mProjectId, isMulitipleSelect, mSelectedDepartMents)
                .mParentDepartId(departmentInfo.departmentId)
                .mCanCancelSelected(mCanCancelSelected)
                .create();
        // addToBackStack lets Back return to the previous level instead of closing the activity.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_container, mSubDepartFragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
        mSubDepartFragment.setContainerView(this);
    }

    public ArrayList<SelectDepartment> getSelectDepartments() {
        return mSelectedDepartMents;
    }
}
