package com.yc.gloryfitpro.rksdk;

import com.yc.utesdk.ble.open.UteBleClient;

/**
 * The app's client for RK watches: the ute SDK's client and the RK connection wrapped over its
 * connection.
 */
public class RemaxUteBleClientRk {

    private static RemaxUteBleClientRk instance;

    private final RemaxUteBleConnectionRk connectionRk;

    private RemaxUteBleClientRk() {
        connectionRk = new RemaxUteBleConnectionRk(getUteBleClient());
    }

    public static synchronized RemaxUteBleClientRk getInstance() {
        if (instance == null) {
            instance = new RemaxUteBleClientRk();
        }
        return instance;
    }

    public UteBleClient getUteBleClient() {
        return UteBleClient.getUteBleClient();
    }

    public RemaxUteBleConnectionRk getRkSdkUteBleConnection() {
        return connectionRk;
    }

    public boolean isConnected() {
        return getUteBleClient().isConnected();
    }
}
