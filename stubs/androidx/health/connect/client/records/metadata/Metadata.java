/* Stand-in for the Health Connect client (androidx.health.connect:connect-client; served, but its calls are Kotlin suspend functions and it needs the phone's Health Connect service, which this test phone lacks): records are kept by healthconnect.HealthConnectStore. */
package androidx.health.connect.client.records.metadata;

/**
 * For the app's own bookkeeping, a record's client record id and version: Health Connect keeps
 * one record per app and client record id, replacing it by a write with a version not lower than
 * the stored one.
 */
public final class Metadata {
    private final String clientRecordId;
    private final long clientRecordVersion;

    private Metadata(String clientRecordId, long clientRecordVersion) {
        this.clientRecordId = clientRecordId;
        this.clientRecordVersion = clientRecordVersion;
    }

    public static Metadata autoRecorded(Device device, String clientRecordId, long clientRecordVersion) {
        return new Metadata(clientRecordId, clientRecordVersion);
    }

    public final String getClientRecordId() {
        return clientRecordId;
    }

    public final long getClientRecordVersion() {
        return clientRecordVersion;
    }
}
