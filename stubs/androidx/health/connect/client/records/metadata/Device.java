/* Stand-in for the Health Connect client (androidx.health.connect:connect-client; served, but its calls are Kotlin suspend functions and it needs the phone's Health Connect service, which this test phone lacks): records are kept by healthconnect.HealthConnectStore. */
package androidx.health.connect.client.records.metadata;

public final class Device {
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_WATCH = 1;
    public static final int TYPE_PHONE = 2;
    public static final int TYPE_FITNESS_BAND = 6;

    private final int type;
    private final String manufacturer;
    private final String model;

    public Device(int type, String manufacturer, String model) {
        this.type = type;
        this.manufacturer = manufacturer;
        this.model = model;
    }

    public final int getType() {
        return type;
    }

    public final String getManufacturer() {
        return manufacturer;
    }

    public final String getModel() {
        return model;
    }
}
