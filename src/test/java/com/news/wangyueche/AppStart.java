/*
 * Starts StandInServer, asks the package manager which activity the manifest marks as launcher,
 * and builds that activity with the same MAIN intent the system would send. After the main looper
 * is drained, it reads every window's root view through reflection and prints the text of each
 * visible, non-empty TextView in view-tree order.
 */
package com.news.wangyueche;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): launches the app in Robolectric the way the Android system would, from the
 * manifest's launcher activity, and prints what the first screen shows. Not a test: surefire runs it
 * only when named, `mvn -q test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The server is started before the activity is built, so a request made during setup has
        // something to answer it.
        standin.StandInServer.start();
        Context app = RuntimeEnvironment.getApplication();
        // The package filter keeps resolution to this app's own launcher entry.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The manifest must declare a launcher activity; otherwise this is null and the next line
        // throws.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        Class<? extends Activity> screen = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Robolectric.buildActivity(screen, main).setup();
        // Runs work the screen posted during setup, so views filled by posted tasks are printed as
        // they end up.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + screen.getName());
        for (View root : rootViews()) {
            if (root.isShown()) printTexts(root);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<View> rootViews() throws Exception {
        // Reached by reflection because WindowManagerGlobal is a hidden platform class; its mViews
        // field holds the root view of every added window, dialogs included.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        return (List<View>) views.get(instance);
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first in child order, so the texts come out in layout order.
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
