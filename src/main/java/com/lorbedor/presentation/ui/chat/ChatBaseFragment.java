/*
 * Handles taps and long presses on chat message rows that arrive from the adapter's action
 * callbacks. Each tap is routed to a preview screen, another activity or a presenter call, chosen
 * by the message type and the card kind. Subclasses supply the presenter and the adapter through
 * the two abstract getters. Three fields are shared state: lastPlayedVoiceEntity tracks which
 * voice row is marked as playing across the tap and playback callbacks, mPoint holds the last
 * touch-down position, and mFloatMenu must be built in setView before any long press reaches
 * showLongPressDialog.
 */
package com.lorbedor.presentation.ui.chat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Point;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.ui.chat.presenter.IChatBasePresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistoryPagerPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatPresenter;
import com.lorbedor.presentation.ui.chat.view.IChatBaseView;
import com.lorbedor.presentation.ui.chat.view.IFragmentDispatchListener;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.view.FloatMenu;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.FileUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import java.util.List;

/**
 *
 * 提供消息类型的处理
 *
 */
public abstract class ChatBaseFragment extends BaseFragmentV2 implements
        IChatBaseView, ChatActivityAdapter.ActionListener {

    /**
     * The voice message currently marked as playing. The voice callbacks switch its playStatus
     * between 1 and 0 and redraw its row. It is null when no voice message is tracked.
     */
    private SessionMsgEntity lastPlayedVoiceEntity;
    /**
     * Popup built in setView. showLongPressDialog uses it without a null check, so setView must
     * run before any long press arrives.
     */
    public FloatMenu mFloatMenu;
    /**
     * Raw screen coordinates of the latest touch-down, written by mDispatchListener and used as
     * the popup position in showLongPressDialog.
     */
    private Point mPoint = new Point();

    /**
     * Touch hook that records every down event. It returns 1 when that down event closed an open
     * popup and -1 in all other cases.
     */
    public IFragmentDispatchListener mDispatchListener = new IFragmentDispatchListener() {
        @Override
        public int dispatchTouchEvent(MotionEvent ev) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // Raw coordinates are relative to the screen, not the row. They are stored on the
                // down event because the long-press callback that shows the menu comes later in
                // the same gesture.
                mPoint.x = (int) ev.getRawX();
                mPoint.y = (int) ev.getRawY();
                // A down event while the popup is showing only dismisses it. The position has
                // already been updated for any next long press.
                if (mFloatMenu != null && mFloatMenu.isShowing()) {
                    mFloatMenu.dismiss();
                    return 1;
                }
            }
            return -1;
        }
    };

    @Override
    protected void setView() {
        // The menu is inflated once for each view creation from chat_pop_menu. Later calls only
        // change which of its items are visible.
        mFloatMenu = new FloatMenu(getContext());
        mFloatMenu.inflate(R.menu.chat_pop_menu);
    }

    @Override
    public void onDestroyView() {
        // The card loader is told the chat view is going away before the superclass tears the view
        // down.
        util().cardLoader().onChatViewDestroy();
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any audio that is playing once the fragment is no longer visible.
        util().audioManager().stop();
    }

    @Override
    public void onVoicePlayedStart() {
        // Marks the tracked message as playing (playStatus 1) and redraws only its row. If indexOf
        // returns -1 because the entity is no longer in the adapter list, the status changes but
        // no row is refreshed.
        if (lastPlayedVoiceEntity != null) {
            lastPlayedVoiceEntity.playStatus = 1;
            int lastPosition = getAdapter().getDataList().indexOf(lastPlayedVoiceEntity);
            if (lastPosition != -1) {
                getAdapter().notifyItemChanged(lastPosition);
            }
        }
    }

    @Override
    public void onVoicePlayedCompletion() {
        // Mirrors onVoicePlayedStart with playStatus 0, then clears the tracked entity so the next
        // voice tap starts with nothing to stop.
        if (lastPlayedVoiceEntity != null) {
            lastPlayedVoiceEntity.playStatus = 0;
            int lastPosition = getAdapter().getDataList().indexOf(lastPlayedVoiceEntity);
            if (lastPosition != -1) {
                getAdapter().notifyItemChanged(lastPosition);
            }
            lastPlayedVoiceEntity = null;
        }
    }

    /**
     * Presenter supplied by the subclass. It is used for playing audio, fetching knowledge nodes
     * and, through its two subtypes, for folder checks.
     */
    protected abstract IChatBasePresenter getChatPresenter();

    /**
     * Adapter supplied by the subclass. Every position passed to these callbacks is an index into
     * its data.
     */
    protected abstract ChatActivityAdapter getAdapter();

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onMsgAvatarClick(int position) {
        // Opens the sender's contact details using entity.from.id, so the message must carry a
        // sender.
        SessionMsgEntity entity = getAdapter().getItem(position);
        Bundler.contactDetailActivity(entity.from.id)
                .start(getActivity());
    }

    @Override
    public void onMsgAvatarLongClick(int position) {

    }

    @Override
    public void onMsgTextClick(int position) {

    }

    @Override
    public void onMsgPicClick(int position, View view) {
        SessionMsgEntity entity = getAdapter().getItem(position);
        // Picture rows without a message body or file entity are ignored rather than opening an
        // empty browser.
        if (entity.msg == null || entity.msg.fileEntity == null) {
            return;
        }
        gotoImageBrowser(entity);
    }

    @Override
    public void onMsgVoiceClick(final int position) {
        // Playback only starts after write-storage permission is granted. If it is refused, the
        // user sees a message and nothing plays.
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new SimpleSubscriber<Permission>() {
            @Override
            public void onNext(Permission permission) {
                if (permission.granted) {
                    // A voice tap first stops any tracked playback and resets that row. If the
                    // tapped row is the one that was playing, the method returns there, so a
                    // second tap works as stop. Example: row 3 is playing; tapping row 3 stops it,
                    // while tapping row 5 stops row 3 and starts row 5.
                    if (lastPlayedVoiceEntity != null) {
                        lastPlayedVoiceEntity.playStatus = 0;
                        int lastPosition = getAdapter().getDataList().indexOf(lastPlayedVoiceEntity);
                        if (lastPosition != -1) {
                            getAdapter().notifyItemChanged(lastPosition);
                        }

                        util().audioManager().stop();
                        lastPlayedVoiceEntity = null;
                        if (lastPosition == position) {
                            return;
                        }
                    }
                    SessionMsgEntity entity = getAdapter().getItem(position);
                    // The first play marks the voice as read locally, redraws the row and reports
                    // the message id through the socket manager. Later plays skip all three steps.
                    if (!entity.msg.fileEntity.read) {
                        entity.msg.fileEntity.read = true;
                        getAdapter().notifyItemChanged(position);
                        util().socketManager().setVoiceAsRead(entity.id);
                    }
                    // The entity is tracked before playAudio so the start and completion callbacks
                    // can find its row to redraw.
                    lastPlayedVoiceEntity = entity;
                    getChatPresenter().playAudio(entity);
                } else {
                    showMsg(R.string.please_grant_permission);
                }
            }
        });
    }

    @Override
    @SuppressLint("SwitchIntDef")
    public void onMsgFileClick(int position) {
        final SessionMsgEntity entity = getAdapter().getItem(position);
        // Per the case comments, type 4 is an attachment file and type 5 a card message. Other
        // types do nothing on a file tap.
        switch (entity.type) {
            //普通消息 - 附件文件
            case 4:
                if (entity.msg == null || entity.msg.fileEntity == null) {
                    return;
                }
                PreviewUtil.previewChatFile(getActivity(), entity.msg.fileEntity);
                break;
            //卡片消息
            case 5:
                if (entity.msgCard == null) {
                    return;
                }
                // The card's md string picks the target screen. Any value not listed opens the
                // card url instead.
                switch (entity.msgCard.md) {
                    case "kcfile":
                        // The node is fetched asynchronously. Its can_preview flag decides whether
                        // any preview is allowed. Picture names go to the image preview with the
                        // session id, and all other files go to the file preview.
                        getChatPresenter().getNode(entity.msgCard.entityid)
                                .subscribe(new SimpleSubscriber<Node>() {
                                    @Override
                                    public void onNext(Node node) {
                                        if (!node.can_preview) {
                                            showMsg(R.string.no_preview_authority);
                                        } else if (FileUtil.isPicture(node.node_name)) {
                                            PreviewUtil.previewMessageNodeImage(getActivity(), node, entity.sessionId);
                                        } else {
                                            PreviewUtil.previewFile(getActivity(), node);
                                        }
                                    }
                                });
                        break;
                    case "kcfolder":
                        // getUserRootExist is not declared on IChatBasePresenter, so the call goes
                        // through whichever of the two presenter subtypes is in use. A presenter
                        // of any other type makes the tap do nothing.
                        if (getChatPresenter() instanceof IChatPresenter) {
                            ((IChatPresenter) getChatPresenter()).getUserRootExist(entity);
                        } else if (getChatPresenter() instanceof IChatHistoryPagerPresenter) {
                            ((IChatHistoryPagerPresenter) getChatPresenter()).getUserRootExist(entity);
                        }
                        break;
                    case "worksheet": {
                        // Builds a minimal AppWorkSheet from the card's title and entity id. The
                        // app, section and view ids all come from entity.msgCard.extra.
                        AppWorkSheet appWorkSheet = new AppWorkSheet();
                        appWorkSheet.workSheetName = entity.msgCard.title;
                        appWorkSheet.workSheetId = entity.msgCard.entityid;
                        Bundler.newWorkSheetViewTabActivity(entity.msgCard.extra.appId,
                                appWorkSheet,
                                entity.msgCard.extra.appSectionId)
                                .mCurrentViewId(entity.msgCard.extra.viewId)
                                .start(getContext());
                        break;
                    }
                    default:
                        // Unlisted card kinds open the card url in a web view. A null or empty url
                        // leaves the tap without effect.
                        String url = entity.msgCard.url;
                        if (!TextUtils.isEmpty(url)) {
                            Bundler.webViewActivity(url
                                    , getClass()
                                    , null).start(getActivity());
                        }
                        break;
                }
                break;
        }
    }

    @Override
    @SuppressLint("SwitchIntDef")
    public void onMsgCardClick(int position) {
        final SessionMsgEntity entity = getAdapter().getItem(position);
        // Cards with no md are ignored. An md value not matched below also falls through without
        // any action.
        if (entity.msgCard == null || TextUtils.isEmpty(entity.msgCard.md)) {
            return;
        }
        switch (entity.msgCard.md) {
            case "task":
                Bundler.newTaskDetailCheckListActivity(entity.msgCard.entityid)
                        .start(getActivity());
                break;
            case "calendar":
                Bundler.scheduleDetailActivity()
                        .scheduleId(entity.msgCard.entityid)
                        .start(getActivity());
                break;
            case "post":
            case "vote":
                Bundler.postDetailActivity(entity.msgCard.entityid)
                        .start(getActivity());
                break;
            case "kcfile":
                // Same node flow as the kcfile card in onMsgFileClick: check can_preview, then
                // choose the image or file preview by the node name.
                getChatPresenter().getNode(entity.msgCard.entityid)
                        .subscribe(new SimpleSubscriber<Node>() {
                            @Override
                            public void onNext(Node node) {
                                if (!node.can_preview) {
                                    showMsg(R.string.no_preview_authority);
                                } else if (FileUtil.isPicture(node.node_name)) {
                                    PreviewUtil.previewMessageNodeImage(getActivity(), node, entity.sessionId);
                                } else {
                                    PreviewUtil.previewFile(getActivity(), node);
                                }
                            }
                        });
                break;
            case "worksheetrow":
                // Opening the worksheet row is wrapped in a try block. Any exception thrown while
                // building or starting the screen is logged with L.e, and the tap has no other
                // effect.
                try {
                    Bundler.workSheetRecordDetailFragmentActivity(entity.msgCard.entityid, 3, 2)
                            .mRowId(entity.msgCard.extra.rowId).start(getContext());
                } catch (Exception e) {
                    L.e(e);
                }
                break;
        }
    }

    @Override
    public void onMsgErrorClick(final int position) {

    }

    @Override
    public void onGroupCreateCardClick() {

    }

    /**
     * Emotion images are skipped entirely. For other pictures an empty url shows a toast.
     * Otherwise all chat images and videos are gathered together with this entry's index, so the
     * preview opens on this item within that list.
     */
    private void gotoImageBrowser(SessionMsgEntity entity) {
        if (!entity.msg.fileEntity.isEmotion) {
            String url = entity.msg.fileEntity.url;
            if (TextUtils.isEmpty(url)) {
                Toastor
                        .showSingletonToast(LorbedorApp.getContext(), R.string.cant_browse_picture);
                return;
            }
            Pair<List<MsgFileEntity>, Integer> pair = getAdapter().getChatImagesAndVideosAndIndex(entity);

            PreviewUtil.previewNormalImages(getActivity(),
                    pair.first,
                    pair.second,
                    8,
                    entity.sessionId,
                    "");
        }
    }

    /**
     * Each long-press callback forwards to showLongPressDialog with a type code: 1 text, 2
     * picture, 3 voice, 4 file, 5 card, 6 location, 7 video. showLongPressDialog takes fromMe
     * before position, the reverse of the callback order.
     */
    @Override
    public void onMsgTextLongClick(final View view, final int position,final boolean fromMe) {
        showLongPressDialog(view, fromMe,position, 1);
    }

    @Override
    public void onMsgCardLongClick(final View view, final int position,final boolean fromMe) {
        showLongPressDialog(view,fromMe,position, 5);
    }

    @Override
    public void onMsgPicLongClick(final View view, final int position,final boolean fromMe) {
        showLongPressDialog(view, fromMe,position, 2);
    }

    @Override
    public void onMsgFileLongClick(final View view, final int position,final boolean fromMe) {
        showLongPressDialog(view, fromMe,position, 4);
    }

    @Override
    public void onMsgVoiceLongClick(final View view, final int position,final boolean fromMe) {
        showLongPressDialog(view, fromMe,position, 3);
    }

    @Override
    public void onMsgVideoLongClick(final View view, final int position,final boolean fromMe) {
        showLongPressDialog(view, fromMe,position, 7);
    }

    @Override
    public void onMsgLocationLongClick(final View view, final int position,final boolean fromMe) {
        showLongPressDialog(view,fromMe, position, 6);
    }

    @Override
    public void onMsgLocationClick(int position) {
        SessionMsgEntity entity = getAdapter().getItem(position);
        // Latitude and longitude are stored as strings and parsed with Double.valueOf. A
        // non-numeric value throws NumberFormatException, and a null one throws
        // NullPointerException.
        Bundler.addressDetailinfoActivity(Double.valueOf(entity.msgLocation.lat)
                , Double.valueOf(entity.msgLocation.lng)
                , entity.msgLocation.title
                , entity.msgLocation.address)
                .start(getActivity());
    }

    @Override
    public void onMsgVideoClick(int position) {
        SessionMsgEntity entity = getAdapter().getItem(position);
        // Videos use the same url check, toast and combined image-and-video preview list as
        // pictures.
        String url = entity.msg.fileEntity.url;
        if (TextUtils.isEmpty(url)) {
            Toastor
                    .showSingletonToast(LorbedorApp.getContext(), R.string.cant_browse_picture);
            return;
        }
        Pair<List<MsgFileEntity>, Integer> pair = getAdapter().getChatImagesAndVideosAndIndex(entity);
        PreviewUtil.previewNormalImages(getActivity(),
                pair.first,
                pair.second,
                8,
                entity.sessionId,
                "");
    }

    /**
     * Resets the popup items, hides some of them according to type, sendStatus and fromMe,
     * installs a click listener for this position, then shows the menu at mPoint if anything is
     * visible. A sendStatus of 0 or -3 counts as sent for the hiding rules.
     */
    public void showLongPressDialog(final View view,final boolean fromMe, final int position, final int type) {
        //先将所有item设为可见
        mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(true);
        mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(true);
        mFloatMenu.getMenu().findItem(R.id.pop_menu_reference).setVisible(true);
        mFloatMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(true);
        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(true);
        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(true);
        //隐藏引用和撤回
        mFloatMenu.getMenu().findItem(R.id.pop_menu_reference).setVisible(false);
        mFloatMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(false);

        switch (type){
            // Text keeps copy and select-copy in every case. Example: sendStatus 0 or -3 also
            // keeps create task and create schedule, while any other status such as 1 hides those
            // two.
            case 1:
                //如果消息不是成功的状态，那么只能复制
                if (0 != getAdapter().getItem(position).sendStatus
                        && -3 != getAdapter().getItem(position).sendStatus) {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                }
                break;
            // In every branch of types 2 to 7 the same four items (copy, select copy, task,
            // schedule) end up hidden. The fromMe and isEmotion checks reach the same result.
            case 2:
                //如果消息不是成功的状态，隐藏复制和创建任务、日程
                if (0 != getAdapter().getItem(position).sendStatus
                        && -3 != getAdapter().getItem(position).sendStatus) {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                }else {
                    if (fromMe){
                        SessionMsgEntity entity = getAdapter().getItem(position);
                        // This dereferences msg.fileEntity, so a picture row without a file entity
                        // would throw here.
                        if (entity.msg.fileEntity.isEmotion){
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                        }else {
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                            mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                        }

                    }else {
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                    }
                }
           break;
            case 3:
                //如果消息不是成功的状态，隐藏复制和创建任务、日程
                if (0 != getAdapter().getItem(position).sendStatus
                        && -3 != getAdapter().getItem(position).sendStatus) {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                }else {
                    if (fromMe){
                        SessionMsgEntity entity = getAdapter().getItem(position);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                    }else {
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                    }
                }
                break;
            case 4:
                //如果消息不是成功的状态，隐藏复制和创建任务、日程
                if (0 != getAdapter().getItem(position).sendStatus
                        && -3 != getAdapter().getItem(position).sendStatus) {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                }else {
                    if (fromMe){
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                    }else {
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                    }
                }
                break;
            case 7:
                //如果消息不是成功的状态，隐藏复制和创建任务、日程
                if (0 != getAdapter().getItem(position).sendStatus
                        && -3 != getAdapter().getItem(position).sendStatus) {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                }else {
                    if (fromMe){
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                    }else {
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                    }
                }
                break;
            case 5:
                //如果消息不是成功的状态，隐藏复制和创建任务、日程
                if (0 != getAdapter().getItem(position).sendStatus
                        && -3 != getAdapter().getItem(position).sendStatus) {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                }else {
                    if (fromMe){
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                    }else {
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                    }
                }
                break;
            case 6:
                //如果消息不是成功的状态，隐藏复制和创建任务、日程
                if (0 != getAdapter().getItem(position).sendStatus
                        && -3 != getAdapter().getItem(position).sendStatus) {
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                    mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                }else {
                    if (fromMe){
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                    }else {
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
                        mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
                    }
                }
                break;
        }

        // The listener is replaced on each long press and captures this position. The row is read
        // again at click time, so it is whatever sits at that index when the item is chosen. All
        // four actions use entity.msg.con as their text.
        mFloatMenu.setOnMenuItemClickListener(new FloatMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                SessionMsgEntity entity = getAdapter().getItem(position);
                String content = entity.msg.con;

                switch (item.getItemId()) {
                    case R.id.pop_menu_copy:
                        // Copies the message text to the clipboard and confirms with a message.
                        AppUtil.copy(content);
                        showMsg(R.string.copy_success);
                        break;
                    case R.id.pop_menu_select_copy:
                        // Opens an editor screen on the full text so the user can select part of
                        // it to copy.
                        Bundler.chatTextCopyEditActivity(ChatBaseFragment.class, "", content)
                                .start(getActivity());
                        break;
                    case R.id.pop_menu_build_task:
                        GlobalEntity globalEntity = new GlobalEntity();
                        // The current user id read through GlobalEntity is passed to task
                        // creation, with the message text as the description.
                        String mId = globalEntity.getCurUserId();
                        Bundler.taskCreateActivity(0, getClass(), mId).mDescription(content)
                                .start(getActivity());
                        break;
                    case R.id.pop_menu_build_schedule:
                        GlobalEntity globalEntity2 = new GlobalEntity();
                        // Schedule creation takes the same arguments as task creation, with the
                        // message text as its description.
                        String mId2 = globalEntity2.getCurUserId();
                        Bundler.scheduleCreateOrEditActivity(0, getClass(), mId2).description(content).start(getActivity());
                        break;

                    default:
                        break;
                }
                return false;
            }
        });
        // Card, voice, picture and file menus are shown only when sendStatus is exactly 0; -3 is
        // not enough here. Text, location and video only need at least one visible item.
        if (5 == type
                || 3 == type
                || 2 == type
                || 4 == type){
            if (0 == getAdapter().getItem(position).sendStatus){
                //如果mFloatMenu中有显示的MenuItem的话就弹出，否则不弹出
                if (mFloatMenu.getMenu().hasVisibleItems()){
                    // The popup is anchored to the fragment's view at the raw coordinates of the
                    // touch-down that started the long press.
                    mFloatMenu.show(mView, mPoint.x, mPoint.y);
                }
            }
        }else {
            //如果mFloatMenu中有显示的MenuItem的话就弹出，否则不弹出
            if (mFloatMenu.getMenu().hasVisibleItems()) {
                mFloatMenu.show(mView, mPoint.x, mPoint.y);
            }
        }
    }
}
