package co.lorbemex.android.app.csat

/**
 * The activity that hosts the rating dialogs: it leaves the rating flow after a skip or after the
 * rating was sent.
 */
interface OnCsatRatingListener {
    fun returnToUjetFromSkip()
    fun returnToUjetFromSubmit()
}
