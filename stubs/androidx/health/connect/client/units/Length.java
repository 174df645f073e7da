/* Stand-in for the Health Connect client (androidx.health.connect:connect-client; served, but its calls are Kotlin suspend functions and it needs the phone's Health Connect service, which this test phone lacks): records are kept by healthconnect.HealthConnectStore. */
package androidx.health.connect.client.units;

public final class Length implements Comparable<Length> {
    private final double meters;

    private Length(double meters) {
        this.meters = meters;
    }

    public static Length meters(double value) {
        return new Length(value);
    }

    public final double getMeters() {
        return meters;
    }

    @Override
    public int compareTo(Length other) {
        return Double.compare(meters, other.meters);
    }
}
