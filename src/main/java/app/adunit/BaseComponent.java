/*
 * Abstract base that adds nothing to Module.
 */
package app.adunit;

import app.adunit.io.Module;

public abstract class BaseComponent extends Module {
}
