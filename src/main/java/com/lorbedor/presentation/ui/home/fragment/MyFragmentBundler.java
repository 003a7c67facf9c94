/*
 * Builds MyFragment instances and handles their arguments and saved state through the Bundler
 * library's conventions. The fragment declares no argument or state fields, so the Builder always
 * attaches an empty Bundle, and both restore and parse leave the target unchanged.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.os.Bundle;

public class MyFragmentBundler {

    public static void restoreState(MyFragment target, Bundle save) {
    }

    public static Builder build(){
        return new Builder();
    }

    public interface Keys{
    }

    public static Bundle saveState(MyFragment target, Bundle save) {
        // A null save gets a new, empty Bundle, and a non-null one is returned unmodified, so
        // callers always receive a non-null Bundle.
        if (save == null) save = new Bundle();
        return save;
    }

    public static Parser parse(final Bundle bundle){
        return new Parser(bundle);
    }

    public static class Builder{

        private Builder(){}

        public Bundle bundle(){
            Bundle bundle = new Bundle();
            return bundle;
        }

        public MyFragment create(){
            MyFragment fragment =  new MyFragment();
            // Every fragment created here carries a fresh, empty arguments Bundle rather than no
            // arguments at all.
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser{
        private Bundle bundle;

        private Parser(final Bundle bundle){
            this.bundle = bundle;
        }

        /**
         * isNull reports only whether a Bundle was passed in. into copies nothing, because there
         * are no keys to read.
         */
        public boolean isNull() {return bundle == null;}

        public void into(MyFragment target){
        }
    }

    public static final String TAG = MyFragmentBundler.class.getSimpleName();
}
