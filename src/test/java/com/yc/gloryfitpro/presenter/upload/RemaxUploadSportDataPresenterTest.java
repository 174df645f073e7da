package com.yc.gloryfitpro.presenter.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import cloud.CloudStandIn;

/**
 * CL1: after a watch sync the logged-in app uploads its health history: steps, sleep, SpO2 and
 * mood/pressure/fatigue as days to the cloud, heart rate and sport as one file per day put to
 * OSS (with temporary credentials from the cloud) and indexed. A second pass with nothing new
 * sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxUploadSportDataPresenterTest extends CloudSyncTestBase {

    /**
     * Every record and file here is a JSON object at the top level.
     */
    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /**
     * Counts every request the upload can make: credential fetches, object puts and each kind's
     * day upload; pressure and fatigue have no kind of their own, as they travel in the mood
     * record.
     */
    private int sent() {
        int n = cloud.servedCount("oss/getStsKey") + cloud.servedCount("oss/PUT");
        for (String kind : new String[]{"step", "sleep", "heartRate", "oxygen", "mood", "sport"}) {
            n += cloud.servedCount("data/" + kind + "/upload");
        }
        return n;
    }

    @Test
    public void uploadsEachKindOnceAndSkipsWhatIsUnchanged() throws Exception {
        putHistoryInDatabase();
        // Storage keys use the MAC without colons, so "C1:22:33:44:55:66" becomes "C12233445566".
        String mac = MAC.replace(":", "");

        uploadPass(1);

        JsonObject steps = json(cloud.healthDays(openid, mac, "step").get(dayDash));
        // 1200 + 800 from the two fixture hours, sent as a string.
        assertEquals("2000", steps.get("stepcount").getAsString());
        assertEquals(2, steps.getAsJsonArray("stepArray").size());
        JsonObject sleep = json(cloud.healthDays(openid, mac, "sleep").get(dayDash));
        assertEquals(2, sleep.getAsJsonArray("sleepArray").size());
        // 120 + 150 minutes of sleep.
        assertEquals(270, sleep.get("s_sum").getAsInt());
        JsonArray oxygen = json(cloud.healthDays(openid, mac, "oxygen").get(dayDash)).getAsJsonArray("dataArray");
        assertEquals(98, oxygen.get(1).getAsJsonObject().get("value").getAsInt());
        JsonArray mood = json(cloud.healthDays(openid, mac, "mood").get(dayDash)).getAsJsonArray("dataArray");
        // The one mood record carries three entries, pressure, mood and fatigue in that order,
        // each under its own field.
        assertEquals(3, mood.size());
        assertEquals(35, mood.get(0).getAsJsonObject().get("pressure").getAsInt());
        assertEquals(2, mood.get(1).getAsJsonObject().get("mood").getAsInt());
        assertEquals(40, mood.get(2).getAsJsonObject().get("fatigue").getAsInt());

        // Heart rate and sport: the day's file is on OSS under the account's folder, and indexed.
        String hrKey = "GloryFit Pro/bpm24/" + openid + "/" + mac + day + ".json";
        // The index holds the bucket name, then a slash, then the object key, and does not hold
        // the data itself.
        assertEquals(CloudStandIn.OSS_BUCKET + "/" + hrKey,
                json(cloud.healthDays(openid, mac, "heartRate").get(dayDash)).get("bpmArray").getAsString());
        byte[] hrFile = cloud.ossObject(CloudStandIn.OSS_BUCKET, hrKey);
        assertNotNull(hrFile);
        JsonArray rates = json(new String(hrFile, StandardCharsets.UTF_8)).getAsJsonArray("value");
        assertEquals(2, rates.size());
        assertEquals(80, rates.get(1).getAsJsonObject().get("heartCount").getAsInt());
        // The time is written as hh:mm, not as minutes or epoch seconds.
        assertEquals("10:30", rates.get(1).getAsJsonObject().get("heartTime").getAsString());

        String sportKey = "GloryFit Pro/sport/" + openid + "/" + mac + day + ".json";
        Map<String, String> sportDays = cloud.healthDays(openid, mac, "sport");
        assertEquals(CloudStandIn.OSS_BUCKET + "/" + sportKey, json(sportDays.get(dayDash)).get("dataFile").getAsString());
        assertEquals("3000", json(sportDays.get(dayDash)).get("steps").getAsString());
        byte[] sportFile = cloud.ossObject(CloudStandIn.OSS_BUCKET, sportKey);
        assertNotNull(sportFile);
        JsonObject run = json(new String(sportFile, StandardCharsets.UTF_8)).getAsJsonArray("value").get(0).getAsJsonObject();
        assertEquals(1800, run.get("totalTime").getAsInt());
        // The run's file carries its two GPS points and its heart samples in the same record.
        assertEquals(2, run.getAsJsonArray("jsonGpsParams").size());
        assertEquals(128, run.getAsJsonArray("jsonRecordDetail").get(0).getAsJsonObject().get("heartRate").getAsInt());

        // Nothing changed since: the second pass sends nothing, not even a credential request.
        int before = sent();
        RemaxUploadSportDataPresenter.getInstance().startUploadData();
        idleSyncThreads();
        // Waiting for the queue keeps a late request from slipping past the second count.
        drainIo();
        assertEquals(before, sent());
    }
}
