package co.lorbemex.android.clean.presentation;

/**
 * Marks the presenter of a screen's contract; it declares nothing (presenters that need a start
 * declare their own).
 */
public interface BasePresenter {
}
