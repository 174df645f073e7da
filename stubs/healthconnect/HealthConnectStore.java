/* Stand-in for the phone's Health Connect data store (the platform service / provider app behind androidx.health.connect:connect-client), which this test phone lacks: keeps the records apps write. */
package healthconnect;

import androidx.health.connect.client.records.BloodPressureRecord;
import androidx.health.connect.client.records.BodyTemperatureRecord;
import androidx.health.connect.client.records.DistanceRecord;
import androidx.health.connect.client.records.HeartRateRecord;
import androidx.health.connect.client.records.OxygenSaturationRecord;
import androidx.health.connect.client.records.Record;
import androidx.health.connect.client.records.SleepSessionRecord;
import androidx.health.connect.client.records.StepsRecord;
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The records on the phone, in the order written. A record written by the same app with the same
 * type and client record id replaces the stored one (unless its version is lower), as Health
 * Connect does. A test reads them with {@link #getRecords(Class)} and starts empty with
 * {@link #reset()}.
 */
public final class HealthConnectStore {

    private static final class Entry {
        final String id;
        final String packageName;
        final Record record;

        Entry(String id, String packageName, Record record) {
            this.id = id;
            this.packageName = packageName;
            this.record = record;
        }
    }

    private static final List<Entry> ENTRIES = new ArrayList<>();

    private HealthConnectStore() {
    }

    /** Stores the records; answers the id of each, in order. */
    public static synchronized List<String> insert(String packageName, List<? extends Record> records) {
        List<String> ids = new ArrayList<>();
        for (Record record : records) {
            String clientId = record.getMetadata() == null ? null : record.getMetadata().getClientRecordId();
            Entry replaced = null;
            if (clientId != null) {
                for (Entry e : ENTRIES) {
                    if (e.packageName.equals(packageName) && e.record.getClass() == record.getClass()
                            && clientId.equals(e.record.getMetadata().getClientRecordId())) {
                        replaced = e;
                        break;
                    }
                }
            }
            if (replaced != null && replaced.record.getMetadata().getClientRecordVersion() > record.getMetadata().getClientRecordVersion()) {
                ids.add(replaced.id);
                continue;
            }
            String id = replaced != null ? replaced.id : UUID.randomUUID().toString();
            Entry entry = new Entry(id, packageName, record);
            if (replaced != null) {
                ENTRIES.set(ENTRIES.indexOf(replaced), entry);
            } else {
                ENTRIES.add(entry);
            }
            ids.add(id);
        }
        return ids;
    }

    /** The stored records of one type, in the order written. */
    public static synchronized <T extends Record> List<T> getRecords(Class<T> type) {
        List<T> list = new ArrayList<>();
        for (Entry e : ENTRIES) {
            if (type.isInstance(e.record)) {
                list.add(type.cast(e.record));
            }
        }
        return list;
    }

    public static synchronized void reset() {
        ENTRIES.clear();
    }

    /** The record type's name in its permissions (WRITE_STEPS, ...). */
    public static String typeName(Record record) {
        if (record instanceof StepsRecord) return "STEPS";
        if (record instanceof DistanceRecord) return "DISTANCE";
        if (record instanceof TotalCaloriesBurnedRecord) return "TOTAL_CALORIES_BURNED";
        if (record instanceof HeartRateRecord) return "HEART_RATE";
        if (record instanceof SleepSessionRecord) return "SLEEP";
        if (record instanceof BloodPressureRecord) return "BLOOD_PRESSURE";
        if (record instanceof OxygenSaturationRecord) return "OXYGEN_SATURATION";
        if (record instanceof BodyTemperatureRecord) return "BODY_TEMPERATURE";
        throw new IllegalArgumentException("unknown record type " + record.getClass().getName());
    }
}
