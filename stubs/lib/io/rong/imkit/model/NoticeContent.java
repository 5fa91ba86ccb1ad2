// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.model;

public class NoticeContent {
    private final String content;
    public final boolean isShowNotice;
    public final int iconResId = 0;

    public NoticeContent(String content, boolean isShowNotice) {
        this.content = content;
        this.isShowNotice = isShowNotice;
    }

    public String getContent() { return content; }
}
