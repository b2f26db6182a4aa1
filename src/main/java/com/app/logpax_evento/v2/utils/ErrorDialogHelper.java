/*
 * Reports an exception. Its stack trace is stored through LogManager, then shown in a scrollable,
 * selectable dialog whose second button shares the text through the system chooser.
 */
package com.app.logpax_evento.v2.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

public class ErrorDialogHelper {

    public static void showErrorDialog(Context context, Exception e) {
        String stacktrace = android.util.Log.getStackTraceString(e);

        // Registra no LogManager
        try {
            // Any failure to store is only written to Logcat, so the dialog still appears.
            LogManager.getInstance(context).registrarLog(stacktrace);
        } catch (Exception ex) {
            android.util.Log.w("ErrorDialogHelper", "Erro ao gravar log: " + ex.getMessage());
        }

        TextView textView = new TextView(context);
        textView.setText(stacktrace);
        textView.setPadding(50, 30, 50, 30);
        textView.setTextIsSelectable(true);

        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(textView);

        // The context must be able to show a window, such as an Activity. OK only closes the
        // dialog.
        new AlertDialog.Builder(context)
                .setTitle("Erro detectado")
                .setView(scrollView)
                .setPositiveButton("OK", null)
                .setNegativeButton("Compartilhar", (d, which) -> {
                    // Any exception from starting the chooser ends in a short toast instead of
                    // leaving the click handler.
                    try {
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, stacktrace);
                        context.startActivity(Intent.createChooser(sendIntent, "Compartilhar erro via"));
                    } catch (Exception ex) {
                        Toast.makeText(context, "Não foi possível compartilhar", Toast.LENGTH_SHORT).show();
                    }
                })
                .show();
    }
}
