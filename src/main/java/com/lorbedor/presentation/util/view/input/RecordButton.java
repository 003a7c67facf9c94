/*
 * Hold-to-talk button that records microphone audio to an MP3 file while pressed and passes the
 * finished file to a Callback. A press starts mRecordTaskWorker on an AsyncExecutor, which reads
 * PCM samples, encodes them with JNIMp3Encode, writes them out and keeps decibel current for the
 * UpdateVoloumn loop that swaps the dialog's mic image. Releasing the button sets the volatile
 * recordingState (1 recording, 0 discard, 2 send), which ends the worker's loop; when the worker
 * finishes it posts SEND only in state 2. SEND starts mGetAudioWorker, which measures the file's
 * duration with MediaPlayer and reports upload or no upload. Every change of look goes through
 * mHandler messages.
 */
package com.lorbedor.presentation.util.view.input;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.badoo.mobile.util.WeakHandler;
import com.example.mp3encodedemo.JNIMp3Encode;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.async.AsyncExecutor;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.DisplayUtil;
import com.dalteza.utils.FileUtil;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.concurrent.Future;

public class RecordButton extends AppCompatButton
{
    public static final String TAG = RecordButton.class.getSimpleName();

    /**
     * Message codes for the button's look start at 10001 so they cannot collide with the mic-level
     * codes 0 to 5, which handleMessage uses directly as indexes into res.
     */
    private final int                         NORMAL                            = 10001;
    private final int                         PRESSED                           = 10002;
    private final int                         CANCEL                            = 10003;
    private final int                         SEND                              = 10004;
    private static final int                  POWER_UPDATE_INTERVAL             = 100;
    /**
     * Mic images ordered from quietest to loudest, indexed by the level that UpdateVoloumn derives
     * from decibel.
     */
    private static final int[]                res                               =
            {R.drawable.mic1, R.drawable.mic2, R.drawable.mic3, R.drawable.mic4, R.drawable.mic5, R.drawable.mic6};
    private Paint                             mTextPaint;
    private String                            mText;
    private Context                           context;
    private String                            TEXT_NORMAL, TEXT_PRESSED, TEXT_CANCEL;
    private Rect                              textBound;
    private Dialog                            mDialog;
    private ImageView                         mPic;
    private long                              mStartTime;
    private Callback                          mCallback;
    private AsyncExecutor                     mAsyncExecutor                    = new AsyncExecutor();
    private RelativeLayout                    chat_chat_voicecancel_rl;
    private RelativeLayout                    voice_rl_cancleTip;
    private AudioRecord                       mRecorder;
    /**
     * Reposts itself every POWER_UPDATE_INTERVAL ms for the life of the view once initRecorder
     * posts it the first time.
     */
    private Runnable                          mUpdateVolume                     = new UpdateVoloumn();
    private String                            url;
    private int                               len;
    private int                               bufferSize;
    private JNIMp3Encode                      mp3Encode;
    // 默认保存为mp3格式
    private static final int                  channel                           = 2;
    private static final int                  sampleRate                        = 8000;
    private static final int                  brate                             = 16;
    private boolean                           isRecordTask                      = false;
    /**
     * Written on the UI thread and read by the recording worker's loop, hence volatile; 1 keeps
     * the loop running, 0 discards the file, 2 asks for it to be sent.
     */
    private volatile int                      recordingState                    = 1;
    private Future                            mRecordTaskFuture;
    /**
     * Written by the recording worker and read on the UI thread by UpdateVoloumn; holds the last
     * computed level, not a true decibel value.
     */
    private double                            decibel                           = 0;
    /**
     * True from the time SEND is handled until mGetAudioWorker finishes; while set, every touch is
     * swallowed with a toast.
     */
    private boolean                           isGetLenTask                      = false;
    private int                               audioEncoding                     = AudioFormat.ENCODING_PCM_16BIT;
    private Future                            mGetAudioFuture;

    public void setCallback(Callback callback)
    {
        this.mCallback = callback;
    }

    public RecordButton(Context context)
    {
        super(context);
        // Skips recorder, dialog and resource setup in the layout editor, where they cannot run.
        if (!isInEditMode()) {
            init(context);
        }
    }

