/*
 * Callback that is told which app type a comparison finished for.
 */
package app.download.data

public interface CompareListener {
    public fun onCompareFinished(appType: Int)
}
