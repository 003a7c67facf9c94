/*
 * Packs and unpacks the three optional launch arguments of ScheduleSelectActivity: clazz, id and
 * memberList. Builder collects them along with intent flags, launch options and transition
 * animations, writes only the non-null ones into a Bundle under the Keys names, and starts the
 * activity. Parser reads a Bundle or an Intent's extras, and into copies each key that is present
 * onto the activity's fields. saveState and restoreState hold no state.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class ScheduleSelectActivityBundler {
    public static final String TAG = "ScheduleSelectActivityBundler";

    public static android.os.Bundle saveState(ScheduleSelectActivity object, android.os.Bundle ___savedState) {
        if (___savedState == null) {
            ___savedState = new android.os.Bundle();
        }
        // No State to save
        return ___savedState;
    }

    public static void restoreState(ScheduleSelectActivity object, android.os.Bundle ___savedState) {
        if(___savedState == null) {
            return;
        }
        // No State to restore
    }


    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser over null, whose getters all return null and whose has
        // checks are all false.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public interface Keys {
        String CLAZZ = "clazz";
        String ID = "id";
        String MEMBER_LIST = "member_list";
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasClazz() {
            // The has checks test only that the key is present, so a key stored with a null value
            // still counts.
            return !isNull() && bundle.containsKey(Keys.CLAZZ);
        }

        public Class clazz() {
            // Unlike id and memberList, reading clazz checks for the key first and passes the
            // stored value through Utils.silentCast.
            return hasClazz() ? Utils.silentCast(Keys.CLAZZ, bundle.getSerializable(Keys.CLAZZ), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasId() {
            return !isNull() && bundle.containsKey(Keys.ID);
        }

        public String id() {
            return isNull() ? null : bundle.getString(Keys.ID);
        }

        public boolean hasMemberList() {
            return !isNull() && bundle.containsKey(Keys.MEMBER_LIST);
        }

        public ArrayList<Contact> memberList() {
            return isNull() ? null : bundle.<Contact>getParcelableArrayList(Keys.MEMBER_LIST);
        }


        /**
         * Only keys present in the bundle overwrite fields, so values already on the activity
         * survive a missing argument.
         */
        public void into(ScheduleSelectActivity object) {
            if (hasClazz()) {
                object.clazz = clazz();
            }
            if (hasId()) {
                object.id = id();
            }
            if (hasMemberList()) {
                object.memberList = memberList();
            }
        }
    }

    public static class Builder {
        /**
         * Flags accumulate by bitwise OR in addFlag, so repeated calls combine; for example 0x1
         * then 0x4 give 0x5.
         */
        private int flags;
        private android.os.Bundle options;
        private Class clazz;
        private String id;
        private ArrayList<Contact> memberList;
        private int enterAnimRes;
        private int exitAnimRes;

        private Builder() {
        }

        public Builder clazz(Class clazz) {
            this.clazz = clazz;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder memberList(ArrayList<Contact> memberList) {
            this.memberList = memberList;
            return this;
        }

        public Builder addFlag(int flag) {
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

        public Builder options(android.os.Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Null arguments are left out, not stored, so the matching has check is false on the
            // receiving side.
            if (clazz != null) {
                bundle.putSerializable(Keys.CLAZZ, clazz);
            }
            if (id != null) {
                bundle.putString(Keys.ID, id);
            }
            if (memberList != null) {
                bundle.putParcelableArrayList(Keys.MEMBER_LIST, memberList);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ScheduleSelectActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the intent with the accumulated value.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // Launch options, when set, go through the two-argument startActivity.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // The transition override applies only when started from an Activity; both resources
            // stay 0 if never set, which Android treats as no animation.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

}
