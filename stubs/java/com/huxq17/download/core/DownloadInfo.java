// Stand-in for the Pump download library's DownloadInfo (the real library is not served): the
// state of one download as its listener sees it.
package com.huxq17.download.core;

import java.util.Locale;

public class DownloadInfo {
    private volatile String id;
    private volatile long completedSize;
    private volatile long contentLength = -1;
    private volatile String speed = "0B/s";

    DownloadInfo() {
    }

    public String getId() {
        return id;
    }

    /** Recent download rate, e.g. "350.2KB/s". */
    public String getSpeed() {
        return speed;
    }

    /** Bytes written so far. */
    public long getCompletedSize() {
        return completedSize;
    }

    /** Total bytes, or -1 while unknown. */
    public long getContentLength() {
        return contentLength;
    }

    void setId(String id) {
        this.id = id;
    }

    void setCompletedSize(long completedSize) {
        this.completedSize = completedSize;
    }

    void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    void setSpeed(double bytesPerSecond) {
        if (bytesPerSecond >= 1024 * 1024) {
            speed = String.format(Locale.US, "%.1fMB/s", bytesPerSecond / (1024 * 1024));
        } else if (bytesPerSecond >= 1024) {
            speed = String.format(Locale.US, "%.1fKB/s", bytesPerSecond / 1024);
        } else {
            speed = String.format(Locale.US, "%.0fB/s", bytesPerSecond);
        }
    }
}
