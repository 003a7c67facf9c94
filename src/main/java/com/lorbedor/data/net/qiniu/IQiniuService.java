/*
 * Retrofit endpoints returning RxJava Observables: one GET fetches upload token info as a list,
 * and two form-encoded POSTs send an uploaded file URL with the access token for conversion.
 */
package com.lorbedor.data.net.qiniu;

import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.data.model.net.chat.ConvertedMsgFileEntity;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface IQiniuService {

    @GET("v1/qiniu/get_qiniu_token")
    Observable<List<QiNiuInfo>> getQiNiuToken(@Query("access_token") String accessToken, @Query("type") int type);

    @FormUrlEncoded
    @POST("v1/qiniu/Convert_Other_Attachment")
    Observable<String> convertOtherAttachment(@Field("access_token") String accessToken, @Field("qn_url") String qiniuUrl);

    @FormUrlEncoded
    @POST("v1/qiniu/Convert_Message_Attachment")
    Observable<ConvertedMsgFileEntity> convertMessageAttachment(@Field("access_token") String accessToken, @Field("qn_url") String qiniuUrl);
}
