/*
 * Declares the Retrofit endpoints for the knowledge base: share roots and their members, the nodes
 * inside them, and starring, sharing and moving nodes, plus two lookups outside that tree.
 * Root-level operations take a root_id and node operations take a node_id, so rename, delete and
 * star each exist once for roots and once for nodes. GET methods carry the access token and
 * arguments as query parameters, and @FormUrlEncoded POST methods send them as form fields. Each
 * call returns an RxJava Observable that issues the request on subscription and keeps no shared
 * state.
 */
package com.lorbedor.data.net.knowledge;

import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.data.model.net.knowledge.ShareFolder;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Files and folders of the knowledge base.
 */
public interface IKnowledgeService {

    @GET("v1/knowledge/get_node_detail")
    Observable<Node> getNodeDetail(@Query("access_token") String accessToken,
                                   @Query("node_id") String nodeId);

    @GET("v1/knowledge/get_root_list")
    Observable<List<ShareFolder>> getRootList(@Query("access_token") String accessToken,
                                              @Query("project_id") String projectId);

    /**
     * source is a plain int, so it is always present in the query, while a null projectId is
     * dropped from the URL.
     */
    @GET("v1/knowledge/get_account_usage")
    Observable<KcAccountUsage> getAccountUsage(@Query("access_token") String accessToken,
                                               @Query("project_id") String projectId,
                                               @Query("source") int source);

    /**
     * Pages by skip and limit, which pass through unchanged. A null keyword is omitted from the
     * query rather than sent empty.
     */
    @GET("v1/knowledge/get_star_files")
    Observable<List<Node>> getStarFiles(@Query("access_token") String accessToken,
                                        @Query("keyword") String keyword,
                                        @Query("skip") int skip,
                                        @Query("limit") int limit);

    /**
     * This call takes no paging arguments, so whatever list the server returns arrives in a single
     * emission.
     */
    @GET("v1/knowledge/get_recent_files")
    Observable<List<Node>> getRecentFiles(@Query("access_token") String accessToken,
                                          @Query("keyword") String keyword);

    @GET("v1/knowledge/get_my_files")
    Observable<List<Node>> getMyFiles(@Query("access_token") String accessToken,
                                      @Query("keyword") String keyword,
                                      @Query("project_id") String projectId,
                                      @Query("skip") int skip,
                                      @Query("limit") int limit);

    /**
     * Emits a Boolean, whereas updateRootName below emits Void. link is sent alongside the new
     * name and is left out when null.
     */
    @FormUrlEncoded
    @POST("v1/knowledge/update_node_name")
    Observable<Boolean> updateNodeName(@Field("access_token") String accessToken,
                                       @Field("node_id") String nodeId,
                                       @Field("name") String name,
                                       @Field("link") String link);

    @FormUrlEncoded
    @POST("v1/knowledge/update_root_name")
    Observable<Void> updateRootName(@Field("access_token") String accessToken,
                                    @Field("root_id") String rootId,
                                    @Field("name") String name);

    @FormUrlEncoded
    @POST("v1/knowledge/delete_node")
    Observable<Void> deleteNode(@Field("access_token") String accessToken,
                                @Field("node_id") String nodeId);

    @FormUrlEncoded
    @POST("v1/knowledge/delete_root")
    Observable<Void> deleteRoot(@Field("access_token") String accessToken,
                                @Field("root_id") String rootId);

    /**
     * isStar is sent as true or false to one endpoint, so the same call both stars and unstars.
     * starRootNode does the same for a root.
     */
    @FormUrlEncoded
    @POST("v1/knowledge/star_node")
    Observable<Void> starNode(@Field("access_token") String accessToken,
                              @Field("node_id") String nodeId,
                              @Field("is_star") boolean isStar);

    @FormUrlEncoded
    @POST("v1/knowledge/star_root_node")
    Observable<Void> starRootNode(@Field("access_token") String accessToken,
                                  @Field("root_id") String rootId,
                                  @Field("is_star") boolean isStar);

    @FormUrlEncoded
    @POST("v1/knowledge/remove_root_member")
    Observable<Void> removeRootMember(@Field("access_token") String accessToken,
                                      @Field("root_id") String rootId,
                                      @Field("account_id") String accountId);

