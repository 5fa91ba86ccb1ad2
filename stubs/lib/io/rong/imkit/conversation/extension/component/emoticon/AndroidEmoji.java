// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.conversation.extension.component.emoticon;

public class AndroidEmoji {
    // Emoji are drawn by the system font, so text needs no replacement.
    public static CharSequence ensure(String text) { return text; }
}
