/* Stand-in for the Health Connect client (androidx.health.connect:connect-client; served, but its calls are Kotlin suspend functions and it needs the phone's Health Connect service, which this test phone lacks): records are kept by healthconnect.HealthConnectStore. */
package androidx.health.connect.client.records;

import androidx.health.connect.client.records.metadata.Metadata;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.List;

public final class SleepSessionRecord implements IntervalRecord {
    public static final int STAGE_TYPE_AWAKE = 1;
    public static final int STAGE_TYPE_SLEEPING = 2;
    public static final int STAGE_TYPE_LIGHT = 4;
    public static final int STAGE_TYPE_DEEP = 5;
    public static final int STAGE_TYPE_REM = 6;

    private final Instant startTime;
    private final ZoneOffset startZoneOffset;
    private final Instant endTime;
    private final ZoneOffset endZoneOffset;
    private final Metadata metadata;

    /**
     * Title, notes and stages are not kept, so unlike the library's class there is no getTitle,
     * getNotes or getStages.
     */
    public SleepSessionRecord(Instant startTime, ZoneOffset startZoneOffset, Instant endTime, ZoneOffset endZoneOffset,
                              Metadata metadata, String title, String notes, List<Stage> stages) {
        if (!startTime.isBefore(endTime)) {
            throw new IllegalArgumentException("startTime must be before endTime.");
        }
        // Only containment is checked; the library's class also refuses stages that overlap one
        // another, which this stub accepts.
        for (Stage stage : stages) {
            if (stage.getStartTime().isBefore(startTime) || stage.getEndTime().isAfter(endTime)) {
                throw new IllegalArgumentException("stages must lie inside the session");
            }
        }
        this.startTime = startTime;
        this.startZoneOffset = startZoneOffset;
        this.endTime = endTime;
        this.endZoneOffset = endZoneOffset;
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
    public Metadata getMetadata() {
        return metadata;
    }

    public static final class Stage {
        private final Instant startTime;
        private final Instant endTime;

        /**
         * The stage type is dropped here, while the library's Stage keeps it.
         */
        public Stage(Instant startTime, Instant endTime, int stage) {
            if (!startTime.isBefore(endTime)) {
                throw new IllegalArgumentException("startTime must be before endTime.");
            }
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public final Instant getStartTime() {
            return startTime;
        }

        public final Instant getEndTime() {
            return endTime;
        }
    }
}
