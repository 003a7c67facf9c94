/*
 * Carries NewWorkSheetViewTabActivity's launch arguments through a Bundle. Builder gathers the
 * sheet, ids, flags, share url and transition, and writes only the values that were set under the
 * Keys strings. start launches the activity with an explicit Intent, its flags, optional activity
 * options and a transition. parse wraps an Intent's extras in a Parser, whose into copies each
 * present value onto the activity's fields, so keys never set leave the activity's own defaults in
 * place. saveState and restoreState keep no fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;

public class NewWorkSheetViewTabActivityBundler {

    public static final String TAG = NewWorkSheetViewTabActivityBundler.class.getSimpleName();

    public static NewWorkSheetViewTabActivityBundler.Builder build() {
        return new NewWorkSheetViewTabActivityBundler.Builder();
    }

    /**
     * Key names must match between Builder.bundle and Parser; a string changed on one side only
     * makes that value arrive missing.
     */
    public interface Keys {
		String M_APP_ID = "m_app_id";
		String M_APP_SECTION_ID = "m_app_section_id";
		String M_APP_WORK_SHEET = "m_app_work_sheet";
		String M_CURRENT_VIEW_ID = "m_current_view_id";
		String M_INTO_COMMENT = "m_into_comment";
		String M_GET_TYPE = "m_get_type";
		String M_SHARE_URL = "m_share_url";
    }

    /**
     * Hands back the given Bundle, or a new one when it is null, without adding any fields.
     */
    public static Bundle saveState(NewWorkSheetViewTabActivity target, Bundle bundle) {
    	
		if (bundle == null) {
			bundle = new Bundle();
		}
        return bundle;
    }

    public static void restoreState(NewWorkSheetViewTabActivity target, Bundle savedState) {
    	
		if (savedState == null) {
			return;
		}
    }

    public static NewWorkSheetViewTabActivityBundler.Parser parse(Bundle bundle) {

        return new NewWorkSheetViewTabActivityBundler.Parser(bundle);
    }

    public static Parser parse(Intent intent) {

        // A null Intent gives a Parser with no Bundle. Its has-methods return false, object
        // getters return null and primitive getters return the default passed in.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Builder {

        private AppWorkSheet mAppWorkSheet;

        private String mCurrentViewId;

        /**
         * Boxed so that null means "not set". Only a value passed through mGetType is written;
         * otherwise the key is left out and the activity keeps its default of 1.
         */
        private Integer mGetType;

        private String mAppId;

        private String mAppSectionId;

        private String mShareUrl;

        private Boolean mIntoComment;

        private int flags;

        private int enterAnimRes;

        private int exitAnimRes;

        private Bundle options;

        private Builder() {

        }
        	 
		public Builder mAppId(String mAppId) { this.mAppId = mAppId; return this; }
		public Builder mAppWorkSheet(AppWorkSheet mAppWorkSheet) { this.mAppWorkSheet = mAppWorkSheet; return this; }
		public Builder mAppSectionId(String mAppSectionId) { this.mAppSectionId = mAppSectionId; return this; }
		public Builder mCurrentViewId(String mCurrentViewId) { this.mCurrentViewId = mCurrentViewId; return this; }
		/**
		 * Autoboxes the primitive, so once this is called even false is written to the Bundle.
		 */
		public Builder mIntoComment(boolean mIntoComment) { this.mIntoComment = mIntoComment; return this; }
		public Builder mGetType(int mGetType) { this.mGetType = mGetType; return this; }
		public Builder mShareUrl(String mShareUrl) { this.mShareUrl = mShareUrl; return this; }

        public Builder addFlag(int flag) {

            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(final int enterAnimRes) {

            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(final int exitAnimRes) {

            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(Bundle options) {

            this.options = options;
            return this;
        }

        /**
         * Each call makes a new Bundle from the current fields, so the builder can be changed and
         * reused.
         */
        public Bundle bundle() {

            Bundle bundle = new Bundle();
            
        	   
        if (mAppId != null) {bundle.putString(Keys.M_APP_ID, mAppId);}
        // The sheet is stored as a Parcelable, which the Parser reads back with getParcelable and
        // a cast.
        if (mAppWorkSheet != null) {bundle.putParcelable(Keys.M_APP_WORK_SHEET, mAppWorkSheet);}
        if (mAppSectionId != null) {bundle.putString(Keys.M_APP_SECTION_ID, mAppSectionId);}
        if (mCurrentViewId != null) {bundle.putString(Keys.M_CURRENT_VIEW_ID, mCurrentViewId);}
        if (mIntoComment != null) {bundle.putBoolean(Keys.M_INTO_COMMENT, mIntoComment);}
        if (mGetType != null) {bundle.putInt(Keys.M_GET_TYPE, mGetType);}
        if (mShareUrl != null) {bundle.putString(Keys.M_SHARE_URL, mShareUrl);}

            return bundle;
        }

        public Intent intent(Context context) {

            Intent intent = new Intent(context, NewWorkSheetViewTabActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the Intent's flags with the OR of every addFlag call; with none, 0
            // is set.
            intent.setFlags(flags);

            return intent;
        }

        public void start(Context context) {

            // options go to startActivity as activity options, separate from the extras.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // The transition override applies only when started from an Activity; with both ids
            // left at 0 the screen opens with no animation, as every builder's start does.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {

            this.bundle = bundle;
        }

        public boolean isNull() {

            return bundle == null;
        }


		public boolean hasMAppId() {

			return !isNull() && bundle.containsKey(Keys.M_APP_ID);
		}

		public String mAppId() {

			return isNull() ? null : bundle.getString(Keys.M_APP_ID);
		}

		public boolean hasMAppWorkSheet() {

			return !isNull() && bundle.containsKey(Keys.M_APP_WORK_SHEET);
		}

		public AppWorkSheet mAppWorkSheet() {

			// The cast expects an AppWorkSheet under this key; any other Parcelable type throws
			// ClassCastException here.
			return isNull() ? null : (AppWorkSheet) bundle.getParcelable(Keys.M_APP_WORK_SHEET);
		}

		public boolean hasMAppSectionId() {

			return !isNull() && bundle.containsKey(Keys.M_APP_SECTION_ID);
		}

		public String mAppSectionId() {

			return isNull() ? null : bundle.getString(Keys.M_APP_SECTION_ID);
		}

		public boolean hasMCurrentViewId() {

			return !isNull() && bundle.containsKey(Keys.M_CURRENT_VIEW_ID);
		}

		public String mCurrentViewId() {

			return isNull() ? null : bundle.getString(Keys.M_CURRENT_VIEW_ID);
		}
		public boolean hasMIntoComment() {

			return !isNull() && bundle.containsKey(Keys.M_INTO_COMMENT);
		}

		/**
		 * Returns defaultValue when there is no Bundle, and Bundle.getBoolean also returns it when
		 * the key is missing or holds a non-boolean.
		 */
		public boolean mIntoComment(boolean defaultValue) {

			return !isNull() ? bundle.getBoolean(Keys.M_INTO_COMMENT, defaultValue) : defaultValue;
		}
		public boolean hasMGetType() {

			return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
		}

		/**
		 * Example: with no Bundle, mGetType(1) returns 1; with 3 stored under m_get_type, it
		 * returns 3.
		 */
		public int mGetType(int defaultValue) {

			return !isNull() ? bundle.getInt(Keys.M_GET_TYPE, defaultValue) : defaultValue;
		}

		public boolean hasMShareUrl() {

			return !isNull() && bundle.containsKey(Keys.M_SHARE_URL);
		}

		public String mShareUrl() {

			return isNull() ? null : bundle.getString(Keys.M_SHARE_URL);
		}

        /**
         * Only keys present in the Bundle are copied. For the two primitives the activity's
         * current value is the fallback, so a stored value of the wrong type leaves the field
         * unchanged.
         */
        public void into(NewWorkSheetViewTabActivity target) {

			if (hasMAppId()) {
				target.mAppId = mAppId();
			}
			if (hasMAppWorkSheet()) {
				target.mAppWorkSheet = mAppWorkSheet();
			}
			if (hasMAppSectionId()) {
				target.mAppSectionId = mAppSectionId();
			}
			if (hasMCurrentViewId()) {
				target.mCurrentViewId = mCurrentViewId();
			}
			if (hasMIntoComment()) {
				target.mIntoComment = mIntoComment(target.mIntoComment);
			}
			if (hasMGetType()) {
				target.mGetType = mGetType(target.mGetType);
			}
			if (hasMShareUrl()) {
				target.mShareUrl = mShareUrl();
			}
        }
    }

}
