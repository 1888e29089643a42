/*
 * Implements the ad unit listener type, holding the controller passed to its constructor.
 */
package app.adunit;

public final class AdUnitListenerForwarder implements AdUnitState.AdUnitListener
{
    public final AdUnitController adUnit;

    public AdUnitListenerForwarder(AdUnitController adUnit)
    {
        this.adUnit = adUnit;
    }
}
