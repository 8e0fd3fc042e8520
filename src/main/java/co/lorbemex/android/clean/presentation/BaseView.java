package co.lorbemex.android.clean.presentation;

/**
 * A screen that a presenter drives; the presenter updates it only while it is active. Java, so
 * that Kotlin callers may read it as view.isActive as well as call view.isActive().
 */
public interface BaseView {
    boolean isActive();
}
