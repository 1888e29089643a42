/*
 * Declares two callbacks an implementer receives: onShow and onDestroyView.
 */
package app.fragment.callback

interface MediaFragmentLifecycle {
    fun onShow()
    fun onDestroyView()
}
