/*
 * Tests FrenteCaixaActivity, a sales screen with a product list, a cart, a bracelet-read button
 * that loads a participant and balance, and a finish button that opens an AlertDialog holding
 * either an error or a receipt. Helpers force a layout on the RecyclerViews so rows exist as view
 * holders. They also idle the main looper after each click so posted updates land before labels
 * are read. The read in this test gives a fixed participant name and a balance known only to lie
 * between 50 and 200, so the money checks are computed from the parsed balance.
 */
package com.app.logpax_evento.v2.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.logpax_evento.v2.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class FrenteCaixaActivityTest {
    private FrenteCaixaActivity a;

    @Before
    public void setUp() {
        a = Robolectric.buildActivity(FrenteCaixaActivity.class).setup().get();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A RecyclerView binds no rows until it is measured and laid out. The 1000x4000 box is tall
     * enough for the positions asserted here; without it findViewHolderForAdapterPosition returns
     * null and itemView throws.
     */
    private View row(int rv, int pos) {
        RecyclerView r = a.findViewById(rv);
        r.measure(0, 0);
        r.layout(0, 0, 1000, 4000);
        return r.findViewHolderForAdapterPosition(pos).itemView;
    }

    private void add(int pos) {
        row(R.id.rvProdutos, pos).findViewById(R.id.btnAdicionar).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads the first child of the scroll container placed in the dialog's custom view slot. Both
     * error messages and the receipt come back through this same path.
     */
    private String finish() {
        a.findViewById(R.id.btnFinalizarVenda).performClick();
        idle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup scroll = (ViewGroup) ((ViewGroup) d.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        return ((TextView) scroll.getChildAt(0)).getText().toString();
    }

    @Test
    public void sellsToReadBraceletWithReceiptAndShare() {
        RecyclerView prods = a.findViewById(R.id.rvProdutos);
        assertEquals(30, prods.getAdapter().getItemCount());
        assertEquals("Cerveja Lata 350ml", ((TextView) row(R.id.rvProdutos, 0).findViewById(R.id.txtDescricao)).getText().toString());

        assertEquals("Erro: Carrinho vazio!", finish());
        add(0);
        // Order matters: an empty cart is reported before the balance is checked, and products can
        // be added before any bracelet is read, which leaves the balance at 0.0.
        assertEquals("Erro: Saldo insuficiente! Saldo atual: 0.0", finish());

        a.findViewById(R.id.btnLerPulseira).performClick();
        idle();
        assertEquals("Participante: Teste Participante", text(R.id.txtParticipante));
        assertEquals("Total: R$ 0.00", text(R.id.txtTotalVenda));
        double saldo = Double.parseDouble(text(R.id.txtSaldo).replace("Saldo: R$ ", ""));
        assertTrue(saldo >= 50 && saldo < 200);

        add(0);
        add(0);
        add(1);
        assertEquals("Total: R$ 25.00", text(R.id.txtTotalVenda));
        View line = row(R.id.rvCarrinho, 0);
        assertEquals("Qtd: 2", ((TextView) line.findViewById(R.id.txtQtd)).getText().toString());
        row(R.id.rvCarrinho, 1).findViewById(R.id.btnRemover).performClick();
        idle();
        assertEquals("Total: R$ 20.00", text(R.id.txtTotalVenda));

        String recibo = finish();
        assertTrue(recibo.contains("Participante: Teste Participante") && recibo.contains("TOTAL VENDA: R$ 20.00"));
        // From "RECIBO:" onward, each receipt line must be at most 32 characters, and the failing
        // line is used as the assertion message.
        for (String l : recibo.substring(recibo.indexOf("RECIBO:")).split("\n")) assertTrue(l, l.length() <= 32);
        // A completed sale lowers the balance by exactly the 20.00 total and empties the cart.
        assertEquals(String.format(Locale.US, "Saldo: R$ %.2f", saldo - 20), text(R.id.txtSaldo));
        assertEquals("Total: R$ 0.00", text(R.id.txtTotalVenda));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text must equal the receipt shown, sent as ACTION_SEND wrapped in a chooser.
        assertEquals(Intent.ACTION_SEND + " " + recibo, share.getAction() + " " + share.getStringExtra(Intent.EXTRA_TEXT));

        a.findViewById(R.id.iconHeader).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void totalCappedAt200AndClear() {
        // Product 0 costs 10.00, so 21 adds would be 210.00. The total stays at 200.00 with
        // quantity 20, meaning the 21st add is refused.
        for (int i = 0; i < 21; i++) add(0);
        assertEquals("Total: R$ 200.00", text(R.id.txtTotalVenda));
        assertEquals("Qtd: 20", ((TextView) row(R.id.rvCarrinho, 0).findViewById(R.id.txtQtd)).getText().toString());
        a.findViewById(R.id.btnLimparCarrinho).performClick();
        idle();
        assertEquals("Total: R$ 0.00", text(R.id.txtTotalVenda));
        // Clearing resets the total label and leaves the cart adapter with no items.
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.rvCarrinho)).getAdapter().getItemCount());
    }
}
