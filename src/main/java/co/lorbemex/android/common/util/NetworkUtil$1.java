/*
 * Receives the HTTP result of a file download and reports it to a TaskCallback on the main thread.
 * A 200 response streams the body into the target file and reports success with the path. Any
 * other status, a write error or a transport failure reports failure instead. The body stream is
 * closed after both a successful and a failed write.
 */
package co.lorbemex.android.common.util;

import android.os.Handler;
import android.os.Looper;

import co.lorbemex.android.api.lib.HttpCallback;
import co.lorbemex.android.api.lib.HttpRequest;
import co.lorbemex.android.api.lib.HttpResponse;
import co.lorbemex.android.common.TaskCallback;
import co.lorbemex.android.commons.util.FileUtil;
import co.lorbemex.android.commons.util.IOUtil;
import co.lorbemex.android.libs.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

class NetworkUtil$1 implements HttpCallback {
    public final File file;
    public final String path;
    public final String url;
    public final TaskCallback callback;

    public NetworkUtil$1(File file, String path, String url, TaskCallback callback) {
        this.file = file;
        this.path = path;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void onResponse(HttpRequest request, HttpResponse response) {
        int code = response.getStatusCode();
        // Only 200 counts as success; other 2xx codes such as 204 take the failure branch.
        if (code == HttpURLConnection.HTTP_OK) {
            InputStream inputStream = response.getBody();
            try {
                FileUtil.copyInputStreamToFile(inputStream, file);
                // Posted to the main looper so the callback runs on the UI thread, whatever thread
                // delivered the response.
                new Handler(Looper.getMainLooper()).post(() -> callback.onTaskSuccess(path));
            } catch (Exception e) {
                Logger.warning(e, "Failed to write file %s", path);
                new Handler(Looper.getMainLooper()).post(() -> callback.onTaskFailure());
            } finally {
                IOUtil.closeQuietly(inputStream);
            }
        } else {
            Logger.warning("Failed to download %s with code %d", url, code);
            new Handler(Looper.getMainLooper()).post(() -> callback.onTaskFailure());
        }
    }

    @Override
    public final void onFailure(HttpRequest request, IOException e) {
        // No response body exists here, so only the url is logged before failure is posted.
        Logger.warning(e, "Failed to download %s", url);
        new Handler(Looper.getMainLooper()).post(() -> callback.onTaskFailure());
    }
}
