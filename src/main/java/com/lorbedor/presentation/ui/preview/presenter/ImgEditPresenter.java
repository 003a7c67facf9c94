/*
 * Serves the image editor. It looks up a chat session to offer a send dialog, builds chat messages
 * that share files with chosen sessions and sends them in one batch, and turns a photo's EXIF
 * coordinates into an address-and-time label. The address lookup builds a reverse-geocoding URL
 * and parses the JSON reply with Gson. A reply with status "1" and a regeocode yields the
 * formatted address; other parsed replies yield an empty address with the photo time.
 */
package com.lorbedor.presentation.ui.preview.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.model.local.LatLong2AddressInfo;
import com.lorbedor.data.model.local.PhotoExifInfo;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.preview.view.IImgEditView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.kareluo.imaging.core.IMGLatlongTime;

import okhttp3.ResponseBody;

public class ImgEditPresenter<T extends IImgEditView> extends BasePresenter<T> implements IImgEditPresenter {
    KnowledgeViewData mKnowledgeViewData;
    PreviewViewData mPreviewViewData;
    /**
     * Chat source, used here only to look up a session by account id.
     */
    ChatViewData mChatViewData;

    public ImgEditPresenter(KnowledgeViewData knowledgeViewData, PreviewViewData previewViewData,ChatViewData chatViewData) {
        this.mKnowledgeViewData = knowledgeViewData;
        this.mPreviewViewData = previewViewData;
        this.mChatViewData = chatViewData;
    }

    @Override
    public void getSessionById(String accountId) {
        // The lookup runs with a delayed dialog. A null session is ignored silently, so no send
        // dialog appears.
        mChatViewData.getSession(accountId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Session>() {
                    @Override
                    public void onNext(Session session) {
                        if (session != null) {
                            mView.showSendMessageDialog(session);
                        }
                    }
                });
    }

    @Override
    public void sendShareMessage(ArrayList<Session> chooseAccountList,String shareContent, ArrayList<File> files, boolean isImgFile) {
        // For each session: one message per file (a picture message if isImgFile, otherwise a file
        // message), then an optional text message. For example, 2 sessions, 3 files and text give
        // 8 messages.
        List<SessionMsgEntity> msgEntityList = new ArrayList<>();
        for (Session account : chooseAccountList) {
            for (File filePath : files) {
                if(isImgFile){
                    msgEntityList.add(util().socketManager().generatePicMessage(account,filePath.getPath()));
                }else{
                    msgEntityList.add(util().socketManager().generateFileMessage(account,filePath.getPath()));
                }
            }
            if(!TextUtils.isEmpty(shareContent)){
                SessionMsgEntity textEntity = util().socketManager()
                        .generateTextMessage(account, shareContent);
                msgEntityList.add(textEntity);
            }
        }

        // Send all prepared messages through the socket.
        util().socketManager().sendMessage(msgEntityList, false, "");
        // Called right after sendMessage returns; no send result is checked first.
        mView.sendMessageSuccess(chooseAccountList);

    }

    @Override
    public void getAddressByLatLong(PhotoExifInfo photoExifInfo) {
        double lat = photoExifInfo.lat;
        double lon = photoExifInfo.lon ;
        // A zero in either coordinate counts as no location, and the label gets an empty address
        // with the photo time.
        if (lat != 0 && lon != 0) {
            String key = "YOUR_AMAP_KEY";
            StringBuilder builder = new StringBuilder("https://restapi.amap.com/v3/geocode/regeo");
            // The location parameter puts longitude first: lat 31.23 and lon 121.47 give
            // location=121.47,31.23. batch=false asks for a single lookup.
            builder.append("?")
                    .append("key=" + key)
                    .append("&location=" + lon + "," + lat)
                    .append("&poitype=&radius=&extensions=&batch=false&roadlevel=0");
            // The key is replaced with *** in the logged copy of the URL only; the request itself
            // uses the full URL.
            L.d("逆地理编码url:" + builder.toString().replace(key, "***"));
            mKnowledgeViewData.getAddressByLatlong(builder.toString())
                    .compose(RxUtil.common(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new SimpleSubscriber<ResponseBody>() {
                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                String string = responseBody.string();
                                Gson gson = new Gson();
                                // An empty body renders nothing. An IOException while reading the
                                // body is only printed, so in both cases the view gets no label.
                                if (!TextUtils.isEmpty(string)) {
                                    LatLong2AddressInfo latLong2AddressInfo = gson.fromJson(string, LatLong2AddressInfo.class);
                                    // Status "1" marks a good reply; any other status or a missing
                                    // regeocode gives only the time.
                                    if (latLong2AddressInfo != null
                                            && "1".equals(latLong2AddressInfo.status)
                                            && latLong2AddressInfo.regeocode != null) {
                                        // Carries the formatted address together with the EXIF
                                        // time into the label shown by the view.
                                        IMGLatlongTime imglatlongTime = new IMGLatlongTime(latLong2AddressInfo.regeocode.formattedAddress, photoExifInfo.time);
                                        mView.renderIMGLatlongTime(imglatlongTime);
                                    } else {
                                        mView.renderIMGLatlongTime(new IMGLatlongTime("", photoExifInfo.time));
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            IMGLatlongTime imglatlongTime = new IMGLatlongTime("", photoExifInfo.time);
            mView.renderIMGLatlongTime(imglatlongTime);
        }
    }
}
