/*
 * Fetches Qiniu token records from DispatchViewData for the rich-text screen and hands the
 * matching ones to the view. getQiNiuToken requests with argument 1 and runs the stream through
 * the RxUtil common transformer and bindToDestroyEvent. In onNext it stamps the whole list and
 * then filters it before calling renderQiniuToken.
 */
package com.lorbedor.presentation.ui.other.presenter.impl;

import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.other.presenter.IRichTextPresenter;
import com.lorbedor.presentation.ui.other.view.IRichTextView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Subscriber;

public class RichTextPresenter<T extends IRichTextView> extends BasePresenter<T> implements IRichTextPresenter {
    private final DispatchViewData mDispatchViewData;

    public RichTextPresenter(DispatchViewData dispatchViewData) {
        mDispatchViewData = dispatchViewData;
    }

    @Override
    public void getQiNiuToken() {
        mDispatchViewData.getQiniuInfos(1)
                .compose(RxUtil.<List<QiNiuInfo>>common(mView))
                .compose(this.<List<QiNiuInfo>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<QiNiuInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<QiNiuInfo> infoList) {
                        // Every entry gets the same timestamp, taken once before the loop, and
                        // serverType 1. All of this happens before any entry reaches the view, so
                        // rendered records are already stamped.
                        Date currentDate = Calendar.getInstance().getTime();
                        for (QiNiuInfo qiNiuInfo : infoList) {
                            qiNiuInfo.mDate = currentDate;
                            qiNiuInfo.serverType = 1;
                        }
                        // Only entries whose type is 1 are rendered. If several match,
                        // renderQiniuToken runs once per match in list order, and with no match
                        // the view receives nothing.
                        for (QiNiuInfo qiNiuInfo : infoList) {
                            if (qiNiuInfo.type == 1) {
                                mView.renderQiniuToken(qiNiuInfo);
                            }
                        }
                    }
                });
    }
}
