/*
 * Downloads a URL to a local file path in the background and skips the network when a non-empty
 * file already exists there.
 */
package co.lorbemex.android.common.util;

import co.lorbemex.android.api.constant.HttpMethod;
import co.lorbemex.android.api.lib.HttpProcessor;
import co.lorbemex.android.api.lib.HttpRequest;
import co.lorbemex.android.common.TaskCallback;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NetworkUtil {

    public static void downloadFile(String url, String path, int readTimeoutMillis, TaskCallback callback) {
        File file = new File(path);

        // A cached file and a null url are both reported at once on the caller's thread, while
        // network results arrive later on the main thread through NetworkUtil$1.
        if (file.isFile() && file.exists() && file.length() > 0) {
            callback.onTaskSuccess(path);
            return;
        }

        if (url == null) {
            callback.onTaskFailure();
            return;
        }

        // A GET with no body; readTimeoutMillis goes to the builder's timeout.
        HttpRequest.Builder builder = new HttpRequest.Builder(url, null, HttpMethod.Get);
        builder.setTimeout(readTimeoutMillis);
        HttpRequest request = builder.build();

        NetworkUtil$1 fileCallback = new NetworkUtil$1(file, path, url, callback);

        HttpProcessor processor = new HttpProcessor(request, true, fileCallback);
        // A fresh single-thread executor per call; shutdown lets the submitted request finish and
        // then ends the thread, without blocking here.
        ExecutorService es = Executors.newSingleThreadExecutor();
        es.execute(processor);
        es.shutdown();
    }
}
