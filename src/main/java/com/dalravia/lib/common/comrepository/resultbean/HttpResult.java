/*
 * Generic holder for a server response: a numeric code, a message, a typed data payload, a route
 * action and user rights. All of these are filled through setters and read back through getters,
 * and isSuccessful reduces the code to pass or fail.
 */
package com.dalravia.lib.common.comrepository.resultbean;

import com.dalravia.lib.common.comentity.UserRightBean;
import com.dalravia.lib.common.routebase.bean.RouteActionEntity;

public final class HttpResult<T> {
    private RouteActionEntity action;
    private int code;
    private T data;
    private String msg;
    private UserRightBean rights;

    public final RouteActionEntity getAction() {
        return this.action;
    }

    public final int getCode() {
        return this.code;
    }

    public final T getData() {
        return this.data;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final UserRightBean getRights() {
        return this.rights;
    }

    /**
     * Only code 0 counts as success, so any other value, negative included, is failure. Because
     * int fields default to 0, an instance whose code was never set also reports success.
     */
    public final boolean isSuccessful() {
        return this.code == 0;
    }

    public final void setAction(RouteActionEntity action) {
        this.action = action;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setData(T data) {
        this.data = data;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setRights(UserRightBean rights) {
        this.rights = rights;
    }
}
