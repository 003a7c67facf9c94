/*
 * Renders one discussion attachment entry in a work sheet list: the time, an "author: text" line,
 * a grid of images and a column of folder and document rows. setViews stores the Context and wires
 * image taps, and bind then fills the views from each DiscussionAttachmentVM, so setViews must
 * have run before bind. Every image, folder or document tap goes to the
 * TaskNewFileAdapterItem.ActionListener given at construction, and is ignored when that listener
 * is null.
 */
package com.lorbedor.presentation.ui.worksheet.adapteritem;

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
import com.lorbedor.presentation.ui.task.adapteritem.TaskNewFileAdapterItem;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class WorkSheetFileAdapterItem extends BaseAdapterItem<DiscussionAttachmentVM> {
    /**
     * Taken from the item view in setViews and null until then; bind and the row inflaters depend
     * on it.
     */
    private Context mContext;

    private final TaskNewFileAdapterItem.ActionListener mActionListener;

    @BindView(R.id.ngl_comment_images)
    NineGridLayout mNglCommentImages;
    @BindView(R.id.ll_other_content_container)
    LinearLayout mLlOtherContentContainer;
    @BindView(R.id.tv_content)
    MyTextViewEx mTvContent;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    @Override
    public int getLayoutResId() {
        return R.layout.item_task_file_v3;
    }

    /**
     * The listener type is TaskNewFileAdapterItem's, so this row reports clicks through the same
     * callbacks as the task file rows.
     */
    public WorkSheetFileAdapterItem(TaskNewFileAdapterItem.ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @Override
    public void setViews() {
        mContext = mView.getContext();

        // The grid reports the tapped index together with the whole picture list, and both are
        // passed through unchanged.
        mNglCommentImages.setOnImageItemClickListener(new NineGridLayout.OnImageItemClickListener<IPreviewModel>() {
            @Override
            public void onImageItemClick(int imgIndex, ArrayList<IPreviewModel> picList) {
                if (mActionListener != null) {
                    mActionListener.onImageClick(imgIndex, picList);
                }
            }
        });
    }

    @Override
    public void bind(List<DiscussionAttachmentVM> items, DiscussionAttachmentVM item, int position) {
        Contact user = item.getUser();

        // The API time string is parsed with the pattern yyyy-MM-dd HH:mm, and DateUtil then turns
        // it into display text using the Context.
        mTvTime.setText(DateUtil.getFormattedDateStr(
                mContext,
                DateUtil.getDateFromAPI(item.getCreateTime(), "yyyy-MM-dd HH:mm")));

        // The text shown is the user's full name, a colon, then the content, run through
        // MDStringFormatter before insertGif puts it in the view.
        mTvContent.insertGif(new MDStringFormatter(user.fullName + ":" + item.getContent()).addEvent(false, mContext).format());
        // Hidden first so an image grid from an earlier bind does not stay visible; setCommentPics
        // shows it again only when this item has pictures.
        mNglCommentImages.setVisibility(View.GONE);
        setCommentPics(item.getPicList());

        List<PostAttachmentFolder> folders = item.getFolderList();
        List<PostAttachment> docs = item.getDocumentList();
        // The container is hidden when both lists are null or empty; with one folder and no
        // documents, it is shown and gets exactly one row.
        if (CollectionUtil.isEmpty(folders) && CollectionUtil.isEmpty(docs)) {
            mLlOtherContentContainer.setVisibility(View.GONE);
        } else {
            mLlOtherContentContainer.setVisibility(View.VISIBLE);
            // Clears rows from any earlier bind before adding, otherwise each rebind would append
            // the same rows again.
            mLlOtherContentContainer.removeAllViews();
            // Folders are added before documents, so folder rows sit above document rows.
            setCommentFolder(folders);
            setCommentDocument(docs);
        }
    }

    /**
     * 评论图片
     */
    private void setCommentPics(List<PostAttachment> pics) {
        // A null or empty list leaves the grid hidden, as bind set it.
        if (pics != null && pics.size() > 0) {
            mNglCommentImages.setVisibility(View.VISIBLE);
            mNglCommentImages.setImagesData(pics);
        }
    }

    /**
     * 评论文件夹
     */
    private void setCommentFolder(List<PostAttachmentFolder> folderList) {
        // Inflates one row per folder with the container as parent but not attached, then adds it;
        // a null list adds nothing.
        if (folderList != null) {
            for (int i = 0; i < folderList.size(); i++) {
                final PostAttachmentFolder folder = folderList.get(i);
                String folderName = folder.fileName;
                View folderView = LayoutInflater.from(mContext).inflate(R.layout.item_post_folder, mLlOtherContentContainer, false);
                TextView tvFolderName = (TextView) folderView.findViewById(R.id.tv_folder_name);
                tvFolderName.setText(folderName);
                folderView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mActionListener != null) {
                            mActionListener.onFolderClick(folder);
                        }
                    }
                });
                mLlOtherContentContainer.addView(folderView);
            }
        }
    }

    /**
     * 评论文件
     */
    private void setCommentDocument(List<PostAttachment> docs) {
        // Same pattern as the folder rows, with one document row per attachment labelled by its
        // original file name.
        if (docs != null) {
            for (int i = 0; i < docs.size(); i++) {
                final PostAttachment postDoc = docs.get(i);
                String docName = postDoc.originalFileName;
                View docView = LayoutInflater.from(mContext).inflate(R.layout.item_post_document, mLlOtherContentContainer, false);
                docView.setBackgroundColor(getColor(R.color.bg_gray_f5));
                TextView tvDocName = (TextView) docView.findViewById(R.id.tv_doc_name);
                ImageView ivDocIcon = (ImageView) docView.findViewById(R.id.iv_doc_icon);
                tvDocName.setText(docName);
                // The icon resource is chosen by FileUtil from the document's name alone.
                ivDocIcon.setImageResource(FileUtil.getFileTypeImgRes(docName));
                docView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mActionListener != null) {
                            mActionListener.onFileClick(postDoc);
                        }
                    }
                });
                mLlOtherContentContainer.addView(docView);
            }
        }
    }

    public interface ActionListener {
        void onImageClick(int index, ArrayList<? extends IPreviewModel> data);

        void onFileClick(IPreviewModel file);

        void onFolderClick(PostAttachmentFolder file);
    }
}
