package com.lorbedor.presentation.ui.post.event;

import android.text.TextUtils;

import com.lorbedor.data.model.net.post.Post;

/**
 * Posted after a post was sent; mClass and mId name the screen it was sent from.
 */
public class SendPostResultEvent {
    public Post mPost;
    public Class mClass;
    public String mId;

    public SendPostResultEvent(Post post, Class aClass, String id) {
        mPost = post;
        mClass = aClass;
        mId = id;
    }

    /**
     * Matches only when the class is set, equals clazz and the ids are equal (two nulls count as
     * equal).
     */
    public boolean check(Class clazz, String id) {
        return mClass != null && mClass.equals(clazz) && TextUtils.equals(mId, id);
    }
}
