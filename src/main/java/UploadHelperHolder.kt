import com.dalravia.lib.common.comentity.UpLoadImageBean

/**
 * Holds the upload-handle type: AppFbContext.uploadHandle is one (UploadImageImpl), and callers
 * start an upload on it through UploadService.upload / startUpload.
 */
class UploadHelperHolder {

    interface UploadService {

        fun uploadImage(localUrl: String?, uploadBean: UpLoadImageBean?, isPrivacyPageUpload: Int)

        companion object {
            /**
             * Uploads localUrl through service; bit 2 of defaults leaves the bean out (null), and the
             * privacy-page flag is always left at 0 (not an upload of the privacy page).
             */
            @JvmStatic
            fun upload(service: UploadService, localUrl: String?, uploadBean: UpLoadImageBean?, defaults: Int) {
                service.uploadImage(localUrl, if (defaults and 2 != 0) null else uploadBean, 0)
            }

            @JvmStatic
            fun startUpload(service: UploadService, localUrl: String?, uploadBean: UpLoadImageBean?, defaults: Int) {
                upload(service, localUrl, uploadBean, defaults)
            }
        }
    }
}
