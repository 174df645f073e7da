/* Stand-in for internals of the maker's watch SDK (obfuscated package uteint), not served by any registry: backed by one simulated watch. */
package uteint;

import com.yc.nadalsdk.ble.open.UteBleClient;

import watchsim.SimulatedWatch;

/** Sends a command frame to the connected watch. */
public final class utenew_2 {

    private static final utenew_2 INSTANCE = new utenew_2();

    private utenew_2() {
    }

    public static utenew_2 utedo() {
        return INSTANCE;
    }

    /** Sends the command; dropped when no watch is connected. */
    public void uteif(byte[] command) {
        if (UteBleClient.getUteBleClient().isConnected()) {
            SimulatedWatch.writeFrame(command);
        }
    }
}
