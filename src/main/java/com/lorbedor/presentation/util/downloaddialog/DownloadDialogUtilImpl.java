/*
 * Shows Material dialogs to confirm a file download, track its progress, send it to the background
 * or cancel it, and mirrors progress in an ongoing notification. showDownloadDialog checks the
 * system download folder for a file of the expected size and offers open, redownload or download;
 * those choices call downLoad, which checks storage, stores the task, shows a progress dialog and
 * subscribes to the interactor's download stream. Progress moves the dialog and, once the
 * background button has posted a notification, reaches that notification's view through mHandler.
 * dialog, manager, notif and the task are shared fields, and every notification uses id 0.
 */
package com.lorbedor.presentation.util.downloaddialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.NotificationUtil;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.exception.download.DownloadCanceledException;
import com.lorbedor.data.repository.download.DownloadTaskModel;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.presentation.receivers.PendingIntentBroadReceiver;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.toast.IToastor;
import com.dalteza.utils.AppUtil;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.SystemUtil;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Subscriber;

/**
 * One instance is kept per injection scope, so the fields below hold the state of the latest
 * download and dialog rather than per-call state.
 */
@Singleton
public class DownloadDialogUtilImpl implements IDownloadDialogUtil {

    /**
     * Runs and cancels downloads; every cancel button here calls cancelDownload on it, and each
     * downLoad subscribes to its download stream.
     */
    private final IDownloadInteractor mDownloadUploadInteractor;
    /**
     * Set by downLoad just before its dialog appears; showDialog's cancel button acts on whatever
     * task was stored last.
     */
    private DownloadTaskModel mDownloadTaskModel;
    private final IToastor mToastor;
    /**
     * Holds the dialog from showDialog or the latest downLoad; showDialog builds a new one unless
     * this one is still showing.
     */
    private MaterialDialog dialog;
    /**
     * Fetched only when a notification is first posted and null until then, which is why every
     * cancel path checks it first.
     */
    private NotificationManager manager;
    /**
     * Non-null only while a download notification is live; the progress path checks it to decide
     * whether to forward updates to mHandler, and both finish and failure clear it.
     */
    private Notification notif;


    /**
     * Both collaborators are final and set once; the other fields start null and are filled as
     * dialogs and notifications appear.
     */
    @Inject
    public DownloadDialogUtilImpl(IDownloadInteractor downloadUploadInteractor, IToastor toastor) {
        this.mDownloadUploadInteractor = downloadUploadInteractor;
        this.mToastor = toastor;
    }

