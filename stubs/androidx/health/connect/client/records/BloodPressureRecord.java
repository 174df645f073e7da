/* Stand-in for the Health Connect client (androidx.health.connect:connect-client; served, but its calls are Kotlin suspend functions and it needs the phone's Health Connect service, which this test phone lacks): records are kept by healthconnect.HealthConnectStore. */
package androidx.health.connect.client.records;

import androidx.health.connect.client.records.metadata.Metadata;
import androidx.health.connect.client.units.Pressure;

import java.time.Instant;
import java.time.ZoneOffset;

public final class BloodPressureRecord implements InstantaneousRecord {
    public static final int MEASUREMENT_LOCATION_LEFT_WRIST = 1;
    public static final int BODY_POSITION_UNKNOWN = 0;

    private final Instant time;
    private final ZoneOffset zoneOffset;
    private final Metadata metadata;

    public BloodPressureRecord(Instant time, ZoneOffset zoneOffset, Metadata metadata, Pressure systolic, Pressure diastolic,
                               int bodyPosition, int measurementLocation) {
        if (systolic.getMillimetersOfMercury() < 20 || systolic.getMillimetersOfMercury() > 200
                || diastolic.getMillimetersOfMercury() < 10 || diastolic.getMillimetersOfMercury() > 180) {
            throw new IllegalArgumentException("blood pressure out of range");
        }
        this.time = time;
        this.zoneOffset = zoneOffset;
        this.metadata = metadata;
    }

    @Override
    public Instant getTime() {
        return time;
    }

    @Override
    public ZoneOffset getZoneOffset() {
        return zoneOffset;
    }

    @Override
    public Metadata getMetadata() {
        return metadata;
    }
}
