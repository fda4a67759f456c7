/*
 * Callbacks through which a download reports its start, progress and failure.
 */
package com.dorrivik.baselibrary.download;

/**
 * 下载文件监听
 */
public interface DownloadListener {
    void onStartDownload(long length);

    void onProgress(int progress);

    void onFail(String errMsg);
}
