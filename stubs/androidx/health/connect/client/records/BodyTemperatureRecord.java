/* Stand-in for the Health Connect client (androidx.health.connect:connect-client; served, but its calls are Kotlin suspend functions and it needs the phone's Health Connect service, which this test phone lacks): records are kept by healthconnect.HealthConnectStore. */
package androidx.health.connect.client.records;

import androidx.health.connect.client.records.metadata.Metadata;
import androidx.health.connect.client.units.Temperature;

import java.time.Instant;
import java.time.ZoneOffset;

public final class BodyTemperatureRecord implements InstantaneousRecord {
    private final Instant time;
    private final ZoneOffset zoneOffset;
    private final Metadata metadata;
    private final Temperature temperature;
    private final int measurementLocation;

    public BodyTemperatureRecord(Instant time, ZoneOffset zoneOffset, Metadata metadata, Temperature temperature, int measurementLocation) {
        if (temperature.getCelsius() < 0 || temperature.getCelsius() > 100) {
            throw new IllegalArgumentException("temperature must be in 0..100 Celsius");
        }
        this.time = time;
        this.zoneOffset = zoneOffset;
        this.metadata = metadata;
        this.temperature = temperature;
        this.measurementLocation = measurementLocation;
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

    public final Temperature getTemperature() {
        return temperature;
    }

    public final int getMeasurementLocation() {
        return measurementLocation;
    }
}
