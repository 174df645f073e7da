/* Stand-in for the Health Connect client (androidx.health.connect:connect-client; served, but its calls are Kotlin suspend functions and it needs the phone's Health Connect service, which this test phone lacks): records are kept by healthconnect.HealthConnectStore. */
package androidx.health.connect.client;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.health.connect.client.records.Record;
import androidx.health.connect.client.response.InsertRecordsResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * The phone's Health Connect as the app sees it, with the Java shape of the Kotlin API: the
 * static members are on {@link #Companion}, a suspend call takes a Continuation as its last
 * argument (this stand-in never suspends: it returns the result).
 */
public interface HealthConnectClient {
    String DEFAULT_PROVIDER_PACKAGE_NAME = "com.google.android.apps.healthdata";
    int SDK_UNAVAILABLE = 1;
    int SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED = 2;
    int SDK_AVAILABLE = 3;

    Companion Companion = new Companion();

    PermissionController getPermissionController();

    Object insertRecords(List<? extends Record> records, Continuation<? super InsertRecordsResponse> continuation);

    final class Companion {
        private static final String ACTION_SETTINGS_PLATFORM = "android.health.connect.action.HEALTH_HOME_SETTINGS";
        private static final String ACTION_SETTINGS_PROVIDER = "androidx.health.ACTION_HEALTH_CONNECT_SETTINGS";
        private static final String ACTION_MANAGE_DATA_PLATFORM = "android.health.connect.action.MANAGE_HEALTH_DATA";
        private static final String ACTION_MANAGE_DATA_PROVIDER = "androidx.health.ACTION_MANAGE_HEALTH_DATA";

        Companion() {
        }

        /**
         * From Android 14 Health Connect is part of the phone; from Android 9 to 13 it is the
         * provider app, which must be installed; before Android 9 it is unavailable.
         */
        public int getSdkStatus(Context context, String providerPackageName) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                return SDK_UNAVAILABLE;
            }
            if (Build.VERSION.SDK_INT >= 34) {
                return SDK_AVAILABLE;
            }
            try {
                context.getPackageManager().getPackageInfo(providerPackageName, 0);
                return SDK_AVAILABLE;
            } catch (PackageManager.NameNotFoundException e) {
                return SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED;
            }
        }

        public int getSdkStatus(Context context) {
            return getSdkStatus(context, DEFAULT_PROVIDER_PACKAGE_NAME);
        }

        public HealthConnectClient getOrCreate(Context context, String providerPackageName) {
            int status = getSdkStatus(context, providerPackageName);
            if (status == SDK_UNAVAILABLE) {
                throw new UnsupportedOperationException("SDK version too low or running in a profile");
            }
            if (status == SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED) {
                throw new IllegalStateException("Service not available");
            }
            return new StandInHealthConnectClient(context.getApplicationContext());
        }

        public HealthConnectClient getOrCreate(Context context) {
            return getOrCreate(context, DEFAULT_PROVIDER_PACKAGE_NAME);
        }

        /** The action of Health Connect's settings screen. */
        public String getHealthConnectSettingsAction() {
            return Build.VERSION.SDK_INT >= 34 ? ACTION_SETTINGS_PLATFORM : ACTION_SETTINGS_PROVIDER;
        }

        /** Health Connect's screen of the app's data. */
        public Intent getHealthConnectManageDataIntent(Context context, String providerPackageName) {
            if (Build.VERSION.SDK_INT >= 34) {
                return new Intent(ACTION_MANAGE_DATA_PLATFORM);
            }
            return new Intent(ACTION_MANAGE_DATA_PROVIDER).setPackage(providerPackageName);
        }

        public Intent getHealthConnectManageDataIntent(Context context) {
            return getHealthConnectManageDataIntent(context, DEFAULT_PROVIDER_PACKAGE_NAME);
        }
    }
}
