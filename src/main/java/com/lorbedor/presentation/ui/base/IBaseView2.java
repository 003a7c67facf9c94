package com.lorbedor.presentation.ui.base;

import android.content.Context;

import com.lorbedor.data.util.IResUtil;
import com.lorbedor.presentation.common.di.componet.UtilComponent;

/**
 * The smaller view contract of the plain (non-AppCompat) base activity: components, resources
 * and the way back to login.
 */
public interface IBaseView2 {

    UtilComponent util();

    IResUtil res();

    Context context();

    void gotoLoginPage();

    void finishView();
}
