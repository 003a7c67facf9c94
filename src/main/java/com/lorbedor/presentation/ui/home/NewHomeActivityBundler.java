/*
 * Passes a push entity and a tab index to NewHomeActivity through Intent extras and reads them
 * back. Builder gathers these optional values along with launch flags, transition animations and
 * an options Bundle, and bundle(), intent() and start() each build on the one before. Parser wraps
 * an Intent's extras or a Bundle, and into() copies onto the activity only the keys that are
 * present, leaving its other fields as they were.
 */
package com.lorbedor.presentation.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.util.push.PushEntity;

public class NewHomeActivityBundler {
    public static final String TAG = "NewHomeActivityBundler";

    public interface Keys {
        String M_PUSH_ENTITY = "m_push_entity";
        String M_TAB_INDEX = "m_tab_index";
    }

    /**
     * Returns the given state, or a new empty Bundle when it is null; no activity fields are
     * written into it.
     */
    public static Bundle saveState(NewHomeActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(NewHomeActivity target, Bundle state) {
    }

    public static class Builder {
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private PushEntity mPushEntity;
        /**
         * Boxed so that an unset index stays null and is left out of the extras, which an explicit
         * 0 would not be.
         */
        private Integer mTabIndex;

        private Builder() {
        }

        public Builder mPushEntity(PushEntity mPushEntity) {
            this.mPushEntity = mPushEntity;
            return this;
        }

        public Builder mTabIndex(int mTabIndex) {
            this.mTabIndex = mTabIndex;
            return this;
        }

        /**
         * Flags accumulate by bitwise OR, so addFlag(0x1) then addFlag(0x4) leaves 0x5; nothing
         * clears them.
         */
        public Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mPushEntity != null) {
                bundle.putParcelable(Keys.M_PUSH_ENTITY, mPushEntity);
            }
            if (mTabIndex != null) {
                bundle.putInt(Keys.M_TAB_INDEX, mTabIndex);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, NewHomeActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with the accumulated set, which is 0 when
            // addFlag was never called.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition applies only when launching from an Activity; the animation ids
            // default to 0, which Android treats as no animation.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMPushEntity() {
            return !isNull() && bundle.containsKey(Keys.M_PUSH_ENTITY);
        }

        public PushEntity mPushEntity() {
            return isNull() ? null : (PushEntity) bundle.getParcelable(Keys.M_PUSH_ENTITY);
        }

        public boolean hasMTabIndex() {
            return !isNull() && bundle.containsKey(Keys.M_TAB_INDEX);
        }

        /**
         * Yields defaultVal when there is no bundle, the key is missing or the stored value is not
         * an int.
         */
        public int mTabIndex(int defaultVal) {
            return isNull() ? defaultVal : bundle.getInt(Keys.M_TAB_INDEX, defaultVal);
        }

        public void into(NewHomeActivity target) {
            if (hasMPushEntity()) {
                target.mPushEntity = mPushEntity();
            }
            if (hasMTabIndex()) {
                // Passing the field's current value as the default leaves it unchanged if the
                // stored value cannot be read as an int.
                target.mTabIndex = mTabIndex(target.mTabIndex);
            }
        }
    }

    public static Parser parse(Intent intent) {
        // A null intent, or one without extras, gives a Parser whose has checks all return false
        // and whose getters return null or the default.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }
}
