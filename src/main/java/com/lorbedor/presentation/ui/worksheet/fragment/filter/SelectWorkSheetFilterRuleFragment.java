/*
 * Lists the filter rule types that apply to one worksheet control and passes the chosen type to a
 * container. setView gets the rule category from the control and builds mFilterTypes for that
 * category. For type-30 controls it uses the source control's type. It then hands the list to the
 * adapter and marks any rule from an existing filter. Tapping a row records its position and type
 * and asks the container to open value input. Confirm sends the type at mPosition to the container
 * and asks it to create the filter and close. The click handlers call the container without a null
 * check, so setContainerView has to be called before the user can tap.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWorkSheetFilterRuleAdapter;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorkSheetFilterConditionContainer;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;

import rx.functions.Action1;

@RequireBundler
public class SelectWorkSheetFilterRuleFragment extends BaseFragmentV2 {

    /**
     * Required argument; setView dereferences it straight away.
     */
    @Arg
    WorksheetTemplateControl mControl;
    /**
     * Stays true unless the arguments carry the key, because the parser only overwrites fields
     * whose keys are present.
     */
    @Arg
    @Required(false)
    boolean mShowBack = true;
    /**
     * When given, the entry matching its filterType is preselected and becomes the rule that
     * confirm picks.
     */
    @Arg
    @Required(false)
    WorkSheetFilterItem mWorkSheetFilterItem;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    Unbinder unbinder;
    private SelectWorkSheetFilterRuleAdapter mAdapter;
    /**
     * The control's rule category; it picks the switch branch below and is passed to the adapter
     * and to the container on a tap.
     */
    private int mRuleType;
    private ArrayList<Integer> mFilterTypes = new ArrayList<>();
    /**
     * Starts at 0, which is in none of the lists built in setView, so the adapter gets no real
     * selection until a tap or a preselect.
     */
    private int mSelectedType = 0;
    /**
     * Set only through setContainerView.
     */
    private IAddWorkSheetFilterConditionContainer mContainerView;
    /**
     * Defaults to 0, so confirming without tapping a row or a preselected rule picks the first rule
     * in mFilterTypes.
     */
    private int mPosition;

    public SelectWorkSheetFilterRuleFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_work_sheet_filter_rule;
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
        initClick();
        // Each case below fills mFilterTypes in display order; a rule type outside 1 to 8 leaves
        // the list empty.
        mRuleType = mControl.getFilterRuleTypeByType();
        // for type 30 controls the rules depend on the source control's type
        int type;
        if (mControl.mType == 30)
            type = mControl.mSourceControlType;
        else
            type = mControl.mType;
        // the rule types offered depend on the control's filter rule category
        switch (mRuleType){
            // List order is display order; the first entry is the default rule and the one confirm
            // picks without a tap or preselected rule.
            case 1:{
                // A control of type 29, or a type-30 control whose source type is 29, gets only
                // [1, 5, 7, 8] instead of the eight-entry list.
                if (type == 29) {
                    mFilterTypes.add(1);
                    mFilterTypes.add(5);
                    mFilterTypes.add(7);
                    mFilterTypes.add(8);
                }else {
                    mFilterTypes.add(1);
                    mFilterTypes.add(5);
                    mFilterTypes.add(2);
                    mFilterTypes.add(6);
                    mFilterTypes.add(3);
                    mFilterTypes.add(4);
                    mFilterTypes.add(7);
                    mFilterTypes.add(8);
                }
                break;
            }
            case 2: {
                mFilterTypes.add(11);
                mFilterTypes.add(2);
                mFilterTypes.add(6);
                mFilterTypes.add(13);
                mFilterTypes.add(15);
                mFilterTypes.add(16);
                mFilterTypes.add(14);
                mFilterTypes.add(12);
                mFilterTypes.add(7);
                mFilterTypes.add(8);
                break;
            }
            case 3:{
                // Types 19, 23 and 24 get 11 and 12 on top of the shared [2, 6, 7, 8]; for
                // example, type 23 gives [2, 6, 7, 8, 11, 12].
                if (type == 19 || type == 23 || type == 24) {
                    mFilterTypes.add(2);
                    mFilterTypes.add(6);
                    mFilterTypes.add(7);
                    mFilterTypes.add(8);
                    mFilterTypes.add(11);
                    mFilterTypes.add(12);
                }else {
                    mFilterTypes.add(2);
                    mFilterTypes.add(6);
                    mFilterTypes.add(7);
                    mFilterTypes.add(8);
                }
                break;
            }
            case 4:{
                // This case checks mType and mSourceControlType directly rather than the type
                // chosen above, and tests 14/21 before 36, so a control of type 14 whose source
                // type is 36 gets [8, 7]; only 36 gives [2, 6].
                if (mControl.mType == 14 || mControl.mType == 21 || mControl.mSourceControlType == 14
                        || mControl.mSourceControlType == 21) {
                    mFilterTypes.add(8);
                    mFilterTypes.add(7);
                }else if (mControl.mType == 36 || mControl.mSourceControlType == 36) {
                    mFilterTypes.add(2);
                    mFilterTypes.add(6);
                }else {
                    mFilterTypes.add(8);
                    mFilterTypes.add(7);
                }
                break;
            }
            case 5: {
                mFilterTypes.add(17);
                mFilterTypes.add(18);
                mFilterTypes.add(15);
                mFilterTypes.add(13);
                mFilterTypes.add(11);
                mFilterTypes.add(12);
                mFilterTypes.add(7);
                mFilterTypes.add(8);
                break;
            }
            case 6:{
                mFilterTypes.add(24);
                mFilterTypes.add(25);
                mFilterTypes.add(7);
                mFilterTypes.add(8);
                break;
            }
            case 7:{
                mFilterTypes.add(24);
                mFilterTypes.add(25);
                mFilterTypes.add(11);
                mFilterTypes.add(12);
                mFilterTypes.add(7);
                mFilterTypes.add(8);
                break;
            }
            case 8:{
                mFilterTypes.add(7);
                mFilterTypes.add(8);
                break;
            }
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The position the adapter reports is used as an index into mFilterTypes, so rows must
        // appear in the list's order.
        mAdapter = new SelectWorkSheetFilterRuleAdapter(mFilterTypes, mSelectedType, mControl, mRuleType);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Both fields are set so that a later confirm reads the tapped entry; the
                // container moves to value input at once.
                mPosition = position;
                mSelectedType = mFilterTypes.get(position);
                mAdapter.setSelectedType(mSelectedType);
                mContainerView.goToInputValueFragment(mRuleType, mSelectedType, mControl);
            }
        });
        // When the container's add-filter type is 0, the first (default) rule is registered up
        // front, so the container has a rule even with no tap; get(0) throws if the list is empty.
        if (mContainerView != null && mContainerView.getAddFilterType() == 0) {
            mContainerView.setRuleType(mFilterTypes.get(0));
        }
        // The loop compares int values against the existing filterType; each list holds distinct
        // values, so at most one entry matches. For example, rule type 3 with type 19 and
        // filterType 11 gives mPosition 4.
        if (mWorkSheetFilterItem != null){
            for (Integer integer : mFilterTypes) {
                if (integer.intValue() == mWorkSheetFilterItem.filterType) {
                    mAdapter.setSelectedType(integer);
                    mPosition = mFilterTypes.indexOf(integer);
                }
            }
        }
    }
    private void initClick() {
        // Back hands navigation to the container; it is not the fragment manager's back stack.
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
                        // Reads by mPosition, not mSelectedType, so with no tap it confirms the
                        // preselected entry or entry 0; it throws if the list is empty.
                        mSelectedType = mFilterTypes.get(mPosition);
                        // The rule type is passed to the container before the create call, so the
                        // filter is built with the confirmed rule.
                        mContainerView.setRuleType(mSelectedType);
                        mContainerView.createFilterAndDismiss();
                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView can clear the view fields; unbinding it twice
        // throws.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment no longer points at the destroyed views.
        unbinder.unbind();
    }

    public void setContainerView(IAddWorkSheetFilterConditionContainer containerView) {
        mContainerView = containerView;
    }
}
