/* Stand-in for the maker's web AI component (com.yc.webai), not served by any registry. */
package com.yc.webai;

/**
 * Event types the web AI page broadcasts (intent action "h.intent.action.DATA_CALLBACK_ACTION",
 * extra "type"). The numbers are the ones this stand-in's page uses.
 */
public enum HEventType {
    SET_WATCH_FACE(1),
    DIET_PLAN(2),
    FITNESS_PROGRAM(3),
    WAIT_2_DONE(4);

    private final int value;

    HEventType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
