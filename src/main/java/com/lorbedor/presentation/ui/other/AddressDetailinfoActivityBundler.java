/*
 * Carries the activity's four launch arguments in an intent's extras bundle under fixed string
 * keys. Builder collects values and writes only the ones that were set into a new bundle. It then
 * builds or starts the intent with the chosen flags, options and transition animations. Parser
 * reads a bundle or intent back and copies into an activity only the keys actually present. The
 * state hooks keep nothing: saveState returns the given bundle, or a new empty one when passed
 * null.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class AddressDetailinfoActivityBundler {
  public static final String TAG = "AddressDetailinfoActivityBundler";

  /**
   * Builder.bundle writes and Parser reads under these same strings, so both sides must change
   * together.
   */
  public interface Keys {
    String M_LAT = "m_lat";

    String M_LNG = "m_lng";

    String M_TITLE = "m_title";

    String M_ADDRESS = "m_address";
  }

  /**
   * Save state for {@link AddressDetailinfoActivity} to  {@link Bundle}
   */
  public static Bundle saveState(final AddressDetailinfoActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  /**
   * Restore state for {@link AddressDetailinfoActivity} from {@link Bundle}
   */
  public static void restoreState(final AddressDetailinfoActivity target, Bundle state) {
  }

  /**
   * Builder for {@link AddressDetailinfoActivity}
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   * Parser for {@link AddressDetailinfoActivity}
   */
  public static Parser parse(Bundle arguments) {
    return new Parser(arguments);
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a Parser with no bundle, whose has checks report false and whose
    // getters return the default or null.
    if (intent == null) {
      return new Parser(null);
    } else {
      return parse(intent.getExtras());
    }
  }

  public static class Builder {
    private Bundle options;

    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    /**
     * Boxed so that an unset coordinate stays null and is left out of the bundle, whereas 0.0 is a
     * valid latitude.
     */
    private Double mLat;

    private Double mLng;

    private String mTitle;

    private String mAddress;

    private Builder() {
    }

    public Builder mLat(double mLat) {
      this.mLat = mLat;
      return this;
    }

    public Builder mLng(double mLng) {
      this.mLng = mLng;
      return this;
    }

    public Builder mTitle(String mTitle) {
      this.mTitle = mTitle;
      return this;
    }

    public Builder mAddress(String mAddress) {
      this.mAddress = mAddress;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by OR; adding 1 and then 4 gives 5.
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
      if(mLat != null) {
        bundle.putDouble(Keys.M_LAT, mLat);
      }
      if(mLng != null) {
        bundle.putDouble(Keys.M_LNG, mLng);
      }
      if(mTitle != null) {
        bundle.putString(Keys.M_TITLE, mTitle);
      }
      if(mAddress != null) {
        bundle.putString(Keys.M_ADDRESS, mAddress);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, AddressDetailinfoActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any existing flags, so the value here is the complete set, and it is 0
      // if addFlag was never called.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // Without options the plain startActivity overload is used.
      if(options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Only an Activity context can override the transition; when both resources are left at 0,
      // no animation is requested.
      if (context instanceof Activity) {
        Activity activity = (Activity) context;
        activity.overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMLat() {
      return !isNull() && bundle.containsKey(Keys.M_LAT);
    }

    /**
     * defaultValue is returned when the bundle is null or lacks the key.
     */
    public double mLat(double defaultValue) {
      return !isNull()? bundle.getDouble(Keys.M_LAT, defaultValue) : defaultValue;
    }

    public boolean hasMLng() {
      return !isNull() && bundle.containsKey(Keys.M_LNG);
    }

    public double mLng(double defaultValue) {
      return !isNull()? bundle.getDouble(Keys.M_LNG, defaultValue) : defaultValue;
    }

    public boolean hasMTitle() {
      return !isNull() && bundle.containsKey(Keys.M_TITLE);
    }

    public String mTitle() {
      return isNull() ? null : bundle.getString(Keys.M_TITLE);
    }

    public boolean hasMAddress() {
      return !isNull() && bundle.containsKey(Keys.M_ADDRESS);
    }

    public String mAddress() {
      return isNull() ? null : bundle.getString(Keys.M_ADDRESS);
    }

    /**
     * Only keys that are present overwrite a field. E.g. a bundle with m_lat=31.2 and no m_title
     * sets mLat to 31.2 and leaves mTitle unchanged.
     */
    public void into(AddressDetailinfoActivity target) {
      if(hasMLat()) {
        target.mLat = mLat(target.mLat);
      }
      if(hasMLng()) {
        target.mLng = mLng(target.mLng);
      }
      if(hasMTitle()) {
        target.mTitle = mTitle();
      }
      if(hasMAddress()) {
        target.mAddress = mAddress();
      }
    }
  }
}
