/*
 * Holds one SharedState created when the class loads.
 */
package app.adunit;

import app.adunit.io.SharedState;

public class SharedHolder {
   public static final SharedState instance = new SharedState();
}
