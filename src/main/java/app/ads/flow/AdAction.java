/*
 * Declares an abstract action whose subclasses do their work in execute.
 */
package app.ads.flow;

public abstract class AdAction {
    public abstract void execute();
}
