/*
 * Renders one widget instance into RemoteViews and pushes it to AppWidgetManager; the constructor
 * builds the views from the layout and immediately calls updateCustomView. Theme colours are set
 * first, then one of three states is shown: the no_login text, the failed_to_load text when data
 * is null, or the grid. For the grid, the component travels in a per-widget Bundle both to
 * GridCustomBtnRemoteService, which feeds the items, and to WidgetCustomBtnProvider through a
 * broadcast PendingIntent template.
 */
package com.lorbedor.widget.service;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.widget.provider.WidgetCustomBtnProvider;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.util.UUID;

public class UpdateCustomBtnWidget {
    private RemoteViews remoteViews;
    private int appWidgetId;
    private Context context;
    private AppWidgetManager appWidgetManager;
    /**
     * Fixed at construction, so later updateCustomView calls keep the login state given to the
     * constructor.
     */
    private final boolean mIsLogin;

    public UpdateCustomBtnWidget(Context context, int appWidgetId,
                                  AppWidgetManager appWidgetManager, CustomPageData.CustomPageComponent data, boolean mIsLogin) {

        this.context = context;
        this.appWidgetId = appWidgetId;
        this.appWidgetManager = appWidgetManager;

        this.remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_widget_custom_btn);
        this.mIsLogin = mIsLogin;
        updateCustomView(data);
    }

    public void updateCustomView(CustomPageData.CustomPageComponent data){
        L.d("组件自定义按钮UpdateWidgetView");
        int[] appWidgetIds = new int[]{appWidgetId};
        if (AppUtil.isBlackTheme(context)) {
            L.d("组件深色主题");
            remoteViews.setTextColor(R.id.tv_name, ResUtil.getColorRes(R.color.white));
            remoteViews.setTextColor(R.id.tv_load_error, ResUtil.getColorRes(R.color.white));
            remoteViews.setInt(R.id.root_view,"setBackgroundColor", ResUtil.getColorRes(R.color.black_alpha70));
        } else {
            L.d("组件浅色主题");
            remoteViews.setTextColor(R.id.tv_name, ResUtil.getColorRes(R.color.text_main));
            remoteViews.setTextColor(R.id.tv_load_error, ResUtil.getColorRes(R.color.text_gray_75));
            remoteViews.setInt(R.id.root_view,"setBackgroundColor", ResUtil.getColorRes(R.color.white_alpha90));
        }
        // Login is checked before data, so a logged-out widget shows no_login even when a
        // component is available.
        if (!mIsLogin) {
            remoteViews.setTextViewText(R.id.tv_load_error, ResUtil.getStringRes(R.string.no_login));
            remoteViews.setViewVisibility(R.id.ll_container, View.GONE);
            remoteViews.setViewVisibility(R.id.tv_load_error, View.VISIBLE);
            appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
        } else if (data == null) {
            remoteViews.setTextViewText(R.id.tv_load_error, ResUtil.getStringRes(R.string.failed_to_load));
            remoteViews.setViewVisibility(R.id.ll_container, View.GONE);
            remoteViews.setViewVisibility(R.id.tv_load_error, View.VISIBLE);
            appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
        } else {
            remoteViews.setViewVisibility(R.id.ll_container, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.tv_load_error, View.GONE);

            // A null button or an empty explain hides the label with GONE, so it takes no layout
            // space instead of leaving an empty text view.
            if (data.mComponentButton == null || TextUtils.isEmpty(data.mComponentButton.explain)) {
                remoteViews.setViewVisibility(R.id.tv_name, View.GONE);
            } else {
                remoteViews.setTextViewText(R.id.tv_name, data.mComponentButton.explain);
                remoteViews.setViewVisibility(R.id.tv_name, View.VISIBLE);
            }
            Intent intent = Bundler.gridCustomBtnRemoteService().intent(context);
            intent.setExtrasClassLoader(CustomPageData.CustomPageComponent.class.getClassLoader());
            Bundle bundle = new Bundle();
            // Keys carry the widget id as a suffix: id 42 gives "component42" inside
            // "component_bundle42". Readers must build the same names from EXTRA_APPWIDGET_ID.
            bundle.putParcelable("component" + appWidgetId, data);
            intent.putExtra("component_bundle" + appWidgetId, bundle);
            intent.putExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // A random data URI makes each intent unequal under Intent.filterEquals. This stops
            // the system from reusing a cached factory binding from another widget or an earlier
            // update.
            intent.setData(Uri.parse(UUID.randomUUID().toString()));
            remoteViews.setRemoteAdapter(R.id.gridView, intent);
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.gridView);
            Intent onclickIntent = new Intent(context, WidgetCustomBtnProvider.class);
            onclickIntent.setExtrasClassLoader(CustomPageData.CustomPageComponent.class.getClassLoader());
            onclickIntent.putExtra("component_bundle" + appWidgetId, bundle);
            onclickIntent.setAction("com.lorbedor.Grid_click_action");
            // Embedding the service intent's URI, random part included, makes this broadcast
            // intent distinct per update. getBroadcast with request code 0 therefore does not
            // merge different widgets into one PendingIntent, and FLAG_UPDATE_CURRENT only
            // replaces extras on a matching intent.
            onclickIntent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
            onclickIntent.putExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            PendingIntent onclickPendingIntent = PendingIntent
                    .getBroadcast(context, 0,
                            onclickIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
            // The template is combined with each grid item's fill-in intent. The provider receives
            // it under the action "com.lorbedor.Grid_click_action".
            remoteViews.setPendingIntentTemplate(R.id.gridView, onclickPendingIntent);
            // The remote adapter, click template and visibility changes take effect only when this
            // final call sends the views.
            appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
        }
    }
}
