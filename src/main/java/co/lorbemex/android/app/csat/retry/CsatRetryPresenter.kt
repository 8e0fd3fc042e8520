package co.lorbemex.android.app.csat.retry

import co.lorbemex.android.api.ApiManager
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.model.Communication

/**
 * Listens for screen interaction, updates view, use cases etc.
 *
 * Lifecycle:
 * - [ifRatingAvailableShow]
 * - If available - shows rating to let user to re-send, otherwise closes the activity
 */
class CsatRetryPresenter(
    val repository: LocalRepository,
    val apiManager: ApiManager,
    val view: CsatRetryContract.View
) : CsatRetryContract.Presenter {

    var communication: Communication? = null
    var rating = 0
    var feedback: String? = ""

    fun ifRatingAvailableShow() {
        // Rating and feedback come from the values saved after a failed send. A rating of 0 means
        // nothing is stored.
        rating = repository.rateRepository.preferences.getInt("co.lorbemex.android.rate.rating", 0)
        feedback = repository.rateRepository.preferences.getString("co.lorbemex.android.rate.feedback", "")
        communication = repository.rateRepository.pendingCommunication()
        // The activity finishes unless a rating is stored and the CSAT setting is explicitly
        // enabled.
        if (rating == 0 ||
            communication?.csatSetting?.isEnabled != true
        ) {
            if (view.isActive) view.finishActivity()
        }
    }
}
