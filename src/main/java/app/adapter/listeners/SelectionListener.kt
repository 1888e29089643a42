/*
 * Reports how many items are currently selected after a change.
 */
package app.adapter.listeners

interface SelectionListener {
    fun onSelectedStateChanged(selectedNum:Int)
}
