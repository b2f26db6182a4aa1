/*
 * Receives NFC tag intents, turns the tag id into a decimal string and hands it to App.postNfcTag,
 * then closes itself. The launch intent (onCreate) and any later intents (onNewIntent) both go
 * through handleIntent, which calls finish() after every intent, whether it matched or not.
 */
package com.app.logpax_evento.v2.ui;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.app.logpax_evento.v2.App;
import com.app.logpax_evento.v2.R;

import java.math.BigInteger;

public class NfcReceiverActivity  extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_nfc_receiver);

        handleIntent(getIntent());
    }

    private void handleIntent(Intent intent) {
        try {
            String action = intent.getAction();

            // Only these three NFC actions are read; any other intent, or one without a tag, posts
            // nothing.
            if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(action) ||
                    NfcAdapter.ACTION_TECH_DISCOVERED.equals(action) ||
                    NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)) {

                Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
                String uid = null;

                if (tag != null) {
                    uid = formatUID(tag.getId());
                    App.getInstance().postNfcTag(uid);
                }
            }
        }
        catch (Exception e) {
            // The exception is swallowed so that finish() below still runs.
            e.fillInStackTrace();
        }
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Pads to the number of decimal digits the hex length can need: 4 bytes gives ceil(8 × log10
     * 16) = ceil(9.63) = 10, and 7 bytes gives ceil(16.86) = 17.
     */
    private String formatUIDByLength(byte[] uidBytes) {
        if (uidBytes == null || uidBytes.length == 0) return "";

        // Inverter bytes
        byte[] inverted = new byte[uidBytes.length];
        for (int i = 0; i < uidBytes.length; i++) {
            inverted[i] = uidBytes[uidBytes.length - 1 - i];
        }

        // Converter bytes invertidos para BigInteger
        BigInteger uid = new BigInteger(1, inverted);

        // Definir número de dígitos decimais necessários
        int decimalDigits = (int) Math.ceil(uidBytes.length * 2 * Math.log10(16));

        // Converter BigInteger para decimal e preencher com zeros à esquerda
        StringBuilder sb = new StringBuilder(uid.toString());
        while (sb.length() < decimalDigits) {
            sb.insert(0, "0");
        }

        return sb.toString();
    }

    /**
     * Reads the id bytes in reverse order as one unsigned number and pads it to at least 10
     * digits. For example, {01,02,03,04} reverses to 0x04030201 = 67305985, which is returned as
     * "0067305985"; longer numbers are not cut.
     */
    private String formatUID(byte[] uidBytes) {
        if (uidBytes == null || uidBytes.length == 0) return "";

        // Inverter bytes
        byte[] inverted = new byte[uidBytes.length];
        for (int i = 0; i < uidBytes.length; i++) {
            inverted[i] = uidBytes[uidBytes.length - 1 - i];
        }

        // Signum 1 keeps the value non-negative even when the first byte of the reversed array has
        // its high bit set.
        BigInteger uid = new BigInteger(1, inverted);

        StringBuilder sb = new StringBuilder(uid.toString());
        while (sb.length() < 10) {
            sb.insert(0, "0");
        }

        return sb.toString();
    }
}
