/*
 * Holds the live state of one call: ringing, hold, end, mute, speaker and silenced flags plus the
 * connect time. Joined agents are read from a repository when one is supplied. Callers may use the
 * public fields directly or go through the accessors. Through its setter the connect time can be
 * written only once. asUnmodifiable wraps this same instance in an inner subclass whose getters
 * delegate back to it.
 */
package co.lorbemex.android.data.call;

import co.lorbemex.android.commons.domain.agent.Agent;
import co.lorbemex.android.service.common.AgentManager;
import co.lorbemex.android.service.common.JoinedAgentRepository;

import java.util.ArrayList;
import java.util.List;

public class InCallState {
    /**
     * Source of joined agents. It is null when the no-argument constructor is used; getAgents then
     * returns a new empty list and hasJoinedAgents returns false.
     */
    public final JoinedAgentRepository agentRepository;
    public boolean ringing;
    public boolean held;
    public boolean ended;
    public long connectTime;
    public boolean silenced;
    public boolean muted;
    public boolean speakerOn;

    public InCallState() {
        this.agentRepository = null;
    }

    /**
     * Inner (non-static) subclass, so each instance holds both the wrapped state and an enclosing
     * InCallState, and asUnmodifiable passes the same object for both. Its own agentRepository is
     * null because super() runs the no-argument constructor, but agent queries are delegated to
     * state.
     */
    public class Unmodifiable extends InCallState {
        public final InCallState state;

        public Unmodifiable(InCallState state) {
            this.state = state;
        }

        @Override
        public final void setConnectTime(long connectTime) {
            throw new NullPointerException();
        }

        @Override
        public final void setSilenced(boolean silenced) {
            state.setSilenced(silenced);
        }

        @Override
        public final boolean isHeld() {
            return InCallState.this.held;
        }

        @Override
        public final boolean isRinging() {
            return state.isRinging();
        }

        @Override
        public final boolean isEnded() {
            return state.isEnded();
        }

        @Override
        public final long getConnectTime() {
            return state.getConnectTime();
        }

        @Override
        public final boolean isSilenced() {
            return state.silenced;
        }

        @Override
        public final List<Agent> getAgents() {
            return state.getAgents();
        }

        @Override
        public final boolean hasJoinedAgents() {
            return state.hasJoinedAgents();
        }
    }

    /**
     * AgentManager is stored in a JoinedAgentRepository field, so it must be that type. held,
     * muted and speakerOn keep their default false.
     */
    public InCallState(AgentManager agentManager) {
        this.agentRepository = agentManager;

        ringing = false;
        ended = false;
        connectTime = 0;
        silenced = false;
    }

    public long getConnectTime() {
        return connectTime;
    }

    /**
     * Write-once: the value is stored only while the current one is 0, so the first non-zero time
     * wins. For example, setConnectTime(1000) then setConnectTime(2000) keeps 1000.
     * setConnectTime(0) leaves 0, so a later call can still set it.
     */
    public void setConnectTime(long connectTime) {
        if (this.connectTime == 0) {
            this.connectTime = connectTime;
        }
    }

    public boolean isSilenced() {
        return silenced;
    }

    public void setSilenced(boolean silenced) {
        this.silenced = silenced;
    }

    public final void setHeld(boolean held) {
        this.held = held;
    }

    public boolean isHeld() {
        return held;
    }

    public boolean isRinging() {
        return ringing;
    }

    public boolean isEnded() {
        return ended;
    }

    /**
     * Returns a new empty list on every call when no repository is set; otherwise it returns
     * whatever the repository returns.
     */
    public List<Agent> getAgents() {
        if (agentRepository == null) {
            return new ArrayList<>();
        }

        return agentRepository.getJoinedAgents();
    }

    public boolean hasJoinedAgents() {
        return agentRepository != null && agentRepository.hasJoinedAgents();
    }

    public final InCallState asUnmodifiable() {
        return new Unmodifiable(this);
    }
}
