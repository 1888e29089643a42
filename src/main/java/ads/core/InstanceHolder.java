/*
 * Exposes one mutable static slot, instance, typed as InstanceHolder.
 */
package ads.core;

public class InstanceHolder {
    public static InstanceHolder instance;
}
