/*
 * Shows a department picker as one page of a filter-condition container. It reads its arguments
 * through Bundler, puts a SelectDepartmentFragment child into the container view, and keeps the
 * header count current from EventDepartmentSelectedNum events on the bus. A single department tap,
 * or the confirm button, posts EventDepartSelected carrying the selection together with mClass and
 * mRowId, and confirm then asks the container to create the filter and dismiss. The fragment
 * registers on the bus in onCreate and unregisters in onDestroy, while views are bound in
 * onCreateView and cleared in onDestroyView.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.event.EventDepartSelected;
import com.lorbedor.presentation.ui.worksheet.event.EventDepartmentSelectedNum;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectDepartmentFragment;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorkSheetFilterConditionContainer;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * 筛选选择部门
 */

@RequireBundler
public class SelectFilterDepartmentDialogFragment extends BaseFragmentV2 {

    /**
     * This is the initial selection. It goes to the child fragment and sets the starting count,
     * and setView calls size() on it, so it must be present.
     */
    @Arg
    ArrayList<SelectDepartment> mSelectedDepartMents;

    /**
     * Passed straight to the child to choose single or multiple selection.
     */
    @Arg
    boolean isMulitipleSelect;

    @Arg
    String mProjectId;

    /**
     * Forwarded unchanged in each EventDepartSelected posted here, together with mRowId.
     */
    @Arg
    Class mClass;

    @Arg
    String mRowId;

    /**
     * Optional. When the key is absent the field stays false, so the back arrow is hidden.
     */
    @Arg
    @Required(false)
    boolean mShowBack;

    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @BindView(R.id.tv_department_num)
    TextView mTvDepartmentNum;

    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;

    @BindView(R.id.container)
    FrameLayout mContainer;

    /**
     * Assigned in initFragment. The confirm handler checks for null before reading the selection
     * from it.
     */
    private SelectDepartmentFragment selectDepartmentFragment;

    /**
     * Set by setContainerView. The back and confirm handlers call it without a null check, so it
     * must be set before either is clicked.
     */
    private IAddWorkSheetFilterConditionContainer mContainerView;

    public void setContainerView(IAddWorkSheetFilterConditionContainer containerView) {
        mContainerView = containerView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is tied to the fragment lifetime, not the view lifetime, so events can
        // arrive while no view is bound; onEventDepartmentSelectedNum guards for that case.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_filter_department_dialog;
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
        mIvBack.setVisibility(mShowBack ? View.VISIBLE : View.GONE);
        // With an empty list the header shows only the department string. With 3 items it shows
        // that string followed by "（3）" in full-width parentheses.
        if (mSelectedDepartMents.size() == 0) {
            mTvDepartmentNum.setText(getString(R.string.department));
        } else {
            mTvDepartmentNum.setText(getString(R.string.department) + "（" + mSelectedDepartMents.size() + "）");
        }
        initFragment();
    }

    @Override
    protected void initData() {

    }

    private void initFragment() {
        // The child receives the project id, the selection mode and the initial selection.
        selectDepartmentFragment = Bundler.selectDepartmentFragment(mProjectId, isMulitipleSelect, mSelectedDepartMents)
                .create();
        // The child is not added to the back stack, so a system back press never pops it out of
        // the parent.
        getChildFragmentManager().beginTransaction().replace(R.id.container, selectDepartmentFragment).commit();
        // A tap posts a one-element list at once, without waiting for confirm. For example,
        // tapping department D posts [D] with mClass and mRowId.
        selectDepartmentFragment.setOnDepartmentClickListener(new SelectDepartmentFragment.OnDepartmentClickListener() {
            @Override
            public void onDepartClick(SelectDepartment department) {
                ArrayList<SelectDepartment> departments = new ArrayList<>();
                departments.add(department);
                MDEventBus.getBus().post(new EventDepartSelected(departments, mClass, mRowId));
            }
        });

        // The click subscriptions are made here, once for each setView call.
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mIvBack)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mContainerView.goBack();
                    }
                });
        RxViewUtil.clicks(mBtnConfirm)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // When the child is missing, no selection event is posted, but the
                        // container is still asked to create the filter and dismiss.
                        if (selectDepartmentFragment != null) {
                            MDEventBus.getBus().post(new EventDepartSelected(selectDepartmentFragment.getSelectDepartments(), mClass, mRowId));
                        }
                        mContainerView.createFilterAndDismiss();
                    }
                });
    }
    /**
     * Uses the same header format as setView. It returns early once onDestroyView has unbound the
     * views and mTvDepartmentNum is null.
     */
    @Subscribe
    public void onEventDepartmentSelectedNum(EventDepartmentSelectedNum event) {
        if (mTvDepartmentNum == null) {
            return;
        }
        if (event.count == 0) {
            mTvDepartmentNum.setText(getString(R.string.department));
        } else {
            mTvDepartmentNum.setText(getString(R.string.department) + "（" + event.count + "）");
        }
    }

    /**
     * Assigned in onCreateView and consumed in onDestroyView, so those two calls must come in
     * pairs.
     */
    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the root view that the base class inflated from getLayoutId.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }
}
