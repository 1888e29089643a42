/*
 * Immutable link to the ConnectManager, handed to the app set id listener.
 */
package app.adunit;

public final class ConnectHolder {

    public final ConnectManager owner;

    public ConnectHolder(ConnectManager owner) {
        this.owner = owner;
    }
}
