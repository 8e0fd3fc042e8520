/*
 * Supplies the scheduled time for the confirmation dialog and decides which follow-up screen to
 * open once the dialog closes. The call is read once from LocalRepository when the presenter is
 * built. A survey takes precedence over CSAT.
 */
package co.lorbemex.android.app.call.scheduled.confirm

import co.lorbemex.android.commons.util.TimeUtil
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.model.Call

internal class ScheduleConfirmPresenter(
    private val localRepository: LocalRepository,
    val view: ScheduleConfirmContract.View
) : ScheduleConfirmContract.Presenter {

    /**
     * The reference is read once at construction, so assigning a different call in the repository
     * later is not seen.
     */
    private val call: Call? = localRepository.call

    fun showRateIfPossible() {
        val rateRepository = localRepository.rateRepository
        val isCallEnded =
            rateRepository.preferences.getBoolean("co.lorbemex.android.rate.possible", false)

        if (isCallEnded) {
            val widgetAckPayload = rateRepository.communication
            // Show the survey screen when the communication has a survey enabled
            if (widgetAckPayload?.surveyEnabled() == true) {
                // The flag is cleared before the survey opens, so a second check does not open it
                // again; the CSAT branch leaves the flag set.
                rateRepository.setRatePossible(false)
                rateRepository.markSurveyUnanswered()
                view.openSurveyScreen()
                return
            }

            if (rateRepository.canRate()) {
                view.openCsatScreen()
            }
        }
    }

    fun showScheduledTime() {
        if (!view.isActive) return

        val time = call?.scheduledAt
        // With no scheduled time there is nothing to confirm, so the activity closes and the rate
        // check runs.
        if (time.isNullOrEmpty()) {
            view.closeActivity()
            showRateIfPossible()
            return
        }

        val scheduledTime = TimeUtil.parseTime(time)
        // If parsing fails, nothing is shown and the dialog keeps its default message.
        if (scheduledTime != null) {
            view.showConfirmation(scheduledTime)
        }
    }
}
