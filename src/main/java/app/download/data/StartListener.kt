/*
 * Callback with a single onStart method that takes no arguments.
 */
package app.download.data

public interface StartListener {
    public fun onStart()
}
