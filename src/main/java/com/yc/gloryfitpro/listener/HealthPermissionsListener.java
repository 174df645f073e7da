package com.yc.gloryfitpro.listener;

import java.util.Set;

/**
 * The Health Connect permissions the app holds, answered on the main thread for the request code
 * the query was made with.
 */
public interface HealthPermissionsListener {
    void getPermissionsCallback(int code, Set<String> permissions);
}
