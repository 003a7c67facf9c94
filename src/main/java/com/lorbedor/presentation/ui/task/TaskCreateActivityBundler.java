package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

/**
 * Packs TaskCreateActivity's launch arguments into an Intent and reads them back. Keys are written
 * only for values that were set, so each reader can tell "absent" apart from a default.
 */
public class TaskCreateActivityBundler {

  public static final String TAG = "TaskCreateActivityBundler";

  /**
   * Constant holding all keys.
   */
  public interface Keys {
  	/**
  	 * Key for mType parameter
  	 */
  	String M_TYPE = "m_type";
  	/**
  	 * Key for mClass parameter
  	 */
  	String M_CLASS = "m_class";
  	/**
  	 * Key for mId parameter
  	 */
  	String M_ID = "m_id";
  	/**
  	 * Key for mCompanyId parameter
  	 */
  	String M_COMPANY_ID = "m_company_id";
  	/**
  	 * Key for mFolder parameter
  	 */
  	String M_FOLDER = "m_folder";
  	/**
  	 * Key for mStage parameter
  	 */
  	String M_STAGE = "m_stage";
  	/**
  	 * Key for mTitle parameter
  	 */
  	String M_TITLE = "m_title";
  	/**
  	 * Key for mDescription parameter
  	 */
  	String M_DESCRIPTION = "m_description";
  	/**
  	 * Key for mTaskMembers parameter
  	 */
  	String M_TASK_MEMBERS = "m_task_members";
  	/**
  	 * Key for mFixedCompany parameter
  	 */
  	String M_FIXED_COMPANY = "m_fixed_company";
  	/**
  	 * Key for mFixedFolder parameter
  	 */
  	String M_FIXED_FOLDER = "m_fixed_folder";
  	/**
  	 * Key for mFixedStage parameter
  	 */
  	String M_FIXED_STAGE = "m_fixed_stage";
  	/**
  	 * Key for mItemId parameter
  	 */
  	String M_ITEM_ID = "m_item_id";
  	/**
  	 * Key for mScheduleDetail parameter
  	 */
  	String M_SCHEDULE_DETAIL = "m_schedule_detail";
  	/**
  	 * Key for mPost parameter
  	 */
  	String M_POST = "m_post";

  }

