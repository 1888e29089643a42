/*
 * Calls the listener's onConnectSuccess if one is set; ConnectTask posts it after a network
 * connect succeeds.
 */
package app.adunit;

public final class ConnectSuccessNotifier implements Runnable {
    public static final ConnectSuccessNotifier INSTANCE = new ConnectSuccessNotifier();

    @Override
    public final void run() {
        ConnectListener e = ConnectManager.connectListener;
        if (e != null)
            e.onConnectSuccess();
    }
}
