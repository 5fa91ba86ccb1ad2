// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.userinfo.model;

// A member's info within a group; no group chats here, so it carries nothing.
public class GroupUserInfo {}
