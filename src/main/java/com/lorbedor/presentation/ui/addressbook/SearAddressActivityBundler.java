/*
 * Passes launch arguments to SearAddressActivity through an Intent's extras and reads them back.
 * Builder collects optional values, writes only those that were set into a Bundle under the Keys
 * names, and builds or starts the Intent from it. Parser wraps a received Bundle, which may be
 * null, and into copies each present key into the activity's matching field, leaving the rest at
 * their defaults. saveState and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class SearAddressActivityBundler {
  public static final String TAG = "SearAddressActivityBundler";

  public interface Keys {
    String UNIQUE_ID = "unique_id";

    String M_KEY_WORDS = "m_key_words";

    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String M_LOCATION_LIMIT = "m_location_limit";
  }

  public static class Builder {
    private String uniqueId;

    private String mKeyWords;

    private Class mClass;

    private String mId;

    /**
     * Boxed so an unset limit stays null and its key is left out of the bundle, while an explicit
     * 0 is still written.
     */
    private Integer mLocationLimit;

    /**
     * Launch flags ORed together by addFlag and applied all at once with setFlags in intent.
     */
    private int flags;

    /**
     * Enter and exit transitions applied after starting; both stay 0 unless set.
     */
    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    public Builder uniqueId(String uniqueId) {
      this.uniqueId = uniqueId;
      return this;
    }

    public Builder mKeyWords(String mKeyWords) {
      this.mKeyWords = mKeyWords;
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

    public Builder mLocationLimit(int mLocationLimit) {
      this.mLocationLimit = mLocationLimit;
      return this;
    }

    public Builder addFlag(int flag) {
      flags |= flag;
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
     * A fresh Bundle on each call. Unset (null) values are skipped, so the receiving Parser
     * reports them as absent.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if(uniqueId != null) {
        bundle.putString(Keys.UNIQUE_ID, uniqueId);
      }
      if(mKeyWords != null) {
        bundle.putString(Keys.M_KEY_WORDS, mKeyWords);
      }
      if(mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if(mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if(mLocationLimit != null) {
        bundle.putInt(Keys.M_LOCATION_LIMIT, mLocationLimit);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, SearAddressActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // Without an options Bundle the plain startActivity overload is used.
      if(options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Only an Activity can override its pending transition, so from any other Context the
      // animation values have no effect.
      if(context instanceof Activity) {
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
    if(intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static Bundle saveState(SearAddressActivity activity, Bundle bundle) {
    if(bundle == null) {
      bundle = new Bundle();
    }
    // Nothing is written; this only guarantees a non-null bundle is returned.
    return bundle;
  }

  public static void restoreState(SearAddressActivity activity, Bundle bundle) {
    if(bundle == null) {
      return;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      // A null bundle, as from parse with a null intent, makes every has check false and every
      // getter return null or the given default.
      return bundle == null;
    }

    public boolean hasUniqueId() {
      return !isNull() && bundle.containsKey(Keys.UNIQUE_ID);
    }

    public String uniqueId() {
      return isNull() ? null : bundle.getString(Keys.UNIQUE_ID);
    }

    public boolean hasMKeyWords() {
      return !isNull() && bundle.containsKey(Keys.M_KEY_WORDS);
    }

    public String mKeyWords() {
      return isNull() ? null : bundle.getString(Keys.M_KEY_WORDS);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      // Reads only when the key is present, passing the stored Serializable through
      // Utils.silentCast with the expected type name java.lang.Class; a missing key gives null.
      return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      return isNull() ? null : bundle.getString(Keys.M_ID);
    }

    public boolean hasMLocationLimit() {
      return !isNull() && bundle.containsKey(Keys.M_LOCATION_LIMIT);
    }

    public int mLocationLimit(int defaultValue) {
      // Falls back to defaultValue for a null bundle or a missing key; for example, no key with a
      // default of 0 returns 0.
      return !isNull() ? bundle.getInt(Keys.M_LOCATION_LIMIT, defaultValue) : defaultValue;
    }

    public void into(SearAddressActivity activity) {
      if(hasUniqueId()) {
        activity.uniqueId = uniqueId();
      }
      if(hasMKeyWords()) {
        activity.mKeyWords = mKeyWords();
      }
      if(hasMClass()) {
        activity.mClass = mClass();
      }
      if(hasMId()) {
        activity.mId = mId();
      }
      if(hasMLocationLimit()) {
        // The activity's current value is passed as the default, but the key is known to be
        // present here, so the stored int is what gets assigned.
        activity.mLocationLimit = mLocationLimit(activity.mLocationLimit);
      }
    }
  }
}
