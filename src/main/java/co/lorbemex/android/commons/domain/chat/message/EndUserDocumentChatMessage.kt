/*
 * Models a document message sent by the end user. Both constructors are private, so instances come
 * only from the two companion factories. createPending builds one from a local ID, time and file.
 * createSent also passes the sid and message index.
 */
package co.lorbemex.android.commons.domain.chat.message

import co.lorbemex.android.commons.domain.MediaFile

import java.util.Date

/**
 * Chat message sent by end-user for end-user documents.
 */
class EndUserDocumentChatMessage : DocumentChatMessage {

    /**
     * Pending form: the parent gets no sid or message index.
     */
    private constructor(localId: Int, timestamp: Date, uploadMedia: MediaFile) :
        super(localId, timestamp, uploadMedia)

    /**
     * Sent form: the parent also gets the sid and message index that go with a sent message.
     */
    private constructor(
        localId: Int,
        sid: String,
        timestamp: Date,
        uploadMedia: MediaFile,
        messageIndex: Long
    ) : super(
        localId,
        sid,
        timestamp,
        uploadMedia,
        messageIndex
    )

    /**
     * Always true, so this message counts as one from the end user.
     */
    override fun messageByEndUser(): Boolean {
        return true
    }

    companion object {
        /**
         * Creates an instance of [EndUserDocumentChatMessage] for pending state.
         */
        fun createPending(localId: Int, timestamp: Date, mediaFile: MediaFile): EndUserDocumentChatMessage {
            return EndUserDocumentChatMessage(
                localId,
                timestamp,
                mediaFile
            )
        }

        /**
         * Creates an instance of [EndUserDocumentChatMessage] for sent state.
         */
        fun createSent(
            localId: Int,
            sid: String,
            timestamp: Date,
            mediaFile: MediaFile,
            messageIndex: Long
        ): EndUserDocumentChatMessage {
            return EndUserDocumentChatMessage(
                localId,
                sid,
                timestamp,
                mediaFile,
                messageIndex
            )
        }
    }
}
