/* Stand-in for the Health Connect client (androidx.health.connect:connect-client; served, but its calls are Kotlin suspend functions and it needs the phone's Health Connect service, which this test phone lacks): records are kept by healthconnect.HealthConnectStore. */
package androidx.health.connect.client.response;

import java.util.List;

public final class InsertRecordsResponse {
    private final List<String> recordIdsList;

    public InsertRecordsResponse(List<String> recordIdsList) {
        this.recordIdsList = recordIdsList;
    }

    /** The ids Health Connect gave the records, in the order they were sent. */
    public final List<String> getRecordIdsList() {
        return recordIdsList;
    }
}
