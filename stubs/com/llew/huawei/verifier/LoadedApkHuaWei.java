// Stand-in for LoadedApkHuaWei (com.llew.huawei.verifier), which no reachable registry serves.
// The real library lifts the receiver-count limit that Huawei ROMs add through a hidden field of
// LoadedApk; that field is not in stock Android, so on any other ROM the hook has nothing to do.
package com.llew.huawei.verifier;

import android.content.Context;
import android.os.Build;

public class LoadedApkHuaWei {

    private LoadedApkHuaWei() {
    }

    /** Returns whether the hook applies: only on Huawei (and Honor) ROMs. */
    public static boolean hookHuaWeiVerifier(Context context) {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        return context != null && (maker.contains("huawei") || maker.contains("honor"));
    }
}
