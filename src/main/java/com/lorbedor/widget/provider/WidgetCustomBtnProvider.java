/*
 * Turns widget lifecycle broadcasts and button taps into work. Updates and deletions keep a shared
 * id list in step with the widgets on screen, and drawing is handed to queued service work. A tap
 * broadcast is decoded from its extras into one button, which then starts the click handling
 * screen.
 */
package com.lorbedor.widget.provider;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.widget.MDAppWidgetUtil;
import com.lorbedor.widget.service.WidgetCustomBtnService;
import com.lorbedor.widget.service.WidgetCustomBtnServiceBundler;

import in.workarounds.bundler.Bundler;

/**
 * The custom button widget. Updating records the ids in the custom button list and has
 * WidgetCustomBtnService load and draw each widget's buttons; deleting drops the ids. A tap on a
 * button arrives as GRID_CLICK_ACTION with the widget's component and the button position, and
 * opens that button's action.
 */
public class WidgetCustomBtnProvider extends AppWidgetProvider {

    /**
     * The action set on the tap broadcast; onReceive ignores every other action once the base
     * class has handled it.
     */
    public static final String GRID_CLICK_ACTION = "com.lorbedor.Grid_click_action";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // This 2 must match the one in onDeleted, so that the same list is added to and trimmed.
        MDAppWidgetUtil.addIdToAllWidgetId(context, appWidgetIds, 2);
        // Drawing happens in the queued service work for all the given ids at once, not inside
        // this broadcast.
        WidgetCustomBtnService.enqueueWork(context, WidgetCustomBtnServiceBundler.build().appWidgetIds(appWidgetIds).intent(context));
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        MDAppWidgetUtil.deleteWidgetIdFromAll(context, appWidgetIds, 2);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling the base class first keeps update and delete broadcasts routed to onUpdate and
        // onDeleted.
        super.onReceive(context, intent);
        if (!GRID_CLICK_ACTION.equals(intent.getAction())) {
            return;
        }
        // The extras hold a CustomPageComponent parcel, and unparcelling needs the app's class
        // loader to find that class.
        intent.setExtrasClassLoader(CustomPageData.CustomPageComponent.class.getClassLoader());
        int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        // A missing position reads as -1, and the check below then stops.
        int position = intent.getIntExtra("Grid_click_position", -1);
        // The keys carry the widget id, so each widget's extras stay apart: for widget 7, the
        // bundle component_bundle7 holds component7.
        Bundle bundle = intent.getBundleExtra("component_bundle" + appWidgetId);
        if (bundle == null || position < 0) {
            return;
        }
        bundle.setClassLoader(CustomPageData.CustomPageComponent.class.getClassLoader());
        CustomPageData.CustomPageComponent component = bundle.getParcelable("component" + appWidgetId);
        // Any link in the chain may be absent. The size check keeps get() in range: position 3
        // with three buttons returns here.
        if (component == null || component.mComponentButton == null || component.mComponentButton.buttonList == null
                || position >= component.mComponentButton.buttonList.size()) {
            return;
        }
        ComponentButton.ButtonListBean button = component.mComponentButton.buttonList.get(position);
        // NEW_TASK is needed because a receiver's context is not an activity.
        Bundler.widgetCustomBtnClickHandleActivity(button)
                .addFlag(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start(context);
    }
}
