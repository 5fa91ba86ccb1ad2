// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.widget.refresh.api;

// Loading more shows no footer here.
public interface RefreshFooter {}
