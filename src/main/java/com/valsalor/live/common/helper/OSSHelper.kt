/*
 * Uploads logs, images, raw bytes and videos to a Tencent COS bucket and reports each outcome as a
 * cold Flow of UIResult. initOSS must run first: it stores the bucket, environment and STS values,
 * copies bucketName and endPoint into AccountHelper, and builds the shared cosXmlService that
 * every upload reads. Each upload builds an object key of the form appEnv/yyyyMMdd/user/name,
 * binds it to that service and bucketName with cosObject, suspends on upload, then emits the key.
 * Any exception in the block, including an uninitialised service, becomes a failure result, and
 * all the work runs on Dispatchers.IO.
 */
package com.valsalor.live.common.helper

import android.net.Uri
import android.util.Log
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.Utils
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.ktx.cosBucket
import com.tencent.cos.xml.ktx.cosObject
import com.tencent.cos.xml.ktx.upload
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.valsalor.live.common.ext.L
import com.valsalor.live.common.helper.upload.BitmapHandler
import com.valsalor.live.common.net.UIResult
import com.valsalor.live.common.net.oss.AppSessionCredentialProvider
import com.valsalor.live.data.Oss
import java.io.File
import java.nio.charset.Charset
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object OSSHelper{
    /**
     * Only initData assigns this. Reading it before initOSS throws, and because the read happens
     * inside each flow, the upload flows report that as a failure.
     */
    lateinit var cosXmlService: CosXmlService
        private set
    private const val tag = "OSSHelper"
    /**
     * Read when a flow is collected, not when it is created, so a later initOSS changes where an
     * uncollected flow uploads.
     */
    var bucketName: String = ""
    private var endPoint: String = ""
    /**
     * First path segment of every object key, so each environment's uploads stay apart.
     */
    var appEnv: String = ""


    /**
     * Can be called again to rebuild cosXmlService with new temporary credentials. initData then
     * sets bucketName and endPoint from oss.
     */
    fun initOSS(oss: Oss) {
        bucketName = AccountHelper.bucketName
        endPoint = AccountHelper.endPoint
        initData(oss)
    }

    private fun initData(oss: Oss) {
        bucketName = oss.bucket
        appEnv = oss.app_env
        // endPoint holds the STS expiredTime. It is saved into AccountHelper and passed as the
        // last credential provider argument, after startTime.
        endPoint = oss.tx_cos_sts.expiredTime
        updateBucket(oss.bucket, endPoint)
        //创建 CosXmlService
        val configuration: CosXmlServiceConfig = CosXmlServiceConfig.Builder()
            .setRegion(oss.region)
            .isHttps(true)
            .builder()
        // Replaces any previous service. An upload that has already built its cosObject keeps the
        // instance it captured.
        cosXmlService = CosXmlService(
            Utils.getApp(),
            configuration,
            AppSessionCredentialProvider(
                oss.tx_cos_sts.credentials.tmpSecretId,
                oss.tx_cos_sts.credentials.tmpSecretKey,
                oss.tx_cos_sts.credentials.sessionToken,
                oss.tx_cos_sts.startTime,
                endPoint
            )
        )

    }

    // 将 bucketName 和 endPoint 保存到账户信息
    private fun updateBucket(bucketName: String, endPoint: String) {
        AccountHelper.bucketName = bucketName
        AccountHelper.endPoint = endPoint
    }

    /**
     * 上传任意文件
     */
    fun uploadFile(localFile: File): Flow<UIResult<String>> = flow {
        // The date is formatted in GMT+08, so the day segment rolls over at 16:00 UTC. For
        // example, 17:00 UTC already falls in the next day's folder.
        val nowString = TimeUtils.getSafeDateFormat("yyyyMMdd")
        nowString.timeZone = TimeZone.getTimeZone("GMT+08")
        // Example: appEnv "test", user id 42 and file app.log give test/<yyyyMMdd>/42/log/app.log.
        // If there is no user info, the template writes the text null in place of the id. The same
        // file name on the same day maps to the same key.
        val key = "${appEnv}/${TimeUtils.getNowString(nowString)}/${AccountHelper.getUserInfo()?.id}/log/${localFile.name}"
        val build = cosObject {
            bucket = cosBucket {
                service = cosXmlService
                name = bucketName
            }
            this.key = key
        }

        // Suspends until the transfer finishes. The key is emitted only after this returns, so a
        // collector never gets a key for an upload that threw.
        build.upload(
            localFile = localFile,
            onProgress = { current, total ->
                Log.e("remy", "cosxmlktx upload onProgress: $current / $total")
            },
            onStateChanged = { state ->
                Log.e("remy", "upload state is : $state")
            }
        )
        emit(UIResult.success(key))
    }.catch { e ->

        Log.e("remy",e.toString())

        // Turns the exception into one failure item instead of letting the collector's flow fail.
        emit(UIResult.failure(e))

    }.flowOn(Dispatchers.IO)


    private fun transferUploadBytes(key: String) {

        //创建 TransferConfig

        val transferConfig = TransferConfig.Builder().build()

        //创建 TransferManager

        val transferManager = TransferManager(cosXmlService, transferConfig);

        //调用 TransferManager 中的 upload 方法
        var simpleTarget : ByteArray;

        simpleTarget = "this is a test".toByteArray(charset = Charset.forName("UTF-8"));

        val cosxmlUploadTask = transferManager.upload("examplebucket-1250000000", "exampleobject", simpleTarget)

        //设置返回结果回调
        cosxmlUploadTask.setCosXmlResultListener(object : CosXmlResultListener{
            override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {

                var cOSXMLUploadTaskResult = (result as COSXMLUploadTask.COSXMLUploadTaskResult)

            }

            override fun onFail(
                request: CosXmlRequest,
                clientException: CosXmlClientException,
                serviceException: CosXmlServiceException
            ) {
                clientException.printStackTrace()

            }

        })
    }

    /**
     * Uploads byteArray, not the file at path. The path only names the object: its MD5 becomes the
     * name and the image type detected from it becomes the extension.
     */
    fun uploadByteArray(byteArray: ByteArray?, path: String): Flow<UIResult<String>> = flow {

        LogUtils.d(path)

        // Unlike uploadFile, this key uses AccountHelper.account and a hashed path, so uploading
        // from the same path on the same day targets one object again.
        val nowString = TimeUtils.getSafeDateFormat("yyyyMMdd")

        nowString.timeZone = TimeZone.getTimeZone("GMT+08")
         // 上传路径

        val key = appEnv + "/" + TimeUtils.getNowString(nowString) +
                "/" + AccountHelper.account +
                "/" + EncryptUtils.encryptMD5ToString(path) + "." + ImageUtils.getImageType(path).getValue()
        val build = cosObject {
            bucket = cosBucket {
                service = cosXmlService
                name = bucketName
            }
            this.key = key
        }

        build.upload(
            data = byteArray,
            onProgress = { current, total ->
                LogUtils.d("cosxmlktx", "upload onProgress: $current / $total")
            },
            onStateChanged = { state ->
                LogUtils.d("cosxmlktx", "upload state is : $state")
            }
        )

        emit(UIResult.success(key))

    }.catch { e ->
        emit(UIResult.failure(e))
    }.flowOn(Dispatchers.IO)


    /**
     * The extension comes from the source file's detected type, while the uploaded data is
     * whatever BitmapHandler builds from that file.
     */
    fun transferUploadImgFile(path: String): Flow<UIResult<String>> = flow {

        LogUtils.d(path)
        val type = ImageUtils.getImageType(path).getValue()

        L.e("获取到的type:=>${type}")

        val nowString = TimeUtils.getSafeDateFormat("yyyyMMdd")

        nowString.timeZone = TimeZone.getTimeZone("GMT+08")

        val key = appEnv + "/" + TimeUtils.getNowString(nowString) +
                "/" + AccountHelper.account +
                "/" + EncryptUtils.encryptMD5ToString(path) + "." + type
        val build = cosObject {
            bucket = cosBucket {
                service = cosXmlService
                name = bucketName
            }
            this.key = key
        }
        // Built inside the flow, so it runs on Dispatchers.IO and any exception it throws is
        // emitted as a failure.
        val byteArray = BitmapHandler.builderBitmapForByteArray(path)

        build.upload(
            data = byteArray,
            onProgress = { current, total ->
                L.e("cosxmlktx", "upload onProgress: $current / $total")
            },
            onStateChanged = { state ->
                L.e("cosxmlktx", "upload state is : $state")
            }
        )
        emit(UIResult.success(key))
    }.catch { e ->
        emit(UIResult.failure(e))
    }.flowOn(Dispatchers.IO)

    //批量上传图片
    fun transferUploadImgFile(imagePath: List<String>): Flow<UIResult<List<String>>> = flow {

        // Uploads run one after another. Each key is added only after its upload returns, so the
        // list order matches imagePath.
        val keyPathList = mutableListOf<String>()

        // An empty list uploads nothing and emits an empty success list. Duplicate paths give the
        // same key twice and upload that object twice.
        imagePath.forEach {

            val nowString = TimeUtils.getSafeDateFormat("yyyyMMdd")

            nowString.timeZone = TimeZone.getTimeZone("GMT+08")
            val key = appEnv + "/" + TimeUtils.getNowString(nowString) +
                    "/" + AccountHelper.account +
                    "/" + EncryptUtils.encryptMD5ToString(it) + "." + ImageUtils.getImageType(it).getValue()
            val build = cosObject {
                bucket = cosBucket {
                    service = cosXmlService
                    name = bucketName
                }
                this.key = key
            }

            val fileByPath = FileUtils.getFileByPath(it)
            build.upload(
                localFile = fileByPath,
                onProgress = { current, total ->
                    LogUtils.d("cosxmlktx", "upload onProgress: $current / $total")
                },
                onStateChanged = { state ->
                    LogUtils.d("cosxmlktx", "upload state is : $state")
                }
            )

            keyPathList.add(key)

        }
        // If any upload throws, the whole flow emits a single failure and the keys of files
        // already uploaded are not returned. Nothing here removes those objects.
        emit(UIResult.success(keyPathList))
    }.catch { e ->
        L.e("上传失败:$e")
        emit(UIResult.failure(e))
    }.flowOn(Dispatchers.IO)

    /**
     * The key always ends in .mp4 and hashes the Uri string rather than the content, so the same
     * Uri on the same day reuses one key.
     */
    fun transferUploadVideoFile(videoUri: Uri): Flow<UIResult<String>> = flow {
        // Reads the whole video into memory before the upload starts, so it runs inside the flow
        // on Dispatchers.IO.
        val bytes = UriUtils.uri2Bytes(videoUri)
        val nowString = TimeUtils.getSafeDateFormat("yyyyMMdd")
        nowString.timeZone = TimeZone.getTimeZone("GMT+08")
        val key = appEnv + "/" + TimeUtils.getNowString(nowString) +
                "/" + AccountHelper.account +
                "/" + EncryptUtils.encryptMD5ToString(videoUri.toString()) + ".mp4"

        LogUtils.d(videoUri)
        val build = cosObject {
            bucket = cosBucket {
                service = cosXmlService
                name = bucketName
            }
            this.key = key
        }
        build.upload(
            data = bytes,
            onProgress = { current, total ->
                LogUtils.d("cosxmlktx", "upload onProgress: $current / $total")
            },
            onStateChanged = { state ->
                LogUtils.d("cosxmlktx", "upload state is : $state")
            }
        )
        emit(UIResult.success(key))
    }.catch { e ->
        emit(UIResult.failure(e))
    }.flowOn(Dispatchers.IO)

}
