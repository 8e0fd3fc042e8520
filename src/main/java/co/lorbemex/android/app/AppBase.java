/*
 * Declares an empty abstract type with no fields or methods.
 */
package co.lorbemex.android.app;

public abstract class AppBase {

}
