/*
 * Moves data in and out of NewCooperationFragment through two separate Bundles. The Builder puts
 * an optional shortcut_apk_id into the fragment's arguments when create() builds it, and the
 * Parser reads that key back while into() copies it to shortcutApkId. Separately, saveState and
 * restoreState keep mOnBoardUpdated in the saved instance state.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.os.Bundle;

public class NewCooperationFragmentBundler {
    public static final String TAG = "NewCooperationFragmentBundler";

    public NewCooperationFragmentBundler() {
    }

    public static Bundle saveState(NewCooperationFragment target, Bundle state) {
        Bundle bundle = state;
        if(state == null) {
            bundle = new Bundle();
        }

        // Stored under the field's own name, which restoreState must read back.
        bundle.putBoolean("mOnBoardUpdated", target.mOnBoardUpdated);
        return bundle;
    }

    public static void restoreState(NewCooperationFragment target, Bundle state) {
        if(state != null) {
            // The current field value is the default, so a Bundle without the key leaves
            // mOnBoardUpdated unchanged; a null state is skipped entirely.
            target.mOnBoardUpdated = state.getBoolean("mOnBoardUpdated", target.mOnBoardUpdated);
        }

    }

    public static NewCooperationFragmentBundler.Builder build() {
        return new NewCooperationFragmentBundler.Builder();
    }

    public static NewCooperationFragmentBundler.Parser parse(Bundle bundle) {
        return new NewCooperationFragmentBundler.Parser(bundle);
    }

    public interface Keys {
        String SHORTCUT_APK_ID = "shortcut_apk_id";
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasShortcutApkId() {
            return !this.isNull() && this.bundle.containsKey("shortcut_apk_id");
        }

        public String shortcutApkId() {
            return this.isNull()?null:this.bundle.getString("shortcut_apk_id");
        }

        public void into(NewCooperationFragment target) {
            // When the key is absent, shortcutApkId keeps its current value.
            if(this.hasShortcutApkId()) {
                target.shortcutApkId = this.shortcutApkId();
            }

        }
    }

    public static class Builder {
        private String shortcutApkId;

        private Builder() {
        }

        public NewCooperationFragmentBundler.Builder shortcutApkId(String val) {
            this.shortcutApkId = val;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null id is not stored, so the Parser sees no key.
            if(this.shortcutApkId != null) {
                bundle.putString("shortcut_apk_id", this.shortcutApkId);
            }

            return bundle;
        }

        public NewCooperationFragment create() {
            NewCooperationFragment fragment = new NewCooperationFragment();
            fragment.setArguments(this.bundle());
            return fragment;
        }
    }
}
