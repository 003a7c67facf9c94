/*
 * Shows one level of a multi-level record picker: a list of worksheet records loaded through the
 * injected presenter, plus a keyword search that swaps the list's adapter for a search-result
 * adapter. Arguments are injected in initInjector. setView then looks up the control and worksheet
 * detail in WeakDataHolder by key and builds the adapters, and initData asks the presenter for the
 * first page unless rows are already loaded. The presenter answers through loadData and
 * loadSearchData, which fill mDataList and mSearchList. Row and search taps go to the dialog
 * fragment given through setContainerView; until it is set, taps do nothing.
 */
package com.lorbedor.presentation.ui.worksheet.view;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.MultipleLevelSearchDataAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.MultipleLevelSelectRowAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IMultipleLevelSelectDatasPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * 多层级关联选择数据
 */
@RequireBundler
public class MultipleLevelSelectDatasFragment extends BaseFragmentV2 implements IMultipleLevelSelectDatasView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_clear_search)
    ImageView mIvClearSearch;

    /**
     * Both this and mControl come from WeakDataHolder in setView and stay null when no entry is
     * found; the presenter calls in initData and doSearch that read them sit in catch-all blocks.
     */
    private WorkSheetDetail mWorkSheetDetail;
    private WorksheetTemplateControl mControl;
    private MultipleLevelSelectRowAdapter mAdapter;
    /**
     * Set by the first loadData; after that initData reuses mDataList instead of requesting the
     * rows again.
     */
    private boolean mIsLoaded;

    private MultipleLevelControlSelectDialogFragment mParentFragment;

    @Inject
    IMultipleLevelSelectDatasPresenter mPresenter;
    /**
     * Backs mAdapter; loadData clears and refills or appends to this same instance, so the adapter
     * keeps pointing at it.
     */
    private ArrayList<WorksheetRecordListEntity> mDataList = new ArrayList<>();

    @Arg
    String mAppId;
    @Arg
    String mWorkSheetId;
    @Arg
    String mControlId;
    @Arg
    WorksheetRecordListEntity moreEntity;

    Unbinder unbinder;

    int mCurrentLevel = 1;

    private String mKeywords;
    private boolean mHasMore;
    private MultipleLevelSearchDataAdapter mSearchAdapter;
    /**
     * Replaced as a whole by loadSearchData; search-tap positions index into it.
     */
    private ArrayList<WorksheetRecordListEntity> mSearchList = new ArrayList<WorksheetRecordListEntity>();

    /**
     * Passed as the layer argument of every presenter request and never changed here, so each
     * request uses 1.
     */
    private int mLayer = 1;
    /**
     * Optional; when non-empty, loadData checks the row whose mRowId equals it and unchecks all
     * others.
     */
    @Required(false)
    @Arg
    String mSelectRowId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_multi_level_datas;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInjector() {
        // Must run before setView, which reads mControlId to build its lookup key.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        try {
            // A missing entry leaves mControl null, and a wrong type throws ClassCastException,
            // which is caught and also leaves it null.
            Object object = WeakDataHolder.getInstance().getData("WorkSheetControl" + mControlId);
            if (object != null) {
                mControl = (WorksheetTemplateControl) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Depends on mControl: if it is still null, the dereference throws, the exception is
            // caught and mWorkSheetDetail stays null.
            Object object = WeakDataHolder.getInstance().getData("WorkSheetDetail" + mControl.mDataSource);
            if (object != null) {
                mWorkSheetDetail = (WorkSheetDetail) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adapters are only created once, so a recreated view keeps the same list instances and
        // the loaded rows; each new RecyclerView is given the existing adapter.
        if (mAdapter == null) {
            mAdapter = new MultipleLevelSelectRowAdapter(mDataList, mControl, getActivity());
            mAdapter.setLoadMoreEnable(false);
            mAdapter.setCanLoading(false);
        }
        mRecyclerView.setAdapter(mAdapter);


        if (mSearchAdapter == null) {
            mSearchAdapter = new MultipleLevelSearchDataAdapter();
        }

        initClick();
    }

    @Override
    public void setContainerView(MultipleLevelControlSelectDialogFragment dialogFragment) {
        mParentFragment = dialogFragment;
    }

    private void initClick() {
        // Single selection: tapping position 2 of four rows sets row 2 checked and rows 0, 1 and 3
        // unchecked. A tap on the ll_cover_right view leaves the checks unchanged but is still
        // redrawn and forwarded with its view id.
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (mParentFragment != null) {
                    if (v.getId() != R.id.ll_cover_right) {
                        for(int i=0;i<mDataList.size();i++){
                            if(i==position){
                                mDataList.get(position).isChecked = true;
                            }else {
                                mDataList.get(i).isChecked = false;
                            }
                        }
                    }

                    mAdapter.notifyDataSetChanged();

                    mParentFragment.onRowClick(mDataList.get(position), v.getId());
                }
            }
        });

        // Hides the keyboard and passes the tapped search result on; an out-of-range position is
        // caught by the catch block.
        mSearchAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (mParentFragment != null) {
                    KeyBoardUtils.hideKeyboard(mEtSearch);
                    try {
                        mParentFragment.onSearchRowClick(mSearchList.get(position));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a query, and an empty box is ignored. The listener
                // returns false in every case, so the event is never marked as consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keywords = mEtSearch.getText().toString();
                    if (keywords.length() < 1) {
                        return false;
                    }
                    mKeywords = keywords.toString();
                    doSearch();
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
                // The clear icon shows only while there is text. Emptying the box puts the
                // full-list adapter back, with its rows kept, without a new request.
                mIvClearSearch.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                if (TextUtils.isEmpty(s.toString())) {
                    mRecyclerView.setAdapter(mAdapter);
                }
            }
        });
        RxViewUtil.clicks(mIvClearSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Setting empty text runs afterTextChanged above, which hides the icon and
                // restores the list adapter.
                mEtSearch.setText("");
                mEtSearch.clearFocus();
                KeyBoardUtils.hideKeyboard(mEtSearch);
            }
        });
    }

    private void doSearch() {
        try {
            // Sends mKeywords with the control's data source and the worksheet template; the
            // results come back through loadSearchData.
            mPresenter.searchWorkSheetRecordHistory(mControl.mDataSource, mKeywords, 1, 1,
                    null, null, false, false, 10, mAppId, mControl.viewId, null,
                    null, mWorkSheetDetail.template, mControl.mSourceContrilId, mLayer, moreEntity,null,mControlId,mWorkSheetId);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void initData() {
        try {
            // With rows already loaded, the existing list is handed back to the adapter and the
            // listeners are attached again.
            if (mIsLoaded) {
                mAdapter.setData(mDataList);
                initClick();
            } else {
                // The empty keyword string requests the unfiltered list; the presenter answers
                // through loadData.
                mPresenter.getWorkSheetRecordHistory(mControl.mDataSource, "", 1, 1, null, null, false, false, 10, mAppId,
                        mControl.viewId, null, null, mWorkSheetDetail.template, mControl.mSourceContrilId, mLayer, moreEntity,null,mControlId,mWorkSheetId);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Differs from the request in initData only by passing true instead of false as the eighth
     * argument; its results also arrive in loadData.
     */
    public void getMoreData() {
        mPresenter.getWorkSheetRecordHistory(mControl.mDataSource, "", 1, 1, null, null, false, true, 10, mAppId, mControl.viewId, null,
                null, mWorkSheetDetail.template, mControl.mSourceContrilId, mLayer, moreEntity,null,mControlId,mWorkSheetId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the unbinder so onDestroyView can release the bound views; the adapters and lists
        // outlive the view.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void loadData(List<WorksheetRecordListEntity> mDataList, int total, boolean nextPage, boolean renderDataflag) {
        // Marked before the null check, so even a null result stops initData from requesting
        // again.
        mIsLoaded = true;

        mHasMore = nextPage;
        // When there is no next page, loading is switched off and the adapter's showNoData is
        // called; otherwise loading is switched on.
        if (!nextPage) {
            mAdapter.setCanLoading(false);
            mAdapter.showNoData();
        } else {
            mAdapter.setCanLoading(true);
        }

        if (mDataList != null) {

            //如果表格中已有选中数据,标记
            if(!TextUtils.isEmpty(mSelectRowId)){
                for(WorksheetRecordListEntity mWorksheetRecordListEntity:mDataList){

                    mWorksheetRecordListEntity.setChecked(
                            mWorksheetRecordListEntity.mRowId.equals(mSelectRowId));
                }
            }

            // renderDataflag true replaces the rows and false appends them. With 10 rows shown and
            // a further 10 delivered, true leaves 10 rows and false leaves 20.
            if(renderDataflag){
                this.mDataList.clear();
                this.mDataList.addAll(mDataList);
                mAdapter.setData(this.mDataList);
                mAdapter.notifyDataSetChanged();
                return;
            }

            this.mDataList.addAll(mDataList);
            mAdapter.setData(this.mDataList);
            mAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void loadSearchData(ArrayList<WorksheetRecordListEntity> searchList) {
        // A null result becomes an empty list, so the search adapter shows no rows and tap
        // positions index into an empty list.
        if (searchList == null) {
            searchList = new ArrayList<>();
        }
        mSearchList = searchList;
        // Results replace the full list in the same RecyclerView until the search text is emptied.
        mRecyclerView.setAdapter(mSearchAdapter);
        mSearchAdapter.setDataList(searchList, mKeywords);

    }
}
