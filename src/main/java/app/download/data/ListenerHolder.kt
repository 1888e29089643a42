/*
 * Base class that carries one optional StartListener, which stays null until it is assigned.
 */
package app.download.data

public abstract class ListenerHolder {
    public var listener: StartListener? = null
}
