// Stand-in: the easy-video-player library that the support SDK ships in its own package is not in the tree; this is a
// small working replacement with the members its callers use, playing through the platform VideoView.
// Not the project's own code.
package co.lorbemex.android.libs.easyvideoplayer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * A video view that plays one source: it prepares the source set with {@link #setSource},
 * starts from the initial position once prepared, and reports its events to the callback.
 */
public class EasyVideoPlayer extends FrameLayout {

    private final VideoView videoView;
    private EasyVideoCallback callback;
    private int initialPosition = -1;

    public EasyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(mp -> {
            if (callback != null) {
                callback.onPrepared(this);
            }
            if (initialPosition > 0) {
                videoView.seekTo(initialPosition);
                initialPosition = -1;
            }
            start();
        });
        videoView.setOnCompletionListener(mp -> {
            if (callback != null) {
                callback.onCompletion(this);
            }
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            if (callback != null) {
                callback.onError(this, new Exception("Playback error " + what + " (" + extra + ")"));
            }
            return true;
        });
    }

    public void setCallback(EasyVideoCallback callback) {
        this.callback = callback;
    }

    public void setSource(Uri source) {
        if (callback != null) {
            callback.onPreparing(this);
        }
        videoView.setVideoURI(source);
    }

    public void setInitialPosition(int position) {
        initialPosition = position;
    }

    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public void start() {
        videoView.start();
        if (callback != null) {
            callback.onStarted(this);
        }
    }
}
