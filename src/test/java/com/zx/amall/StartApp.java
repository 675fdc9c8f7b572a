/*
 * Prints a run of the app's start for a person to read, asserting nothing. It finds the launcher
 * activity declared for the package, opens it, waits for the activity it starts next, opens that
 * and prints its texts and any dialog still showing. The stub server's base URL is printed first,
 * so the run's requests can be matched to it.
 */
package com.zx.amall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * README's start command (mvn -q test -Pstart): starts the stub server, runs the launcher activity
 * that the manifest names, lets the splash move on, opens the screen it starts and prints it.
 */
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first activity that answers MAIN with LAUNCHER in this package; if there is
        // none, get(0) throws.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        // The class name is set on the intent, so the activity receives the launch intent with its
        // component filled in, as a system start would give it.
        launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        System.out.println("stub server: " + server.baseUrl());
        Activity splash = open(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch);
        System.out.println("launched " + splash.getClass().getSimpleName());
        // Peeking leaves the started intent in place, and the following get then takes it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity screen = open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        // The condition is already true, so the call serves only for what waitFor itself does
        // before testing it, before the screen is printed.
        waitFor(() -> true);
        System.out.println("reached " + screen.getClass().getSimpleName() + ": " + texts(screen.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may be one already dismissed, hence the isShowing check.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + texts(dialog.getWindow().getDecorView()));
        }
    }
}
