/*
 * Makes a resource available as a file in the app's "resource" directory, reusing a local copy
 * whose CRC matches and otherwise downloading it. download streams the response into a .temp file,
 * renames it to the final name and checks the CRC, retrying the whole request on failure. On
 * success it sets fileName and filePath on the same DownTaskBean it reports.
 */
package com.dalravia.lib.common.fileload.down

import android.util.Log
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.fileload.getLocalFileName
import com.dalravia.lib.common.httpbase.ComServiceFactory
import com.dalravia.lib.common.utils.DirectoryUtils
import com.dalravia.lib.common.utils.exts.Retry
import com.dalravia.lib.common.utils.exts.inputStreamToFile
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File

object Downloader {
    /**
     * Decides whether a file's CRC string matches the resource's, for both cached files and
     * freshly downloaded ones.
     */
    @JvmStatic
    fun isCRCMatch(resEntity: FbResEntity, fileCRC: String): Boolean {
        if (resEntity.crc.isNullOrEmpty()) {
            //apiING 中未提供crc校验信息，直接跳过
            return true
        } else if (fileCRC == resEntity.crc) {
            return true
        } else {
            //兼容老接口，crc十六进制string省略了首位的0需要做判断处理
            val tmpCrc = "0${resEntity.crc}"
            // Only one leading zero is tried: resource crc "abc" matches file CRC "0abc" but not
            // "00abc".
            return fileCRC == tmpCrc
        }
    }

    /**
     * 资源是否可以使用
     * 校验标准：本地文件存在，且crc校验通过
     * return
     *  true  可直接复用
     *  false  需要重新下载
     */
    @JvmStatic
    private fun isResourceReady(downTaskEntity: DownTaskBean):Boolean {
        val dirUtils = DirectoryUtils
        val fileUtils = dirUtils
        val localRasourceDir = fileUtils.getFilesDirectory(AppFbContext.context, "resource")
        val localFileName = downTaskEntity.res.getLocalFileName()
        val resFile = File(localRasourceDir, localFileName)
        //资源存在 ，而且crc校验通过
        if (resFile.exists()) {
            val fileCRC = fileUtils.getFileCRCCode(resFile)
            if (isCRCMatch(downTaskEntity.res, fileCRC)) {
                //文件相关属性补充
                downTaskEntity.filePath = resFile.absolutePath
                downTaskEntity.fileName = resFile.name
                return true
            } else {
                //本地文件校验不通过，被修改，就删除
                fileUtils.delFile(resFile)
            }
        }
        // Reached both when no file exists and after a mismatching file was deleted, so the caller
        // downloads afresh.
        return false
    }

    /**
     * Never emits an error: a cached file or a finished download gives (true, task), and a failure
     * left over after retryWhen gives (false, task).
     */
    fun download(downTaskEntity: DownTaskBean): Single<Pair<Boolean, DownTaskBean>>  {

        if (isResourceReady(downTaskEntity)) {
            Log.d("Downloader", "res:${downTaskEntity.res.name} isExist")
            return Single.just(Pair(true, downTaskEntity))
        }

        // retryWhen comes after the writing map, so a CRC mismatch thrown there re-subscribes and
        // repeats the whole request on the io scheduler.
        return downTaskEntity.res.url.let {
            ComServiceFactory.get(DownloadService::class.java)
                .downloadFile(it)
                .subscribeOn(Schedulers.io())
                //转写下载内容为本地文件，并更新downtaskbean的filePath
                .map {
                    val file = DirectoryUtils.getFilesDirectory(AppFbContext.context, "resource")
                    val saveFile = File(file, downTaskEntity.res.getLocalFileName() + ".temp")
                    Log.d("Downloader", "write LocalTmp File:${saveFile.absolutePath}")
                    // Removing any leftover temp file first makes each attempt, retries included,
                    // write into a fresh file.
                    if (saveFile.exists()) saveFile.delete()
                    //转存为文件
                    saveFile.inputStreamToFile(it.body()!!.byteStream())

                    val file0 = DirectoryUtils.getFilesDirectory(AppFbContext.context, "resource")
                    val saveFile0 = File(file0, downTaskEntity.res.getLocalFileName())
                    //重命名
                    saveFile.renameTo(saveFile0)

                    //重命名后校验crc
                    val fileCrc0 = DirectoryUtils.getFileCRCCode(saveFile0)
                    // The check runs on the renamed final file, so a mismatching file stays under
                    // the final name until a later isResourceReady call deletes it.
                    if (!isCRCMatch(downTaskEntity.res, fileCrc0)) {
                        throw Throwable("crc not match. file = ${saveFile0.name}, API_CRC = ${downTaskEntity.res.crc}, LOCAL_CRC = ${fileCrc0}")
                    }

                    //填充属性字段
                    downTaskEntity.filePath = saveFile0.absolutePath
                    downTaskEntity.fileName = saveFile0.name
                    Log.d("Downloader", "downsuccess, name:${downTaskEntity.res.name},file:${saveFile0.absolutePath}")
                    downTaskEntity
                }
                .retryWhen(Retry.withPeriodDelay())
                //最终DownTaskEntity
                .map {
                    Pair<Boolean, DownTaskBean>(true, it)
                }
                //处理失败的请求
                .onErrorReturn {
                    // Returns the original task, whose fileName and filePath keep whatever they
                    // held before.
                    Pair<Boolean, DownTaskBean>(false, downTaskEntity)
                }
        }
    }

    // The Rx adapters of app.adapters and app.chat.rx hand their value and function here (a lambda's compiled form):
    // each runs the function on the value.
    fun mapToDownTask(value: Any?, function: (Any?) -> Any?): Any? = function(value)
    fun mapToPair(value: Any?, function: (Any?) -> Any?): Any? = function(value)
}
