/*
 * Holds two int arrays and named index constants into them. For example,
 * SUFbProgressButton_loadingBackground = 4 selects the fifth entry of SUFbProgressButton.
 */
package app.login;

public final class UploadResultMapper {
    public static final int SUFbProgressButton_activatedBackground = 0;
    public static final int SUFbProgressButton_activatedTextColor = 1;
    public static final int SUFbProgressButton_disabledBackground = 2;
    public static final int SUFbProgressButton_disabledTextColor = 3;
    public static final int SUFbProgressButton_loadingBackground = 4;
    public static final int SUFbProgressButton_loadingTextColor = 5;
    public static final int SUImageProgressButton_activatedBg = 0;
    public static final int SUImageProgressButton_disabledBg = 1;
    public static final int SUImageProgressButton_loadingBg = 2;
    /**
     * Entry order must stay in step with the index constants above, or each constant picks the
     * wrong value.
     */
    public static final int[] SUFbProgressButton = new int[]{2130968619, 2130968621, 2130968942, 2130968944, 2130969367, 2130969369};
    public static final int[] SUImageProgressButton = new int[]{2130968620, 2130968943, 2130969368};
}
