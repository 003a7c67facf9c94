package com.lorbedor.presentation.ui.dispatch.event;

import com.lorbedor.presentation.ui.dispatch.model.FileDispatchEntity;

/**
 * A file handed on to another module, posted sticky before that module's screen opens.
 * mDispatchModuleType is 1 for a chat, 2 for a post and 3 for a task.
 */
public class EventFileDispatch {
    public FileDispatchEntity mDispatchEntity;
    public int mDispatchModuleType;
    public Class mClass;

    public EventFileDispatch(FileDispatchEntity dispatchEntity, int dispatchModuleType, Class clazz) {
        mDispatchEntity = dispatchEntity;
        mDispatchModuleType = dispatchModuleType;
        mClass = clazz;
    }
}
