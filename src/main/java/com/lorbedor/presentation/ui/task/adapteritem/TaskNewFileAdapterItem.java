/*
 * Renders one attachment entry in a task's details: author and content text, a formatted time, an
 * image grid, and a container of folder and document rows. `setViews` must run before `bind`,
 * because it stores `mContext` and wires the grid's click listener that `bind` relies on. Each
 * `bind` resets the grid and rebuilds the container's children from the item's lists. Taps on
 * images, folders and documents are passed to the optional `ActionListener` given at construction.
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
import com.lorbedor.domain.viewdata.discussion.DiscussionAttachmentVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务详情中，新版附件一条文件的adapteritem
 */
public class TaskNewFileAdapterItem extends BaseAdapterItem<DiscussionAttachmentVM> {

    @BindView(R.id.ngl_comment_images)
    NineGridLayout mNglCommentImages;
    @BindView(R.id.ll_other_content_container)
    LinearLayout mLlOtherContentContainer;
    @BindView(R.id.tv_content)
    MyTextViewEx mTvContent;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    /**
     * May be null; every callback site checks it before calling.
     */
    private final ActionListener mActionListener;
    /**
     * Null until `setViews` runs; `bind` uses it to format dates, to build the formatter and to
     * inflate folder and document rows.
     */
    private Context mContext;

    public interface ActionListener {

        void onImageClick(int imgIndex, ArrayList<? extends IPreviewModel> picList);

        void onFolderClick(PostAttachmentFolder folder);

        void onFileClick(IPreviewModel file);
    }


    public TaskNewFileAdapterItem(ActionListener listener) {
        mActionListener = listener;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.item_task_file_v3;
    }

    @Override
    public void setViews() {
        mContext = mView.getContext();

        // Grid taps forward the tapped index and the grid's picture list unchanged.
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
    public void bind(List<DiscussionAttachmentVM> list, DiscussionAttachmentVM item, int position) {
        Contact user = item.getUser();

        // The API time is parsed with the pattern "yyyy-MM-dd HH:mm" and then reformatted through
        // `getFormattedDateStr` for display.
        String time = DateUtil.getFormattedDateStr(mContext,
            DateUtil.getDateFromAPI(item.getCreateTime(), "yyyy-MM-dd HH:mm"));

        mTvTime.setText(time);

        // Name and content are joined with a colon, e.g. "Ann" and "done" give "Ann:done". `user`
        // must be non-null here.
        mTvContent.insertGif(new MDStringFormatter(user.fullName + ":" + item.getContent())
            .addEvent(false, mContext).format());

        // The grid is hidden first, and `setCommentPics` shows it again only for a non-empty list.
        // Otherwise an item without pictures would keep the grid state set by an earlier `bind`.
        mNglCommentImages.setVisibility(View.GONE);
        setCommentPics(item.getPicList());

        List<PostAttachmentFolder> folderList = item.getFolderList();
        List<PostAttachment> documentList = item.getDocumentList();

        // If both lists are null or empty, the container is hidden and its old children are left
        // in place. Otherwise it is cleared so children from a previous `bind` don't pile up, and
        // folders are added before documents.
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
        // A null or empty list leaves the grid hidden from the reset in `bind`.
        if (pics != null && pics.size() > 0) {
            mNglCommentImages.setVisibility(View.VISIBLE);
            mNglCommentImages.setImagesData(pics);
        }
    }


    private void setCommentFolder(final List<PostAttachmentFolder> folderList) {

        // A null list adds nothing. Each folder gets its own row whose click passes that folder to
        // `onFolderClick`.
        if (folderList != null) {
            for (int i = 0; i < folderList.size(); i++) {
                final PostAttachmentFolder folder = folderList.get(i);
                String folderName = folder.fileName;

                // Passing the container with `attachToRoot` false resolves layout params against
                // it, while the attach itself happens through the `addView` call below.
                View v = LayoutInflater.from(mContext).inflate(R.layout.item_post_folder,
                    mLlOtherContentContainer, false);
                TextView tvFolderName = (TextView) v.findViewById(R.id.tv_folder_name);
                tvFolderName.setText(folderName);

                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mActionListener != null) {
                            mActionListener.onFolderClick(folder);
                        }
                    }
                });

                mLlOtherContentContainer.addView(v);
            }
        }
    }

    private void setCommentDocument(final List<PostAttachment> docs) {

        // A null list adds nothing. Each document row gets a gray background, its original file
        // name, and an icon chosen from that name by `FileUtil.getFileTypeImgRes`.
        if (docs != null) {
            for (int i = 0; i < docs.size(); i++) {
                // Declared final so the click listener can capture this exact attachment for
                // `onFileClick`.
                final PostAttachment postDoc = docs.get(i);
                String docName = postDoc.originalFileName;

                View v = LayoutInflater.from(mContext).inflate(R.layout.item_post_document,
                        mLlOtherContentContainer, false);
                v.setBackgroundColor(getColor(R.color.bg_gray_f5));

                TextView tvDocName = (TextView) v.findViewById(R.id.tv_doc_name);
                ImageView ivDocIcon = (ImageView) v.findViewById(R.id.iv_doc_icon);
                tvDocName.setText(docName);
                ivDocIcon.setImageResource(FileUtil.getFileTypeImgRes(docName));

                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mActionListener != null) {
                            mActionListener.onFileClick(postDoc);
                        }
                    }
                });

                mLlOtherContentContainer.addView(v);
            }
        }
    }


}
