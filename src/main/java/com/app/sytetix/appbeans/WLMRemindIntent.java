/*
 * Serializable holder for a remind screen's data: a source int, a list of FlashChatUserFbEntity
 * and three int counts.
 */
package com.app.sytetix.appbeans;

import java.io.Serializable;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class WLMRemindIntent implements Serializable {
    private int from;


    /**
     * Starts as Kotlin's read-only empty list, so getList returns non-null until setList stores
     * something else, and setList accepts null.
     */
    private List<FlashChatUserFbEntity> list = CollectionsKt.emptyList();

    /**
     * new_match, new_num and total_num are independent ints, and nothing here ties them to the
     * size of list.
     */
    private int new_match;
    private int new_num;
    private int total_num;

    public final int getFrom() {
        return this.from;
    }

    public final List<FlashChatUserFbEntity> getList() {
        return this.list;
    }

    public final int getNew_match() {
        return this.new_match;
    }

    public final int getNew_num() {
        return this.new_num;
    }

    public final int getTotal_num() {
        return this.total_num;
    }

    public final void setFrom(int from) {
        this.from = from;
    }

    public final void setList(List<FlashChatUserFbEntity> list) {
        this.list = list;
    }

    public final void setNew_match(int new_match) {
        this.new_match = new_match;
    }

    public final void setNew_num(int new_num) {
        this.new_num = new_num;
    }

    public final void setTotal_num(int total_num) {
        this.total_num = total_num;
    }
}
