package app.codes;

import com.dalravia.lib.common.httpbase.utils.AesDecryptUtils;

/**
 * 常量表，字符串常量在类加载时通过 AES 解密得到
 * */
public final class AesConfig {

    /**
     * These fields are not final, so other classes read them at run time and any code can reassign
     * them; several share a number, so a value alone does not identify its field.
     */
    public static int configInt01 = 1;
    public static int configInt02 = 2;
    public static int configInt03 = 1;
    public static int configInt04 = 2;
    public static int configInt05 = 3;
    public static int configInt06 = 4;
    public static int configInt07 = 5;
    public static int configInt08 = 6;
    public static int configInt09 = 1;
    public static int configInt10 = 2;
    public static int configInt11 = 4;
    public static int configInt12 = 8;
    public static int configInt13 = 1;
    public static int configInt14 = 2;
    public static int configInt15 = 3;
    public static int configInt16 = 4;
    public static int configInt17 = 5;
    public static int configInt18 = 1;
    public static int configInt19 = 2;
    public static int configInt20 = 3;
    public static int configInt21 = 1;
    public static int configInt22 = 1;
    public static int configInt23 = 2;
    public static int configInt24 = 1;
    public static int configInt25 = 3;
    public static int configInt26 = 4;
    public static int configInt27 = 5;
    public static int configInt28 = 7;
    public static int configInt29 = 1;
    public static int configInt30 = 1;
    public static int configInt31 = 2;
    public static int configInt32 = 3;
    /**
     * Reading any field here initializes the class, which runs both decryptions below; if either
     * throws, initialization fails and every later access fails too.
     */
    public static int configInt33 = 4;

    /** Push switch bits of UserEntity.pushConfig: a set bit turns that push off (IMFbCore skips private messages while bit 1 is set). */
    public static int pushMsgOffValue = configInt09;
    public static int pushMatchOffValue = configInt10;
    public static int pushLikeOffValue = configInt11;
    public static int pushCupidChatOffValue = configInt12;
    /** The bit the match switch flips. */
    public static int pushConfigFlag = configInt10;
    /** The likes sub-tab a who-likes-me reminder asks to refresh (WlmFbRemindDialog): every sub-tab. */
    public static int likesSubTabType = FbMediaTypes.LIKES_SUBTAB_ALL;
    /** The likes pages whose rows are blurred until seen (FbLikeHideListener): who likes me and I like. */
    public static final int PAGE_FB_BLUR = 1001;
    public static final int PAGE_FB_BLUR_7 = 1002;
    /** Push types that reload one likes sub-tab (LikesSubTabRefreshListener), as IMFbCore's reload flags take them. */
    public static int PAGE_VISITOR = configInt13;
    public static int PAGE_LIKED_ME = configInt14;

    /**
     * 密文存储，运行时解密
     * */
    public static final String firstDecryptedValue = AesDecryptUtils.INSTANCE.decryptAes(
            "v2bKEsvyuX7xoFSeD0Csrg=="
    );

    /**
     * 密文存储，运行时解密
     * */
    public static final String secondDecryptedValue = AesDecryptUtils.INSTANCE.decryptAes(
            "58ML0V0c9n+J56PYpOt2bA=="
    );

}
