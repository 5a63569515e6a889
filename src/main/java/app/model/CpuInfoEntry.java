/*
 * A mutable pair of public strings, set by the constructor and open to change afterwards; either
 * may be null.
 */
package app.model;

/**
 * One name and value row, such as a "key: value" line of /proc/cpuinfo or a camera feature.
 */
public class CpuInfoEntry {

    public CpuInfoEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String name;
    public String value;
}
