/*
 * Opens a detail screen when a view is clicked, with the target chosen by which id the listener
 * holds. Each static factory fills its own id field (the tag factory also fills a name) and keeps
 * the Context only through a weak reference. onClick checks the ids in a fixed order and starts
 * the first matching activity through the Bundler builders.
 */
package com.lorbedor.app.interfaces;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import in.workarounds.bundler.Bundler;

import java.lang.ref.WeakReference;

public class MyIntentSpanOnClickListener implements View.OnClickListener {
    private String userId;
    private String groupId;
    private String tagId;
    private String tagName;

    private String taskId;

    private String folderId;

    private String projectId;

    /**
     * Held weakly so that a listener kept by a view or span does not keep an Activity alive; once
     * the Context is collected, clicks are ignored.
     */
    private WeakReference<Context> mContextWeakReference;

    /**
     * The factories are the only code here that fills the fields; a listener made with the default
     * constructor has no context reference, so its onClick returns at once.
     */
    public static MyIntentSpanOnClickListener getUserListener(Context context, String userId) {
        MyIntentSpanOnClickListener listener = new MyIntentSpanOnClickListener();
        listener.userId = userId;
        listener.mContextWeakReference = new WeakReference<>(context);
        return listener;
    }

    public static MyIntentSpanOnClickListener getGroupListener(Context context, String groupId) {
        MyIntentSpanOnClickListener listener = new MyIntentSpanOnClickListener();
        listener.groupId = groupId;
        listener.mContextWeakReference = new WeakReference<>(context);
        return listener;
    }

    /**
     * A tag target needs both the id and the name; onClick skips the tag branch if either one is
     * empty.
     */
    public static MyIntentSpanOnClickListener getTagListener(Context context, String TagId, String TagName) {
        MyIntentSpanOnClickListener listener = new MyIntentSpanOnClickListener();
        listener.tagId = TagId;
        listener.tagName = TagName;
        listener.mContextWeakReference = new WeakReference<>(context);
        return listener;
    }

    public static MyIntentSpanOnClickListener getTaskListener(Context context, String TaskId) {
        MyIntentSpanOnClickListener listener = new MyIntentSpanOnClickListener();
        listener.taskId = TaskId;
        listener.mContextWeakReference = new WeakReference<>(context);
        return listener;
    }

    public static MyIntentSpanOnClickListener getFolderListener(Context context, String FolderId) {
        MyIntentSpanOnClickListener listener = new MyIntentSpanOnClickListener();
        listener.folderId = FolderId;
        listener.mContextWeakReference = new WeakReference<>(context);
        return listener;
    }

    public static MyIntentSpanOnClickListener getProjectListener(Context context, String projectId) {
        MyIntentSpanOnClickListener listener = new MyIntentSpanOnClickListener();
        listener.projectId = projectId;
        listener.mContextWeakReference = new WeakReference<>(context);
        return listener;
    }

    @Override
    public void onClick(View v) {
        // Checks both the reference and its referent, so a collected Context never reaches the
        // Bundler calls.
        if (mContextWeakReference == null || mContextWeakReference.get() == null)
            return;
        Context context = mContextWeakReference.get();

        // The order of these checks sets the priority. Each factory fills only its own fields, so
        // normally one branch matches, and a listener whose ids are all empty does nothing.
        if (!TextUtils.isEmpty(groupId)) {
            Bundler.groupDetailActivity(groupId).start(context);
        } else if (!TextUtils.isEmpty(userId)) {
            Bundler.contactDetailActivity(userId).start(context);
        } else if (!TextUtils.isEmpty(tagId) && !TextUtils.isEmpty(tagName)) {
            // The tag name becomes the title of the opened screen, and the tag id is passed as the
            // post source.
            Bundler.postActivity(4, tagId).mSourceTitle(tagName).start(context);
        } else if (!TextUtils.isEmpty(taskId)) {
            Bundler.newTaskDetailCheckListActivity(taskId).start(context);
        } else if (!TextUtils.isEmpty(folderId)) {
            Bundler.projectTaskListActivity(folderId).start(context);
        }
    }
}
