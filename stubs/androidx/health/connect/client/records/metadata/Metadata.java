/* Stand-in for the Health Connect client (androidx.health.connect:connect-client; served, but its calls are Kotlin suspend functions and it needs the phone's Health Connect service, which this test phone lacks): records are kept by healthconnect.HealthConnectStore. */
package androidx.health.connect.client.records.metadata;

/**
 * How a record was made and, for the app's own bookkeeping, its client record id and version:
 * Health Connect keeps one record per app and client record id, replacing it by a write with a
 * version not lower than the stored one.
 */
public final class Metadata {
    public static final int RECORDING_METHOD_UNKNOWN = 0;
    public static final int RECORDING_METHOD_ACTIVELY_RECORDED = 1;
    public static final int RECORDING_METHOD_AUTOMATICALLY_RECORDED = 2;
    public static final int RECORDING_METHOD_MANUAL_ENTRY = 3;

    private final int recordingMethod;
    private final String clientRecordId;
    private final long clientRecordVersion;
    private final Device device;

    private Metadata(int recordingMethod, String clientRecordId, long clientRecordVersion, Device device) {
        this.recordingMethod = recordingMethod;
        this.clientRecordId = clientRecordId;
        this.clientRecordVersion = clientRecordVersion;
        this.device = device;
    }

    public static Metadata autoRecorded(Device device) {
        return new Metadata(RECORDING_METHOD_AUTOMATICALLY_RECORDED, null, 0, device);
    }

    public static Metadata autoRecorded(Device device, String clientRecordId, long clientRecordVersion) {
        return new Metadata(RECORDING_METHOD_AUTOMATICALLY_RECORDED, clientRecordId, clientRecordVersion, device);
    }

    public static Metadata manualEntry() {
        return new Metadata(RECORDING_METHOD_MANUAL_ENTRY, null, 0, null);
    }

    public final int getRecordingMethod() {
        return recordingMethod;
    }

    public final String getClientRecordId() {
        return clientRecordId;
    }

    public final long getClientRecordVersion() {
        return clientRecordVersion;
    }

    public final Device getDevice() {
        return device;
    }
}
