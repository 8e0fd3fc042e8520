/*
 * Presenter that only holds the confirmation view for its callers.
 */
package co.lorbemex.android.smartaction.ui.screenshot.confirm

class ScreenshotConfirmPresenter(val view: ScreenshotConfirmContract.View) : ScreenshotConfirmContract.Presenter
