/*
 * Turns an incoming smart action push event into the matching in-session action object, passing
 * along the event's communication type. The JvmName annotation fixes the generated Java class name
 * as SmartActionManagerKt, so Java callers reach createSmartAction as a static method on that
 * class.
 */
@file:JvmName("SmartActionManagerKt")

package co.lorbemex.android.smartaction.manager

import app.core.si

import co.lorbemex.android.smartaction.CobrowseSmartActionPushEvent
import co.lorbemex.android.smartaction.InSessionSmartAction
import co.lorbemex.android.smartaction.PhotoSmartActionPushEvent
import co.lorbemex.android.smartaction.ScreenshotSmartActionPushEvent
import co.lorbemex.android.smartaction.SmartActionPushEvent
import co.lorbemex.android.smartaction.TextSmartActionPushEvent
import co.lorbemex.android.smartaction.VerificationSmartActionPushEvent
import co.lorbemex.android.smartaction.VideoSmartActionPushEvent
import co.lorbemex.android.smartaction.insession.CobrowseSmartAction
import co.lorbemex.android.smartaction.insession.PhotoSmartAction
import co.lorbemex.android.smartaction.insession.ScreenshotSmartAction
import co.lorbemex.android.smartaction.insession.TextSmartAction
import co.lorbemex.android.smartaction.insession.VerificationSmartAction
import co.lorbemex.android.smartaction.insession.VideoSmartAction

internal fun createSmartAction(event: SmartActionPushEvent): InSessionSmartAction? {
    // Branches are tested in order, so if one event class extends another the first matching
    // branch wins; only these six event classes produce an action.
    when (event) {
        is CobrowseSmartActionPushEvent -> return CobrowseSmartAction(event.communicationType)
        is PhotoSmartActionPushEvent -> return PhotoSmartAction(event.communicationType)
        is ScreenshotSmartActionPushEvent -> return ScreenshotSmartAction(event.communicationType)
        is TextSmartActionPushEvent -> return TextSmartAction(event.communicationType)
        is VerificationSmartActionPushEvent -> return VerificationSmartAction(event.communicationType)
        is VideoSmartActionPushEvent -> return VideoSmartAction(event.communicationType)
        else -> {
            // Any other event type calls si.a() and then yields null, so callers must handle a
            // missing action.
            si.a()
            return null
        }
    }
}
