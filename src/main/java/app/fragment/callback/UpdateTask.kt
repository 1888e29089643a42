/*
 * Data class with one Int type, so equality and hashing compare only that value.
 */
package app.fragment.callback

data class UpdateTask(val type: Int)
