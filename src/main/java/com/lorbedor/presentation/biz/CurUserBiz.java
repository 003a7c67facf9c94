package com.lorbedor.presentation.biz;

import com.lorbedor.R;

public class CurUserBiz {

    public static int getGenderStringRes(int gender) {
        int strRes;
        switch (gender) {
            case 0:
                strRes = R.string.not_filled;
                break;
            case 1:
                strRes = R.string.man;
                break;
            case 2:
                strRes = R.string.woman;
                break;
            default:
                strRes = R.string.not_filled;
                break;
        }
        return strRes;
    }
}
