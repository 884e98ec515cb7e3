/*
 * Rotates and uploads the app's log files. checkLogFiles and pushLogRightNow each start a thread
 * that zips the log folder under ZegoCallLog's parent path into logZips/log.zip, empties that
 * folder and passes the zip to pushLocalLogToServer. checkLogFiles does this only when logZips was
 * last modified at least seven days ago. The upload collects OSSHelper.uploadFile in a GlobalScope
 * coroutine on the IO dispatcher, and the zip is deleted once the flow reports success or failure.
 */
package com.valsalor.live.common.storage

import android.util.Log
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ZipUtils
import com.valsalor.live.common.helper.OSSHelper
import com.valsalor.live.common.net.UIResult
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @Description 日志管理,进行日志上传等一些列操作
 */
object LogManager {

    /**
     * 604,800,000 ms; the product still fits in an Int, so widening it after multiplying is exact.
     */
    private const val UPLOAD_FILE_TIME = (1000 * 60 * 60 * 24 * 7).toLong() //上传时间间隔 7天


    fun checkLogFiles() {
        val parentPath = ZegoCallLog.getFileParentPath() + "/logZips/"
        val logsZipDir = File(parentPath)
        // A newly created folder takes the current time as its modified time, so the first upload
        // waits a full interval; writing or deleting log.zip inside it also refreshes that time.
        if (!logsZipDir.exists()) logsZipDir.mkdirs()

        if (logsZipDir.exists()) {
            val time = logsZipDir.lastModified()
            // Example: a folder last modified eight days ago gives 691,200,000 ms, which passes
            // the check.
            if (System.currentTimeMillis() - time >= UPLOAD_FILE_TIME) {   //超过间隔时间
                Thread {
                    val zippedFile = zipLogFile()
                    if (zippedFile == null) {
                        LogUtils.dTag("没有zip文件需要上传")
                        return@Thread
                    }

                    //获取压缩文件后进行上传
                    pushLocalLogToServer(zippedFile)
                }.start()
            } else {
                LogUtils.dTag("文件最后修改时间 ${TimeUtils.millis2Date(time)}")
            }
        } else {
            Log.e("nino", "文件不存在")
        }
    }


    private fun zipLogFile(): File? {
        try {
            val parentDir = File(ZegoCallLog.getFileParentPath())
            if (parentDir.exists()) {
                val logDir = File(ZegoCallLog.getFileParentPath() + "/log")
                // Returns null, so nothing is uploaded, when the log folder is absent or empty;
                // any exception also ends in null.
                if (logDir.exists() && logDir.listFiles().isNotEmpty()) {
                    ZipUtils.zipFile(
                        ZegoCallLog.getFileParentPath() + "/log",
                        ZegoCallLog.getFileParentPath() + "/logZips/log.zip"
                    )

                    // Clearing the source logs after zipping means the next archive holds only
                    // logs written since then.
                    FileUtils.deleteAllInDir(ZegoCallLog.getFileParentPath() + "/log")  //删除原有文件

                    return File(ZegoCallLog.getFileParentPath() + "/logZips/log.zip")
                } else {
                    LogUtils.dTag("没有日志需要上传")
                }
            }
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * 立即打包日志
     */
    fun pushLogRightNow() {
        Thread {
            try {
                val zippedFile = zipLogFile()
                if (zippedFile == null) {
                    LogUtils.dTag("没有zip文件需要上传")
                    return@Thread
                }

                //获取压缩文件后进行上传
                pushLocalLogToServer(zippedFile)
            } catch (e: Exception) {
            }
        }.start()
    }


    /**
     * 解压缩 用于测试zip文件是否可以运行成功
     */
    @Throws(IOException::class)
    private fun unzipFile(zipFile: File) {
        // Extracts into unziptest and logs each entry's name and text, to check that an archive
        // reads back.
        val files = ZipUtils.unzipFile(
            zipFile.absolutePath,
            ZegoCallLog.getFileParentPath() + "/unziptest"
        )
        files?.let {
            for (f in it) {
                LogUtils.dTag("文件名:" + f.name + " :文件内容 " + FileIOUtils.readFile2String(f))
            }
        }
    }

    /**
     * 上传zip本地日志到服务器，后删除本地日志zip
     */
    private fun pushLocalLogToServer(zippedFile: File) {
        try {
            if (zippedFile.exists()) {
                kotlinx.coroutines.GlobalScope.launch {
                    withContext(Dispatchers.IO) {
                        OSSHelper.uploadFile(zippedFile).collect {
                            if (it.isSuccess) {
                                // 上传成功时必须带回结果数据
                                (it as UIResult.Success).data!!
                                LogUtils.dTag("上传成功 删除日志 ${zippedFile.delete()}")
                            }
                            // A failed upload deletes the zip too, so those logs are not retried
                            // later.
                            if (it.isFailure) {
                                zippedFile.delete()
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {

        }
    }

}
