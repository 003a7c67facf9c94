package com.lorbedor.presentation.util.intent;

import android.app.Activity;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.local.ClipBoardSplitString;
import com.lorbedor.presentation.ui.map.Location;

import java.util.List;

import in.workarounds.bundler.Bundler;

/**
 * Quick input of a field: opens the source the user picked (1 current location, 2 QR code,
 * 3 bar code, 4 clipboard), each of which answers with an event tagged with the field's screen
 * class and id; turns the answer into text; and asks whether it replaces or extends what the
 * field already holds.
 */
public class QuickInputIntentUtils {

    public static final int TYPE_LOCATION = 1;
    public static final int TYPE_QR_CODE = 2;
    public static final int TYPE_BAR_CODE = 3;
    public static final int TYPE_CLIPBOARD = 4;

    public interface OnOverOrStitchSelectCallBack {
        void onOverSelect();

        void onStitchSelect();
    }

    private QuickInputIntentUtils() {
    }

    public static void intoActivityByType(int type, Class clazz, String id, Activity activity) {
        switch (type) {
            case TYPE_LOCATION:
                Bundler.sendAddressActivity(null, 0).mClass(clazz).mId(id).start(activity);
                break;
            case TYPE_QR_CODE:
            case TYPE_BAR_CODE:
                Bundler.qRCodeScannerActivity().mIsInputText(true).mClass(clazz).mId(id).start(activity);
                break;
            case TYPE_CLIPBOARD:
                Bundler.clipBoardStringSplitActivity(clazz, id).start(activity);
                break;
            default:
                break;
        }
    }

    /**
     * The place's name, followed by its address when it has one.
     */
    public static String getStringByLocation(Location location) {
        if (TextUtils.isEmpty(location.address)) {
            return location.title;
        }
        return TextUtils.isEmpty(location.title) ? location.address : location.title + " " + location.address;
    }

    /**
     * The chosen pieces of the clipboard text, joined by spaces in their order.
     */
    public static String getClipboardString(List<ClipBoardSplitString> selected) {
        StringBuilder builder = new StringBuilder();
        if (selected != null) {
            for (ClipBoardSplitString piece : selected) {
                if (builder.length() > 0) {
                    builder.append(' ');
                }
                builder.append(piece.mSplitString);
            }
        }
        return builder.toString();
    }

    /**
     * Asks whether the new text replaces the field's text or is added after it.
     */
    public static void showOverOrStitchDialog(Activity activity, final OnOverOrStitchSelectCallBack callBack) {
        new MaterialDialog.Builder(activity)
                .items(activity.getString(R.string.quick_input_cover), activity.getString(R.string.quick_input_stitch))
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, android.view.View itemView, int position, CharSequence text) {
                        if (position == 0) {
                            callBack.onOverSelect();
                        } else {
                            callBack.onStitchSelect();
                        }
                    }
                })
                .show();
    }
}
