/*
 * Declares session lifecycle calls, a Uri check and a deep-link getter.
 */
package com.renmero.mobile.android.lib.mmp;

import android.net.Uri;

public interface MmpSession {

	void init();

	void release();

	void start();

	void stop();

	boolean canHandle(Uri uri);

	Uri getDeepLink();

}
