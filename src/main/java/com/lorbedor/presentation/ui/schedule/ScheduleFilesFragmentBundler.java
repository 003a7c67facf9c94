/*
 * Carries the arguments of ScheduleFilesFragment. Builder collects the file list, schedule id and
 * name, writes the non-null ones into a Bundle under the Keys names, and create sets that Bundle
 * as the arguments of a new fragment. Parser later reads the same keys, and into copies each
 * present one onto the fragment. There are no flags, animations or intent overload here, and
 * saveState and restoreState keep nothing.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;

import com.lorbedor.data.model.net.schedule.ScheduleFile;

import java.util.ArrayList;

public class ScheduleFilesFragmentBundler {
  public static final String TAG = "ScheduleFilesFragmentBundler";

  public static Bundle saveState(ScheduleFilesFragment target, Bundle bundle) {
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(ScheduleFilesFragment target, Bundle savedState) {
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * A null bundle gives a Parser whose has methods all return false and whose getters return null.
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public interface Keys {
    String M_FILE_LIST = "m_file_list";

    String M_SCHEDULE_ID = "m_schedule_id";

    String M_SCHEDULE_NAME = "m_schedule_name";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMFileList() {
      return !isNull() && bundle.containsKey(Keys.M_FILE_LIST);
    }

    @SuppressWarnings("unchecked")
    public ArrayList<ScheduleFile> mFileList() {
      return isNull() ? null : bundle.getParcelableArrayList(Keys.M_FILE_LIST);
    }

    public boolean hasMScheduleId() {
      return !isNull() && bundle.containsKey(Keys.M_SCHEDULE_ID);
    }

    public String mScheduleId() {
      return isNull() ? null : bundle.getString(Keys.M_SCHEDULE_ID);
    }

    public boolean hasMScheduleName() {
      return !isNull() && bundle.containsKey(Keys.M_SCHEDULE_NAME);
    }

    public String mScheduleName() {
      return isNull() ? null : bundle.getString(Keys.M_SCHEDULE_NAME);
    }

    /**
     * Only present keys are assigned, so with empty arguments all three fields stay null.
     */
    public void into(ScheduleFilesFragment target) {
      if (hasMFileList()) {
        target.mFileList = mFileList();
      }
      if (hasMScheduleId()) {
        target.mScheduleId = mScheduleId();
      }
      if (hasMScheduleName()) {
        target.mScheduleName = mScheduleName();
      }
    }
  }

  public static class Builder {
    private ArrayList<ScheduleFile> mFileList;

    private String mScheduleId;

    private String mScheduleName;

    private Builder() {
    }

    public Builder mFileList(ArrayList<ScheduleFile> mFileList) {
      this.mFileList = mFileList;
      return this;
    }

    public Builder mScheduleId(String mScheduleId) {
      this.mScheduleId = mScheduleId;
      return this;
    }

    public Builder mScheduleName(String mScheduleName) {
      this.mScheduleName = mScheduleName;
      return this;
    }

    /**
     * Null values are left out, so a list set to null writes no m_file_list key and the parser
     * reports it as absent.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mFileList != null) {
        bundle.putParcelableArrayList(Keys.M_FILE_LIST, mFileList);
      }
      if (mScheduleId != null) {
        bundle.putString(Keys.M_SCHEDULE_ID, mScheduleId);
      }
      if (mScheduleName != null) {
        bundle.putString(Keys.M_SCHEDULE_NAME, mScheduleName);
      }
      return bundle;
    }

    /**
     * Each call builds a new fragment with a fresh Bundle, so one Builder can create several
     * fragments with the same arguments.
     */
    public ScheduleFilesFragment create() {
      ScheduleFilesFragment fragment = new ScheduleFilesFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }
}
