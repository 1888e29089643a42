/*
 * A Runnable that removes the entry stored under name from the manager's store when run.
 */
package app.data.io;

public final class SessionTask implements Runnable {
    public final SessionManager manager;
    public final String name;

    public SessionTask(SessionManager manager, String name) {
        this.manager = manager;
        this.name = name;
    }

    @Override
    public final void run() {
        manager.store.remove(name);
    }
}
