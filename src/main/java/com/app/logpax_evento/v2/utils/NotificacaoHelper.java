/*
 * Posts a high-priority error notification with the given title and text, creating its channel
 * first on Android 8 and later, where channels are required.
 */
package com.app.logpax_evento.v2.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class NotificacaoHelper {

    public static void notificarUsuario(Context context, String titulo, String mensagem) {
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel canal = new NotificationChannel(
                    "logpax_alerta", "Alertas LogPax", NotificationManager.IMPORTANCE_HIGH
            );
            // Running this on every call creates no duplicate, because an existing channel with
            // the same id is reused.
            notificationManager.createNotificationChannel(canal);
        }

        Notification notification = new NotificationCompat.Builder(context, "logpax_alerta")
                .setSmallIcon(android.R.drawable.stat_notify_error)
                .setContentTitle(titulo)
                .setContentText(mensagem)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .build();

        // The fixed id 1001 makes each new notification replace the previous one, and auto-cancel
        // removes it when tapped.
        notificationManager.notify(1001, notification);
    }
}
