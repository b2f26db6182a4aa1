/*
 * Main menu shown after login. It displays a live clock, the GPS position, sync status, user and
 * event, lets the user pick a route and shows that route's passenger counts, and opens the other
 * screens. App-wide LiveData drives most labels, with observers attached in onResume. When an
 * event arrives on App.eventoAtualLiveData it triggers carregarRotas(), which computes per-route
 * counts on a single background thread and then fills the route dropdown on the main thread. The
 * chosen route id lives in App.selectedRotaId and is persisted in SharedPreferences, and
 * atualizarPainelContadores() recomputes the counter panel for it. A wake lock is acquired in
 * onResume and released in onDestroy, and every hardware key event is swallowed.
 */
package com.app.logpax_evento.v2.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.app.logpax_evento.v2.App;
import com.app.logpax_evento.v2.R;
import com.app.logpax_evento.v2.databinding.ActivityMenuBinding;
import com.app.logpax_evento.v2.db.AppDatabase;
import com.app.logpax_evento.v2.model.RotaModel;
import com.app.logpax_evento.v2.sync.Sincronizador;
import com.app.logpax_evento.v2.utils.SessionManager;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MenuActivity extends AppCompatActivity {

    private TextView textStatusSincronia, textHorario, textGps, textLogin, txtEvento, txtTotal, txtLidos, txtRestantes;
    private final Handler handler = new Handler(Looper.getMainLooper());
    // Formato do horário
    private final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy\nHH:mm:ss", Locale.getDefault());
    /**
     * Reposts itself one second later on every run, so the single post in onCreate starts an
     * endless tick; onDestroy removes it from handler to stop the loop. The formatter is only used
     * here on the main thread, which matters because SimpleDateFormat is not thread-safe.
     */
    private final Runnable updateClock = new Runnable() {
        @Override
        public void run() {
            Date now = new Date();
            textHorario.setText(sdf.format(now));
            handler.postDelayed(this, 1000); // atualiza a cada 1s
        }
    };

    private TextInputLayout textInputRota;
    private AutoCompleteTextView autoCompleteRota;

    /**
     * One worker thread, so route loads run one at a time and in order. It is shut down in
     * onDestroy, after which it rejects new tasks.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Fetched lazily on the executor thread in carregarRotas; atualizarPainelContadores reads it
     * and is first called only after that assignment has run.
     */
    private AppDatabase db;
    /**
     * True from the start of a route load until its main-thread UI update finishes; it is checked
     * and set in carregarRotas and cleared at the end of the posted UI block.
     */
    private boolean isProcessRotas = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        // Infla o layout principal
        ActivityMenuBinding binding = ActivityMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Aplica o ciclo de vida
        binding.setLifecycleOwner(this);

        // Aplica a activity no binding
        binding.setActivity(this);


        App.getInstance().aplicarCoresSistema(this);

        // EdgeToEdge lets content draw under the system bars, so this pads the root view by the
        // bars' insets to keep the menu clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        Button btnLerPulseira = findViewById(R.id.btnLerPulseira);
        Button btnAssociarPulseira = findViewById(R.id.btnAssociarPulseira);
        Button btnCheckPoints = findViewById(R.id.btnCheckPoints);
        ImageButton btnConfiguracoes = findViewById(R.id.btnConfiguracoes);
        ImageButton btnAdm = findViewById(R.id.btnAdm);
        ImageButton btnPDV = findViewById(R.id.btnPDV);
        Button btnListaParticipantes = findViewById(R.id.btnListaParticipantes);
        ImageButton btnSair = findViewById(R.id.btnSair);

        textHorario = findViewById(R.id.textHorario);
        textGps = findViewById(R.id.textGps);
        textStatusSincronia = findViewById(R.id.textStatusSincronia);
        textLogin = findViewById(R.id.txtLogin);
        txtEvento = findViewById(R.id.txtEvento);
        txtTotal = findViewById(R.id.txtTotalParticipantes);
        txtLidos = findViewById(R.id.txtLidosParticipantes);
        txtRestantes = findViewById(R.id.txtRestantesParticipantes);

        // Inicia o relógio
        handler.post(updateClock);

        // "???" stays until localizacaoAtual emits; a null value after that is shown as location
        // disabled.
        textGps.setText("???");
        App.localizacaoAtual.observe(this, l -> {
            if (l != null) {
                textGps.setText("Lat: " + l.getLatitude() + "\n Long: " + l.getLongitude());
            }
            else {
                textGps.setText(" - Desabilitado - ");
            }
        });


        textInputRota = findViewById(R.id.textInputRota);
        autoCompleteRota = findViewById(R.id.autoCompleteRota);
        LinearLayout painelRota = findViewById(R.id.painelRota);
        LinearLayout painelContadores = findViewById(R.id.painelContadores);


        // Botões
        // Ir para Leitura de Pulseira
        btnLerPulseira.setOnClickListener(v -> {
            Intent i = new Intent(MenuActivity.this, LeituraPulseiraActivity.class);
            // All three pulseira buttons open the same LeituraPulseiraActivity and differ only in
            // the "mode" extra.
            i.putExtra("mode", "consulta");
            startActivity(i);
        });

        // Ir para Associação
        btnAssociarPulseira.setOnClickListener(v -> {
            Intent i = new Intent(MenuActivity.this, LeituraPulseiraActivity.class);
            i.putExtra("mode", "associacao");
            startActivity(i);
        });

        // Ir para Checkpoints
        btnCheckPoints.setOnClickListener(v -> {
            Intent i = new Intent(MenuActivity.this, LeituraPulseiraActivity.class);
            i.putExtra("mode", "checkpoint");
            // The route id is read at tap time, so it reflects the latest dropdown choice.
            i.putExtra("rotaId", App.selectedRotaId);
            startActivity(i);
        });

        // Ir para Adm (WebEventos)
        btnAdm.setOnClickListener(v -> {
            Intent i = new Intent(MenuActivity.this, BrowserActivity.class);
            // The user id comes from a fresh SessionManager at tap time and is appended to the URL
            // path.
            i.putExtra("url", "https://www.eventos-app.example/v2/service/" + new SessionManager(MenuActivity.this).getUserId());
            startActivity(i);
        });

        // Ir para PDV
        btnPDV.setOnClickListener(v -> {
            Intent i = new Intent(MenuActivity.this, FrenteCaixaActivity.class);
            startActivity(i);
        });

        // Ir para Configurações
        btnConfiguracoes.setOnClickListener(v -> {
            Intent i = new Intent(MenuActivity.this, ConfiguracoesActivity.class);
            startActivity(i);
        });

        // Ir para Lista Participantes
        btnListaParticipantes.setOnClickListener(v -> {
            Intent i = new Intent(MenuActivity.this, ListaParticipantesActivity.class);
            startActivity(i);
        });

        // Sair
        btnSair.setOnClickListener(view -> new AlertDialog.Builder(MenuActivity.this)
                .setTitle("Sair")
                .setMessage("Deseja realmente sair do aplicativo?")
                .setPositiveButton("Sim", (dialog, which) -> {
                    // Fecha tudo definitivamente
                    App.getInstance().encerrarAplicacaoLimpa(this);
                })
                .setNegativeButton("Não", null)
                .show()
        );

        // Exibindo a versão no TextView txtVersao
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;  // Pega a versão do AndroidManifest
            TextView txtVersao = findViewById(R.id.textVersaoApp);
            txtVersao.setText("Versão " + version);  // Atualiza o TextView com a versão
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from onResume. Observers bound to this lifecycle receive the current LiveData value
     * as soon as they become active, so the labels refresh on each resume.
     */
    private void setObservers() {

        App.eventoAtualLiveData.observe(this, e -> {
            if (e != null) {
                txtEvento.setText(e.getNome());
                // post defers carregarRotas to a later main-loop pass instead of running it inside
                // the observer callback; the isProcessRotas guard there drops calls while a load
                // is still running.
                txtEvento.post(this::carregarRotas);
            }
            else if (Sincronizador.isRunning){
                txtEvento.setText("Carregando evento...");
            }
            else {
                txtEvento.setText("Nenhum evento encontrado");
            }
        });

        App.situacaoSincronia.observe(this, status -> textStatusSincronia.setText(status));
        App.sessionManager.observe(this, session -> {
            if (session != null) {
                textLogin.setText("Usuário: " + session.getUserName());
            }
            else {
                textLogin.setText("Usuário: ???");
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the observers, the clock callback and the executor, then releases the wake lock
        // that onResume acquired.
        removeObservers();
        handler.removeCallbacks(updateClock);
        executor.shutdown();

        // Liberar WakeLock
        App.getInstance().releaseWakeLock();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setObservers();

        // Event and counters are refreshed only when App.sessionManager holds a session that
        // reports logged in.
        if (App.sessionManager.getValue() != null && App.sessionManager.getValue().isLoggedIn()) {
            App.atualizarEventoAtual(this);
            App.atualizarContadoresGlobais(this);
        }

        //Travar modo de suspenção
        App.getInstance().acquireWakeLock();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void removeObservers() {
        App.eventoAtualLiveData.removeObservers(this);
        App.contadoresEventoLiveData.removeObservers(this);
        App.situacaoSincronia.removeObservers(this);
    }

    /**
     * synchronized plus the isProcessRotas flag let only one load run at a time; a call that
     * arrives while a load is pending returns at once and is not queued.
     */
    private synchronized void carregarRotas() {

        // After onDestroy the executor is shut down and takes no more work.
        if (isProcessRotas || isDestroyed()) return;
        isProcessRotas = true;

        // Placeholder enquanto carrega
        textInputRota.setHint("🛣 Carregando rotas...");

        executor.execute(() -> {

            // The first load opens the database on the worker thread, keeping that call off the
            // main thread.
            if (db == null) {
                db = AppDatabase.getInstance(this);
            }

            // Carregar as rotas ativas
            List<RotaModel> rotas = db.rotaDao().getAtivas();

            // For example, a route with total 40, 25 distinct checkpoints and 3 distinct pending
            // check-ins gets checados 28 and restantes 12; synced and pending check-ins are
            // counted together.
            for (RotaModel rota : rotas) {

                // Total de passageiros que devem estar nesta rota
                int total = db.rotaDao().getTotalPax(rota.getId());


                // Lidos = checkpoints já realizados
                int lidos = db.checkpointDao().getDistinctCheckinsByRota(rota.getId(), rota.getEventoId());
                int pendentes = db.pendingCheckinDao().getDistinctPendentesPorRota(rota.getId(), rota.getEventoId());

                // Preenche no modelo
                rota.setTotalPax(total);
                rota.setChecados(lidos + pendentes);

                // Restantes = total - checados
                int restantes = total - rota.getChecados();
                // This value is not clamped. If checados exceeds total, say 12 against 10, the
                // model stores -2, while the counter panel clamps its own figure to 0.
                rota.setRestantes(restantes);
            }

            // Atualiza UI na thread principal
            uiHandler.post(() -> {

                // Runs on the main thread because it touches views; rotas is only read here after
                // the loop on the worker has finished.
                if (rotas.isEmpty()) {

                    // Nenhuma rota encontrada
                    autoCompleteRota.setAdapter(null);
                    textInputRota.setHint("🛣 Nenhuma rota encontrada");

                } else {

                    // Adapter customizado para exibir rota com texto multiline
                    ArrayAdapter<RotaModel> adapter = new ArrayAdapter<RotaModel>(this, R.layout.item_rota_dropdown, rotas) {
                        @Override
                        public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
                            if (convertView == null) {
                                convertView = getLayoutInflater().inflate(R.layout.item_rota_dropdown, parent, false);
                            }

                            TextView text = convertView.findViewById(R.id.text1);
                            RotaModel rota = getItem(position);

                            text.setText(rota.toString()); // usa o toString da classe Rota
                            text.setSingleLine(false);
                            text.setMaxLines(2);
                            text.setEllipsize(null); // garante que o texto não seja cortado

                            return convertView;
                        }

                        @Override
                        public android.view.View getDropDownView(int position, android.view.View convertView, android.view.ViewGroup parent) {
                            // Dropdown rows reuse getView, so both show the same two-line text.
                            return getView(position, convertView, parent);
                        }
                    };


                    autoCompleteRota.setAdapter(adapter);

                    // Recupera a última rota selecionada do SharedPreferences
                    SharedPreferences prefs = getSharedPreferences("app_prefs", MODE_PRIVATE);
                    // The saved id is copied into App.selectedRotaId before it is checked against
                    // the list. A saved id whose route is not among the active ones therefore
                    // stays in App.selectedRotaId while the field text is left unchanged.
                    App.selectedRotaId = prefs.getInt("selectedRotaId", -1);

                    // Se houver uma rota salva e ela ainda existe na lista
                    if (App.selectedRotaId != -1) {
                        for (RotaModel rota : rotas) {
                            if (rota.getId() == App.selectedRotaId) {
                                // Preenche o AutoCompleteTextView com o toString() dessa rota
                                autoCompleteRota.setText(rota.toString(), false);
                                break;
                            }
                        }
                    } else {
                        // Caso não tenha rota salva (primeiro uso), deixa vazio
                        autoCompleteRota.setText("");
                    }

                    // Listener para salvar a seleção de rota
                    autoCompleteRota.setOnItemClickListener((parent, view, position, id) -> {
                        RotaModel selected = (RotaModel) parent.getItemAtPosition(position);
                        App.selectedRotaId = selected.getId();

                        // Salva no SharedPreferences para reutilizar nas próximas execuções
                        SharedPreferences prefsInner = getSharedPreferences("app_prefs", MODE_PRIVATE);
                        // The pick goes to both App.selectedRotaId and the preferences, and
                        // apply() writes the preferences asynchronously.
                        prefsInner.edit().putInt("selectedRotaId", App.selectedRotaId).apply();

                        atualizarPainelContadores();
                    });

                    textInputRota.setHint("🛣 Rota");
                }

                // Runs for both outcomes. The flag is cleared only after the UI work, so a new
                // load can start once this one has fully shown.
                atualizarPainelContadores();
                isProcessRotas = false;
            });
        });
    }

    /**
     * Recomputes the counters for App.selectedRotaId on the main thread and does nothing while the
     * id is -1; a query failure or other exception is logged, not shown.
     */
    private void atualizarPainelContadores() {

        runOnUiThread(() -> {

            try {

                // With no session value, eventoId falls back to 0 and both check-in queries
                // receive 0 as the event id.
                int eventoId = App.sessionManager.getValue() != null ? App.sessionManager.getValue().getEventoId() : 0;

                if (App.selectedRotaId != -1) {
                    // Busca direta no banco dessa rota e evento
                    int total = db.rotaDao().getTotalPax(App.selectedRotaId);
                    // Uses the session's event id, whereas carregarRotas uses each route's own
                    // eventoId.
                    int checados = db.checkpointDao().getDistinctCheckinsByRota(App.selectedRotaId, eventoId) + db.pendingCheckinDao().getDistinctPendentesPorRota(App.selectedRotaId, eventoId);
                    int restantes = total - checados;

                    // Atualiza UI
                    txtTotal.setText("📊 " + total);
                    txtLidos.setText("✅ " + checados);
                    // Only the remainder is clamped: total 10 with 12 checados displays 0, while
                    // total and checados are shown as computed.
                    txtRestantes.setText("❌ " + Math.max(restantes, 0));
                }
            }
            catch (Exception e) {
                Log.e("MenuActivity", "atualizarPainelContadores: " + e.getMessage(), e);
            }
        });
    }

    /**
     * The View parameter gives these three methods the click-handler signature that layout
     * bindings call. They differ only in the "filtro" extra, and each passes the current route id.
     */
    public void showPaxRestantes(View view){
        Intent intent = new Intent(MenuActivity.this, ListaParticipantesActivity.class);
        intent.putExtra("filtro", "restantes");
        intent.putExtra("rotaId", App.selectedRotaId);
        startActivity(intent);
    }

    public void showPaxTotal(View view){
        Intent intent = new Intent(MenuActivity.this, ListaParticipantesActivity.class);
        intent.putExtra("filtro", "total");
        intent.putExtra("rotaId", App.selectedRotaId);
        startActivity(intent);
    }

    public void showPaxLidos(View view){
        Intent intent = new Intent(MenuActivity.this, ListaParticipantesActivity.class);
        intent.putExtra("filtro", "lido");
        intent.putExtra("rotaId", App.selectedRotaId);
        startActivity(intent);
    }

    /**
     * Returning true without calling super consumes every key event, back included, so none
     * reaches the views or the default handling.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Bloqueia todos os eventos de botões físicos
        return true;
    }
}
