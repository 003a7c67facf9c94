/*
 * Runs a Worker's doInBackground on a shared cached thread pool and delivers its result or failure
 * to onPostExecute or onError on the main thread. A FutureTask subclass hooks done() to post that
 * callback, and the returned Future lets the caller cancel before completion to suppress both
 * callbacks.
 */
package com.dalteza.async;

import android.os.Handler;
import android.os.Looper;

import com.dalteza.assist.L;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Desc:后台执行 Worker，结果回到主线程的 onPostExecute；返回的 Future 取消后不再回调
 */
public class AsyncExecutor {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever thread called execute.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static abstract class Worker<T> {

        protected abstract T doInBackground();

        /** 主线程收到结果，默认不处理，子类按需覆盖 */
        protected void onPostExecute(T data) {
        }

        /** 后台任务抛出异常时在主线程回调，默认记日志，子类按需覆盖 */
        protected void onError(Throwable throwable) {
            L.e(throwable);
        }
    }

    public <T> Future<T> execute(final Worker<T> worker) {
        FutureTask<T> task = new FutureTask<T>(new Callable<T>() {
            @Override
            public T call() throws Exception {
                return worker.doInBackground();
            }
        }) {
            @Override
            protected void done() {
                // A task cancelled before it finished posts nothing; cancelling after done() has
                // run does not withdraw a callback that is already posted.
                if (isCancelled()) {
                    return;
                }
                try {
                    // get() returns at once here because done() runs only after the task has
                    // completed.
                    final T result = get();
                    MAIN_HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            worker.onPostExecute(result);
                        }
                    });
                } catch (final InterruptedException | ExecutionException e) {
                    MAIN_HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            // ExecutionException wraps whatever doInBackground threw, so that
                            // cause is passed on when present.
                            worker.onError(e.getCause() != null ? e.getCause() : e);
                        }
                    });
                }
            }
        };
        EXECUTOR.execute(task);
        return task;
    }
}
