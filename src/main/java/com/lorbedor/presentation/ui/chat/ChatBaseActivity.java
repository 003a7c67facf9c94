/*
 * The base chat screen turns taps on message rows into previews, detail screens and voice
 * playback, and subclasses supply the adapter and presenter it works through. The adapter reports
 * each tap through ActionListener with a position, and the handlers read the entity at that
 * position from getChatAdapter(). The only state shared between handlers is lastPlayedVoiceEntity,
 * the voice message now playing. The voice click sets it, the presenter's playback callbacks
 * update its playStatus and redraw its row, and a later click or playback completion clears it.
 * Audio is stopped in onStop, and the card loader is told in onDestroy.
 */
package com.lorbedor.presentation.ui.chat;

import android.annotation.SuppressLint;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.BaseActivity3V2;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.ui.chat.presenter.IChatBasePresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatPresenter;
import com.lorbedor.presentation.ui.chat.view.IChatBaseView;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.FileUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import java.util.List;

/**
 * 作用：聊天窗口基类
 */
public abstract class ChatBaseActivity extends BaseActivity3V2 implements IChatBaseView, ChatActivityAdapter.ActionListener {

    /**
     * The voice message now playing, or null. It is set in onMsgVoiceClick just before playAudio
     * and cleared on completion or when another voice tap stops it. Its playStatus is 1 while
     * playing and 0 otherwise.
     */
    public SessionMsgEntity lastPlayedVoiceEntity;

    /**
     * Its data list and items are indexed by the same adapter positions that the click callbacks
     * pass in.
     */
    protected abstract ChatActivityAdapter getChatAdapter();

    /**
     * Used for audio playback, node lookups and, when it is an IChatPresenter, for folder cards.
     */
    protected abstract IChatBasePresenter getChatPresenter();

    @Override
    protected void onDestroy() {
        // The card loader is told before the base class tears the activity down.
        util().cardLoader().onChatViewDestroy();
        super.onDestroy();
    }

    @Override
    public void onVoicePlayedStart() {
        if (lastPlayedVoiceEntity != null) {
            lastPlayedVoiceEntity.playStatus = 1;
            // The row is found by looking the entity up in the list, not by a saved position, so
            // it is still found if rows moved. A result of -1 means the entity is gone from the
            // list, and no row is redrawn.
            int position = getChatAdapter().getDataList().indexOf(lastPlayedVoiceEntity);
            if (position != -1) {
                getChatAdapter().notifyItemChanged(position);
            }
        }
    }

    @Override
    public void onVoicePlayedCompletion() {
        if (lastPlayedVoiceEntity != null) {
            lastPlayedVoiceEntity.playStatus = 0;
            int position = getChatAdapter().getDataList().indexOf(lastPlayedVoiceEntity);
            if (position != -1) {
                getChatAdapter().notifyItemChanged(position);
            }
            // Clearing it means the next voice tap starts fresh instead of first stopping this
            // entity.
            lastPlayedVoiceEntity = null;
        }
    }

