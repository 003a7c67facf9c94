/*
 * Builds the Intent that starts ScheduleMemberActivity with one ScheduleDetailVM, and reads that
 * value back. Builder gathers the VM, intent flags, transition animations and launch options;
 * intent() writes the VM extra and flags, and start() launches the activity, passing options only
 * when set and applying animations only for an Activity context. Parser reads from an Intent's
 * extras or a Bundle, and into() copies the VM onto the activity only when its key is present.
 * saveState and restoreState store and read nothing.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;

/**
 * <p>{@link ScheduleMemberActivity}</p>
 */
public class ScheduleMemberActivityBundler {

    public static final String TAG = "ScheduleMemberActivityBundler";

    public static Bundle saveState(ScheduleMemberActivity target, Bundle state) {
        Bundle bundle = (state == null) ? new Bundle() : state;
        return bundle;
    }

    public static void restoreState(ScheduleMemberActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * A null Intent, or one whose getExtras() is null, yields a Parser over null, so every getter
     * returns null.
     */
    public static Parser parse(Intent intent) {
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public interface Keys {
        /**
         * The one key shared by Builder.bundle() and Parser.
         */
        String M_SCHEDULE_DETAIL_VM = "m_schedule_detail_vm";
    }

    public static class Builder {
        /**
         * Built up with bitwise OR by addFlag; starts at 0.
         */
        private int flags;

        /**
         * Left at 0 unless set; overridePendingTransition treats 0 as no animation for that side.
         */
        private int enterAnimRes;

        private int exitAnimRes;

        private Bundle options;

        private ScheduleDetailVM mScheduleDetailVM;

        private Builder(){
        }

        public Builder mScheduleDetailVM(ScheduleDetailVM mScheduleDetailVM) {
            this.mScheduleDetailVM = mScheduleDetailVM;
            return this;
        }

        public Builder addFlag(int flag) {
            // addFlag(0x1).addFlag(0x4) gives 0x5; adding the same flag twice changes nothing.
            flags = flags | flag;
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
         * The VM goes in as a Parcelable only when set, so an unset VM leaves the key absent.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mScheduleDetailVM != null) {
                bundle.putParcelable(Keys.M_SCHEDULE_DETAIL_VM, mScheduleDetailVM);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ScheduleMemberActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces whatever flags the Intent had, so the accumulated value is the
            // full set.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else  {
                context.startActivity(intent(context), options);
            }
            // Only an Activity can override its transition, so other Context types launch with the
            // default animation; the call follows startActivity as overridePendingTransition
            // requires.
            if (context instanceof Activity) {
                ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle){
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMScheduleDetailVM() {
            return !isNull() && bundle.containsKey(Keys.M_SCHEDULE_DETAIL_VM);
        }

        public ScheduleDetailVM mScheduleDetailVM() {
            // getParcelable returns null when the key is missing.
            return isNull() ? null : bundle.<ScheduleDetailVM>getParcelable(Keys.M_SCHEDULE_DETAIL_VM);
        }

        /**
         * Leaves the field unchanged when the key is absent, so a missing extra keeps whatever
         * value the activity already had.
         */
        public void into(ScheduleMemberActivity target) {
            if (hasMScheduleDetailVM()) target.mScheduleDetailVM = mScheduleDetailVM();
        }
    }
}
