package co.lorbemex.android.service

import android.os.Binder
import java.lang.ref.WeakReference

/**
 * What UjetCommunicationService.onBind returns: a bound client reads the service through it. The
 * reference is weak, so a client holding the binder does not keep a destroyed service alive.
 */
class UjetBinder(service: UjetCommunicationService) : Binder() {
    val service: WeakReference<UjetCommunicationService> = WeakReference(service)
}
