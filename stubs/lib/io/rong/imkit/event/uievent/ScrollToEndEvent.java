// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.event.uievent;

public class ScrollToEndEvent implements PageEvent {}
