/*
 * Carries AssociatedControlsActivity's launch arguments through an Intent. Builder collects
 * values, writes each non-null one into a Bundle under the Keys names, and starts the activity.
 * Parser reads a Bundle back and copies into the target only the keys that are present. Both sides
 * rely on the same Keys strings.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class AssociatedControlsActivityBundler  {

	public static final String TAG = "AssociatedControlsActivityBundler";

	/**
	 * Extra names shared by Builder.bundle and Parser. Changing one without the other loses that
	 * argument.
	 */
	public static interface Keys {
		String TYPE = "type";
		String SOURCE_TYPE = "source_type";
		String SOURCE_ID = "source_id";
		String M_CLASS = "m_class";
		String M_ID = "m_id";
		String M_MEMBERS = "m_members";
	}

	
	/**
	 * Returns the given state, or a new empty Bundle when it is null. Nothing from target is
	 * written.
	 */
	public static Bundle saveState(AssociatedControlsActivity target, Bundle state) {
		Bundle bundle;
        if (state == null) {
            bundle=  new Bundle();
        }else{
        	bundle=state;
        }
		return bundle;
	}

	public static void restoreState(AssociatedControlsActivity target, Bundle state) {
	}

	/**
	 * Wraps a possibly null Bundle. Every getter returns its default or null when the bundle is
	 * null.
	 */
	public static class Parser {
		private Bundle bundle;
        private Parser(Bundle bundle) {
			this.bundle = bundle;
		}

        public boolean isNull(){
        	return (bundle == null) ;
        }

		public boolean hasType() {
			return !isNull() && bundle.containsKey(Keys.TYPE);
		}

		/**
		 * A missing key returns defVal. into passes the field's current value, so an absent key
		 * leaves it as it was.
		 */
		public int type(int defVal) {
			return !isNull() ? bundle.getInt(Keys.TYPE, defVal) : defVal;
		}

		public boolean hasSourceType() {
			return !isNull() && bundle.containsKey(Keys.SOURCE_TYPE);
		}

		public int source_type(int defVal) {
			return !isNull() ? bundle.getInt(Keys.SOURCE_TYPE, defVal) : defVal;
		}

		public boolean hasSourceId() {
			return !isNull() && bundle.containsKey(Keys.SOURCE_ID);
		}

		public String source_id() {
			return isNull() ? null : bundle.getString(Keys.SOURCE_ID);
		}

		public boolean hasMClass() {
			return !isNull() && bundle.containsKey(Keys.M_CLASS);
		}

		public Class mClass() {
			// Reads the Serializable and passes it through Utils.silentCast with null as the
			// fallback argument.
			return hasMClass() ? (Class) Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
		}

		public boolean hasMId() {
			return !isNull() && bundle.containsKey(Keys.M_ID);
		}

		public String mId() {
			return isNull() ? null : bundle.getString(Keys.M_ID);
		}

		public boolean hasMMembers() {
			return !isNull() && bundle.containsKey(Keys.M_MEMBERS);
		}

		public ArrayList<Contact> mMembers() {
			return isNull() ? null : bundle.getParcelableArrayList(Keys.M_MEMBERS);
		}

		/**
		 * Assigns only keys present in the bundle. A bundle holding just type 2 changes type and
		 * nothing else.
		 */
		public void into(AssociatedControlsActivity target) {
			if (hasType()) {
				target.type = type(target.type);
			}
			if (hasSourceType()) {
				target.source_type = source_type(target.source_type);
			}
			if (hasSourceId()) {
				target.source_id = source_id();
			}
			if (hasMClass()) {
				target.mClass = mClass();
			}
			if (hasMId()) {
				target.mId = mId();
			}
			if (hasMMembers()) {
				target.mMembers = mMembers();
			}
		}
	}

	public static class Builder {
		/**
		 * Boxed so that an unset value is left out of the bundle instead of being written as 0.
		 */
		private Integer type;
		private Integer source_type;
		private String source_id;
		private Class mClass;
		private String mId;
		private ArrayList<Contact> mMembers;
		private Bundle options;
		private int flags;
		private int enterAnimRes;
		private int exitAnimRes;

		private Builder() {
		}

		public Builder type(int type) {
			this.type = type;
			return this;
		}

		public Builder source_type(int source_type) {
			this.source_type = source_type;
			return this;
		}

		public Builder source_id(String source_id) {
			this.source_id = source_id;
			return this;
		}

		public Builder mClass(Class mClass) {
			this.mClass = mClass;
			return this;
		}

		public Builder mId(String mId) {
			this.mId = mId;
			return this;
		}

		public Builder mMembers(ArrayList<Contact> mMembers) {
			this.mMembers = mMembers;
			return this;
		}

		public Builder addFlag(int flag) {
			// Flags are ORed, so repeated calls accumulate. intent later replaces the Intent's
			// flags with this sum.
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
			// Null fields are skipped, so Parser's has checks are false for them.
			if (type != null) {
				bundle.putInt(Keys.TYPE, type);
			}
			if (source_type != null) {
				bundle.putInt(Keys.SOURCE_TYPE, source_type);
			}
			if (source_id != null) {
				bundle.putString(Keys.SOURCE_ID, source_id);
			}
			if (mClass != null) {
				bundle.putSerializable(Keys.M_CLASS, mClass);
			}
			if (mId != null) {
				bundle.putString(Keys.M_ID, mId);
			}
			if (mMembers != null) {
				bundle.putParcelableArrayList(Keys.M_MEMBERS, mMembers);
			}

			return bundle;
		}

		public Intent intent(Context context) {
			Intent intent = new Intent(context, AssociatedControlsActivity.class);
			intent.putExtras(bundle());
			intent.setFlags(flags);
			return intent;
		}

		public void start(Context context) {
            // options selects the startActivity overload. The transition override is applied only
            // when the context is an Activity, using 0 for any animation not set.
            if (options == null) { context.startActivity(intent(context)); } else { context.startActivity(intent(context), options); }
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
		}
	}

	public static Builder build() {
		return new Builder();
	}

	public static Parser parse(Bundle bundle) {
		return new Parser(bundle);
	}
	
	public static Parser parse(Intent intent) {
		// A null intent yields a parser over a null bundle, so every getter returns its default.
		return intent == null ? new Parser(null) : parse(intent.getExtras());
	}
}
