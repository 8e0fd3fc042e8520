package co.lorbemex.android.common.audio;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

/**
 * Holds the audio focus of a call: the call service requests the focus with focusRequest, this
 * manager reports its loss and regain to the listener, and release gives it back.
 */
public class CallAudioFocusManager implements AudioManager.OnAudioFocusChangeListener {

    public interface Listener {
        void onFocusLost();

        void onFocusGained();
    }

    public final AudioManager audioManager;
    public final Listener listener;
    public AudioFocusRequest focusRequest;
    public boolean hasFocus;

    public CallAudioFocusManager(Context context, Listener listener) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.listener = listener;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            listener.onFocusGained();
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS
                || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
                || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            listener.onFocusLost();
        }
    }

    public void release() {
        if (audioManager != null && focusRequest != null && hasFocus) {
            audioManager.abandonAudioFocusRequest(focusRequest);
        }
        hasFocus = false;
    }
}
