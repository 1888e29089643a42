/*
 * Single-method callback that receives a long progress value.
 */
package app.listener.callbacks;

public interface ProgressListener {
    void onProgress(long j);
}
