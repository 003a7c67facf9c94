/*
 * Renders one task comment as a file entry: formatted time, the author's name joined to the
 * content, pictures in a nine-cell grid, and folder and document rows. setViews runs once per view
 * and stores the context and the grid's tap listener. bind then fills the row for each comment and
 * depends on that stored context. Image and document taps go to the optional ActionListener, while
 * folder taps open a preview directly.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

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
import com.lorbedor.domain.viewdata.task.vm.TaskCommentVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskFileAdapterItem extends BaseAdapterItem<TaskCommentVM> {
    private final ActionListener mActionListener;

    public interface ActionListener {
        void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> picsList);

        void onFileClick(IPreviewModel fileIcon);
    }

    /**
     * Set in setViews from the inflated view. bind and the row builders all use it, so setViews
     * must run before bind.
     */
    private Context mContext;
    @BindView(R.id.ngl_comment_images)
    NineGridLayout mNglCommentImages;
    @BindView(R.id.ll_other_content_container)
    LinearLayout mLlOtherContentContainer;
    @BindView(R.id.tv_content)
    MyTextViewEx mTvContent;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    /**
     * The listener may be null. Image and document taps are then ignored, but folder taps still
     * open a preview.
     */
    public TaskFileAdapterItem(ActionListener listener) {
        super();
        mActionListener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_task_file_v2;
    }

    @Override
    public void setViews() {
        mContext = mView.getContext();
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
    public void bind(List<TaskCommentVM> vms, TaskCommentVM vm, int position) {
        Contact user = vm.getUser();
        mTvTime.setText(DateUtil.getFormattedDateStr(mContext, DateUtil.getDateFromAPI(vm.getCreateTime())));
        // The text is built as the author's full name, a colon, then the content. This reads
        // user.fullName without a null check, so bind needs a comment that has a user.
        mTvContent.insertGif(new MDStringFormatter(user.fullName + ":" + vm.getContent()).addEvent(false, mContext).format());

        // The grid starts hidden each time, so a reused row shows it only when this comment has
        // pictures.
        mNglCommentImages.setVisibility(View.GONE);
        setCommentPics(vm.getPicList());

        List<PostAttachmentFolder> folderList = vm.getFolderList();
        List<PostAttachment> documentList = vm.getDocumentList();
        // The container is hidden only when both lists are empty. Otherwise old rows are removed
        // before folders and then documents are added.
        if (CollectionUtil.isEmpty(folderList) && CollectionUtil.isEmpty(documentList)) {
            mLlOtherContentContainer.setVisibility(View.GONE);
        } else {
            mLlOtherContentContainer.setVisibility(View.VISIBLE);
            mLlOtherContentContainer.removeAllViews();
            setCommentFolder(folderList);
            setCommentDocument(documentList);
        }
    }

    private void setCommentPics(List<PostAttachment> pics) {
        if (pics != null && pics.size() > 0) {
            mNglCommentImages.setVisibility(View.VISIBLE);
            mNglCommentImages.setImagesData(pics);
        }
    }

    /**
     * Each folder row is labelled with the folder's fileName field and added to the container in
     * list order. A null list adds nothing.
     */
    private void setCommentFolder(List<PostAttachmentFolder> folderList) {
        if (folderList != null) {
            for (int i = 0; i < folderList.size(); i++) {
                final PostAttachmentFolder folder = folderList.get(i);
                String folderName = folder.fileName;
                View folderView = LayoutInflater.from(mContext).inflate(
                        R.layout.item_post_folder, mLlOtherContentContainer, false);
                TextView tvFolderName = (TextView) folderView.findViewById(R.id.tv_folder_name);
                tvFolderName.setText(folderName);
                folderView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The preview opens straight from here, without going through the
                        // listener.
                        PreviewUtil.previewFolder(mContext, folder);
                    }
                });
                mLlOtherContentContainer.addView(folderView);
            }
        }
    }

    /**
     * Every document gets a row here, videos included, since this item does not move videos into
     * the grid. The icon is chosen from the original file name.
     */
    private void setCommentDocument(List<PostAttachment> docs) {
        if (docs != null) {
            for (int i = 0; i < docs.size(); i++) {
                final PostAttachment postDoc = docs.get(i);
                String docName = postDoc.originalFileName;
                View docView = LayoutInflater.from(mContext).inflate(
                        R.layout.item_post_document, mLlOtherContentContainer, false);
                docView.setBackgroundColor(getColor(R.color.bg_gray_f5));
                TextView tvDocName = (TextView) docView.findViewById(R.id.tv_doc_name);
                ImageView ivDocIcon = (ImageView) docView.findViewById(R.id.iv_doc_icon);
                tvDocName.setText(docName);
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
}
