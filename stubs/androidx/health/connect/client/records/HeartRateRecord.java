/* Stand-in for the Health Connect client (androidx.health.connect:connect-client; served, but its calls are Kotlin suspend functions and it needs the phone's Health Connect service, which this test phone lacks): records are kept by healthconnect.HealthConnectStore. */
package androidx.health.connect.client.records;

import androidx.health.connect.client.records.metadata.Metadata;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

/**
 * Records of this class compare by identity, because it does not override equals or hashCode; the
 * library's HeartRateRecord compares by value.
 */
public final class HeartRateRecord implements SeriesRecord<HeartRateRecord.Sample> {
    private final Instant startTime;
    private final ZoneOffset startZoneOffset;
    private final Instant endTime;
    private final ZoneOffset endZoneOffset;
    private final List<Sample> samples;
    private final Metadata metadata;

    public HeartRateRecord(Instant startTime, ZoneOffset startZoneOffset, Instant endTime, ZoneOffset endZoneOffset, List<Sample> samples, Metadata metadata) {
        if (startTime.isAfter(endTime)) {
            throw new IllegalArgumentException("startTime must not be after endTime.");
        }
        this.startTime = startTime;
        this.startZoneOffset = startZoneOffset;
        this.endTime = endTime;
        this.endZoneOffset = endZoneOffset;
        this.samples = new ArrayList<>(samples);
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

    @Override
    public List<Sample> getSamples() {
        return samples;
    }

    @Override
    public Metadata getMetadata() {
        return metadata;
    }

    public static final class Sample {
        private final Instant time;
        private final long beatsPerMinute;

        public Sample(Instant time, long beatsPerMinute) {
            if (beatsPerMinute < 1 || beatsPerMinute > 300) {
                throw new IllegalArgumentException("beatsPerMinute must be in 1..300");
            }
            this.time = time;
            this.beatsPerMinute = beatsPerMinute;
        }

        public final Instant getTime() {
            return time;
        }

        public final long getBeatsPerMinute() {
            return beatsPerMinute;
        }
    }
}
