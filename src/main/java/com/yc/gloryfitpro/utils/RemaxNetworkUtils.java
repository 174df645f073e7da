package com.yc.gloryfitpro.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import com.yc.gloryfitpro.MyApplication;

/**
 * Whether the phone has a network connection, from ConnectivityManager (needs
 * ACCESS_NETWORK_STATE).
 */
public class RemaxNetworkUtils {
    private static RemaxNetworkUtils instance;

    private RemaxNetworkUtils() {
    }

    public static synchronized RemaxNetworkUtils getInstance() {
        if (instance == null) {
            instance = new RemaxNetworkUtils();
        }
        return instance;
    }

    /**
     * True when the active network offers internet access. Where the capabilities of the active
     * network are not known, its connected state decides.
     */
    @SuppressWarnings("deprecation")
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        Network network = cm.getActiveNetwork();
        if (network != null) {
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
            if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return true;
            }
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
