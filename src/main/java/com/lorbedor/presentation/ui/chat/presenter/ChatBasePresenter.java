/*
 * Shared base for chat presenters: it holds the chat and knowledge view data and the current
 * session, and plays voice messages. playAudio tests whether the message's file url parses as a
 * URL. If it does not, the string is played as a local path; otherwise the file is downloaded into
 * the audio directory under the message's file name and played once the task reports status 0.
 * playAudioFile checks that the file exists, then reports start, completion and failure back to
 * the view.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import android.media.MediaPlayer;

import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.repository.download.DownloadTaskModel;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.chat.view.IChatBaseView;
import com.lorbedor.presentation.util.error.CustomException;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import rx.Observable;
import rx.functions.Func1;

public abstract class ChatBasePresenter<T extends IChatBaseView> extends BasePresenter<T> implements IChatBasePresenter {
    protected final ChatViewData mChatViewData;
    public final KnowledgeViewData mKnowledgeViewData;

    /**
     * Set through setSession; subclasses read its type and id when building queries, so it must be
     * set before any of their requests run.
     */
    protected Session mSession;

    protected ChatBasePresenter(ChatViewData chatViewData, KnowledgeViewData knowledgeViewData) {
        super();
        mChatViewData = chatViewData;
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void setSession(Session session) {
        mSession = session;
    }

    @Override
    public void playAudio(SessionMsgEntity data) {
        boolean isLocal = false;
        // Constructing a URL only serves as a parse test: a string without a recognized protocol,
        // such as a bare path like /data/voice.amr, throws MalformedURLException and is treated as
        // a local file.
        try {
            new URL(data.msg.fileEntity.url);
        } catch (MalformedURLException e) {
            isLocal = true;
        }
        if (isLocal) {
            playAudioFile(data.msg.fileEntity.url);
        }
        else {
            try {
                String fileName = data.msg.fileEntity.name;
                // Rejecting names that are not a single path component keeps the joined path
                // inside the audio directory; a rejected name lands in the catch below and shows
                // the voice download failure message.
                if (!isPlainFileName(fileName)) {
                    throw new IOException("Invalid audio file name");
                }
                String localPath = FileUtil.getAudioPath() + File.separator + fileName;
                long size = data.msg.fileEntity.size;
                String downloadUrl = data.msg.fileEntity.url;
                final DownloadTaskModel downloadTaskModel = new DownloadTaskModel.Builder()
                        .filePath(localPath)
                        .url(downloadUrl)
                        .fileSize(size)
                        .overwriteFile(false)
                        .build();
                // Throwing inside flatMap ends the stream with an error carrying the
                // file_downloading text, so a repeat request while the same task is downloading
                // does not start a second download.
                util().downloadInteractor().isDownloading(downloadTaskModel)
                        .flatMap(new Func1<Boolean, Observable<DownloadTaskModel>>() {
                            @Override
                            public Observable<DownloadTaskModel> call(Boolean aBoolean) {
                                if (aBoolean) {
                                    throw new RuntimeException(util().res().getString(R.string.file_downloading));
                                }
                                else {
                                    return util().downloadInteractor().download(downloadTaskModel);
                                }
                            }
                        })
                        .compose(RxUtil.applyAsySchedulers())
                        .compose(bindToDestroyEvent())
                        .compose(RxUtil.error(mView))
                        .subscribe(new SimpleSubscriber<DownloadTaskModel>() {
                            @Override
                            public void onNext(DownloadTaskModel downloadTaskModel) {
                                // Only an emission whose task status is 0 starts playback; any
                                // other status is ignored.
                                if (downloadTaskModel.getTaskStatus().status == 0) {
                                    playAudioFile(downloadTaskModel.getFilePath());
                                }
                            }
                        });
            } catch (IOException e) {
                mView.showError(new CustomException(util().res().getString(R.string.voice_download_fail)));
            }
        }
    }

    @Override
    public Observable<Node> getNode(String entityId) {
        return mKnowledgeViewData.getNodeDetail(entityId)
                .compose(RxUtil.commonWithDialog(mView));
    }

    // ---------------------------------- private ------------------------------------------------

    private static boolean isPlainFileName(String name) {
        return name != null && !name.isEmpty()
                && !".".equals(name) && !"..".equals(name)
                && name.equals(new File(name).getName());
    }

    private void playAudioFile(String filePath) {
        File file = new File(filePath);
        if (file == null || !file.exists()) {
            mView.showError(new CustomException(util().res().getString(R.string.file_detail_get_deleted)));
            return;
        }

        try {
            // onVoicePlayedStart is sent before play, so every failure path below also sends
            // onVoicePlayedCompletion to keep start and completion paired.
            mView.onVoicePlayedStart();
            util().audioManager().play(filePath, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mView.onVoicePlayedCompletion();
                }
            }, new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    mView.onVoicePlayedCompletion();
                    mView.showError(new CustomException(util().res().getString(R.string.audio_play_fail)));
                    // Returning true marks the error as handled, so MediaPlayer does not also
                    // invoke the completion listener and the completion callback fires only once.
                    return true;
                }
            });
        } catch (IOException e) {
            mView.onVoicePlayedCompletion();
            mView.showError(new CustomException(util().res().getString(R.string.audio_play_fail)));
        }
    }

}
