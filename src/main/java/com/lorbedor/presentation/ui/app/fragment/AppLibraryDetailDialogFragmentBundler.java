/*
 * Moves the dialog's two arguments, a library entry and a class, through a Bundle. Builder stores
 * whichever of them were set under the Keys names, and create attaches the result as the new
 * fragment's arguments. Parser reads them back, and into copies each one whose key is present,
 * leaving the other fields untouched. The entry travels as a Parcelable and the class as a
 * Serializable; saveState and restoreState keep no state.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppLibrary;

import in.workarounds.bundler.annotations.Utils;

public class AppLibraryDetailDialogFragmentBundler {
    public static final String TAG = "AppLibraryDetailDialogFragmentBundler";

    public static void restoreState(final AppLibraryDetailDialogFragment target,
            Bundle savedInstanceState) {

    }

    public static Bundle saveState(final AppLibraryDetailDialogFragment target, Bundle outState) {
        // Returns outState itself when one is given, otherwise a new empty Bundle.
        Bundle result = outState != null ? outState : new Bundle();
        return result;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public interface Keys {
        String M_APP_LIBRARY = "m_app_library";
        String M_CLASS = "m_class";
    }

    public static class Builder {
        private AppLibrary mAppLibrary;

        private Class mClass;

        private Builder() {
        }

        public Builder mAppLibrary(AppLibrary mAppLibrary) {
            this.mAppLibrary = mAppLibrary;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (this.mAppLibrary != null) {
                bundle.putParcelable(Keys.M_APP_LIBRARY, mAppLibrary);
            }
            if (this.mClass != null) {
                // Class implements Serializable, which is why it can be stored with
                // putSerializable.
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            return bundle;
        }

        public AppLibraryDetailDialogFragment create() {
            AppLibraryDetailDialogFragment fragment = new AppLibraryDetailDialogFragment();
            fragment.setArguments(bundle());
            return fragment;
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

        public boolean hasMAppLibrary() {
            return !isNull() && this.bundle.containsKey(Keys.M_APP_LIBRARY);
        }

        public AppLibrary mAppLibrary() {
            if (isNull())
                return null;
            return this.bundle.getParcelable(Keys.M_APP_LIBRARY);
        }

        public boolean hasMClass() {
            return !isNull() && this.bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // A missing key or a null Bundle gives null; otherwise the stored Serializable goes
            // through Utils.silentCast with the field name, the expected type, a null default and
            // TAG.
            return (hasMClass()) ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }


        public void into(final AppLibraryDetailDialogFragment target) {
            if (hasMAppLibrary()) {
                target.mAppLibrary = mAppLibrary();
            }
            if (hasMClass()) {
                target.mClass = mClass();
            }
        }
    }

}
