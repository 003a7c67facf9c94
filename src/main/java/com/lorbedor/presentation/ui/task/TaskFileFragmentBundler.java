package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

/**
 * Builds a TaskFileFragment with its argument Bundle and reads the task id and name back from
 * those arguments.
 */
public class TaskFileFragmentBundler {

  public static final String TAG = "TaskFileFragmentBundler";

  /**
   * Constant holding all keys.
   */
  public interface Keys {
  	/**
  	 * Key for mTaskId parameter
  	 */
  	String M_TASK_ID = "m_task_id";
  	/**
  	 * Key for mTaskName parameter
  	 */
  	String M_TASK_NAME = "m_task_name";

  }

  /**
   * Save state.
   * @param target Host object for parameters.
   * @param state Bundle to save state.
   */
  public static Bundle saveState(TaskFileFragment target, Bundle state) {
    // A null state becomes a new Bundle. The fragment has no fields to save, so the result is
    // returned unchanged.
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  /**
   * Restore state.
   * @param target Host object for parameters.
   * @param state Bundle from which the state is restored.
   */
  public static void restoreState(TaskFileFragment target, Bundle state) {
  }

  /**
   * This is the static method to start creating the fragment builder.
   * @return An instance of <code>Builder</code> which is then used to create the fragment.
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   * Parse an <code>Bundle</code>.
   * @param bundle The bundle to retrieve values from.
   * @return A generated <code>Parser</code>.
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Builder for creating a fragment.
   */
  public static class Builder {

  	private String mTaskId;
  	private String mTaskName;


    /**
     * Hidden constructor. Use <code>TaskFileFragmentBundler.build()</code> instead!
     */
    private Builder() {
    }

  	/**
  	 * Sets optional parameter mTaskId (mTaskId).
  	 * @param mTaskId the mTaskId to set.
  	 */
  	public Builder mTaskId(String mTaskId) {
  		this.mTaskId = mTaskId;
  		return this;
  	}

  	/**
  	 * Sets optional parameter mTaskName (mTaskName).
  	 * @param mTaskName the mTaskName to set.
  	 */
  	public Builder mTaskName(String mTaskName) {
  		this.mTaskName = mTaskName;
  		return this;
  	}

	
    /**
     * Gives you the <code>Bundle</code> with all set values.
     * @return All values as Bundle.
     */
    public Bundle bundle() {
      Bundle mBundle = new Bundle();
  		// Null values are left out rather than stored. Although TaskFileFragment marks both fields
  		// @Required, this builder does not enforce them.
  		if (mTaskId != null) {
  			mBundle.putString(Keys.M_TASK_ID, mTaskId);
  		}
  		if (mTaskName != null) {
  			mBundle.putString(Keys.M_TASK_NAME, mTaskName);
  		}
      return mBundle;
    }

	
  	public TaskFileFragment create(){
  		TaskFileFragment fragment = new TaskFileFragment();
  		// Arguments must be attached before the fragment is added, and they are what
  		// Bundler.inject reads later.
  		fragment.setArguments(bundle());
  		return fragment;
  	}
  }

  /**
   * Parser for retrieving arguments.
   */
  public static class Parser {

    private Bundle bundle;

    /**
     * Hidden constructor. Use <code>TaskFileFragmentBundler.parse(Bundle)</code> instead!
     */
    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * <p>If the target object is created with no arguments, this method returns true, else false.</p>
     *
     * @return <code>true</code> if there are no arguments, <code>false</code> otherwise.
     */
    public boolean isNull() {
      // A fragment created without setArguments gives a null bundle here, and every getter then
      // returns null.
      return bundle == null;
    }
  	/**
  	 * <p>Checks whether m_task_id parameter is specified.</p>
  	 * @return <code>true</code> if m_task_id parameter was specified.
  	 */
  	public boolean hasMTaskId() {
  		return !isNull() && bundle.containsKey(Keys.M_TASK_ID);
  	}
  	/**
  	 * <p>Retrieves the value of taskId parameter.</p>
  	 */
  	public String mTaskId() {
  		return  isNull() ? null : bundle.getString(Keys.M_TASK_ID);
  	}

  	/**
  	 * <p>Checks whether m_task_name parameter is specified.</p>
  	 * @return <code>true</code> if m_task_name parameter was specified.
  	 */
  	public boolean hasMTaskName() {
  		return !isNull() && bundle.containsKey(Keys.M_TASK_NAME);
  	}
  	/**
  	 * <p>Retrieves the value of taskName parameter.</p>
  	 */
  	public String mTaskName() {
  		return  isNull() ? null : bundle.getString(Keys.M_TASK_NAME);
  	}


    /**
     * Inject all values from Bundle into {@link TaskFileFragment#mTaskId} , {@link TaskFileFragment#mTaskName}.
     * @param target TaskFileFragment instance to inject into.
     */
  	public void into(TaskFileFragment target) {
  		// Fields are overwritten only when their key exists. A fragment created without arguments
  		// keeps null task id and name.
  		if (hasMTaskId()) {
  			target.mTaskId = mTaskId();
  		}
  		if (hasMTaskName()) {
  			target.mTaskName = mTaskName();
  		}
    }

  }
}
