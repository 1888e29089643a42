/*
 * Callback that receives one page of items along with the page number, count and item count.
 */
package app.download.data

public interface DataCallback {
    public fun <T> onDataLoaded(page: Int, count: Int, itemCount: Int, items: List<T>)
}
