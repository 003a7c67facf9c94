/*
 * Renders one discussion attachment entry under a schedule: the poster's name and text, a
 * formatted time, an image grid, and a list of folder and document rows. setViews stores the
 * context and wires grid taps to the listener once. bind then fills every view from a
 * DiscussionAttachmentVM, resetting visibility and clearing old rows first because the same item
 * is rebound to other data. Folder and document rows are inflated one per entry into a single
 * container, and each row's click handler calls the ActionListener given to the constructor.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.domain.viewdata.discussion.DiscussionAttachmentVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class ScheduleCommentFileAdapterItem extends BaseAdapterItem<DiscussionAttachmentVM> {
    @BindView(R.id.ngl_comment_images)
    NineGridLayout mNglCommentImages;
    @BindView(R.id.ll_other_content_container)
    LinearLayout mLlOtherContentContainer;
    @BindView(R.id.tv_content)
    MyTextViewEx mTvContent;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    /**
     * May be null. Every use is guarded, and in that case folder taps fall back to opening a
     * preview directly.
     */
    private final ActionListener mActionListener;
    /**
     * Assigned in setViews and read by bind and both row builders, so bind depends on setViews
     * having run first.
     */
    private Context mContext;

    public ScheduleCommentFileAdapterItem(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_task_file_v3;
    }

    @Override
    public void setViews() {
        mContext = mView.getContext();
        mNglCommentImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int imgIndex, ArrayList<IPreviewModel> picList) {
                if (null != mActionListener) {
                    mActionListener.onImageClick(imgIndex, picList);
                }
            }
        });
    }

    @Override
    public void bind(List<DiscussionAttachmentVM> models, DiscussionAttachmentVM item, final int position) {
        Contact user = item.getUser();
        mTvTime.setText(DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(item.getCreateTime())));
        // The text is built as the user's full name, a colon and the content before formatting and
        // GIF insertion. For example, name Ann and content hi give Ann:hi. item.getUser() must not
        // be null here.
        mTvContent.insertGif(new MDStringFormatter(user.fullName + ":" + item.getContent()).addEvent(false, mContext).format());
        // Hidden first so an earlier binding's images don't stay visible. setCommentPics shows the
        // grid again only for a non-null, non-empty list.
        mNglCommentImages.setVisibility(View.GONE);
        setCommentPics(item.getPicList());
        List<PostAttachmentFolder> folderList = item.getFolderList();
        List<PostAttachment> documentList = item.getDocumentList();
        // Folders are added before documents, so folder rows always appear above document rows.
        if (CollectionUtil.isEmpty(folderList) && CollectionUtil.isEmpty(documentList)) {
            mLlOtherContentContainer.setVisibility(View.GONE);
        } else {
            mLlOtherContentContainer.setVisibility(View.VISIBLE);
            // Removes the rows from the previous binding. Without this, each rebind would append
            // duplicates.
            mLlOtherContentContainer.removeAllViews();
            setCommentFolder(folderList);
            setCommentDocument(documentList);
        }
    }


    private void setCommentPics(List<PostAttachment> picList) {
        if (picList != null && picList.size() > 0) {
            mNglCommentImages.setVisibility(View.VISIBLE);
            mNglCommentImages.setImagesData(picList);
        }

    }

    private void setCommentFolder(List<PostAttachmentFolder> list) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                final PostAttachmentFolder folder = list.get(i);
                String name = folder.fileName;
                // The container is passed as the parent with attachToRoot false so the row gets
                // matching layout params. The row is then added explicitly below.
                View folderView = LayoutInflater.from(mContext).inflate(R.layout.item_post_folder, mLlOtherContentContainer, false);
                TextView tvFolderName = (TextView) folderView.findViewById(R.id.tv_folder_name);
                tvFolderName.setText(name);

                folderView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener, a folder tap opens the folder preview through
                        // PreviewUtil instead.
                        if (null != mActionListener) {
                            mActionListener.onFolderClick(folder);
                        } else {
                            PreviewUtil.previewFolder(mContext, folder);
                        }
                    }
                });
                mLlOtherContentContainer.addView(folderView);
            }
        }
    }

    private void setCommentDocument(List<PostAttachment> list) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                final PostAttachment postDoc = list.get(i);
                String name = postDoc.originalFileName;
                View documentView = LayoutInflater.from(mContext).inflate(R.layout.item_post_document, mLlOtherContentContainer, false);
                documentView.setBackgroundColor(getColor(R.color.bg_gray_f5));
                TextView tvDocName = (TextView) documentView.findViewById(R.id.tv_doc_name);
                ImageView ivDocIcon = (ImageView) documentView.findViewById(R.id.iv_doc_icon);
                tvDocName.setText(name);
                // The icon is chosen from the file name, so originalFileName decides both the
                // label and the icon.
                ivDocIcon.setImageResource(FileUtil.getFileTypeImgRes(name));
                documentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A document tap does nothing when no listener is set.
                        if (null != mActionListener) {
                            mActionListener.onFileClick(postDoc);
                        }
                    }
                });
                mLlOtherContentContainer.addView(documentView);
            }
        }
    }

    /**
     * Callbacks for taps on a document row, a folder row or an image in the grid. onFileClick
     * receives the PostAttachment itself, and onImageClick receives the tapped index along with
     * the grid's full list.
     */
    public interface ActionListener {

        void onFileClick(IPreviewModel file);

        void onFolderClick(PostAttachmentFolder folder);

        void onImageClick(int index, ArrayList<? extends IPreviewModel> array);
    }

}
