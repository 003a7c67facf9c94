package com.lorbedor.widget.provider;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.widget.MDAppWidgetUtil;
import com.lorbedor.widget.service.WidgetNumberService;
import com.lorbedor.widget.service.WidgetNumberServiceBundler;

/**
 * The number chart widget. Updating records the ids in the number chart list and has
 * WidgetNumberService load and draw each widget's report at the widget's size (its options
 * bundle); a resize draws it again; deleting drops the ids from the list.
 */
public class WidgetNumberChartProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        MDAppWidgetUtil.addIdToAllWidgetId(context, appWidgetIds, 1);
        Intent work = WidgetNumberServiceBundler.build().appWidgetIds(appWidgetIds).intent(context);
        for (int appWidgetId : appWidgetIds) {
            work.putExtra("WidgetNumberOptionsBundle" + appWidgetId, appWidgetManager.getAppWidgetOptions(appWidgetId));
        }
        WidgetNumberService.enqueueWork(context, work);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        WidgetNumberService.enqueueWork(context, WidgetNumberServiceBundler.build().appWidgetIds(new int[]{appWidgetId}).intent(context)
                .putExtra("WidgetNumberOptionsBundle" + appWidgetId, newOptions));
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        MDAppWidgetUtil.deleteWidgetIdFromAll(context, appWidgetIds, 1);
    }
}
