/*
 * Holds the content gathered by its Builder and sends it to WeChat through the WeChat open SDK, to
 * QQ through the QQ SDK, or to any app through a plain-text ACTION_SEND intent. share picks one
 * target from a bit-flag value, and newShare then builds the platform message. It chooses the
 * media object and the thumbnail from whichever content fields are set, and sends either at once
 * or after a network image finishes loading. Thumbnails are JPEG-compressed under a size cap
 * first. shareWxProgram separately sends a WeChat mini program card that points at a share page.
 */
package com.lorbedor.presentation.util.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.common.constant.ThirdPartyConstant;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.dalteza.utils.BitmapUtil;
import com.dalteza.utils.FileUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ShareUtil {

    private Activity mContext;

    private String mTitle;

    private String mText;

    private String mUrl;

    private String mImageUrl;

    private Bitmap mBitmap;

    private String mImageLocalPath;

    private int mImageId;

    private String mAudioUrl;

    private String mAudioThumb;

    private String mAudioTitle;

    private String mVideoUrl;

    /**
     * Read only through getShareFrom, whose value shareOther adds to its intent as the "from"
     * extra.
     */
    private final int mShareFrom;

    private ShareCallback mShareCallback;

    /**
     * Applies the defaults: an empty or null title becomes the R.string.share text, and an empty
     * or null builder URL leaves mUrl null.
     */
    private ShareUtil(Builder builder) {
        this.mContext = builder.mContext;
        if (!TextUtils.isEmpty(builder.mTitle)) {
            this.mTitle = builder.mTitle;
        } else {
            this.mTitle = ResUtil.getStringRes(R.string.share);
        }
        this.mText = builder.mText;
        if (!TextUtils.isEmpty(builder.mUrl)) {
            this.mUrl = builder.mUrl;
        }
        this.mImageUrl = builder.mImageUrl;
        this.mBitmap = builder.mBitmap;
        this.mImageLocalPath = builder.mImageLocalPath;
        this.mImageId = builder.mImageId;
        this.mAudioUrl = builder.mAudioUrl;
        this.mAudioThumb = builder.mAudioThumb;
        this.mAudioTitle = builder.mAudioTitle;
        this.mVideoUrl = builder.mVideoUrl;
        this.mShareCallback = builder.mCallback;
        this.mShareFrom = builder.mShareFrom;
    }

    public int getShareFrom() {
        return mShareFrom;
    }

    /**
     * Tests the bits in a fixed order and shares to the first match only. For example, 0x03
     * (WECHAT | WECHAT_CIRCLE) goes to a chat share, while 0x00 (OTHER), or any value with none of
     * these four bits, goes to shareOther.
     */
    public void share(int platForm) {
        if ((platForm & SharePlatForm.WECHAT) != 0) {
            newShare(SharePlatForm.WECHAT);
        } else if ((platForm & SharePlatForm.WECHAT_CIRCLE) != 0) {
            newShare(SharePlatForm.WECHAT_CIRCLE);
        } else if ((platForm & SharePlatForm.SINA) != 0) {
            newShare(SharePlatForm.SINA);
        } else if ((platForm & SharePlatForm.QQ) != 0) {
            newShare(SharePlatForm.QQ);
        } else {
            shareOther();
        }
    }

    /**
     * 分享微信小程序
     */
    public void shareWxProgram(String rowId, String appId, String selectionId, String worksheetId, String viewId, String shareUrl, String imageUrl, int mDrawableId) {
        // The card's path opens the mini program's share page with shareUrl as its parameter. Its
        // thumbnail comes from mDrawableId when that is non-zero, else from imageUrl; with
        // neither, or when a network load fails, nothing is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, ThirdPartyConstant.WECHAT_APP_ID);
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.userName = ThirdPartyConstant.WECHAT_PROGRAM_APP_ID;  // 小程序原始id
        StringBuilder webUrl = new StringBuilder();
        StringBuilder pathUrl = new StringBuilder();
        // An empty rowId builds a record-list address ending in "?"; otherwise it builds a
        // single-record address ending in rowId.
        if (TextUtils.isEmpty(rowId)) {
            webUrl.append(NetConstant.HOST).append("/mobile/recordList/").append(appId)
                    .append("/").append(selectionId)
                    .append("/").append(worksheetId)
                    .append("/").append(viewId).append("?");
        } else {
            webUrl.append(NetConstant.HOST).append("/mobile/record/")
                    .append(appId).append("/")
                    .append(worksheetId).append("/")
                    .append(viewId).append("/").append(rowId);
        }
        // A shareUrl with its own query is URL encoded before it is appended, so its parameters
        // stay in shareUrl; any other shareUrl is appended as it is.
        String encodedShareUrl = shareUrl;
        if (shareUrl != null && shareUrl.contains("?")) {
            try {
                // For example, "p?a=1" becomes "p%3Fa%3D1", so "a" cannot be read as a second
                // parameter of the page path.
                encodedShareUrl = URLEncoder.encode(shareUrl, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always supported
            }
        }
        pathUrl.append("pages/sharepage/sharepage")
                .append("?shareUrl=").append(encodedShareUrl);
        miniProgram.path = pathUrl.toString();
        // The card's webpage URL gets the raw, unencoded shareUrl.
        miniProgram.webpageUrl = shareUrl;
        WXMediaMessage mediaMessage = new WXMediaMessage(miniProgram);
        mediaMessage.title = mTitle;
        if (mDrawableId != 0) {
            Bitmap bitmap = BitmapUtil.vectorDrawableToBitmap(mContext, mDrawableId);
            sendApiMessage(api, mediaMessage, bitmap);
        } else {
            if (!TextUtils.isEmpty(imageUrl)) {
                // A string without "http" is treated as a local file path and decoded with
                // BitmapUtil.getSmallBitmap(path, 480, 800). Otherwise the image is fetched
                // through ImageLoader, and the message is sent from onSuccess.
                if (!imageUrl.contains("http")) {
                    Bitmap bitmap = BitmapUtil.getSmallBitmap(imageUrl, 480, 800);
                    sendApiMessage(api, mediaMessage, bitmap);
                } else {
                    ImageLoader.displayImageWithGlide(mContext, imageUrl, 0, new ImageLoadGlideCallBack() {
                        @Override
                        public void onFailed() {
                            // do nothing
                        }

                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            sendApiMessage(api, mediaMessage, bitmap);
                        }
                    });
                }
            }
        }
    }

    /**
     * Always sends to a one-to-one chat (WXSceneSession), and only when WeChat is installed. The
     * bitmap is recycled either way, so callers cannot use it afterwards.
     */
    private void sendApiMessage(IWXAPI api, WXMediaMessage mediaMessage, Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        int maxLength = 128;
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Sizes are compared in whole kilobytes: 132,095 bytes gives 128 and ends the loop, while
        // 132,096 gives 129 and triggers another pass. The first pass re-encodes at quality 100
        // again, and each later pass drops by 10 down to 10, after which the loop ends even if the
        // image is still over 128 KB.
        while (baos.toByteArray().length / 1024 > maxLength) {
            baos.reset();//重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);//按quality%压缩，把压缩后的数据存放到baos中
            quality -= 10;
            if (quality <= 0) {
                break;
            }
        }
        int size = bitmap.getByteCount();
        int p_size = baos.toByteArray().length;
        mediaMessage.thumbData = baos.toByteArray();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.message = mediaMessage;
        if (api.isWXAppInstalled()) {
            api.sendReq(req);
        }
        bitmap.recycle();
    }

    private void newShare(int sharePlatForm) {
        switch (sharePlatForm) {
            case SharePlatForm.WECHAT:
            case SharePlatForm.WECHAT_CIRCLE:
                // WECHAT shares go to WXSceneSession and WECHAT_CIRCLE shares to WXSceneTimeline.
                final int mTargetScene = sharePlatForm == SharePlatForm.WECHAT ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                final IWXAPI api = WXAPIFactory.createWXAPI(mContext, ThirdPartyConstant.WECHAT_APP_ID);
                /**
                 * 纯文本
                 */
                final WXTextObject textObj = new WXTextObject();
                textObj.text = mText;
                /**
                 * 分享链接
                 */
                final WXWebpageObject webpage = new WXWebpageObject();
                /**
                 * 分享音频
                 */
                final WXMusicObject musicObject = new WXMusicObject();
                // Each later assignment to mediaObject replaces the earlier one, so audio beats
                // URL and URL beats text. For example, with all three set only the music object is
                // sent, except on the network-image path, which skips the audio step.
                final WXMediaMessage msg = new WXMediaMessage();
                msg.description = mText;
                msg.title = mTitle;
                // 纯文本
                if (!TextUtils.isEmpty(mText)) {
                    msg.mediaObject = textObj;
                }
                // 链接
                if (!TextUtils.isEmpty(mUrl)) {
                    msg.mediaObject = webpage;
                    webpage.webpageUrl = mUrl;
                }
                // 压缩图片到32K以下
                if (mBitmap != null) {
                    if (mBitmap != null) {
                        // Only the first source that is set supplies the thumbnail, in the order
                        // mBitmap, mImageId, mImageLocalPath, mImageUrl, and each one goes through
                        // the 32 KB compression.
                        msg.thumbData = convertBitmpToByte(mBitmap);
                    }
                } else if (mImageId != 0) {
                    Bitmap bitmap = BitmapUtil.vectorDrawableToBitmap(mContext, mImageId);
                    msg.thumbData = convertBitmpToByte(bitmap);
                } else if (!TextUtils.isEmpty(mImageLocalPath)) {
                    Bitmap bitmap = BitmapUtil.getSmallBitmap(mImageLocalPath, 480, 800);
                    msg.thumbData = convertBitmpToByte(bitmap);
                } else if (!TextUtils.isEmpty(mImageUrl)) {
                    // 网络图片加载完成后再发送
                    ImageLoader.displayImageWithGlide(mContext, mImageUrl, 0, new ImageLoadGlideCallBack() {
                        @Override
                        public void onFailed() {
                            // do nothing
                        }

                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            msg.thumbData = convertBitmpToByte(bitmap);
                            sendWxNormalMessage(mTargetScene, api, msg);
                        }
                    });
                    // Leaving the switch here skips the audio step below, so this path sends only
                    // from onSuccess above, and a failed load sends nothing.
                    break;
                }
                // 音频可以是单独的，所以不用在图片判断处理逻辑里面处理
                if (!TextUtils.isEmpty(mAudioUrl)) {
                    // Replaces any text or webpage object set above, and a non-empty mAudioTitle
                    // also replaces msg.title.
                    msg.mediaObject = musicObject;
                    musicObject.musicUrl = mAudioUrl;
                    if (!TextUtils.isEmpty(mAudioTitle)) {
                        msg.title = mAudioTitle;
                    }
                }
                sendWxNormalMessage(mTargetScene, api, msg);
                break;
            case SharePlatForm.QQ:
                // 注册QQ的openAPI
                String authorities = mContext.getApplicationInfo().packageName + ".fileprovider";
                // The file-provider authority comes from the package name; for example, package
                // "a.b" gives "a.b.fileprovider".
                final Tencent mTencent = Tencent.createInstance(ThirdPartyConstant.QQ_APP_ID, mContext, authorities);
                final Bundle params = new Bundle();
                // 音频
                if (!TextUtils.isEmpty(mAudioUrl)) {
                    params.putInt("req_type", 2);
                    params.putString("audio_url", mAudioUrl);
                } else {
                    // 图文
                    params.putInt("req_type", 1);
                }
                if (!TextUtils.isEmpty(mTitle)) {
                    params.putString("title", mTitle);
                }
                // A non-empty mAudioTitle overwrites the "title" entry, so it wins over mTitle.
                if (!TextUtils.isEmpty(mAudioTitle)) {
                    params.putString("title", mAudioTitle);
                }
                params.putString("summary", mText);
                // 链接
                if (!TextUtils.isEmpty(mUrl)) {
                    // The SDK share below is used only when a URL is set. Without a URL, the code
                    // falls through to a plain-text intent aimed at the QQ app.
                    params.putString("targetUrl", mUrl);
                    if (mBitmap != null || mImageId != 0) {
                        // mImageId takes priority over mBitmap. Both the decoded bitmap and the
                        // saved file path are written back to the fields, so later share calls on
                        // this instance see them.
                        if (mImageId != 0) {
                            mBitmap = BitmapFactory.decodeResource(
                                    mContext.getResources(), mImageId);
                        }
                        // decodeResource returns null for a resource it cannot decode as a bitmap,
                        // and then no file is written.
                        if (mBitmap != null) {
                            File tempFile = FileUtil.createCameraFile(mContext);
                            BitmapUtil.saveBitmap(mBitmap, tempFile);
                            mImageLocalPath = tempFile.getAbsolutePath();
                        }
                    }
                    if (!TextUtils.isEmpty(mImageLocalPath)) {
                        params.putString("imageUrl", mImageLocalPath);
                    }
                    // A network mImageUrl overrides the local path, because it is put last under
                    // the same "imageUrl" key.
                    if (!TextUtils.isEmpty(mImageUrl)) {
                        params.putString("imageUrl", mImageUrl);
                    }
                    params.putInt("cflag", 2);
                    // The listener ignores every outcome, so mShareCallback hears nothing about
                    // the result of this path.
                    mTencent.shareToQQ(mContext, params, new IUiListener() {
                        @Override
                        public void onComplete(Object o) {
                        }

                        @Override
                        public void onError(UiError uiError) {
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    return;
                }
                // 纯文本
                final Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, mText);
                sendIntent.setType("text/plain");
                try {
                    // setClassName points the intent at the QQ app's activity. Any exception while
                    // building or starting it is reported through mShareCallback.onFail when a
                    // callback is set.
                    sendIntent.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
                    Intent chooserIntent = Intent.createChooser(sendIntent, "选择分享途径");
                    if (chooserIntent == null) {
                        if (mShareCallback != null) {
                            mShareCallback.onFail();
                        }
                    } else {
                        mContext.startActivity(chooserIntent);
                    }
                } catch (Exception e) {
                    if (mShareCallback != null) {
                        mShareCallback.onFail();
                    }
                }
                break;
        }
    }

    /**
     * Unlike sendApiMessage, this sends without checking that WeChat is installed, and it leaves
     * the thumbnail's source bitmap untouched.
     */
    private void sendWxNormalMessage(int mTargetScene, IWXAPI api, WXMediaMessage msg) {
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.message = msg;
        // 包含音频，网页，文本的，统一使用传入的scene
        req.scene = mTargetScene;
        api.sendReq(req);
    }

    /**
     * Works like the loop in sendApiMessage, but with a 32 KB cap and no recycle. For example, a
     * 40 KB encoding at quality 100 is re-encoded at 100, 90, 80 and so on until it is 32 KB or
     * less, or until quality 10 has been tried, and the last encoding is returned.
     */
    private byte[] convertBitmpToByte(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        int maxLength = 32;
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        while (baos.toByteArray().length / 1024 > maxLength) {
            baos.reset();//重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);//按quality%压缩，把压缩后的数据存放到baos中
            quality -= 10;
            if (quality <= 0) {
                break;
            }
        }
        int size = bitmap.getByteCount();
        int p_size = baos.toByteArray().length;
        return baos.toByteArray();
    }

    /**
     * Starts ACTION_SEND directly with no chooser or target class, so Android resolves the handler
     * itself and shows its own picker when several apps qualify.
     */
    private void shareOther() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, getShareContent());
        intent.putExtra("from", getShareFrom());
        intent.setType("text/plain");
        mContext.startActivity(intent);
    }

    /**
     * For example, title "T", text "x" and URL "u" give "T x ", the link label, ": u" and a
     * newline, followed by the share_from_lorbedor string filled with mCurrentAppName. Empty parts
     * are skipped, but the closing line is always added.
     */
    private String getShareContent() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(mTitle)) {
            sb.append(mTitle).append(" ");
        }
        if (!TextUtils.isEmpty(mText)) {
            sb.append(mText).append(" ");
        }
        if (!TextUtils.isEmpty(mUrl)) {
            sb.append(mContext.getString(R.string.link))
                    .append(": ").append(mUrl)
                    .append("\n");
        }
        sb.append(mContext.getString(R.string.share_from_lorbedor,
                OemTypeEnumBiz.mCurrentAppName));
        return sb.toString();
    }

    /**
     * The QQ plain-text path calls onFail when starting the share throws.
     */
    public interface ShareCallback {
        void onSuccess();

        void onFail();
    }

    /**
     * The setters only store values; defaults such as the fallback title are applied by the
     * ShareUtil constructor. Each build call creates a new ShareUtil from the current values.
     */
    public static final class Builder {

        private Activity mContext;

        private String mTitle;

        private String mText;

        private String mUrl;

        private String mImageUrl;

        private String mImageLocalPath;

        private int mImageId;

        private Bitmap mBitmap;

        private String mAudioUrl;

        private String mAudioThumb;

        private String mAudioTitle;

        private String mVideoUrl;

        private int mShareFrom;

        private ShareCallback mCallback;

        public Builder(Activity val) {
            this.mContext = val;
        }

        public Builder mShareFrom(int val) {
            mShareFrom = val;
            return this;
        }

        public Builder mTitle(String val) {
            mTitle = val;
            return this;
        }

        public Builder mText(String val) {
            mText = val;
            return this;
        }

        public Builder mUrl(String val) {
            mUrl = val;
            return this;
        }

        public Builder mImageUrl(String val) {
            mImageUrl = val;
            return this;
        }

        public Builder mImageLocalPath(String val) {
            mImageLocalPath = val;
            return this;
        }

        public Builder mImageId(int val) {
            mImageId = val;
            return this;
        }

        public Builder mBitmap(Bitmap bitmap) {
            mBitmap = bitmap;
            return this;
        }

        public Builder mAudioUrl(String val) {
            mAudioUrl = val;
            return this;
        }

        public Builder mAudioThumb(String val) {
            mAudioThumb = val;
            return this;
        }

        public Builder mAudioTitle(String val) {
            mAudioTitle = val;
            return this;
        }

        public Builder mVideoUrl(String val) {
            mVideoUrl = val;
            return this;
        }

        public Builder mShareCallback(ShareCallback val) {
            mCallback = val;
            return this;
        }

        public ShareUtil build() {
            return new ShareUtil(this);
        }
    }

    /**
     * share tests these as bit flags with &. OTHER is 0, so it matches no test and selects
     * shareOther.
     */
    public static class SharePlatForm {
        public static final int WECHAT = 0x01;
        public static final int WECHAT_CIRCLE = 0x02;
        public static final int SINA = 0x04;
        public static final int QQ = 0x08;
        public static final int OTHER = 0x00;
    }
}
