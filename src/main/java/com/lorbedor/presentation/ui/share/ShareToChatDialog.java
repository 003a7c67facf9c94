/*
 * Shows a dialog that previews content about to be shared into one or more chat sessions and lets
 * the user add a message before sending. The Builder collects the sessions, a numeric share type
 * and the content, and build calls the private constructor. The constructor inflates the layout
 * and binds the views first, then copies the builder state and fills the views, so updateView runs
 * only once both are ready. The session area shows either one avatar with a name or a five-column
 * avatar grid. The content area reveals one preview block, chosen by share type. Send hands the
 * typed message to the SendAction; both buttons dismiss the dialog.
 */
package com.lorbedor.presentation.ui.share;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.views.NineGridLayout;
import com.lorbedor.app.views.NineGridLayoutAdapter;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.share.adapter.GridAvatarAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.dalteza.utils.DisplayUtil;
import com.dalteza.utils.FileUtil;

import java.io.File;
import java.util.List;

import rx.functions.Action1;

public class ShareToChatDialog extends Dialog {
    /**
     * Each annotated field must match an id in dialog_share_to_chat, because the binder looks
     * every one up as a required view.
     */
    @BindView(R.id.tv_file_dispatch_dialog_title)
    TextView mTvFileDispatchDialogTitle;
    @BindView(R.id.riv_session_avatar)
    RoundedImageView mRivSessionAvatar;
    @BindView(R.id.tv_session_name)
    TextView mTvSessionName;
    @BindView(R.id.rv_avatars)
    RecyclerView mRvAvatars;
    @BindView(R.id.ngl_share_images)
    NineGridLayout<File> mNglShareImages;
    @BindView(R.id.iv_file_icon)
    ImageView mIvFileIcon;
    @BindView(R.id.tv_file_name)
    TextView mTvFileName;
    @BindView(R.id.tv_file_count_tips)
    TextView mTvFileCountTips;
    @BindView(R.id.ll_share_file)
    LinearLayout mLlShareFile;
    @BindView(R.id.tv_action_cancel)
    TextView mTvActionCancel;
    @BindView(R.id.tv_action_send)
    TextView mTvActionSend;
    @BindView(R.id.ll_single_session)
    LinearLayout mLlSingleSession;
    @BindView(R.id.et_attach_message)
    EditText mEtAttachMessage;
    @BindView(R.id.tv_share_text)
    TextView mTvShareText;
    @BindView(R.id.tv_link_title)
    TextView mTvLinkTitle;
    @BindView(R.id.ll_share_link)
    LinearLayout mLlShareLink;
    @BindView(R.id.iv_link_icon)
    ImageView mIvLinkIcon;

    /**
     * Must be non-null. Exactly one session uses the single-session row; zero or several sessions
     * use the avatar grid.
     */
    private List<Session> mSessions;
    private SendAction mSendAction;
    /**
     * Chooses the preview: 2 is text or link, 3 is images, 4 is files, and 6 or 7 is a worksheet
     * link. Any other value shows no preview.
     */
    private int mShareType;
    private List<File> mShareFiles;
    private String mShareText;
    private String mShareURL;
    private Context mContext;

    /**
     * initView comes first because updateView reads bound views, and those exist only after the
     * layout is set and bound. The builder fields are copied before updateView, which reads them.
     */
    private ShareToChatDialog(Context context, ShareToChatDialog.Builder builder) {
        super(context, R.style.MyDialogStyleBottom);
        mContext = context;
        initView();
        mSessions = builder.mSessionList;
        mSendAction = builder.mSendAction;
        mShareType = builder.mShareType;
        mShareFiles = builder.mShareFiles;
        mShareText = builder.mShareText;
        mShareURL = builder.mShareURL;
        updateView();
    }

    private void initView() {
        // The layout is inflated with a null parent, so the layout_* attributes on its root are
        // not applied. The window width is set in initShowParams instead.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mMainView = inflater.inflate(R.layout.dialog_share_to_chat, null);
        setContentView(mMainView);
        initShowParams();
        // Binding must follow setContentView, because the views are looked up in the dialog's
        // content.
        ButterKnife.bind(this);
    }