    /**
     * Does nothing if a dialog from an earlier call is still showing, so repeated calls do not
     * stack dialogs or callbacks.
     */
    @Override
    public void showDialog(final @NonNull Activity activity, final IDownloadDialogUtilDialogClickCallBack callBack) {
        if (dialog == null || !dialog.isShowing()) {
            // A one-element array lets the anonymous callbacks share a mutable flag; once a button
            // has called dialogClick it is set, so the dismiss listener does not call it a second
            // time.
            final boolean[] callBackDone = new boolean[1];
            dialog = new MaterialDialog.Builder(activity)
                    .content(R.string.is_downloading)
                    .progress(false, 100)
                    .positiveText(R.string.download_background)
                    .positiveColorRes(R.color.blue_lorbedor_sky)
                    .negativeText(R.string.cancel)
                    .negativeColorRes(R.color.text_gray_3)
                    .dismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Covers a dismissal that did not come from either button, which then
                            // still reports through the callback once.
                            if (callBack != null && !callBackDone[0]) {
                                callBack.dialogClick();
                            }
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // A tap on the notification is delivered as a broadcast to
                            // PendingIntentBroadReceiver; request code 0 with FLAG_UPDATE_CURRENT
                            // means the same PendingIntent is reused and its extras are replaced
                            // on each call.
                            Intent intent = new Intent(activity, PendingIntentBroadReceiver.class);
                            intent.setAction("action.pendingintentbroadreceiver.click");
                            PendingIntent pIntent = PendingIntent.getBroadcast(activity,
                                    0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            // Stored in the field so mHandler and the cancel and completion paths
                            // can update or remove this notification later.
                            manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(activity);
                            // The custom layout holds the progress text and bar that mHandler
                            // fills in as percentages arrive.
                            builder.setCustomContentView(new RemoteViews(activity.getPackageName(), R.layout.notification_progress_layout));
                            builder.setSmallIcon(NotificationUtil.getNotificationIcon());
                            builder.setSound(null);
                            builder.setVibrate(null);
                            if (pIntent != null) {
                                builder.setContentIntent(pIntent);
                            }
                            builder.setAutoCancel(false);
                            notif = builder.build();
                            // Assigning rather than or-ing replaces any flags the builder set with
                            // just FLAG_ONGOING_EVENT, which keeps the notification from being
                            // swiped away while the download runs.
                            notif.flags = Notification.FLAG_ONGOING_EVENT;
                            // Id 0 is shared with every other notify and cancel in this class, so
                            // this replaces any earlier download notification.
                            manager.notify(0, notif);
                            callBackDone[0] = true;
                            if (callBack != null) {
                                callBack.dialogClick();
                            }
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Cancels the task saved by the most recent downLoad, not one passed
                            // to this method; errors from the cancel are ignored.
                            mDownloadUploadInteractor.cancelDownload(mDownloadTaskModel).subscribe(new Subscriber<Boolean>() {

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    // Only a confirmed cancel removes the notification, and only
                                    // if one was posted.
                                    if (aBoolean && manager != null) {
                                        manager.cancel(0);
                                    }
                                }
                            });
                            callBackDone[0] = true;
                            if (callBack != null) {
                                callBack.dialogClick();
                            }
                        }
                    }).build();
            // With outside touches and back presses ignored, the buttons are the only user action
            // that closes the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Returns the dialog it showed, or null when getting the download folder throws IOException.
     */
    @Override
    public Dialog showDownloadDialog(@NonNull Activity activity,
                                     @NonNull String url, @NonNull String fileName,
                                     final long fileSize, final boolean canBackDownload) {
        // Callbacks hold the activity weakly so a dialog left open does not keep a finished
        // activity in memory; each one does nothing once the activity is gone.
        final WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);

        Log.d("fileName", fileName);
        MaterialDialog dialog = null;
        try {
            // The target is fileName inside the system download folder; an IOException from
            // getting that folder lands in the catch below.
            final File file = new File(FileUtil.getSystemDownload(), fileName);
            // A file counts as already downloaded only when it exists and its length equals
            // fileSize exactly: with fileSize 1024, a 1024-byte file offers open or redownload,
            // while a 512-byte leftover or a missing file leads to the plain download prompt.
            if (file.exists() && file.length() == fileSize) {
                dialog = new MaterialDialog.Builder(activity)
                        .content(R.string.file_has_been_downloaded)
                        .positiveText(R.string.open_immediately)
                        .positiveColorRes(R.color.blue_lorbedor_sky)
                        .negativeText(R.string.cancel)
                        .negativeColorRes(R.color.text_gray_3)
                        .neutralText(R.string.file_redownload)
                        .neutralColorRes(R.color.text_red_warn)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                if (activityWeakReference.get() != null) {
                                    // Opens the existing file without downloading anything.
                                    AppOpenUtil.openFile(activityWeakReference.get(), file.getAbsolutePath());
                                }
                            }
                        })
                        .onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                if (activityWeakReference.get() != null) {
                                    // overwriteFile(true) lets the redownload replace the existing
                                    // complete file; the plain download branch below leaves that
                                    // option unset.
                                    DownloadTaskModel downloadTaskModel = new DownloadTaskModel.Builder()
                                            .url(url).filePath(file.getAbsolutePath()).fileSize(fileSize).overwriteFile(true).build();
                                    downLoad(activityWeakReference.get(), downloadTaskModel, canBackDownload);
                                }
                            }
                        }).show();
            } else {
                dialog = new MaterialDialog.Builder(activity)
                        .title(R.string.download)
                        .content(fileName)
                        .positiveText(R.string.confirm)
                        .positiveColorRes(R.color.blue_lorbedor_sky)
                        .negativeText(R.string.cancel)
                        .negativeColorRes(R.color.text_gray_3)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                if (activityWeakReference.get() != null) {
                                    DownloadTaskModel downloadTaskModel = new DownloadTaskModel.Builder()
                                            .url(url).filePath(file.getAbsolutePath()).fileSize(fileSize).build();
                                    downLoad(activityWeakReference.get(), downloadTaskModel, canBackDownload);
                                }
                            }
                        }).show();
            }
        } catch (IOException e) {
            // No dialog is shown in this case, so the method returns null.
            mToastor.showToast(R.string.download_folder_create_fail);
        }
        return dialog;
    }

    /**
     * Checks storage, records the task, shows a progress dialog and subscribes to the download,
     * turning each progress event into dialog and notification updates.
     */
    private void downLoad(final @NonNull Activity activity, final DownloadTaskModel downloadTaskModel,
                          final boolean canBackDownload) {
        // onError and the file-open call on completion read the activity through this reference.
        final WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);

        // Both checks return before any field changes, so a refused download leaves the stored
        // task and dialog as they were.
        if (!FileUtil.isExternalStorageAvailable()) {
            mToastor.showToast(R.string.sd_card_not_exit);
            return;
        }
        float availableES = SystemUtil.getAvailableExternalStorageSize(0);

        // The limit 50 * 1024 * 1024 evaluates to 52,428,800; when getAvailableExternalStorageSize
        // reports less, the download is refused with a single toast.
        if (availableES < 50 * 1024 * 1024) {
            mToastor.showSingletonToast(R.string.phone_ram_not_enough);
            return;
        }
        // Saved for showDialog, whose cancel button acts on this task.
        mDownloadTaskModel = downloadTaskModel;
        // With canBackDownload the progress dialog gets background and cancel button texts;
        // without it, no button texts are set and the dialog shows only its content and bar.
        if (canBackDownload) {
            // Overwrites the shared dialog field; the subscriber below keeps its own reference.
            dialog = new MaterialDialog.Builder(activity)
                    .content(R.string.is_downloading)
                    .progress(false, 100)
                    .positiveText(R.string.download_background)
                    .positiveColorRes(R.color.blue_lorbedor_sky)
                    .negativeText(R.string.cancel)
                    .negativeColorRes(R.color.text_gray_3)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            Intent intent = new Intent(activity, PendingIntentBroadReceiver.class);
                            intent.setAction("action.pendingintentbroadreceiver.click");
                            PendingIntent pIntent = PendingIntent.getBroadcast(activity,
                                    0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(activity);
                            builder.setCustomContentView(new RemoteViews(activity.getPackageName(), R.layout.notification_progress_layout));
                            builder.setSmallIcon(NotificationUtil.getNotificationIcon());
                            builder.setSound(null);
                            builder.setVibrate(null);
                            if (pIntent != null) {
                                builder.setContentIntent(pIntent);
                            }
                            builder.setAutoCancel(false);
                            notif = builder.build();
                            notif.flags = Notification.FLAG_ONGOING_EVENT;
                            // Unlike showDialog, this path has no callback; posting the
                            // notification is its whole effect, and progress then reaches it
                            // through mHandler.
                            manager.notify(0, notif);
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Cancels the task given to this call, not the shared field, so a
                            // cancel here is tied to this dialog's download.
                            mDownloadUploadInteractor.cancelDownload(downloadTaskModel).subscribe(new Subscriber<Boolean>() {

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    if (aBoolean && manager != null) {
                                        manager.cancel(0);
                                    }
                                }
                            });
                        }
                    }).build();
        } else {
            dialog = new MaterialDialog.Builder(activity)
                    .content(R.string.is_downloading)
                    .progress(false, 100)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            Intent intent = new Intent(activity, PendingIntentBroadReceiver.class);
                            intent.setAction("action.pendingintentbroadreceiver.click");
                            PendingIntent pIntent = PendingIntent.getBroadcast(activity,
                                    0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(activity);
                            builder.setCustomContentView(new RemoteViews(activity.getPackageName(), R.layout.notification_progress_layout));
                            builder.setSmallIcon(NotificationUtil.getNotificationIcon());
                            builder.setSound(null);
                            builder.setVibrate(null);
                            if (pIntent != null) {
                                builder.setContentIntent(pIntent);
                            }
                            builder.setAutoCancel(false);
                            notif = builder.build();
                            notif.flags = Notification.FLAG_ONGOING_EVENT;
                            manager.notify(0, notif);
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            mDownloadUploadInteractor.cancelDownload(downloadTaskModel).subscribe(new Subscriber<Boolean>() {

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    if (aBoolean && manager != null) {
                                        manager.cancel(0);
                                    }
                                }
                            });
                        }
                    }).build();
        }
        // Applies to whichever dialog was built above; back and outside touches are ignored, so it
        // closes through its buttons or the subscriber below.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        // The subscriber keeps this download's own dialog, so a later download that replaces the
        // shared field does not get this one's progress or dismissal.
        final MaterialDialog downloadDialog = dialog;
        // Each emission carries the task's current status; the stream drives the dialog until
        // completion or an error.
        mDownloadUploadInteractor.download(downloadTaskModel).compose(RxUtil.applyAsySchedulers()).subscribe(new SimpleSubscriber<DownloadTaskModel>() {
            @Override
            public void onError(Throwable e) {
                //如果是被取消的，则不要弹提示了
                if (!(e instanceof DownloadCanceledException) && activityWeakReference.get() != null) {
                    mToastor.showToast(R.string.file_download_fail);
                }
                // The dialog is closed, the notification removed and notif cleared, so a progress
                // message still queued for mHandler finds nothing to update.
                downloadDialog.dismiss();
                if (manager != null) {
                    manager.cancel(0);
                }
                notif = null;
            }

            @Override
            public void onNext(DownloadTaskModel downloadTaskModel) {
                // The fraction done is progress over length, from 0 to 1: progress 250 of length
                // 1000 gives 0.25, drawn as 25 on the dialog's 100-step bar. A length of 0 gives
                // NaN or Infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
                float progressPercent = downloadTaskModel.getTaskStatus().progress * 1.0f / downloadTaskModel.getTaskStatus().length * 1.0f;
                downloadDialog.setProgress((int) (downloadDialog.getMaxProgress() * progressPercent));
                // Status 0 is the case handled as completion: the bar is filled, the dialog
                // closed, the progress notification removed and the file opened or announced.
                if (downloadTaskModel.getTaskStatus().status == 0) {
                    downloadDialog.setContent(R.string.download_finished);
                    downloadDialog.setProgress(downloadDialog.getMaxProgress());
                    downloadDialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);
                    downloadDialog.dismiss();
                    if (manager != null) {
                        manager.cancel(0);
                    }
                    // Cleared before the branch below, so when the app is in the foreground no
                    // progress message follows the final update.
                    notif = null;
                    // In the foreground the file opens at once; otherwise a finished notification
                    // replaces the progress one at id 0, and tapping it broadcasts type 2 with the
                    // file path to PendingIntentBroadReceiver.
                    if (AppUtil.isRunningForeground(activity)) {
                        AppOpenUtil.openFile(activityWeakReference.get(), downloadTaskModel.getFilePath());
                    } else {
                        Intent intent = new Intent(activity, PendingIntentBroadReceiver.class);
                        intent.setAction("action.pendingintentbroadreceiver.click");
                        intent.putExtra("type", 2);
                        intent.putExtra("filePath", downloadTaskModel.getFilePath());
                        PendingIntent pIntent = PendingIntent.getBroadcast(activity,
                                0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

                        NotificationCompat.Builder builder = new NotificationCompat.Builder(activity);
                        builder.setSmallIcon(NotificationUtil.getNotificationIcon());
                        builder.setContentTitle(ResUtil.getStringRes(R.string.download_finished))
                                .setContentText(ResUtil.getStringRes(R.string.new_version_ready) + "," + ResUtil.getStringRes(R.string.click_to_install));
                        builder.setSound(null);
                        builder.setVibrate(null);
                        if (pIntent != null) {
                            builder.setContentIntent(pIntent);
                        }
                        builder.setAutoCancel(false);
                        notif = builder.build();
                        // This notification has no FLAG_ONGOING_EVENT, so unlike the progress one
                        // it can be swiped away.
                        manager.notify(0, notif);
                    }
                }
                // Progress reaches the notification only while notif exists, that is after a
                // background click or the finished notification posted it; the message carries the
                // same percentage shown in the dialog.
                if (notif != null) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = (int) (downloadDialog.getMaxProgress() * progressPercent);
                    mHandler.sendMessage(msg);
                }
            }
        });

    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, and
     * handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 0 is handled; it carries an Integer percentage in obj.
            switch (msg.what) {
                case 0:
                    //通知进度改变
                    if (notif != null && notif.contentView != null) {
                        // With obj 25 the label reads "25%" and the bar, on a maximum of 100, is a
                        // quarter full; notifying again with id 0 makes the system redraw the
                        // changed view.
                        notif.contentView.setTextViewText(R.id.tv_progress, msg.obj + "%");
                        notif.contentView.setProgressBar(R.id.progress_bar, 100, (Integer) msg.obj, false);
                        // Runs only while a notification with a content view is held.
                        manager.notify(0, notif);
                    }
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
