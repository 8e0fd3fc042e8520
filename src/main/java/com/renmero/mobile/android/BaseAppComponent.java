/*
 * An empty abstract class that declares no members and implements no interfaces.
 */
package com.renmero.mobile.android;

public abstract class BaseAppComponent {

}
