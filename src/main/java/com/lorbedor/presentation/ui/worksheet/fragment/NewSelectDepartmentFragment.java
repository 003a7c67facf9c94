/*
 * Shows a company's departments in a list, lets the user mark one or several, and runs a keyword
 * search. Loading goes initData → presenter.getInCompany → isInCompany → presenter.getDepartments
 * → renderDepartments. renderDepartments refills mDataList, which the adapter shares by reference,
 * and re-marks departments passed in as already chosen. Selection toggles and next-level taps go
 * to the hosting NewSelectDepartmentActivity, which must be supplied through setContainerView.
 * Argument fields come from Bundler.inject in initInjector, and view fields from ButterKnife in
 * onCreateView.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.NewSelectDepartmentActivity;
import com.lorbedor.presentation.ui.worksheet.adapter.NewSelectDepartAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectDepartmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectDepartmentView;
import com.lorbedor.presentation.util.app.MDConstant;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class NewSelectDepartmentFragment extends BaseFragmentV2 implements ISelectDepartmentView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_error_message)
    TextView mTvErrorMessage;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_clear_search)
    ImageView mIvClearSearch;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;

    @Inject
    ISelectDepartmentPresenter mPresenter;

    /**
     * Departments chosen before this screen opened. initSelected marks list entries with matching
     * ids; null or empty means nothing is pre-marked.
     */
    @Arg
    ArrayList<SelectDepartment> mSelectedDepartMents;
    /**
     * Field initialisers act as defaults, because the bundle parser only overwrites fields whose
     * key is present.
     */
    @Arg
    @Required(false)
    Boolean mCanCancelSelected = true;
    @Arg
    String mCompanyId;
    @Arg
    @Required(false)
    String mParentDepartId;
    /**
     * When this is false and there is no parent id, renderDepartments prepends a synthetic
     * "user-departments" entry.
     */
    @Arg
    @Required(false)
    boolean mHideSelectCurrentDepartment = true;
    /**
     * Passed to the adapter, and chooses single- or multi-select handling in onSelectChange.
     */
    @Arg
    boolean isMulitipleSelect;

    private NewSelectDepartAdapter mAdapter;
    Unbinder unbinder;
    private NewSelectDepartmentActivity mNewSelectDepartView;
    /**
     * The adapter holds this same list instance (see setView), so it is only mutated in place.
     * Reassigning it would leave the adapter showing the old list.
     */
    private List<SelectDepartment> mDataList = new ArrayList<>();
    private String mKeywords;
    private OnDepartmentClickListener mOnDepartmentClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_select_department;
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);

        // Fills the @Arg fields from the arguments bundle that NewSelectDepartmentFragmentBundler
        // builds.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new NewSelectDepartAdapter((ArrayList) mDataList, isMulitipleSelect);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnDepartClickListener(new NewSelectDepartAdapter.OnDepartClickListener() {
            @Override
            public void onSelectChange(int position) {
                // Single-select: the entry whose id matches the tapped one is toggled, and every
                // other entry is cleared. Example: A is selected and B is tapped, so B becomes
                // true and A false; tapping B again leaves nothing selected. The whole list is
                // redrawn because other rows can change. Multi-select only flips the tapped entry.
                try {
                    if(!isMulitipleSelect) {
                        for (SelectDepartment selectDepartment : mDataList) {
                            if(selectDepartment.departmentId.equals(mDataList.get(position).departmentId)) {
                                mDataList.get(position).isSelected = !mDataList.get(position).isSelected;
                            }
                            else {
                                selectDepartment.isSelected = false;
                            }
                        }

                        mAdapter.notifyDataSetChanged();
                    }
                    else {
                        mDataList.get(position).isSelected = !mDataList.get(position).isSelected;
                    }

                    // The host is notified after the flag changes, so it sees the new isSelected
                    // value. Any exception in this block is printed, not rethrown.
                    if (mNewSelectDepartView != null) {
                        mNewSelectDepartView.onDepartSelectChange(mDataList.get(position));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNextLevelClick(int position) {
                if (mNewSelectDepartView != null) {
                    mNewSelectDepartView.goToNextPage(mDataList.get(position));
                }
            }
        });
        initClick();
    }

    private void initClick() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action with non-empty text starts a search. Returning false
                // leaves the event unconsumed, so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = mEtSearch.getText().toString();
                    if (s.length() < 1) {
                        return false;
                    } else {
                        mKeywords = s.toString();
                        doSearch();
                    }
                }
                return false;
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field, whether by typing or by the clear button, hides the clear
                // icon, reattaches the adapter and reloads the full department list through
                // initData.
                mIvClearSearch.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                if (TextUtils.isEmpty(s.toString())) {
                    mRecyclerView.setAdapter(mAdapter);
                    initData();
                }
            }
        });

        // Clearing the text also fires afterTextChanged above, and this handler then calls
        // initData itself.
        RxViewUtil.clicks(mIvClearSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mEtSearch.setText("");
                mEtSearch.clearFocus();
                KeyBoardUtils.hideKeyboard(mEtSearch);
                initData();
            }
        });
    }

    private void doSearch() {
        // Passes the host's current selection along with the query. mNewSelectDepartView is
        // dereferenced directly, so setContainerView must have been called before any search.
        mPresenter.searchDepartments(mCompanyId, mKeywords, mNewSelectDepartView.getSelectDepartments());
    }

    /**
     * Linear scan of mSelectedDepartMents by departmentId; returns false when that list is null or
     * empty.
     */
    private boolean checkInSelected(String departmentId) {
        if (mSelectedDepartMents != null && mSelectedDepartMents.size() > 0) {
            for (SelectDepartment selectDepartment : mSelectedDepartMents) {
                if (selectDepartment.departmentId.equals(departmentId)) {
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
     * Counts flagged entries in mDataList on each call, covering only the departments currently
     * loaded.
     */
    public int getSelectedCount() {
        int i = 0;
        for (SelectDepartment selectDepartment : mDataList) {
            if(selectDepartment.isSelected) {
                i++;
            }
        }
        return i;
    }

    /**
     * The returned list is new, but it holds the same objects as mDataList, so changing an element
     * changes the screen's state.
     */
    public ArrayList<SelectDepartment> getSelectDepartments() {
        ArrayList<SelectDepartment> selectDepartments = new ArrayList<>();
        for (SelectDepartment selectDepartment : mDataList) {
            if(selectDepartment.isSelected) {
                selectDepartments.add(selectDepartment);
            }
        }
        return selectDepartments;
    }

    /**
     * Unflags every loaded entry and redraws the list; mSelectedDepartMents is left untouched.
     */
    public void clearSelected() {
        for (SelectDepartment selectDepartment : mDataList) {
            selectDepartment.isSelected = false;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        mPresenter.getInCompany(mCompanyId);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void renderDepartments(List<SelectDepartment> departments) {
        if(mDataList != null && mDataList.size() > 0) {
            mDataList.clear();
        }

        // Example: mParentDepartId is null and mHideSelectCurrentDepartment is false, so the list
        // starts with an entry named MDConstant.CurrentUserDepartmentName. An empty result then
        // still shows that single row instead of the empty view.
        if (TextUtils.isEmpty(mParentDepartId) && !mHideSelectCurrentDepartment) {
            SelectDepartment selectDepartment = new SelectDepartment();
            selectDepartment.departmentId = "user-departments";
            selectDepartment.departmentName = MDConstant.CurrentUserDepartmentName;
            mDataList.add(0, selectDepartment);
        }

        // The empty view appears only when both the result and the synthetic entry are absent.
        if (departments.isEmpty() && mDataList.isEmpty()) {
            showEmpty(true);
        }
        else {
            showEmpty(false);
            mDataList.addAll(departments);
            initSelected();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Nested scan costing selected × loaded comparisons. It only sets flags to true and never
     * clears one.
     */
    private void initSelected() {
        if(mSelectedDepartMents == null || mSelectedDepartMents.isEmpty()) {
            return;
        }

        for (SelectDepartment selectDepartment : mSelectedDepartMents) {
            for (SelectDepartment department : mDataList) {
                if(selectDepartment.departmentId.equals(department.departmentId)) {
                    department.isSelected = true;
                }
            }
        }
    }

    @Override
    public void isInCompany(List<Company> companies) {
        // Matches mCompanyId against each companyId. An empty companies list therefore shows the
        // not-in-company message.
        boolean isInCompany = false;
        for (Company company : companies) {
            if (company.companyId.equals(mCompanyId)) {
                isInCompany = true;
                break;
            }
        }

        if (isInCompany) {
            mPresenter.getDepartments(mCompanyId, mParentDepartId);
        } else {
            showNoAtCompany();
        }
    }

    private void showNoAtCompany() {
        mLlEmpty.setVisibility(View.VISIBLE);
        mTvErrorMessage.setText(R.string.select_department_no_at_company);
        mRecyclerView.setVisibility(View.GONE);
    }

    private void showEmpty(boolean isEmpty) {
        if (isEmpty) {
            mLlEmpty.setVisibility(View.VISIBLE);
            mTvErrorMessage.setText(R.string.select_department_no_department);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mLlEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    public void setContainerView(NewSelectDepartmentActivity fragment) {
        mNewSelectDepartView = fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can null the view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hiding the keyboard is wrapped so a failure is printed instead of breaking the lifecycle
        // call; onPause does the same.
        try {
            KeyBoardUtils.hideKeyboard(mEtSearch);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            KeyBoardUtils.hideKeyboard(mEtSearch);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties the list the adapter shares, so any remaining adapter reference sees no rows.
        mDataList.clear();
    }

    public interface OnDepartmentClickListener {
        void onDepartClick(SelectDepartment selectDepartment);
    }
}
