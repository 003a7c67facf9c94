package com.lorbedor.domain.viewdata.login.vm;

import android.support.annotation.NonNull;

import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.domain.viewdata.base.BaseListItem;

/**
 * List item for a country code that sorts by first letter, keeping "#" entries after lettered
 * ones.
 */
public class CountryCodeVM extends BaseListItem<CountryCode> implements Comparable<CountryCodeVM> {

    private String firstLetter;

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    @Override
    public int compareTo(@NonNull CountryCodeVM another) {

        // An item whose letter is "#" compares as greater than a lettered one, so "#" entries go
        // last; firstLetter must be non-null unless it is "#".
        return  "#".equals(this.firstLetter) ? ("#".equals(another.firstLetter) ? 0 : 1) :
                "#".equals(another.firstLetter) ? -1 :
                this.firstLetter.compareTo(another.firstLetter);
    }
}
