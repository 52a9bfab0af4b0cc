/*
 * Mutable page holder that starts empty and not last until filled in.
 */
package sdk.common.vip.data.http

/** One page of the user's orders. */
class OrderPage<T> {
    var isLastPage = false
    var items: List<T> = emptyList()
}
