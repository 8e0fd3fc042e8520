package co.lorbemex.android.smartaction;

/**
 * A smart action that the menu asks for before the session starts; its state is kept in its cache
 * file (save/restore) until it is notified.
 */
public abstract class PreSessionSmartAction extends SmartAction {
    public abstract String getCacheFileName();

    public abstract boolean isNotified();

    public abstract void setNotifiedAt(String notifiedAt);

    public abstract void save();

    public abstract void restore();

    /** Set once the user has finished this action (the smart action manager and the PSA screen read it). */
    private boolean completed;

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    /** The title and description that the menu's smart action settings give this action. */
    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** Set once the user has opened this action. */
    private boolean started;

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    /** Forgets the user's progress on this action. */
    public void clear() {
        started = false;
        completed = false;
    }

    public void reset() {
        clear();
    }

    /** Whether the action holds any media or text yet. */
    private boolean hasContent;

    public boolean hasContent() {
        return hasContent;
    }

    public void setHasContent(boolean hasContent) {
        this.hasContent = hasContent;
    }

    /** When the pre-session request reached the end user (UTC). */
    private String receivedTimestamp;

    public String getReceivedTimestamp() {
        return receivedTimestamp;
    }

    public void setReceivedTimestamp(String receivedTimestamp) {
        this.receivedTimestamp = receivedTimestamp;
    }
}
