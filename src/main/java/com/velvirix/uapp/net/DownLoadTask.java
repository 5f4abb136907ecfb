/*
 * Base for download jobs: holds the owning service, the UI messenger, and the pause and error
 * flags that subclasses set and poll across threads.
 */
package com.velvirix.uapp.net;

import android.os.Messenger;

public abstract class DownLoadTask {
    protected DownloadFileService service = null;
    protected Messenger tMDAdapterMessager = null;
    protected volatile boolean isPause = false;
    protected volatile boolean isError = false;

    public abstract void download();

    public abstract void cancelDownload();
}
