/*
 * Holds one process-wide mutable flag that starts out true.
 */
package app.config.flags;

public class ConfigFlags {
    public static boolean enabled = true;
}
