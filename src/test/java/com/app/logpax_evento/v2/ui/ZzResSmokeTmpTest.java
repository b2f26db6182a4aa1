package com.app.logpax_evento.v2.ui;

import static org.junit.Assert.*;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.logpax_evento.v2.R;
import com.app.logpax_evento.v2.db.AppDatabase;
import com.app.logpax_evento.v2.model.LogModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ZzResSmokeTmpTest {
    @Test
    public void inflateAllLayouts() throws Exception {
        ContextThemeWrapper ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_LogPaxEventos);
        for (Field f : R.layout.class.getFields()) {
            try {
                View v = LayoutInflater.from(ctx).inflate(f.getInt(null), null);
                System.out.println("OK " + f.getName() + " " + v.getClass().getSimpleName());
            } catch (Throwable t) {
                System.out.println("FAIL " + f.getName() + " " + t);
                throw t;
            }
        }
        for (Field f : R.drawable.class.getFields()) assertNotNull(ctx.getDrawable(f.getInt(null)));
        for (Field f : R.mipmap.class.getFields()) assertNotNull(ctx.getDrawable(f.getInt(null)));
        assertEquals("NFC", ctx.getResources().getStringArray(R.array.modo_leitura_array)[1]);
    }

    @Test
    public void mainGrantedOpensLogin() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.NFC, Manifest.permission.INTERNET,
                Manifest.permission.WAKE_LOCK, Manifest.permission.FOREGROUND_SERVICE_LOCATION,
                Manifest.permission.FOREGROUND_SERVICE, Manifest.permission.POST_NOTIFICATIONS);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void mainAsksThenDialogThenLogin() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] asked = Shadows.shadowOf(a).getLastRequestedPermission().requestedPermissions;
        assertTrue(asked.length > 0);
        TextView name = a.findViewById(R.id.txtAppName);
        assertEquals("LogPax Eventos", name.getText().toString());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        a.onRequestPermissionsResult(101, asked, new int[asked.length]);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(d);
        System.out.println("DIALOG: " + Shadows.shadowOf(d).getMessage());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void logsListShareClear() {
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        db.logDao().deleteAll();
        db.logDao().insert(new LogModel("primeiro", 1000L));
        db.logDao().insert(new LogModel("segundo", System.currentTimeMillis()));
        LogsActivity a = Robolectric.buildActivity(LogsActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerLogs);
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000);
        assertEquals(2, rv.getAdapter().getItemCount());
        TextView msg0 = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvLogMsg);
        assertEquals("segundo", msg0.getText().toString());
        a.findViewById(R.id.btnCompartilharLogs).performClick();
        Intent chooser = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        System.out.println("URI " + uri);
        assertEquals("com.app.logpax_evento.v2.provider", uri.getAuthority());
        a.findViewById(R.id.btnZerarLogs).performClick();
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals(0, db.logDao().getAll().size());
        a.findViewById(R.id.iconHeader).performClick();
        assertTrue(a.isFinishing());
    }

    private void launch(Class<? extends Activity> c, Intent i) {
        try {
            ActivityController<? extends Activity> ctl = Robolectric.buildActivity(c, i).setup();
            System.out.println("LAUNCH OK " + c.getSimpleName());
        } catch (Throwable t) {
            System.out.println("LAUNCH FAIL " + c.getSimpleName() + " " + t);
            t.printStackTrace(System.out);
        }
    }

    @Test
    public void launchScreens() {
        Intent base = new Intent();
        launch(MenuActivity.class, new Intent());
        launch(FrenteCaixaActivity.class, new Intent());
        launch(ConfiguracoesActivity.class, new Intent());
        launch(ListaParticipantesActivity.class, new Intent());
        launch(LeituraVoucherActivity.class, new Intent());
        launch(LeituraPulseiraActivity.class, new Intent().putExtra("mode", "consulta"));
        launch(BrowserActivity.class, new Intent().putExtra("url", "http://127.0.0.1:1/"));
        launch(LoginActivity.class, new Intent());
        launch(NfcReceiverActivity.class, new Intent());
    }
}
