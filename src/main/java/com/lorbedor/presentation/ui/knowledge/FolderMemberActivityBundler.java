/*
 * Builds launch intents for FolderMemberActivity, reads the root id back out of an intent or
 * bundle, and saves and restores that id across recreation. The intent extra uses the key in Keys,
 * while saved state uses the plain "mRootId" key, so the two bundles never share a key.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class FolderMemberActivityBundler {
    public static final String TAG = "FolderMemberActivityBundler";

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null bundle leaves the field unchanged, and the field is overwritten only when the key is
     * present.
     */
    public static void restoreState(FolderMemberActivity object, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("mRootId")) object.mRootId = bundle.getString("mRootId");
    }

    /**
     * Creates a bundle if none is given, and writes the id only when it is non-null, so a null id
     * is simply absent on restore.
     */
    public static Bundle saveState(FolderMemberActivity object, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (object.mRootId != null) bundle.putString("mRootId", object.mRootId);
        return bundle;
    }

    public static class Builder {
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;
        private String mRootId;

        private Builder() {
        }

        public Builder mRootId(String mRootId) {
            this.mRootId = mRootId;
            return this;
        }

        /**
         * Flags build up by OR: adding 0x1 and then 0x4 gives 0x5. intent() then replaces the
         * intent's flags with this value.
         */
        public Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int res) {
            this.enterAnimRes = res;
            return this;
        }

        public Builder exitAnimRes(int res) {
            this.exitAnimRes = res;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mRootId != null) {
                bundle.putString(Keys.M_ROOT_ID, mRootId);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, FolderMemberActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The options bundle is passed only when one was set. For an Activity context, the
         * transition is overridden with the two animation resources, which stay 0 unless set.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    /**
     * Every accessor tolerates a missing bundle: mRootId() returns null, and into() leaves the
     * target unchanged when the key is absent.
     */
    public static class Parser {
        private final Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMRootId() {
            return !isNull() && bundle.containsKey(Keys.M_ROOT_ID);
        }

        public String mRootId() {
            return isNull() ? null : bundle.getString(Keys.M_ROOT_ID);
        }

        public void into(FolderMemberActivity object) {
            if (hasMRootId()) object.mRootId = mRootId();
        }
    }

    public interface Keys {
        String M_ROOT_ID = "m_root_id";
    }
}
