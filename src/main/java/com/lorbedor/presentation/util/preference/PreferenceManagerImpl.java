/*
 * Keeps app settings in one SharedPreferences file and JSON text in separate files under the app
 * cache directory. The typed get and put overloads go straight to the preferences: put writes with
 * apply, which returns at once and saves to disk later, while putByCommit writes with commit,
 * which saves on the calling thread. The JSON methods write raw strings to "<cacheDir>/<key>.json"
 * and read them back, either as text or parsed with Gson into a class or a List. The u-prefixed
 * methods put the current user's contactId from the shared GlobalEntity in front of each key,
 * giving every user a separate set of keys; the uPutByCommit and uDeleteByCommit variants write
 * without first checking that a current user exists.
 */
package com.lorbedor.presentation.util.preference;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.List;
import java.util.Set;

/**
 * Silences the lint warning about editors that are never saved; every edit() chain in this class
 * ends in apply() or commit().
 */
@SuppressLint("CommitPrefEdits")
public class PreferenceManagerImpl implements IPreferenceManager {

    /**
     * Name of the SharedPreferences file itself, not a key stored inside it.
     */
    private static final String KEY = "key";

    /**
     * volatile is needed for the double-checked locking in getInstance, so that other threads
     * never see a half-built instance.
     */
    private static volatile PreferenceManagerImpl instance;

    private final SharedPreferences mPreferences;

    private final GlobalEntity mGlobalEntity;

    /**
     * Typed as Object, but string concatenation calls its toString, so "cfg" + JSON_EXT gives
     * "cfg.json".
     */
    private static final Object JSON_EXT = ".json";

    /**
     * Holds the application context, which lives as long as the process; it is used only to find
     * the cache directory.
     */
    private Context mContext;

    /**
     * Double-checked singleton: the lock is taken only while no instance exists. Arguments passed
     * after the first successful call are ignored, so a different entity given later has no
     * effect.
     */
    public static PreferenceManagerImpl getInstance(Context context, GlobalEntity entity) {
        if (instance == null) {
            synchronized (PreferenceManagerImpl.class) {
                if (instance == null) {
                    instance = new PreferenceManagerImpl(context, entity);
                }
            }
        }
        return instance;
    }

