/*
 * Shows a dialog that previews an image, file or folder and the one or more chat sessions it will
 * be sent to, with an optional message. A caller fills a Builder with the dispatch entity, the
 * sessions and a send callback, and build checks the session count before the private constructor
 * runs. The constructor inflates and binds the layout first, then copies the builder's values,
 * fills the views and hooks up the buttons. That order matters because updateViewShow reads both
 * the bound views and the copied fields. Send dismisses the dialog and hands the typed text to the
 * callback.
 */
package com.lorbedor.presentation.ui.dispatch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.dispatch.model.FileDispatchEntity;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.share.adapter.GridAvatarAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.DisplayUtil;
import com.dalteza.utils.FileUtil;

import java.util.List;

import rx.functions.Action1;

public class FileDispatchDialog extends Dialog {

    /**
     * Margin in dp kept on each side of the dialog; it is doubled when the window width is
     * computed.
     */
    public static final int MARGIN_RIGHT_VALUE = 16;
    @BindView(R.id.tv_file_dispatch_dialog_title)
    TextView mTvFileDispatchDialogTitle;
    @BindView(R.id.riv_file_dispatch_member_avatar)
    RoundedImageView mRivFileDispatchMemberAvatar;
    @BindView(R.id.tv_file_dispatch_dialog_member_name)
    TextView mTvFileDispatchDialogMemberName;
    @BindView(R.id.rl_file_dispatch_dialog_member)
    RelativeLayout mRlFileDispatchDialogMember;
    @BindView(R.id.iv_file_dispatch_dialog_image)
    ImageView mIvFileDispatchDialogImage;
    @BindView(R.id.iv_file_dispatch_dialog_file)
    ImageView mIvFileDispatchDialogFile;
    @BindView(R.id.tv_file_dispatch_dialog_file_name)
    TextView mTvFileDispatchDialogFileName;
    @BindView(R.id.rl_file_dispatch_dialog_file)
    RelativeLayout mRlFileDispatchDialogFile;
    @BindView(R.id.et_file_dispatch_dialog_message)
    EditText mEtFileDispatchDialogMessage;
    @BindView(R.id.tv_file_dispatch_dialog_send)
    TextView mTvFileDispatchDialogSend;
    @BindView(R.id.tv_file_dispatch_dialog_cancel)
    TextView mTvFileDispatchDialogCancel;
    @BindView(R.id.rv_avatars)
    RecyclerView mRvAvatars;

    /**
     * Host activity, used for inflating the layout, loading images and building the avatar grid.
     */
    private Activity mContext;
    /**
     * Called with the message text when Send is tapped; may be null, in which case Send only
     * dismisses the dialog.
     */
    private Action1<String> mSendAction;
    private FileDispatchEntity mDispatchEntity;
    private List<Session> mSessions;

    public EditText getEtFileDispatchDialogMessage() {
        return mEtFileDispatchDialogMessage;
    }

