/*
 * Bundles an image selection result and a knowledge node selection result into one event. The
 * event can also be tagged with a Class and an id, and check compares that tag with a receiver's
 * own class and id.
 */
package com.lorbedor.presentation.ui.post.event;

import android.text.TextUtils;

import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;

public class SelectKnowledgeAndImageEvent {

    /**
     * No constructor sets this field. It starts false, and callers assign it directly.
     */
    public boolean isOcr;

    public ImageSelectResultEvent imageSelectResultEvent;

    public NodeSelectResultEvent nodeSelectResultEvent;

    public Class mClass;

    public String mId;

    public SelectKnowledgeAndImageEvent(ImageSelectResultEvent imageSelectResultEvent, NodeSelectResultEvent nodeSelectResultEvent, Class aClass, String id) {
        this.imageSelectResultEvent = imageSelectResultEvent;
        this.nodeSelectResultEvent = nodeSelectResultEvent;
        mClass = aClass;
        mId = id;
    }

    /**
     * This constructor leaves mClass and mId unset.
     */
    public SelectKnowledgeAndImageEvent(ImageSelectResultEvent imageSelectResultEvent, NodeSelectResultEvent nodeSelectResultEvent) {
        this.imageSelectResultEvent = imageSelectResultEvent;
        this.nodeSelectResultEvent = nodeSelectResultEvent;
    }

    public SelectKnowledgeAndImageEvent() {
    }

    public boolean check(Class clazz, String id) {
        // The id comparison uses TextUtils.equals, so two null ids count as a match.
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }
}