    private void initShowParams() {
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL);
            // Full screen width minus 32dp, leaving 16dp on each side when the window is centered.
            // For example, a 1080px screen at density 3 gives 1080 − 96 = 984px.
            lp.width = (DisplayUtil.getScreenWidthPixel(LorbedorApp.getContext()) - DisplayUtil.dp2Px(getContext(), 32));
            lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
            lp.alpha = 1.0f;
            lp.dimAmount = 0.6f;
            dialogWindow.setAttributes(lp);
        }
        // A tap outside the window dismisses the dialog without calling the SendAction.
        setCanceledOnTouchOutside(true);
    }

    private void updateView() {
        updateSessionView();
        updateShareContentView();
        // The click subscriptions are not stored or unsubscribed anywhere in this class.
        RxView.clicks(mTvActionCancel).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dismiss();
            }
        });

        RxView.clicks(mTvActionSend).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // With no SendAction set, Send still dismisses the dialog, so nothing is sent.
                if (mSendAction != null) {
                    // Reads the message at click time. An untouched field gives an empty string,
                    // not null.
                    mSendAction.onSend(mEtAttachMessage.getText().toString());
                }
                dismiss();
            }
        });
    }

    private void updateSessionView() {
        // For example, seven sessions show as one grid row of five and a second row of two.
        if (mSessions.size() == 1) {
            mLlSingleSession.setVisibility(View.VISIBLE);
            mRvAvatars.setVisibility(View.GONE);
            mTvSessionName.setText(mSessions.get(0).name);
            ImageLoader.displayAvatar(mContext, mSessions.get(0).avatar, mRivSessionAvatar);
        } else {
            mLlSingleSession.setVisibility(View.GONE);
            mRvAvatars.setVisibility(View.VISIBLE);
            GridLayoutManager manager = new GridLayoutManager(mContext, 5);
            mRvAvatars.setLayoutManager(manager);
            mRvAvatars.setAdapter(new GridAvatarAdapter(mSessions));
        }
    }

    private void updateShareContentView() {
        // This switch only makes one preview block visible. It never hides any, so it relies on
        // the blocks starting hidden in the layout.
        switch (mShareType) {
            // text, shown as a link when a URL is given
            case 2:
                // The URL only decides between the link card and plain text. The card shows
                // mShareText as its title, not the URL.
                if (!TextUtils.isEmpty(mShareURL)) {
                    mLlShareLink.setVisibility(View.VISIBLE);
                    mTvLinkTitle.setText(mShareText);
                } else {
                    mTvShareText.setVisibility(View.VISIBLE);
                    mTvShareText.setText(mShareText);
                }
                break;
            // files: the first one is shown, plus a count when there are more
            case 4:
                // A null or empty file list leaves the file block untouched.
                if (mShareFiles != null && mShareFiles.size() != 0) {
                    mLlShareFile.setVisibility(View.VISIBLE);
                    File file = mShareFiles.get(0);
                    String fileName = FileUtil.getFileName(file.getPath());
                    mIvFileIcon.setImageResource(FileUtil.getFileTypeImgRes(fileName));
                    mTvFileName.setText(fileName);
                    if (mShareFiles.size() > 1) {
                        // For example, three files show the first file's name and icon, plus the
                        // count 3 formatted through all_file_count_format.
                        mTvFileCountTips.setText(mContext.getString(R.string.all_file_count_format, mShareFiles.size()));
                    } else {
                        mTvFileCountTips.setVisibility(View.GONE);
                    }
                }
                break;
            // images, shown in a nine-grid
            case 3:
                if (mShareFiles != null && mShareFiles.size() != 0) {
                    mNglShareImages.setVisibility(View.VISIBLE);
                    // Each grid cell gets a plain ImageView, and each File is loaded into it
                    // through ImageLoader using the dialog's context rather than the context
                    // passed in.
                    mNglShareImages.setAdapter(new NineGridLayoutAdapter<File>() {
                        @Override
                        protected ImageView generateImageView(Context context) {
                            return new ImageView(context);
                        }

                        @Override
                        protected void displayImageView(Context context, ImageView iv, File file) {
                            System.out.println(file.getPath());
                            ImageLoader.displayImage(ShareToChatDialog.this.mContext, file, iv);
                        }
                    });
                    mNglShareImages.setImagesData(mShareFiles);
                }
                break;
            // worksheet shares
            case 6:
            // Types 6 and 7 share the link card, restyled with a worksheet icon.
            case 7:
                mLlShareLink.setVisibility(View.VISIBLE);
                mTvLinkTitle.setText(mShareText);
                // Adds 10dp of padding on every side and a translucent grey background, so the
                // icon sits on a tinted square.
                mIvLinkIcon.setPadding(DisplayUtil.dp2Px(getContext(), 10), DisplayUtil.dp2Px(getContext(), 10), DisplayUtil.dp2Px(getContext(), 10), DisplayUtil.dp2Px(getContext(), 10));
                mIvLinkIcon.setBackgroundColor(Color.parseColor("#66bdbdbd"));
                mIvLinkIcon.setImageResource(R.drawable.ic_worksheet);
                break;
            default:
                break;
        }
    }

    /**
     * Called once per Send tap, with the user's attached message, just before the dialog
     * dismisses.
     */
    public interface SendAction {
        void onSend(String text);
    }

    /**
     * The context, sessions and type are required through the constructor. Files, text, URL and
     * send action are optional and stay null unless set. Each build call creates a new dialog that
     * shares the same list references.
     */
    public static class Builder {
        private Context mContext;
        private List<Session> mSessionList;
        private int mShareType;
        private List<File> mShareFiles;
        private String mShareText;
        private SendAction mSendAction;
        private String mShareURL;

        public Builder(Context context, List<Session> sessionList, int shareType) {
            mContext = context;
            mSessionList = sessionList;
            mShareType = shareType;
        }

        public Builder setShareFiles(List<File> shareFiles) {
            mShareFiles = shareFiles;
            return this;
        }

        public Builder setShareText(String shareText) {
            mShareText = shareText;
            return this;
        }

        public Builder setShareURL(String shareURL) {
            mShareURL = shareURL;
            return this;
        }

        public Builder setSendAction(SendAction sendAction) {
            mSendAction = sendAction;
            return this;
        }

        /**
         * The dialog is only created here, not shown; the caller still has to call show().
         */
        public ShareToChatDialog build() {
            return new ShareToChatDialog(mContext, this);
        }
    }
}
