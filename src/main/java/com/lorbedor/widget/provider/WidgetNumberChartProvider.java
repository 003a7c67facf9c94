package com.lorbedor.widget.provider;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.lorbedor.widget.MDAppWidgetUtil;
import com.lorbedor.widget.service.WidgetNumberService;
import com.lorbedor.widget.service.WidgetNumberServiceBundler;

/**
 * The number chart widget. Updating records the ids in the number chart list and has
 * WidgetNumberService load and draw each widget's report; deleting drops the ids from the list.
 */
public class WidgetNumberChartProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        MDAppWidgetUtil.addIdToAllWidgetId(context, appWidgetIds, 1);
        WidgetNumberService.enqueueWork(context, WidgetNumberServiceBundler.build().appWidgetIds(appWidgetIds).intent(context));
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        MDAppWidgetUtil.deleteWidgetIdFromAll(context, appWidgetIds, 1);
    }
}
