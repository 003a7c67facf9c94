/*
 * A caller sets the target dir and name, then calls setSurfaceView; the preview opens on its own
 * when the surface is created. record needs that open camera and turns mRecording on once the
 * recorder has started; stopRecordSave or stopRecordUnSave ends it, and destroying the surface
 * ends it without saving and frees the camera. mCamera, mMediaRecorder and mRecording are the
 * shared state: startPreView opens the camera, which is lent to the recorder while recording and
 * taken back when the recorder is released.
 */
package com.lorbedor.presentation.util.audio;

import android.app.Activity;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Records video from the camera into a file: shows the camera on a SurfaceView, records with
 * MediaRecorder up to the maximum duration, switches between back and front camera, and keeps or
 * deletes the file when recording stops.
 */
@SuppressWarnings("deprecation")
public class MediaUtils implements SurfaceHolder.Callback {

    /** Video with sound. */
    public static final int MEDIA_VIDEO = 1;

    /**
     * Called right after the recorder has started, on the thread that called record.
     */
    public interface OnRecordStartListener {
        void onRecordStart();
    }

    private final Activity mActivity;
    private SurfaceView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;
    private Camera mCamera;
    private MediaRecorder mMediaRecorder;
    private int mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * Only MEDIA_VIDEO adds an audio source and audio encoder; any other value records picture
     * only.
     */
    private int mRecorderType = MEDIA_VIDEO;
    private File mTargetDir;
    private String mTargetName;
    private File mTargetFile;
    /**
     * Zero or below sets no limit on the recording.
     */
    private int mMaxDurationSeconds;
    private int mScreenOrientation;
    private boolean mRecording;
    /**
     * Chosen each time a preview opens, so it follows the current camera.
     */
    private Camera.Size mVideoSize;
    private OnRecordStartListener mOnRecordStartListener;

    public MediaUtils(Activity activity) {
        mActivity = activity;
    }

    public void setRecorderType(int type) {
        mRecorderType = type;
    }

    public void setTargetDir(File dir) {
        mTargetDir = dir;
    }

    public void setTargetName(String name) {
        mTargetName = name;
    }

    public String getTargetFilePath() {
        // Before the first record this is built from the set dir and name; afterwards it is the
        // file that record wrote to.
        return mTargetFile != null ? mTargetFile.getPath() : new File(mTargetDir, mTargetName).getPath();
    }

    /**
     * In seconds.
     */
    public void setMaxDuration(int seconds) {
        mMaxDurationSeconds = seconds;
    }

    /**
     * 0: the phone is held upright while recording, 1: sideways.
     */
    public void setScreenOrention(int orientation) {
        mScreenOrientation = orientation;
    }

    public void setOnRecordStartListener(OnRecordStartListener listener) {
        mOnRecordStartListener = listener;
    }

    public void setSurfaceView(SurfaceView surfaceView) {
        mSurfaceView = surfaceView;
        mSurfaceHolder = surfaceView.getHolder();
        // With this callback registered, surfaceCreated starts the preview and surfaceDestroyed
        // stops it.
        mSurfaceHolder.addCallback(this);
    }

    public SurfaceHolder getSurfaceHolder() {
        return mSurfaceHolder;
    }

    /**
     * The size the video is recorded in.
     */
    public Camera.Size getVideSize() {
        return mVideoSize;
    }

    public void startPreView(SurfaceHolder holder) {
        // At most one camera is open: a call while one is open does nothing, and so does a call
        // before the surface is valid.
        if (mCamera != null || holder == null || holder.getSurface() == null || !holder.getSurface().isValid()) {
            return;
        }
        try {
            mCamera = Camera.open(mCameraId);
            mCamera.setDisplayOrientation(getDisplayOrientation());
            Camera.Parameters parameters = mCamera.getParameters();
            mVideoSize = chooseVideoSize(parameters);
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous video focus is set only where the camera lists it.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            mCamera.setParameters(parameters);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            // Releasing on failure leaves mCamera null, so a later startPreView can open it again.
            releaseCamera();
        }
    }

    public void stopCameraPreview() {
        releaseCamera();
    }

    public void switchCamera() {
        if (mRecording || Camera.getNumberOfCameras() < 2) {
            return;
        }
        mCameraId = mCameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        // The old camera is released first because startPreView returns at once while mCamera is
        // set.
        releaseCamera();
        startPreView(mSurfaceHolder);
    }

