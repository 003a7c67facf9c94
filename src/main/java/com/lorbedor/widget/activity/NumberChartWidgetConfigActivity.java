/*
 * Runs the configuration flow for a number chart widget as fragments stacked in one container: the
 * user picks an app, then a worksheet, then a component. Each step is a WidgetSelectAppFragment
 * built with first argument 1 and second argument 0, 1 or 2, and it is handed this activity
 * through setContainerView. The app and worksheet ids chosen in the earlier steps are kept in
 * fields until onComponentClick. That last step saves them as JSON in preferences under the widget
 * id, redraws the widget and returns RESULT_OK.
 */
package com.lorbedor.widget.activity;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.widget.fragment.WidgetSelectAppFragment;
import com.lorbedor.widget.model.WidgetConfigureInfo;
import com.lorbedor.widget.provider.WidgetNumberChartProvider;

import in.workarounds.bundler.Bundler;

public class NumberChartWidgetConfigActivity extends BaseActivityV2 {

    @BindView(R.id.frame_container)
    FrameLayout mFrameContainer;

    private WidgetSelectAppFragment mSelectAppFragment;
    private WidgetSelectAppFragment mSelectWorkSheetFragment;
    private WidgetSelectAppFragment mSelectComponentFragment;

    /**
     * Set by onAppClick and read by the two later steps, so it is null if a later step runs
     * without an app click first.
     */
    private String mAppId;
    private String mWorkSheetId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_number_chart_widget_configure;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }


    @Override
    protected void setView() {
        setTitle(R.string.widget_configure);

        // 第一步先选择应用
        mSelectAppFragment = Bundler.widgetSelectAppFragment(1, 0)
                .create();
        mSelectAppFragment.setContainerView(this);

        // The first list is not put on the back stack, so goBack can never pop it; the back stack
        // counts only the worksheet and component steps.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.frame_container, mSelectAppFragment)
                .commitAllowingStateLoss();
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
     * 第二步：点击某个应用
     *
     * @param app
     */
    public void onAppClick(HomeApp app) {

        mAppId = app.appId;

        // The worksheet list gets the app id that was just clicked, so it lists sheets for that
        // app.
        mSelectWorkSheetFragment = Bundler.widgetSelectAppFragment(1, 1)
                .mAppId(app.appId)
                .create();

        mSelectWorkSheetFragment.setContainerView(this);

        // addToBackStack lets goBack remove this step and show the app list that is still
        // underneath in the same container.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.frame_container, mSelectWorkSheetFragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * 返回上一步
     */
    public void goBack() {
        // With a count of 0 the app list is showing, and nothing happens.
        int backCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backCount > 0)
            getSupportFragmentManager().popBackStack();
    }

    /**
     * 第三步：点击某个表
     *
     * @param worksheet
     */
    public void onWorkSheetClick(AppWorkSheet worksheet) {

        mWorkSheetId = worksheet.workSheetId;

        // Both earlier choices go to the component list: mAppId from step two and the worksheet
        // clicked now.
        mSelectComponentFragment = Bundler.widgetSelectAppFragment(1, 2)
                .mAppId(mAppId)
                .mWorkSheetId(worksheet.workSheetId)
                .create();

        mSelectComponentFragment.setContainerView(this);

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.frame_container, mSelectComponentFragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * 第四步：点击某个组件
     *
     * @param component
     */
    public void onComponentClick(CustomPageData.CustomPageComponent component) {
        // This default stays when the intent has no extras or no widget id extra, and then the
        // saved key ends in that invalid id.
        int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            appWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        // 保存配置信息
        WidgetConfigureInfo mWidgetConfigureInfo = new WidgetConfigureInfo(mAppId, mWorkSheetId, component.value);
        // The key holds the widget id, so each placed widget keeps its own entry; widget 42 is
        // stored under "Widget_number_chart_configure_info42". This widget saves component.value.
        util().preferenceManager().put("Widget_number_chart_configure_info" + appWidgetId,
                new Gson().toJson(mWidgetConfigureInfo));

        // onUpdate is called directly on a new provider instance so the widget shows the saved
        // choice at once, without waiting for a system update.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        // 更新widget
        new WidgetNumberChartProvider().onUpdate(this, appWidgetManager, new int[]{appWidgetId});

        // 正常结束配置界面
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // The result intent carries the widget id back with RESULT_OK, which marks the
        // configuration as accepted.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 结束配置界面
     */
    public void cancelConfigure() {
        // Ends through the base class's finishView; no result is set here.
        finishView();
    }
}
