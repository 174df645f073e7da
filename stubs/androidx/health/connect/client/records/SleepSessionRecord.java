/* Stand-in for the Health Connect client (androidx.health.connect:connect-client; served, but its calls are Kotlin suspend functions and it needs the phone's Health Connect service, which this test phone lacks): records are kept by healthconnect.HealthConnectStore. */
package androidx.health.connect.client.records;

import androidx.health.connect.client.records.metadata.Metadata;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

public final class SleepSessionRecord implements IntervalRecord {
    public static final int STAGE_TYPE_UNKNOWN = 0;
    public static final int STAGE_TYPE_AWAKE = 1;
    public static final int STAGE_TYPE_SLEEPING = 2;
    public static final int STAGE_TYPE_OUT_OF_BED = 3;
    public static final int STAGE_TYPE_LIGHT = 4;
    public static final int STAGE_TYPE_DEEP = 5;
    public static final int STAGE_TYPE_REM = 6;
    public static final int STAGE_TYPE_AWAKE_IN_BED = 7;

    private final Instant startTime;
    private final ZoneOffset startZoneOffset;
    private final Instant endTime;
    private final ZoneOffset endZoneOffset;
    private final Metadata metadata;
    private final String title;
    private final String notes;
    private final List<Stage> stages;

    public SleepSessionRecord(Instant startTime, ZoneOffset startZoneOffset, Instant endTime, ZoneOffset endZoneOffset,
                              Metadata metadata, String title, String notes, List<Stage> stages) {
        if (!startTime.isBefore(endTime)) {
            throw new IllegalArgumentException("startTime must be before endTime.");
        }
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
        this.title = title;
        this.notes = notes;
        this.stages = new ArrayList<>(stages);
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

    public final String getTitle() {
        return title;
    }

    public final String getNotes() {
        return notes;
    }

    public final List<Stage> getStages() {
        return stages;
    }

    public static final class Stage {
        private final Instant startTime;
        private final Instant endTime;
        private final int stage;

        public Stage(Instant startTime, Instant endTime, int stage) {
            if (!startTime.isBefore(endTime)) {
                throw new IllegalArgumentException("startTime must be before endTime.");
            }
            this.startTime = startTime;
            this.endTime = endTime;
            this.stage = stage;
        }

        public final Instant getStartTime() {
            return startTime;
        }

        public final Instant getEndTime() {
            return endTime;
        }

        public final int getStage() {
            return stage;
        }
    }
}
