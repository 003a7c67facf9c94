/*
 * Packs GroupDetailActivity's launch arguments into a Bundle and reads them back. Builder collects
 * mGroupId, an optional GroupDetail, intent flags, transition animations and launch options, then
 * builds an Intent or starts the activity. Parser wraps the received extras, and into() copies
 * each key that is present onto the activity's fields. saveState writes no activity state and
 * restoreState restores none.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.group.GroupDetail;

public class GroupDetailActivityBundler {
    public static final String TAG = "GroupDetailActivityBundler";

    public static Bundle saveState(GroupDetailActivity object, Bundle bundle) {
        if (bundle == null) {
            // Returns a non-null bundle even when given null.
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(GroupDetailActivity object, Bundle savedState) {
    }

    /**
     * Key strings shared by Builder.bundle() and Parser; both sides must use the same names.
     */
    public interface Keys {
        String M_GROUP_ID = "m_group_id";
        String M_GROUP_DETAIL = "m_group_detail";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent yields a Parser whose getters return null instead of throwing.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMGroupId() {
            return !isNull() && bundle.containsKey(Keys.M_GROUP_ID);
        }

        public String mGroupId() {
            return isNull() ? null
                    : bundle.getString(Keys.M_GROUP_ID);
        }

        public boolean hasMGroupDetail() {
            return !isNull() && bundle.containsKey(Keys.M_GROUP_DETAIL);
        }

        public GroupDetail mGroupDetail() {
            return isNull() ? null
                    : (GroupDetail) bundle.getParcelable(Keys.M_GROUP_DETAIL);
        }

        public void into(GroupDetailActivity object) {
            // Only keys present in the bundle are copied, so a missing key leaves the field's
            // existing value untouched.
            if (hasMGroupId()) {
                object.mGroupId = mGroupId();
            }
            if (hasMGroupDetail()) {
                object.mGroupDetail = mGroupDetail();
            }
        }

    }

    public static class Builder {
        private String mGroupId;
        private GroupDetail mGroupDetail;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mGroupId(String value) {
            mGroupId = value;
            return this;
        }

        public Builder mGroupDetail(GroupDetail value) {
            mGroupDetail = value;
            return this;
        }

        public Builder addFlag(int value) {
            // Flags accumulate by OR; for example, adding SINGLE_TOP and then CLEAR_TOP keeps
            // both.
            flags |= value;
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
            // Null values are left out entirely, so Parser's has-checks report them as absent
            // rather than present but null.
            if (mGroupId != null) {
                bundle.putString(Keys.M_GROUP_ID, mGroupId);
            }
            if (mGroupDetail != null) {
                bundle.putParcelable(Keys.M_GROUP_DETAIL, mGroupDetail);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, GroupDetailActivity.class);
            intent.putExtras(bundle());
            // setFlags gives the new intent exactly the accumulated set.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // The options overload is used only when options were given.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // Transition animations apply only when starting from an Activity. With both values
            // left at 0, no custom animation is requested.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
