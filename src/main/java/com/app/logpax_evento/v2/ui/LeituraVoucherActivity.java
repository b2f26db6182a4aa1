/*
 * Gets one voucher code from continuous camera scanning, from the manual text field, or from a
 * participant picked in ListaParticipantesActivity. Each path ends in handleVoucherResult, which
 * reduces a URL-like code to its last path segment. It then returns the code to the caller as the
 * "autenticacao" extra and closes the screen half a second later. The voucherProcessado flag makes
 * only the first code count, however many scans or clicks follow. The event and operator labels
 * follow the app-wide LiveData values.
 */
package com.app.logpax_evento.v2.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.app.logpax_evento.v2.App;
import com.app.logpax_evento.v2.R;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

import java.util.List;

public class LeituraVoucherActivity extends AppCompatActivity {

    private CompoundBarcodeView barcodeView;
    private TextView txtStatus, txtEvento, txtUsuario;
    private EditText editManual = null;
    private Button btnConfirmarManual = null;
    private ImageButton btnConsultarParticipante;
    /**
     * Bound to the main looper so the delayed finish runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ActivityResultLauncher<Intent> voucherLauncher = null;
    private ActivityResultLauncher<Intent> participanteLauncher = null;

    /**
     * Set on the first accepted code and never cleared, so each instance of this screen returns at
     * most one voucher.
     */
    private boolean voucherProcessado = false;

    /**
     * Takes a View so it fits the signature an XML onClick attribute needs.
     */
    public void voltar(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_leitura_voucher);
        // Edge-to-edge drawing puts content under the system bars, so the root view is padded by
        // their insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Inicializa views
        barcodeView = findViewById(R.id.barcodeView);
        txtStatus = findViewById(R.id.txtStatus);
        txtEvento = findViewById(R.id.txtEvento);
        txtUsuario = findViewById(R.id.txtUsuario);
        editManual = findViewById(R.id.editManual);
        btnConfirmarManual = findViewById(R.id.btnConfirmarManual);
        btnConsultarParticipante = findViewById(R.id.btnConsultarParticipante);

        // LiveData Observers
        App.eventoAtualLiveData.observe(this, evento -> {
            if (evento != null) txtEvento.setText(evento.getNome());
        });

        App.sessionManager.observe(this, session -> {
            if (session != null)
                txtUsuario.setText("\uD83D\uDC64 Operador: " + session.getUserName());
        });

        // Leitura contínua
        barcodeView.decodeContinuous(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                if (result.getText() != null) handleVoucherResult(result.getText());
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {
            }
        });

        // Confirmação manual
        btnConfirmarManual.setOnClickListener(v -> {
            // Trimmed first, so input made only of spaces counts as empty and shows the toast
            // instead.
            String manual = editManual.getText().toString().trim();
            if (!manual.isEmpty()) handleVoucherResult(manual);
            else
                Toast.makeText(this, "Digite o voucher antes de confirmar", Toast.LENGTH_SHORT).show();
        });

        // Launchers modernos
        voucherLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // With RESULT_OK and data present, the returned "autenticacao" goes through
                    // the same handling; any other outcome shows a toast and closes this screen.
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        String voucher = result.getData().getStringExtra("autenticacao");
                        handleVoucherResult(voucher);
                    } else {
                        Toast.makeText(this, "Leitura do voucher cancelada", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
        );

        // A picked participant's code is put into the manual field, and performClick runs it
        // through the manual path, including trimming and the empty check.
        participanteLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                        String autenticacao = result.getData().getStringExtra("autenticacao");
                        if (autenticacao != null) {
                            editManual.setText(autenticacao);
                            btnConfirmarManual.performClick();
                        }
                    }
                }
        );

        btnConsultarParticipante.setOnClickListener(v -> {
            Intent intent = new Intent(this, ListaParticipantesActivity.class);
            // "selecionar" switches the list into pick mode, where tapping a participant returns
            // its "autenticacao".
            intent.putExtra("selecionar", true);
            participanteLauncher.launch(intent);
        });

        // Listener para Enter
        editManual.setOnEditorActionListener((v, actionId, event) -> {
            btnConfirmarManual.performClick();
            return true;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Camera preview and decoding run only while the activity is in the foreground.
        barcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause();
    }

    /**
     * Normalises the code, publishes it as the activity result and schedules the close; only the
     * first call does anything.
     */
    private void handleVoucherResult(String voucher) {
        if (voucherProcessado) return;
        voucherProcessado = true;

        // Extrai token do QR se for URL
        if (voucher.contains("/") || voucher.startsWith("http")) {
            if (voucher.endsWith("/")) {
                voucher = voucher.substring(0, voucher.length() - 1);
            }
            String[] partes = voucher.split("/");
            voucher = partes[partes.length - 1];
        }

        txtStatus.setText("Voucher recebido: " + voucher);

        // The result is set before the delayed finish, so the caller receives RESULT_OK with
        // "autenticacao" even though closing waits.
        Intent result = new Intent();
        result.putExtra("autenticacao", voucher);
        setResult(RESULT_OK, result);

        // The 500 ms delay keeps the "Voucher recebido" status visible briefly before the screen
        // closes.
        handler.postDelayed(() -> {
            finish();
        }, 500);
    }
}
