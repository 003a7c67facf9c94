/*
 * Packs the launch arguments of ScheduleCategorySelectActivity into a Bundle or Intent and reads
 * them back out. A caller chains Builder setters and then calls bundle(), intent() or start(). The
 * receiving side calls parse() and then into() to copy each present value onto the activity's
 * fields. Builder and Parser agree only through the string constants in Keys, so renaming a key on
 * one side alone breaks the round trip. Values never set on the Builder are left out of the
 * bundle, and into() then leaves the matching activity field at its existing value.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;

import java.util.ArrayList;

public class ScheduleCategorySelectActivityBundler {
    /**
     * Returns the given state, or a new empty Bundle when it is null, so callers always get a
     * non-null Bundle; no activity field is written into it.
     */
    public static Bundle saveState(ScheduleCategorySelectActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(ScheduleCategorySelectActivity target, Bundle state) {
    }

    /**
     * Extra names shared by Builder.bundle() and the Parser getters; a value stored under one name
     * is only found by a lookup with the same string.
     */
    public interface Keys {
        String SELECT_CATEGORIES = "select_categories";

        String SELECTED_CATEGORY = "selected_category";

        String IS_HIDE_TASK_CATEGORY = "is_hide_task_category";

        String IS_HIDE_WORK_CATEGORY = "is_hide_work_category";

        String PAGE_TYPE = "page_type";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle savedState) {
        return new Parser(savedState);
    }

    public static Parser parse(Intent intent) {
        // A null intent yields a Parser over a null bundle, so every has* check returns false and
        // every getter returns null or its default instead of throwing.
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static class Builder {
        private ArrayList<ScheduleCategoryVM> selectCategories;

        private ScheduleCategoryVM selectedCategory;

        /**
         * The optional fields use boxed types so that null can mean not set; bundle() skips null
         * entries, which lets the receiver tell an explicit false or 0 from an absent value.
         */
        private Boolean isHideTaskCategory;

        private Boolean isHideWorkCategory;

        private Integer pageType;

        /**
         * Accumulated with bitwise OR by addFlag, so addFlag(0x1).addFlag(0x4) leaves 0x5;
         * intent() applies the total with setFlags, replacing any flags already on the Intent.
         */
        private int flags;

        private int enterAnimRes;

        private int exitAnimRes;

        private Bundle options;

        private Builder() {
        }

        public Builder selectCategories(ArrayList<ScheduleCategoryVM> selectCategories) {
            this.selectCategories = selectCategories;
            return this;
        }

        public Builder selectedCategory(ScheduleCategoryVM selectedCategory) {
            this.selectedCategory = selectedCategory;
            return this;
        }

        public Builder isHideTaskCategory(boolean isHideTaskCategory) {
            this.isHideTaskCategory = isHideTaskCategory;
            return this;
        }

        public Builder isHideWorkCategory(boolean isHideWorkCategory) {
            this.isHideWorkCategory = isHideWorkCategory;
            return this;
        }

        public Builder pageType(int pageType) {
            this.pageType = pageType;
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

        public Bundle bundle() {
            Bundle bundler = new Bundle();

            // Each entry is written only when its field is non-null, so a Bundle from a Builder
            // with nothing set is empty.
            if (selectCategories != null) {
                bundler.putParcelableArrayList(Keys.SELECT_CATEGORIES, selectCategories);
            }
            if (selectedCategory != null) {
                bundler.putParcelable(Keys.SELECTED_CATEGORY, selectedCategory);
            }
            if (isHideTaskCategory != null) {
                bundler.putBoolean(Keys.IS_HIDE_TASK_CATEGORY, isHideTaskCategory);
            }
            if (isHideWorkCategory != null) {
                bundler.putBoolean(Keys.IS_HIDE_WORK_CATEGORY, isHideWorkCategory);
            }
            if (pageType != null) {
                bundler.putInt(Keys.PAGE_TYPE, pageType);
            }

            return bundler;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ScheduleCategorySelectActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Builds the intent through intent(context), so flags and extras match; the options Bundle
         * is passed to startActivity only when one was given.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition override needs an Activity, so for any other Context, such as an
            // application context, the two animation ids are not applied.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle savedState) {
            this.bundle = savedState;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasSelectCategories() {
            return !isNull() && bundle.containsKey(Keys.SELECT_CATEGORIES);
        }

        public ArrayList<ScheduleCategoryVM> selectCategories() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.SELECT_CATEGORIES);
        }

        public boolean hasSelectedCategory() {
            return !isNull() && bundle.containsKey(Keys.SELECTED_CATEGORY);
        }

        public ScheduleCategoryVM selectedCategory() {
            return isNull() ? null : bundle.getParcelable(Keys.SELECTED_CATEGORY);
        }

        public boolean hasIsHideTaskCategory() {
            return !isNull() && bundle.containsKey(Keys.IS_HIDE_TASK_CATEGORY);
        }

        /**
         * Returns defval both when the bundle is null and when the key is absent, so callers
         * cannot tell these cases apart without hasIsHideTaskCategory().
         */
        public boolean isHideTaskCategory(boolean defval) {
            return isNull() ? defval : bundle.getBoolean(Keys.IS_HIDE_TASK_CATEGORY, defval);
        }

        public boolean hasIsHideWorkCategory() {
            return !isNull() && bundle.containsKey(Keys.IS_HIDE_WORK_CATEGORY);
        }

        public boolean isHideWorkCategory(boolean defval) {
            return isNull() ? defval : bundle.getBoolean(Keys.IS_HIDE_WORK_CATEGORY, defval);
        }

        public boolean hasPageType() {
            return !isNull() && bundle.containsKey(Keys.PAGE_TYPE);
        }

        public int pageType(int defval) {
            return isNull() ? defval : bundle.getInt(Keys.PAGE_TYPE, defval);
        }

        /**
         * Copies each value whose key is present onto the activity, passing the activity's current
         * value as the default; a stored pageType of 3 replaces the field, while a missing key
         * leaves it unchanged.
         */
        public void into(ScheduleCategorySelectActivity target) {
            if (hasSelectCategories()) {
                target.selectCategories = selectCategories();
            }
            if (hasSelectedCategory()) {
                target.selectedCategory = selectedCategory();
            }
            if (hasIsHideTaskCategory()) {
                target.isHideTaskCategory = isHideTaskCategory(target.isHideTaskCategory);
            }
            if (hasIsHideWorkCategory()) {
                target.isHideWorkCategory = isHideWorkCategory(target.isHideWorkCategory);
            }
            if (hasPageType()) {
                target.pageType = pageType(target.pageType);
            }
        }
    }

    public static final String TAG = "ScheduleCategorySelectActivityBundler";
}
