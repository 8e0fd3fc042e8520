/*
 * Loads the audible messages for one queue level in the language picked by LanguageChooser and
 * reports them through the use case callback. execute optionally clears the repository cache, then
 * hands control to languageChooser.start. The repository query runs only when that lambda delivers
 * a language code, and runs again each time it does. A repository success is wrapped in
 * ResponseValue, and a failure becomes onError.
 */
package co.lorbemex.android.clean.domain.audiblemessage.usecase

import co.lorbemex.android.clean.data.audiblemessages.AudibleMessageRepositoryImpl
import co.lorbemex.android.clean.domain.LoadDataCallback
import co.lorbemex.android.clean.domain.UseCase
import co.lorbemex.android.clean.domain.audiblemessage.AudibleMessageRepository
import co.lorbemex.android.clean.domain.language.LanguageChooser
import co.lorbemex.android.clean.entity.audiblemessages.QueueLevelAudibleMessages

class GetQueueLevelAudibleMessages(repository: AudibleMessageRepositoryImpl,
                                   private val languageChooser: LanguageChooser)
    : UseCase<GetQueueLevelAudibleMessages.RequestValues,
        GetQueueLevelAudibleMessages.ResponseValue>() {
    private val repository: AudibleMessageRepository = repository

    override fun execute(values: RequestValues) {
        // The cache is cleared before the language lookup so that, when forceRefresh is true, the
        // following query cannot be answered from earlier results.
        if (values.forceRefresh) repository.clearCache()
        languageChooser.start {languageCode -> executeUseCase(values, languageCode)}
    }

    /**
     * The chosen language code and the requested queue level go to the repository together.
     * useCaseCallback is the base class's callback for this run.
     */
    private fun executeUseCase(values: RequestValues, languageCode: String) {
        repository.getQueueLevelAudibleMessages(languageCode,
                values.queueLevel,
                object : LoadDataCallback<QueueLevelAudibleMessages> {
            override fun onSuccess(messages: QueueLevelAudibleMessages) {
                useCaseCallback.onSuccess(ResponseValue(messages))
            }

            override fun onFailure() {
                useCaseCallback.onError()
            }
        })
    }

    /**
     * queueLevel is the only value a caller supplies; forceRefresh is set inside the class.
     */
    class RequestValues(val queueLevel: Int) : UseCase.RequestValues {
        // TODO Do we really need a force refresh per request value? Why not overload execute()?
        val forceRefresh: Boolean = false
    }

    class ResponseValue(val messages: QueueLevelAudibleMessages)
        : UseCase.ResponseValue
}
