// Stand-in for Toaster: shows android Toasts on the main thread, in a custom layout when the params carry a style.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class Toaster {
    private static Application application;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    @SuppressWarnings("deprecation")
    public static void show(ToastParams params) {
        // If init was never called, this stub silently drops the toast, whereas the library's show
        // throws an IllegalStateException saying Toaster has not been initialized.
        if (application == null || params == null) return;
        MAIN.post(() -> {
            int duration = params.duration == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
            if (params.style == null) {
                Toast.makeText(application, params.text, duration).show();
                return;
            }
            View view = LayoutInflater.from(application).inflate(params.style.layoutId, null);
            TextView message = view.findViewById(android.R.id.message);
            if (message != null) message.setText(params.text);
            Toast toast = new Toast(application);
            toast.setView(view);
            toast.setDuration(duration);
            toast.setGravity(params.style.gravity, params.style.xOffset, params.style.yOffset);
            toast.show();
        });
    }
}