    /**
     * memberJson goes out as a single form field whose text the interface neither builds nor
     * checks. The caller must supply it in the form the server expects.
     */
    @FormUrlEncoded
    @POST("v1/knowledge/add_root_member")
    Observable<Void> addRootMember(@Field("access_token") String accessToken,
                                   @Field("root_id") String rootId,
                                   @Field("member_json") String memberJson);

    /**
     * downloadable, editable and visibleType are all primitives, so every request carries all
     * three. Changing one setting therefore means resending the current values of the other two.
     */
    @FormUrlEncoded
    @POST("v1/knowledge/update_node_share")
    Observable<Void> updateNodeShare(@Field("access_token") String accessToken,
                                     @Field("node_id") String nodeId,
                                     @Field("downloadable") boolean downloadable,
                                     @Field("editable") boolean editable,
                                     @Field("visible_type") int visibleType);

    /**
     * The query key here is key_word, while getStarFiles and getMyFiles use keyword. Renaming this
     * annotation to match them would change the request the server receives.
     */
    @GET("v1/knowledge/get_nodes")
    Observable<List<Node>> getNodes(@Query("access_token") String accessToken,
                                    @Query("folder_id") String folderId,
                                    @Query("type") int type,
                                    @Query("key_word") String keyWord,
                                    @Query("skip") int skip,
                                    @Query("limit") int limit);

    /**
     * company_id and app_id are Strings here, so either can be null and is then left out of the
     * form body.
     */
    @FormUrlEncoded
    @POST("v1/knowledge/create_share_folder")
    Observable<ShareFolder> createShareFolder(@Field("access_token") String accessToken,
                                              @Field("name") String name,
                                              @Field("member") String member,
                                              @Field("company_id") String companyId,
                                              @Field("app_id") String appId);

    @GET("v1/knowledge/get_root_detail")
    Observable<RootDetail> getRootDetail(@Query("access_token") String accessToken,
                                         @Query("root_id") String rootId);

    /**
     * size is a boxed Long, so passing null omits the size field entirely, whereas the int source
     * is always sent.
     */
    @FormUrlEncoded
    @POST("v1/knowledge/add_node")
    Observable<Node> addNode(@Field("access_token") String accessToken,
                             @Field("name") String name,
                             @Field("parent_id") String parentId,
                             @Field("root_id") String rootId,
                             @Field("file_path") String filePath,
                             @Field("size") Long size,
                             @Field("source") int source,
                             @Field("link") String link);

    /**
     * moveType is an int passed through unchanged, and the server decides which values it accepts.
     */
    @FormUrlEncoded
    @POST("v1/knowledge/move_node")
    Observable<Boolean> moveNode(@Field("access_token") String accessToken,
                                 @Field("node_id") String nodeId,
                                 @Field("move_to_id") String moveToId,
                                 @Field("move_type") int moveType);

    @GET("v1/knowledge/get_all_nodes")
    Observable<List<Node>> getAllNodes(@Query("access_token") String accessToken,
                                       @Query("position") String position);

    @FormUrlEncoded
    @POST("v1/knowledge/update_root_owner")
    Observable<Void> updateRootOwner(@Field("access_token") String accessToken,
                                     @Field("root_id") String rootId,
                                     @Field("account_id") String accountId);

    /**
     * auth here and status in the next method are ints sent as given. Both calls address one
     * member by root_id plus account_id.
     */
    @FormUrlEncoded
    @POST("v1/knowledge/update_root_member_auth")
    Observable<Void> updateRootMemberAuth(@Field("access_token") String accessToken,
                                          @Field("root_id") String rootId,
                                          @Field("account_id") String accountId,
                                          @Field("auth") int auth);

    @FormUrlEncoded
    @POST("v1/knowledge/update_root_member_status")
    Observable<Void> updateRootMemberStatus(@Field("access_token") String accessToken,
                                            @Field("root_id") String rootId,
                                            @Field("account_id") String accountId,
                                            @Field("status") int status);

    /**
     * address is URL-encoded as a query value, so a full web address can be passed directly. The
     * String emitted depends on the converter configured on the Retrofit instance.
     */
    @GET("v1/knowledge/get_htmltitle")
    Observable<String> getHTMLTitle(@Query("access_token") String accessToken,
                                    @Query("address") String address);

    @GET("v1/knowledge/get_user_exit_root")
    Observable<Node> getUserExitRoot(@Query("access_token") String accessToken,
                                     @Query("node_id") String nodeId);

    @GET
    Observable<ResponseBody> getAddressByLatlong(@Url String url);
}
