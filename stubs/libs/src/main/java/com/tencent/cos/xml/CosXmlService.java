/*
 * Stand-in for the Tencent COS XML SDK (com.tencent.cos.xml): a store on this device instead of
 * the cloud. Each bucket is a folder under files/cos of the app, each object a file at its key in
 * that folder. Work runs in the background; listeners are called on the main thread.
 */
package com.tencent.cos.xml;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.bucket.PutBucketRequest;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CosXmlService {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final File localDir;

    public CosXmlService(Context context, CosXmlServiceConfig config) {
        localDir = new File(context.getFilesDir(), "cos");
    }

    /** The folder that holds the buckets. */
    public File getLocalDir() {
        return localDir;
    }

    /**
     * Creates the bucket's folder: success with HTTP 200, or a service failure
     * "BucketAlreadyOwnedByYou" if it exists already.
     */
    public void putBucketAsync(final PutBucketRequest request, final CosXmlResultListener listener) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final File dir = new File(localDir, request.getBucket());
                final boolean existed = dir.isDirectory();
                final boolean created = !existed && dir.mkdirs();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (created) {
                            listener.onSuccess(request, new CosXmlResult(200, "OK", Uri.fromFile(dir).toString()));
                        } else if (existed) {
                            listener.onFail(request, null, new CosXmlServiceException("BucketAlreadyOwnedByYou"));
                        } else {
                            listener.onFail(request, new CosXmlClientException(-1, "cannot create " + dir), null);
                        }
                    }
                });
            }
        });
    }
}
