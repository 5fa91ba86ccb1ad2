// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.widget.refresh.api;

// The layout that refreshes, as its header and listeners see it.
public interface RefreshLayout {}
