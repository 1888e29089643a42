/*
 * Abstract AdController subtype; AdLoadListener casts a loader's controller to it.
 */
package ads.core2;

public abstract class AdControllerBase extends AdController {


}
