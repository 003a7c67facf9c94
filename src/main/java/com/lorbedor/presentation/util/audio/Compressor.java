/*
 * Nothing can run until loadBinary has succeeded, because only install sets mBinary, and
 * execCommand fails at once without it. Both calls do their work on a new thread each and hand the
 * listener calls to mMainHandler, so listeners run on the main thread, except for that early
 * failure, which reaches the listener on the caller's thread. A run's output is passed on line by
 * line as progress, and again in full with the final result, whose outcome is chosen by the
 * process exit code.
 */
package com.lorbedor.presentation.util.audio;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs ffmpeg commands (video compression) with the ffmpeg binary the app ships in its assets
 * ("ffmpeg"). loadBinary installs it into the app's files and makes it executable; execCommand
 * runs one command line on a worker thread, reporting ffmpeg's output as progress and the end as
 * success or failure, on the main thread.
 */
public class Compressor {

    private static final String BINARY = "ffmpeg";

    private final Context mContext;
    /**
     * Bound to the main looper, so posts from the worker threads reach the listeners on the main
     * thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private File mBinary;

    public Compressor(Context context) {
        // The application context is kept, so a compressor that outlives an activity doesn't hold
        // that activity.
        mContext = context.getApplicationContext();
    }

    public Context getContext() {
        return mContext;
    }

    public void loadBinary(final InitListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Copying the binary is file work, so it runs here on the worker thread; only the
                // outcome is posted.
                final String failure = install();
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure == null) {
                            listener.onLoadSuccess();
                        } else {
                            listener.onLoadFail(failure);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Null when the binary is ready, else why not.
     */
    private String install() {
        File binary = new File(mContext.getFilesDir(), BINARY);
        // A file left by an earlier successful install is reused as it is, without copying the
        // asset again.
        if (!binary.exists()) {
            InputStream in = null;
            OutputStream out = null;
            try {
                in = mContext.getAssets().open(BINARY);
                out = new FileOutputStream(binary);
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                // A partly written file is removed, so the exists check above doesn't later take
                // it for a complete binary.
                binary.delete();
                return "ffmpeg binary not available: " + e.getMessage();
            } finally {
                closeQuietly(in);
                closeQuietly(out);
            }
        }
        // setExecutable is tried only when the file isn't executable yet; its false result is the
        // failure.
        if (!binary.canExecute() && !binary.setExecutable(true)) {
            return "ffmpeg binary can't be made executable";
        }
        mBinary = binary;
        return null;
    }

    /**
     * cmd: the ffmpeg arguments, separated by spaces.
     */
    public void execCommand(final String cmd, final CompressListener listener) {
        // This failure is reported straight away on the calling thread, not posted like the
        // others.
        if (mBinary == null) {
            listener.onExecFail("ffmpeg binary not loaded");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> command = new ArrayList<>();
                command.add(mBinary.getAbsolutePath());
                // Arguments are split on runs of whitespace with no quoting: "-i in.mp4  out.mp4"
                // gives the binary path, then -i, in.mp4 and out.mp4.
                command.addAll(Arrays.asList(cmd.trim().split("\\s+")));
                StringBuilder output = new StringBuilder();
                int exitCode;
                Process process = null;
                BufferedReader reader = null;
                try {
                    // Merging the error stream into standard output lets the one reader see
                    // everything the process writes.
                    process = new ProcessBuilder(command).redirectErrorStream(true).start();
                    reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        output.append(line).append('\n');
                        final String progress = line;
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onExecProgress(progress);
                            }
                        });
                    }
                    // Reached once the output ends; the exit code then decides success.
                    exitCode = process.waitFor();
                } catch (IOException | InterruptedException e) {
                    output.append(e.getMessage());
                    // -1 marks an I/O failure or interruption; the exception message ends the
                    // output passed to onExecFail.
                    exitCode = -1;
                } finally {
                    closeQuietly(reader);
                    if (process != null) {
                        closeQuietly(process.getOutputStream());
                        closeQuietly(process.getErrorStream());
                        process.destroy();
                    }
                }
                // Only exit code 0 counts as success; the whole collected output goes to the
                // listener either way.
                final boolean success = exitCode == 0;
                final String message = output.toString();
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            listener.onExecSuccess(message);
                        } else {
                            listener.onExecFail(message);
                        }
                    }
                });
            }
        }).start();
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
