/*
 * Named int constants for views, ordered by ASCII name, with values increasing in step. Each value
 * is inlined into callers at compile time, so callers must be recompiled after a change.
 */
package app.resources2;

public final class ViewIds {
    public static final int ascending = 2131361917;
    /**
     * The four base entries take consecutive values from 2131361927 to 2131361930, in the name
     * order Active, Content, Root, Title.
     */
    public static final int baseActiveTouchView = 2131361927;
    public static final int baseContentView = 2131361928;
    public static final int baseRootView = 2131361929;
    public static final int baseTitleView = 2131361930;
    /**
     * Same name as ColorIds.black, but 2131361943 here against 2131099693 there, so qualify it
     * with the class name when both are in scope.
     */
    public static final int black = 2131361943;
    public static final int bold = 2131361945;
    public static final int boldItalic = 2131361946;
    public static final int cl_body = 2131362022;
    public static final int descending = 2131362073;
    public static final int en = 2131362123;
    public static final int exDesc = 2131362133;
    public static final int exTitle = 2131362134;
    public static final int exceptionIcon = 2131362136;
    public static final int hans = 2131362287;
    public static final int header_fixed = 2131362290;
    public static final int horizontal = 2131362299;
    public static final int id_refreshHeader = 2131362313;
    /**
     * ivWebLoading sorts before iv_error_tip because uppercase W precedes the underscore, which
     * gives it the lower value 2131362405.
     */
    public static final int ivWebLoading = 2131362405;
    public static final int iv_error_tip = 2131362411;
    public static final int iv_loading = 2131362413;
    public static final int left_images = 2131362436;
    public static final int lightItalic = 2131362441;
    public static final int llWebLoading = 2131362484;
    public static final int ll_error = 2131362487;
    public static final int medium = 2131362561;
    public static final int message = 2131362565;
    public static final int number = 2131362655;
    /**
     * numberPassword follows number directly at 2131362656, since a name sorts after any prefix of
     * itself.
     */
    public static final int numberPassword = 2131362656;
    public static final int psts_tab_title = 2131362852;
    public static final int pullRecyclerView = 2131362853;
    public static final int pullRefreshLayout = 2131362854;
    public static final int recyclerView = 2131363057;
    public static final int refreshImageView = 2131363058;
    public static final int refreshTextView = 2131363059;
    public static final int regular = 2131363060;
    public static final int retryBtn = 2131363080;
    public static final int right_text = 2131363095;
    public static final int rl_body = 2131363101;
    public static final int rl_bottom = 2131363102;
    public static final int rl_container = 2131363103;
    public static final int rl_page = 2131363105;
    public static final int rl_refreshHeader = 2131363109;
    public static final int rl_rvHeader = 2131363110;
    public static final int rl_statusBar = 2131363112;
    public static final int rl_titleBar = 2131363113;
    public static final int rotateImageView = 2131363118;
    public static final int selectedTextAlignCenter = 2131363159;
    public static final int selectedTextAlignLeft = 2131363160;
    public static final int selectedTextAlignRight = 2131363161;
    public static final int statusbarutil_fake_status_bar_view = 2131363229;
    public static final int statusbarutil_translucent_view = 2131363230;
    public static final int text = 2131363260;
    /**
     * The three textAlign entries run from 2131363262 to 2131363264, then textPassword jumps to
     * 2131363267, so a value cannot be computed from a neighbour.
     */
    public static final int textAlignCenter = 2131363262;
    public static final int textAlignLeft = 2131363263;
    public static final int textAlignRight = 2131363264;
    public static final int textPassword = 2131363267;
    /**
     * titleRightText and the three titleView entries hold consecutive values from 2131363293 to
     * 2131363296, because R sorts before V.
     */
    public static final int titleRightText = 2131363293;
    public static final int titleViewLeftBack = 2131363294;
    public static final int titleViewRight = 2131363295;
    public static final int titleViewTitleView = 2131363296;
    /**
     * tvWebLoadingMsg at 2131363364 comes before tv_error_tip and tv_retry_tip for the same
     * uppercase-before-underscore reason.
     */
    public static final int tvWebLoadingMsg = 2131363364;
    public static final int tv_error_tip = 2131363373;
    public static final int tv_retry_tip = 2131363384;
    public static final int vertical = 2131363425;
    /**
     * The ten xrefreshview entries form one unbroken run from 2131363477 to 2131363486, with
     * footer names before header names, and they close the class with its highest values.
     */
    public static final int xrefreshview_footer_click_textview = 2131363477;
    public static final int xrefreshview_footer_content = 2131363478;
    public static final int xrefreshview_footer_hint_textview = 2131363479;
    public static final int xrefreshview_footer_progressbar = 2131363480;
    public static final int xrefreshview_header_arrow = 2131363481;
    public static final int xrefreshview_header_hint_textview = 2131363482;
    public static final int xrefreshview_header_ok = 2131363483;
    public static final int xrefreshview_header_progressbar = 2131363484;
    public static final int xrefreshview_header_text = 2131363485;
    public static final int xrefreshview_header_time = 2131363486;
}
