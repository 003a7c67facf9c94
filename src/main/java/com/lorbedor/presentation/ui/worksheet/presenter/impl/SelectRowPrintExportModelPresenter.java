/*
 * Fetches the print templates for a worksheet view and builds preview addresses for printing a
 * row. getModelList asks WorksheetViewData for the print list and passes each emitted list to
 * renderModelList. getPrintWordPath and getPrintPdfPath both start from the same export address
 * built by getWordPreviewUrl. The Word path hands that address to the view unchanged. The PDF path
 * URL-encodes it twice and wraps it in a fixed viewer request before calling intoPdfPreview.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.support.annotation.NonNull;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetPrintModel;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectRowPrintExportModelPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectRowPrintExportModelView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import rx.Subscriber;

public class SelectRowPrintExportModelPresenter<T extends ISelectRowPrintExportModelView>
        extends BasePresenter<T> implements ISelectRowPrintExportModelPresenter {

    private final WorksheetViewData mWorkSheetViewData;

    public SelectRowPrintExportModelPresenter(WorksheetViewData workspaceViewData) {
        mWorkSheetViewData = workspaceViewData;
    }

    /**
     * @param viewId 视图id
     */
    @Override
    public void getModelList(String workSheetId, String viewId) {
        // The third argument 2 is passed through unchanged with the worksheet and view ids.
        mWorkSheetViewData.getPrintList(workSheetId, viewId, 2)
                .compose(RxUtil.common(mView))
                .compose(this.<ArrayList<WorkSheetPrintModel>>bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<WorkSheetPrintModel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<WorkSheetPrintModel> workSheetPrintModels) {
                        // Only emitted lists reach the view; the completion and error handlers
                        // call nothing.
                        mView.renderModelList(workSheetPrintModels);
                    }
                });
    }

    @Override
    public void getPrintWordPath(String modelId, String appId, String workSheetId, String rowId, String projectId, String viewId) {
        StringBuilder builder = getWordPreviewUrl(modelId, appId, workSheetId, rowId, projectId);
        // The Word preview opens the raw export address, with no extra encoding.
        mView.intoWordPreview(builder.toString());
    }

    @NonNull
    private StringBuilder getWordPreviewUrl(String modelId, String appId, String workSheetId, String rowId, String projectId) {
        StringBuilder builder = new StringBuilder();
        String url = NetConstant.API;
        // The trailing slash must go first, or the "/api" suffix check below could not match.
        if (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        if (url.endsWith("/api")) {
            // The cut is made at the last "/api", so only that final segment is removed.
            url = url.substring(0, url.lastIndexOf("/api"));
        }
        builder.append(url);
        // The separator is added unless the trimmed base still ends with one, as it can when the
        // input had a doubled slash.
        if (!url.endsWith("/")) {
            builder.append("/");
        }
        builder.append("excelapi/ExportWord/ExportWord?");
        builder.append("id=" + modelId);
        builder.append("&worksheetId=" + workSheetId);
        builder.append("&rowId=" + rowId);
        builder.append("&appId=" + appId);
        builder.append("&projectId=" + projectId);
        // accountId is the current user's account id, not a parameter of this method.
        builder.append("&accountId=" + getCurUserAccountId());
        return builder;
    }

    @Override
    public void getPrintPdfPath(String modelId, String appId, String workSheetId, String rowId, String projectId, String viewId) {
        StringBuilder builder = getWordPreviewUrl(modelId, appId, workSheetId, rowId, projectId);
        String wordStringUrl = builder.toString();
        // The whole address, query included, must become a single escaped value. "?" becomes %3F
        // after the first pass and %253F after the second.
        String afterEncodedUrl = encodeURIComponent(encodeURIComponent(wordStringUrl));
        // The fixed prefix and suffix enclose the encoded address, so the prefix must end exactly
        // where that value begins.
        String firstStringUrl = "https://docview.example/wv/WordViewer/request.pdf?WOPIsrc=https%3A%2F%2Fdocview%2Eexample%2Foh%2Fwopi%2Ffiles%2F%40%2FwFileId%3FwFileId%3D";
        String lastStringUrl = "&access_token=1&access_token_ttl=0&z=DOCVIEW_TOKEN_PLACEHOLDER&type=printpdf";
        String result = firstStringUrl + afterEncodedUrl + lastStringUrl;
        mView.intoPdfPreview(result);
    }

    /**
     * URLEncoder turns spaces into "+" rather than %20. Every Java platform must support UTF-8, so
     * the catch branch is not expected to run; if it did, the input would be returned unencoded.
     */
    private String encodeURIComponent(String wordStringUrl) {
        try {
            wordStringUrl = URLEncoder.encode(wordStringUrl, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return wordStringUrl;
    }
}
