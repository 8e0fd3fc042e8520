package co.lorbemex.android.app.chat

/**
 * The transfer state of a chat. ChatPresenter maps the ordinals: 2 (TRANSFER_FINISHED) enables
 * the input, 3 (COLD_TRANSFER_INITIATED) disables it.
 */
enum class TransferState {
    NONE,
    TRANSFER_STARTED,
    TRANSFER_FINISHED,
    COLD_TRANSFER_INITIATED
}
