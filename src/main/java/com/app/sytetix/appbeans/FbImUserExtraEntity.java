/*
 * Serializable, non-final set of extra user numbers (age, chat count, confidant, location,
 * new-chat, saved and a show-new-tag flag), each exposed through a plain getter and setter. The
 * class can be subclassed, but its accessors are final.
 */
package com.app.sytetix.appbeans;

import java.io.Serializable;

public class FbImUserExtraEntity implements Serializable {
    private int age;
    private int chatNum;
    private int confidant;
    /**
     * Stored as a long, unlike the int fields around it.
     */
    private long location;

    private int newChat;
    private int saved;

    /**
     * Starts at 1 while every other field starts at 0; its getter is isShowNewTag and its setter
     * setShowNewTag, and both take or return an int rather than a boolean.
     */
    private int isShowNewTag = 1;

    public final int getAge() {
        return this.age;
    }

    public final int getChatNum() {
        return this.chatNum;
    }

    public final int getConfidant() {
        return this.confidant;
    }

    public final long getLocation() {
        return this.location;
    }

    public final int getNewChat() {
        return this.newChat;
    }

    public final int getSaved() {
        return this.saved;
    }

    public final int isShowNewTag() {
        return this.isShowNewTag;
    }

    public final void setAge(int age) {
        this.age = age;
    }

    public final void setChatNum(int chatNum) {
        this.chatNum = chatNum;
    }

    public final void setConfidant(int confidant) {
        this.confidant = confidant;
    }

    public final void setLocation(long location) {
        this.location = location;
    }

    public final void setNewChat(int newChat) {
        this.newChat = newChat;
    }

    public final void setSaved(int saved) {
        this.saved = saved;
    }

    public final void setShowNewTag(int isShowNewTag) {
        this.isShowNewTag = isShowNewTag;
    }
}
