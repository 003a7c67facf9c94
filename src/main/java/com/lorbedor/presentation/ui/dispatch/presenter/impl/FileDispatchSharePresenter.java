/*
 * Decides how a previewed file is forwarded to a chat message, a post or a task, converting its
 * attachment on the server first when the chosen path calls for it. init must run before share,
 * getNodeDetail, isFileFormKnowledge or updateNodeVisibleType, because those methods read the
 * preview model or the node. Each forwarding path builds an EventFileDispatch from the preview
 * model and node, opens the target screen, posts the event with postSticky and then closes this
 * view. The presenter also loads node details into mNode, changes a node's visibility, and saves
 * an image to a temporary path so it can be shared through AppOpenUtil.
 */
package com.lorbedor.presentation.ui.dispatch.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.net.chat.ConvertedMsgFileEntity;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;
import com.lorbedor.presentation.ui.dispatch.model.FileDispatchEntity;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchSharePresenter;
import com.lorbedor.presentation.ui.dispatch.view.IFileDispatchShareView;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.preview.model.PreviewModel;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;

import java.io.File;
import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Func1;

public class FileDispatchSharePresenter<T extends IFileDispatchShareView> extends BasePresenter<T> implements IFileDispatchSharePresenter {

    KnowledgeViewData mKnowledgeViewData;
    DispatchViewData mDispatchViewData;
    private PreviewModel mPreviewModel;
    //知识
    private Node mNode;
    /**
     * mNode may be null. getNodeDetail can replace it later, and needOpenSharedPermission,
     * isFileFormKnowledge, the chat path of share and gotoTaskSelectPage all check it before using
     * it. mClass is passed unchanged into every EventFileDispatch.
     */
    private Class mClass;

