/*
 * Hands a NetConfig's URL, client, converter factories and listener to the NetManager singleton at
 * most once per process, guarded by a shared AtomicBoolean.
 */
package app.net.request;

import com.weldeza.net.NetManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class NetInit {

    public static final NetInit.Holder holder = new NetInit.Holder();
    public static AtomicBoolean initialized = new AtomicBoolean(false);

    public static final AtomicBoolean getInitialized() {
        return initialized;
    }


    public static final class Holder {
        public Holder(){}

        public final void init(NetConfig config){
            // Once the flag is true, later calls are ignored even with a different config.
            if(!getInitialized().get()){
                NetManager manager = NetManager.Companion.getInstance();
                manager.setBaseUrl(config.getUrl());
                manager.setOkHttpClientField(config.getClient());
                manager.setConverterFactories(config.getConverterFactories());
                manager.setListener(config.getListener());
                // Set only after all four setters return, so an exception in any of them leaves
                // the flag false and a later call tries again.
                getInitialized().set(true);
            }

        }
    }
}
