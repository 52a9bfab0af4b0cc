// Stand-in for the user-tag SDK's core: hands out the device-id provider (the app's installation id).
package org.adoto.xut.core;

import app.device.base.IdProvider;

public final class UserTagCore {
    private static final UserTagCore INSTANCE = new UserTagCore();
    private volatile IdProvider idProvider;

    public static UserTagCore getInstance() {
        return INSTANCE;
    }

    public void setIdProvider(IdProvider provider) {
        idProvider = provider;
    }

    public IdProvider getIdProvider() {
        return idProvider;
    }
}
