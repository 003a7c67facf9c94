/*
 * Builds and reads the launch Intent for OCRScanResultListActivity. Builder collects the four
 * string args together with intent flags, start options and transition animations. bundle() writes
 * only the non-null args under the names in Keys. Parser reads them back from a Bundle or Intent,
 * and into() copies them onto the activity's @Arg fields. The activity has no saved-state fields,
 * so saveState and restoreState carry nothing.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class OCRScanResultListActivityBundler {
    public static final String TAG = OCRScanResultListActivityBundler.class.getSimpleName();
    public static class Builder {
        private int flags;
        private String mEventBusId;
        private String mAppId;
        private String mRowId;
        private String mRelevanceWorkSheetId;
        private Bundle options;
        private int enterAnimRes;
        private int exitAnimRes;

        private Builder() {
        }

        public Builder mEventBusId(String mEventBusId) {
            this.mEventBusId = mEventBusId;
            return this;
        }
        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }
        public Builder mRowId(String mRowId) {
            this.mRowId = mRowId;
            return this;
        }
        public Builder mRelevanceWorkSheetId(String mRelevanceWorkSheetId) {
            this.mRelevanceWorkSheetId = mRelevanceWorkSheetId;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags accumulate by bitwise OR; intent() applies them with setFlags, so they replace
            // any flags the Intent had.
            this.flags |= flag;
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
            // Null args are left out of the bundle, so on the other side has...() returns false
            // and the target field is not overwritten.
            if (this.mEventBusId != null) bundle.putString(Keys.M_EVENT_BUS_ID, this.mEventBusId);
            if (this.mAppId != null) bundle.putString(Keys.M_APP_ID, this.mAppId);
            if (this.mRowId != null) bundle.putString(Keys.M_ROW_ID, this.mRowId);
            if (this.mRelevanceWorkSheetId != null) bundle.putString(Keys.M_RELEVANCE_WORK_SHEET_ID, this.mRelevanceWorkSheetId);
            return bundle;
        }
        
        public Intent intent(Context context) {

            Intent intent = new Intent(context, OCRScanResultListActivity.class);

            intent.putExtras(this.bundle());

            intent.setFlags(this.flags);
            return intent;
        }

        /**
         * Without options the plain startActivity overload is used.
         */
        public void start(Context context) {
            if (this.options == null) {
                context.startActivity(this.intent(context));
            } else {
                context.startActivity(this.intent(context), this.options);
            }

            // The transition override applies only when starting from an Activity; unset animation
            // ids stay 0.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
            }
        }
    }

    public interface Keys {
        String M_EVENT_BUS_ID = "m_event_bus_id";
        String M_APP_ID = "m_app_id";
        String M_ROW_ID = "m_row_id";
        String M_RELEVANCE_WORK_SHEET_ID = "m_relevance_work_sheet_id";
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * True when the parser was made from a null Intent or from an Intent with no extras; every
         * getter then returns null.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMEventBusId() {
            return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
        }

        public String mEventBusId() {
            return isNull() ? null : bundle.getString(Keys.M_EVENT_BUS_ID);
        }
        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            return isNull() ? null : bundle.getString(Keys.M_APP_ID);
        }
        public boolean hasMRowId() {
            return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
        }

        public String mRowId() {
            return isNull() ? null : bundle.getString(Keys.M_ROW_ID);
        }
        public boolean hasMRelevanceWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_RELEVANCE_WORK_SHEET_ID);
        }

        public String mRelevanceWorkSheetId() {
            return isNull() ? null : bundle.getString(Keys.M_RELEVANCE_WORK_SHEET_ID);
        }

        /**
         * Copies only the keys that are present, so a field whose key is absent keeps its current
         * value.
         */
        public void into(OCRScanResultListActivity target) {
            if (this.hasMEventBusId()) {
                target.mEventBusId = this.mEventBusId();
            }
            if (this.hasMAppId()) {
                target.mAppId = this.mAppId();
            }
            if (this.hasMRowId()) {
                target.mRowId = this.mRowId();
            }
            if (this.hasMRelevanceWorkSheetId()) {
                target.mRelevanceWorkSheetId = this.mRelevanceWorkSheetId();
            }
        }
    }

    /**
     * Returns the given bundle unchanged, or a new empty one when none is given.
     */
    public static Bundle saveState(OCRScanResultListActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(OCRScanResultListActivity target, Bundle state) {
        if (state == null) {
            return;
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null Intent gives a parser with a null bundle rather than throwing.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }
}
