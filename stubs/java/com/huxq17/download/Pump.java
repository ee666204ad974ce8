// Stand-in for the Pump download library's entry point, com.huxq17.download.Pump (the real library
// is not served): starts OkHttp downloads into a file, and stops or deletes them by id.
package com.huxq17.download;

import com.huxq17.download.core.DownloadRequest;

public final class Pump {
    private Pump() {
    }

    /** Prepares a download of url into filePath; configure the returned generator and call submit(). */
    public static DownloadRequest.DownloadGenerator newRequest(String url, String filePath) {
        return new DownloadRequest.DownloadGenerator(url, filePath);
    }

    /** Cancels the running download with this id (no listener callback follows). */
    public static void stop(String id) {
        DownloadRequest.stopById(id);
    }

    /** Forgets the download with this id and deletes its (partial or complete) file. */
    public static void deleteById(String id) {
        DownloadRequest.deleteById(id);
    }
}
