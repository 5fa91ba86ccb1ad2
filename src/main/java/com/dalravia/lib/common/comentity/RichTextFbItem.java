/*
 * Serializable rich-text piece with a RouteActionEntity action, three strings (icon, text and
 * text_cr) and an int type. Strings and action default to null; type defaults to -1.
 */
package com.dalravia.lib.common.comentity;

import com.dalravia.lib.common.routebase.bean.RouteActionEntity;

import java.io.Serializable;

public final class RichTextFbItem implements Serializable {
    private RouteActionEntity action;
    private String icon;
    private String text;
    private String text_cr;
    /**
     * Starts at -1, so an item whose type was never set reads as -1 rather than 0.
     */
    private int type = -1;

    public final RouteActionEntity getAction() {
        return action;
    }

    public final String getIcon() {
        return icon;
    }

    public final String getText() {
        return text;
    }

    public final String getText_cr() {
        return text_cr;
    }

    public final int getType() {
        return type;
    }

    public final void setAction(RouteActionEntity routeActionEntity) {
        action = routeActionEntity;
    }

    public final void setIcon(String iconUrl) {
        icon = iconUrl;
    }

    public final void setText(String textValue) {
        text = textValue;
    }

    public final void setText_cr(String textColor) {
        text_cr = textColor;
    }

    public final void setType(int itemType) {
        type = itemType;
    }
}