    public FileDispatchSharePresenter(DispatchViewData dispatchViewData, KnowledgeViewData knowledgeViewData) {
        mDispatchViewData = dispatchViewData;
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void init(PreviewModel previewModel, Node node, Class clazz) {
        mPreviewModel = previewModel;
        mNode = node;
        mClass = clazz;
    }

    @Override
    public boolean needOpenSharedPermission() {
        // Returns false when no node is loaded; otherwise it returns true only when the node's
        // visible_type is 1.
        return mNode != null ? mNode.visible_type == 1 : false;
    }

    @Override
    public void share(int type) {
        // The outer branch depends on whether the preview already carries a MsgFileEntity. With
        // one, chat forwards at once while post and task first convert the attachment. Without
        // one, chat may first need a message entity built. Type 1 leads to chat, 2 to a post and 3
        // to a task; any other value does nothing.
        if(mPreviewModel.getMsgFileEntity() != null) {
            switch (type) {
                case 1:
                    gotoChatSelectPage();
                    break;
                case 2:
                    // Videos go straight to the post page without conversion, and local images are
                    // handed to the view to send from disk.
                    if (FileUtil.isVideo(mPreviewModel.getName())) {
                        gotoPostSendPage();
                    } else if(mPreviewModel instanceof PreviewImage && ((PreviewImage) mPreviewModel).isLocalFile()){
                        mView.gotoSendLocalImagePost();
                    }else {
                        mDispatchViewData.convertOtherAttachment(mPreviewModel.getOrigin())
                                .compose(RxUtil.<String>commonWithDialog(mView))
                                .subscribe(new SimpleSubscriber<String>() {
                                    @Override
                                    public void onNext(String s) {
                                        if(mPreviewModel instanceof PreviewImage){
                                            if(((PreviewImage) mPreviewModel).isLocalFile()){
                                                ((PreviewImage) mPreviewModel).setStatus(0);
                                                mPreviewModel.setOrigin(((PreviewImage) mPreviewModel).getFilePath());
                                            }else{
                                                mPreviewModel.setOrigin(s);
                                            }
                                        }else {
                                            mPreviewModel.setOrigin(s);
                                        }
                                        // The origin is replaced before the page opens, so the
                                        // event built in gotoPostSendPage holds the converted
                                        // reference through the shared preview model.
                                        gotoPostSendPage();
                                    }
                                });
                    }
                    break;
                case 3:
                    if(mPreviewModel instanceof PreviewImage && ((PreviewImage) mPreviewModel).isLocalFile()){
                        mView.gotoSendLocalImageTask();
                    }else{
                        mDispatchViewData.convertOtherAttachment(mPreviewModel.getOrigin())
                                .compose(RxUtil.<String>commonWithDialog(mView))
                                .subscribe(new SimpleSubscriber<String>() {
                                    @Override
                                    public void onNext(String s) {
                                        // As with posts, the converted string becomes the origin
                                        // before gotoTaskSelectPage builds its event.
                                        mPreviewModel.setOrigin(s);
                                        gotoTaskSelectPage();
                                    }
                                });
                    }
                    break;
            }
        }else {
            switch (type) {
                case 1:
                    // A file with a loaded node, or a local image, is forwarded to chat without
                    // conversion. The event's mMsgFileEntity is then whatever the preview model
                    // holds, which on this branch is null.
                    if (mNode != null) {
                        gotoChatSelectPage();
                    } else if(mPreviewModel instanceof PreviewImage && ((PreviewImage) mPreviewModel).isLocalFile()){
                        gotoChatSelectPage();
                    }else {
                        // Otherwise the attachment is converted into a message file. A
                        // MsgFileEntity is built from the response: type, hash, size, key and url
                        // come from the server, the account id from the current user and the name
                        // from the preview, and len is fixed at 0.
                        mDispatchViewData.convertMessageAttachment(mPreviewModel.getOrigin())
                                .compose(RxUtil.<ConvertedMsgFileEntity>commonWithDialog(mView))
                                .subscribe(new SimpleSubscriber<ConvertedMsgFileEntity>() {
                                    @Override
                                    public void onNext(ConvertedMsgFileEntity s) {
                                        MsgFileEntity msgFileEntity = new MsgFileEntity();
                                        msgFileEntity.ft = s.type;
                                        msgFileEntity.hash = s.hash;
                                        msgFileEntity.aid = getCurUserAccountId();
                                        msgFileEntity.size = s.size;
                                        msgFileEntity.key = s.key;
                                        msgFileEntity.url = s.url;
                                        msgFileEntity.name = mPreviewModel.getName();
                                        msgFileEntity.len = 0;
                                        // Both the new origin and the entity are stored on the
                                        // preview model before gotoChatSelectPage, which copies
                                        // getMsgFileEntity into the event.
                                        mPreviewModel.setOrigin(s.url);
                                        mPreviewModel.setMsgFileEntity(msgFileEntity);
                                        gotoChatSelectPage();
                                    }
                                });
                    }
                    break;
                case 2:
                    // Without a message entity, the post and task targets take the preview as it
                    // is, except local images, which the view sends itself.
                    if(mPreviewModel instanceof PreviewImage && ((PreviewImage) mPreviewModel).isLocalFile()){
                        mView.gotoSendLocalImagePost();
                    }else {
                        gotoPostSendPage();
                    }

                    break;
                case 3:
                    if(mPreviewModel instanceof PreviewImage && ((PreviewImage) mPreviewModel).isLocalFile()){
                        mView.gotoSendLocalImageTask();
                    }else{
                        gotoTaskSelectPage();
                    }
                    break;
            }
        }
    }

    /**
     * Each goto method keeps the same order: build the event, open the target screen, post the
     * event sticky, and finish this view. The numeric code given to EventFileDispatch matches the
     * share type: 1 for chat here, 2 for post and 3 for task.
     */
    private void gotoChatSelectPage() {
        EventFileDispatch dispatchEvent = new EventFileDispatch(getFileDispatchEntity(), 1, mClass);
        // Only the chat event receives the message file entity; the post and task events carry
        // just the preview model and the node.
        dispatchEvent.mDispatchEntity.mMsgFileEntity = mPreviewModel.getMsgFileEntity();
        mView.gotoSendMsgPage();
        MDEventBus.getBus().postSticky(dispatchEvent);
        mView.finishView();
    }

    private void gotoPostSendPage() {
        EventFileDispatch dispatchEvent = new EventFileDispatch(getFileDispatchEntity(), 2, mClass);
        mView.gotoSendPostPage();
        MDEventBus.getBus().postSticky(dispatchEvent);
        mView.finishView();
    }

    private void gotoTaskSelectPage() {
        EventFileDispatch dispatchEvent = new EventFileDispatch(getFileDispatchEntity(), 3, mClass);
        // An empty string is passed when no node is loaded.
        mView.gotoTaskSelectPage((mNode != null) ? mNode.node_id : "");
        MDEventBus.getBus().postSticky(dispatchEvent);
        mView.finishView();
    }

    private FileDispatchEntity getFileDispatchEntity() {
        // The entity holds the same preview model and node objects as the presenter, not copies,
        // so any later change to them can be seen through the posted event.
        FileDispatchEntity entity = new FileDispatchEntity();
        entity.mPreviewModel = mPreviewModel;
        entity.mNode = mNode;
        return entity;
    }

    @Override
    public boolean isFileFormKnowledge() {
        // Returns true when a node is loaded, or when the preview model reports itself as
        // knowledge even though no node is loaded.
        if (mNode != null) {
            return true;
        } else if (mPreviewModel.isKnowledge()) {
            return true;
        }

        return false;
    }

    @Override
    public void openImage(String url, String name) {
        // The temporary path is obtained inside the Observable, so an IOException from
        // getTempImgPath goes to onError instead of being thrown out of openImage. flatMap then
        // saves the image at url under name to that path.
        Observable.create(new Observable.OnSubscribe< String >() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    subscriber.onNext(FileUtil.getTempImgPath());
                    subscriber.onCompleted();
                } catch (IOException e) {
                    subscriber.onError(e);
                }
            }
        })
                .flatMap(new Func1< String, Observable<File> >() {
                    @Override
                    public Observable<File> call(String s) {
                        return ImageLoader.saveImage(mView.context(), url, name, s, true);
                    }
                })
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.finishView();
                    }
                })
                .subscribe(new SimpleSubscriber< File >() {
                    @Override
                    public void onNext(File file) {
                        // The saved file's absolute path is handed to AppOpenUtil to share
                        // directly.
                        AppOpenUtil.shareFileDirectly(mView.context(), file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the error is logged and the open_image_failed toast is shown
                        // before the view closes.
                        L.e("打开图片失败", e);
                        util().toastor().showToast(R.string.open_image_failed);

                    }
                });
    }

    @Override
    public void getNodeDetail() {
        // The node id comes first from getNodeId, then from the preview's own node. If neither
        // gives a non-empty id, no request is made and mNode stays as it is.
        String nodeId = mPreviewModel.getNodeId();
        if(TextUtils.isEmpty(nodeId)){
            if(mPreviewModel.getNode() != null){
                nodeId = mPreviewModel.getNode().node_id;
            }else{
                nodeId = null;
            }
        }

        if(!TextUtils.isEmpty(nodeId)){
            mKnowledgeViewData.getNodeDetail(nodeId)
                    .compose(this.<Node>bindToDestroyEvent())
                    .compose(RxUtil.<Node>common(mView))
                    .subscribe(new SimpleSubscriber<Node>(){
                        @Override
                        public void onNext(Node node) {
                            // The loaded node replaces mNode, so later permission checks,
                            // forwarding and visibility updates use the fresh data.
                            mNode = node;
                            mView.updateNode(node);
                        }
                    });
        }
    }

    private int getFileType(){
        return mPreviewModel instanceof PreviewImage ? 1 : 2;
    }

    @Override
    public void updateNodeVisibleType() {
        // This needs mNode to be non-null. The node's download and edit flags are resent
        // unchanged, and the visibility is set to 4.
        mKnowledgeViewData.updateNodeShare(mNode.node_id, mNode.is_downloadable, mNode.is_editable, 4)
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Void>(){
                    @Override
                    public void onNext(Void aVoid) {
                        // The local node changes only after the server call succeeds, and then the
                        // view is refreshed; a failed request leaves visible_type as it was.
                        mNode.visible_type = 4;
                        mView.refreshView();
                    }
                });
    }




}
