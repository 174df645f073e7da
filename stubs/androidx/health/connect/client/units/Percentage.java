/* Stand-in for the Health Connect client (androidx.health.connect:connect-client; served, but its calls are Kotlin suspend functions and it needs the phone's Health Connect service, which this test phone lacks): records are kept by healthconnect.HealthConnectStore. */
package androidx.health.connect.client.units;

public final class Percentage implements Comparable<Percentage> {
    private final double value;

    public Percentage(double value) {
        this.value = value;
    }

    public final double getValue() {
        return value;
    }

    @Override
    public int compareTo(Percentage other) {
        return Double.compare(value, other.value);
    }
}
