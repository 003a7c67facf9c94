/*
 * Carries ScheduleFileActivity launch arguments through an Intent. Builder holds the file list,
 * schedule id and schedule name, together with launch flags, animations and options. It writes the
 * non-null values into the extras and starts the activity. parse wraps the received extras in a
 * Parser, whose into method copies each present key onto the activity's fields. State saving keeps
 * nothing beyond the intent.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.schedule.ScheduleFile;

import java.util.ArrayList;

public class ScheduleFileActivityBundler {
  public static final String TAG = "ScheduleFileActivityBundler";

  /**
   * Nothing is saved: the given bundle, or a new empty one when null, is returned as is.
   */
  public static Bundle saveState(ScheduleFileActivity target, Bundle bundle) {
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(ScheduleFileActivity target, Bundle savedState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null intent yields a Parser over a null bundle, so all has methods return false and all
   * getters return null.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    } else {
      return parse(intent.getExtras());
    }
  }

  /**
   * The list key here is m_files, while ScheduleFilesFragmentBundler stores its list under
   * m_file_list, so each Parser reads only Bundles built by its own Builder.
   */
  public interface Keys {
    String M_FILES = "m_files";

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

    public boolean hasMFiles() {
      return !isNull() && bundle.containsKey(Keys.M_FILES);
    }

    @SuppressWarnings("unchecked")
    public ArrayList<ScheduleFile> mFiles() {
      return isNull() ? null : bundle.getParcelableArrayList(Keys.M_FILES);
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
     * Assigns only the keys found, so an argument missing from the intent leaves that field
     * unchanged.
     */
    public void into(ScheduleFileActivity target) {
      if (hasMFiles()) {
        target.mFiles = mFiles();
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
    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private ArrayList<ScheduleFile> mFiles;

    private String mScheduleId;

    private String mScheduleName;

    private Builder() {
    }

    public Builder mFiles(ArrayList<ScheduleFile> mFiles) {
      this.mFiles = mFiles;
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
     * Flags are ORed together: for example 0x10000000 plus 0x00008000 gives 0x10008000.
     */
    public Builder addFlag(int flag) {
      this.flags = this.flags | flag;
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

    /**
     * Unset or null arguments produce no key, so the parser's has checks tell "not given" apart
     * from "given".
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mFiles != null) {
        bundle.putParcelableArrayList(Keys.M_FILES, mFiles);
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
     * The gathered flags replace the new intent's flags rather than adding to them.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, ScheduleFileActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * startActivity receives options only when they were set. The transition override needs an
     * Activity, so other Context types start the activity without it.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }
}
