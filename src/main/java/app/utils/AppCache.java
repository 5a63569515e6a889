/*
 * Static lists of user and system AppInfo entries, shared across the whole process.
 */
package app.utils;

import app.model.AppInfo;

import java.util.ArrayList;

public class AppCache {
    public static ArrayList<AppInfo> userApps = new ArrayList<>();
    public static ArrayList<AppInfo> systemApps = new ArrayList<>();
}
