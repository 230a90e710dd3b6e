/*
 * Static helpers: the notification permission to request, and one shared non-cancelable progress
 * dialog. showLoader hides any earlier dialog first so only one is referenced; hideLoader drops
 * the reference even if it is no longer showing.
 */
package com.tortaro.privateprimeiptvbox.core.common;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;

public final class AppUtils {
    /** The one loader on screen, if any. */
    private static ProgressDialog loader;

    private AppUtils() {
    }

    public static String[] getNotificationPermissions() {
        return new String[]{Manifest.permission.POST_NOTIFICATIONS};
    }

    public static void showLoader(Context context) {
        hideLoader();
        loader = new ProgressDialog(context);
        loader.setMessage("Please wait...");
        loader.setCancelable(false);
        loader.show();
    }

    public static void hideLoader() {
        if (loader != null && loader.isShowing()) {
            loader.dismiss();
        }
        loader = null;
    }
}
