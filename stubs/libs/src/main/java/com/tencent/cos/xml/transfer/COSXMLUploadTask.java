/*
 * Stand-in for the Tencent COS XML SDK (com.tencent.cos.xml): one upload into the local store, a
 * copy of the file made in the background. Its listeners are called on the main thread.
 */
package com.tencent.cos.xml.transfer;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class COSXMLUploadTask {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final CosXmlRequest request;
    private final File src;
    private final File dest;
    private TransferStateListener stateListener;
    private CosXmlProgressListener progressListener;
    private CosXmlResultListener resultListener;

    COSXMLUploadTask(File bucketDir, String bucket, String cosPath, String srcPath) {
        request = new CosXmlRequest(bucket);
        src = new File(srcPath);
        dest = new File(bucketDir, cosPath);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                copy();
            }
        });
    }

    public void setTransferStateListener(TransferStateListener listener) {
        stateListener = listener;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        resultListener = listener;
    }

    private void copy() {
        state(TransferState.IN_PROGRESS);
        final long target = src.length();
        try (InputStream in = new FileInputStream(src)) {
            File parent = dest.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("cannot create " + parent);
            }
            try (OutputStream out = new FileOutputStream(dest)) {
                byte[] buffer = new byte[64 * 1024];
                long complete = 0;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    complete += n;
                    progress(complete, target);
                }
            }
        } catch (final IOException e) {
            state(TransferState.FAILED);
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (resultListener != null) {
                        resultListener.onFail(request, new CosXmlClientException(-1, e.getMessage()), null);
                    }
                }
            });
            return;
        }
        state(TransferState.COMPLETED);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (resultListener != null) {
                    resultListener.onSuccess(request, new CosXmlResult(200, "OK", Uri.fromFile(dest).toString()));
                }
            }
        });
    }

    private void state(final TransferState state) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (stateListener != null) {
                    stateListener.onStateChanged(state);
                }
            }
        });
    }

    private void progress(final long complete, final long target) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (progressListener != null) {
                    progressListener.onProgress(complete, target);
                }
            }
        });
    }
}
