package co.lorbemex.android.smartaction;

import co.lorbemex.android.smartaction.data.SmartActionType;

import java.io.Serializable;

/**
 * A smart action: a request of the agent (in session) or of the menu (pre-session) for
 * verification, a photo, a video, a text or a screen share. Passed to its screen in an intent.
 */
public abstract class SmartAction implements Serializable {
    public abstract SmartActionType getType();
}
