/*
 * Feeds NfcReceiverActivity intents carrying mock NFC tags and checks what it passes on. The tag
 * id is published as a decimal string in App's NFC LiveData, and through that it reaches an open
 * reading screen's lookup. tagIntent builds the tag with the hidden Tag.createMockTag through
 * reflection. receive creates the activity and idles with LeituraPulseiraActivityTest's helper.
 */
package com.app.logpax_evento.v2.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;

import com.app.logpax_evento.v2.App;
import com.app.logpax_evento.v2.TestSupport;
import com.app.logpax_evento.v2.db.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NfcReceiverActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.newProcess();
    }

    @After
    public void tearDown() {
        TestSupport.stopStubServer();
    }

    private static Intent tagIntent(String action, int... id) throws Exception {
        byte[] b = new byte[id.length];
        // The ints are cast to bytes so that values above 0x7F, such as 0xD6, can be written
        // plainly.
        for (int i = 0; i < id.length; i++) b[i] = (byte) id[i];
        // createMockTag takes id bytes, tech list, extras and a cookie; an empty tech list and
        // empty extras are enough for these tests.
        Tag tag = (Tag) Tag.class.getMethod("createMockTag", byte[].class, int[].class, Bundle[].class, long.class)
                .invoke(null, b, new int[0], new Bundle[0], 0L);
        return new Intent(action).putExtra(NfcAdapter.EXTRA_TAG, tag);
    }

    private static Activity receive(Intent tag) {
        Activity nfc = Robolectric.buildActivity(NfcReceiverActivity.class, tag).setup().get();
        LeituraPulseiraActivityTest.idle();
        return nfc;
    }

    @Test
    public void tagReadByReadingScreenInNfcMode() throws Exception {
        TestSupport.signIn(true);
        LeituraPulseiraActivityTest.idle();
        // The reader-mode preference is set to 1 before the reading screen starts.
        App.getInstance().getPrefs().edit().putInt("leitor_modo", 1).apply();
        Activity screen = LeituraPulseiraActivityTest.start("consulta", null);

        // Reversed, the bytes are 0x0012D687 = 1,234,567, published as "0001234567".
        Activity nfc = receive(tagIntent(NfcAdapter.ACTION_TAG_DISCOVERED, 0x87, 0xD6, 0x12, 0x00));
        assertTrue(nfc.isFinishing());
        assertEquals("Ana Souza", LeituraPulseiraActivityTest.opened(screen).getNome());
        // The lookup also records NFC as the reading type on the pax found.
        assertEquals("NFC", AppDatabase.getInstance(RuntimeEnvironment.getApplication())
                .paxDao().findByAutenticacao("VCH101").getTipoLeitura());
    }

    @Test
    public void uidIsReversedBytesInDecimalPaddedToTenDigits() throws Exception {
        // One byte 0x01 gives 1, padded to "0000000001".
        receive(tagIntent(NfcAdapter.ACTION_TECH_DISCOVERED, 0x01));
        assertEquals("0000000001", App.getInstance().getNfcTagLiveData().getValue());
        // Four 0xFF bytes read as unsigned 4,294,967,295, which is exactly ten digits.
        receive(tagIntent(NfcAdapter.ACTION_NDEF_DISCOVERED, 0xFF, 0xFF, 0xFF, 0xFF));
        assertEquals("4294967295", App.getInstance().getNfcTagLiveData().getValue());
        // Seven bytes give a 17-digit value, so it is neither cut to four bytes nor padded.
        receive(tagIntent(NfcAdapter.ACTION_TAG_DISCOVERED, 0x04, 0xA1, 0xB2, 0xC3, 0xD4, 0xE5, 0xF6));
        assertEquals("69495546249912580", App.getInstance().getNfcTagLiveData().getValue());

        // Clears the LiveData so a null afterwards shows that ACTION_VIEW posts nothing.
        App.getInstance().postNfcTag(null);
        receive(tagIntent(Intent.ACTION_VIEW, 0x01));
        assertNull(App.getInstance().getNfcTagLiveData().getValue());
    }
}
