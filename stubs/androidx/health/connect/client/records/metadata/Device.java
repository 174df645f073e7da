/* Stand-in for the Health Connect client (androidx.health.connect:connect-client; served, but its calls are Kotlin suspend functions and it needs the phone's Health Connect service, which this test phone lacks): records are kept by healthconnect.HealthConnectStore. */
package androidx.health.connect.client.records.metadata;

public final class Device {
    public static final int TYPE_WATCH = 1;

    public Device(int type, String manufacturer, String model) {
    }
}
