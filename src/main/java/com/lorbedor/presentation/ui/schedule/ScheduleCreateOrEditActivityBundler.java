/*
 * Packs launch arguments for ScheduleCreateOrEditActivity into a Bundle or Intent and reads them
 * back. Builder collects optional values through chained setters. Its bundle() writes only the
 * values that were set, under the string keys in Keys, and intent() and start() wrap that bundle
 * for launching. Parser reads the same keys from a Bundle or from an Intent's extras and tolerates
 * a null bundle. Its into() copies each value that is present onto the activity's fields.
 * saveState and restoreState keep no state of their own.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class ScheduleCreateOrEditActivityBundler {
  public static final String TAG = "ScheduleCreateOrEditActivityBundler";

  /**
   * Stores nothing; it returns the given bundle, or a new empty one when that is null, so callers
   * always get a non-null Bundle.
   */
  public static Bundle saveState(ScheduleCreateOrEditActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(ScheduleCreateOrEditActivity target, Bundle state) {
    if (state == null) {
      return;
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null intent, or one without extras, yields a Parser whose isNull() is true, so every getter
   * returns null or the supplied default.
   */
  public static Parser parse(Intent intent) {
    return parse(intent == null ? null : intent.getExtras());
  }

  /**
   * Key names shared by Builder.bundle() and Parser; renaming one means bundles written under the
   * old name are no longer read.
   */
  public interface Keys {
    String TYPE = "type";
    String CLAZZ = "clazz";
    String ID = "id";
    String M_SCHEDULE_DETAIL = "m_schedule_detail";
    String DEFAULT_DATE = "default_date";
    String MEMBERS = "members";
    String DESCRIPTION = "description";
  }

  public static class Builder {
    /**
     * Boxed so that an unset type can be told apart from 0 and left out of the bundle.
     */
    private Integer type;

    private java.lang.Class clazz;

    private String id;

    private ScheduleDetailVM mScheduleDetail;

    private String defaultDate;

    private ArrayList<Contact> members;

    private String description;

    /**
     * Built up by addFlag and applied in intent(); starts at 0.
     */
    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    public Builder type(int type) {
      this.type = type;
      return this;
    }

    public Builder clazz(java.lang.Class clazz) {
      this.clazz = clazz;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder mScheduleDetail(ScheduleDetailVM mScheduleDetail) {
      this.mScheduleDetail = mScheduleDetail;
      return this;
    }

    public Builder defaultDate(String defaultDate) {
      this.defaultDate = defaultDate;
      return this;
    }

    public Builder members(ArrayList<Contact> members) {
      this.members = members;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    /**
     * Flags are OR-ed, so repeated calls add bits, and passing the same flag twice changes
     * nothing.
     */
    public Builder addFlag(int flag) {
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int animRes) {
      this.enterAnimRes = animRes;
      return this;
    }

    public Builder exitAnimRes(int animRes) {
      this.exitAnimRes = animRes;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Each value is written only when non-null, so a key that was never set stays absent and
     * Parser.into leaves the matching activity field untouched.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (type != null) {
        bundle.putInt(Keys.TYPE, type);
      }
      if (clazz != null) {
        bundle.putSerializable(Keys.CLAZZ, clazz);
      }
      if (id != null) {
        bundle.putString(Keys.ID, id);
      }
      if (mScheduleDetail != null) {
        bundle.putParcelable(Keys.M_SCHEDULE_DETAIL, mScheduleDetail);
      }
      if (defaultDate != null) {
        bundle.putString(Keys.DEFAULT_DATE, defaultDate);
      }
      if (members != null) {
        bundle.putParcelableArrayList(Keys.MEMBERS, members);
      }
      if (description != null) {
        bundle.putString(Keys.DESCRIPTION, description);
      }
      return bundle;
    }

    /**
     * setFlags gives the new intent exactly the bits gathered by addFlag.
     */
    public Intent intent(Context packageContext) {
      Intent intent = new Intent(packageContext, ScheduleCreateOrEditActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * options picks which startActivity overload is used. The transition override applies only
     * when the context is an Activity, and it uses whatever enter and exit resources were set, 0
     * each by default.
     */
    public void start(Context packageContext) {
      if (options == null) {
        packageContext.startActivity(intent(packageContext));
      } else {
        packageContext.startActivity(intent(packageContext), options);
      }
      if (packageContext instanceof Activity) {
        ((Activity) packageContext).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  /**
   * Every getter first checks isNull(), so a parser over a null bundle returns null or the default
   * instead of throwing.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return (bundle == null);
    }

    public boolean hasType() {
      return !isNull() && bundle.containsKey(Keys.TYPE);
    }

    /**
     * Returns defaultValue when the bundle is null or lacks the key; for example, type(5) on an
     * empty bundle gives 5.
     */
    public int type(int defaultValue) {
      return isNull() ? defaultValue : bundle.getInt(Keys.TYPE, defaultValue);
    }

    public boolean hasClazz() {
      return !isNull() && bundle.containsKey(Keys.CLAZZ);
    }

    /**
     * Guarded by hasClazz(), so a missing key returns null; a stored value passes through
     * Utils.silentCast with null as its fallback.
     */
    public java.lang.Class clazz() {
      return hasClazz() ? Utils.silentCast(Keys.CLAZZ, bundle.getSerializable(Keys.CLAZZ) , java.lang.Class.class.getCanonicalName(), null, TAG) : null;
    }

    public boolean hasId() {
      return !isNull() && bundle.containsKey(Keys.ID);
    }

    public String id() {
      return isNull() ? null : bundle.getString(Keys.ID);
    }

    public boolean hasMScheduleDetail() {
      return !isNull() && bundle.containsKey(Keys.M_SCHEDULE_DETAIL);
    }

    public ScheduleDetailVM mScheduleDetail() {
      return isNull() ? null : bundle.getParcelable(Keys.M_SCHEDULE_DETAIL);
    }

    public boolean hasDefaultDate() {
      return !isNull() && bundle.containsKey(Keys.DEFAULT_DATE);
    }

    public String defaultDate() {
      return isNull() ? null : bundle.getString(Keys.DEFAULT_DATE);
    }

    public boolean hasMembers() {
      return !isNull() && bundle.containsKey(Keys.MEMBERS);
    }

    public ArrayList<Contact> members() {
      return isNull() ? null : bundle.getParcelableArrayList(Keys.MEMBERS);
    }

    public boolean hasDescription() {
      return !isNull() && bundle.containsKey(Keys.DESCRIPTION);
    }

    public String description() {
      return isNull() ? null : bundle.getString(Keys.DESCRIPTION);
    }

    /**
     * Each field is assigned only when its key is present, so absent keys keep the activity's
     * current values; type passes the field's current value as its default.
     */
    public void into(ScheduleCreateOrEditActivity target) {
      if (hasType()) {
        target.type = type(target.type);
      }
      if (hasClazz()) {
        target.clazz = clazz();
      }
      if (hasId()) {
        target.id = id();
      }
      if (hasMScheduleDetail()) {
        target.mScheduleDetail = mScheduleDetail();
      }
      if (hasDefaultDate()) {
        target.defaultDate = defaultDate();
      }
      if (hasMembers()) {
        target.members = members();
      }
      if (hasDescription()) {
        target.description = description();
      }
    }
  }
}
