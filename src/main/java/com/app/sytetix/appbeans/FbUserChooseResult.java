/*
 * Serializable wrapper holding one UserRightBean, which stays null until setRight is called.
 */
package com.app.sytetix.appbeans;

import com.dalravia.lib.common.comentity.UserRightBean;

import java.io.Serializable;

public final class FbUserChooseResult implements Serializable {

    private UserRightBean right;


    public final UserRightBean getRight() {
        return this.right;
    }

    public final void setRight(UserRightBean right) {
        this.right = right;
    }
}
