/* Stand-in for internals of the maker's watch SDK (obfuscated package utedo), not served by any registry: backed by one simulated watch. */
package utedo;

import com.yc.nadalsdk.ble.open.UteBleClient;

import watchsim.SimulatedWatch;

/** Writes raw frames to the connected watch. */
public final class uteif_2 {

    private static final uteif_2 INSTANCE = new uteif_2();

    private uteif_2() {
    }

    public static uteif_2 quanelix() {
        return INSTANCE;
    }

    /** Queues a frame for the watch; dropped when no watch is connected. */
    public void utebyte(byte[] frame) {
        utetry(frame);
    }

    /** Writes a frame to the watch now; false when no watch is connected. */
    public boolean utetry(byte[] frame) {
        if (!UteBleClient.getUteBleClient().isConnected()) {
            return false;
        }
        SimulatedWatch.writeFrame(frame);
        return true;
    }
}
