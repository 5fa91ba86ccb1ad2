/*
 * Explore result holding a list of HomePageUserEntity matches, a list of privacy strings and a
 * UserRightBean rights. Both lists start as Kotlin's empty list, so their getters return an empty
 * list rather than null until a setter replaces them. rights stays null until set.
 */
package com.dalravia.lib.common.comentity;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ExploreFbEntity {
    /**
     * Kotlin's empty list cannot be added to; to change the list, replace it with setMatch_list
     * instead of mutating it.
     */
    private List<HomePageUserEntity> match_list = CollectionsKt.emptyList();
    private List<String> privacy_list = CollectionsKt.emptyList();
    private UserRightBean rights;

    public final List<HomePageUserEntity> getMatch_list() {
        return match_list;
    }

    public final List<String> getPrivacy_list() {
        return privacy_list;
    }

    public final UserRightBean getRights() {
        return rights;
    }

    public final void setMatch_list(List<HomePageUserEntity> list) {
        match_list = list;
    }

    public final void setPrivacy_list(List<String> list) {
        privacy_list = list;
    }

    public final void setRights(UserRightBean userRightBean) {
        rights = userRightBean;
    }
}
