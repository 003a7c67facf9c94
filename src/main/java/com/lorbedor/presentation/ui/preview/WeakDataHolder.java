package com.lorbedor.presentation.ui.preview;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Hands objects too large for an intent from one screen to the next. A value is kept until it is
 * first read, then held through a weak reference, so an entry that no screen holds any more may
 * be gone when it is read again; readers check for null.
 */
public class WeakDataHolder {

    /** Prefix of the key under which a worksheet's detail info is kept, followed by its id. */
    public static final String WrokSheetDetailInfoKey = "WrokSheetDetailInfoKey";

    /** Prefix of the key under which a sub-row's parent row controls are kept, followed by the control id. */
    public static final String SunRowOrginRowControlsKey = "SunRowOrginRowControlsKey";

    private static WeakDataHolder sInstance;

    private final Map<String, WeakReference<Object>> mDataMap = new HashMap<>();

    /** Values not read yet, kept until their first read. */
    private final Map<String, Object> mUnreadMap = new HashMap<>();

    private WeakDataHolder() {
    }

    public static synchronized WeakDataHolder getInstance() {
        if (sInstance == null) {
            sInstance = new WeakDataHolder();
        }
        return sInstance;
    }

    public synchronized void saveData(String key, Object data) {
        mDataMap.put(key, new WeakReference<>(data));
        mUnreadMap.put(key, data);
    }

    /**
     * @return the object saved under key, or null if none was saved or it has been collected
     */
    public synchronized Object getData(String key) {
        Object unread = mUnreadMap.remove(key);
        if (unread != null) {
            return unread;
        }
        WeakReference<Object> reference = mDataMap.get(key);
        if (reference == null) {
            return null;
        }
        Object data = reference.get();
        if (data == null) {
            mDataMap.remove(key);
        }
        return data;
    }
}
