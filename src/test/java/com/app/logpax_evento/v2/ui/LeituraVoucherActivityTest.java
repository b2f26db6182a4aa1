/*
 * Tests LeituraVoucherActivity, which returns a voucher in the "autenticacao" result extra. Typed
 * input is trimmed, and blank input is refused with a toast. Input with slashes is cut to its last
 * non-empty segment, and only the first confirmation counts. A participant picked in
 * ListaParticipantesActivity comes back the same way. The last test reuses the static helpers of
 * ListaParticipantesActivityTest to drive the list screen and hands its result back by hand, since
 * Robolectric does not launch started activities.
 */
package com.app.logpax_evento.v2.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.app.logpax_evento.v2.R;
import com.app.logpax_evento.v2.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LeituraVoucherActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.newProcess();
    }

    @After
    public void tearDown() {
        TestSupport.stopStubServer();
    }

    private static LeituraVoucherActivity abrir() {
        return Robolectric.buildActivity(LeituraVoucherActivity.class).setup().get();
    }

    /**
     * Fills the manual field, taps confirm and idles so the screen's response is visible.
     */
    private static void confirmar(Activity a, String texto) {
        ((EditText) a.findViewById(R.id.editManual)).setText(texto);
        a.findViewById(R.id.btnConfirmarManual).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String devolvido(Activity a) {
        // RESULT_OK is asserted before the extra is read, so each use also proves a result was
        // set.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        return shadowOf(a).getResultIntent().getStringExtra("autenticacao");
    }

    @Test
    public void voucherDigitadoVoltaComoAutenticacao() {
        LeituraVoucherActivity a = abrir();
        // Whitespace-only input counts as empty, so the screen stays open.
        confirmar(a, "  ");
        assertEquals("Digite o voucher antes de confirmar", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // " VCH101 " comes back as VCH101. The screen finishes only after 600 ms of looper time,
        // not immediately.
        confirmar(a, " VCH101 ");
        assertEquals("Voucher recebido: VCH101", ((TextView) a.findViewById(R.id.txtStatus)).getText().toString());
        assertEquals("VCH101", devolvido(a));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(a.isFinishing());
    }

    @Test
    public void urlCortadaNoUltimoSegmentoEUmaLeituraSo() {
        // A trailing slash is ignored, and a relative path works the same, so each case returns
        // its last segment.
        String[][] casos = {{"https://evento.example/v/VCH102", "VCH102"}, {"https://evento.example/v/VCH102/", "VCH102"},
                {"lote/7/VCH103", "VCH103"}};
        for (String[] c : casos) {
            LeituraVoucherActivity a = abrir();
            confirmar(a, c[0]);
            assertEquals(c[0], c[1], devolvido(a));
        }
        LeituraVoucherActivity a = abrir();
        EditText edit = a.findViewById(R.id.editManual);
        edit.setText("VCH105");
        // The IME done action confirms VCH105 first, so the later button click with VCH106 leaves
        // the result unchanged.
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        confirmar(a, "VCH106");
        assertEquals("VCH105", devolvido(a));
    }

    @Test
    public void participanteEscolhidoNaLista() throws Exception {
        TestSupport.signIn(true);
        LeituraVoucherActivity a = abrir();
        a.findViewById(R.id.btnConsultarParticipante).performClick();
        Intent pedido = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ListaParticipantesActivity.class.getName(), pedido.getComponent().getClassName());
        ListaParticipantesActivity lista = ListaParticipantesActivityTest.abrir(pedido);
        ListaParticipantesActivityTest.buscar(lista, "Carla");
        ListaParticipantesActivityTest.nomes(lista, "Carla Mendes");
        ListaParticipantesActivityTest.lista(lista).getChildAt(0).performClick();
        // The list screen is built from the same request intent, and its result code and data are
        // delivered to the voucher screen, which returns VCH103 unchanged.
        shadowOf(a).receiveResult(pedido, shadowOf(lista).getResultCode(), shadowOf(lista).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("VCH103", devolvido(a));
    }
}
