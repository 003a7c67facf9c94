/*
 * Carries the arguments for NewWorkSheetBtnListActivity through a Bundle. Builder collects a list
 * of WorkSheetRowBtn and an event bus id, writes only the non-null ones under the Keys names, and
 * wraps them in an explicit Intent that start launches. On the receiving side, parse turns an
 * Intent or Bundle into a Parser, whose into copies each value present in the Bundle onto the
 * activity's fields. Both sides must use the same Keys strings, so a key renamed on one side stops
 * that value from arriving. saveState and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;

import java.util.ArrayList;

public class NewWorkSheetBtnListActivityBundler {

    public static final String TAG = NewWorkSheetBtnListActivityBundler.class.getSimpleName();

    public static NewWorkSheetBtnListActivityBundler.Builder build() {
        return new NewWorkSheetBtnListActivityBundler.Builder();
    }

    /**
     * Bundle key names shared by Builder.bundle and Parser.
     */
    public interface Keys {
		String M_DATA_LIST = "m_data_list";
		String M_EVENT_BUS_ID = "m_event_bus_id";
    }

    public static Bundle saveState(NewWorkSheetBtnListActivity target, Bundle bundle) {
    	
		// A null bundle is replaced, so callers always get a non-null Bundle back.
		if (bundle == null) {
			bundle = new Bundle();
		}
        return bundle;
    }

    public static void restoreState(NewWorkSheetBtnListActivity target, Bundle savedState) {
    	
		if (savedState == null) {
			return;
		}
    }

    public static NewWorkSheetBtnListActivityBundler.Parser parse(Bundle bundle) {

        return new NewWorkSheetBtnListActivityBundler.Parser(bundle);
    }

    /**
     * A null Intent yields a Parser over null, whose isNull is true and whose getters return null,
     * so callers need no null check of their own.
     */
    public static Parser parse(Intent intent) {

        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Builder {

        private String mEventBusId;

        private ArrayList<WorkSheetRowBtn> mDataList;

        /**
         * Intent flags gathered by addFlag and applied in one step by intent(); 0 means none.
         */
        private int flags;

        private int enterAnimRes;

        private int exitAnimRes;

        private Bundle options;

        private Builder() {

        }
        	 
		public Builder mDataList(ArrayList<WorkSheetRowBtn> mDataList) { this.mDataList = mDataList; return this; }
		public Builder mEventBusId(String mEventBusId) { this.mEventBusId = mEventBusId; return this; }

        public Builder addFlag(int flag) {

            // Flags accumulate: addFlag(A) then addFlag(B) gives A|B, and none can be taken back
            // out.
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
         * Builds a fresh Bundle on each call; a field left null is left out entirely, so the
         * Parser's has-methods report it absent.
         */
        public Bundle bundle() {

            Bundle bundle = new Bundle();
            
        	   
        if (mDataList != null) {bundle.putParcelableArrayList(Keys.M_DATA_LIST, mDataList);}
        if (mEventBusId != null) {bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);}

            return bundle;
        }

        public Intent intent(Context context) {

            Intent intent = new Intent(context, NewWorkSheetBtnListActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags already on the Intent with the accumulated value.
            intent.setFlags(flags);

            return intent;
        }

        public void start(Context context) {

            // The options Bundle, if set, goes to startActivity as activity options, not as
            // extras.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // overridePendingTransition exists only on Activity; from any other Context the
            // default transition stays.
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


		public boolean hasMDataList() {

			// Checks for the key, not its value, so a key stored with null still counts as
			// present.
			return !isNull() && bundle.containsKey(Keys.M_DATA_LIST);
		}

		public ArrayList<WorkSheetRowBtn> mDataList() {

			return isNull() ? null : bundle.<WorkSheetRowBtn>getParcelableArrayList(Keys.M_DATA_LIST);
		}

		public boolean hasMEventBusId() {

			return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
		}

		public String mEventBusId() {

			return isNull() ? null : bundle.getString(Keys.M_EVENT_BUS_ID);
		}

        /**
         * Copies only values whose key is present, leaving the activity's existing field values
         * for absent keys.
         */
        public void into(NewWorkSheetBtnListActivity target) {

			if (hasMDataList()) {
				target.mDataList = mDataList();
			}
			if (hasMEventBusId()) {
				target.mEventBusId = mEventBusId();
			}
        }
    }

}
