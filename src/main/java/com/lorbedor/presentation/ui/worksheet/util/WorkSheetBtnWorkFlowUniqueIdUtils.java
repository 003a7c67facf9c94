/*
 * Tracks the push ids this process generated for worksheet button workflows, and acts on socket
 * push events that carry one of them. generatePushIds must run first, because it records the id in
 * mPushIds. handleWorkFlowPushEvent then accepts only events whose pushUniqueId is in that list
 * and not yet in mHandledIds. For each accepted event it performs one action: a toast, or opening
 * a new record, a record, a worksheet view, a custom page or a URL. It then marks the id handled
 * and removes the sticky event from MDEventBus. All state is static and shared across the process,
 * and the shown code never removes entries from either list.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import android.content.Context;
import android.text.TextUtils;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowPushSocket;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Date;

public class WorkSheetBtnWorkFlowUniqueIdUtils {
    /**
     * This list is public and mutable. Any id added here counts as belonging to this device for
     * the rest of the process.
     */
    public static ArrayList<String> mPushIds = new ArrayList<>();

    /**
     * Ids already acted on, so the same push causes its action at most once even if the event
     * arrives again.
     */
    private static ArrayList<String> mHandledIds = new ArrayList<>();

    /**
     * Only generatePushIds sets this field and only getLastEventBusID reads it.
     */
    private static String mLastEventBusID;

    public static String getLastEventBusID() {
        return mLastEventBusID;
    }

    public static String generatePushIds(String mEventBusId) {
        mLastEventBusID = mEventBusId;
        // format: Android-<current user id>-<current time in milliseconds>
        String pushId = "Android-" + new GlobalEntity().getCurUserId() + "-" + String.valueOf(new Date().getTime());
        // Two calls by the same user in the same millisecond produce equal ids. Both are added,
        // and contains still matches either.
        mPushIds.add(pushId);
        return pushId;
    }

    public static boolean isCurrentDeviceWorkFlowPushId(String pushId) {
        try {
            // A null or empty id is never treated as ours. Any exception from the lookup also ends
            // in false.
            return !TextUtils.isEmpty(pushId) && mPushIds.contains(pushId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void handleWorkFlowPushEvent(EventWorkFlowPushSocket event, Class mClass, Context context, String eventBusId) {
        // An event with no push data is ignored and stays on the bus.
        if (event.mPushData != null) {
            // Only the first non-null payload is handled, in the order toast, create row, open
            // row, worksheet view, custom page, URL. For example, an event with both a toast and a
            // URL only shows the toast.
            if (event.mPushData.mToast != null) {
                //Toast
                if (WorkSheetBtnWorkFlowUniqueIdUtils.isCurrentDeviceWorkFlowPushId(event.mPushData.mToast.pushUniqueId) && !mHandledIds.contains(event.mPushData.mToast.pushUniqueId)) {
                    Toastor.showToast(context, event.mPushData.mToast.content);
                    // The id is recorded only after the toast succeeds. If showing it throws, the
                    // event is neither marked handled nor removed.
                    mHandledIds.add(event.mPushData.mToast.pushUniqueId);
                    MDEventBus.getBus().removeStickyEvent(event);
                }
            } else if (event.mPushData.mCreateRow != null) {
                //打开New页面
                if (WorkSheetBtnWorkFlowUniqueIdUtils.isCurrentDeviceWorkFlowPushId(event.mPushData.mCreateRow.pushUniqueId) && !mHandledIds.contains(event.mPushData.mCreateRow.pushUniqueId)) {
                    // Compared with the open-row branch, this passes 1 instead of 2 as the third
                    // argument, sets no row id and passes a null template.
                    Bundler
                            .workSheetRecordDetailFragmentActivity(event.mPushData.mCreateRow.mWorkSheetId, 1, 1)
                            .mWorksheetTemplateEntity(null)
                            .mClass(mClass)
                            .start(context);
                    mHandledIds.add(event.mPushData.mCreateRow.pushUniqueId);
                    MDEventBus.getBus().removeStickyEvent(event);
                }
            } else if (event.mPushData.mOpenRow != null) {
                //Open Row
                if (WorkSheetBtnWorkFlowUniqueIdUtils.isCurrentDeviceWorkFlowPushId(event.mPushData.mOpenRow.pushUniqueId) && !mHandledIds.contains(event.mPushData.mOpenRow.pushUniqueId)) {
                    // The row id comes from the payload, and the same worksheet id is passed as
                    // the source id.
                    Bundler
                            .workSheetRecordDetailFragmentActivity(event.mPushData.mOpenRow.mWorkSheetId, 1, 2)
                            .mRowId(event.mPushData.mOpenRow.mRowId)
                            .mSourceId(event.mPushData.mOpenRow.mWorkSheetId)
                            .mClass(mClass)
                            .start(context);
                    mHandledIds.add(event.mPushData.mOpenRow.pushUniqueId);
                    MDEventBus.getBus().removeStickyEvent(event);
                }
            } else if (event.mPushData.mOpenWorkSheetView != null) {
                //打开工作表视图
                if (WorkSheetBtnWorkFlowUniqueIdUtils.isCurrentDeviceWorkFlowPushId(event.mPushData.mOpenWorkSheetView.pushUniqueId) && !mHandledIds.contains(event.mPushData.mOpenWorkSheetView.pushUniqueId)) {
                    // The worksheet id is wrapped in a new AppWorkSheet, empty strings fill the
                    // other two arguments, and the payload's view id selects the tab.
                    Bundler.newWorkSheetViewTabActivity("", new AppWorkSheet(event.mPushData.mOpenWorkSheetView.mWorkSheetId), "")
                            .mCurrentViewId(event.mPushData.mOpenWorkSheetView.mViewId)
                            .start(context);
                    mHandledIds.add(event.mPushData.mOpenWorkSheetView.pushUniqueId);
                    MDEventBus.getBus().removeStickyEvent(event);
                }
            } else if (event.mPushData.mOpenCustomPage != null) {
                //打开自定义页面
                if (WorkSheetBtnWorkFlowUniqueIdUtils.isCurrentDeviceWorkFlowPushId(event.mPushData.mOpenCustomPage.pushUniqueId) && !mHandledIds.contains(event.mPushData.mOpenCustomPage.pushUniqueId)) {
                    // Only the worksheet id from the payload is used to open the custom page.
                    Bundler.customPageActivity(new AppWorkSheet(event.mPushData.mOpenCustomPage.mWorkSheetId))
                            .start(context);
                    mHandledIds.add(event.mPushData.mOpenCustomPage.pushUniqueId);
                    MDEventBus.getBus().removeStickyEvent(event);
                }
            } else if (event.mPushData.mOpenUrl != null) {
                //打开链接
                if (WorkSheetBtnWorkFlowUniqueIdUtils.isCurrentDeviceWorkFlowPushId(event.mPushData.mOpenUrl.pushUniqueId) && !mHandledIds.contains(event.mPushData.mOpenUrl.pushUniqueId)) {
                    // The payload's content string is used as the address to load, together with
                    // mClass.
                    Bundler.webViewActivity(event.mPushData.mOpenUrl.content, mClass, "")
                            .start(context);
                    mHandledIds.add(event.mPushData.mOpenUrl.pushUniqueId);
                    MDEventBus.getBus().removeStickyEvent(event);
                }
            }
        }
    }
}
