/*
 * Callable that defers building an upload result: each call, rather than construction, hands the
 * stored UploadDataBean and index to CommonRepository$uploadFile$2.createUploadResult and returns
 * its result.
 */
package com.dalravia.lib.common.comrepository;

import com.dalravia.lib.common.comentity.UploadDataBean;

import java.util.concurrent.Callable;

public final class UploadResultMapper implements Callable {
    public final UploadDataBean bean;
    public final int index;

    public UploadResultMapper(UploadDataBean bean, int index) {
        this.bean = bean;
        this.index = index;
    }

    @Override
    public final Object call() {
        return CommonRepository$uploadFile$2.createUploadResult(bean, index);
    }
}
