/*
 * Drives the satisfaction-rating screen: loadAgent reads the pending communication from the rate
 * repository, resolves which agent to show, and calls updateView to pick the rating, feedback or
 * sharable screen. When the agent is not already at hand, a call or chat is fetched
 * asynchronously, and CommunicationUpdater later saves it and pushes the agent to the view.
 * onSubmit sends the rating once the user has finished. Every view call is guarded by
 * view.isActive, so callbacks that arrive after the screen has closed change only repository
 * state.
 */
package co.lorbemex.android.app.csat.rating

import co.lorbemex.android.api.ApiManager
import co.lorbemex.android.api.constant.HttpMethod
import co.lorbemex.android.api.lib.ApiCallback
import co.lorbemex.android.api.lib.ApiResponse
import co.lorbemex.android.api.request.RatingRequest
import co.lorbemex.android.api.response.RatingResponse
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.api.lib.TaskCallbackWrapper
import co.lorbemex.android.common.TaskCallback
import co.lorbemex.android.commons.domain.agent.Agent
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.model.Call
import co.lorbemex.android.data.model.Chat
import co.lorbemex.android.data.model.Communication
import co.lorbemex.android.libs.logger.Logger
import java.net.HttpURLConnection

/**
 * Listens for screen interaction, updates view, use cases etc.
 *
 * Lifecycle:
 * - [loadAgent]
 * - If available - show agent info, otherwise loads it async
 * - [updateView] - shows the agent and the current rating
 */
class CsatRatingPresenter(
    val repository: LocalRepository,
    val apiManager: ApiManager,
    val view: CsatRatingContract.View,
) : CsatRatingContract.Presenter {

    var agent: Agent? = null
    var communication: Communication? = null
    var rating = 0
    var feedback: String? = null
    var feedbackRequired = false

    fun loadAgent() {
        // With nothing pending, the stored rating state is cleared and the activity is finished;
        // the view is not updated.
        if (!repository.rateRepository.hasPendingRating()) {
            repository.rateRepository.clear()
            if (view.isActive) view.finishActivity3()
            return
        }

        val communication: Communication? = repository.rateRepository.pendingCommunication()
        // A missing communication still refreshes the view, so the rating screen shows with
        // whatever agent is already held.
        if (communication == null) {
            this.communication = communication
            updateView()
            return
        }

        // Agent lookup order: the communication's own agent, then its virtual agent, then a cached
        // call or chat with the same id, and only then a network fetch.
        val agent: Agent? = communication.agent
        val vAgent: Agent? = communication.virtualAgent
        // Success, agent is already in communication model
        if (agent != null) {
            this.agent = agent
        }
        // Success, virtual agent
        else if (vAgent != null) {
            this.agent = vAgent
        }
        // Agent should be fetched from the API or local repository
        else if (communication is Call) {
            val callId = communication.id
            val dialogCall = repository.call
            // The cached call is used only when its id matches and it already has an agent; it is
            // then written back as the pending communication.
            if (dialogCall != null && dialogCall.id == callId && dialogCall.agent != null) {
                this.agent = dialogCall.agent
                // Update repository
                repository.rateRepository.saveCall(dialogCall)
            } else {
                apiManager.getCall(callId, TaskCallbackWrapper(CommunicationUpdater<Call>()))
            }
        } else {
            val chatId = communication.id
            val dialogChat = repository.chat
            if (dialogChat != null && dialogChat.id == chatId && dialogChat.agent != null) {
                this.agent = dialogChat.agent
                // Update repository
                repository.rateRepository.saveChat(dialogChat)
            } else {
                // Chats are fetched through a hand-built GET on the runner, with chatId passed as
                // a body parameter, rather than through a dedicated ApiManager method.
                val request = HttpRequest.Builder(
                        apiManager.baseUrl,
                        "chats/{chatId}",
                        HttpMethod.Get
                )
                        .addBodyParam("chatId", chatId)
                        .build()
                apiManager.runner.execute(
                        request,
                        Chat::class.java,
                        TaskCallbackWrapper(CommunicationUpdater<Chat>())
                )
            }
        }

        // Communication and view are updated at once, even while an agent fetch is still in
        // flight; CommunicationUpdater refreshes only the agent later.
        this.communication = communication
        updateView()
    }

    /**
     * Sends the rating, with the feedback only for ratings below 5. An answered request shows the
     * success dialog and clears the stored rating; a network error offers the retry dialog.
     */
    fun onSubmit() {
        val communication = communication ?: return
        if (view.isActive) view.setLoading(true)
        // For example, rating 5 sends an empty feedback string, while rating 3 sends the current
        // feedback, which may be null.
        val request = RatingRequest(rating, if (rating < 5) feedback else "")
        apiManager.updateRating(communication.displayName, communication.id, request,
            object : ApiCallback<RatingResponse> {
                override fun onResponse(request: HttpRequest, response: ApiResponse<RatingResponse>) {
                    // A non-200 status is logged but otherwise treated like success: the stored
                    // rating is cleared and the success dialog shown.
                    if (response.statusCode != HttpURLConnection.HTTP_OK) {
                        Logger.warning("Rate send error with code %d [%s %d]",
                            response.statusCode, communication.displayName, communication.id)
                    }
                    repository.rateRepository.clear()
                    if (view.isActive) view.showSuccessDialog()
                }

                // The repository is left untouched here, so the pending rating survives for the
                // retry dialog.
                override fun onFailure(request: HttpRequest, e: Throwable) {
                    Logger.warning(e, "Rate send error [%s %d]", communication.displayName, communication.id)
                    if (view.isActive) view.showRetryDialog()
                }
            })
    }

    fun updateView() {
        if (!view.isActive) {
            return
        }

        when {
            // Zero means no star has been picked yet. Once a rating exists, a null csatSetting or
            // feedback flag counts as disabled and leads to the sharable screen.
            rating < 1 -> view.showRating(agent, rating)
            communication?.csatSetting?.isFeedbackEnabled == true -> view.showFeedback(agent, rating, feedback, feedbackRequired)
            else -> view.showSharable(agent, rating, feedbackRequired)
        }
    }

    /**
     * Inner so it can write the presenter's agent and reach its repository and view from the async
     * result.
     */
    private inner class CommunicationUpdater<T : Communication> : TaskCallback<T> {
        override fun onTaskSuccess(communication: T) {
            communication.apply {
                if (this is Call) {
                    repository.rateRepository.saveCall(this)
                } else {
                    // Any communication that is not a Call is cast to Chat, so T must be one of
                    // those two.
                    repository.rateRepository.saveChat(this as Chat)
                }
            }

            // Show agent name if possible
            agent = communication.agent
            // Only the fetched communication's agent field is used, and it may be null; its
            // virtual agent is not consulted.
            if (view.isActive) view.updateAgent(agent)
        }

        /**
         * On failure the agent stays as it was and the view is not touched.
         */
        override fun onTaskFailure() {
            Logger.warning("Failed to get agent for rating")
        }
    }
}
