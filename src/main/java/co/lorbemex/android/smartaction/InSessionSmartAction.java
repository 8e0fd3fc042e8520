package co.lorbemex.android.smartaction;

import android.content.Context;

/**
 * A smart action that an agent requests during a chat or call; start opens what serves it.
 */
public abstract class InSessionSmartAction extends SmartAction {
    public abstract void start(Context context);
}
