// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.event.uievent;

public class SmoothScrollEvent implements PageEvent {
    public int position;
}
