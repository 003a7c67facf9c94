/*
 * Runs the configuration flow for a custom button widget: app, then worksheet, then component,
 * each a WidgetSelectAppFragment in the same container. It follows the number chart activity's
 * structure, but builds every fragment with first argument 2, links them through setContainerView2
 * and reuses that activity's layout. The app and worksheet ids are kept in fields across the
 * clicks. On the final click the selection is saved as JSON under the widget id, the widget is
 * redrawn through WidgetCustomBtnProvider, and RESULT_OK is returned.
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
import com.lorbedor.widget.provider.WidgetCustomBtnProvider;

import in.workarounds.bundler.Bundler;

public class NumberCustomBtnConfigActivity extends BaseActivityV2 {

    @BindView(R.id.frame_container)
    FrameLayout mFrameContainer;


    private WidgetSelectAppFragment mSelectAppFragment;
    private WidgetSelectAppFragment mSelectWorkSheetFragment;
    private WidgetSelectAppFragment mSelectComponentFragment;

    /**
     * Written in onAppClick and used when the component list is built and when the configuration
     * is saved.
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
        mSelectAppFragment = Bundler.widgetSelectAppFragment(2, 0)
                .create();
        mSelectAppFragment.setContainerView2(this);

        // Added without a back stack entry, so it stays as the base that goBack cannot remove.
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

        // The app id chosen here is handed to the worksheet list.
        mSelectWorkSheetFragment = Bundler.widgetSelectAppFragment(2, 1)
                .mAppId(app.appId)
                .create();

        mSelectWorkSheetFragment.setContainerView2(this);

        // Pushed onto the back stack so goBack can return to the app list.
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
        // Pops only if at least one later step was pushed; on the app list the count is 0 and the
        // call does nothing.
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

        // Carries mAppId from step two together with the worksheet just clicked.
        mSelectComponentFragment = Bundler.widgetSelectAppFragment(2, 2)
                .mAppId(mAppId)
                .mWorkSheetId(worksheet.workSheetId)
                .create();

        mSelectComponentFragment.setContainerView2(this);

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
        // Stays invalid if the launching intent has no extras or lacks the widget id.
        int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            appWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        // 保存配置信息
        WidgetConfigureInfo mWidgetConfigureInfo = new WidgetConfigureInfo(mAppId, mWorkSheetId, component.id);
        // Saves component.id rather than a value, under a key that ends in the widget id; widget 7
        // uses "Widget_custom_btn_configure_info7".
        util().preferenceManager().put("Widget_custom_btn_configure_info" + appWidgetId,
                new Gson().toJson(mWidgetConfigureInfo));

        // onUpdate is called directly on a new provider so the widget is drawn with the new
        // settings at once.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        // 更新widget
        new WidgetCustomBtnProvider().onUpdate(this, appWidgetManager, new int[]{appWidgetId});

        // 正常结束配置界面
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // The widget id is returned in the result together with RESULT_OK.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 结束配置界面
     */
    public void cancelConfigure() {
        // Leaves through finishView without setting a result.
        finishView();
    }
}