    /**
     * Reached only through Builder.build, so the session list is known to hold between one and ten
     * entries here.
     */
    private FileDispatchDialog(Activity context, Builder builder) {
        super(context, R.style.MyDialogStyleBottom);
        mContext = context;
        initView();
        mDispatchEntity = builder.mDispatchEntity;
        mSessions = builder.mSessionList;
        mSendAction = builder.mSendAction;
        updateViewShow();
        setListener();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_file_dispatch, null);
        setContentView(view);
        initShowParams();
        // Binding must follow setContentView because the views are looked up in the dialog's
        // content. The returned unbinder is discarded, so the fields stay set for the dialog's
        // whole life.
        ButterKnife.bind(this);
    }

    private void initShowParams() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // 这里才是dialog在其父视图的中的对齐方式
            window.setGravity(Gravity.CENTER_HORIZONTAL);
            // Width is the screen width minus 32 dp. For example, on a 1080 px wide screen where
            // dp2Px turns 32 dp into 96 px, the dialog is 984 px wide.
            lp.width = DisplayUtil.getScreenWidthPixel(LorbedorApp.getContext()) - DisplayUtil.dp2Px(getContext(), MARGIN_RIGHT_VALUE * 2);// 屏幕宽度减去两侧边距
            lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
            lp.alpha = 1.0f; // 透明度
            lp.dimAmount = 0.6f; // 黑暗度
            window.setAttributes(lp);
        }
        // A tap outside the window dismisses the dialog without calling the send action.
        setCanceledOnTouchOutside(true);
    }

    private void updateViewShow() {
        // One session shows a single avatar and name. Two to ten sessions switch to the grid of
        // avatars with the "send to each" title.
        if (mSessions.size() == 1) {
            mTvFileDispatchDialogTitle.setText(R.string.file_dispatch_send_to);
            mRvAvatars.setVisibility(View.GONE);
            mRlFileDispatchDialogMember.setVisibility(View.VISIBLE);
            ImageLoader.displayAvatar(mContext, mSessions.get(0).avatar, mRivFileDispatchMemberAvatar);
            mTvFileDispatchDialogMemberName.setText(mSessions.get(0).name);
        } else {
            mTvFileDispatchDialogTitle.setText(R.string.file_dispatch_send_to_each);
            mRvAvatars.setVisibility(View.VISIBLE);
            mRlFileDispatchDialogMember.setVisibility(View.GONE);
            // Five columns, so the at most ten sessions fill no more than two rows.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
            mRvAvatars.setLayoutManager(gridLayoutManager);
            mRvAvatars.setAdapter(new GridAvatarAdapter(mSessions));
        }

        // The image branch is taken when the preview model is a PreviewImage or when FileUtil
        // recognises the node's name as a picture. When both apply, the preview model wins as the
        // image source.
        if ((mDispatchEntity.mPreviewModel instanceof PreviewImage)
                || (mDispatchEntity.mNode != null && FileUtil.isPicture(mDispatchEntity.mNode.node_name))) {//img show
            mIvFileDispatchDialogImage.setVisibility(View.VISIBLE);
            mRlFileDispatchDialogFile.setVisibility(View.GONE);
            if (mDispatchEntity.mPreviewModel instanceof PreviewImage) {
                ImageLoader.displayImageWithGlideFitCenter(mContext, mDispatchEntity.mPreviewModel.getOrigin(), mIvFileDispatchDialogImage);
            } else {
                ImageLoader.displayImageWithGlideFitCenter(mContext, mDispatchEntity.mNode.file_path, mIvFileDispatchDialogImage);
            }
        } else {
            // Anything else shows a file row: the name comes from the preview model and the icon
            // is chosen below.
            mIvFileDispatchDialogImage.setVisibility(View.GONE);
            mRlFileDispatchDialogFile.setVisibility(View.VISIBLE);
            mTvFileDispatchDialogFileName.setText(mDispatchEntity.mPreviewModel.getName());
            if (mDispatchEntity.mPreviewModel instanceof PreviewFile) {
                mIvFileDispatchDialogFile.setImageResource(FileUtil.getFileTypeImgRes(mDispatchEntity.mPreviewModel.getName()));
            }
            // A node, when present, sets the icon after the PreviewFile check, so its folder or
            // type icon replaces the one chosen from the preview model.
            if (mDispatchEntity.mNode != null) {
                // type 1 is a folder
                if (mDispatchEntity.mNode.type == 1) {
                    mIvFileDispatchDialogFile.setImageResource(R.drawable.ic_knowledge_share_folder);
                } else {
                    mIvFileDispatchDialogFile.setImageResource(FileUtil.getFileTypeImgRes(mDispatchEntity.mNode.node_name));
                }
            }
        }
    }

    private void setListener() {
        RxViewUtil.clicks(mTvFileDispatchDialogCancel).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                FileDispatchDialog.this.dismiss();
            }
        });

        RxViewUtil.clicks(mTvFileDispatchDialogSend).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The dialog is dismissed before the callback runs, so the callback sees it
                // already closed. A null Editable is passed on as null rather than as an empty
                // string.
                FileDispatchDialog.this.dismiss();
                if (mSendAction != null) {
                    if (mEtFileDispatchDialogMessage.getText() != null) {
                        mSendAction.call(mEtFileDispatchDialogMessage.getText().toString());
                    } else {
                        mSendAction.call(null);
                    }
                }
            }
        });
    }

    /**
     * Collects the values the constructor copies; nothing is validated until build.
     */
    public static final class Builder {
        private FileDispatchEntity mDispatchEntity;
        private Action1<String> mSendAction;
        private List<Session> mSessionList;

        public Builder() {
        }

        public Builder dispatchEntity(FileDispatchEntity val) {
            mDispatchEntity = val;
            return this;
        }

        public Builder sessions(List<Session> val) {
            mSessionList = val;
            return this;
        }

        public Builder sendAction(Action1<String> sendAction) {
            mSendAction = sendAction;
            return this;
        }

        public FileDispatchDialog build(Activity activity) {
            if (activity == null) {
                throw new IllegalArgumentException("Activity 不能为空");
            }
            // Requires a non-null activity and between one and ten sessions. Passing 0 or 11
            // sessions throws IllegalArgumentException before any view is created.
            if (mSessionList == null || mSessionList.size() == 0) {
                throw new IllegalArgumentException("必须至少传递一个用户或者群组");
            }
            if (mSessionList.size() > 10) {
                throw new IllegalArgumentException("最多选择十个用户或者群组");
            }
            return new FileDispatchDialog(activity, this);
        }
    }
}
