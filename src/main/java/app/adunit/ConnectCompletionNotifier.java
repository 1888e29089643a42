/*
 * Stateless runnable that calls the registered connect listener's onConnectSuccess and does
 * nothing when none is set; ConnectTask posts it after a connect from a stored result.
 */
package app.adunit;

public final class ConnectCompletionNotifier implements Runnable {
    public static final ConnectCompletionNotifier INSTANCE = new ConnectCompletionNotifier();

    @Override
    public final void run() {
        ConnectListener e = ConnectManager.connectListener;
        if (e != null)
            e.onConnectSuccess();
    }
}
