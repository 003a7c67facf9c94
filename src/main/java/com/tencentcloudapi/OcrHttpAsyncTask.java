/*
 * Runs one Tencent Cloud general OCR request off the main thread and posts the recognised text
 * detections on the app event bus. doInBackground turns the first parameter, a remote URL or a
 * local image path, into request JSON. It then calls OcrClient and returns the reply as JSON, an
 * empty string, or the exception text. onPostExecute runs on the main thread, parses that string
 * back into GeneralBasicOCRResponse and posts an EventOcrResult tagged with the second parameter.
 * Failures post an event too, usually with an empty list.
 */
package com.tencentcloudapi;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.worksheet.event.EventOcrResult;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.BitmapUtil;
import com.tencentcloudapi.common.Credential;
import com.tencentcloudapi.common.exception.TencentCloudSDKException;
import com.tencentcloudapi.common.profile.ClientProfile;
import com.tencentcloudapi.common.profile.HttpProfile;
import com.tencentcloudapi.ocr.v20181119.OcrClient;
import com.tencentcloudapi.ocr.v20181119.models.GeneralBasicOCRRequest;
import com.tencentcloudapi.ocr.v20181119.models.GeneralBasicOCRResponse;
import com.tencentcloudapi.ocr.v20181119.models.ImageUrlBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class OcrHttpAsyncTask extends AsyncTask<String, String, String> {

    /** The OCR service's address as HttpProfile takes it: protocol, then host. */
    static String sProtocol = HttpProfile.REQ_HTTPS;
    /**
     * Host only; sProtocol supplies the scheme. Both are static and read in each doInBackground,
     * so changing them affects every task that runs afterwards.
     */
    static String sEndpoint = "ocr.tencentcloudapi.com";

    /**
     * Set on the background thread and read in onPostExecute to tag every posted event, so
     * subscribers can match a result to their request.
     */
    private String mEventBusId;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(final String... params) {
        // This is read before the empty check, so the task must be started with at least two
        // parameters or this line throws.
        mEventBusId = params[1];

        Credential cred = new Credential("YOUR_SECRET_ID", "YOUR_SECRET_KEY");
        HttpProfile httpProfile = new HttpProfile();
        httpProfile.setProtocol(sProtocol);
        httpProfile.setEndpoint(sEndpoint);
        ClientProfile clientProfile = new ClientProfile();
        clientProfile.setHttpProfile(httpProfile);
        OcrClient client = new OcrClient(cred, "ap-shanghai", clientProfile);

        String imageUrl = params[0];
        // A null or empty path returns "" without calling the service, and onPostExecute turns
        // that into an empty list.
        if (TextUtils.isEmpty(imageUrl)) {
            return "";
        } else {
            // Any string not starting with "http" is taken as a local file and wrapped as
            // {"ImageBase64": ...} JSON; otherwise it is wrapped as {"ImageUrl": ...} JSON.
            if (!params[0].startsWith("http")) {
                try {
                    Bitmap bitmap = BitmapUtil.compressToCustomSize(params[0]);
                    imageUrl = new Gson().toJson(Collections.singletonMap("ImageBase64", ImageUtil.bitmap2Base64(bitmap)));
                    L.d("ocr图片base64:", imageUrl);
                } catch (Exception e) {
                    // On compression failure no request is made; the empty result posts an empty list.
                    L.d("ocr识别出错:", e.getMessage());
                    e.printStackTrace();
                    return "";
                }
            } else {
                ImageUrlBean imageUrlBean = new ImageUrlBean();
                imageUrlBean.ImageUrl = imageUrl;
                imageUrl = new Gson().toJson(imageUrlBean);
            }

            // Both branches produce JSON, so the SDK's fromJsonString can fill the request's image
            // field from either key.
            GeneralBasicOCRRequest req = GeneralBasicOCRRequest.fromJsonString(imageUrl, GeneralBasicOCRRequest.class);
            try {
                GeneralBasicOCRResponse res = client.GeneralBasicOCR(req);

                // 输出json格式的字符串回包
                return new Gson().toJson(res);
            } catch (TencentCloudSDKException e) {
                e.printStackTrace();
                // The exception text is not empty, so onPostExecute tries to parse it as a reply
                // and posts an empty list if that parsing throws.
                return e.toString();
            }
        }
    }

    @Override
    protected void onPostExecute(String result) {
        if (TextUtils.isEmpty(result)) {
            MDEventBus.getBus().post(new EventOcrResult(mEventBusId, new ArrayList<>()));
        } else {
            try {
                GeneralBasicOCRResponse ocrResponse = new Gson().fromJson(result, GeneralBasicOCRResponse.class);
                // Gson can return null for a non-empty input such as whitespace only; that case
                // also posts an empty list.
                if (ocrResponse != null) {
                    // The detections array is copied into a new ArrayList. A reply without
                    // detections posts null rather than an empty list, so subscribers must handle
                    // both.
                    MDEventBus.getBus().post(new EventOcrResult(mEventBusId, ocrResponse.getTextDetections() == null ? null
                            : new ArrayList<>(Arrays.asList(ocrResponse.getTextDetections()))));
                } else {
                    MDEventBus.getBus().post(new EventOcrResult(mEventBusId, new ArrayList<>()));
                }
            } catch (Exception e) {
                MDEventBus.getBus().post(new EventOcrResult(mEventBusId, new ArrayList<>()));
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }
    }
}
