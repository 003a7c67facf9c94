/*
 * Keeps the signed-in session in memory as a singleton: the auth record and the current user are
 * loaded from the local database on first use and then served from fields. The getters go through
 * readDataFromDB, which queries at most once until reset clears its flag. setAuthEntity and
 * setUser change only the cached values and write nothing to the database.
 */
package com.lorbedor.data.model.global;

import android.text.TextUtils;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.CurUser_Table;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.model.net.login.AuthEntity_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GlobalEntity {

    private CurUser mCurUser;
    private AuthEntity mAuthEntity;

    /**
     * Set after the first load attempt even when no rows were found, so a missing session does not
     * cause a query on every getter call.
     */
    private boolean mIsReadDataFromDB = false;

    @Inject
    public GlobalEntity() {
    }

    public CurUser getCurUser() {
        readDataFromDB();
        // Returns CurUser.NULL instead of null when no user was loaded.
        return mCurUser != null ? mCurUser : CurUser.NULL;
    }

    public String getCurUserId() {
        if (mCurUser == null) {
            // Stores the getCurUser result, so from here on the field may hold CurUser.NULL rather
            // than null.
            mCurUser = getCurUser();
        }
        return mCurUser != null ? mCurUser.contactId : "";
    }

    private void readDataFromDB() {
        if (mCurUser == null || mAuthEntity == null) {
            if (!mIsReadDataFromDB) {
                AuthEntity authEntity = null;
                try {
                    // Only the auth row with id 1 is read; a query exception is logged and handled
                    // as if no row existed.
                    authEntity = SQLite.select().from(AuthEntity.class).where(AuthEntity_Table.id.eq(1)).querySingle();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (authEntity != null) {
                    mAuthEntity = authEntity;
                    try {
                        // The user is looked up by the contactId held in the auth row, so without
                        // an auth row mCurUser stays null.
                        mCurUser = SQLite.select().from(CurUser.class).where(CurUser_Table.contactId.eq(authEntity.curUserId)).querySingle();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                mIsReadDataFromDB = true;
            }
        }
    }

    public String getToken() {
        readDataFromDB();
        // An empty token is reported as null, the same as a missing one.
        return mAuthEntity != null && !TextUtils.isEmpty(mAuthEntity.access_token) ? mAuthEntity.access_token : null;
    }

    public AuthEntity getAuthEntity() {
        readDataFromDB();
        return mAuthEntity;
    }

    public synchronized void setAuthEntity(AuthEntity authEntity) {
        if (authEntity != null) {
            // An incoming record with no user id takes the cached user's contactId.
            if (TextUtils.isEmpty(authEntity.curUserId)) {
                if (mCurUser != null) {
                    authEntity.curUserId = mCurUser.contactId;
                }
            }
            if (null == mAuthEntity) {
                mAuthEntity = authEntity;
            } else {
                // Copies the fields into the held instance instead of replacing it, so objects
                // already returned by getAuthEntity see the new token.
                updateAuthEntity(authEntity);
            }
        }
    }

    public synchronized void setUser(CurUser curUser) {
        mCurUser = curUser;
    }

    private synchronized void updateAuthEntity(AuthEntity authEntity) {
        mAuthEntity.curUserId = authEntity.curUserId;
        mAuthEntity.access_token = authEntity.access_token;
        mAuthEntity.refresh_token = authEntity.refresh_token;
        mAuthEntity.expires_in = authEntity.expires_in;
        mAuthEntity.sessionID = authEntity.sessionID;
    }

    public synchronized void reset() {
        mAuthEntity = null;
        mCurUser = CurUser.NULL;
        // Clearing mAuthEntity and this flag makes the next getter query the database again.
        mIsReadDataFromDB = false;
    }
}
