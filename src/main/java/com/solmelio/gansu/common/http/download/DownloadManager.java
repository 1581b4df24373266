/*
 * Only declares the download progress callback. HttpService calls it with complete true once, at
 * the end, passing equal current and total.
 */
package com.solmelio.gansu.common.http.download;

public class DownloadManager {
    public static class DownloadTask {
        public interface DownloadCallback {
            void onProgress(long current, long total, boolean complete);
        }
    }
}
