/*
 * Declares the sharing presenter: share actions chosen by a ShareType code, fetching share URLs,
 * editing share ranges, setters for names, URLs and a row image URL, and a separate
 * shareWorkSheetViewWxProgram call.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IShareSettingPresenter extends IPresenter {
    @Retention(RetentionPolicy.SOURCE)
    @interface ShareType {
        int MESSAGE = 0;
        int TASK = 1;
        int POST = 2;
        int WX = 3;
        int WX_CIRCLE = 4;
        int QQ = 5;
        int COPY_LINK = 6;
        int MORE = 7;
    }

    void share(@ShareType int shareType, boolean isEdit);
    void share(@ShareType int shareType, boolean isEdit, boolean isFromRowDetail);

    void getShareUrl(String appId, String worksheetId, String viewId, String rowId);

    void editShareRange(String shareId, boolean isNoDeadLine);
    void editWorksheetRowShareRange(String rowId, String worksheetId, boolean isNoDeadLine);

    void setShareRowImageUrl(String shareRowImageUrl);
    void setShareUrl(String shareUrl);

    void setWorksheetName(String worksheetName, String shareUrl);

    void setWorksheetRowName(String worksheetRowName, String rowId, String worksheetId);
    /**
     * Overloads the four-argument getShareUrl: this version takes nothing and returns a String.
     */
    String getShareUrl();

    void shareWorkSheetViewWxProgram(@ShareType int type,
                                     boolean state,
                                     String appId,
                                     String path,
                                     String gin,
                                     String name,
                                     String head,
                                     String extra, int imageType);
}
