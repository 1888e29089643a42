/*
 * Ends the current session once: the compareAndSet on state.running lets only the first run do the
 * work. It measures elapsed time since tracker.sessionStart, adds it to the total kept in
 * preferences, records an APP "session" event with that duration, clears sessionStart and saves
 * the event's timestamp and duration. It then calls uploader.upload(true) if events are queued,
 * waits up to 300 ms for the queue to empty, flushes the queue and notifies requestsCount
 * observers.
 */
package app.data.io;

import android.content.SharedPreferences;
import android.os.SystemClock;

import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;

public final class SessionEndTask implements Runnable {

    public final SessionState state;

    public SessionEndTask(SessionState state) {
        this.state = state;
    }

    @Override
    public final void run() {
        SessionState state = this.state;
        if (state.running.compareAndSet(true, false)) {
            DateHelper.logDebugIfEnabled("The session ended");
            SessionTracker tracker = state.tracker;
            long now = SystemClock.elapsedRealtime();
            // elapsedRealtime is a monotonic clock, so e.g. a start of 10000 and now 70000 give
            // 60000 ms.
            long timeInMillis = now - tracker.sessionStart;

            SessionStore store = tracker.store;
            // Read, add and write happen under the store lock so concurrent updates keep each
            // other's time; e.g. stored 120000 plus 60000 writes 180000.
            synchronized (store) {
                long totalTime = store.settings.preferences.getValue() + timeInMillis;
                PreferenceStore preferenceStore = store.settings.preferences;
                preferenceStore.prefs.edit().putLong(preferenceStore.key, totalTime).apply();
                store.session.totalTime = totalTime;
            }

            SessionEvent event = tracker.createEvent(EventCategory.APP, "session");
            event.duration = timeInMillis;
            tracker.record(event);
            tracker.sessionStart = 0;

            SessionStore store2 = tracker.store;
            long time = event.timestamp;
            synchronized (store2) {
                SharedPreferences.Editor editor = store2.settings.sharedPreferences.edit();
                editor.putLong(store2.settings.startTimeKey.key, time);
                editor.putLong(store2.settings.durationKey.key, timeInMillis);
                editor.apply();
                store2.session.lastEventTime = time;
                store2.session.lastDuration = timeInMillis;
            }

            SessionUploader uploader = tracker.uploader;
            // The upload and wait happen only when the uploader has a worker; the flush below runs
            // either way.
            if (uploader.worker != null) {
                if (!uploader.queue.isEmpty()) {
                    uploader.upload(true);
                }
                long waitTime = 300;
                long deadline = SystemClock.elapsedRealtime() + waitTime;
                // Sleeps at most 10 ms per pass and recomputes waitTime from the deadline, so time
                // spent sleeping counts; an interrupt ends the wait early.
                while (!uploader.queue.isEmpty() && waitTime > 0) {
                    try {
                        Thread.sleep(Math.min(waitTime, 10));
                    } catch (InterruptedException ignored) {
                        break;
                    }
                    waitTime = deadline - SystemClock.elapsedRealtime();
                }
            }
            uploader.queue.flush();

            Counters.requestsCount.notifyObservers();
        }
    }

}
