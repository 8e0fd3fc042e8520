/*
 * Plays a local audio file or streams a URL on the voice-call stream, with one MediaPlayer at a
 * time. Each play or playStream call first stops and releases any previous player. play prepares
 * synchronously and starts at once, while playStream prepares asynchronously: onPrepared starts
 * playback and onError releases the player. Outcomes go to a TaskCallback, with success on
 * completion and failure on setup or playback errors.
 */
package co.lorbemex.android.common.audio;

import android.media.AudioManager;
import android.media.MediaPlayer;

import co.lorbemex.android.common.TaskCallback;
import co.lorbemex.android.libs.logger.Logger;

import java.io.File;
import java.io.IOException;

public class AudioPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {
    public MediaPlayer mediaPlayer;
    /**
     * Only playStream stores its callback here, and onError uses it. The callback passed to play
     * is captured by its lambda and never stored.
     */
    public TaskCallback callback = null;

    public AudioPlayer() {
        // Do nothing
    }

    /**
     * Plays the audio file at the given path.
     */
    public final void play(String path, boolean repeat, TaskCallback callback) {
        File file = new File(path);
        // A missing path or a directory fails before any player is touched; the callback must be
        // non-null here.
        if (!file.isFile()) {
            Logger.warning("File not exists %s", path);
            callback.onTaskFailure();
            return;
        }

        // Releasing the old player first means at most one MediaPlayer holds audio resources.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }

            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        // play never registers this object as prepared or error listener, so errors during
        // playback of a local file are not reported through onError.
        mediaPlayer.setOnPreparedListener(null);
        mediaPlayer.setOnErrorListener(null);

        try {
            mediaPlayer.setDataSource(file.getAbsolutePath());
            mediaPlayer.prepare();
            // With repeat set to true, looping playback does not reach completion, so the success
            // callback is not expected to fire.
            mediaPlayer.setLooping(repeat);
            mediaPlayer.start();

            mediaPlayer.setOnCompletionListener(mediaPlayer -> callback.onTaskSuccess(null));
        } catch (IOException e) {
            callback.onTaskFailure();
            Logger.error(e, "Failed to play the audio %s", path);
        }
    }


    /**
     * The error code parameters are ignored, so every error is handled the same way.
     */
    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        // The player is released and cleared before failure is reported, so a later play call
        // starts from a null field.
        if (this.mediaPlayer != null) {
            if (this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.stop();
            }

            this.mediaPlayer.reset();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }

        if (this.callback != null) {
            this.callback.onTaskFailure();
        }

        return false;
    }

    /**
     * Streams the audio from the given source in a loop.
     */
    public final void playStream(String url, TaskCallback callback) {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }

            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        mediaPlayer.setOnPreparedListener(null);
        mediaPlayer.setOnErrorListener(null);

        // The callback is stored before the listeners are set so that onError can report to it.
        this.callback = callback;

        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(this);

        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.setLooping(true);
            // prepareAsync returns at once; playback begins only when onPrepared runs.
            mediaPlayer.prepareAsync();

            mediaPlayer.setOnCompletionListener(mp -> callback.onTaskSuccess(null));
        } catch (IOException e) {
            callback.onTaskFailure();
            Logger.error(e, "Failed to stream the audio");
        }
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // This starts the player held in the field, not the one passed in, so it assumes the field
        // still refers to the player that was prepared.
        this.mediaPlayer.start();
    }
}
