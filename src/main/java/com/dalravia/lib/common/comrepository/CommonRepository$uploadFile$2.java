package com.dalravia.lib.common.comrepository;

import com.dalravia.lib.common.comentity.UploadDataBean;
import com.dalravia.lib.common.comentity.UploadResult;

/** The upload step of CommonRepository.uploadFile in its compiled name, as UploadResultMapper calls it. */
final class CommonRepository$uploadFile$2 {
    private CommonRepository$uploadFile$2() {}

    /** The result of one finished upload: the bean's cdn url under the given sequence (as UploadFileCall gives it). */
    static UploadResult createUploadResult(UploadDataBean bean, int index) {
        return new UploadResult(bean.getCdnUrl(), index);
    }
}
