/* Stand-in for the AMap track SDK's start parameters: service, terminal, optional track and the notification shown while tracking. */
package com.amap.api.track;

import android.app.Notification;

public class TrackParam {
    final long sid;
    final long tid;
    long trackId;
    Notification notification;

    public TrackParam(long sid, long tid) {
        this.sid = sid;
        this.tid = tid;
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }
}
