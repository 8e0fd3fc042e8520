package co.lorbemex.android.service.chat

import co.lorbemex.android.service.common.CustomDataCallback

/**
 * Starts the chat once the signed custom data arrives; it goes in as the identity of the request
 * (null after an error or the timeout).
 */
internal class ChatFactoryCreateCallback(
    private val chatFactory: ChatFactory,
    private val menuId: Int,
    private val callback: ChatFactory.Callback
) : CustomDataCallback {
    override fun onCustomData(signedCustomData: String?) {
        chatFactory.startChat(menuId, signedCustomData, callback)
    }
}
