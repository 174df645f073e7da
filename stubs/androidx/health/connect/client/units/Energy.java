/* Stand-in for the Health Connect client (androidx.health.connect:connect-client; served, but its calls are Kotlin suspend functions and it needs the phone's Health Connect service, which this test phone lacks): records are kept by healthconnect.HealthConnectStore. */
package androidx.health.connect.client.units;

public final class Energy implements Comparable<Energy> {
    private final double calories;

    private Energy(double calories) {
        this.calories = calories;
    }

    public static Energy calories(double value) {
        return new Energy(value);
    }

    public static Energy kilocalories(double value) {
        return new Energy(value * 1000);
    }

    public final double getCalories() {
        return calories;
    }

    @Override
    public int compareTo(Energy other) {
        return Double.compare(calories, other.calories);
    }
}
