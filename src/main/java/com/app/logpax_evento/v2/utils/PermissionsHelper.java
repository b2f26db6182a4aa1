/*
 * Requests the app's runtime permissions and reports the outcome in a dialog.
 * checkAndRequestPermissions builds the list for the running Android version and asks only for
 * those not yet granted, or calls onPermissionsGranted at once when none are missing. The activity
 * must pass its onRequestPermissionsResult arguments to handlePermissionsResult. That method waits
 * briefly, re-reads each permission's state and lists granted and denied ones by label, with
 * buttons that continue or open the app's settings page. The tem* methods only check single
 * features and never prompt.
 */
package com.app.logpax_evento.v2.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionsHelper {

    /**
     * Passed to requestPermissions and checked in handlePermissionsResult, so results from other
     * requests are ignored there.
     */
    public static final int REQUEST_CODE = 101;
    private static final long RECHECK_DELAY_MS = 350;

    private static final List<String> BASE_PERMISSIONS = Arrays.asList(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.NFC,
            Manifest.permission.INTERNET,
            Manifest.permission.WAKE_LOCK
    );

    /**
     * Readable names for the dialog. getPermissionsStatus falls back to the raw permission string
     * for anything missing here.
     */
    private static final Map<String, String> PERMISSION_LABELS = new HashMap<>();

    static {
        PERMISSION_LABELS.put(Manifest.permission.ACCESS_FINE_LOCATION, "Localização precisa");
        PERMISSION_LABELS.put(Manifest.permission.ACCESS_COARSE_LOCATION, "Localização aproximada");
        PERMISSION_LABELS.put(Manifest.permission.CAMERA, "Câmera");
        PERMISSION_LABELS.put(Manifest.permission.NFC, "NFC");
        PERMISSION_LABELS.put(Manifest.permission.INTERNET, "Internet");
        PERMISSION_LABELS.put(Manifest.permission.WAKE_LOCK, "Wake Lock");

        // These gates match those in checkAndRequestPermissions, so every permission it can
        // request has a label.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            PERMISSION_LABELS.put(Manifest.permission.FOREGROUND_SERVICE_LOCATION, "Localização em primeiro plano");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PERMISSION_LABELS.put(Manifest.permission.FOREGROUND_SERVICE, "Serviço em primeiro plano");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PERMISSION_LABELS.put(Manifest.permission.POST_NOTIFICATIONS, "Notificações");
        }
    }

    /**
     * onPermissionsGranted is called straight from checkAndRequestPermissions when nothing is
     * missing, or later from a dialog button. onPermissionsDenied is called only from
     * showPermissionsStatusDialog.
     */
    public interface PermissionsCallback {
        void onPermissionsGranted();
        void onPermissionsDenied(List<String> permissionsDenied, boolean shouldShowRationale);
    }

    public static void checkAndRequestPermissions(Activity activity, PermissionsCallback callback) {
        // Copied because the Arrays.asList base is fixed-size and the version-specific permissions
        // are appended below.
        List<String> permissionsToHandle = new ArrayList<>(BASE_PERMISSIONS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            permissionsToHandle.add(Manifest.permission.FOREGROUND_SERVICE_LOCATION);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            permissionsToHandle.add(Manifest.permission.FOREGROUND_SERVICE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionsToHandle.add(Manifest.permission.POST_NOTIFICATIONS);
        }

        List<String> missingPermissions = new ArrayList<>();
        for (String permission : permissionsToHandle) {
            // Permissions granted at install, such as INTERNET when declared in the manifest, pass
            // this check without any prompt.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }

        // Example: on Android 14 with only CAMERA refused, the array is [CAMERA]. The answer
        // arrives later in the activity's onRequestPermissionsResult, and no callback runs here.
        // With nothing missing, the callback runs at once and no prompt shows.
        if (!missingPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missingPermissions.toArray(new String[0]), REQUEST_CODE);
        } else {
            callback.onPermissionsGranted();
        }
    }

    public static void handlePermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults, PermissionsCallback callback) {
        if (requestCode != REQUEST_CODE) return;

        // The no-argument Handler posts on the calling thread's looper. The state is re-read from
        // the system after RECHECK_DELAY_MS rather than taken from grantResults.
        new Handler().postDelayed(() -> {
            showPermissionsStatusDialog(activity, permissions, callback);
        }, RECHECK_DELAY_MS);
    }

    public static void showPermissionsStatusDialog(Activity activity, String[] permissions, PermissionsCallback callback) {
        // getPermissionsStatus always puts both keys, so neither list is null.
        Map<String, List<String>> status = getPermissionsStatus(activity, permissions);
        List<String> permissionsOk = status.get("granted");
        List<String> permissionsNotOk = status.get("denied");

        // Example: with CAMERA granted and NFC denied the message reads "Permissões concedidas:\n
        // - Câmera\n\nPermissões negadas:\n - NFC\n".
        StringBuilder msg = new StringBuilder("Permissões concedidas:\n");
        if (permissionsOk.isEmpty()) msg.append(" - (nenhuma)\n");
        else for (String p : permissionsOk) msg.append(" - ").append(p).append("\n");

        msg.append("\nPermissões negadas:\n");
        if (permissionsNotOk.isEmpty()) msg.append(" - (nenhuma)\n");
        else for (String p : permissionsNotOk) msg.append(" - ").append(p).append("\n");

        boolean allGranted = permissionsNotOk.isEmpty();

        // Checagem: algum "não deve mais pedir"
        boolean showRationale = false;
        // True as soon as any denied permission returns false. The system returns false both
        // before the first request and after "don't ask again".
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                showRationale = true;
                break;
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Status das Permissões")
                .setMessage(msg.toString())
                .setCancelable(false);

        // All granted gives Continuar, which calls onPermissionsGranted. With some denied and
        // showRationale true, the dialog offers the settings page and Fechar, and neither calls
        // the callback. Otherwise it offers a single OK that calls onPermissionsGranted.
        if (!allGranted) {
            if (showRationale) {
                builder.setPositiveButton("Abrir configurações", (dialog, which) -> {
                    openAppSettings(activity);
                });
                builder.setNegativeButton("Fechar", (dialog, which) -> dialog.dismiss());
            } else {
                builder.setPositiveButton("OK", (dialog, which) -> {
                    dialog.dismiss();
                    callback.onPermissionsGranted();
                });
            }
        } else {
            builder.setPositiveButton("Continuar", (dialog, which) -> {
                dialog.dismiss();
                callback.onPermissionsGranted();
            });
        }

        // Goes through runOnUiThread so the dialog is shown on the main thread, whichever thread
        // calls this method.
        activity.runOnUiThread(builder::show);

        // Called only when something was denied, before the user taps any button.
        if (!allGranted) callback.onPermissionsDenied(permissionsNotOk, showRationale);
    }

    /**
     * Sorts each permission by its current state and maps it to its label. With CAMERA granted and
     * POST_NOTIFICATIONS denied it returns granted=[Câmera] and denied=[Notificações]. An empty
     * array gives two empty lists, and a repeated permission appears twice.
     */
    public static Map<String, List<String>> getPermissionsStatus(Activity activity, String[] permissions) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(PERMISSION_LABELS.getOrDefault(permission, permission));
            } else {
                denied.add(PERMISSION_LABELS.getOrDefault(permission, permission));
            }
        }
        Map<String, List<String>> result = new HashMap<>();
        result.put("granted", granted);
        result.put("denied", denied);
        return result;
    }

    /**
     * Opens this package's details page in system settings, where permissions can still be granted
     * after the user chose not to be asked again.
     */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivity(intent);
    }

    // ------ Verificações por funcionalidade -------

    public static boolean temPermissoesGPS(Context context) {
        // Either location level is enough. On Android 14 and later FOREGROUND_SERVICE_LOCATION is
        // also required, so coarse alone plus that permission gives true, while fine without it
        // gives false.
        boolean fineLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarseLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            boolean foregroundService = ContextCompat.checkSelfPermission(context, Manifest.permission.FOREGROUND_SERVICE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            return (fineLocation || coarseLocation) && foregroundService;
        }
        return fineLocation || coarseLocation;
    }

    public static boolean temPermissaoNFC(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.NFC) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean temPermissaoWakeLock(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WAKE_LOCK) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean temPermissaoInternet(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean temPermissaoCamera(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Below the version that introduced the permission there is nothing to grant, so it counts as
     * held.
     */
    public static boolean temPermissaoForegroundService(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.FOREGROUND_SERVICE) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    public static boolean temPermissaoPostNotifications(Context context) {
        // Same rule as temPermissaoForegroundService: before Android 13 this returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }
}
