/*
 * Moves WorkSheetNoticeMembersActivity's @Arg values in and out of Bundles and Intents. Builder
 * collects the seven arguments plus intent flags, transition animations and start options.
 * bundle() writes only the values that were set, and start() launches the activity. Parser reads
 * values back by the same keys, and into() copies only the keys that are present onto the
 * activity's fields, so field defaults survive when an argument is left out. saveState and
 * restoreState carry no fields, so the arguments live only in the launching intent.
 */
package com.lorbedor.presentation.ui.worksheet.role;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;

import java.util.ArrayList;

/**
 * Generated code from Bundler. Do not modify!
 */
public class WorkSheetNoticeMembersActivityBundler {
  public static final String TAG = "WorkSheetNoticeMembersActivityBundler";

  /**
   * Save the current instance state to a bundle. Call this from your {@code Activity#onSaveInstanceState}.
   *
   * <p>If no bundle is provided, a new bundle will be created and returned.</p>
   */
  public static Bundle saveState(WorkSheetNoticeMembersActivity workSheetNoticeMembersActivity, Bundle outState) {
    // A null outState gets a fresh Bundle; nothing is written into it either way.
    outState = outState != null ? outState : new Bundle();
    return outState;
  }

  /**
   * Restore the state from a bundle. Call this from your {@code Activity#onCreate}.
   */
  public static void restoreState(WorkSheetNoticeMembersActivity workSheetNoticeMembersActivity, Bundle savedInstanceState) {
    // A null bundle returns early; a non-null one is also left unread.
    if (savedInstanceState == null) {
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
    // A null intent gives a Parser whose isNull is true, so every getter returns null or the
    // supplied default.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  /**
   * These constants match the string literals used in bundle() and Parser, which use the literals
   * directly, so renaming a key means changing both places.
   */
  public interface Keys {
    String M_DATA_LIST = "m_data_list";
    String M_WORK_SHEET_ID = "m_work_sheet_id";
    String M_ADMIN_ROLE = "m_admin_role";
    String M_NORMAL_ROLE = "m_normal_role";
    String M_NOTIFY_ROLE = "m_notify_role";
    String M_PERMISSION_TYPE = "m_permission_type";
    String M_ALL_MEMBERS = "m_all_members";
  }

  /**
   * Binding class to build intent and bundle compatible with WorkSheetNoticeMembersActivity.
   */
  public static class Builder {
    private ArrayList<Contact> mDataList;

    private String mWorkSheetId;

    private SummaryRole mAdminRole;

    private SummaryRole mNormalRole;

    private SummaryRole mNotifyRole;

    /**
     * Boxed so bundle() can tell "never set" apart from 0. If it is left unset, the key is absent
     * and the activity keeps its own default.
     */
    private Integer mPermissionType;

    private ArrayList<Contact> mAllMembers;

    /**
     * Built up by addFlag and then applied to the intent with setFlags, which replaces any flags
     * already on the intent.
     */
    private int flags;

    /**
     * Both animation ids default to 0, which is passed to overridePendingTransition as-is when the
     * context is an Activity.
     */
    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    /**
     * Set argument 'mDataList'.
     */
    public Builder mDataList(ArrayList<Contact> mDataList) {
      this.mDataList = mDataList;
      return this;
    }

    /**
     * Set argument 'mWorkSheetId'.
     */
    public Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }

    /**
     * Set argument 'mAdminRole'.
     */
    public Builder mAdminRole(SummaryRole mAdminRole) {
      this.mAdminRole = mAdminRole;
      return this;
    }

    /**
     * Set argument 'mNormalRole'.
     */
    public Builder mNormalRole(SummaryRole mNormalRole) {
      this.mNormalRole = mNormalRole;
      return this;
    }

    /**
     * Set argument 'mNotifyRole'.
     */
    public Builder mNotifyRole(SummaryRole mNotifyRole) {
      this.mNotifyRole = mNotifyRole;
      return this;
    }

    /**
     * Set argument 'mPermissionType'.
     */
    public Builder mPermissionType(int mPermissionType) {
      this.mPermissionType = mPermissionType;
      return this;
    }

    /**
     * Set argument 'mAllMembers'.
     */
    public Builder mAllMembers(ArrayList<Contact> mAllMembers) {
      this.mAllMembers = mAllMembers;
      return this;
    }

    /**
     * Add flags to {@code Intent}.
     */
    public Builder addFlag(int flag) {
      flags |= flag;
      return this;
    }

    /**
     * Set the desired transition animation to play when this activity is entered.
     */
    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    /**
     * Set the desired transition animation to play when this activity exited.
     */
    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    /**
     * Specify the activity options bundle to pass to {@code Activity#startActivity()}.
     */
    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * @return {@code Bundle} with parameters set.
     */
    public Bundle bundle() {
      // Unset values are left out rather than stored as null, so the matching has* check reports
      // false and into() skips that field.
      Bundle bundle = new Bundle();
      if (mDataList != null) {
        bundle.putParcelableArrayList("m_data_list", mDataList);
      }
      if (mWorkSheetId != null) {
        bundle.putString("m_work_sheet_id", mWorkSheetId);
      }
      if (mAdminRole != null) {
        bundle.putParcelable("m_admin_role", mAdminRole);
      }
      if (mNormalRole != null) {
        bundle.putParcelable("m_normal_role", mNormalRole);
      }
      if (mNotifyRole != null) {
        bundle.putParcelable("m_notify_role", mNotifyRole);
      }
      if (mPermissionType != null) {
        bundle.putInt("m_permission_type", mPermissionType);
      }
      if (mAllMembers != null) {
        bundle.putParcelableArrayList("m_all_members", mAllMembers);
      }
      return bundle;
    }

    /**
     * @return {@code Intent} with options set.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorkSheetNoticeMembersActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Start the activity with the options specified.
     */
    public void start(Context context) {
      // The options overload of startActivity is used only when options were given.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition override needs an Activity; any other Context starts the activity without
      // it.
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  /**
   * Parser to extract values from a {@link Bundle}.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * @return true if this parser was created with {@code null} bundle.
     */
    public boolean isNull() {
      return bundle == null;
    }

    /**
     * @return true if the argument {@code mDataList} is available.
     */
    public boolean hasMDataList() {
      // Every has* check is false for a null bundle and otherwise reports whether the key exists.
      return !isNull() && bundle.containsKey("m_data_list");
    }

    /**
     * @return value for the argument {@code mDataList} of type {@code java.util.ArrayList<Contact>}.
     */
    public ArrayList<Contact> mDataList() {
      return isNull() ? null : bundle.<Contact>getParcelableArrayList("m_data_list");
    }

    /**
     * @return true if the argument {@code mWorkSheetId} is available.
     */
    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey("m_work_sheet_id");
    }

    /**
     * @return value for the argument {@code mWorkSheetId} of type {@code java.lang.String}.
     */
    public String mWorkSheetId() {
      return isNull() ? null : bundle.getString("m_work_sheet_id");
    }

    /**
     * @return true if the argument {@code mAdminRole} is available.
     */
    public boolean hasMAdminRole() {
      return !isNull() && bundle.containsKey("m_admin_role");
    }

    /**
     * @return value for the argument {@code mAdminRole} of type {@code com.lorbedor.data.model.local.worksheet.SummaryRole}.
     */
    public SummaryRole mAdminRole() {
      return isNull() ? null : bundle.<SummaryRole>getParcelable("m_admin_role");
    }

    /**
     * @return true if the argument {@code mNormalRole} is available.
     */
    public boolean hasMNormalRole() {
      return !isNull() && bundle.containsKey("m_normal_role");
    }

    /**
     * @return value for the argument {@code mNormalRole} of type {@code com.lorbedor.data.model.local.worksheet.SummaryRole}.
     */
    public SummaryRole mNormalRole() {
      return isNull() ? null : bundle.<SummaryRole>getParcelable("m_normal_role");
    }

    /**
     * @return true if the argument {@code mNotifyRole} is available.
     */
    public boolean hasMNotifyRole() {
      return !isNull() && bundle.containsKey("m_notify_role");
    }

    /**
     * @return value for the argument {@code mNotifyRole} of type {@code com.lorbedor.data.model.local.worksheet.SummaryRole}.
     */
    public SummaryRole mNotifyRole() {
      return isNull() ? null : bundle.<SummaryRole>getParcelable("m_notify_role");
    }

    /**
     * @return true if the argument {@code mPermissionType} is available.
     */
    public boolean hasMPermissionType() {
      return !isNull() && bundle.containsKey("m_permission_type");
    }

    /**
     * @return value for the argument {@code mPermissionType} of type {@code int}.
     * @param defaultValue the default value if the argument was absent or explicitly stored as {@code null}.
     */
    public int mPermissionType(int defaultValue) {
      // Returns defaultValue when the bundle is null or the key is missing.
      return isNull() ? defaultValue : bundle.getInt("m_permission_type", defaultValue);
    }

    /**
     * @return true if the argument {@code mAllMembers} is available.
     */
    public boolean hasMAllMembers() {
      return !isNull() && bundle.containsKey("m_all_members");
    }

    /**
     * @return value for the argument {@code mAllMembers} of type {@code java.util.ArrayList<Contact>}.
     */
    public ArrayList<Contact> mAllMembers() {
      return isNull() ? null : bundle.<Contact>getParcelableArrayList("m_all_members");
    }

    /**
     * Inject the supported arguments into the fields of the given instance.
     */
    public void into(WorkSheetNoticeMembersActivity workSheetNoticeMembersActivity) {
      // Each field is assigned only when its key exists, so the activity's initial empty mDataList
      // remains when the caller omitted it.
      if (hasMDataList()) {
        workSheetNoticeMembersActivity.mDataList = mDataList();
      }
      if (hasMWorkSheetId()) {
        workSheetNoticeMembersActivity.mWorkSheetId = mWorkSheetId();
      }
      if (hasMAdminRole()) {
        workSheetNoticeMembersActivity.mAdminRole = mAdminRole();
      }
      if (hasMNormalRole()) {
        workSheetNoticeMembersActivity.mNormalRole = mNormalRole();
      }
      if (hasMNotifyRole()) {
        workSheetNoticeMembersActivity.mNotifyRole = mNotifyRole();
      }
      if (hasMPermissionType()) {
        // The activity's current value is passed as the default, so it would stay unchanged if the
        // stored value could not be read as an int.
        workSheetNoticeMembersActivity.mPermissionType = mPermissionType(workSheetNoticeMembersActivity.mPermissionType);
      }
      if (hasMAllMembers()) {
        workSheetNoticeMembersActivity.mAllMembers = mAllMembers();
      }
    }
  }
}
