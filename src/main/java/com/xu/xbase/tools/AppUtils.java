/*
 * Reads the app's version name and checks whether a named process is running, both through system
 * services of the given context.
 */
package com.xu.xbase.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * App information.
 */
public class AppUtils {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package yields an empty string rather than an exception.
            return "";
        }
    }

    /** whether a process of that package is running */
    public static boolean isAppRunning(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // The process name must match exactly, so a process such as "pkg:remote" does not
            // count for "pkg".
            if (info.processName.equals(packageName)) return true;
        }
        return false;
    }
}
