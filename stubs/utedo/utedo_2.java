/* Stand-in for internals of the maker's watch SDK (obfuscated package utedo), not served by any registry: backed by one simulated watch. */
package utedo;

/** State of the frame write queue. */
public final class utedo_2 {

    private static final utedo_2 INSTANCE = new utedo_2();

    private utedo_2() {
    }

    public static utedo_2 quanelix() {
        return INSTANCE;
    }

    /** Whether frames are still waiting to be written; frames reach the watch at once, so never. */
    public boolean utedo() {
        return false;
    }
}
