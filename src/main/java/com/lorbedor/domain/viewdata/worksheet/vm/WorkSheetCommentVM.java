/*
 * Presents a worksheet discussion entry through the reply and list-item interfaces by reading
 * fields from the WorkSheetComment held by the base ViewModel. Every getter goes through getData()
 * when it is called. Attachment lists are handed to TaskAttachment helpers, and a location at
 * exactly zero longitude and latitude is reported as none.
 */
package com.lorbedor.domain.viewdata.worksheet.vm;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskAttachment;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.data.model.net.worksheet.WorkSheetComment;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.IReply;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

import java.util.List;

public class WorkSheetCommentVM extends ViewModel<WorkSheetComment> implements IReply, IListItem {

    @Override
    public int getType() {
        // Returns the fixed value 2 for every comment item.
        return 2;
    }

    @Override
    public String getContent() {
        return getData().message;
    }

    @Override
    public Contact getUser() {
        return getData().createAccount;
    }

    @Override
    public String getCreateTime() {
        return getData().createTime;
    }

    @Override
    public String getId() {
        return getData().discussionId;
    }

    @Override
    public List<PostAttachment> getPicList() {
        // The three attachment getters pass the same attachments list to a separate TaskAttachment
        // helper for pictures, folders and documents.
        return TaskAttachment.getPicList(getData().attachments);
    }

    @Override
    public List<PostAttachmentFolder> getFolderList() {
        return TaskAttachment.getFolderList(getData().attachments);
    }

    @Override
    public List<PostAttachment> getDocumentList() {
        return TaskAttachment.getDocumentList(getData().attachments);
    }

    @Override
    public String getSource() {
        return getData().appSource;
    }

    @Override
    public Contact getUserReplyTo() {
        return getData().replyAccount;
    }

    @Override
    public UpLoadLocation getLocation() {
        // A location at exactly 0,0 counts as unset and gives null; the location object itself
        // must be non-null, or this throws.
        return getData().location.longitude == 0 && getData().location.latitude == 0 ? null : getData().location;
    }

}
