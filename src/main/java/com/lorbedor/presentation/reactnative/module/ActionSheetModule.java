/*
 * Lets JavaScript open bottom-sheet choice lists on the current activity. show reads a title and
 * an options array, adds one BottomSheet row per option, and reports the tapped row through the
 * callback. selectHrCompany reads the same keys plus an unread count into HrSheet items and hands
 * them, with the callback, to HrSelectCompanyBottomSheet. Both log and return without any dialog
 * when there is no activity, no options map, or an absent or null options array.
 */
package com.lorbedor.presentation.reactnative.module;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.cocosw.bottomsheet.BottomSheet;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.HrSheet;
import com.lorbedor.presentation.reactnative.view.HrSelectCompanyBottomSheet;
import com.dalteza.assist.L;

import java.util.ArrayList;

public class ActionSheetModule extends ReactContextBaseJavaModule {

    private static final String MODULE_NAME = "ActionSheetAndroid";
    private static final String KEY_TITLE = "title";
    private static final String KEY_OPTIONS = "options";
    private static final String KEY_ICON = "icon";
    private static final String KEY_COUNT = "un_read_count";


    public ActionSheetModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @ReactMethod
    public void show(ReadableMap options, final Callback callback) {
        Activity activity = getCurrentActivity();
        if (activity == null || options == null) {
            L.e(MODULE_NAME, "参数错误");
            return;
        }
        BottomSheet.Builder builder = new BottomSheet.Builder(getCurrentActivity());
        if (options.hasKey(KEY_TITLE)) {
            String title = options.getString(KEY_TITLE);
            // An empty title is skipped, so the sheet gets no header.
            if (!TextUtils.isEmpty(title)) {
                builder.title(title);
            }
        }
        // An absent key and an explicit null both take the error-log branch. An empty array still
        // reaches builder.show with no rows.
        if (options.hasKey(KEY_OPTIONS) && !options.isNull(KEY_OPTIONS)) {
            ReadableArray actions = options.getArray(KEY_OPTIONS);
            for (int i = 0; i < actions.size(); i++) {
                ReadableMap action = actions.getMap(i);
                String icon = null;
                if (action.hasKey(KEY_ICON)) {
                    icon = action.getString(KEY_ICON);
                }
                // Unlike icon, the title is read without a hasKey check, so each option is
                // expected to carry one.
                String title = action.getString(KEY_TITLE);
                Drawable iconDrawable = null;
                // iconDrawable stays null, and the row is added without an icon, when the icon
                // string is empty or ResUtil returns null for it.
                if (!TextUtils.isEmpty(icon)) {
                    iconDrawable = ResUtil.getDrawableRes(ResUtil.getIdentifier(icon, "drawable"));
                }
                if (iconDrawable == null) {
                    // The row id is the option's index i. That id comes back as which, so it
                    // matches the position in the JS options array.
                    builder.sheet(i, title);
                } else {
                    builder.sheet(i, iconDrawable, title);
                }
            }
            builder.listener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (callback != null) {
                        // For example, tapping the third option invokes the callback with 2.
                        callback.invoke(which);
                    }
                }
            });
            builder.show();
        }else {
            L.e(MODULE_NAME,"操作选项为空");
        }
    }

    @ReactMethod
    public void selectHrCompany(ReadableMap options, final Callback callback) {

        final Activity activity = getCurrentActivity();
        if (activity == null || options == null) {
            L.e(MODULE_NAME, "参数错误");
            return;
        }
        // Title falls back to an empty string, and unlike in show it is passed on even when empty.
        String title = "";
        ArrayList<HrSheet> datalist = new ArrayList<>();
        if (options.hasKey(KEY_TITLE)) {
            title = options.getString(KEY_TITLE);
        }
        if (options.hasKey(KEY_OPTIONS) && !options.isNull(KEY_OPTIONS)) {
            ReadableArray actions = options.getArray(KEY_OPTIONS);
            for (int i = 0; i < actions.size(); i++) {
                ReadableMap action = actions.getMap(i);
                String icon = null;
                if (action.hasKey(KEY_ICON)) {
                    icon = action.getString(KEY_ICON);
                }
                String content = action.getString(KEY_TITLE);
                // unreadCount is 0 unless un_read_count is present.
                int unreadCount = 0;
                if (action.hasKey(KEY_COUNT)) {
                    unreadCount = action.getInt(KEY_COUNT);
                }
                HrSheet hrSheet = new HrSheet();
                hrSheet.icon = icon;
                hrSheet.title = content;
                hrSheet.newCount = unreadCount;
                datalist.add(hrSheet);
            }
            // The raw callback goes to the sheet, which decides what it is invoked with.
            HrSelectCompanyBottomSheet dialog = new HrSelectCompanyBottomSheet(activity, title, datalist, callback);
            dialog.show();
        } else {
            L.e(MODULE_NAME, "操作选项为空");
        }
    }
}
