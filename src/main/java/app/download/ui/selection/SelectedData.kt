/*
 * Mutable selection counts: how many items are selected out of a total, for a given type.
 */
package app.download.ui.selection

public data class SelectedData(
    var selectedNum: Int,
    var totalNum: Int,
    var type: Int
)
