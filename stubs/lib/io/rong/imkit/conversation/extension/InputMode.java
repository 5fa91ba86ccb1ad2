// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.conversation.extension;

public enum InputMode { NormalMode, MoreInputMode }
