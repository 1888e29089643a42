/*
 * A Runnable that starts the given SessionService through SessionService.start when run.
 */
package app.data.io;

public final class ServiceStartTask implements Runnable {
    public final SessionService service;

    public ServiceStartTask(SessionService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        SessionService.start(service);
    }
}
