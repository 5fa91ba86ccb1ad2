/*
 * Pairs a WebClientEntity client with an AuthUserEntity user; both are null until their setters
 * are called.
 */
package com.dalravia.lib.common.comentity;

public final class WebInitBean {
    private WebClientEntity client;
    private AuthUserEntity user;

    public final WebClientEntity getClient() {
        return client;
    }

    public final AuthUserEntity getUser() {
        return user;
    }

    public final void setClient(WebClientEntity webClientEntity) {
        client = webClientEntity;
    }

    public final void setUser(AuthUserEntity authUserEntity) {
        user = authUserEntity;
    }
}
