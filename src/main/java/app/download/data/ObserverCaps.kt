/*
 * Immutable value that groups a path with a type and an app type.
 */
package app.download.data

data class ObserverCaps(val path: String, val type: Int, val appType: Int)
