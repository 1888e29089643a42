/*
 * Interface for anything that can report an integer count.
 */
package app.download.progress

interface CountProvider {
    fun getCount(): Int
}
