/*
 * A fragment that shows one level of a picker: apps when mSelectType is 0, the worksheets of an
 * app at 1, and the page components of a worksheet at 2. Bundler fills the argument fields and
 * Dagger sets the presenter. setView builds one adapter over a member list, and initData asks the
 * presenter for that level's data. The presenter answers through renderData, renderAppDetail or
 * renderPageData, which refill the same list in place and notify the adapter. Searching copies
 * matches into a parallel list that the adapter shows until exitSearch restores the full one. Taps
 * are forwarded to whichever host activities were set through setContainerView and
 * setContainerView2.
 */
package com.lorbedor.widget.fragment;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeAppsData;
import com.lorbedor.data.model.net.apk.HomeProjectApps;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.widget.activity.NumberChartWidgetConfigActivity;
import com.lorbedor.widget.activity.NumberCustomBtnConfigActivity;
import com.lorbedor.widget.adapter.WidgetSelectAppAdapter;
import com.lorbedor.widget.adapter.WidgetSelectComponentAdapter;
import com.lorbedor.widget.adapter.WidgetSelectWorkSheetAdapter;
import com.lorbedor.widget.presenter.IWidgetSelectAppPresenter;
import com.lorbedor.widget.view.IWidgetSelectAppView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class WidgetSelectAppFragment extends BaseFragmentV2 implements IWidgetSelectAppView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_clear_search)
    ImageView mIvClearSearch;

    Unbinder unbinder;

    /**
     * Each forwarding callback null-checks both hosts, so either one, both or neither may be set.
     * With neither set, taps on back, cancel or items have no effect.
     */
    private NumberChartWidgetConfigActivity mContainerView;
    private NumberCustomBtnConfigActivity mContainerView2;

    @Inject
    IWidgetSelectAppPresenter mPresenter;

    private WidgetSelectAppAdapter mSelectAppAdapter;
    private WidgetSelectWorkSheetAdapter mSelectWorkSheetAdapter;
    private WidgetSelectComponentAdapter mSelectComponentAdapter;

    @Arg
    int mSelectType;//选择 应用 工作表 图表

    /**
     * Passed to the component adapter and used by renderPageData to decide which components are
     * kept (types 1 and 2 add items).
     */
    @Arg
    int mWidgetType;

    /**
     * Optional argument, read only by initData at level 2. mAppId below is likewise read only at
     * level 1.
     */
    @Arg @Required(false)
    String mWorkSheetId;
    @Arg @Required(false)
    String mAppId;

    /**
     * Each level pairs a full list with a search list. The adapter is built on the full list, and
     * the render methods mutate that list in place so that notifyDataSetChanged is enough while it
     * is shown.
     */
    private ArrayList<HomeApp> mAppList = new ArrayList<>();
    private ArrayList<HomeApp> mSearchAppList = new ArrayList<>();

    private ArrayList<AppWorkSheet> mWorkSheetList = new ArrayList<>();
    private ArrayList<AppWorkSheet> mSearchWorkSheetList = new ArrayList<>();

    private ArrayList<CustomPageData.CustomPageComponent> mComponentList = new ArrayList<>();
    private ArrayList<CustomPageData.CustomPageComponent> mSearchComponentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_number_widget_select_item;
    }

    @Override
    protected void initInjector() {
        // The injection sets mPresenter, and Bundler.inject copies the fragment arguments into the
        // @Arg fields. setView and initData read those fields, so they rely on this having run
        // first.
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
        // Levels 1 and 2 make the back arrow visible. Level 0 leaves whatever visibility the
        // layout gives it.
        switch (mSelectType){
            case 0:
                mTvTitle.setText(R.string.application);
                mSelectAppAdapter = new WidgetSelectAppAdapter(mAppList);
                mRecyclerView.setAdapter(mSelectAppAdapter);
                break;
            case 1:
                mTvTitle.setText(R.string.work_sheet);
                mIvBack.setVisibility(View.VISIBLE);
                mSelectWorkSheetAdapter = new WidgetSelectWorkSheetAdapter(mWorkSheetList);
                mRecyclerView.setAdapter(mSelectWorkSheetAdapter);
                break;
            case 2:
                mTvTitle.setText(R.string.chart);
                mIvBack.setVisibility(View.VISIBLE);
                // The component adapter also receives mWidgetType, unlike the other two adapters.
                mSelectComponentAdapter = new WidgetSelectComponentAdapter(mComponentList, mWidgetType);
                mRecyclerView.setAdapter(mSelectComponentAdapter);
                break;
        }
        // Runs after the switch because it registers item listeners on the adapter just created.
        initClick();
    }

    private void initClick(){
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the IME search action filters. Empty text restores the full list; for
                // example, submitting "abc" filters by that text.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = mEtSearch.getText().toString();
                    if (content.length() < 1) {
                        exitSearch();
                    } else {
                        searchLocal(mEtSearch.getText().toString());
                    }
                }
                // Returning false leaves the editor action unconsumed, so the default handling
                // still runs.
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
                // Typing alone does not filter. Non-empty text only shows the clear icon, and
                // emptying the field hides it and restores the full list.
                if (!TextUtils.isEmpty(s.toString())) {
                    mIvClearSearch.setVisibility(View.VISIBLE);
                } else {
                    mIvClearSearch.setVisibility(View.GONE);
                    exitSearch();
                }
            }
        });

        RxViewUtil.clicks(mIvClearSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Emptying the text also fires afterTextChanged. The steps then drop focus, hide
                // the keyboard and restore the unfiltered list.
                mEtSearch.setText("");
                mEtSearch.clearFocus();
                KeyBoardUtils.hideKeyboard(mEtSearch);
                exitSearch();
            }
        });

        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Back and cancel are forwarded to every host that has been set, in the same order
                // as the item clicks.
                if (mContainerView != null){
                    mContainerView.goBack();
                }
                if (mContainerView2 != null){
                    mContainerView2.goBack();
                }
            }
        });
        RxViewUtil.clicks(mTvCancel).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mContainerView != null){
                    mContainerView.cancelConfigure();
                }
                if (mContainerView2 != null){
                    mContainerView2.cancelConfigure();
                }
            }
        });
        switch (mSelectType){
            case 0:
                // The clicked item is looked up through the adapter rather than mAppList, since
                // setDataList may have pointed the adapter at the search list, where positions
                // differ.
                mSelectAppAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (mContainerView != null){
                            mContainerView.onAppClick(mSelectAppAdapter.getItem(position));
                        }
                        if (mContainerView2 != null){
                            mContainerView2.onAppClick(mSelectAppAdapter.getItem(position));
                        }
                    }
                });
                break;
            case 1:
                mTvTitle.setText(R.string.work_sheet);
                mSelectWorkSheetAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (mContainerView != null){
                            mContainerView.onWorkSheetClick(mSelectWorkSheetAdapter.getItem(position));
                        }
                        if (mContainerView2 != null){
                            mContainerView2.onWorkSheetClick(mSelectWorkSheetAdapter.getItem(position));
                        }
                    }
                });
                break;
            case 2:
                mTvTitle.setText(R.string.chart);
                mSelectComponentAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (mContainerView != null){
                            mContainerView.onComponentClick(mSelectComponentAdapter.getItem(position));
                        }
                        if (mContainerView2 != null){
                            mContainerView2.onComponentClick(mSelectComponentAdapter.getItem(position));
                        }
                    }
                });
                break;
        }
    }



    /**
     * Filters the current level's full list by name with AppUtil.compareTextVague into its search
     * list, and shows that list. Items with an empty name never match. An empty full list leaves
     * the display unchanged. For example, with three loaded apps of which two match, the adapter
     * shows those two.
     */
    private void searchLocal(String keyWords){
        if (isSelectApp()){
            if (mAppList != null && mAppList.size() > 0){
                // The search list is reused across searches, so it is emptied before each pass to
                // avoid keeping matches from an earlier keyword.
                mSearchAppList.clear();
                for (HomeApp homeApp : mAppList){
                    if (!TextUtils.isEmpty(homeApp.name) && AppUtil.compareTextVague(homeApp.name, keyWords)){
                        mSearchAppList.add(homeApp);
                    }
                }
                mSelectAppAdapter.setDataList(mSearchAppList);
            }
        } else if (isSelectWorkSheet()){
            if (mWorkSheetList != null && mWorkSheetList.size() > 0){
                mSearchWorkSheetList.clear();
                for (AppWorkSheet appWorkSheet : mWorkSheetList){
                    if (!TextUtils.isEmpty(appWorkSheet.workSheetName) && AppUtil.compareTextVague(appWorkSheet.workSheetName, keyWords)){
                        mSearchWorkSheetList.add(appWorkSheet);
                    }
                }
                mSelectWorkSheetAdapter.setDataList(mSearchWorkSheetList);
            }
        } else if (isSelectComponent()){
            if (mComponentList != null && mComponentList.size() > 0){
                mSearchComponentList.clear();
                for (CustomPageData.CustomPageComponent customPageComponent : mComponentList){
                    if (!TextUtils.isEmpty(customPageComponent.name) && AppUtil.compareTextVague(customPageComponent.name, keyWords)){
                        mSearchComponentList.add(customPageComponent);
                    }
                }
                mSelectComponentAdapter.setDataList(mSearchComponentList);
            }
        }
    }

    /**
     * Points the adapter back at the full list and empties the search list. It is called when the
     * search text is submitted empty, erased or cleared.
     */
    private void exitSearch(){
        switch (mSelectType){
            case 0:
                mSearchAppList.clear();
                mSelectAppAdapter.setDataList(mAppList);
                break;
            case 1:
                mSearchWorkSheetList.clear();
                mSelectWorkSheetAdapter.setDataList(mWorkSheetList);
                break;
            case 2:
                mSearchComponentList.clear();
                mSelectComponentAdapter.setDataList(mComponentList);
                break;
        }
    }

    @Override
    protected void initData() {
        // Level 1 needs mAppId and level 2 needs mWorkSheetId, so a null argument is passed
        // straight to the presenter.
        switch (mSelectType){
            case 0:
                mPresenter.getApps();
                break;
            case 1:
                mPresenter.getWorkSheets(mAppId);
                break;
            case 2:
                mPresenter.getPageList(mWorkSheetId);
                break;
        }
    }

    public boolean isSelectApp(){
        return mSelectType == 0;
    }
    public boolean isSelectWorkSheet(){
        return mSelectType == 1;
    }
    public boolean isSelectComponent(){
        return mSelectType == 2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding follows the base class's onCreateView because it needs the returned root view to
        // find the required views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void renderData(HomeAppsData data){
        // Flattens the groups into one list in a fixed order, tagging each HomeApp with
        // mHomeAppType: marked 1, valid-project apps 2, standalone 3, external 4, expired-project
        // apps 5. Project apps also get their project's name. For example, one marked app, a
        // project with two apps and one standalone app give types 1, 2, 2, 3.
        mAppList.clear();
        if(data != null){
            //置顶
            if(data.markedApps != null){
                for (HomeApp mHomeApp : data.markedApps) {
                    // The tag is written into the HomeApp objects from the response itself, so the
                    // data object passed in is changed too.
                    mHomeApp.mHomeAppType = 1;
                }
                mAppList.addAll(data.markedApps);
            }

            //有效
            if(data.validProject != null && data.validProject.size() > 0){
                for (HomeProjectApps mHomeProjectApp : data.validProject) {
                    if(mHomeProjectApp.projectApps != null){
                        for (HomeApp mHomeApp : mHomeProjectApp.projectApps) {
                            mHomeApp.projectName = mHomeProjectApp.projectName;
                            mHomeApp.mHomeAppType = 2;
                        }
                        mAppList.addAll(mHomeProjectApp.projectApps);
                    }
                }
            }

            //没有项目标签的独立应用
            if(data.aloneApps != null){
                for (HomeApp mHomeApp : data.aloneApps) {
                    mHomeApp.mHomeAppType = 3;
                }
                mAppList.addAll(data.aloneApps);
            }

            //外部应用
            if(data.externalApps != null){
                for (HomeApp mHomeApp : data.externalApps) {
                    mHomeApp.mHomeAppType = 4;
                }
                mAppList.addAll(data.externalApps);
            }

            //过期
            if(data.expireProject != null && data.expireProject.size() > 0){
                for (HomeProjectApps mHomeProjectApp : data.expireProject) {
                    if(mHomeProjectApp.projectApps != null){
                        for (HomeApp mHomeApp : mHomeProjectApp.projectApps) {
                            mHomeApp.projectName = mHomeProjectApp.projectName;
                            mHomeApp.mHomeAppType = 5;
                        }
                        mAppList.addAll(mHomeProjectApp.projectApps);
                    }
                }
            }
            mSelectAppAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void renderAppDetail(AppDetailData data){
        if (data != null){
            // Keeps only worksheets whose mPageType is 1, walking sections in order. A null
            // response leaves the current list as it is.
            mWorkSheetList.clear();
            if (data.appSections != null && data.appSections.size() > 0){
                for (AppSection appSection : data.appSections){
                    if (appSection.mAppWorkSheets != null && appSection.mAppWorkSheets.size() > 0){
                        for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets){
                            if (appWorkSheet.mPageType == 1){
                                mWorkSheetList.add(appWorkSheet);
                            }
                        }
                    }
                }
            }
            mSelectWorkSheetAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Widget type 1 keeps components with type 1 and report type 4; widget type 2 keeps type 4
     * components; other widget types add nothing. The list is cleared only when data is non-null.
     */
    @Override
    public void renderPageData(CustomPageData customPageData) {
        if (customPageData != null){
            mComponentList.clear();
            if (mWidgetType == 1){
                if (customPageData.components != null && customPageData.components.size() > 0){
                    for (CustomPageData.CustomPageComponent customPageComponent : customPageData.components){
                        // A widget-type-1 match needs both conditions; for example, type 1 with
                        // reportType 3 is dropped.
                        if (customPageComponent.type == 1 && customPageComponent.reportType == 4)
                            mComponentList.add(customPageComponent);
                    }
                }
            } else if (mWidgetType == 2){
                if (customPageData.components != null && customPageData.components.size() > 0){
                    for (CustomPageData.CustomPageComponent customPageComponent : customPageData.components){
                        if (customPageComponent.type == 4)
                            mComponentList.add(customPageComponent);
                    }
                }
            }
            mSelectComponentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields after the base teardown. A second call would throw because
        // the unbinder is already cleared.
        unbinder.unbind();
    }

    /**
     * The activity is stored here as the target for back, cancel and item taps.
     */
    public void setContainerView(NumberChartWidgetConfigActivity appAppearanceHeadActivity){
        mContainerView = appAppearanceHeadActivity;
    }

    /**
     * A second, independent host. When both are set, every tap reaches both.
     */
    public void setContainerView2(NumberCustomBtnConfigActivity customBtnActivity){
        mContainerView2 = customBtnActivity;
    }

}
