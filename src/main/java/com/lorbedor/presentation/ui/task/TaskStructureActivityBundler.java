/*
 * Passes TaskStructureActivity's three launch arguments, a task and two boolean switches, through
 * an Intent bundle. Builder records which values were set and writes only those, along with flags,
 * options and transition animations. Parser reads them back by the keys in Keys, and into copies
 * each one that is present onto the activity's fields, leaving the rest untouched. Saved instance
 * state carries nothing extra.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Task;

public class TaskStructureActivityBundler {
	public static final String TAG = "TaskStructureActivityBundler";

	/**
	 * With no state fields to save, this returns the caller's bundle unchanged, or a fresh empty
	 * one when given null.
	 */
	public static Bundle saveState(final TaskStructureActivity target, Bundle state) {
		Bundle bundle = state;
		if (bundle == null) {
			bundle = new Bundle();
		}
		return bundle;
	}

	public static void restoreState(TaskStructureActivity target, Bundle state) {
	}

	public static Builder build() {
		return new Builder();
	}

	public static Parser parse(final Bundle input) {
		return new Parser(input);
	}

	/**
	 * A null intent gives a parser whose has checks are all false and whose getters return null or
	 * the supplied default.
	 */
	public static Parser parse(final Intent input) {
		if (input == null) {
			return new Parser(null);
		}
		return parse(input.getExtras());
	}

	public interface Keys {
		String M_TASK = "m_task";
		String M_CAN_EDIT = "m_can_edit";
		String M_IS_SUB_TSK_INTO = "m_is_sub_tsk_into";
	}

	public static class Parser {
		private Bundle bundle;

		private Parser(final Bundle input) {
			this.bundle = input;
		}

		public boolean isNull() {
			return this.bundle == null;
		}

		public boolean hasMTask() {
			return !isNull() && bundle.containsKey(Keys.M_TASK);
		}

		public com.lorbedor.data.model.local.Task mTask() {
			return isNull() ? null : bundle.getParcelable(Keys.M_TASK);
		}

		public boolean hasMCanEdit() {
			return !isNull() && bundle.containsKey(Keys.M_CAN_EDIT);
		}

		/**
		 * The caller's default is returned both when there is no bundle and when the key is
		 * missing.
		 */
		public boolean mCanEdit(boolean defaultValue) {
			return !isNull() ? bundle.getBoolean(Keys.M_CAN_EDIT, defaultValue) : defaultValue;
		}

		public boolean hasMIsSubTskInto() {
			return !isNull() && bundle.containsKey(Keys.M_IS_SUB_TSK_INTO);
		}

		public boolean mIsSubTskInto(boolean defaultValue) {
			return !isNull() ? bundle.getBoolean(Keys.M_IS_SUB_TSK_INTO, defaultValue) : defaultValue;
		}

		/**
		 * Each boolean uses the target's current value as its default, so e.g. a bundle without
		 * m_can_edit leaves mCanEdit as it was; the has check already skips that case, so the
		 * default acts as a second guard.
		 */
		public void into(final TaskStructureActivity target) {
			if (hasMTask()) target.mTask = mTask();
			if (hasMCanEdit()) target.mCanEdit = mCanEdit(target.mCanEdit);
			if (hasMIsSubTskInto()) target.mIsSubTskInto = mIsSubTskInto(target.mIsSubTskInto);
		}
	}

	public static class Builder {
		private Task mTask;
		/**
		 * Boxed Booleans stay null until their setter runs, which lets bundle tell an unset switch
		 * from an explicit false and leave it out.
		 */
		private Boolean mCanEdit;
		private Boolean mIsSubTskInto;
		private int flags;
		private int enterAnimRes;
		private int exitAnimRes;
		private Bundle options;

		private Builder() {
		}

		public Builder mTask(Task mTask) {
			this.mTask = mTask;
			return this;
		}

		public Builder mCanEdit(boolean mCanEdit) {
			this.mCanEdit = mCanEdit;
			return this;
		}

		public Builder mIsSubTskInto(boolean mIsSubTskInto) {
			this.mIsSubTskInto = mIsSubTskInto;
			return this;
		}

		/**
		 * Flags combine by bitwise OR, and the result replaces any flags on the Intent built in
		 * intent.
		 */
		public Builder addFlag(int flag) {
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
			if (mTask != null)
				bundle.putParcelable(Keys.M_TASK, mTask);
			if (mCanEdit != null)
				bundle.putBoolean(Keys.M_CAN_EDIT, mCanEdit);
			if (mIsSubTskInto != null)
				bundle.putBoolean(Keys.M_IS_SUB_TSK_INTO, mIsSubTskInto);
			return bundle;
		}

		public Intent intent(Context context) {
			Intent intent = new Intent(context, TaskStructureActivity.class);
			intent.putExtras(bundle());
			intent.setFlags(flags);
			return intent;
		}

		/**
		 * The options bundle, when given, goes to the two-argument startActivity; the transition
		 * override runs only for an Activity context, and animation ids that were never set remain
		 * 0, which asks for no animation.
		 */
		public void start(Context context) {
			if (this.options == null) {
				context.startActivity(intent(context));
			} else {
				context.startActivity(intent(context), this.options);
			}

			if (context instanceof Activity) {
				((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
			}
		}
	}
}
