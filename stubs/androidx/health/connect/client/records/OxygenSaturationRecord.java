/* Stand-in for the Health Connect client (androidx.health.connect:connect-client; served, but its calls are Kotlin suspend functions and it needs the phone's Health Connect service, which this test phone lacks): records are kept by healthconnect.HealthConnectStore. */
package androidx.health.connect.client.records;

import androidx.health.connect.client.records.metadata.Metadata;
import androidx.health.connect.client.units.Percentage;

import java.time.Instant;
import java.time.ZoneOffset;

public final class OxygenSaturationRecord implements InstantaneousRecord {
    private final Instant time;
    private final ZoneOffset zoneOffset;
    private final Percentage percentage;
    private final Metadata metadata;

    public OxygenSaturationRecord(Instant time, ZoneOffset zoneOffset, Percentage percentage, Metadata metadata) {
        if (percentage.getValue() < 0 || percentage.getValue() > 100) {
            throw new IllegalArgumentException("percentage must be in 0..100");
        }
        this.time = time;
        this.zoneOffset = zoneOffset;
        this.percentage = percentage;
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

    public final Percentage getPercentage() {
        return percentage;
    }

    @Override
    public Metadata getMetadata() {
        return metadata;
    }
}