  /**
   * Save state.
   * @param target Host object for parameters.
   * @param state Bundle to save state.
   */
  public static Bundle saveState(TaskCreateActivity target, Bundle state) {
    // A null state is replaced by a fresh Bundle, so callers always get a non-null result. No
    // fields are written because none of the activity's values are kept as saved state.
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
  public static void restoreState(TaskCreateActivity target, Bundle state) {
  }

  /**
   * This is the static method to start creating the intent builder.
   * @return An instance of <code>Builder</code> which is then used to build the intent.
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   * Parse an <code>Intent</code>.
   * @param intent The intent to retrieve values from.
   * @return A generated <code>Parser</code>.
   */
  public static Parser parse(Intent intent) {
  	// A null intent yields a Parser whose isNull() is true, so every getter returns its default or
  	// null rather than throwing.
  	if (intent == null) {
  		return new Parser(null);
  	}
    // getExtras() may itself be null when the intent has no extras, which leads to the same
    // empty-parser behaviour.
    return parse(intent.getExtras());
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
   * Builder for starting an Activity.
   */
  public static class Builder {

    private int flags;
    private Bundle options;
    private int enterAnimRes;
    private int exitAnimRes;
  	/**
  	 * Boxed types are used so that null means "never set". bundle() then leaves the key out, and
  	 * into() keeps the activity's own field value.
  	 */
  	private Integer mType;
  	private Class mClass;
  	private String mId;
  	private String mCompanyId;
  	private ProjectDetail mFolder;
  	private ProjectBoard mStage;
  	private String mTitle;
  	private String mDescription;
  	private ArrayList<Contact> mTaskMembers;
  	/**
  	 * These are Boolean rather than boolean so that an explicit false is still written, while an
  	 * unset flag writes nothing.
  	 */
  	private Boolean mFixedCompany;
  	private Boolean mFixedFolder;
  	private Boolean mFixedStage;
  	private String mItemId;
  	private ScheduleDetail mScheduleDetail;
  	private Post mPost;


    /**
     * Hidden constructor. Use <code>TaskCreateActivityBundler.build()</code> instead!
     */
    private Builder() {
    }

  	/**
  	 * Sets optional parameter mType.
  	 * @param mType the mType to set.
  	 */
  	public Builder mType(int mType) {
  		this.mType = mType;
  		return this;
  	}

  	/**
  	 * Sets optional parameter mClass.
  	 * @param mClass the mClass to set.
  	 */
  	public Builder mClass(Class mClass) {
  		this.mClass = mClass;
  		return this;
  	}

  	/**
  	 * Sets optional parameter mId.
  	 * @param mId the mId to set.
  	 */
  	public Builder mId(String mId) {
  		this.mId = mId;
  		return this;
  	}

  	/**
  	 * Sets optional parameter mCompanyId.
  	 * @param mCompanyId the mCompanyId to set.
  	 */
  	public Builder mCompanyId(String mCompanyId) {
  		this.mCompanyId = mCompanyId;
  		return this;
  	}

  	/**
  	 * Sets optional parameter mFolder.
  	 * @param mFolder the mFolder to set.
  	 */
  	public Builder mFolder(ProjectDetail mFolder) {
  		this.mFolder = mFolder;
  		return this;
  	}

  	/**
  	 * Sets optional parameter mStage.
  	 * @param mStage the mStage to set.
  	 */
  	public Builder mStage(ProjectBoard mStage) {
  		this.mStage = mStage;
  		return this;
  	}

  	/**
  	 * Sets optional parameter mTitle.
  	 * @param mTitle the mTitle to set.
  	 */
  	public Builder mTitle(String mTitle) {
  		this.mTitle = mTitle;
  		return this;
  	}

  	/**
  	 * Sets optional parameter mDescription.
  	 * @param mDescription the mDescription to set.
  	 */
  	public Builder mDescription(String mDescription) {
  		this.mDescription = mDescription;
  		return this;
  	}

  	/**
  	 * Sets optional parameter mTaskMembers.
  	 * @param mTaskMembers the mTaskMembers to set.
  	 */
  	public Builder mTaskMembers(ArrayList<Contact> mTaskMembers) {
  		this.mTaskMembers = mTaskMembers;
  		return this;
  	}

  	/**
  	 * Sets optional parameter mFixedCompany.
  	 * @param mFixedCompany the mFixedCompany to set.
  	 */
  	public Builder mFixedCompany(boolean mFixedCompany) {
  		this.mFixedCompany = mFixedCompany;
  		return this;
  	}

  	/**
  	 * Sets optional parameter mFixedFolder.
  	 * @param mFixedFolder the mFixedFolder to set.
  	 */
  	public Builder mFixedFolder(boolean mFixedFolder) {
  		this.mFixedFolder = mFixedFolder;
  		return this;
  	}

  	/**
  	 * Sets optional parameter mFixedStage.
  	 * @param mFixedStage the mFixedStage to set.
  	 */
  	public Builder mFixedStage(boolean mFixedStage) {
  		this.mFixedStage = mFixedStage;
  		return this;
  	}

  	/**
  	 * Sets optional parameter mItemId.
  	 * @param mItemId the mItemId to set.
  	 */
  	public Builder mItemId(String mItemId) {
  		this.mItemId = mItemId;
  		return this;
  	}

  	/**
  	 * Sets optional parameter mScheduleDetail.
  	 * @param mScheduleDetail the mScheduleDetail to set.
  	 */
  	public Builder mScheduleDetail(ScheduleDetail mScheduleDetail) {
  		this.mScheduleDetail = mScheduleDetail;
  		return this;
  	}

  	/**
  	 * Sets optional parameter mPost.
  	 * @param mPost the mPost to set.
  	 */
  	public Builder mPost(Post mPost) {
  		this.mPost = mPost;
  		return this;
  	}

    /**
     * Add flag to intent.
     * @param flag The flag to add.
     */
    public Builder addFlag(int flag) {
      // Flags accumulate by OR, so repeated calls combine rather than replace. For example, adding
      // 0x10000000 and then 0x00008000 gives 0x10008000.
      flags |= flag;
      return this;
    }

    /**
     * Add enter-animation resource Id. This overrides system's default animation resources
     */
    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    /**
     * Add exit-animation resource Id. This overrides system's default animation resources
     */
    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    /**
     * Sets Options Bundle for Activity.startActivity(Intent, android.os.Bundle)
     * @param options for Activity.startActivity(Intent, android.os.Bundle)
     */
    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

  	
    /**
     * Gives you the <code>Bundle</code> with all set values.
     * @return All values as Bundle.
     */
    public Bundle bundle() {
      // A new Bundle is built on every call, so later setter calls do not change bundles already
      // handed out.
      Bundle mBundle = new Bundle();
  		if (mType != null) {
  			mBundle.putInt(Keys.M_TYPE, mType);
  		}
  		if (mClass != null) {
  			// The Class value travels as a Serializable. The parser reads it back through a
  			// checked cast and gets null if the stored type does not match.
  			mBundle.putSerializable(Keys.M_CLASS, mClass);
  		}
  		if (mId != null) {
  			mBundle.putString(Keys.M_ID, mId);
  		}
  		if (mCompanyId != null) {
  			mBundle.putString(Keys.M_COMPANY_ID, mCompanyId);
  		}
  		if (mFolder != null) {
  			mBundle.putParcelable(Keys.M_FOLDER, mFolder);
  		}
  		if (mStage != null) {
  			mBundle.putParcelable(Keys.M_STAGE, mStage);
  		}
  		if (mTitle != null) {
  			mBundle.putString(Keys.M_TITLE, mTitle);
  		}
  		if (mDescription != null) {
  			mBundle.putString(Keys.M_DESCRIPTION, mDescription);
  		}
  		if (mTaskMembers != null) {
  			// The list is put by reference. Any later change to it before the intent is sent is
  			// reflected in what gets sent.
  			mBundle.putParcelableArrayList(Keys.M_TASK_MEMBERS, mTaskMembers);
  		}
  		if (mFixedCompany != null) {
  			mBundle.putBoolean(Keys.M_FIXED_COMPANY, mFixedCompany);
  		}
  		if (mFixedFolder != null) {
  			mBundle.putBoolean(Keys.M_FIXED_FOLDER, mFixedFolder);
  		}
  		if (mFixedStage != null) {
  			mBundle.putBoolean(Keys.M_FIXED_STAGE, mFixedStage);
  		}
  		if (mItemId != null) {
  			mBundle.putString(Keys.M_ITEM_ID, mItemId);
  		}
  		if (mScheduleDetail != null) {
  			mBundle.putParcelable(Keys.M_SCHEDULE_DETAIL, mScheduleDetail);
  		}
  		if (mPost != null) {
  			mBundle.putParcelable(Keys.M_POST, mPost);
  		}
      return mBundle;
    }

    /**
     * Gives you the <code>Intent</code> with all set values.
     * @param context The context for the intent.
     * @return All values as Intent.
     */
    public Intent intent(Context context) {
      Intent mIntent = new Intent(context, TaskCreateActivity.class);
      mIntent.putExtras(bundle());
      // setFlags replaces any flags already on the intent with exactly the accumulated value. Zero
      // means no flags.
      mIntent.setFlags(flags);
      return mIntent;
    }

    /**
     * Immediately start the Activity.
     * @param context The context to start the Activity from.
     */
    public void start(Context context) {
      // The options overload is used only when options were given. Otherwise the plain
      // startActivity call is made.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Transitions can only be overridden on an Activity context. For any other Context the enter
      // and exit values are ignored. With both left at 0, overridePendingTransition is still
      // called with 0 and 0.
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }

  }

  /**
   * Parser for retrieving arguments.
   */
  public static class Parser {

    private Bundle bundle;

    /**
     * Hidden constructor. Use <code>TaskCreateActivityBundler.parse(Bundle)</code> or <code>TaskCreateActivityBundler.parse(Intent)</code> instead!
     */
    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * <p>If the target object is created from an <code>Intent</code> with no arguments, this method returns true, else false.</p>
     *
     * @return <code>true</code> if there are no arguments, <code>false</code> otherwise.
     */
    public boolean isNull() {
      // True only when there was no bundle at all. An empty bundle is not null, so has-checks on
      // it simply return false.
      return bundle == null;
    }
  	/**
  	 * <p>Checks whether m_type parameter is specified.</p>
  	 * @return <code>true</code> if m_type parameter was specified.
  	 */
  	public boolean hasMType() {
  		return !isNull() && bundle.containsKey(Keys.M_TYPE);
  	}
  	/**
  	 * <p>Retrieves the value of type parameter.</p>
  	 * @param defaultValue Default value of type, it is returned when there are no arguments.
  	 */
  	public int mType(int defaultValue) {
  		// The default is returned both when there is no bundle and when the key is missing.
  		return  !isNull() ? bundle.getInt(Keys.M_TYPE, defaultValue) : defaultValue;
  	}

  	/**
  	 * <p>Checks whether m_class parameter is specified.</p>
  	 * @return <code>true</code> if m_class parameter was specified.
  	 */
  	public boolean hasMClass() {
  		return !isNull() && bundle.containsKey(Keys.M_CLASS);
  	}
  	/**
  	 * <p>Retrieves the value of class parameter.</p>
  	 */
  	public Class mClass() {
  		// This guards with hasMClass(), unlike the other getters. A value of the wrong type is
  		// cast silently to null and tagged with TAG for logging, rather than throwing
  		// ClassCastException.
  		return  hasMClass() ? (Class) Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
  	}

  	/**
  	 * <p>Checks whether m_id parameter is specified.</p>
  	 * @return <code>true</code> if m_id parameter was specified.
  	 */
  	public boolean hasMId() {
  		return !isNull() && bundle.containsKey(Keys.M_ID);
  	}
  	/**
  	 * <p>Retrieves the value of id parameter.</p>
  	 */
  	public String mId() {
  		// A missing key also yields null here. Use hasMId() to tell an absent value from a stored
  		// null.
  		return  isNull() ? null : bundle.getString(Keys.M_ID);
  	}

  	/**
  	 * <p>Checks whether m_company_id parameter is specified.</p>
  	 * @return <code>true</code> if m_company_id parameter was specified.
  	 */
  	public boolean hasMCompanyId() {
  		return !isNull() && bundle.containsKey(Keys.M_COMPANY_ID);
  	}
  	/**
  	 * <p>Retrieves the value of companyId parameter.</p>
  	 */
  	public String mCompanyId() {
  		return  isNull() ? null : bundle.getString(Keys.M_COMPANY_ID);
  	}

  	/**
  	 * <p>Checks whether m_folder parameter is specified.</p>
  	 * @return <code>true</code> if m_folder parameter was specified.
  	 */
  	public boolean hasMFolder() {
  		return !isNull() && bundle.containsKey(Keys.M_FOLDER);
  	}
  	/**
  	 * <p>Retrieves the value of folder parameter.</p>
  	 */
  	public ProjectDetail mFolder() {
  		return  isNull() ? null : (ProjectDetail) bundle.getParcelable(Keys.M_FOLDER);
  	}

  	/**
  	 * <p>Checks whether m_stage parameter is specified.</p>
  	 * @return <code>true</code> if m_stage parameter was specified.
  	 */
  	public boolean hasMStage() {
  		return !isNull() && bundle.containsKey(Keys.M_STAGE);
  	}
  	/**
  	 * <p>Retrieves the value of stage parameter.</p>
  	 */
  	public ProjectBoard mStage() {
  		return  isNull() ? null : (ProjectBoard) bundle.getParcelable(Keys.M_STAGE);
  	}

  	/**
  	 * <p>Checks whether m_title parameter is specified.</p>
  	 * @return <code>true</code> if m_title parameter was specified.
  	 */
  	public boolean hasMTitle() {
  		return !isNull() && bundle.containsKey(Keys.M_TITLE);
  	}
  	/**
  	 * <p>Retrieves the value of title parameter.</p>
  	 */
  	public String mTitle() {
  		return  isNull() ? null : bundle.getString(Keys.M_TITLE);
  	}

  	/**
  	 * <p>Checks whether m_description parameter is specified.</p>
  	 * @return <code>true</code> if m_description parameter was specified.
  	 */
  	public boolean hasMDescription() {
  		return !isNull() && bundle.containsKey(Keys.M_DESCRIPTION);
  	}
  	/**
  	 * <p>Retrieves the value of description parameter.</p>
  	 */
  	public String mDescription() {
  		return  isNull() ? null : bundle.getString(Keys.M_DESCRIPTION);
  	}

  	/**
  	 * <p>Checks whether m_task_members parameter is specified.</p>
  	 * @return <code>true</code> if m_task_members parameter was specified.
  	 */
  	public boolean hasMTaskMembers() {
  		return !isNull() && bundle.containsKey(Keys.M_TASK_MEMBERS);
  	}
  	/**
  	 * <p>Retrieves the value of taskMembers parameter.</p>
  	 */
  	public ArrayList<Contact> mTaskMembers() {
  		return  isNull() ? null : bundle.getParcelableArrayList(Keys.M_TASK_MEMBERS);
  	}

  	/**
  	 * <p>Checks whether m_fixed_company parameter is specified.</p>
  	 * @return <code>true</code> if m_fixed_company parameter was specified.
  	 */
  	public boolean hasMFixedCompany() {
  		return !isNull() && bundle.containsKey(Keys.M_FIXED_COMPANY);
  	}
  	/**
  	 * <p>Retrieves the value of fixedCompany parameter.</p>
  	 * @param defaultValue Default value of fixedCompany, it is returned when the m_fixed_company parameter is not set.
  	 */
  	public boolean mFixedCompany(boolean defaultValue) {
  		// The boolean getters mirror mType(int): the caller's default covers both a missing bundle
  		// and a missing key.
  		return  !isNull() ? bundle.getBoolean(Keys.M_FIXED_COMPANY, defaultValue) : defaultValue;
  	}

  	/**
  	 * <p>Checks whether m_fixed_folder parameter is specified.</p>
  	 * @return <code>true</code> if m_fixed_folder parameter was specified.
  	 */
  	public boolean hasMFixedFolder() {
  		return !isNull() && bundle.containsKey(Keys.M_FIXED_FOLDER);
  	}
  	/**
  	 * <p>Retrieves the value of fixedFolder parameter.</p>
  	 * @param defaultValue Default value of fixedFolder, it is returned when the m_fixed_folder parameter is not set.
  	 */
  	public boolean mFixedFolder(boolean defaultValue) {
  		return  !isNull() ? bundle.getBoolean(Keys.M_FIXED_FOLDER, defaultValue) : defaultValue;
  	}

  	/**
  	 * <p>Checks whether m_fixed_stage parameter is specified.</p>
  	 * @return <code>true</code> if m_fixed_stage parameter was specified.
  	 */
  	public boolean hasMFixedStage() {
  		return !isNull() && bundle.containsKey(Keys.M_FIXED_STAGE);
  	}
  	/**
  	 * <p>Retrieves the value of fixedStage parameter.</p>
  	 * @param defaultValue Default value of fixedStage, it is returned when the m_fixed_stage parameter is not set.
  	 */
  	public boolean mFixedStage(boolean defaultValue) {
  		return  !isNull() ? bundle.getBoolean(Keys.M_FIXED_STAGE, defaultValue) : defaultValue;
  	}

  	/**
  	 * <p>Checks whether m_item_id parameter is specified.</p>
  	 * @return <code>true</code> if m_item_id parameter was specified.
  	 */
  	public boolean hasMItemId() {
  		return !isNull() && bundle.containsKey(Keys.M_ITEM_ID);
  	}
  	/**
  	 * <p>Retrieves the value of itemId parameter.</p>
  	 */
  	public String mItemId() {
  		return  isNull() ? null : bundle.getString(Keys.M_ITEM_ID);
  	}

  	/**
  	 * <p>Checks whether m_schedule_detail parameter is specified.</p>
  	 * @return <code>true</code> if m_schedule_detail parameter was specified.
  	 */
  	public boolean hasMScheduleDetail() {
  		return !isNull() && bundle.containsKey(Keys.M_SCHEDULE_DETAIL);
  	}
  	/**
  	 * <p>Retrieves the value of scheduleDetail parameter.</p>
  	 */
  	public ScheduleDetail mScheduleDetail() {
  		return  isNull() ? null : (ScheduleDetail) bundle.getParcelable(Keys.M_SCHEDULE_DETAIL);
  	}

  	/**
  	 * <p>Checks whether m_post parameter is specified.</p>
  	 * @return <code>true</code> if m_post parameter was specified.
  	 */
  	public boolean hasMPost() {
  		return !isNull() && bundle.containsKey(Keys.M_POST);
  	}
  	/**
  	 * <p>Retrieves the value of post parameter.</p>
  	 */
  	public Post mPost() {
  		return  isNull() ? null : (Post) bundle.getParcelable(Keys.M_POST);
  	}


    /**
     * Inject all values from Intent into {@link TaskCreateActivity#mType} , {@link TaskCreateActivity#mClass} , {@link TaskCreateActivity#mId} , {@link TaskCreateActivity#mCompanyId} , {@link TaskCreateActivity#mFolder} , {@link TaskCreateActivity#mStage} , {@link TaskCreateActivity#mTitle} , {@link TaskCreateActivity#mDescription} , {@link TaskCreateActivity#mTaskMembers} , {@link TaskCreateActivity#mFixedCompany} , {@link TaskCreateActivity#mFixedFolder} , {@link TaskCreateActivity#mFixedStage} , {@link TaskCreateActivity#mItemId} , {@link TaskCreateActivity#mScheduleDetail} , {@link TaskCreateActivity#mPost}.
     * @param target TaskCreateActivity instance to inject into.
     */
  	public void into(TaskCreateActivity target) {
  		// Each field is assigned only when its key is present, so fields that were not passed keep
  		// their initial values. For primitives, the current field value doubles as the default.
  		if (hasMType()) {
  			target.mType = mType(target.mType);
  		}
  		if (hasMClass()) {
  			target.mClass = mClass();
  		}
  		if (hasMId()) {
  			target.mId = mId();
  		}
  		if (hasMCompanyId()) {
  			target.mCompanyId = mCompanyId();
  		}
  		if (hasMFolder()) {
  			target.mFolder = mFolder();
  		}
  		if (hasMStage()) {
  			target.mStage = mStage();
  		}
  		if (hasMTitle()) {
  			target.mTitle = mTitle();
  		}
  		if (hasMDescription()) {
  			target.mDescription = mDescription();
  		}
  		if (hasMTaskMembers()) {
  			target.mTaskMembers = mTaskMembers();
  		}
  		if (hasMFixedCompany()) {
  			target.mFixedCompany = mFixedCompany(target.mFixedCompany);
  		}
  		if (hasMFixedFolder()) {
  			target.mFixedFolder = mFixedFolder(target.mFixedFolder);
  		}
  		if (hasMFixedStage()) {
  			target.mFixedStage = mFixedStage(target.mFixedStage);
  		}
  		if (hasMItemId()) {
  			target.mItemId = mItemId();
  		}
  		if (hasMScheduleDetail()) {
  			target.mScheduleDetail = mScheduleDetail();
  		}
  		if (hasMPost()) {
  			target.mPost = mPost();
  		}
    }

  }
}
