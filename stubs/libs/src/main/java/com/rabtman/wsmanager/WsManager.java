/* Stand-in for WsManager (com.rabtman.wsmanager): one OkHttp WebSocket to wsUrl, its events passed to a
   WsStatusListener on the main thread, and, with needReconnect, a new connection after a failure or a close
   the app did not ask for (waits of 3 s, 6 s, ... up to 60 s). getCurrentStatus() is 0 while a connection is
   being opened, 1 when connected, 2 while waiting to reconnect and -1 when closed. Events of a socket that
   was stopped or replaced are dropped. */
package com.rabtman.wsmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.rabtman.wsmanager.listener.WsStatusListener;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public class WsManager {

    private static final int CONNECTING = 0;
    private static final int CONNECTED = 1;
    private static final int RECONNECT = 2;
    private static final int DISCONNECTED = -1;
    private static final long RECONNECT_INTERVAL = 3000;
    private static final long RECONNECT_MAX = 60000;

    private final OkHttpClient mClient;
    private final String mWsUrl;
    private final boolean mNeedReconnect;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mReconnectTask = this::reconnect;
    private WsStatusListener mListener = new WsStatusListener() {
    };
    private WebSocket mWebSocket;
    private int mStatus = DISCONNECTED;
    private boolean mStopped;
    private int mReconnectCount;

    private WsManager(Builder builder) {
        mClient = builder.mClient != null ? builder.mClient : new OkHttpClient();
        mWsUrl = builder.mWsUrl;
        mNeedReconnect = builder.mNeedReconnect;
    }

    public void setWsStatusListener(WsStatusListener listener) {
        mListener = listener;
    }

    public synchronized void startConnect() {
        mStopped = false;
        mHandler.removeCallbacks(mReconnectTask);
        connect();
    }

    public synchronized void stopConnect() {
        mStopped = true;
        mHandler.removeCallbacks(mReconnectTask);
        if (mWebSocket != null && !mWebSocket.close(1000, "stop")) {
            mWebSocket.cancel();
        }
        mWebSocket = null;
        mStatus = DISCONNECTED;
    }

    public synchronized boolean isWsConnected() {
        return mStatus == CONNECTED;
    }

    public synchronized int getCurrentStatus() {
        return mStatus;
    }

    /** False when not connected or when the socket no longer takes messages. */
    public synchronized boolean sendMessage(String text) {
        return mStatus == CONNECTED && mWebSocket.send(text);
    }

    private synchronized void connect() {
        if (mWebSocket != null) {
            mWebSocket.cancel();
        }
        mStatus = CONNECTING;
        mWebSocket = mClient.newWebSocket(new Request.Builder().url(mWsUrl).build(), new SocketListener());
    }

    private void reconnect() {
        synchronized (this) {
            if (mStopped) {
                return;
            }
        }
        mListener.onReconnect();
        connect();
    }

    /** On the main thread, after a failure or an unasked-for close of the current socket. */
    private synchronized void lost() {
        mStatus = DISCONNECTED;
        if (mNeedReconnect && !mStopped) {
            mStatus = RECONNECT;
            mReconnectCount++;
            mHandler.postDelayed(mReconnectTask, Math.min(RECONNECT_INTERVAL * mReconnectCount, RECONNECT_MAX));
        }
    }

    private synchronized boolean isCurrent(WebSocket webSocket) {
        return webSocket == mWebSocket;
    }

    /** Hands OkHttp's events for one socket to the main thread, and on only while it is the current one. */
    private final class SocketListener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            mHandler.post(() -> {
                if (isCurrent(webSocket)) {
                    synchronized (WsManager.this) {
                        mStatus = CONNECTED;
                        mReconnectCount = 0;
                    }
                    mListener.onOpen(response);
                }
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            mHandler.post(() -> {
                if (isCurrent(webSocket)) {
                    mListener.onMessage(text);
                }
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            mHandler.post(() -> {
                if (isCurrent(webSocket)) {
                    mListener.onMessage(bytes);
                }
            });
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            mHandler.post(() -> {
                if (isCurrent(webSocket)) {
                    mListener.onClosing(code, reason);
                }
            });
            // Answers the peer's close so that the socket finishes closing.
            webSocket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            mHandler.post(() -> {
                if (isCurrent(webSocket)) {
                    lost();
                    mListener.onClosed(code, reason);
                }
            });
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            mHandler.post(() -> {
                if (isCurrent(webSocket)) {
                    lost();
                    mListener.onFailure(t, response);
                }
            });
        }
    }

    public static final class Builder {

        private OkHttpClient mClient;
        private String mWsUrl;
        private boolean mNeedReconnect;

        /** The context is not needed by this stand-in. */
        public Builder(Context context) {
        }

        public Builder client(OkHttpClient client) {
            mClient = client;
            return this;
        }

        public Builder needReconnect(boolean needReconnect) {
            mNeedReconnect = needReconnect;
            return this;
        }

        public Builder wsUrl(String wsUrl) {
            mWsUrl = wsUrl;
            return this;
        }

        public WsManager build() {
            return new WsManager(this);
        }
    }
}