    public RecordButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context);
        }
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            init(context);
        }
    }

    private void init(Context context)
    {
        if (!isInEditMode()) {
            this.context = context;
            initString();
            setTextSize(18);
            // Sends NORMAL so the button has its idle colors, background and text before the first
            // touch.
            mHandler.sendEmptyMessage(NORMAL);
            initDialog();
            // Called after initDialog because the volume loop it starts updates mPic, which
            // initDialog creates.
            initRecorder();
        }
    }

    /**
     * 初始化录音所需的所有对象
     */
    private void initRecorder()
    {
        // Buffer size comes from the platform minimum for this rate, channel setting and encoding;
        // the worker uses it both as the AudioRecord buffer size and as the short array length.
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, channel, audioEncoding);
        mp3Encode = new JNIMp3Encode();
        mp3Encode.init(channel, sampleRate, brate);
        mHandler.post(mUpdateVolume);
    }

    private void initString()
    {
        TEXT_NORMAL = context.getString(R.string.hold_speak);
        TEXT_PRESSED  = context.getString(R.string.loosen_end);
        TEXT_CANCEL   = context.getString(R.string.loosen_cancel);

        mText = getResources().getString(R.string.hold_speak);
        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.divider_gray));
        mTextPaint.setTextSize(DisplayUtil.sp2Px(LorbedorApp.getContext(), 18));
    }

    /**
     * Stores the text drawn by onDraw with mTextPaint; the button's own text is not used for
     * painting.
     */
    public void setText(String text)
    {
        mText = text;
        this.invalidate();
    }

    @Override
    public void setTextColor(int color)
    {
        // Only the paint used by onDraw changes, so this is what sets the visible label color.
        mTextPaint.setColor(color);
        this.invalidate();
    }

    private void initDialog()
    {
        if (!isInEditMode()) {
            try {
                mDialog = new Dialog(getContext(), R.style.like_toast_dialog_style);
                View view = View.inflate(context, R.layout.chat_chat_voice, null);
                mDialog.setContentView(view, new WindowManager.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
                //设置宽度
                WindowManager m = ((Activity) context).getWindowManager();
                Display defaultDisplay = m.getDefaultDisplay();
                WindowManager.LayoutParams p = mDialog.getWindow().getAttributes();
                Point point = new Point();
                defaultDisplay.getSize(point);
                // Height is 40% of the display's x size and width 40% of its y size; on a 1080 by
                // 1920 display that gives a height of 432 and a width of 768.
                p.height = (int) (point.x * 0.4);
                p.width = (int) (point.y * 0.4);
                p.alpha = 1.0f;
                // No dimming, so the screen behind stays fully visible while the dialog shows.
                p.dimAmount = 0f;
                mDialog.getWindow().setAttributes(p);
                mDialog.getWindow().setGravity(Gravity.CENTER);
                mPic = (ImageView) view.findViewById(R.id.chat_chat_voice_img);
                chat_chat_voicecancel_rl = (RelativeLayout) view.findViewById(R.id.chat_chat_voicecancel_rl);
                mPic.setImageResource(R.drawable.mic1);
                voice_rl_cancleTip = (RelativeLayout) view.findViewById(R.id.voice_rl_cancleTip);
            }catch (IllegalStateException e){
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // Centers the label horizontally by measuring it each frame; for a 300 px wide view and a
        // 120 px wide label it is drawn from x = 90.
        textBound = new Rect();
        mTextPaint.getTextBounds(mText, 0, mText.length(), textBound);
        canvas.drawText(mText, (getMeasuredWidth() - textBound.width()) / 2, getBaseLine(), mTextPaint);
    }

    /**
     * 获得baseLine
     */
    public int getBaseLine()
    {
        final Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        final float top = fontMetrics.top;
        final float bottom = fontMetrics.bottom;
        // Centers text vertically: top is negative and bottom positive, so for height 100, top -20
        // and bottom 5 the baseline is 50 + 10 - 2.5 = 57.
        return (int) (getMeasuredHeight() / 2 - top / 2 - bottom / 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // While the duration check runs, no new recording may start, so every touch is consumed
        // here.
        if (isGetLenTask) {
            Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.zhengzaizhunbeiyuyinfasong);
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                requestFocus();
                // Press time is taken before storage is checked, so stopRecord can measure the
                // hold length even when recording did not start.
                mStartTime = System.currentTimeMillis();
                if (FileUtil.isExternalStorageAvailable()) {
                    startRecording();
                } else {
                    Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.sd_card_not_exit);
                }
                if (mCallback != null) {
                    mCallback.onRecordEventStart();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                requestFocus();
                // Releasing inside the button means send, releasing outside means discard;
                // ACTION_CANCEL is treated the same way by position.
                if (inRageOfView(this, event)) {
                    stopRecord(true);
                } else {
                    stopRecord(false);
                }
                if (mCallback != null) {
                    mCallback.onRecordEventEnd();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                requestFocus();
                checkPosition(event);
                break;
            default:
                break;
        }
        // Always consuming the event keeps MOVE and UP events coming to this view after DOWN.
        return true;
    }

    private void startRecording()
    {
        L.i("\u5f55\u97f3:" + isRecordTask);
        // isRecordTask is set here and cleared when the worker finishes, so a press while a
        // worker is still running does not start another one.
        if (!isRecordTask) {
            isRecordTask = true;
            mDialog.show();
            mHandler.sendEmptyMessage(PRESSED);
            recordingState = 1;
            // The worker runs while recordingState stays 1; setting it before execute keeps a
            // leftover 0 or 2 from ending the new loop at once.
            mRecordTaskFuture = mAsyncExecutor.execute(mRecordTaskWorker);
        }
    }

    private void stopRecord(boolean needSend)
    {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // Holds shorter than 1000 ms are discarded; with needSend a 600 ms press shows the
        // too-short toast and sets state 0.
        long intervalTime = System.currentTimeMillis() - mStartTime;
        L.i("\u65f6\u95f4\u95f4\u9694" + intervalTime);
        if (!needSend || intervalTime < 1000) {
            if (needSend) {
                L.i(context.getString(R.string.record_time_is_too_shot));
                Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.record_time_is_too_shot);
            }
            recordingState = 0;
        } else {
            recordingState = 2;
        }
        // Only changes the look and the state flag; the worker notices the new state on its next
        // loop check and does the cleanup itself.
        mHandler.sendEmptyMessage(NORMAL);
    }

    private void checkPosition(MotionEvent event)
    {
        // Dialog visibility stands for an active recording: inside shows the release-to-send look,
        // outside the release-to-cancel look, and without a dialog both fall back to NORMAL.
        if (inRageOfView(this, event)) {
            if (mDialog.isShowing()) {
                mHandler.sendEmptyMessage(PRESSED);
            } else {
                mHandler.sendEmptyMessage(NORMAL);
            }
        } else {
            if (mDialog.isShowing()) {
                mHandler.sendEmptyMessage(CANCEL);
            } else {
                mHandler.sendEmptyMessage(NORMAL);
            }
        }
    }

    private boolean inRageOfView(View v, MotionEvent ev)
    {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        // Uses raw screen coordinates against the view's on-screen position; the strict
        // comparisons count a touch on the very edge as outside.
        if (ev.getRawX() <= x || ev.getRawY() <= y || ev.getRawX() >= x + getWidth() || ev.getRawY() >= y + getHeight()) {
            return false;
        }
        return true;
    }

    /**
     * 取消任务
     */
    public final void cancelRecordTask()
    {
        // Interrupts both workers and resets the flags so a new press can start a recording; state
        // 0 makes a running record loop exit without sending.
        if (mGetAudioFuture != null) {
            mGetAudioFuture.cancel(true);
        }
        recordingState = 0;
        if (mRecordTaskFuture != null) {
            mRecordTaskFuture.cancel(true);
        }
        isRecordTask = false;
    }

    /**
     * 录音回调
     */
    public interface Callback
    {
        void onRecordEventStart();

        void beforeUploadAudio();

        void startUploadAudio(String audioPath, int duration);

        void unUploadAudio();

        void onRecordEventEnd();
    }

    private WeakHandler mHandler = new WeakHandler(new Handler.Callback()
    {
        @Override
        public boolean handleMessage(Message msg)
        {
            // SEND carries the finished file path in msg.obj and starts the duration check on the
            // executor.
            if (msg.what == SEND) {
                if (mCallback != null) {
                    mCallback.beforeUploadAudio();
                }
                url = (String) msg.obj;
                isGetLenTask = true;
                mGetAudioFuture = mAsyncExecutor.execute(mGetAudioWorker);
            } else if (msg.what == NORMAL) {
                setTextColor(getResources().getColor(R.color.DarkGray));
                setBackgroundResource(R.drawable.bg_chat_voice_normal);
                setText(TEXT_NORMAL);
            } else if (msg.what == PRESSED) {
                setTextColor(Color.WHITE);
                setBackgroundResource(R.drawable.bg_chat_voice_pressed);
                setText(TEXT_PRESSED);
                chat_chat_voicecancel_rl.setVisibility(View.GONE);
                voice_rl_cancleTip.setVisibility(View.VISIBLE);
            } else if (msg.what == CANCEL) {
                setTextColor(Color.WHITE);
                setBackgroundResource(R.drawable.bg_chat_voice_pressed);
                setText(TEXT_CANCEL);
                chat_chat_voicecancel_rl.setVisibility(View.VISIBLE);
                voice_rl_cancleTip.setVisibility(View.GONE);
            } else {
                // Any code not matched above is taken as a mic level from 0 to 5 and indexes res.
                mPic.setImageResource(res[msg.what]);
            }
            return false;
        }
    });

    /**
     * 更新音量的runnable
     */
    class UpdateVoloumn implements Runnable
    {
        @Override
        public void run()
        {
            // Maps the level to an image: below 5 is 0, below 10 is 1, below 30 is 2, below 60 is
            // 3, below 80 is 4, anything else is 5; a level of 15 shows the third image.
            double f = decibel;
            if (f < 5) {
                mHandler.sendEmptyMessage(0);
            } else if (f < 10) {
                mHandler.sendEmptyMessage(1);
            } else if (f < 30) {
                mHandler.sendEmptyMessage(2);
            } else if (f < 60) {
                mHandler.sendEmptyMessage(3);
            } else if (f < 80) {
                mHandler.sendEmptyMessage(4);
            } else {
                mHandler.sendEmptyMessage(5);
            }
            // Removing pending copies first keeps exactly one pending repost in the queue, however
            // many times run is triggered.
            mHandler.removeCallbacks(mUpdateVolume);
            mHandler.postDelayed(mUpdateVolume, POWER_UPDATE_INTERVAL);
        }
    }

    private AsyncExecutor.Worker<Boolean> mGetAudioWorker = new AsyncExecutor.Worker<Boolean>()
    {
        @Override
        protected Boolean doInBackground()
        {
            // No path means nothing to measure, which leads to the unUploadAudio branch.
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            // The recorder field is shared with the recording worker; a recorder still held here
            // is stopped and released before the file is read.
            if (mRecorder != null) {
                mRecorder.stop();
                mRecorder.release();
                mRecorder = null;
            }
            len = 0;
            MediaPlayer mPlayer = new MediaPlayer();
            try {
                mPlayer.reset();
                mPlayer.setDataSource(url);
                mPlayer.prepare();
                // Duration is in milliseconds; if reading fails len stays 0, so the check below
                // fails and the file is not uploaded.
                len = mPlayer.getDuration();
            } catch (Exception e) {
                e.printStackTrace();
                L.i("\u83b7\u53d6\u8bed\u97f3\u957f\u5ea6\u51fa\u9519\uff1f" + e.toString());
            } finally {
                mPlayer.release();
            }
            L.i("\u770b\u770b\u6709\u6ca1\u6709\u53d6\u5230\u957f\u5ea6\uff1f" + len);
            // Same 1000 ms minimum as stopRecord, applied to the real file length rather than to
            // the press time.
            return len >= 1000;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean)
        {
            super.onPostExecute(aBoolean);
            // Cleared on the UI thread when the check ends, so touches are accepted again.
            isGetLenTask = false;
            if (aBoolean) {
                if (mCallback != null) {
                    mCallback.startUploadAudio(url, len);
                }
            } else {
                if (mCallback != null) {
                    mCallback.unUploadAudio();
                }
                Toastor.showSingletonToast(getContext(), R.string.record_time_is_too_shot);
            }
        }
    };

    private AsyncExecutor.Worker<String> mRecordTaskWorker = new AsyncExecutor.Worker<String>()
    {
        @Override
        protected String doInBackground()
        {
            String url_name = null;
            DataOutputStream dos = null;
            try {
                // 获取目录
                File filePath = new File(FileUtil.getAudioPath());
                if (!filePath.exists()) {// 文件不存在，那么我们创建
                    if (!filePath.mkdirs()) {
                        // Returning null makes onPostExecute show the record-failed toast.
                        return url_name;
                    }
                }
                // 获取文件名字
                url_name = filePath + File.separator + DateUtil.getStr(new Date(), "yyyy_MM_dd_HH_mm_ss") + ".mp3";
                dos = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(new File(url_name))));
                short[] buffer = new short[bufferSize];
                mRecorder = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channel, audioEncoding, bufferSize);
                // Initialization failure is only logged; the loop still runs and its read error
                // check is the exit that turns a failed read into a returned code.
                if (mRecorder.getState() == AudioRecord.STATE_INITIALIZED) {
                    mRecorder.startRecording();
                } else {
                    L.e("AudioRecord init fail");
                }
                while (recordingState == 1) {
                    int r = mRecorder.read(buffer, 0, buffer.length);
                    if (r == AudioRecord.ERROR_INVALID_OPERATION || r == AudioRecord.ERROR_BAD_VALUE) {
                        // The error code is returned in place of the path so onPostExecute can
                        // pick the permission or failure toast.
                        url_name=String.valueOf(r);
                        break;
                    }
                    // Each read chunk is encoded and appended right away, so the file grows while
                    // the button is held.
                    byte[] by = mp3Encode.encode(buffer, r);
                    dos.write(by);
                    long v = 0;
                    // 将 buffer 内容取出，进行平方和运算
                    for (int i = 0; i < r; i++) {
                        // The sum is a long. Squares of 16-bit samples reach about 1.07e9 each, so
                        // an int sum could wrap after a few full-scale samples.
                        v += buffer[i] * buffer[i];
                    }
                    // 平方和除以数据总长度，得到音量大小。

                    int mean = (int) ((float) v / r);
                    // Mean square divided by 10000, then halved by the shift; a mean of 300000
                    // gives 30 >> 1 = 15.
                    decibel = Math.abs(mean / 10000) >> 0x1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (mRecorder != null) {
                        try {
                            // stop can throw if recording never started; catching it here lets
                            // release still run.
                            mRecorder.stop();
                        } catch (IllegalStateException e1) {
                            e1.printStackTrace();
                        }
                        mRecorder.release();
                        mRecorder = null;
                    }
                    if (dos != null) {
                        dos.close();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            // Holds the file path on success, null when the folder could not be made, or an error
            // code string.
            return url_name;
        }

        @Override
        protected void onPostExecute(String url)
        {
            super.onPostExecute(url);
            // Cleared here on the UI thread so the next press can start a new worker.
            isRecordTask = false;
            if (TextUtils.isEmpty(url)) {
                Toastor.showSingletonToast(LorbedorApp.getContext(), context.getString(R.string.chat_record_failed));
            } else if (url.equals(String.valueOf(AudioRecord.ERROR_INVALID_OPERATION))) {
                Toastor.showSingletonToast(LorbedorApp.getContext(), context.getString(R.string.chat_record_check_permission));
            } else if (url.equals(String.valueOf(AudioRecord.ERROR_BAD_VALUE))) {
                Toastor.showSingletonToast(LorbedorApp.getContext(), context.getString(R.string.chat_record_failed));
            } else {
                L.i("\u5f55\u97f3\u7ed3\u675f");
                // Only a release inside the button held for at least 1000 ms sets state 2; a
                // discarded recording is left on disk and not reported.
                if (recordingState == 2) {
                    Message msg = new Message();
                    msg.obj = url;
                    msg.what = SEND;
                    mHandler.sendMessage(msg);
                }
            }
        }
    };
}
