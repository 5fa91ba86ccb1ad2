// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imlib.model;

public class Group {
    public String id;
    public String name;
}
