/*
 * Groups five process-wide CounterObservable instances as static fields; SessionEndTask, for one,
 * notifies requestsCount after flushing its queue.
 */
package app.data.io;

public abstract class Counters {

    public static final CounterObservable sessionsCount = new CounterObservable();
    public static final CounterObservable eventsCount = new CounterObservable();
    public static final CounterObservable errorsCount = new CounterObservable();
    public static final CounterObservable requestsCount = new CounterObservable();
    public static final CounterObservable timingsCount = new CounterObservable();

}
