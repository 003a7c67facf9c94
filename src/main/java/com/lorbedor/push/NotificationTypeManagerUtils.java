/*
 * Defines the integer codes for each push channel that can be saved as registered, and checks
 * whether Google Play services are usable on the device. The settings activity treats 0, which is
 * not among these codes, as "no channel saved".
 */
package com.lorbedor.push;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NotificationTypeManagerUtils {
    /**
     * Source-only retention. The members are compile-time int constants, which lets them serve as
     * switch case labels.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RegisterNotifyType {
        int LorbedorSocket = 1;
        int FCM = 2;
        int MiNotify = 3;
        int HwNotify = 4;
        int VivoNotify = 5;
        int MiTouchuan = 6;
    }


    public boolean isSupportGoogleService(Context context) {
        int resultCode = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context);

        // Every result other than SUCCESS, including an update being required, counts as
        // unsupported.
        if (resultCode == ConnectionResult.SUCCESS) {
            return true;
        }
        return false;
    }
}
