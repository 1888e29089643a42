/*
 * Zeroes the owner's session counter, drops any pending value, then dispatches a RESET event
 * through the owner.
 */
package h.d.session;

public final class ResetRunnable implements Runnable {

    public final SessionController owner;

    public ResetRunnable(SessionController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.state.counter = 0;
        this.owner.state.pending = null;
        this.owner.dispatch(SessionEventType.RESET);
    }
}
