/*
 * Tests DadosParticipanteActivity, which is opened with a PaxModel in the "pax" extra. The tests
 * check its text fields, the intents started by the WhatsApp, call and e-mail buttons, and how
 * stored phone numbers are turned into wa.me links or refused. Each test begins with
 * TestSupport.newProcess and ends with TestSupport.stopStubServer. Participants are read and
 * written through PaxDao, so a changed phone is saved with update and the screen is reopened from
 * a fresh query.
 */
package com.app.logpax_evento.v2.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.app.logpax_evento.v2.R;
import com.app.logpax_evento.v2.TestSupport;
import com.app.logpax_evento.v2.db.PaxDao;
import com.app.logpax_evento.v2.db.AppDatabase;
import com.app.logpax_evento.v2.model.PaxModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DadosParticipanteActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.newProcess();
    }

    @After
    public void tearDown() {
        TestSupport.stopStubServer();
    }

    private static PaxDao dao() {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication()).paxDao();
    }

    /**
     * Builds the activity and runs it through setup (create, start, resume) with the participant
     * in "pax". Passing null is how the last test checks that the screen finishes when no
     * participant is given.
     */
    private static DadosParticipanteActivity abrir(PaxModel pax) {
        return Robolectric.buildActivity(DadosParticipanteActivity.class, new Intent().putExtra("pax", pax)).setup().get();
    }

    private static String texto(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The WhatsApp link opened for this phone, or the toast shown instead. */
    private static String zap(String tel) {
        PaxModel p = dao().findByAutenticacao("VCH200");
        p.setTelZap(tel);
        dao().update(p);
        DadosParticipanteActivity a = abrir(dao().findByAutenticacao("VCH200"));
        a.findViewById(R.id.btnWhatsapp).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        return i != null ? i.getDataString() : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void dadosEContatosDoParticipante() throws Exception {
        TestSupport.signIn(true);
        DadosParticipanteActivity a = abrir(dao().findByAutenticacao("VCH101"));
        assertEquals("Ana Souza", texto(a, R.id.txtNome));
        assertEquals("CPF: 11111111111", texto(a, R.id.txtCpf));
        assertEquals("ana@exemplo.com", texto(a, R.id.txtEmail));
        assertEquals("11988880001", texto(a, R.id.txtContato));
        assertEquals(", São Paulo | Hotel Centro", texto(a, R.id.txtEndereco));
        assertEquals("▣ Pendente de Check-in", texto(a, R.id.txtStatusCheckin));
        a.findViewById(R.id.btnWhatsapp).performClick();
        Intent zap = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, zap.getAction());
        // The stored 11988880001 gains the 55 prefix in the link, while the dial intent below
        // keeps the number as stored.
        assertEquals("https://wa.me/5511988880001", zap.getDataString());
        a.findViewById(R.id.btnLigar).performClick();
        Intent tel = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, tel.getAction());
        assertEquals("tel:11988880001", tel.getDataString());
        a.findViewById(R.id.btnEmail).performClick();
        // The e-mail button starts a chooser, so the ACTION_SENDTO intent is unwrapped from the
        // chooser's EXTRA_INTENT.
        Intent mail = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:ana@exemplo.com", mail.getDataString());
        assertEquals("Olá Ana Souza,\n\n", mail.getStringExtra(Intent.EXTRA_TEXT));
        a.findViewById(R.id.btnOk).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void regrasDoTelefoneEStatus() {
        PaxModel p = new PaxModel();
        p.setNome("Gil");
        p.setAutenticacao("VCH200");
        dao().insert(p);
        // A participant inserted with only a name and voucher has no bracelet, so the status text
        // reports none.
        assertEquals("Sem pulseira associada", texto(abrir(dao().findByAutenticacao("VCH200")), R.id.txtStatusCheckin));
        // Worked cases follow. A blank number is reported as unavailable. "(11) 98765-4321" and
        // "011 98765-4321" both become 5511987654321, with punctuation and the leading 0 dropped
        // and 55 added. "00 44 20 7946 0958" keeps its own code as 442079460958. An eight-digit
        // number with area code 11 is accepted, and nine digits with no area code are refused as
        // invalid.
        assertEquals("Número de WhatsApp não disponível", zap(" "));
        assertEquals("https://wa.me/5511987654321", zap("(11) 98765-4321"));
        assertEquals("https://wa.me/5511987654321", zap("011 98765-4321"));
        assertEquals("https://wa.me/442079460958", zap("00 44 20 7946 0958"));
        assertEquals("https://wa.me/551133334444", zap("11 3333-4444"));
        assertEquals("Número de WhatsApp inválido", zap("98765-4321"));

        // The phone is cleared on the object only, without update, so the reopened screen sees
        // null while the database keeps the last saved value.
        p = dao().findByAutenticacao("VCH200");
        p.setTelZap(null);
        DadosParticipanteActivity a = abrir(p);
        a.findViewById(R.id.btnLigar).performClick();
        // With no phone, the call button starts nothing and shows the same "not available" text
        // used for WhatsApp.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("Número de WhatsApp não disponível", ShadowToast.getTextOfLatestToast());
        assertTrue(abrir(null).isFinishing());
    }
}
