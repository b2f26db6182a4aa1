/*
 * Runs one sync pass on demand and reports the outcome as a ResultSync. It stops early if a sync
 * is already running or no user is logged in. Otherwise it checks for a network, pings the server,
 * and only then validates the user and runs Sincronizador. Each stage publishes a status text
 * through App.setStatusSincronia, which the settings screen displays. An invalid user ends the
 * session, zeroes the sync timestamps, cancels all WorkManager work and kills the process, while
 * most other failures return retry.
 */
package com.app.logpax_evento.v2.sync;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

import androidx.work.WorkManager;

import com.app.logpax_evento.v2.App;
import com.app.logpax_evento.v2.api.RetrofitClient;
import com.app.logpax_evento.v2.utils.LogManager;
import com.app.logpax_evento.v2.utils.NotificacaoHelper;
import com.app.logpax_evento.v2.utils.SessionManager;

import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;

public class SyncWorker {
	private static final String TAG = "SyncWorker";
	private final Context context;
	private final boolean isStopped = false;
	
	public SyncWorker(Context context) {
		this.context = context;
	}
	
	/**
	 * Only Wi‑Fi, cellular or Ethernet transports on the active network count. A missing
	 * ConnectivityManager, no active network or null capabilities all give false.
	 */
	private boolean temRedeDisponivel() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			Network network = cm.getActiveNetwork();
			if (network == null) return false;
			
			NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
			return capabilities != null && (
				capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
					capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
					capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
			);
		}
		return false;
	}
	
	public ResultSync doWork() {
		
		// A pass already in progress is reported as success, not retry.
		if (Sincronizador.isRunning)
			return ResultSync.success();
		if (App.sessionManager.getValue() == null || !Objects.requireNonNull(App.sessionManager.getValue()).isLoggedIn())
			return ResultSync.retry();
		
		try {
			App.setStatusSincronia("Verificando rede...");
			if (!temRedeDisponivel() ) {
				App.setStatusSincronia("Sem Rede!");
				return ResultSync.retry();
			}
			
			App.setStatusSincronia("Testando conexao...");
			// This is a synchronous call. A non-2xx response gives false and a retry. A network
			// failure throws IOException, which the outer handler turns into "Sem conexao".
			boolean servidorOk = RetrofitClient.getApi().testServidor().execute().isSuccessful();
			
			if (!servidorOk) {
				App.setStatusSincronia("Erro no servidor");
				return ResultSync.retry();
			}
			
			App.setStatusSincronia("Sincronizando dados");
			
			try {
				Sincronizador.validarUsuario(context);
				Sincronizador.executar(context, false);
			} catch (Sincronizador.UsuarioInvalidoException e) {
				NotificacaoHelper.notificarUsuario(
					context, "Sessão expirada",
					"Faça login novamente para continuar."
				);
				
				App.setStatusSincronia("Sessao expirada");
				
				// Limpa Prefs
				SyncPrefs.setUltimaSincroniaUpload(context, 0);
				SyncPrefs.setUltimaSincroniaDownload(context, 0);
				SessionManager.clearSession(context);
				
				// Suspende o Worker e encerra ele
				WorkManager.getInstance(context).cancelAllWork();
				
				int pid = android.os.Process.myPid();
				android.os.Process.killProcess(pid);
				System.exit(0);
				
				return ResultSync.failure(); // Não reagenda
				
			} catch (Exception e) {
				App.setStatusSincronia("Erro!");
				e.printStackTrace();
				return ResultSync.retry();
			}
			
			App.setStatusSincronia("Sincronizado");
			return ResultSync.success();
			
		} catch (IOException e) {
			App.setStatusSincronia("Sem conexao");
			return ResultSync.retry();
		} catch (Exception e) {
			App.setStatusSincronia("Falha na sincronizacao");
			Log.e(TAG, "Erro ao sincronizar", e);
			try {
				LogManager.getInstance(context).registrarLog("Erro ao sincronizar: " +
					Arrays.toString(e.getStackTrace()));
			} catch (Exception ignored) {
				// ignore
			}
			return ResultSync.retry();
		}
	}
}
