/*
 * Wraps a resource to download together with its status and the local file name and path that
 * Downloader fills in once the file is ready. Two tasks are equal by resource id alone, while
 * isNotUpdated also requires the CRC strings to match.
 */
package com.dalravia.lib.common.fileload.down

class DownTaskBean constructor(res: FbResEntity, fileName: String? = null, filePath: String? = null) {
    companion object {
        @JvmStatic
        fun toDownloadTask(res: FbResEntity): DownTaskBean {
            return DownTaskBean(res)
        }

        const val STATUS_NOTDOWN = 0

        const val STATUS_DOWNLOADING = 1
    }



    var status = STATUS_NOTDOWN

    var res: FbResEntity = res


    var fileName: String? = fileName
    var filePath: String? = filePath



    override fun equals(other: Any?): Boolean {
        if (res == null) {
            return false
        }
        if (other != null && other is DownTaskBean) {
            return other.res?.let {
                return it.id == res.id
            }?: super.equals(other)
        } else {
            return super.equals(other)
        }
    }

    /**
     * Hashes only res.id, matching equals, so a hash set keeps one task per id even when the CRCs
     * differ.
     */
    override fun hashCode(): Int {
        return res.id.hashCode()
    }

    /**
     * 是否无需更新
     */
    fun isNotUpdated(other: DownTaskBean): Boolean {
        //id相同，而且crc未变化，则不需要更新
        return other.res?.let {resun->
            return resun.id == res.id && resun.crc == res.crc
        }?: false
    }
}
