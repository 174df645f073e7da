/* Stand-in for the Health Connect client (androidx.health.connect:connect-client; served, but its calls are Kotlin suspend functions and it needs the phone's Health Connect service, which this test phone lacks): records are kept by healthconnect.HealthConnectStore. */
package androidx.health.connect.client.records;

import androidx.health.connect.client.records.metadata.Metadata;

import java.time.Instant;
import java.time.ZoneOffset;

public final class StepsRecord implements IntervalRecord {
    private final Instant startTime;
    private final ZoneOffset startZoneOffset;
    private final Instant endTime;
    private final ZoneOffset endZoneOffset;
    private final long count;
    private final Metadata metadata;

    public StepsRecord(Instant startTime, ZoneOffset startZoneOffset, Instant endTime, ZoneOffset endZoneOffset, long count, Metadata metadata) {
        if (!startTime.isBefore(endTime)) {
            throw new IllegalArgumentException("startTime must be before endTime.");
        }
        this.startTime = startTime;
        this.startZoneOffset = startZoneOffset;
        this.endTime = endTime;
        this.endZoneOffset = endZoneOffset;
        this.count = count;
        this.metadata = metadata;
    }

    @Override
    public Instant getStartTime() {
        return startTime;
    }

    @Override
    public ZoneOffset getStartZoneOffset() {
        return startZoneOffset;
    }

    @Override
    public Instant getEndTime() {
        return endTime;
    }

    @Override
    public ZoneOffset getEndZoneOffset() {
        return endZoneOffset;
    }

    public final long getCount() {
        return count;
    }

    @Override
    public Metadata getMetadata() {
        return metadata;
    }
}
