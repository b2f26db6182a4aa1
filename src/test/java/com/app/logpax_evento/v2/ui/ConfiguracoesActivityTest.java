/*
 * Tests the settings screen: it shows the user, the app version, the sync status with both
 * timestamps and the last GPS fix. The tracking switch turns tracking off, and the reading-mode
 * spinner saves a mode that decides whether the reading screen shows its camera view. A second
 * instance of the screen must open with the choices saved by the first.
 */
package com.app.logpax_evento.v2.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.app.logpax_evento.v2.App;
import com.app.logpax_evento.v2.R;
import com.app.logpax_evento.v2.TestSupport;
import com.app.logpax_evento.v2.sync.SyncPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ConfiguracoesActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Starts from the static state of a new app process, so tracking and reading mode begin at
        // their defaults.
        TestSupport.newProcess();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Idles the looper after setup so work the screen posts has run before the assertions.
     */
    private static ConfiguracoesActivity open() {
        ConfiguracoesActivity a = Robolectric.buildActivity(ConfiguracoesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Opens the reading screen in "consulta" mode and returns the camera view's visibility, GONE
     * with the NFC mode and VISIBLE with mode 0.
     */
    private int cameraOnReadingScreen() {
        Intent i = new Intent(app, LeituraPulseiraActivity.class).putExtra("mode", "consulta");
        return Robolectric.buildActivity(LeituraPulseiraActivity.class, i).setup().get().findViewById(R.id.barcodeView).getVisibility();
    }

    @Test
    public void savesGpsAndReadingModeShowsSyncStatusUserAndVersion() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.FOREGROUND_SERVICE_LOCATION, Manifest.permission.CAMERA);
        // Two stamps 90 000 ms, that is 90 seconds, apart, so the download and upload lines
        // differ; the expected text formats both as dd/MM/yyyy HH:mm:ss in the default locale.
        long down = 1_750_000_000_000L, up = 1_750_000_090_000L;
        SyncPrefs.setUltimaSincroniaDownload(app, down);
        SyncPrefs.setUltimaSincroniaUpload(app, up);
        // Saves the session only, with no stub server and no sync.
        TestSupport.signIn(false);
        App.setStatusSincronia("Sincronizado");
        ConfiguracoesActivity a = open();

        assertEquals("Usuário: Operador Teste", text(a, R.id.txtLogin));
        assertEquals("Versão: 2.0.0", text(a, R.id.textVersaoApp));
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
        assertEquals("📦 Sincronizado\n\nCarga / Atualização: \n" + f.format(down) + "\n\nEnvio: \n" + f.format(up),
                text(a, R.id.textStatusSincronia));
        Location l = new Location("gps");
        l.setLatitude(-23.5);
        l.setLongitude(-46.6);
        App.getInstance().setUltimaLocalizacao(l);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("GPS OK Lat: -23.5, Long: -46.6", text(a, R.id.txtGps));

        SwitchCompat gps = a.findViewById(R.id.switchGps);
        // Tracking starts on with the switch checked; one click turns it off.
        assertTrue(gps.isChecked() && App.getInstance().isRastreamentoHabilitado());
        gps.performClick();
        assertFalse(App.getInstance().isRastreamentoHabilitado());

        Spinner modo = a.findViewById(R.id.spinner_modo_leitura);
        // NFC is the default mode and hides the camera; selecting position 0 is applied only after
        // the looper runs, and then the camera shows.
        assertEquals("NFC", modo.getSelectedItem());
        assertEquals(View.GONE, cameraOnReadingScreen());
        modo.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, App.getInstance().getModoLeitura());
        assertEquals(View.VISIBLE, cameraOnReadingScreen());

        // The second screen reads the saved values back: position 0 and the switch unchecked.
        ConfiguracoesActivity b = open();
        assertEquals(0, ((Spinner) b.findViewById(R.id.spinner_modo_leitura)).getSelectedItemPosition());
        assertFalse(((SwitchCompat) b.findViewById(R.id.switchGps)).isChecked());
    }
}
