// Stand-in for Tencent COS SDK ktx (not served by the registry): the cosObject { } / cosBucket { }
// DSL and a suspending upload of a file or bytes through TransferManager (see
// CosXmlSimpleService for where objects are stored).
package com.tencent.cos.xml.ktx

import com.tencent.cos.xml.CosXmlSimpleService
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.cos.xml.transfer.TransferState
import java.io.File
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * cosBucket and cosObject fill mutable holders via apply; upload takes data before localFile,
 * reports IN_PROGRESS, and suspends until the TransferManager listener resumes with the result or
 * exception. Failure reports FAILED and rethrows; success sends one progress call with the full
 * size as both values, then COMPLETED.
 */
class COSBucket {
    var service: CosXmlSimpleService? = null
    var name: String = ""
}

class COSObject {
    var bucket: COSBucket? = null
    var key: String = ""
}

fun cosBucket(init: COSBucket.() -> Unit): COSBucket = COSBucket().apply(init)

fun cosObject(init: COSObject.() -> Unit): COSObject = COSObject().apply(init)

/** Uploads data, or else localFile, to this object; throws CosXmlClientException/CosXmlServiceException. */
suspend fun COSObject.upload(
    localFile: File? = null,
    data: ByteArray? = null,
    onProgress: ((Long, Long) -> Unit)? = null,
    onStateChanged: ((TransferState) -> Unit)? = null,
): COSXMLUploadTask.COSXMLUploadTaskResult {
    val target = bucket ?: throw CosXmlClientException("no bucket")
    val service = target.service ?: throw CosXmlClientException("no service")
    val bytes = try {
        data ?: localFile?.readBytes() ?: throw CosXmlClientException("nothing to upload")
    } catch (e: IOException) {
        throw CosXmlClientException(e)
    }
    onStateChanged?.invoke(TransferState.IN_PROGRESS)
    val result = try {
        suspendCancellableCoroutine<COSXMLUploadTask.COSXMLUploadTaskResult> { cont ->
            TransferManager(service, TransferConfig.Builder().build())
                .upload(target.name, key, bytes)
                .setCosXmlResultListener(object : CosXmlResultListener {
                    override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
                        cont.resume(result as COSXMLUploadTask.COSXMLUploadTaskResult)
                    }

                    override fun onFail(
                        request: CosXmlRequest,
                        clientException: CosXmlClientException?,
                        serviceException: CosXmlServiceException?
                    ) {
                        cont.resumeWithException(clientException ?: serviceException!!)
                    }
                })
        }
    } catch (e: Exception) {
        onStateChanged?.invoke(TransferState.FAILED)
        throw e
    }
    onProgress?.invoke(bytes.size.toLong(), bytes.size.toLong())
    onStateChanged?.invoke(TransferState.COMPLETED)
    return result
}
