/*
 * Carries ScheduleDetailActivity launch arguments through an Intent. Builder collects the view
 * model, schedule id, recur time, class and id, plus launch flags, animations and options. It
 * writes the non-null values into a Bundle under the Keys names and starts the activity. On the
 * receiving side, parse wraps the extras in a Parser, and its into method copies each present key
 * onto the activity's fields. saveState and restoreState keep nothing, so only the intent carries
 * these values.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;

import in.workarounds.bundler.annotations.Utils;

public class ScheduleDetailActivityBundler {
  public static final String TAG = "ScheduleDetailActivityBundler";

  /**
   * No fields are saved: a null bundle is replaced by a new empty one, and either way the bundle
   * comes back unchanged.
   */
  public static Bundle saveState(ScheduleDetailActivity target, Bundle bundle) {
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(ScheduleDetailActivity target, Bundle savedState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null intent gives a Parser over a null bundle, so every has method reports false and every
   * getter returns null instead of throwing.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    } else {
      return parse(intent.getExtras());
    }
  }

  /**
   * Builder.bundle and Parser share these key strings, so renaming one stops intents built under
   * the old name from being read.
   */
  public interface Keys {
    String SCHEDULE_DETAIL_VM = "schedule_detail_vm";

    String SCHEDULE_ID = "schedule_id";

    String RECUR_TIME = "recur_time";

    String CLAZZ = "clazz";

    String ID = "id";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasScheduleDetailVM() {
      return !isNull() && bundle.containsKey(Keys.SCHEDULE_DETAIL_VM);
    }

    public ScheduleDetailVM scheduleDetailVM() {
      return isNull() ? null : (ScheduleDetailVM) bundle.getParcelable(Keys.SCHEDULE_DETAIL_VM);
    }

    public boolean hasScheduleId() {
      return !isNull() && bundle.containsKey(Keys.SCHEDULE_ID);
    }

    public String scheduleId() {
      return isNull() ? null : bundle.getString(Keys.SCHEDULE_ID);
    }

    public boolean hasRecurTime() {
      return !isNull() && bundle.containsKey(Keys.RECUR_TIME);
    }

    public String recurTime() {
      return isNull() ? null : bundle.getString(Keys.RECUR_TIME);
    }

    public boolean hasClazz() {
      return !isNull() && bundle.containsKey(Keys.CLAZZ);
    }

    /**
     * Unlike the string getters, this checks hasClazz first. It passes the stored serializable
     * through Utils.silentCast, together with the field name, the expected type name and this
     * class name.
     */
    public Class clazz() {
      return hasClazz() ? Utils.silentCast("clazz",bundle.getSerializable(Keys.CLAZZ),"java.lang.Class",null,"ScheduleDetailActivityBundler") : null;
    }

    public boolean hasId() {
      return !isNull() && bundle.containsKey(Keys.ID);
    }

    public String id() {
      return isNull() ? null : bundle.getString(Keys.ID);
    }

    /**
     * Only keys that are present are assigned, so a field the intent lacks keeps whatever value
     * the activity already holds.
     */
    public void into(ScheduleDetailActivity target) {
      if (hasScheduleDetailVM()) {
        target.scheduleDetailVM = scheduleDetailVM();
      }
      if (hasScheduleId()) {
        target.scheduleId = scheduleId();
      }
      if (hasRecurTime()) {
        target.recurTime = recurTime();
      }
      if (hasClazz()) {
        target.clazz = clazz();
      }
      if (hasId()) {
        target.id = id();
      }
    }
  }

  public static class Builder {
    /**
     * Accumulated launch flags, zero until addFlag is called.
     */
    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private ScheduleDetailVM scheduleDetailVM;

    private String scheduleId;

    private String recurTime;

    private Class clazz;

    private String id;

    private Builder() {
    }

    public Builder scheduleDetailVM(ScheduleDetailVM scheduleDetailVM) {
      this.scheduleDetailVM = scheduleDetailVM;
      return this;
    }

    public Builder scheduleId(String scheduleId) {
      this.scheduleId = scheduleId;
      return this;
    }

    public Builder recurTime(String recurTime) {
      this.recurTime = recurTime;
      return this;
    }

    public Builder clazz(Class clazz) {
      this.clazz = clazz;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * Flags combine by OR: addFlag(0x10000000) followed by addFlag(0x04000000) leaves 0x14000000.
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
     * Null arguments are left out, so an unset argument has no key at all and the matching has
     * check on the parser returns false.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (scheduleDetailVM != null) {
        bundle.putParcelable(Keys.SCHEDULE_DETAIL_VM, scheduleDetailVM);
      }
      if (scheduleId != null) {
        bundle.putString(Keys.SCHEDULE_ID, scheduleId);
      }
      if (recurTime != null) {
        bundle.putString(Keys.RECUR_TIME, recurTime);
      }
      if (clazz != null) {
        bundle.putSerializable(Keys.CLAZZ, clazz);
      }
      if (id != null) {
        bundle.putString(Keys.ID, id);
      }
      return bundle;
    }

    /**
     * setFlags replaces any flags on the new intent, so it carries exactly the value gathered by
     * addFlag.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, ScheduleDetailActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * The options overload is used only when options were set. The transition override runs only
     * for an Activity context, and receives whatever enterAnimRes and exitAnimRes hold, zero if
     * they were never set.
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
