/*
 * Carries LocationActivity's launch arguments. A Builder collects an id, a Class and an initial
 * Location, packs the non-null ones into a Bundle under the Keys names, and launches the activity.
 * A Parser reads the same keys back from a Bundle or Intent and copies the present ones into the
 * activity's fields. Intent flags, transition animations and launch options exist only in the
 * Builder and shape how start launches; they never enter the Bundle.
 */
package com.lorbedor.presentation.ui.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

// @formatter:off
public class LocationActivityBundler {

    /**
     * Extra names written by Builder.bundle and read by Parser, so changing one here changes both
     * sides together.
     */
    public interface Keys {
        String ID = "id";
        String CLAZZ = "clazz";
        String INITIAL_LOCATION = "initial_location";
    }

    public static final String TAG = "LocationActivityBundler";

    /**
     * Returns state itself, or a new empty Bundle when state is null; target is not read.
     */
    public static Bundle saveState(LocationActivity target, Bundle state) {
        Bundle bundle = (state != null) ? state : new Bundle();
            
        return  bundle;
    }

    public static void restoreState(LocationActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        private String id;
        private Class clazz;
        private Location initialLocation;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder clazz(Class clazz) {
            this.clazz = clazz;
            return this;
        }

        public Builder initialLocation(Location initialLocation) {
            this.initialLocation = initialLocation;
            return this;
        }

        /**
         * ORs the flag into the running value, so calls accumulate: addFlag(0x1) then addFlag(0x4)
         * leaves flags at 0x5, and repeating a flag changes nothing.
         */
        public Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }
        
        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return  this;
        }

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return  this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return  this;
        }

        /**
         * Writes only the fields that were set, so a Parser sees has*() as false for an unset
         * field rather than finding a stored null.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (this.id != null) {
                bundle.putString(Keys.ID, this.id);
            }
            if (this.clazz != null) {
                bundle.putSerializable(Keys.CLAZZ, this.clazz);
            }
            if (this.initialLocation != null) {
                bundle.putParcelable(Keys.INITIAL_LOCATION, this.initialLocation);
            }
            return bundle;    
        }
                
        public Intent intent(Context context) {
            Intent intent = new Intent(context, LocationActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags already on the intent with the accumulated value; that
            // value is 0 if addFlag was never called.
            intent.setFlags(this.flags);
            return intent;
        }
        
        public void start(Context context) {
            if(this.options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            
            // Transition overrides need an Activity, so any other Context skips them. When neither
            // resource was set, both are 0, and an Activity caller starts with no transition
            // animation.
            if(context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent gives a Parser over a null bundle, and so does an intent without extras. In
     * both cases isNull is true, every has* method is false and every getter returns null.
     */
    public static Parser parse(Intent intent) {
        if(intent == null) {
            return new Parser(null);
        } else {
            return parse(intent.getExtras());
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

        public boolean hasId() {
            return !isNull() && bundle.containsKey(Keys.ID);
        }

        public String id() {
            return isNull() ? null : bundle.getString(Keys.ID);
        }

        public boolean hasClazz() {
            return !isNull() && bundle.containsKey(Keys.CLAZZ);
        }

        public Class clazz() {
            // Returns null when the key is absent; otherwise the stored Serializable is passed
            // through Utils.silentCast along with the expected type name and TAG.
            return hasClazz() ? (Class) Utils.silentCast(Keys.CLAZZ, bundle.getSerializable(Keys.CLAZZ), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasInitialLocation() {
            return !isNull() && bundle.containsKey(Keys.INITIAL_LOCATION);
        }

        public Location initialLocation() {
            return isNull() ? null : (Location) bundle.getParcelable(Keys.INITIAL_LOCATION);
        }

        /**
         * Assigns only fields whose key is present, so a field keeps its current value when the
         * bundle lacks that key.
         */
        public void into(LocationActivity target) {
            if (hasId()) {
                target.id = id();
            }
            if (hasClazz()) {
                target.clazz = clazz();
            }
            if (hasInitialLocation()) {
                target.initialLocation = initialLocation();
            }
        }

    }
}
// @formatter:on
