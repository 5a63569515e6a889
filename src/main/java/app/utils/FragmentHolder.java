/*
 * Records the currently shown screen in a static field, which stays null until assigned, chosen
 * from a fixed set of screen types.
 */
package app.utils;

public class FragmentHolder {

    public static FragmentType current;

    public enum FragmentType
    {
        BasicFragment,
        SystemFragment,
        BatteryFragment,
        SensorsFragment,
        SocFragment,
        InternetFragment,
        MemoryFragment,
        ApplicationFragment,
        CameraFragment,
        CpuTemperatureFragment,
        bluetooth,
        display
    }
}
