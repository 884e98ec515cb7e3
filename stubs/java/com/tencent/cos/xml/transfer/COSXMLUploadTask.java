// Stand-in for Tencent COS SDK (not served by the registry): an upload running on its own
// thread; the result goes to the listener (on that thread), also when it is set after the end.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

/**
 * Runs a single putObject call on a daemon thread and reports to the listener through onSuccess or
 * onFail only; the SDK's upload task also has pause, resume, cancel and progress and state
 * listeners, which this stub does not.
 */
public class COSXMLUploadTask {
    private final CosXmlSimpleService service;
    private final CosXmlRequest request;
    private final byte[] data;
    private CosXmlResultListener listener;
    private boolean done;
    private COSXMLUploadTaskResult result;
    private CosXmlClientException clientException;
    private CosXmlServiceException serviceException;

    COSXMLUploadTask(CosXmlSimpleService service, String bucket, String key, byte[] data) {
        this.service = service;
        this.request = new CosXmlRequest(bucket, key);
        this.data = data;
    }

    void start() {
        Thread thread = new Thread(() -> {
            COSXMLUploadTaskResult r = null;
            CosXmlClientException ce = null;
            CosXmlServiceException se = null;
            try {
                r = new COSXMLUploadTaskResult();
                r.accessUrl = service.putObject(request.bucket, request.key, data);
                // This stub always sets 200; in the SDK the result carries the status code the
                // server actually returned.
                r.httpCode = 200;
            } catch (CosXmlClientException e) {
                ce = e;
            } catch (CosXmlServiceException e) {
                se = e;
            }
            CosXmlResultListener l;
            synchronized (this) {
                result = ce == null && se == null ? r : null;
                clientException = ce;
                serviceException = se;
                done = true;
                l = listener;
            }
            deliver(l);
        }, "cos-upload");
        thread.setDaemon(true);
        thread.start();
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        boolean finished;
        synchronized (this) {
            this.listener = listener;
            finished = done;
        }
        if (finished) {
            deliver(listener);
        }
    }

    private void deliver(CosXmlResultListener l) {
        if (l == null) {
            return;
        }
        if (result != null) {
            l.onSuccess(request, result);
        } else {
            l.onFail(request, clientException, serviceException);
        }
    }

    public static class COSXMLUploadTaskResult extends CosXmlResult {
    }
}
