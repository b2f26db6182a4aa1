/*
 * Reads participant wristbands or codes from three sources (the camera QR scanner, NFC tag ids
 * observed through the App object, and a scanner that types like a keyboard) and acts on each read
 * in the mode given by the launching intent: look the participant up, record a route checkpoint,
 * or bind a credential to a participant found by voucher. Every source ends in handleRead, which
 * trims QR text, drops quick repeats, plays feedback and then calls onPulseiraRead synchronously
 * on the UI thread. Checkpoints and associations are saved as pending records through the local
 * database DAOs. The chosen route is shared through App.selectedRotaId and the saved preference
 * selectedRotaId. The counter panel adds stored checkpoints to pending ones. In the association
 * modes the participant must be set first, from the voucher screen result or the pax extra, before
 * a wristband read can be bound.
 */
package com.app.logpax_evento.v2.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.app.logpax_evento.v2.App;
import com.app.logpax_evento.v2.R;
import com.app.logpax_evento.v2.db.AppDatabase;
import com.app.logpax_evento.v2.db.PaxDao;
import com.app.logpax_evento.v2.helper.PaxHelper;
import com.app.logpax_evento.v2.model.PaxModel;
import com.app.logpax_evento.v2.model.PendingAssociacaoPulseira;
import com.app.logpax_evento.v2.model.PendingCheckin;
import com.app.logpax_evento.v2.model.RotaModel;
import com.app.logpax_evento.v2.utils.LogManager;
import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LeituraPulseiraActivity extends AppCompatActivity implements NfcAdapter.ReaderCallback {

    /**
     * Trata o retorno da leitura do voucher
     */
    private final ActivityResultLauncher<Intent> voucherLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        // A successful voucher scan hands its authentication string to
                        // handleVoucherResult. A cancelled scan, or one with no result data, has
                        // nothing to associate, so the screen shows an alert and closes itself 100
                        // ms later.
                        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                            String autenticacao =
                                    result.getData().getStringExtra("autenticacao");
                            handleVoucherResult(autenticacao);
                        } else {
                            App.showMessageCenter(this, "Leitura do voucher cancelada", App.State.ALERTA);
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.postDelayed(this::finish, 100);
                        }
                    }
            );


    private ToneGenerator toneGen;
    private Vibrator vibrator;
    /**
     * Limits the camera decoder to these four two-dimensional formats, so linear barcodes are
     * never decoded.
     */
    private final Collection<BarcodeFormat> formats = Arrays.asList(
            BarcodeFormat.QR_CODE,
            BarcodeFormat.DATA_MATRIX,
            BarcodeFormat.AZTEC,
            BarcodeFormat.PDF_417
    );

    private CompoundBarcodeView barcodeView;
    private EditText hiddenInput;
    private TextView txtStatus;
    private TextView txtEvento;
    private TextView txtUsuario;
    private TextView txtTitulo; // ✅ altera título conforme modo
    private TextView txtTotal, txtLidos, txtRestantes;

    private LinearLayout painelRota;
    private LinearLayout painelContadores;
    private TextInputLayout textInputRota;
    private AutoCompleteTextView autoCompleteRota;

    /**
     * Gathers characters from a keyboard-emulating scanner until Enter arrives or
     * KEYBOARD_TIMEOUT_MS passes with no new key. Either event flushes the buffer as one RFID
     * read.
     */
    private final StringBuilder keyboardBuffer = new StringBuilder();
    /**
     * Created during activity construction, so it posts to the main thread. It runs the keyboard
     * timeout and the 1500 ms return to idle after each read.
     */
    private final Handler handler = new Handler();
    private final long KEYBOARD_TIMEOUT_MS = 1200;
    /**
     * Last accepted code and the time it was taken, used by handleRead to ignore the same code
     * seen again within DEBOUNCE_MS.
     */
    private String lastRead = "";
    private long lastReadAt = 0;
    private final long DEBOUNCE_MS = 300;

    private NfcAdapter nfcAdapter;

    private PaxHelper paxHelper;
    /**
     * Chosen once in onCreate from the "mode" extra and read by onPulseiraRead to decide what a
     * read does.
     */
    private Mode currentMode;
    /**
     * Participant currently in focus. In association modes it is set by handleVoucherResult before
     * any wristband read, and the ASSOCIACAO branch writes the credential into it.
     */
    private PaxModel currentPax;
    private Runnable keyboardTimeoutRunnable;

    private AppDatabase db;
    private int modoLeitura = 0; // 0 = qrcode, demais = nfc

    /**
     * Define os modos que serão realizados
     */
    private enum Mode {
        CONSULTA,    // apenas consulta códigos
        CHECKPOINT, // realiza o checkpoint do participante
        ASSOCIACAO    // associa o voucher a credencial
    }

    /**
     * Picks the colour scheme showStatus uses for the status banner.
     */
    private enum State {IDLE, OK, ERROR, OFFLINE}

    private final ActivityResultLauncher<String> requestCameraPermission =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    isGranted -> {
                        // In QR mode the camera is only resumed once permission is granted. In NFC
                        // mode the grant changes nothing on screen.
                        if (isGranted) {
                            if (modoLeitura == 0) barcodeView.resume(); // ⚡ só retoma se câmera
                        } else {
                            showStatus("Permissão câmera negada", State.ERROR);
                        }
                    });

    @Override
    public void onTagDiscovered(Tag tag) {
        if (tag != null) {
            // The tag id bytes become uppercase hex, so bytes 0x04 and 0xA1 give "04A1". The
            // callback can arrive off the main thread, so handling is moved to the UI thread
            // because handleRead touches views.
            String uid = bytesToHex(tag.getId());
            runOnUiThread(() -> handleRead(uid, "NFC"));
        }
    }

    private String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        // For a negative byte, %02X prints its unsigned value, so (byte) 0xA1, which is -95, still
        // gives "A1" and not a sign-extended value.
        for (byte b : bytes) sb.append(String.format("%02X", b));
        return sb.toString();
    }

    /**
     * Fecha a activity de leitura da pulseira
     */
    public void voltar(View v) {
        finish();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Content is drawn behind the system bars. The insets listener below pads the root view by
        // the bar sizes so nothing is hidden under them.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_leitura_pulseira);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // referências
        db = AppDatabase.getInstance(this);
        // Shares the three DAOs of the database instance with the helper that looks participants
        // up.
        paxHelper = new PaxHelper(
                db.paxDao(),
                db.checkpointDao(),
                db.pendingCheckinDao()
        );

        barcodeView = findViewById(R.id.barcodeView);
        txtStatus = findViewById(R.id.txtStatus);
        txtEvento = findViewById(R.id.txtEvento);
        txtUsuario = findViewById(R.id.txtUsuario);
        txtTotal = findViewById(R.id.txtTotalParticipantes);
        txtLidos = findViewById(R.id.txtLidosParticipantes);
        txtRestantes = findViewById(R.id.txtRestantesParticipantes);
        hiddenInput = findViewById(R.id.hiddenInput);
        txtTitulo = findViewById(R.id.txtTitulo); // ✅ título dinâmico

        // 🔥 AUTOCOMPLETE
        textInputRota = findViewById(R.id.textInputRota);
        autoCompleteRota = findViewById(R.id.autoCompleteRota);

        painelRota = findViewById(R.id.painelRota);
        painelContadores = findViewById(R.id.painelContadores);

        // status inicial
        txtStatus.setText("Aguardando leitura... 📡🔗");
        txtStatus.setBackgroundColor(Color.parseColor("#455A64"));
        txtStatus.setTextColor(Color.WHITE);

        // textos iniciais
        txtEvento.setText("Evento: -");
        txtUsuario.setText("Operador: -");
        txtTotal.setText("📊 0");
        txtLidos.setText("✅ 0");
        txtRestantes.setText("❌ 0");

        // captura o modo vindo da Intent
        String modo = getIntent().getStringExtra("mode");
        // Both association extras select ASSOCIACAO and hide the route and counter panels. They
        // differ only at the end of onCreate, where "associacao" opens the voucher scanner and
        // "associacao_pax" takes the participant from the intent. A missing or unknown value falls
        // through to CONSULTA.
        if ("associacao_pax".equals(modo)) {
            currentMode = Mode.ASSOCIACAO;
            txtTitulo.setText("▣ Associar Pulseira");
            painelRota.setVisibility(View.GONE);
            painelContadores.setVisibility(View.GONE);
        } else if ("associacao".equals(modo)) {
            currentMode = Mode.ASSOCIACAO;
            txtTitulo.setText("▣ Associar Pulseira");
            painelRota.setVisibility(View.GONE);
            painelContadores.setVisibility(View.GONE);
        } else if ("checkpoint".equals(modo)) {
            currentMode = Mode.CHECKPOINT;
            txtTitulo.setText("⌖ CheckPoint");

            // captura rota selecionada da intent e salva no App
            int rotaId = getIntent().getIntExtra("rotaId", -1);
            // The route id from the intent, or -1 when it is absent, is stored globally first.
            // Once carregarRotas finishes loading, the value saved in preferences replaces it.
            App.selectedRotaId = rotaId;

            carregarRotas();
            atualizarPainelContadores();
        } else {
            currentMode = Mode.CONSULTA;
            txtTitulo.setText("🔍 Ler Pulseira");

            painelRota.setVisibility(View.GONE);
            painelContadores.setVisibility(View.GONE);
        }



        // 🚀 FORÇA FOCO NO HIDDEN INPUT
        hiddenInput.requestFocus();

        // 🧩 ESCONDE O TECLADO VIRTUAL SE APARECER
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(hiddenInput.getWindowToken(), 0);

        // feedback sonoro/vibratório
        toneGen = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // observa sessionManager para atualizar nome do evento/usuário
        try {
            // Each session emission updates the operator name. Any failure here is swallowed, so
            // the header just keeps its placeholder text.
            App.sessionManager.observe(this, s -> {
                if (s != null) {
                    try {
                        txtUsuario.setText("👤 Operador: " + s.getUserName());
                    } catch (Exception ignored) {
                    }
                }
            });

            // Each new event value reloads the routes, so the dropdown and counters follow the
            // current event. This happens in every mode, even when the route panel is hidden.
            App.eventoAtualLiveData.observe(this, evento -> {
                if (evento != null) {
                    txtEvento.setText(evento.getNome());
                    carregarRotas();
                }
            });
        } catch (Exception ignored) {
        }

        // permissão e inicialização da câmera/nfc
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // At this point modoLeitura still holds its initial 0, so the camera is resumed here.
            // updateModoLeitura further down reads the real mode and pauses and hides the camera
            // again when NFC is configured.
            requestCameraPermission.launch(Manifest.permission.CAMERA);
        } else {
            if (modoLeitura == 0) barcodeView.resume(); // ⚡ só retoma se câmera
        }
        showStatus("Aguardando leitura... 📡🔗", State.IDLE);

        // runnable de finalização do buffer (Bluetooth/HID)
        keyboardTimeoutRunnable = () -> {
            // Runs when a scanner stops typing for KEYBOARD_TIMEOUT_MS without sending Enter. It
            // flushes what was typed as one RFID read and ignores a buffer holding only
            // whitespace.
            if (keyboardBuffer.length() > 0) {
                String raw = keyboardBuffer.toString().trim();
                keyboardBuffer.setLength(0);
                if (!raw.isEmpty()) {
                    runOnUiThread(() -> handleRead(raw, "RFID"));
                }
            }
        };

        // Must run after keyboardTimeoutRunnable and the views are set up, because it can start
        // the camera or the NFC observer, and either one can deliver a read at once.
        updateModoLeitura(); // configura o modo de leitura inicial

        if ("associacao".equals(modo)) {
            Intent intent =
                    new Intent(this, LeituraVoucherActivity.class);

            voucherLauncher.launch(intent);
        } else if ("associacao_pax".equals(modo)) {
            PaxModel pax =
                    (PaxModel) getIntent().getSerializableExtra("pax");
            // Runs the same lookup as a scanned voucher, using the authentication value of the
            // participant passed by the caller. That makes the wristband read that follows bind to
            // that participant.
            handleVoucherResult(pax.getAutenticacao());
        }
    }


    /**
     * Guards carregarRotas so that only one load runs at a time. It is set before the background
     * work starts and cleared on the UI thread after the adapter is in place.
     */
    private boolean isProcessRotas = false;

    @SuppressLint("SetTextI18n")
    private synchronized void carregarRotas() {
        // A second call, made while the event observer and onCreate both trigger a load, returns
        // at once instead of queueing another query.
        if (isProcessRotas) return;

        isProcessRotas = true;

        textInputRota.setHint("\ud83d\udee3 Carregando rotas...");

        // The queries run on the single-thread executor, and all view changes are posted back
        // through uiHandler.
        executor.execute(() -> {

            if (db == null) db = AppDatabase.getInstance(this);

            List<RotaModel> ativas = db.rotaDao().getAtivas();

            for (RotaModel r : ativas) {

                int totalPax = db.rotaDao().getTotalPax(r.getId());

                int checados = db.checkpointDao().getDistinctCheckinsByRota(
                        r.getId(), r.getEventoId());

                int pendentes = db.pendingCheckinDao().getDistinctPendentesPorRota(
                        r.getId(), r.getEventoId());

                r.setTotalPax(totalPax);
                // Pending check-ins count as checked, so a participant read offline still lowers
                // the remaining count. With 40 passengers, 30 synced and 5 pending, the result is
                // checados 35 and restantes 5. This value is not clamped at zero.
                r.setChecados(checados + pendentes);
                r.setRestantes(totalPax - r.getChecados());
            }

            uiHandler.post(() -> {

                if (ativas.isEmpty()) {
                    autoCompleteRota.setAdapter(null);
                    textInputRota.setHint("\ud83d\udee3 Nenhuma rota encontrada");
                } else {
                    // A custom adapter lets each route label wrap to two lines without ellipsis,
                    // both in the field and in the dropdown.
                    ArrayAdapter<RotaModel> adapter = new ArrayAdapter<RotaModel>(
                            this,
                            R.layout.item_rota_dropdown,
                            ativas) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            if (convertView == null) {
                                convertView = getLayoutInflater().inflate(R.layout.item_rota_dropdown, parent, false);
                            }
                            TextView tv = convertView.findViewById(R.id.text1);
                            tv.setText(getItem(position).toString());
                            tv.setSingleLine(false);
                            tv.setMaxLines(2);
                            tv.setEllipsize(null);
                            return convertView;
                        }

                        @Override
                        public View getDropDownView(int position, View convertView, ViewGroup parent) {
                            return getView(position, convertView, parent); // reaproveita o mesmo layout da lista
                        }
                    };

                    autoCompleteRota.setAdapter(adapter);

                    SharedPreferences sharedPreferences =
                            getSharedPreferences("app_prefs", MODE_PRIVATE);

                    // The route id saved in preferences overrides the current global value. It is
                    // -1 when nothing was saved, which leaves the field empty.
                    App.selectedRotaId =
                            sharedPreferences.getInt("selectedRotaId", -1);

                    if (App.selectedRotaId != -1) {

                        for (RotaModel r : ativas) {
                            if (r.getId() == App.selectedRotaId) {
                                // Passing false sets the text without filtering the list and
                                // without opening the dropdown.
                                autoCompleteRota.setText(r.toString(), false);
                                break;
                            }
                        }

                    } else {
                        autoCompleteRota.setText("");
                    }

                    autoCompleteRota.setOnItemClickListener(
                            (parent, view1, position, id) -> {

                                // Picking a route updates the global id, saves it for the next
                                // load and refreshes the counters.
                                RotaModel rota =
                                        (RotaModel) parent.getItemAtPosition(position);

                                App.selectedRotaId = rota.getId();

                                sharedPreferences
                                        .edit()
                                        .putInt("selectedRotaId", App.selectedRotaId)
                                        .apply();

                                atualizarPainelContadores();
                            });

                    textInputRota.setHint("\ud83d\udee3 Rota");
                }

                // Runs even when no active route exists. In that case atualizarPainelContadores
                // returns early when the route id is -1.
                atualizarPainelContadores();

                isProcessRotas = false;
            });
        });
    }

    @SuppressLint("SetTextI18n")
    private void carregarRotasSincrono() {
        if(db == null) return;

        List<RotaModel> ativas = db.rotaDao().getAtivas();

        if (ativas.isEmpty()) {
            Toast.makeText(this, "Nenhuma rota encontrada", Toast.LENGTH_SHORT).show();
            return;
        }

        // popula com contadores atualizados
        for (RotaModel r : ativas) {
            int totalPax = db.rotaDao().getTotalPax(r.getId());
            int checados = db.checkpointDao().getDistinctCheckinsByRota(r.getId(), r.getEventoId());
            int pendentes = db.pendingCheckinDao().getDistinctPendentesPorRota(r.getId(), r.getEventoId());
            r.setTotalPax(totalPax);
            r.setChecados(checados + pendentes);
            r.setRestantes(totalPax - r.getChecados());
        }

        ArrayAdapter<RotaModel> adapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_dropdown_item_1line,
                ativas
        );
        autoCompleteRota.setAdapter(adapter);

        // restaurar última seleção
        SharedPreferences prefs = getSharedPreferences("app_prefs", MODE_PRIVATE);
        App.selectedRotaId = prefs.getInt("selectedRotaId", -1);

        if (App.selectedRotaId != -1) {
            for (int i = 0; i < ativas.size(); i++) {
                if (ativas.get(i).getId() == App.selectedRotaId) {
                    autoCompleteRota.setText(ativas.get(i).toString(), false);
                    break;
                }
            }
        }

        autoCompleteRota.setOnItemClickListener((parent, view, position, id) -> {
            RotaModel rota = (RotaModel) parent.getItemAtPosition(position);
            App.selectedRotaId = rota.getId();
            prefs.edit().putInt("selectedRotaId", App.selectedRotaId).apply();
            atualizarPainelContadores();
        });
    }

    /**
     * Runs the queries on the UI thread. eventoId is 0 without a session.
     * Any exception leaves the previous counts on screen.
     */
    private void atualizarPainelContadores() {
        runOnUiThread(() -> {
            try {
                int eventoId = App.sessionManager.getValue() != null ? App.sessionManager.getValue().getEventoId() : 0;
                int rotaId = App.selectedRotaId;

                // With no route selected, the counters keep their current text.
                if (rotaId == -1) return;

                int totalPax = db.rotaDao().getTotalPax(rotaId);

                int checados =
                        db.checkpointDao().getDistinctCheckinsByRota(rotaId, eventoId)
                                + db.pendingCheckinDao().getDistinctPendentesPorRota(rotaId, eventoId);

                // Clamped at zero, so 10 passengers with 12 reads show 0 remaining rather than -2.
                int restantes = Math.max(totalPax - checados, 0);

                txtTotal.setText("📊 " + totalPax);
                txtLidos.setText("✅ " + checados);
                txtRestantes.setText("❌ " + restantes);

            } catch (Exception ignored) {
            }
        });
    }

    /**
     * Looks the participant up by voucher authentication, scoped to the session event and the
     * selected route. The result becomes currentPax, the target for the next wristband read in
     * ASSOCIACAO mode.
     */
    private void handleVoucherResult(String autenticacao) {

        PaxModel pax =
                paxHelper.getByAutenticacao(
                        autenticacao,
                        App.sessionManager.getValue().getEventoId(),
                        App.selectedRotaId
                );

        if (pax != null) {

            this.currentPax = pax;

            // A participant whose credential is non-blank cannot be bound again. The screen
            // reports this, opens the participant details and closes 100 ms later.
            if (pax.getIdCredencial() != null &&
                    !pax.getIdCredencial().trim().isEmpty()) {

                App.showMessageCenter(this,
                        "Participante já possui credencial associada ❌",
                        App.State.ERRO);

                showStatus("Participante já possui credencial associada ❌",
                        State.ERROR);

                showDadosPax();

                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(this::finish, 100);

                return;
            }

            App.showMessageCenter(this, "Voucher válido! Continue com a associação ✅", App.State.OK);

            showStatus("Voucher válido! Continue com a associação ✅ \n Participante: \n " + currentPax.getNome(), State.OK);

        } else {

            App.showMessageCenter(this, "Voucher não encontrado ❌", App.State.ERRO);

            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(this::finish, 100);
        }
    }

    @SuppressLint("SetTextI18n")
    private void onPulseiraRead(String uid, String tipo) {

        // Called synchronously from handleRead on the UI thread. Any exception thrown in here is
        // caught and logged by handleRead.
        switch (currentMode) {

            case CONSULTA: {
                currentPax =
                        paxHelper.getByIdCredencial(
                                uid,
                                App.sessionManager.getValue().getEventoId(),
                                App.selectedRotaId
                        );

                if (currentPax == null) {
                    showStatus("Participante não localizado: \n " + uid, State.ERROR);
                } else {
                    // A lookup only stamps the read data on the participant row and opens the
                    // details. It records no checkpoint.
                    gravaDadosLeituraPax(tipo);
                    showDadosPax();
                }
                break;
            }

            case CHECKPOINT: {
                currentPax =
                        paxHelper.getByIdCredencial(
                                uid,
                                App.sessionManager.getValue().getEventoId(),
                                App.selectedRotaId
                        );

                if (currentPax == null) {
                    showStatus("Participante não localizado: \n " + uid, State.ERROR);
                    break;
                }

                // The participant lookup happens before this check, so an unknown code reports
                // "not found" even when no route is selected.
                if (App.selectedRotaId == -1) {
                    showStatus("Selecione uma rota primeiro", State.ERROR);
                    break;
                }

                // The participant's route field is treated as a comma-separated list and wrapped
                // in commas so only whole ids match. With "3,7,12", route 7 matches ",7," while
                // route 1 does not match inside "12".
                if (!("," + currentPax.getIdRota() + ",")
                        .contains("," + App.selectedRotaId + ",")) {

                    showStatus("Participante não pertence à rota selecionada", State.ERROR);
                    break;
                }

                int eventoId = currentPax.getEventoId();
                int usuarioId = Objects.requireNonNull(App.sessionManager.getValue()).getUserId();

                boolean pendente =
                        db.pendingCheckinDao()
                                .existePendente(
                                        eventoId,
                                        currentPax.getId(),
                                        App.selectedRotaId
                                );

                boolean checkpoint =
                        db.checkpointDao()
                                .existeCheckpoint(
                                        eventoId,
                                        currentPax.getId(),
                                        App.selectedRotaId
                                );

                // A participant counts as checked on this route if a synced checkpoint or a
                // pending check-in already exists, which stops a second record for the same read.
                if (pendente || checkpoint) {
                    showStatus("Checkpoint já registrado", State.ERROR);
                    break;
                }

                int totalPax =
                        db.rotaDao().getTotalPax(App.selectedRotaId);

                int usados =
                        db.checkpointDao().getDistinctCheckinsByRota(App.selectedRotaId, eventoId) +
                                db.pendingCheckinDao().getDistinctPendentesPorRota(App.selectedRotaId, eventoId);

                // Synced and pending check-ins are added together, the same way as on the counter
                // panel. With 50 passengers and 50 used, 50 - 50 = 0, so the read is refused.
                if (totalPax - usados <= 0) {
                    showStatus("Capacidade da rota esgotada", State.ERROR);
                    break;
                }

                String localizacaoStr;

                if (App.localizacaoAtual != null && App.localizacaoAtual.getValue() != null) {
                    localizacaoStr =
                            App.localizacaoAtual.getValue().getLatitude() + "," +
                                    App.localizacaoAtual.getValue().getLongitude();
                } else {
                    Log.w("LeituraPulseiraActivity", "Localização atual indisponível, usando fallback.");
                    // With no known location the check-in is stored with the text "0,0" rather
                    // than being rejected.
                    localizacaoStr = "0,0";
                }

                PendingCheckin p =
                        new PendingCheckin(
                                eventoId,
                                usuarioId,
                                currentPax.getId(),
                                App.selectedRotaId,
                                uid,
                                System.currentTimeMillis(),
                                localizacaoStr
                        );

                // The check-in is stored only as a pending record. It is saved together with the
                // raw uid and the read time.
                db.pendingCheckinDao().insert(p);

                showStatus("Checkpoint registrado", State.OK);

                // Marked on the in-memory participant before gravaDadosLeituraPax writes the row,
                // so the saved row and the details screen both show the check-in.
                currentPax.setCheckinRealizado(true);

                gravaDadosLeituraPax(tipo);
                showDadosPax();
                atualizarPainelContadores();

                break;
            }

            case ASSOCIACAO: {
                // impede associar uma credencial que já pertence a outro participante
                PaxModel existente =
                        paxHelper.getByIdCredencial(
                                uid,
                                App.sessionManager.getValue().getEventoId(),
                                App.selectedRotaId
                        );

                // A code that already belongs to a different participant is refused and the screen
                // closes after 30 ms. Reading the code already bound to this same participant
                // passes, and the binding is saved again.
                if (existente != null && existente.getId() != currentPax.getId()) {
                    showStatus("Credencial já associada a outro participante: " + existente.getNome(),
                            State.ERROR);
                    App.showMessageCenter(this, "Erro: credencial já associada a outro participante ❌",
                            App.State.ERRO);
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(this::finish, 30);
                    break;
                }

                currentPax.setIdCredencial(uid);
                // The local participant row is updated at once. A pending association record is
                // also queued, carrying the participant id, the authentication and the uid.
                db.paxDao().update(currentPax);

                PendingAssociacaoPulseira pendente =
                        new PendingAssociacaoPulseira(
                                currentPax.getId(),
                                currentPax.getAutenticacao(),
                                uid,
                                System.currentTimeMillis()
                        );

                db.pendingAssociacaoPulseiraDao().insert(pendente);

                showStatus("Associação salva ", State.OK);
                showDadosPax();
                // The screen closes right after the details screen is launched, so the details
                // appear over the previous screen.
                finish();
                break;
            }
        }
    }

    // QR / câmera
    private void setupQr() {
        if (barcodeView != null) {
            // Decodes continuously, so every frame that holds a code calls handleRead. handleRead
            // itself pauses the camera and drops quick repeats.
            barcodeView.getBarcodeView().getCameraSettings().setAutoFocusEnabled(true);
            barcodeView.setTorchOff();
            barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
            barcodeView.initializeFromIntent(getIntent());
            barcodeView.decodeContinuous(new BarcodeCallback() {
                @Override
                public void barcodeResult(BarcodeResult result) {
                    if (result != null && result.getText() != null)
                        handleRead(result.getText().trim(), "QR");
                }
            });
            barcodeView.setVisibility(View.VISIBLE);
            barcodeView.resume();
        }
    }

    // NFC
    private void setupNFC() {
        // Clears any earlier observer and resets the shared value to null. LiveData hands its last
        // value to a new observer, so without the reset a stale tag would be handled as a fresh
        // read.
        App.getInstance().getNfcTagLiveData().removeObservers(this);
        App.getInstance().postNfcTag(null);
        App.getInstance().getNfcTagLiveData().observe(this, uid -> {
            Log.d("NFC_OBSERVER", "tag = " + uid);
            // Ignores nulls, empty ids and ids made only of zeros, such as "00000000", which
            // include the null posted just above.
            if (uid != null && !uid.isEmpty() && !uid.matches("^0+$")) {
                handleRead(uid, "NFC");
            }
        });
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
    }

    private void updateModoLeitura() {
        SharedPreferences prefs = App.getInstance().getPrefs();
        // The reader mode defaults to 1, which is NFC, unless the "leitor_modo" preference is
        // saved as 0.
        modoLeitura = prefs.getInt("leitor_modo", 1);

        if (modoLeitura == 0) {
            setupQr(); // já chama barcodeView.resume() lá dentro
            pauseNfc();
        } else {
            setupNFC();
            if (barcodeView != null) {
                barcodeView.pause();
                barcodeView.setVisibility(View.GONE); // esconde câmera
            }
            startNfcReaderMode();
        }

        ajustarStatusView(modoLeitura == 0);
    }

    private void ajustarStatusView(boolean exibirBarcode) {
        // Assumes txtStatus sits directly in a LinearLayout, since its layout params are cast to
        // LinearLayout.LayoutParams.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) txtStatus.getLayoutParams();

        if (exibirBarcode) {
            // QR ocupa a área
            barcodeView.setVisibility(View.VISIBLE);
            // status menor
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.weight = 0;
        } else {
            // NFC: esconde barcode, status ocupa a área central
            barcodeView.setVisibility(View.GONE);
            // status ocupa todo espaço central
            params.height = 0;
            // Height 0 with weight 1 makes the status banner take the space the hidden camera view
            // leaves free.
            params.weight = 1;
        }

        txtStatus.setLayoutParams(params);
    }

    private void startNfcReaderMode() {
        if (nfcAdapter == null) {
            showStatus("NFC não suportado neste dispositivo", State.ERROR);
            return;
        }

        if (!nfcAdapter.isEnabled()) {
            // Opens the system NFC settings when the adapter exists but is off, and marks the
            // status as OFFLINE.
            startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
            showStatus("Ative o NFC para leitura", State.OFFLINE);
        } else {
            showStatus("Modo NFC ativado", State.IDLE);
        }
    }

    private void pauseNfc() {
        if (nfcAdapter != null) {
            nfcAdapter.disableReaderMode(this);
        }
    }


    /**
     * A single worker thread, so route loads run one after another away from the UI. It is shut
     * down in onDestroy.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    private void handleRead(String rawUid, String tipo) {

        // Blocks a read that arrives while another is being handled. The flag is reset in the
        // finally block and again when the participant screen returns.
        if (isOpeningParticipant) return;
        isOpeningParticipant = true;

        String uid = rawUid;

        // 🌐 Normalização apenas para QR
        if ("QR".equals(tipo) && uid != null) {

            uid = uid.trim();

            // A QR holding a path or a web address is reduced to its last path segment, after
            // trimming a trailing slash. For example "x/y/ABC123/" becomes "ABC123". NFC and RFID
            // values are passed through unchanged.
            if (uid.contains("/") || uid.startsWith("http")) {

                if (uid.endsWith("/")) {
                    uid = uid.substring(0, uid.length() - 1);
                }

                // usa o último segmento do caminho como código
                String[] parts = uid.split("/");
                uid = parts[parts.length - 1];
            }
        }

        long now = System.currentTimeMillis();

        // valida UID
        if (uid == null || uid.isEmpty()) {
            isOpeningParticipant = false;
            return;
        }

        // 🚫 bloqueia apenas leitura repetida muito rápida
        if (uid.equals(lastRead) && (now - lastReadAt) < DEBOUNCE_MS) {
            isOpeningParticipant = false;
            return;
        }

        lastRead = uid;
        lastReadAt = now;

        // Pauses the camera in every mode. After the 1500 ms delay it is resumed only in QR mode.
        barcodeView.pause(); // pausa imediatamente

        playOkFeedback();
        showStatus(tipo + " lido: " + uid, State.OK);

        try {

            // ⚠️ NÃO USAR EXECUTOR AQUI
            onPulseiraRead(uid, tipo);

        } catch (Exception e) {

            showStatus("Erro ao salvar localmente", State.ERROR);
            playErrorFeedback();
            isOpeningParticipant = false;
            e.fillInStackTrace();
            try {
                LogManager logManager = LogManager.getInstance(this);
                logManager.registrarLog("Erro no registro Checkpoint " + Log.getStackTraceString(e));
            } catch (Exception ignored) {
            }

        } finally {

            isOpeningParticipant = false;
        }

        // volta leitura após feedback
        handler.postDelayed(() -> {
            showStatus("Aguardando leitura... 📡🔗", State.IDLE);
            if (modoLeitura == 0) barcodeView.resume();
            hiddenInput.requestFocus();
        }, 1500);
    }

    /**
     * Salva dados de entrada do participante no momento leitura
     *
     * @param tipo origem da leitura
     */
    private void gravaDadosLeituraPax(String tipo) {
        PaxDao dao = db.paxDao();
        // Stamps the read source and time on the participant, flags the row as not synced, and
        // ties it to the session event when there is one, then writes it back.
        currentPax.setTipoLeitura(tipo);
        currentPax.setDataHora(System.currentTimeMillis());
        currentPax.setSincronizado(false);
        currentPax.setLeituraTimestamp(System.currentTimeMillis());
        try {
            if (App.sessionManager.getValue() != null)
                currentPax.setEventoId(App.sessionManager.getValue().getEventoId());
        } catch (Exception ex) {
            // ignore
        }
        dao.update(currentPax);
    }

    private boolean isOpeningParticipant = false;

    /**
     * Apresenta os dados do participante localizado
     */
    private void showDadosPax() {


        if (currentPax == null) return; // segurança extra
        showStatus("Participante encontrado: \n" + currentPax.getNome(), State.OK);
        Intent intent = new Intent(this, DadosParticipanteActivity.class);
        intent.putExtra("pax", currentPax);
        participantLauncher.launch(intent);

    }

    /**
     * When the participant details screen closes, the read guard is cleared so the next read is
     * accepted.
     */
    private final ActivityResultLauncher<Intent> participantLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        isOpeningParticipant = false;
                    }
            );

    /**
     * A short beep and an 80 ms vibration. Before Android O the vibrator takes a plain duration
     * instead of a VibrationEffect.
     */
    private void playOkFeedback() {
        try {
            toneGen.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        } catch (Exception ignored) {
        }

        if (vibrator != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(80, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(80);
            }
        }
    }

    /**
     * A longer error tone and a 200 ms vibration, used when onPulseiraRead throws.
     */
    private void playErrorFeedback() {
        try {
            toneGen.startTone(ToneGenerator.TONE_SUP_ERROR, 200);
        } catch (Exception ignored) {
        }

        if (vibrator != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(200);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void showStatus(String text, State state) {
        txtStatus.setText(text);
        // OK shows dark green, ERROR shows red, OFFLINE shows amber with black text, and IDLE or
        // any other state shows blue-grey.
        if (state == State.OK) {
            txtStatus.setBackgroundColor(Color.parseColor("#2E7D32"));
            txtStatus.setTextColor(Color.WHITE);
        } else if (state == State.ERROR) {
            txtStatus.setBackgroundColor(Color.parseColor("#C62828"));
            txtStatus.setTextColor(Color.WHITE);
        } else if (state == State.OFFLINE) {
            txtStatus.setBackgroundColor(Color.parseColor("#F9A825"));
            txtStatus.setTextColor(Color.BLACK);
        } else {
            txtStatus.setBackgroundColor(Color.parseColor("#455A64"));
            txtStatus.setTextColor(Color.WHITE);
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    protected void onResume() {
        super.onResume();
        // The camera restarts only with permission and in QR mode. Focus is always put back on
        // hiddenInput so scanner keystrokes reach dispatchKeyEvent.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            if (modoLeitura == 0) barcodeView.resume();
        }
        hiddenInput.requestFocus();
    }


    // captura leitor bluetooth/HID via buffer
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Keystrokes from a keyboard-emulating scanner are gathered here. If a scanner types
        // "A1B2" and then Enter, handleRead receives "A1B2" with the type "RFID".
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                handler.removeCallbacks(keyboardTimeoutRunnable);
                String raw = keyboardBuffer.toString().trim();
                keyboardBuffer.setLength(0);
                if (!raw.isEmpty()) handleRead(raw, "RFID");
                return true;
            } else {
                int unicode = event.getUnicodeChar();
                // Keys with no character, such as Shift, pass through to the normal dispatch. Each
                // typed character restarts the timeout, so a pause longer than KEYBOARD_TIMEOUT_MS
                // also ends the code.
                if (unicode != 0) {
                    keyboardBuffer.append((char) unicode);
                    handler.removeCallbacks(keyboardTimeoutRunnable);
                    handler.postDelayed(keyboardTimeoutRunnable, KEYBOARD_TIMEOUT_MS);
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            toneGen.release();
        } catch (Exception ignored) {
        }
        // Removes the NFC observer and resets the shared tag to null, so a later instance of this
        // screen does not replay the last tag.
        App.getInstance().getNfcTagLiveData().removeObservers(this);
        App.getInstance().postNfcTag(null);
        executor.shutdown();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the camera only in QR mode, matching onResume.
        if (modoLeitura == 0) barcodeView.pause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Handles only request code 0: a grant resumes the camera in QR mode, and a denial shows
        // an error.
        if (requestCode == 0 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (modoLeitura == 0) barcodeView.resume(); // ⚡ só retoma se câmera
        } else if (requestCode == 0) {
            showStatus("Permissão câmera negada", State.ERROR);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
