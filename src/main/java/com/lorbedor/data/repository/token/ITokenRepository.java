package com.lorbedor.data.repository.token;

import com.lorbedor.data.model.net.login.AuthEntity;

import rx.Observable;

public interface ITokenRepository {
    /**
     * Exchanges the stored refresh token for a new access token and stores the new auth.
     */
    Observable<AuthEntity> refreshToken();
}
