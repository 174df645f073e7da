/* Stand-in for the Health Connect client (androidx.health.connect:connect-client; served, but its calls are Kotlin suspend functions and it needs the phone's Health Connect service, which this test phone lacks): records are kept by healthconnect.HealthConnectStore. */
package androidx.health.connect.client.units;

public final class Pressure implements Comparable<Pressure> {
    private final double millimetersOfMercury;

    private Pressure(double millimetersOfMercury) {
        this.millimetersOfMercury = millimetersOfMercury;
    }

    public static Pressure millimetersOfMercury(double value) {
        return new Pressure(value);
    }

    public final double getMillimetersOfMercury() {
        return millimetersOfMercury;
    }

    @Override
    public int compareTo(Pressure other) {
        return Double.compare(millimetersOfMercury, other.millimetersOfMercury);
    }
}
