/*
 * Attribute arrays and index constants, where each index picks a position in its array.
 */
package app.resource;

public final class StyleableResources {
    /**
     * This is a blank final set to 0 in the static block, so unlike its siblings it is not a
     * compile-time constant and can't be a case label.
     */
    public static final int SignInButton_buttonSize;
    public static final int SignInButton_colorScheme = 1;
    public static final int SignInButton_scopeUris = 2;
    public static final int[] LoadingImageView = new int[]{2130968787, 2130969157, 2130969158};
    public static final int LoadingImageView_circleCrop = 0;
    public static final int LoadingImageView_imageAspectRatio = 1;
    public static final int LoadingImageView_imageAspectRatioAdjust = 2;
    public static final int[] SignInButton = new int[]{2130968729, 2130968856, 2130969711};

    static {

        SignInButton_buttonSize = 0;

    }
}
