package co.lorbemex.android.smartaction

/**
 * Told by SmartActionManager when media results are available; presenters that only need to be
 * registered keep the empty default.
 */
interface MediaResultsListener {
    fun onMediaResult() {}
}
