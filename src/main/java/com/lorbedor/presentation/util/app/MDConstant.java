/*
 * Holds a department key string and a department label read from string resources.
 */
package com.lorbedor.presentation.util.app;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;

public class MDConstant {
    public final static String CurrentUserDepartmentId = "user-departments";
    /**
     * Resolved once, through ResUtil, when the class is first initialized.
     */
    public final static String CurrentUserDepartmentName = ResUtil.getStringRes(R.string.current_user_department);
}
