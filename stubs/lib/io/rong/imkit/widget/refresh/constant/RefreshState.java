// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.widget.refresh.constant;

public enum RefreshState { RefreshFinish, LoadFinish }
