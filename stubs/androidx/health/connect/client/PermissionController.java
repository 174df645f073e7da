/* Stand-in for the Health Connect client (androidx.health.connect:connect-client; served, but its calls are Kotlin suspend functions and it needs the phone's Health Connect service, which this test phone lacks): records are kept by healthconnect.HealthConnectStore. */
package androidx.health.connect.client;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The app's Health Connect permissions. The request contract asks the phone for them as it does
 * from Android 14 (health permissions are runtime permissions there) and answers the set granted.
 */
public interface PermissionController {

    Object getGrantedPermissions(Continuation<? super Set<String>> continuation);

    Object revokeAllPermissions(Continuation<? super Unit> continuation);

    static ActivityResultContract<Set<String>, Set<String>> createRequestPermissionResultContract() {
        return new RequestPermissions();
    }

    static ActivityResultContract<Set<String>, Set<String>> createRequestPermissionResultContract(String providerPackageName) {
        return new RequestPermissions();
    }

    final class RequestPermissions extends ActivityResultContract<Set<String>, Set<String>> {
        private final ActivityResultContracts.RequestMultiplePermissions request = new ActivityResultContracts.RequestMultiplePermissions();

        @Override
        public Intent createIntent(Context context, Set<String> input) {
            return request.createIntent(context, input.toArray(new String[0]));
        }

        @Override
        public SynchronousResult<Set<String>> getSynchronousResult(Context context, Set<String> input) {
            SynchronousResult<Map<String, Boolean>> result = request.getSynchronousResult(context, input.toArray(new String[0]));
            return result == null ? null : new SynchronousResult<>(granted(result.getValue()));
        }

        @Override
        public Set<String> parseResult(int resultCode, Intent intent) {
            return granted(request.parseResult(resultCode, intent));
        }

        private static Set<String> granted(Map<String, Boolean> answers) {
            Set<String> set = new LinkedHashSet<>();
            for (Map.Entry<String, Boolean> e : answers.entrySet()) {
                if (Boolean.TRUE.equals(e.getValue())) {
                    set.add(e.getKey());
                }
            }
            return set;
        }
    }
}
