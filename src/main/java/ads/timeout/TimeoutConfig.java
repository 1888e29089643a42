/*
 * Abstract base that places timeout configs under AdControllerBase; the configs shown each
 * override getTimeout.
 */
package ads.timeout;

import ads.core2.AdControllerBase;

public abstract class TimeoutConfig extends AdControllerBase {
}
