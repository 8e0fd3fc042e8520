/*
 * Switches call audio between the earpiece, the speakerphone and a Bluetooth SCO headset, and
 * tracks whether a headset is present. The constructor gets the AudioManager and, only when SCO
 * off-call is supported and a Bluetooth adapter exists, asks asynchronously for the headset
 * profile proxy and registers a receiver for SCO state and headset connection broadcasts. Each
 * route method records the current and previous target. When SCO drops or the headset service
 * disconnects while audio is on Bluetooth, audio falls back to the speakerphone if that was the
 * previous target, and to the phone otherwise. scoAudioState mirrors the last broadcast SCO state
 * and decides whether SCO is started or stopped. release() unregisters the receiver, closes the
 * proxy and clears the AudioManager, after which the route methods do nothing.
 */
package co.lorbemex.android.common.audio;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import co.lorbemex.android.commons.util.MainLooper;
import co.lorbemex.android.libs.logger.Logger;

public class AudioRouter implements BluetoothProfile.ServiceListener {
    public AudioManager audioManager;
    public BluetoothHeadset headset;
    /**
     * The listener is cleared on release, and every callback site checks it for null.
     */
    public Listener listener;

    /**
     * Audio starts out routed to the phone earpiece.
     */
    public RouteTarget routeTarget;
    /**
     * This is updated only when the target actually changes, so calling the same route twice keeps
     * the older value. Example: Speakerphone then routeToBluetooth twice leaves it as
     * Speakerphone. It is null until the first change.
     */
    public RouteTarget previousRouteTarget;
    public final Context context;
    public boolean receiverRegistered;
    /**
     * This starts at 0, the value of SCO_AUDIO_STATE_DISCONNECTED, so SCO is not stopped until a
     * broadcast reports some other state.
     */
    public int scoAudioState;
    /**
     * Set by release() so that a headset proxy arriving later is closed instead of kept.
     */
    private boolean released;

    public AudioRouter(Context context, Listener listener) {
        // The application context is used to register and unregister the receiver, so it does not
        // depend on an Activity's lifetime.
        this.context = context.getApplicationContext();
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.routeTarget = RouteTarget.Phone;
        this.listener = listener;

        //Check manufacture supports to bluetooth sco for calls
        if (audioManager != null && !audioManager.isBluetoothScoAvailableOffCall()) {
            return;
        }

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            Logger.warning("Bluetooth is not available on this device");
            return;
        }

        // The proxy arrives later through onServiceConnected; until then headset is null.
        bluetoothAdapter.getProfileProxy(this.context, this, BluetoothProfile.HEADSET);

