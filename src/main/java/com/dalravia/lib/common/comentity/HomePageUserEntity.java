package com.dalravia.lib.common.comentity;

/**
 * Adds nothing to UserEntity. It is the element type of ExploreFbEntity's match list.
 */
public final class HomePageUserEntity extends UserEntity {
}
