/*
 * When the GetEndUser use case succeeds, hands the returned end user to the service's chat message
 * parser; nothing changes if the parser, the response or its end user is null.
 */
package co.lorbemex.android.service

import co.lorbemex.android.clean.domain.EmptyUseCaseCallback
import co.lorbemex.android.clean.domain.enduser.usecase.GetEndUser

class ChatMessageParserInitCallback(
    private val service: UjetChatService
) : EmptyUseCaseCallback<GetEndUser.ResponseValue>() {

    override fun onSuccess(response: GetEndUser.ResponseValue?) {
        val parser = service.chatMessageParser
        if (parser != null && response != null) {
            response.endUser?.let {
                parser.endUser = it
            }
        }
    }
}
