package com.lorbedor.presentation.biz;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.data.net.common.NetConstant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OemTypeEnumBiz {

    public static String mCurrentAppName = "";

    public static boolean isWndOrHafu() {
        return isHafu() || isWND();
    }

    public static boolean isNeedHideHr() {
        return !isLorbeDor();
    }

    public static boolean isOnlyPrivateDeploy() {
        return false;
    }

    public static boolean isPrivate() {
        return isZGYZ() || isPrivateOem();
    }

    public static boolean isPrivateOem() {
        return isZGYZ()
                || isYNKJ()
                || isKunangZhiYun()
                || isAlab()
                || isMeiHua()
                || isJkxx();
    }

    public static void formatStringShow(Context context, View view, int id) {
        if (view instanceof TextView) {
            ((TextView) view).setText(String.format(context.getString(id), mCurrentAppName));
        }
    }

    public static boolean isLorbeDor() {
        return false;
    }

    public static boolean isHafu() {
        return false;
    }

    public static boolean isWND() {
        return false;
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface OemType {
        int LorbeDor = 0;
        int HaFu = 1;
        int PrivateDeploy = 2; // 私有部署
        int DeployOEM = 4; // 通用OEM类型
        int ZGYZ = 3;
        int WND = 5;
        int YNKJ = 6;
        int BeiKuang = 7;
        int GYJM = 8;
        int Alab = 9;
        int MeiHua = 10;
        int Jkxx = 11;
    }

    public static boolean isKunangZhiYun() {
        return false;
    }

    public static boolean isGYJM() {
        return false;
    }

    public static boolean isAlab() {
        return false;
    }

    public static boolean isMeiHua() {
        return false;
    }

    public static boolean isJkxx() {
        return true;
    }


    public static boolean isZGYZ() {
        return false;
    }

    public static boolean isYNKJ() {
        return false;
    }

    public static boolean isNeedHideWxShare() {
        return isZGYZ() || isYNKJ() || isKunangZhiYun() || isGYJM() || isAlab()||isMeiHua()||isJkxx();
    }


    //是否需要隐藏登入之前的政策
    public static boolean isNeedHideLoginPolicies() {
        return false;
    }

    public static String getPrivateInfoUrl() {
        StringBuilder url = new StringBuilder();
        if (NetConstant.HOST.endsWith("/")) {
            url.append(NetConstant.HOST.substring(0, NetConstant.HOST.length() - 1));
        } else {
            url.append(NetConstant.HOST);
        }
        url.append("/wwwapi/private/getApiInfo");
        return url.toString();
    }

    public static String getPrivaceAgreeUrl(){
        String url;
        if (OemTypeEnumBiz.isOnlyPrivateDeploy()) {
            url = "file:///android_asset/privacyagreement/明道云私有部署.html";
        } else if (OemTypeEnumBiz.isYNKJ()) {
            url = "file:///android_asset/privacyagreement/维秘.html";
        }else if (OemTypeEnumBiz.isAlab()) {
            url = "file:///android_asset/privacyagreement/A-Lab.html";
        } else if(OemTypeEnumBiz.isZGYZ()){
            url = "file:///android_asset/privacyagreement/智轨云筑.html";
        } else if(OemTypeEnumBiz.isKunangZhiYun()){
            url = "file:///android_asset/privacyagreement/矿冶云.html";
        }else if (OemTypeEnumBiz.isJkxx()){
            url = "file:///android_asset/privacyagreement/金科玉律.html";
        }
        else if (OemTypeEnumBiz.isMeiHua()){
            url = "file:///android_asset/privacyagreement/梅花数据.html";
        } else {
            url = NetConstant.getPoliciedUrl();
        }
        return url;
    }

    public static String getPrivacePolicyUrl() {
        String url;
        if (OemTypeEnumBiz.isOnlyPrivateDeploy()) {
            url = "file:///android_asset/privacyagreement/明道云私有部署.html";
        } else if (OemTypeEnumBiz.isYNKJ()) {
            url = "file:///android_asset/privacyagreement/维秘.html";
        } else if(OemTypeEnumBiz.isAlab()){
            url = "file:///android_asset/privacyagreement/A-Lab.html";
        } else if(OemTypeEnumBiz.isZGYZ()){
            url = "file:///android_asset/privacyagreement/智轨云筑.html";
        }else if(OemTypeEnumBiz.isKunangZhiYun()){
            url = "file:///android_asset/privacyagreement/矿冶云.html";
        }else if(OemTypeEnumBiz.isJkxx()){
            url = "file:///android_asset/privacyagreement/金科玉律隐私政策.html";
        }
        else if(OemTypeEnumBiz.isMeiHua()){
            url = "file:///android_asset/privacyagreement/梅花数据.html";
        } else {
            url = NetConstant.getPoliciedUrl();
        }
        return url;
    }
}
