package app.core;

/**
 * Source that card models take in their constructors and pass on to their base class.
 */
public interface z9 {
}
