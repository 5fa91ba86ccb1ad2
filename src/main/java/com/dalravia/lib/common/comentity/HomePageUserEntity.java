package com.dalravia.lib.common.comentity;

/**
 * A UserEntity of ExploreFbEntity's match list (a discover card), plus hasLiked: set to 1 by the
 * discover page once a flash chat to this user went out.
 */
public final class HomePageUserEntity extends UserEntity {
    public int hasLiked;
}
