package com.lorbedor.domain.viewdata.util;

import java.util.List;
import java.util.Set;

/**
 * Key-value settings of the app. The get / put family is shared by every user of the device; the
 * uGet / uPut family keys each value to the current user. The *Json methods keep larger values as
 * JSON text, the *ByCommit methods write synchronously.
 */
public interface IPreferenceManager {

    // get methods

    boolean get(String key, boolean defValue);

    int get(String key, int defValue);

    long get(String key, long defValue);

    float get(String key, float defValue);

    String get(String key, String defValue);

    String getJson(String key, String defValue);

    <T> T getJson(String key, Class<T> cla);

    <T> List<T> getJsonList(String key, Class<T> cla);

    Set<String> get(String key, Set<String> defValue);

    // put methods

    void put(String key, boolean value);

    void put(String key, int value);

    void put(String key, long value);

    void put(String key, float value);

    void put(String key, String value);

    void put(String key, Set<String> value);

    void putJson(String key, String value);

    void delete(String key);

    void putByCommit(String key, boolean value);

    void putByCommit(String key, int value);

    void putByCommit(String key, long value);

    void putByCommit(String key, float value);

    void putByCommit(String key, String value);

    void putByCommit(String key, Set<String> set);

    void deleteByCommit(String key);

    boolean contains(String key);

    // user get methods

    boolean uGet(String key, boolean defValue);

    int uGet(String key, int defValue);

    long uGet(String key, long defValue);

    float uGet(String key, float defValue);

    String uGet(String key, String defValue);

    String uGetJson(String key, String defValue);

    <T> T uGetJson(String key, Class<T> cla);

    <T> List<T> uGetJsonList(String key, Class<T> cla);

    Set<String> uGet(String key, Set<String> defValue);

    // user put methods

    void uPut(String key, boolean value);

    void uPut(String key, int value);

    void uPut(String key, long value);

    void uPut(String key, float value);

    void uPut(String key, String value);

    void uPut(String key, Set<String> value);

    void uPutJson(String key, String value);

    void uDelete(String key);

    void uPutByCommit(String key, boolean value);

    void uPutByCommit(String key, int value);

    void uPutByCommit(String key, long value);

    void uPutByCommit(String key, float value);

    void uPutByCommit(String key, String value);

    void uPutByCommit(String key, Set<String> set);

    void uDeleteByCommit(String key);

    boolean uContains(String key);

    /**
     * Forgets what the last signed-in account left behind.
     */
    void logout();

    void clear();
}
