/*
 * Shows the share-success dialog for a ShareSuccessEvent. It first removes that event from the
 * bus's sticky store, then offers two buttons. The positive button, labelled with the current app
 * name, only dismisses the dialog. The negative button finishes the hosting activity and posts
 * GoBackSharePageEvent.
 */
package com.lorbedor.presentation.ui.share;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.share.event.GoBackSharePageEvent;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;

public class ShareSuccessDialog {

    public static void show(ShareSuccessEvent shareSuccessEvent, final Context context) {
        // The sticky event is removed before the dialog is built, so the same event is not
        // delivered again to a later subscriber.
        MDEventBus.getBus().removeStickyEvent(shareSuccessEvent);
        new MaterialDialog.Builder(context)
                .content(R.string.share_success)
                .negativeText(R.string.go_back)
                .positiveText(context.getString(R.string.stay_lorbedor, OemTypeEnumBiz.mCurrentAppName))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The activity is finished only when context is an Activity, but
                        // GoBackSharePageEvent is posted either way.
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                        MDEventBus.getBus().post(new GoBackSharePageEvent());
                    }
                })
                .build().show();
    }
}
