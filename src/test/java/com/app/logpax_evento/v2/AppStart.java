/*
 * Runs the app from its launcher against a local stub API and prints the visible text of each
 * screen. start grants whatever MainActivity requests, confirms the dialog that follows, then
 * builds and prints the activity MainActivity starts. print walks the view tree through texts, and
 * activityClass turns a started intent back into a class.
 */
package com.app.logpax_evento.v2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.logpax_evento.v2.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Path;
import java.time.Duration;

import stubserver.StubApiServer;

/**
 * The README's start command (mvn -q test -Dtest=AppStart): the stub API server on a loopback port,
 * the app pointed at it, and the launcher started as Android starts it, allowing what it asks.
 * Prints each screen that comes up.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        // Port 0 lets the OS choose a free port. The base URL is published as a system property
        // before any activity is built, so the app picks up the stub address.
        StubApiServer server = StubApiServer.start(0, Path.of("stubs/seed.json"));
        System.setProperty("logpax.api.url", server.baseUrl());
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
            Activity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
            print(main);

            // Grants exactly the permissions last requested. An int array of zeros reports each
            // one as PERMISSION_GRANTED, whose value is 0.
            String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
            int[] granted = new int[asked.length];
            main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode, asked, granted);
            // Idling a second runs delayed main-thread posts so the status dialog exists before it
            // is read; its positive button is then pressed and the looper drained.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            System.out.println("  dialog: " + shadowOf(dialog).getTitle() + "\n" + shadowOf(dialog).getMessage());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            Intent next = shadowOf(main).getNextStartedActivity();
            while (next.getComponent() == null) next = shadowOf(main).getNextStartedActivity(); // the permission request
            // The next activity is built from its own intent and given a second to load before its
            // screen is printed.
            Activity login = Robolectric.buildActivity(activityClass(next), next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            print(login);
        } finally {
            // Stops the server even when a step above throws, releasing the port.
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static void print(Activity activity) {
        StringBuilder sb = new StringBuilder("== " + activity.getClass().getSimpleName() + "\n");
        texts(activity.getWindow().getDecorView(), sb);
        System.out.print(sb);
    }

    /**
     * Depth-first walk. A view that is not VISIBLE is skipped along with all its children. A
     * TextView prints its text, or its hint when the text is empty: an empty field hinted "Name"
     * prints "  Name".
     */
    private static void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (s != null && s.length() > 0) sb.append("  ").append(s).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), sb);
        }
    }
}
