// Stand-in for the Yunxin common utils' network watcher: listeners hear connectivity changes.
package com.netease.yunxin.kit.common.utils;

import android.app.ActivityThread;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class NetworkUtils {
    private static final List<NetworkStateListener> LISTENERS = new ArrayList<>();
    private static Context registeredOn;

    private NetworkUtils() {
    }

    public enum NetworkType {
        WIFI, MOBILE
    }

    public interface NetworkStateListener {
        void onConnected(NetworkType networkType);

        void onDisconnected();
    }

    public static synchronized void registerNetworkStatusChangedListener(NetworkStateListener listener) {
        LISTENERS.add(listener);
        Context app = ActivityThread.currentApplication();
        if (registeredOn != app) {
            registeredOn = app;
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    NetworkInfo info = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
                    List<NetworkStateListener> listeners;
                    synchronized (NetworkUtils.class) {
                        listeners = new ArrayList<>(LISTENERS);
                    }
                    for (NetworkStateListener l : listeners) {
                        if (info != null && info.isConnected()) {
                            l.onConnected(info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkType.WIFI : NetworkType.MOBILE);
                        } else {
                            l.onDisconnected();
                        }
                    }
                }
            };
            ContextCompat.registerReceiver(app, receiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_EXPORTED);
        }
    }

    public static synchronized void unregisterNetworkStatusChangedListener(NetworkStateListener listener) {
        LISTENERS.remove(listener);
    }
}
