package com.lorbedor.app.common;

import com.bumptech.glide.request.target.ViewTarget;

import java.lang.reflect.Field;

/**
 * LorbedorApp as the tests start it. Robolectric creates the application again for every test in
 * one process, while Glide lets its view tag id be set only once a process, so that static state
 * is cleared before each start.
 */
public class TestLorbedorApp extends LorbedorApp {

    @Override
    public void onCreate() {
        try {
            for (String name : new String[]{"tagId", "isTagUsedAtLeastOnce"}) {
                Field field = ViewTarget.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, name.equals("tagId") ? null : false);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
