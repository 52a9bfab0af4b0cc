/*
 * A shared holder with three states, null until the first set.
 */
package app.core.ui.common.store

/** Whether the cloud's verdict came in while the splash waited for it. Set from any thread. */
class CloudStateFlag {
    /**
     * Volatile makes each write visible to other threads; there is no compare-and-set, so the last
     * write wins.
     */
    @Volatile
    private var value: Boolean? = null

    fun setValue(value: Boolean?) {
        this.value = value
    }

    fun getValue(): Boolean? = value

    companion object {
        @JvmField
        val instance = CloudStateFlag()
    }
}