        IntentFilter filter = new IntentFilter();
        filter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        this.context.registerReceiver(receiver, filter);
        // The flag lets release() unregister exactly once, and skip unregistering when
        // registration never happened.
        receiverRegistered = true;
    }

    public final void release() {
        // Clearing the listener first means delayed posts from handleHeadsetConnectionChanged find
        // null and deliver nothing.
        listener = null;
        released = true;
        if (audioManager != null) {
            // SCO is torn down only when the last known state is not disconnected.
            if (scoAudioState != AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
                audioManager.stopBluetoothSco();
                audioManager.setBluetoothScoOn(false);
            }
            audioManager = null;
        }

        if (receiverRegistered) {
            context.unregisterReceiver(receiver);
            receiverRegistered = false;
        }

        // The proxy is closed here, but the headset field is left set.
        if (headset != null) {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null) {
                bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, headset);
            }
        }
    }

    public final boolean routeToBluetooth() {
        // If there is no AudioManager, no proxy or no connected device, nothing changes and false
        // is returned.
        if (audioManager != null && headset != null && isHeadsetConnected()) {
            // Starting SCO is skipped while it is already connected or connecting, so a repeated
            // call does not restart it.
            if (scoAudioState != AudioManager.SCO_AUDIO_STATE_CONNECTED
                    && scoAudioState != AudioManager.SCO_AUDIO_STATE_CONNECTING) {
                audioManager.startBluetoothSco();
            }

            audioManager.setSpeakerphoneOn(false);
            audioManager.setBluetoothScoOn(true);

            if (routeTarget != RouteTarget.Bluetooth) {
                previousRouteTarget = routeTarget;
            }
            routeTarget = RouteTarget.Bluetooth;
            if (listener != null) {
                listener.onRouteChanged(RouteTarget.Bluetooth);
            }

            Logger.info("Routed an audio to the Bluetooth headset");
            return true;
        }
        return false;
    }

    public final void routeToPhone() {
        if (audioManager == null) {
            return;
        }

        // stopBluetoothSco is called only when SCO is not known to be disconnected; the SCO flag
        // and the speakerphone are still reset on every call.
        if (scoAudioState != AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
            audioManager.stopBluetoothSco();
        }

        audioManager.setBluetoothScoOn(false);
        audioManager.setSpeakerphoneOn(false);

        if (routeTarget != RouteTarget.Phone) {
            previousRouteTarget = routeTarget;
        }
        routeTarget = RouteTarget.Phone;
        if (listener != null) {
            listener.onRouteChanged(RouteTarget.Phone);
        }

        Logger.info("Routed an audio to the phone speaker");
    }

    public final void routeToSpeakerphone() {
        if (audioManager == null) {
            return;
        }

        // Bluetooth SCO is stopped and turned off before the speakerphone is enabled, so only one
        // output is active.
        if (scoAudioState != AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
            audioManager.stopBluetoothSco();
        }

        audioManager.setBluetoothScoOn(false);
        audioManager.setSpeakerphoneOn(true);

        if (routeTarget != RouteTarget.Speakerphone) {
            previousRouteTarget = routeTarget;
        }
        routeTarget = RouteTarget.Speakerphone;
        if (listener != null) {
            listener.onRouteChanged(RouteTarget.Speakerphone);
        }

        Logger.info("Routed an audio to the phone speaker as speakerphone mode");
    }

    @Override
    public final void onServiceConnected(int profile, BluetoothProfile proxy) {
        if (profile == BluetoothProfile.HEADSET) {
            // release() may run before the asynchronous proxy arrives; closing it here keeps the
            // profile connection from being held open.
            if (released) {
                // The proxy arrived after release, so it is closed instead of kept.
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bluetoothAdapter != null) {
                    bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, proxy);
                }
                return;
            }
            headset = (BluetoothHeadset) proxy;
            // A headset that was already connected when the proxy arrived is reported immediately.
            if (headset.getConnectedDevices().size() > 0) {
                if (listener != null) {
                    listener.onHeadsetConnected();
                }
            }

            Logger.info("Bluetooth service is connected");
        }
    }

    @Override
    public final void onServiceDisconnected(int profile) {
        if (profile == BluetoothProfile.HEADSET) {
            Logger.info("Bluetooth service is disconnected");

            headset = null;
            if (listener != null) {
                listener.onHeadsetDisconnected();
            }

            // Losing the headset service while routed to Bluetooth restores the earlier
            // non-Bluetooth route, using Speakerphone only if that was the previous target.
            if (routeTarget == RouteTarget.Bluetooth) {
                if (previousRouteTarget == RouteTarget.Speakerphone) {
                    routeToSpeakerphone();
                } else {
                    routeToPhone();
                }
            }
        }
    }

    public final void handleHeadsetConnectionChanged(Intent intent) {
        // Missing extras default to -1, which matches no profile state and is logged as Invalid.
        int oldState = intent.getIntExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, -1);
        int newState = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

        if (newState == BluetoothProfile.STATE_CONNECTED) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onHeadsetConnected();
                    }
                }
            };
            // The listener is read when the runnable runs one second later, so a release() in
            // between suppresses the notification.
            MainLooper.postDelayed(runnable, 1000);
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onHeadsetDisconnected();
                    }
                }
            };
            MainLooper.postDelayed(runnable, 1000);
        }

        // These state labels are used only for the verbose log line.
        String oldStateString = "Unknown";
        if (oldState == BluetoothProfile.STATE_CONNECTING) {
            oldStateString = "Connecting";
        } else if (oldState == BluetoothProfile.STATE_CONNECTED) {
            oldStateString = "Connected";
        } else if (oldState == BluetoothProfile.STATE_DISCONNECTED) {
            oldStateString = "Disconnected";
        } else if (oldState == BluetoothProfile.STATE_DISCONNECTING) {
            oldStateString = "Disconnecting";
        } else {
            oldStateString = "Invalid: " + oldState;
        }

        String newStateString = "Unknown";
        if (newState == BluetoothProfile.STATE_CONNECTING) {
            newStateString = "Connecting";
        } else if (newState == BluetoothProfile.STATE_CONNECTED) {
            newStateString = "Connected";
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            newStateString = "Disconnected";
        } else if (newState == BluetoothProfile.STATE_DISCONNECTING) {
            newStateString = "Disconnecting";
        } else {
            newStateString = "Invalid: " + newState;
        }

        Logger.verbose("onBluetoothHeadsetConnectionChanged %s %s -> %s", device, oldStateString,
                newStateString);
    }

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A broadcast without an action is ignored.
            if (action == null) {
                return;
            }

            switch (action) {
                case AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED: {
                    int newState = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
                    int oldState = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_PREVIOUS_STATE,
                            -1);
                    // The state is stored before falling back, so routeToPhone or
                    // routeToSpeakerphone see it. Example: on DISCONNECTED they skip
                    // stopBluetoothSco, while on ERROR they still call it.
                    scoAudioState = newState;
                    // The fallback applies only while Bluetooth is the current target; SCO changes
                    // on other routes are only logged.
                    if ((newState == AudioManager.SCO_AUDIO_STATE_DISCONNECTED
                            || newState == AudioManager.SCO_AUDIO_STATE_ERROR)
                            && routeTarget == RouteTarget.Bluetooth) {
                        if (previousRouteTarget == RouteTarget.Speakerphone) {
                            routeToSpeakerphone();
                        } else {
                            routeToPhone();
                        }
                    }

                    String oldStateString = "Unknown";
                    if (oldState == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                        oldStateString = "Connected";
                    } else if (oldState == AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
                        oldStateString = "Disconnected";
                    } else if (oldState == AudioManager.SCO_AUDIO_STATE_CONNECTING) {
                        oldStateString = "Connecting";
                    } else if (oldState == AudioManager.SCO_AUDIO_STATE_ERROR) {
                        oldStateString = "Error";
                    } else {
                        oldStateString = "Invalid: " + oldState;
                    }

                    String newStateString = "Unknown";
                    if (newState == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                        newStateString = "Connected";
                    } else if (newState == AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
                        newStateString = "Disconnected";
                    } else if (newState == AudioManager.SCO_AUDIO_STATE_CONNECTING) {
                        newStateString = "Connecting";
                    } else if (newState == AudioManager.SCO_AUDIO_STATE_ERROR) {
                        newStateString = "Error";
                    } else {
                        newStateString = "Invalid: " + newState;
                    }

                    Logger.verbose("onScoAudioStateUpdated %s -> %s", oldStateString, newStateString);
                    break;
                }
                // The ACL connected and disconnected actions in the filter match no case here, so
                // those broadcasts have no effect.
                case BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED: {
                    handleHeadsetConnectionChanged(intent);
                    break;
                }
            }
        }
    };

    public final boolean isHeadsetConnected() {
        // Connected means the proxy is present and reports at least one connected device.
        return headset != null && headset.getConnectedDevices().size() > 0;
    }

    /**
     * Receives headset presence changes and each route change made by the route methods.
     */
    public interface Listener {
        void onHeadsetConnected();

        void onHeadsetDisconnected();

        void onRouteChanged(RouteTarget routeTarget);
    }

    public enum RouteTarget {
        Phone, Speakerphone, Bluetooth
    }
}
