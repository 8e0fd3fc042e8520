/*
 * Empty abstract base class that declares no fields or methods.
 */
package co.lorbemex.android.clean.presentation;

abstract public class BasePresentation {

}
