// Stand-in for the Pump download library's DownloadListener (the real library is not served):
// override the callbacks wanted; all run on the main thread.
package com.huxq17.download.core;

public abstract class DownloadListener {
    /** Set by the download when it is submitted. */
    DownloadInfo downloadInfo;

    /** Percent done, 0-100; called when it changes. */
    public void onProgress(int progress) {
    }

    /** The whole file has been written. */
    public void onSuccess() {
    }

    /** The download failed after its retries. */
    public void onFailed() {
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }
}
