/*
 * Checks how CallStatus turns wire names into values and how its two flags sort statuses, which
 * the call service relies on to decide when to start and stop.
 */
package co.lorbemex.android.data.constant

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The call service starts its transport only for in-progress statuses and stops on terminal ones.
 */
class CallStatusTest {

    @Test
    fun wireNamesMapToStatusesAndUnknownNamesToNull() {
        assertEquals(CallStatus.Switching, CallStatus.fromWireName("switching"))
        assertEquals(CallStatus.AgentOnHold, CallStatus.fromWireName("agent_on_hold"))
        // An unmatched name gives null instead of an exception. A null name gives null as well, so
        // callers must handle null from either input.
        assertNull(CallStatus.fromWireName("no_such_status"))
        assertNull(CallStatus.fromWireName(null))
    }

    @Test
    fun onlySetUpStatesAreInProgressAndOnlyEndStatesAreTerminal() {
        assertTrue(CallStatus.Connecting.isInProgress)
        assertTrue(CallStatus.VaAssigned.isInProgress)
        // Once an agent is on the call, including while on hold, the status no longer counts as in
        // progress.
        assertFalse(CallStatus.Connected.isInProgress)
        assertFalse(CallStatus.AgentOnHold.isInProgress)
        assertTrue(CallStatus.VoicemailRead.isTerminal)
        // Voicemail is not terminal but VoicemailRead is, so a voicemail call only ends once it is
        // read.
        assertFalse(CallStatus.Voicemail.isTerminal)
        assertFalse(CallStatus.CallbackInQueue.isTerminal)
    }
}
