/*
 * Plain holder for an app's icon, label and package name, set through the constructor and read
 * through public fields.
 */
package app.model;

import android.graphics.drawable.Drawable;

public final class AppInfo {

    public Drawable icon;
    public String label;
    public String packageName;

    public AppInfo(int id, Drawable appLogo, String appLable, String packageName) {
        this.icon = appLogo;
        this.label = appLable;
        this.packageName = packageName;
    }
}
