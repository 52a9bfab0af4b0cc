/*
 * Hands out one cached coroutine scope per name, created on the first request for that name;
 * nothing here ever cancels one.
 */
package app.core.bridge

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** One coroutine scope per name, on the main thread, living as long as the process. */
object ScopeProvider {
    private val scopes = HashMap<String, CoroutineScope>()

    /**
     * getOrPut runs under the object's lock, so two threads asking for a new name get the same
     * scope. SupervisorJob keeps one failed child from cancelling the scope's other coroutines.
     */
    @Synchronized
    fun obtain(name: String): CoroutineScope =
        scopes.getOrPut(name) { CoroutineScope(SupervisorJob() + Dispatchers.Main) }
}
