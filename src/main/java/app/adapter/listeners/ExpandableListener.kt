/*
 * Notifies about expand state changes and requests to collapse everything.
 */
package app.adapter.listeners

interface ExpandableListener {
    fun onExpandChanged(expandButton: Boolean)
    fun onCollapseAll()
}
