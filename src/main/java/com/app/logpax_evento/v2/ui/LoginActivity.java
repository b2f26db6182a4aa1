/*
 * Signs a user in, either against the server or, when the server cannot be reached, from a session
 * already saved on the device, and then opens MenuActivity. onCreate wires the button. If
 * SessionManager already reports a login, onCreate refills the fields from the stored session and
 * calls logar() at once. logar() checks the fields and hands the work to a ProgressTask. Its run()
 * opens the database and probes the server, then either falls back to the saved session or calls
 * the login endpoint, saves and publishes the session and starts the first sync. onComplete() then
 * starts the app services and replaces this screen with the menu.
 */
package com.app.logpax_evento.v2.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.app.logpax_evento.v2.App;
import com.app.logpax_evento.v2.R;
import com.app.logpax_evento.v2.api.LogpaxApi;
import com.app.logpax_evento.v2.api.RetrofitClient;
import com.app.logpax_evento.v2.model.LoginResponse;
import com.app.logpax_evento.v2.sync.Sincronizador;
import com.app.logpax_evento.v2.sync.SyncPrefs;
import com.app.logpax_evento.v2.utils.ProgressTask;
import com.app.logpax_evento.v2.utils.SessionManager;

import java.util.concurrent.FutureTask;

import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {

    private static final String TAG = "LoginActivity";
    private EditText edtEmail, edtSenha;
    private Button btnEntrar;
    private LogpaxApi api;
    private SessionManager session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_login);

        edtEmail = findViewById(R.id.edtEmail);
        edtSenha = findViewById(R.id.edtSenha);
        btnEntrar = findViewById(R.id.btnEntrar);

        api = RetrofitClient.getRetrofit().create(LogpaxApi.class);
        session = new SessionManager(this);

        // ao tocar no botão -> execute logic
        btnEntrar.setOnClickListener(v -> {
            // The button is disabled around the call, and finally re-enables it whether logar()
            // returns normally or throws; a synchronous exception's message is shown as a long
            // toast.
            btnEntrar.setEnabled(false);
            try {
                logar();
            } catch (Exception e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            } finally {
                btnEntrar.setEnabled(true);
            }
        });

        // se já estiver logado (sessão) -> navegar direto
        if (session.isLoggedIn()) {
            // postValue hands the stored session to App.sessionManager observers asynchronously;
            // the fields are then filled from the stored credentials so logar() reads them exactly
            // as if the user had typed them.
            App.sessionManager.postValue(session);
            edtEmail.setText(session.getUserEmail());
            edtSenha.setText(session.getUserPassword());
            logar();
        }

        // Exibindo a versão no TextView txtVersao
        try {
            // If versionName is null the label reads "Versão null"; a failed lookup leaves the
            // label as the layout defines it.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;  // Pega a versão do AndroidManifest
            TextView txtVersao = findViewById(R.id.textVersaoApp);
            txtVersao.setText("Versão " + version);  // Atualiza o TextView com a versão
        } catch (PackageManager.NameNotFoundException e) {
            e.fillInStackTrace();
        }
    }

    private void logar() {
        // Both values are trimmed, so " a@b " is sent as "a@b" and a field holding only spaces
        // fails the emptiness check below before any task starts.
        String email = edtEmail.getText().toString().trim();
        String senha = edtSenha.getText().toString().trim();

        if (email.isEmpty() || senha.isEmpty()) {
            Toast.makeText(this, "Preencha todos os campos", Toast.LENGTH_SHORT).show();
            return;
        }

        new ProgressTask(LoginActivity.this, "Autenticando...") {

            // These task fields carry results from run() to onComplete(): conectado records
            // whether the probe succeeded, and loginResponse holds the server reply, or an empty
            // LoginResponse in offline mode.
            boolean conectado = false;
            LoginResponse loginResponse;

            @Override
            public void run() throws Exception {

                // Called before any network step, so the database is initialised on both the
                // offline and the online path.
                App.getInstance().initDB();     // Inicia banco de dados

                // verificar se servidor responde
                try {
                    addSubMessage("Conectando com o servidor...");
                    // Only an HTTP success counts as connected. A non-2xx reply leaves conectado
                    // false without posting OFFLINE, while a thrown exception (no reply at all)
                    // also posts OFFLINE to situacaoSincronia.
                    Response<?> test = api.testServidor().execute();
                    conectado = test.isSuccessful();
                } catch (Exception e) {
                    conectado = false;
                    App.situacaoSincronia.postValue("OFFLINE");
                }

                // OFFLINE --> usar sessão salva
                if (!conectado) {

                    addSubMessage("Sem conexão, tentando logar com sessão salva...");

                    // Offline login needs a previously saved session, otherwise the task fails
                    // with this message. The empty LoginResponse is never read by onComplete,
                    // because the offline branch there shows its own toast.
                    if (!session.isLoggedIn()) {
                        throw new Exception("Sem conexão com servidor e sem sessão salva");
                    } else {
                        loginResponse = new LoginResponse();
                    }
                }

                // --- Login tradicional (server online) ---
                else {

                    addSubMessage("Estabelecendo conexão com o servidor...");
                    Response<LoginResponse> response = api.login(email, senha).execute();
                    // A non-2xx status or a missing body aborts with the HTTP code; for example, a
                    // 401 reply gives "Falha no login: 401".
                    if (!response.isSuccessful() || response.body() == null)
                        throw new Exception("Falha no login: " + response.code());

                    loginResponse = response.body();

                    addSubMessage("Validando vinculo com evento...");
                    // validar evento obrigatório
                    if (loginResponse.getPax().getEvento_id() == 0)
                        throw new Exception("Usuário sem evento vinculado!");

                    // --- Salvar sessão local ---
                    addSubMessage("Salvando sessão...");
                    // Reached only after the event check passes, so a user with evento_id 0 never
                    // gets a stored session. The stored email and password are what the offline
                    // branch and the auto-login in onCreate rely on later.
                    session.saveSession(
                            email,
                            senha,
                            loginResponse.getPax().getNome(),
                            loginResponse.getPax().getEvento_id(),
                            loginResponse.getPax().getId()
                    );

                    // Sincronizador reads it on this thread next: set it before going on.
                    FutureTask<Void> publicar = new FutureTask<>(() -> App.sessionManager.setValue(session), null);
                    // LiveData.setValue must run on the main thread, so the FutureTask is posted
                    // there and get() blocks this thread until it has run; postValue would return
                    // before the value is visible.
                    runOnUiThread(publicar);
                    publicar.get();

                    // SYNC INICIAL
                    addSubMessage("Autenticado com sucesso!");
                    addSubMessage("Iniciando sincronização...");
                    // Both last-sync markers are reset to 0 before the sync call, so the sync
                    // after each online login starts from zero markers rather than from values
                    // left by an earlier session.
                    SyncPrefs.setUltimaSincroniaDownload(LoginActivity.this, 0);
                    SyncPrefs.setUltimaSincroniaUpload(LoginActivity.this, 0);
                    Sincronizador.executar(LoginActivity.this, true);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();

                // message
                if (!conectado && session.isLoggedIn()) {
                    Toast.makeText(LoginActivity.this, "Modo offline - sessão restaurada", Toast.LENGTH_SHORT).show();
                } else {
                    // Only the online path reaches this branch, so loginResponse is the server
                    // body and its message becomes the toast.
                    Toast.makeText(LoginActivity.this, loginResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }

                // iniciar serviços do app
                App.iniciarServicos();

                // ir para menu principal
                startActivity(new Intent(LoginActivity.this, MenuActivity.class));
                // finish() removes the login screen, so going back from the menu does not return
                // here.
                finish();
            }

            @Override
            public void onError(Exception e) {
                // Only the message is shown; the activity is not finished, so the user stays on
                // the login screen and can try again.
                Toast.makeText(LoginActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }.execute(this);
    }

}
