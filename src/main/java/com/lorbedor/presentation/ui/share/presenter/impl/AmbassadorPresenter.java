/*
 * Drives the ambassador sharing screen. It fetches a spread URL and hands it to the view, then
 * shares a URL in the way the view picks by type code. getAmbassadorSpreadUrl ties the
 * AmbassadorData request to the destroy event and to the shared scheduler and loading-dialog
 * transformers before passing the URL or the error to mView.
 */
package com.lorbedor.presentation.ui.share.presenter.impl;

import android.app.Activity;

import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.domain.viewdata.share.AmbassadorData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.share.presenter.IAmbassadorPresenter;
import com.lorbedor.presentation.ui.share.view.IAmbassadorView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.share.ShareUtil;

import javax.inject.Inject;

import rx.Subscriber;

public class AmbassadorPresenter extends BasePresenter<IAmbassadorView> implements IAmbassadorPresenter {

    private AmbassadorData mAmbassadorData;

    @Inject
    public AmbassadorPresenter(AmbassadorData ambassadorData) {
        mAmbassadorData = ambassadorData;
    }

    @Override
    public void getAmbassadorSpreadUrl() {
        mAmbassadorData.getAmbassadorSpreadUrl()
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Errors are logged and passed to the view. onCompleted needs no action
                        // because the URL arrives through onNext.
                        mView.showError(e, null);
                    }

                    @Override
                    public void onNext(String url) {
                        mView.loadData(url);
                    }
                });
    }

    @Override
    public void shareAmbassador(String url, int type) {
        // Type codes: 0 and 1 build the same share builder and differ only in the value passed to
        // share. 2 copies the title plus the URL to the clipboard and confirms with a message. 3
        // hands a formatted title and the message plus the URL to a text share. Any other value
        // does nothing.
        switch (type){
            case 0:
                getShareBuilder(url,getCurUser().fullName).build().share(1);
                break;
            case 1:
                getShareBuilder(url,getCurUser().fullName).build().share(8);
                break;
            case 2:
                AppUtil.copy(getCopyText(url,getCurUser().fullName));
                mView.showMsg(getString(R.string.copy_result));
                break;
            case 3:
                AppOpenUtil.shareText(mView.context(), String.format(getString(R.string.ambassador_share_title),getCurUser().fullName), getString(R.string.ambassador_share_message) + url);
                break;

            default:

                break;
        }

    }

    private ShareUtil.Builder getShareBuilder(String shareUrl, String userName) {
        // mView.context() is cast to Activity, so this path needs a view backed by an activity.
        return new ShareUtil.Builder((Activity) mView.context())
                .mTitle(getString(R.string.ambassador_share_title2))
                .mText(getString(R.string.ambassador_share_message))
                .mImageId(R.drawable.md_app_icon)
                .mUrl(shareUrl);
    }
    /**
     * Example: with title text T and URL u, the copied text is T followed directly by u, with no
     * separator.
     */
    private String getCopyText(String shareUrl, String userName) {
        StringBuilder builder = new StringBuilder(getString(R.string.ambassador_share_title2));
        builder.append(shareUrl);
        return builder.toString();
    }
}
