package com.lorbedor.presentation.ui.task.event;

import android.text.TextUtils;

import com.lorbedor.data.model.net.task.ProvinceCity;

/**
 * Carries the city picked in the area picker to the screen of type mClass editing row mId;
 * mProvinceCity is null when nothing was picked.
 */
public class EventSelectedCity {
    public ProvinceCity mProvinceCity;
    public Class mClass;
    public String mId;

    public EventSelectedCity(ProvinceCity provinceCity, Class aClass, String id) {
        mProvinceCity = provinceCity;
        mClass = aClass;
        mId = id;
    }

    public boolean check(Class aClass, String id) {
        return mClass.equals(aClass) && TextUtils.equals(mId, id);
    }
}
