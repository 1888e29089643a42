/*
 * Implements the ad unit callback type, holding the controller passed to its constructor.
 */
package app.adunit;

public final class AdUnitCallbackForwarder implements AdUnitState.AdUnitCallback
{
    public final AdUnitController adUnit;

    public AdUnitCallbackForwarder(AdUnitController adUnit)
    {
        this.adUnit = adUnit;
    }
}
