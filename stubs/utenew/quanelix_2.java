/* Stand-in for internals of the maker's watch SDK (obfuscated package utenew), not served by any registry: backed by one simulated watch. */
package utenew;

/** The transfer mode of the link while a file is sent. */
public final class quanelix_2 {

    private static final quanelix_2 INSTANCE = new quanelix_2();

    private int mode;

    private quanelix_2() {
    }

    public static quanelix_2 uteif() {
        return INSTANCE;
    }

    /** Enters a transfer mode (the file sender uses 4 while it waits for the watch). */
    public synchronized void utedo(int mode) {
        this.mode = mode;
    }

    /** Back to the normal mode. */
    public synchronized void utedo() {
        mode = 0;
    }
}
