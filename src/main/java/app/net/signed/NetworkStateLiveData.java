/*
 * Publishes network state as Boolean values through one shared LiveData instance that observers
 * can watch.
 */
package app.net.signed;

import androidx.lifecycle.MutableLiveData;

public final class NetworkStateLiveData extends MutableLiveData<Boolean> {
    public final static NetworkStateLiveData INSTANCE = new NetworkStateLiveData();
}