    public PreferenceManagerImpl(Context context, GlobalEntity entity) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        mPreferences = context.getSharedPreferences(KEY, 0);
        mContext = context.getApplicationContext();
        mGlobalEntity = entity;
    }

    // get methods

    @Override
    public boolean get(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    @Override
    public int get(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    @Override
    public long get(String key, long defValue) {
        return mPreferences.getLong(key, defValue);
    }

    @Override
    public float get(String key, float defValue) {
        return mPreferences.getFloat(key, defValue);
    }

    @Override
    public String get(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    @Override
    public String getJson(String key, String defValue) {
        // Falls back to defValue when the file is missing, unreadable or empty.
        String json = getJsonStringFromJsonFile(key);
        if (TextUtils.isEmpty(json)) {
            json = defValue;
        }
        return json;
    }

    @Override
    public <T> T getJson(String key, Class<T> cla) {
        String json = getJsonStringFromJsonFile(key);
        T t = null;
        if (!TextUtils.isEmpty(json)) {
            // Malformed JSON makes Gson throw JsonSyntaxException, which is not caught here.
            t = new Gson().fromJson(json, cla);
        }
        return t;
    }

    /**
     * Returns null when the file does not exist or reading fails with an IOException; callers
     * treat null and "" the same through TextUtils.isEmpty.
     */
    private String getJsonStringFromJsonFile(String key) {
        String json = null;
        File jsonFile = new File(mContext.getCacheDir(), key + JSON_EXT);
        if (jsonFile.exists()) {
            FileInputStream fis = null;
            ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
            try {
                fis = new FileInputStream(jsonFile);
                FileChannel channel = fis.getChannel();
                // Reads in 8192-byte chunks; a 20000-byte file takes reads of 8192, 8192 and 3616
                // bytes, then the channel returns -1.
                ByteBuffer byteBuffer = ByteBuffer.allocate(8192);
                while (true) {
                    int length = channel.read(byteBuffer);
                    if (length != -1) {
                        // The buffer is cleared after each chunk, so its data always starts at
                        // index 0, and copying from array() with the read length is exact.
                        byteBuffer.flip();
                        arrayOutputStream.write(byteBuffer.array(), 0, length);
                        byteBuffer.clear();
                    } else {
                        break;
                    }
                }
                // Decodes with the platform default charset, which is UTF-8 on Android.
                json = arrayOutputStream.toString();

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                        arrayOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        return json;
    }

    @Override
    public <T> List<T> getJsonList(String key, final Class<T> cla) {
        String json = getJsonStringFromJsonFile(key);
        List<T> t = null;
        if (!TextUtils.isEmpty(json)) {
            // Describes List<cla> at runtime so that Gson builds elements of the given class; with
            // a raw List type, Gson would fill the list with generic maps.
            ParameterizedType type = new ParameterizedType() {
                @Override
                public Type[] getActualTypeArguments() {
                    return new Type[]{cla};
                }

                @Override
                public Type getOwnerType() {
                    return null;
                }

                @Override
                public Type getRawType() {
                    return List.class;
                }
            };
            // The result stays null when no file exists or its content is empty.
            t = new Gson().fromJson(json, type);
        }
        return t;
    }

    @Override
    public Set<String> get(String key, Set<String> defValue) {
        return mPreferences.getStringSet(key, defValue);
    }

    // put methods

    @Override
    public void put(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after this call sees the new value.
        mPreferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public void put(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    @Override
    public void put(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    @Override
    public void put(String key, float value) {
        mPreferences.edit().putFloat(key, value).apply();
    }

    @Override
    public void put(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    @Override
    public void put(String key, Set<String> value) {
        mPreferences.edit().putStringSet(key, value).apply();
    }

    /**
     * Replaces the whole file, because append is false; I/O errors are printed and swallowed, so
     * the caller cannot tell whether the write succeeded.
     */
    @Override
    public void putJson(String key, String value) {
        FileWriter writer = null;
        // Builds the same path that getJsonStringFromJsonFile reads from, so a key written here is
        // found by getJson.
        String jsonFilePath = mContext.getCacheDir() + File.separator + key + JSON_EXT;
        try {
            writer = new FileWriter(jsonFilePath, false);
            writer.write(value);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // delete method

    @Override
    public void delete(String key) {
        // Removes only the preference entry; a JSON file stored under the same key stays in the
        // cache directory.
        mPreferences.edit().remove(key).apply();
    }

    // putByCommit methods

    @Override
    public void putByCommit(String key, boolean value) {
        // commit blocks until the value is on disk; its success flag is dropped.
        mPreferences.edit().putBoolean(key, value).commit();
    }

    @Override
    public void putByCommit(String key, int value) {
        mPreferences.edit().putInt(key, value).commit();
    }

    @Override
    public void putByCommit(String key, long value) {
        mPreferences.edit().putLong(key, value).commit();
    }

    @Override
    public void putByCommit(String key, float value) {
        mPreferences.edit().putFloat(key, value).commit();
    }

    @Override
    public void putByCommit(String key, String value) {
        mPreferences.edit().putString(key, value).commit();
    }

    @Override
    public void putByCommit(String key, Set<String> set) {
        mPreferences.edit().putStringSet(key, set).commit();
    }

    // deleteByCommit method

    @Override
    public void deleteByCommit(String key) {
        mPreferences.edit().remove(key).commit();
    }

    // contain method

    @Override
    public boolean contains(String key) {
        // Checks only SharedPreferences, not the JSON files.
        return mPreferences.contains(key);
    }

    // user get methods

    @Override
    public boolean uGet(String key, boolean defValue) {
        // With contactId "42" and key "theme", this reads "42theme". When there is no current
        // user, it returns defValue without touching the preferences.
        return checkCurUserExit() ? mPreferences.getBoolean(getUserKeyPrefix() + key, defValue) : defValue;
    }

    @Override
    public int uGet(String key, int defValue) {
        return checkCurUserExit() ? mPreferences.getInt(getUserKeyPrefix() + key, defValue) : defValue;
    }

    @Override
    public long uGet(String key, long defValue) {
        return checkCurUserExit() ? mPreferences.getLong(getUserKeyPrefix() + key, defValue) : defValue;
    }

    @Override
    public float uGet(String key, float defValue) {
        return checkCurUserExit() ? mPreferences.getFloat(getUserKeyPrefix() + key, defValue) : defValue;
    }

    @Override
    public String uGet(String key, String defValue) {
        return checkCurUserExit() ? mPreferences.getString(getUserKeyPrefix() + key, defValue) : defValue;
    }

    @Override
    public String uGetJson(String key, String defValue) {
        // Goes through getJson with the prefixed key, so the JSON file is named like
        // "42theme.json".
        return checkCurUserExit() ? getJson(getUserKeyPrefix() + key, defValue) : defValue;
    }

    @Override
    public <T> T uGetJson(String key, Class<T> cla) {
        // Returns null, not a default, when there is no current user.
        return checkCurUserExit() ? getJson(getUserKeyPrefix() + key, cla) : null;
    }

    @Override
    public <T> List<T> uGetJsonList(String key, final Class<T> cla) {
        return checkCurUserExit() ? getJsonList(getUserKeyPrefix() + key, cla) : null;
    }

    @Override
    public Set<String> uGet(String key, Set<String> defValue) {
        return checkCurUserExit() ? mPreferences.getStringSet(getUserKeyPrefix() + key, defValue) : defValue;
    }

    // user put methods

    @Override
    public void uPut(String key, boolean value) {
        // When no current user exists, the value is dropped silently.
        if (checkCurUserExit()) mPreferences.edit().putBoolean(getUserKeyPrefix() + key, value).apply();
    }

    @Override
    public void uPut(String key, int value) {
        if (checkCurUserExit()) mPreferences.edit().putInt(getUserKeyPrefix() + key, value).apply();
    }

    @Override
    public void uPut(String key, long value) {
        if (checkCurUserExit()) mPreferences.edit().putLong(getUserKeyPrefix() + key, value).apply();
    }

    @Override
    public void uPut(String key, float value) {
        if (checkCurUserExit()) mPreferences.edit().putFloat(getUserKeyPrefix() + key, value).apply();
    }

    @Override
    public void uPut(String key, String value) {
        if (checkCurUserExit()) mPreferences.edit().putString(getUserKeyPrefix() + key, value).apply();
    }

    @Override
    public void uPut(String key, Set<String> value) {
        if (checkCurUserExit())
            mPreferences.edit().putStringSet(getUserKeyPrefix() + key, value).apply();
    }

    @Override
    public void uPutJson(String key, String value) {
        if (checkCurUserExit()) putJson(getUserKeyPrefix() + key, value);
    }

    // user delete method

    @Override
    public void uDelete(String key) {
        if (checkCurUserExit()) mPreferences.edit().remove(getUserKeyPrefix() + key).apply();
    }

    // user putByCommit method

    @Override
    public void uPutByCommit(String key, boolean value) {
        // Unlike uPut, this builds the prefix without calling checkCurUserExit, so it writes
        // whatever contactId the current user object holds.
        mPreferences.edit().putBoolean(getUserKeyPrefix() + key, value).commit();
    }

    @Override
    public void uPutByCommit(String key, int value) {
        mPreferences.edit().putInt(getUserKeyPrefix() + key, value).commit();
    }

    @Override
    public void uPutByCommit(String key, long value) {
        mPreferences.edit().putLong(getUserKeyPrefix() + key, value).commit();
    }

    @Override
    public void uPutByCommit(String key, float value) {
        mPreferences.edit().putFloat(getUserKeyPrefix() + key, value).commit();
    }

    @Override
    public void uPutByCommit(String key, String value) {
        mPreferences.edit().putString(getUserKeyPrefix() + key, value).commit();
    }

    @Override
    public void uPutByCommit(String key, Set<String> set) {
        mPreferences.edit().putStringSet(getUserKeyPrefix() + key, set).commit();
    }

    // user deleteByCommit method

    @Override
    public void uDeleteByCommit(String key) {
        // Also skips the current-user check before building the prefixed key.
        mPreferences.edit().remove(getUserKeyPrefix()
                + key).commit();
    }

    // user contain method

    @Override
    public boolean uContains(String key) {
        // Short-circuits to false when there is no user, so the lookup happens only under a real
        // prefix.
        return checkCurUserExit() && mPreferences.contains(getUserKeyPrefix() + key);
    }

    /**
     * Resets three unprefixed keys to empty or false values instead of removing them; per-user
     * entries and JSON files are left unchanged.
     */
    @Override
    public void logout() {
        put("last_login_account_pwd", "");
        put("last_select_apk", "");
        put("first_load_apk", false);
    }

    @Override
    public void clear() {
        // Wipes every preference, including all per-user keys, but not the JSON files in the cache
        // directory.
        mPreferences.edit().clear().apply();
    }

    /**
     * Fetches the current user again on each call, so the prefix follows whichever user
     * GlobalEntity holds at that moment.
     */
    private String getUserKeyPrefix() {
        return mGlobalEntity.getCurUser().contactId;
    }

    /**
     * Existence is decided by the user object's isNull(), not by a null reference check.
     */
    private boolean checkCurUserExit() {
        return !mGlobalEntity.getCurUser().isNull();
    }
}
