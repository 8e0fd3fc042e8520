package app.core;

/**
 * Handle that in-app message and card models take in their constructors and pass on to their base class.
 */
public interface v9 {
}
