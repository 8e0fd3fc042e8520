package co.lorbemex.android.service.call

/**
 * The call manager's outcome of creating an instant call: CallManager hands an object of
 * CallFactory.Callback itself, so this names that same type.
 */
internal typealias CallManagerCreateCallback = CallFactory.Callback
