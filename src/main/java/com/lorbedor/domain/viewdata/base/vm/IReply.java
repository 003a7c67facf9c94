package com.lorbedor.domain.viewdata.base.vm;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.UpLoadLocation;

import java.util.List;

/**
 * A comment or reply as the reply rows show it, whatever it was posted on: its author, text,
 * time, attachments, source, the user it answers and where it was sent from.
 */
public interface IReply {

    String getId();

    String getContent();

    Contact getUser();

    String getCreateTime();

    List<PostAttachment> getPicList();

    List<PostAttachmentFolder> getFolderList();

    List<PostAttachment> getDocumentList();

    String getSource();

    Contact getUserReplyTo();

    UpLoadLocation getLocation();
}
