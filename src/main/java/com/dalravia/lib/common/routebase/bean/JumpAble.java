/*
 * Serializable holder of one RouteActionEntity, read and replaced through a final getter and
 * setter; serializing it requires that entity to be serializable too.
 */
package com.dalravia.lib.common.routebase.bean;

import java.io.Serializable;

public class JumpAble implements Serializable {

    private RouteActionEntity action;

    public final RouteActionEntity getAction() {
        return this.action;
    }

    public final void setAction(RouteActionEntity routeActionEntity) {
        this.action = routeActionEntity;
    }
}
