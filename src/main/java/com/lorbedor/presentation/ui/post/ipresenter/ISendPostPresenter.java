/*
 * A presenter contract for composing and sending posts, vote posts and replies, and for uploading
 * their pictures and documents. The send methods take the edited text, the mentioned friends and
 * departments, the picture and document upload infos, the documents chosen from knowledge and a
 * project id. Uploads work on one info at a time. The contract also exposes helpers that turn
 * attachments, knowledge documents and text into strings, plus a check over the size of the
 * selected files.
 */
package com.lorbedor.presentation.ui.post.ipresenter;

import android.text.Editable;

import com.lorbedor.data.model.net.post.PostVote;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.model.PostDocFromKnowledge;
import com.lorbedor.presentation.ui.post.model.PostUploadDocInfo;
import com.lorbedor.presentation.ui.post.model.PostUploadPicInfo;
import com.lorbedor.presentation.util.audio.Compressor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public interface ISendPostPresenter extends IPresenter {

    void setCompressor(Compressor compressor);

    void comment2Post(Editable content, List<String> friends, List<String> departments, List<PostUploadPicInfo> pictures, List<PostUploadDocInfo> documents, List<PostDocFromKnowledge> knowledgeDocuments, String tempId, String projectId, String addressJson, int position, String trendsId, String jobId);

    void sendReply(final int commentSource, final String postId, final String tempId, Editable editable, List<PostUploadPicInfo> pictures, List<PostUploadDocInfo> documents, List<PostDocFromKnowledge> knowledgeDocuments, String projectId, boolean isOcr);

    /**
     * Same as the overload above, but with an extra record id.
     */
    void sendReply(final int commentSource, final String postId, final String tempId, Editable editable, List<PostUploadPicInfo> pictures, List<PostUploadDocInfo> documents, List<PostDocFromKnowledge> knowledgeDocuments, String projectId, boolean isOcr, String recordId);

    void uploadSinglePicture(PostUploadPicInfo postUploadPicInfo);

    void uploadVotePicture(PostUploadPicInfo postUploadPicInfo);

    void uploadSingleDocument(PostUploadDocInfo postUploadDocInfo);

    void sendPost(Editable content, List<String> friends, List<String> departments, List<PostUploadPicInfo> pictures, List<PostUploadDocInfo> documents, List<PostDocFromKnowledge> knowledges, String projectId, String addressJson, String joblId);

    /**
     * Unlike sendPost, a vote post takes options, an anonymous flag, an end time and an available
     * number instead of attachments.
     */
    void sendVotePost(Editable content, List<String> friends, List<String> departments, List<PostVote.Option> options, boolean anonymous, Calendar endTime, int availableNumber, String projectId);

    /**
     * anonymous is a boxed Boolean, so a caller can pass null as well as true or false.
     */
    void sendPostReply(String postId, String msgId, Editable content, Boolean anonymous, List<String> friends, List<String> departments, List<PostUploadPicInfo> pictures, List<PostUploadDocInfo> documents, String projectId, List<PostDocFromKnowledge> knowledges);

    void getCompayAndShowAttachmentDialog(String projectId);

    int getType(int position, int total, String projectId, String trendsId);

    String getAttachmentString(List<PostUploadPicInfo> postUploadPicInfos, List<PostUploadDocInfo> postUploadDocInfos);

    String getAttachmentFromKnowledgeString(List<PostDocFromKnowledge> postDocFromKnowledges);

    String getMsgString(Editable editable);

    /**
     * Takes the upload size together with the picked pictures and documents for a message id.
     */
    void checkSelectFileOver(long uploadSize, String msgId, ArrayList<PostUploadPicInfo> pics, ArrayList<PostUploadDocInfo> docs);
}
