/*
 * Checks the launcher MainActivity's permission flow. On start it requests permissions including
 * fine location. answer replies with every permission granted or every one denied, then returns
 * the status dialog shown afterwards. Pressing that dialog's positive button leads to
 * LoginActivity when everything was granted, or to the app's system settings page when everything
 * was denied.
 */
package com.app.logpax_evento.v2.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Intents are removed as they are read; ones without a component, such as settings actions,
     * are skipped, so this returns the first explicit screen or null when none is left.
     */
    private static Intent nextScreen(MainActivity main) {
        Intent next;
        do next = shadowOf(main).getNextStartedActivity(); while (next != null && next.getComponent() == null);
        return next;
    }

    private static AlertDialog answer(MainActivity main, boolean allow) {
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Granting on the shadow application makes later permission checks see the permissions as
        // held, which the second launch in the first test relies on.
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        // Runs main-looper work posted up to one second ahead, so the status dialog exists before
        // it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void launcherAsksPermissionsShowsStatusThenOpensSignIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(android.Manifest.permission.ACCESS_FINE_LOCATION));

        AlertDialog status = answer(main, true);
        String msg = shadowOf(status).getMessage().toString();
        // With everything granted, the message names the camera and lists "(nenhuma)" under the
        // denied permissions.
        assertTrue(msg, msg.contains("Câmera") && msg.contains("Permissões negadas:\n - (nenhuma)"));
        status.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), nextScreen(main).getComponent().getClassName());
        assertTrue(main.isFinishing());

        // With everything already held, the launcher goes straight on.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextScreen(again).getComponent().getClassName());
    }

    @Test
    public void deniedPermissionsOfferTheAppSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog status = answer(main, false);
        assertTrue(shadowOf(status).getMessage().toString().contains("Permissões concedidas:\n - (nenhuma)"));
        status.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        while (next != null && !Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(next.getAction())) next = shadowOf(main).getNextStartedActivity();
        // The settings page is opened for this app's package.
        assertEquals("package:com.app.logpax_evento.v2", next.getDataString());
        // After a denial no explicit screen is started, so sign-in is not opened.
        assertNull(nextScreen(main));
    }
}
