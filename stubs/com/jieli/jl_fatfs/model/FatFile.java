/* Stand-in for the watch chip maker's SDK (com.jieli), not served by any registry: backed by one simulated watch. */
package com.jieli.jl_fatfs.model;

/** A file on the watch's file system: its name and its full path there. */
public class FatFile {

    private final String name;
    private final String path;

    public FatFile(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
