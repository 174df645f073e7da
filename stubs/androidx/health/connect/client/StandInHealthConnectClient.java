/* Stand-in for the Health Connect client (androidx.health.connect:connect-client; served, but its calls are Kotlin suspend functions and it needs the phone's Health Connect service, which this test phone lacks): records are kept by healthconnect.HealthConnectStore. */
package androidx.health.connect.client;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.health.connect.client.records.Record;
import androidx.health.connect.client.response.InsertRecordsResponse;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import healthconnect.HealthConnectStore;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Health Connect of Android 14 and later: the app's health permissions are runtime permissions
 * (declared in its manifest, granted in Health Connect's screen), and the records go to the
 * phone's store, HealthConnectStore. Writing a record type needs its WRITE_ permission.
 */
final class StandInHealthConnectClient implements HealthConnectClient, PermissionController {
    static final String HEALTH_PERMISSION_PREFIX = "android.permission.health.";

    private final Context context;

    StandInHealthConnectClient(Context context) {
        this.context = context;
    }

    @Override
    public PermissionController getPermissionController() {
        return this;
    }

    @Override
    public Object insertRecords(List<? extends Record> records, Continuation<? super InsertRecordsResponse> continuation) {
        Set<String> granted = grantedPermissions();
        for (Record record : records) {
            String permission = HEALTH_PERMISSION_PREFIX + "WRITE_" + HealthConnectStore.typeName(record);
            if (!granted.contains(permission)) {
                throw new SecurityException("Caller doesn't have " + permission + " to write to record type " + record.getClass().getName());
            }
        }
        return new InsertRecordsResponse(HealthConnectStore.insert(context.getPackageName(), records));
    }

    @Override
    public Object getGrantedPermissions(Continuation<? super Set<String>> continuation) {
        return grantedPermissions();
    }

    @Override
    public Object revokeAllPermissions(Continuation<? super Unit> continuation) {
        // As on the phone: the grants end when the app's process ends.
        Set<String> granted = grantedPermissions();
        if (!granted.isEmpty() && Build.VERSION.SDK_INT >= 33) {
            context.revokeSelfPermissionsOnKill(granted);
        }
        return Unit.INSTANCE;
    }

    /** The health permissions the app declares and holds. */
    private Set<String> grantedPermissions() {
        Set<String> granted = new LinkedHashSet<>();
        for (String permission : declaredHealthPermissions()) {
            if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            }
        }
        return granted;
    }

    List<String> declaredHealthPermissions() {
        List<String> list = new ArrayList<>();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    if (permission.startsWith(HEALTH_PERMISSION_PREFIX)) {
                        list.add(permission);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // the app itself is always installed
        }
        return list;
    }
}