    public void record() {
        if (mRecording || mCamera == null) {
            return;
        }
        if (mTargetDir != null && !mTargetDir.exists()) {
            mTargetDir.mkdirs();
        }
        mTargetFile = new File(mTargetDir, mTargetName);
        mMediaRecorder = new MediaRecorder();
        try {
            // The camera is unlocked so MediaRecorder can use it; releaseRecorder locks it again.
            mCamera.unlock();
            mMediaRecorder.setCamera(mCamera);
            // MediaRecorder needs this order: sources, then output format, then encoders and
            // sizes, then prepare and start.
            if (mRecorderType == MEDIA_VIDEO) {
                mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            }
            mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            // The high quality profile of the current camera gives the format, codecs, bit rates
            // and frame rate; only the size may come from chooseVideoSize instead.
            CamcorderProfile profile = CamcorderProfile.get(mCameraId, CamcorderProfile.QUALITY_HIGH);
            mMediaRecorder.setOutputFormat(profile.fileFormat);
            mMediaRecorder.setVideoEncoder(profile.videoCodec);
            mMediaRecorder.setVideoEncodingBitRate(profile.videoBitRate);
            mMediaRecorder.setVideoFrameRate(profile.videoFrameRate);
            if (mVideoSize != null) {
                mMediaRecorder.setVideoSize(mVideoSize.width, mVideoSize.height);
            } else {
                mMediaRecorder.setVideoSize(profile.videoFrameWidth, profile.videoFrameHeight);
            }
            if (mRecorderType == MEDIA_VIDEO) {
                mMediaRecorder.setAudioEncoder(profile.audioCodec);
                mMediaRecorder.setAudioEncodingBitRate(profile.audioBitRate);
                mMediaRecorder.setAudioSamplingRate(profile.audioSampleRate);
            }
            mMediaRecorder.setOrientationHint(getRecordOrientation());
            if (mMaxDurationSeconds > 0) {
                // The limit is in milliseconds, so setMaxDuration(15) gives 15000.
                mMediaRecorder.setMaxDuration(mMaxDurationSeconds * 1000);
            }
            mMediaRecorder.setOutputFile(mTargetFile.getPath());
            mMediaRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            mRecording = true;
            if (mOnRecordStartListener != null) {
                mOnRecordStartListener.onRecordStart();
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // On failure the recorder is freed and the camera locked again; mRecording stays
            // false, so stopRecord won't call stop.
            releaseRecorder();
        }
    }

    /**
     * Stops recording and keeps the file.
     */
    public void stopRecordSave() {
        stopRecord();
    }

    /**
     * Stops recording and deletes the file.
     */
    public void stopRecordUnSave() {
        stopRecord();
        if (mTargetFile != null && mTargetFile.exists()) {
            mTargetFile.delete();
        }
    }

    private void stopRecord() {
        // stop is only called on a recorder that has started; otherwise the state is still reset.
        if (mRecording && mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                // stopped too early: no data was recorded
                if (mTargetFile != null) {
                    mTargetFile.delete();
                }
            }
        }
        mRecording = false;
        releaseRecorder();
    }

    private void releaseRecorder() {
        if (mMediaRecorder != null) {
            // reset comes before release, and the field is nulled so a second call skips this
            // block.
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        if (mCamera != null) {
            try {
                // Locking takes the camera back from the recorder, so the preview and
                // releaseCamera can go on using it.
                mCamera.lock();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * The largest supported video size up to 1280 wide, keeping the file small enough to compress.
     */
    private Camera.Size chooseVideoSize(Camera.Parameters parameters) {
        // Null means the camera has no video sizes separate from its preview sizes, so those are
        // used.
        List<Camera.Size> sizes = parameters.getSupportedVideoSizes();
        if (sizes == null) {
            sizes = parameters.getSupportedPreviewSizes();
        }
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            // Picks the largest area no more than 1280 wide: from 1920x1080, 1280x720 and 640x480
            // this picks 1280x720.
            if (size.width <= 1280 && (best == null || size.width * size.height > best.width * best.height)) {
                best = size;
            }
        }
        // When every size is wider than 1280, the first listed size is used.
        return best != null ? best : sizes.get(0);
    }

    private int getDisplayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraId, info);
        int degrees = getDisplayRotationDegrees();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front cameras are mirrored: sensor 270 with the display at 0 gives (360 - 270) % 360
            // = 90.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // Back camera: sensor 90 with the display rotated 90 gives 0; with the display at 0 it
        // gives 90.
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * The rotation stored in the file, so the video plays upright in the way the phone was held.
     */
    private int getRecordOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraId, info);
        // Upright adds nothing; sideways adds 90 degrees.
        int holdDegrees = mScreenOrientation == 1 ? 90 : 0;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front sensor 270 gives 270 upright and 180 sideways; the back camera adds instead,
            // so sensor 90 gives 90 upright and 180 sideways.
            return (info.orientation - holdDegrees + 360) % 360;
        }
        return (info.orientation + holdDegrees) % 360;
    }

    private int getDisplayRotationDegrees() {
        switch (mActivity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreView(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // A recording still running when the surface goes away is stopped and its file deleted
        // before the camera is freed.
        stopRecordUnSave();
        releaseCamera();
    }
}
