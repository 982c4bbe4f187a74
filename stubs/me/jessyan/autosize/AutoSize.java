// Stand-in for AndroidAutoSize's AutoSize: scales each activity's density so the screen is design_width_in_dp wide,
// with text scaled by the system or the app's private font scale.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

public final class AutoSize {
    private static Application initialized;

    private AutoSize() {
    }

    /** Reads the design width from the manifest; this stand-in keeps no state across processes, so each process reads it itself. */
    public static void initCompatMultiProcess(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                AutoSizeConfig.getInstance().designWidthInDp = info.metaData.getInt("design_width_in_dp", 0);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    public static void checkAndInit(Application application) {
        if (initialized == application) return;
        initialized = application;
        if (AutoSizeConfig.getInstance().designWidthInDp == 0) initCompatMultiProcess(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityPreCreated(Activity activity, Bundle state) { autoConvertDensity(activity); }
            @Override public void onActivityCreated(Activity activity, Bundle state) { autoConvertDensity(activity); }
            @Override public void onActivityStarted(Activity activity) { autoConvertDensity(activity); }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    static void autoConvertDensity(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        // Every activity is adapted in this stub, while AutoSize skips activities that implement
        // CancelAdapt.
        if (config.designWidthInDp <= 0) return;
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        // This stub divides the shorter screen side in any orientation. A 1080×2340 screen with
        // design width 360 gets density 3.0 in landscape too, where AutoSize divides the current
        // width (2340 / 360 = 6.5).
        float density = (float) Math.min(system.widthPixels, system.heightPixels) / config.designWidthInDp;
        float fontScale = config.getPrivateFontScale() > 0 ? config.getPrivateFontScale()
                : config.isExcludeFontScale() ? 1f : Resources.getSystem().getConfiguration().fontScale;
        for (DisplayMetrics metrics : new DisplayMetrics[]{activity.getResources().getDisplayMetrics(),
                activity.getApplication().getResources().getDisplayMetrics()}) {
            metrics.density = density;
            metrics.densityDpi = (int) (density * 160);
            metrics.scaledDensity = density * fontScale;
        }
    }
}
