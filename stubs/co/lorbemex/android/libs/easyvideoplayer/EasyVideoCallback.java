// Stand-in: the easy-video-player library that the support SDK ships in its own package is not in the tree; this is a
// small working replacement with the members its callers use, playing through the platform VideoView.
// Not the project's own code.
package co.lorbemex.android.libs.easyvideoplayer;

import android.net.Uri;

/**
 * The playback events that an {@link EasyVideoPlayer} reports to its host.
 */
public interface EasyVideoCallback {

    void onStarted(EasyVideoPlayer player);

    void onPaused(EasyVideoPlayer player);

    void onPreparing(EasyVideoPlayer player);

    void onPrepared(EasyVideoPlayer player);

    void onCompletion(EasyVideoPlayer player);

    void onError(EasyVideoPlayer player, Exception e);

    void onSubmit(EasyVideoPlayer player, Uri source);

    void onRetry(EasyVideoPlayer player, Uri source);
}
