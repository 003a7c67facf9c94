package com.lorbedor.presentation.biz;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;

public class ShareFolderBiz {

    public static String getPermissionDescription(int permission) {
        String result = null;
        switch (permission) {
            case 1:
                result = ResUtil.getStringRes(R.string.owner);
                break;
            case 2:
                result = ResUtil.getStringRes(R.string.admin);
                break;
            case 3:
                result = ResUtil.getStringRes(R.string.editable);
                break;
            case 4:
                result = ResUtil.getStringRes(R.string.readonly);
                break;
        }
        return result;
    }
}
