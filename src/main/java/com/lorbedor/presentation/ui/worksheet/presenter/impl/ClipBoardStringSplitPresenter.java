/*
 * Requests an access token by passing a fixed token endpoint and client credentials to the
 * worksheet view data layer, then only logs the response body. The stream goes through
 * RxUtil.common with the attached view and is bound to the presenter's destroy event, so the
 * subscription ends with the presenter. Nothing is handed back to the view.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IClipBoardStringSplitPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IClipBoardStringSplitView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import okhttp3.ResponseBody;

import rx.Subscriber;

public class ClipBoardStringSplitPresenter<T extends IClipBoardStringSplitView> extends BasePresenter<T> implements IClipBoardStringSplitPresenter {

    /**
     * Data source for the token request, supplied by the constructor and never reassigned.
     */
    private final WorksheetViewData mWorkSheetViewData;

    public ClipBoardStringSplitPresenter(WorksheetViewData worksheetViewData) {
        mWorkSheetViewData = worksheetViewData;
    }

    @Override
    public void getBaiduToken() {
        String url = "https://aip.baidubce.com/oauth/2.0/token";
        String client_id = "YOUR_BAIDU_API_KEY";
        String client_secret = "YOUR_BAIDU_SECRET_KEY";
        mWorkSheetViewData.getBaiduToken(url,client_id,client_secret)
                .compose(RxUtil.common(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("");
                    }

                    @Override
                    public void onNext(ResponseBody  responseBody) {
                        // Concatenating with an empty string logs the body through its toString,
                        // so a null body prints as the text null instead of throwing.
                        L.d(""+responseBody);
                    }
                });
    }
}
