/*
 * One shared Observable that delivers every notification, whether or not anything changed.
 */
package app.core.ui.common.consent

import java.util.Observable

/**
 * The splash's start events (0: consent given, core SDKs may start; 1: business mode, the rest may
 * start), heard by the observers that the ObservableModule hands in.
 */
class ResultObservable : Observable() {
    override fun notifyObservers(arg: Any?) {
        // Observable drops a notify call unless the changed flag is set, so setting it first makes
        // every call reach the observers.
        setChanged()
        super.notifyObservers(arg)
    }

    companion object {
        @JvmField
        val instance = ResultObservable()
    }
}
