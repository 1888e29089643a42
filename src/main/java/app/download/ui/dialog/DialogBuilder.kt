/*
 * Holds a context, a mutable type code that defaults to 0, and an optional click listener.
 */
package app.download.ui.dialog

import android.content.Context

public class DialogBuilder(val context: Context) {
    public var type: Int = 0
    public var listener: DialogClickListener? = null
}