    @Override
    public void onMsgAvatarClick(final int position) {
        SessionMsgEntity entity = getChatAdapter().getItem(position);
        Bundler.contactDetailActivity(entity.from.id).start(this);
    }
    @Override
    public void onMsgPicClick(final int position, View view) {
        SessionMsgEntity entity = getChatAdapter().getItem(position);
        // gotoImageBrowser reads entity.msg.fileEntity without checks, so both must be present.
        if (entity.msg != null && entity.msg.fileEntity != null) {
            gotoImageBrowser(entity, view);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback stops whenever the screen is no longer visible.
        util().audioManager().stop();
    }

    @Override
    public void onMsgVoiceClick(final int position) {
        // Storage permission is requested on every tap, and playback runs only inside the callback
        // once the result arrives.
        requestPermission("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new SimpleSubscriber<Permission>() {
            @Override
            public void onNext(Permission permission) {
                if (permission.granted) {
                    // Anything already playing is reset first: status 0, row redrawn, audio
                    // stopped, field cleared. Tapping the row that was playing stops it and
                    // returns, which works as a toggle. For example, with position 3 playing, a
                    // tap on 3 only stops it, while a tap on 5 stops 3 and plays 5.
                    if (lastPlayedVoiceEntity != null) {
                        lastPlayedVoiceEntity.playStatus = 0;
                        int lastItemPosition = getChatAdapter().getDataList().indexOf(lastPlayedVoiceEntity);
                        if (lastItemPosition != -1) {
                            getChatAdapter().notifyItemChanged(lastItemPosition);
                        }
                        util().audioManager().stop();
                        lastPlayedVoiceEntity = null;
                        if (lastItemPosition == position) {
                            return;
                        }
                    }
                    SessionMsgEntity entity = getChatAdapter().getItem(position);
                    // On first play the message is marked read locally, its row is redrawn, and
                    // the socket manager is told using the message id. The read flag keeps this
                    // from repeating.
                    if (!entity.msg.fileEntity.read) {
                        entity.msg.fileEntity.read = true;
                        getChatAdapter().notifyItemChanged(position);
                        util().socketManager().setVoiceAsRead(entity.id);
                    }
                    // This is set before playAudio so that onVoicePlayedStart can find the entity
                    // to mark as playing.
                    lastPlayedVoiceEntity = entity;
                    getChatPresenter().playAudio(entity);
                } else {
                    showMsg(R.string.please_grant_permission);
                }
            }
        });
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public void onMsgFileClick(int position) {
        SessionMsgEntity entity = getChatAdapter().getItem(position);
        // Type 4 opens a file preview, type 5 dispatches on the card's md string, and any other
        // type is ignored.
        switch (entity.type) {
            case 4:
                if (entity.msg == null || entity.msg.fileEntity == null) {
                    return;
                }
                PreviewUtil.previewChatFile(this, entity.msg.fileEntity);
                break;
            case 5:
                if (entity.msgCard == null) {
                    return;
                }
                switch (entity.msgCard.md) {
                    case "kcfolder":
                        // Folder cards are handled only when the presenter is an IChatPresenter;
                        // otherwise the tap does nothing.
                        if (getChatPresenter() instanceof IChatPresenter) {
                            ((IChatPresenter) getChatPresenter()).getUserRootExist(entity);
                        }
                        break;
                    case "kcfile":
                        // The node is fetched asynchronously. Without preview rights only a
                        // message is shown; picture names open the image viewer for this session,
                        // and anything else opens the file preview.
                        getChatPresenter().getNode(entity.msgCard.entityid).subscribe(new SimpleSubscriber<Node>() {
                            @Override
                            public void onNext(Node node) {
                                if (!node.can_preview) {
                                    showMsg(R.string.no_preview_authority);
                                } else if (FileUtil.isPicture(node.node_name)) {
                                    PreviewUtil.previewMessageNodeImage(ChatBaseActivity.this, node, entity.sessionId);
                                } else {
                                    PreviewUtil.previewFile(ChatBaseActivity.this, node);
                                }
                            }
                        });
                        break;
                    case "worksheet":
                        // Opens the worksheet tabs with an AppWorkSheet built from the card's
                        // title and entityid, and preselects the card's view id.
                        String appId = entity.msgCard.extra.appId;
                        AppWorkSheet appWorkSheet = new AppWorkSheet();
                        appWorkSheet.workSheetName = entity.msgCard.title;
                        appWorkSheet.workSheetId = entity.msgCard.entityid;
                        String appSectionId = entity.msgCard.extra.appSectionId;
                        Bundler.newWorkSheetViewTabActivity(appId, appWorkSheet, appSectionId).mCurrentViewId(entity.msgCard.extra.viewId).start(this);
                        break;
                    default:
                        // For any other card kind, the card's URL opens in a web view when it is
                        // non-empty, with this class passed along. If the URL is empty nothing
                        // happens.
                        String url = entity.msgCard.url;
                        if (!TextUtils.isEmpty(url)) {
                            Bundler.webViewActivity(url, getClass(), null).start(this);
                        }
                        break;
                }

                break;
            default:
                break;
        }
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public void onMsgCardClick(int position) {
        SessionMsgEntity entity = getChatAdapter().getItem(position);
        // A missing card or an empty md does nothing, and md values not listed below are ignored.
        if (entity.msgCard != null && !TextUtils.isEmpty(entity.msgCard.md)) {
            switch (entity.msgCard.md) {
                case "calendar":
                    Bundler.scheduleDetailActivity().scheduleId(entity.msgCard.entityid).start(this);
                    break;
                // Vote and post cards share the post detail screen.
                case "vote":
                case "post":
                    Bundler.postDetailActivity(entity.msgCard.entityid).start(this);
                    break;
                case "task":
                    Bundler.newTaskDetailCheckListActivity(entity.msgCard.entityid).start(this);
                    break;
                case "kcfile":
                    getChatPresenter().getNode(entity.msgCard.entityid).subscribe(new SimpleSubscriber<Node>() {
                        @Override
                        public void onNext(Node node) {
                            if (!node.can_preview) {
                                showMsg(R.string.no_preview_authority);
                            } else if (FileUtil.isPicture(node.node_name)) {
                                PreviewUtil.previewMessageNodeImage(ChatBaseActivity.this, node, entity.sessionId);
                            } else {
                                PreviewUtil.previewFile(ChatBaseActivity.this, node);
                            }
                        }
                    });
                    break;
                case "worksheetrow":
                    // Any exception while reading the card's extra fields or building the record
                    // screen is logged, and the tap then has no effect.
                    try {
                        Bundler.workSheetRecordDetailFragmentActivity(entity.msgCard.entityid, 3, 2).mRowId(entity.msgCard.extra.rowId)
                                .mAppId(entity.msgCard.extra.appId).mWorkSheetView(new WorkSheetView(entity.msgCard.extra.viewId)).start(this);
                    } catch (Exception e) {
                        L.e(e);
                    }
                    break;
            }
        }

    }

    private void gotoImageBrowser(SessionMsgEntity entity, View view) {
        // Emotion images are not opened in the browser.
        if(!entity.msg.fileEntity.isEmotion) {
            MsgFileEntity fileEntity = entity.msg.fileEntity;
            String thumbnailUrl = fileEntity.url;
            if (TextUtils.isEmpty(thumbnailUrl)) {
                Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.cant_browse_picture);
            } else {
                // first is the session's image and video list as the adapter builds it, and second
                // is this entity's index within that list, so the viewer opens on the tapped
                // picture.
                Pair<List<MsgFileEntity>, Integer> pair = getChatAdapter().getChatImagesAndVideosAndIndex(entity);
                PreviewUtil.previewNormalImages(this, pair.first, pair.second, 8, entity.sessionId, "", view);
            }
        }
    }

    @Override
    public void onMsgTextLongClick(View anchorView, int pos, boolean isFromMe) {
        SessionMsgEntity entity = getChatAdapter().getItem(pos);
        String msgText = null;
        if (entity != null) {
            msgText = entity.msg.con;
        }
        if (TextUtils.isEmpty(msgText)) {
            return;
        }
    }

    @Override
    public void onMsgLocationClick(int position) {
        SessionMsgEntity entity = getChatAdapter().getItem(position);
        // lat and lng are parsed with Double.valueOf, which throws NumberFormatException on text
        // that is not numeric.
        Bundler.addressDetailinfoActivity(Double.valueOf(entity.msgLocation.lat), Double.valueOf(entity.msgLocation.lng), entity.msgLocation.title, entity.msgLocation.address).start(this);
    }

    @Override
    public void onMsgVideoClick(int position) {
        SessionMsgEntity entity = getChatAdapter().getItem(position);
        MsgFileEntity fileEntity = entity.msg.fileEntity;
        String thumbnailUrl = fileEntity.url;
        if (TextUtils.isEmpty(thumbnailUrl)) {
            Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.cant_browse_picture);
        } else {
            // This follows the same path as a picture tap but passes no view to the preview, and
            // an empty URL also ends with the cannot-browse toast.
            Pair<List<MsgFileEntity>, Integer> pair = getChatAdapter().getChatImagesAndVideosAndIndex(entity);
            PreviewUtil.previewNormalImages(this, pair.first, pair.second, 8, entity.sessionId, "");
        }
    }
}
