/*
 * Holder of the integer gender codes, which callers reach statically or through its single
 * INSTANCE.
 */
package com.dalravia.lib.common.utils;

public final class Constants {
    public static final Constants INSTANCE = new Constants();
    /**
     * 0.保密1.男2.女
     */
    public static final int GENDER_FEMALE = 2;
    public static final int GENDER_MALE = 1;
    public static final int GENDER_PRIVATE = 0;

    private Constants() {
    }
}
