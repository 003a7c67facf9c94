/*
 * Carries the launch arguments of SendAddressActivity through an Intent's extras. Builder collects
 * values, writes each non-null one under a key from Keys, and starts the activity. On the
 * receiving side, parse wraps the extras in a Parser, and into copies every present key onto the
 * activity's fields. A value survives the trip only if it is written and read under the same key
 * and type. No instance state is saved or restored.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.map.Location;

import in.workarounds.bundler.annotations.Utils;

public class SendAddressActivityBundler {
  /**
   * Passed to Utils.silentCast as the tag when mClass reads the class extra.
   */
  public static final String TAG = "SendAddressActivityBundler";

  /**
   * Builder.bundle and Parser share these key names; renaming one side alone makes that argument
   * silently disappear.
   */
  public static interface Keys {
    public static final String UNIQUE_ID = "unique_id";

    public static final String ADDRESS_MODEL = "address_model";

    public static final String M_TYPE = "m_type";

    public static final String M_CLASS = "m_class";

    public static final String M_ID = "m_id";

    public static final String M_LOCATION_CONTROL = "m_location_control";
  }

  /**
   * Saves no fields: returns the given bundle, or a new empty one when it is null.
   */
  public static Bundle saveState(SendAddressActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(SendAddressActivity target, Bundle state) {
  }

  public static SendAddressActivityBundler.Builder build() {
    return new SendAddressActivityBundler.Builder();
  }

  /**
   * A null intent, or one without extras, yields a Parser over null whose getters return null or
   * the caller's default.
   */
  public static SendAddressActivityBundler.Parser parse(Intent intent) {
    return intent == null
        ? new SendAddressActivityBundler.Parser(null)
        : parse(intent.getExtras());
  }

  public static SendAddressActivityBundler.Parser parse(Bundle bundle) {
    return new SendAddressActivityBundler.Parser(bundle);
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    /**
     * Presence is checked apart from the value because the getters return null or a default both
     * for a missing key and for a null bundle.
     */
    public boolean hasUniqueId() {
      return !isNull() && bundle.containsKey(Keys.UNIQUE_ID);
    }

    public String uniqueId() {
      return isNull() ? null : bundle.getString(Keys.UNIQUE_ID);
    }

    public boolean hasAddressModel() {
      return !isNull() && bundle.containsKey(Keys.ADDRESS_MODEL);
    }

    public Location addressModel() {
      return isNull() ? null : bundle.getParcelable(Keys.ADDRESS_MODEL);
    }

    public boolean hasMType() {
      return !isNull() && bundle.containsKey(Keys.M_TYPE);
    }

    /**
     * With no bundle, or no M_TYPE key, returns defaultValue; for example, mType(3) on an empty
     * bundle gives 3.
     */
    public int mType(int defaultValue) {
      return isNull() ? defaultValue : bundle.getInt(Keys.M_TYPE, defaultValue);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Unlike the other getters, this one tests hasMClass. Utils.silentCast is called only when the
     * key exists, with the field name, the expected type name and TAG; otherwise it returns null.
     */
    public Class mClass() {
      return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      return isNull() ? null : bundle.getString(Keys.M_ID);
    }

    public boolean hasMLocationControl() {
      return !isNull() && bundle.containsKey(Keys.M_LOCATION_CONTROL);
    }

    public WorksheetTemplateControl mLocationControl() {
      return isNull() ? null : bundle.getParcelable(Keys.M_LOCATION_CONTROL);
    }

    /**
     * Only keys that are actually present overwrite the target, so absent arguments keep whatever
     * the field already held; mType passes the current field value as its default.
     */
    public void into(SendAddressActivity target) {
      if (hasUniqueId()) {
        target.uniqueId = uniqueId();
      }
      if (hasAddressModel()) {
        target.addressModel = addressModel();
      }
      if (hasMType()) {
        target.mType = mType(target.mType);
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMLocationControl()) {
        target.mLocationControl = mLocationControl();
      }
    }
  }

  /**
   * Fluent collector of launch arguments. Each setter returns this, and reference fields that are
   * never set stay null and are left out of the bundle.
   */
  public static class Builder {
    private String uniqueId;

    private Location addressModel;

    /**
     * Boxed so that an unset type is null and omitted, which lets the receiver's default apply,
     * while an explicit 0 is still written.
     */
    private Integer mType;

    private Class mClass;

    private String mId;

    private WorksheetTemplateControl mLocationControl;

    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    public Builder uniqueId(String uniqueId) {
      this.uniqueId = uniqueId;
      return this;
    }

    public Builder addressModel(Location addressModel) {
      this.addressModel = addressModel;
      return this;
    }

    public Builder mType(int mType) {
      this.mType = mType;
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

    public Builder mLocationControl(WorksheetTemplateControl mLocationControl) {
      this.mLocationControl = mLocationControl;
      return this;
    }

    /**
     * Flags accumulate by OR: addFlag(4) then addFlag(1) leaves 5.
     */
    public Builder addFlag(int flag) {
      this.flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int enterAnim) {
      this.enterAnimRes = enterAnim;
      return this;
    }

    public Builder exitAnimRes(int exitAnim) {
      this.exitAnimRes = exitAnim;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Builds a fresh Bundle on every call, so two intents built from one Builder get independent
     * extras.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (uniqueId != null) {
        bundle.putString(Keys.UNIQUE_ID, uniqueId);
      }
      if (addressModel != null) {
        bundle.putParcelable(Keys.ADDRESS_MODEL, addressModel);
      }
      if (mType != null) {
        bundle.putInt(Keys.M_TYPE, mType);
      }
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (mLocationControl != null) {
        bundle.putParcelable(Keys.M_LOCATION_CONTROL, mLocationControl);
      }
      return bundle;
    }

    /**
     * setFlags replaces the intent's flags with the accumulated set, which is 0 when addFlag was
     * never called.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, SendAddressActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * If options is set, it goes to the two-argument startActivity. The transition override runs
     * only for an Activity context, and with both animation ids left at 0 it asks Android for no
     * animation.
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
