/*
 * Shows the settings screen, which reads and writes app preferences and mirrors live app state.
 * init binds a spinner to the "leitor_modo" pref and a switch to "rastreamento_habilitado". It
 * also observes App LiveData for location, sync status and session, so the texts update while the
 * screen is active. efetuarSincronia zeroes both sync timestamps and runs a forced Sincronizador
 * pass inside a ProgressTask. showLog opens the log screen.
 */
package com.app.logpax_evento.v2.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.app.logpax_evento.v2.App;
import com.app.logpax_evento.v2.R;
import com.app.logpax_evento.v2.sync.Sincronizador;
import com.app.logpax_evento.v2.sync.SyncPrefs;
import com.app.logpax_evento.v2.utils.PermissionsHelper;
import com.app.logpax_evento.v2.utils.ProgressTask;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ConfiguracoesActivity extends AppCompatActivity {
	private SwitchCompat switchGps;
	private AppCompatTextView txtGps;
	private Spinner spinnerModoLeitura;
	/**
	 * One formatter per activity. The status observer uses it on the main thread to turn the
	 * epoch-millis stamps from SyncPrefs into local date and time text.
	 */
	private final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EdgeToEdge.enable(this);
		setContentView(R.layout.activity_configuracoes);
		ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
			Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
			v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
			return insets;
		});
		
		init();
	}
	
	private void init() {
		switchGps = findViewById(R.id.switchGps);
		txtGps = findViewById(R.id.txtGps);
		spinnerModoLeitura = findViewById(R.id.spinner_modo_leitura);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
			this,
			R.array.modo_leitura_array,
			android.R.layout.simple_spinner_item
		);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerModoLeitura.setAdapter(adapter);
		// The saved value is the spinner position, defaulting to 1, the second entry of
		// modo_leitura_array. onItemSelected writes any new position back under the same key.
		int modoSelecionado = App.getInstance().getPrefs().getInt("leitor_modo", 1);
		spinnerModoLeitura.setSelection(modoSelecionado);
		spinnerModoLeitura.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				App.getInstance().getPrefs().edit().putInt("leitor_modo", position).apply();
			}
			@Override public void onNothingSelected(AdapterView<?> parent) {}
		});
		
		boolean observarGPS = App.getInstance().getPrefs().getBoolean("rastreamento_habilitado", true);
		// Without GPS permission the label reads "not available" regardless of the pref. The
		// switch still shows and saves the stored value.
		if  (PermissionsHelper.temPermissoesGPS(this))
			txtGps.setText(observarGPS ? "GPS ativo" : "GPS inativo");
		else
			txtGps.setText(" - GPS não disponível - ");
		switchGps.setChecked(observarGPS);
		switchGps.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				App.getInstance().getPrefs().edit().putBoolean("rastreamento_habilitado",isChecked).apply();
			}
		});
		// Observar localização atual via LiveData
		App.localizacaoAtual.observe(this, localizacao -> {
			if (localizacao != null) txtGps.setText("GPS OK Lat: " + localizacao.getLatitude() + ", Long: " + localizacao.getLongitude());
			else txtGps.setText(" - Monitoramento GPS inativo - ");
		});
		// Observar status da sincronização
		App.situacaoSincronia.observe(this, status -> {
			// Rebuilds the whole panel on every status change. For example, status "Sincronizado"
			// gives "📦 Sincronizado", a blank line, the bold coloured "Carga / Atualização: "
			// label, then the formatted download time, and the same for upload. Timestamps are
			// read from SyncPrefs only at this moment, so they refresh when the status does. A
			// stored 0 formats as the epoch start in local time.
			int corDestaque = ContextCompat.getColor(this,R.color.surface_dark);
			SpannableStringBuilder ssb = new SpannableStringBuilder();
			// Status geral
			ssb.append("📦 ").append(status).append("\n\n");
			
			// Última sincronização - Download
			int inicioDownload = ssb.length();
			ssb.append("Carga / Atualização: ");
			// Each label's spans cover only the range from its recorded start to the current
			// length. SPAN_EXCLUSIVE_EXCLUSIVE keeps the timestamp text appended afterwards out of
			// the bold and colour.
			ssb.setSpan(new StyleSpan(Typeface.BOLD), inicioDownload, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ssb.setSpan(new ForegroundColorSpan(corDestaque), inicioDownload, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			
			ssb.append("\n").append(sdf.format(SyncPrefs.getUltimaSincroniaDownload(this))).append("\n\n");
			
			// Última sincronização - Upload
			int inicioUpload = ssb.length();
			ssb.append("Envio: ");
			ssb.setSpan(new StyleSpan(Typeface.BOLD), inicioUpload, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ssb.setSpan(new ForegroundColorSpan(corDestaque), inicioUpload, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			
			ssb.append("\n").append(sdf.format(SyncPrefs.getUltimaSincroniaUpload(this)));
			
			((TextView) findViewById(R.id.textStatusSincronia)).setText(ssb);
		});
		
		// Observar status do login
		App.sessionManager.observe(this, session -> {
			if (session != null)
				((TextView) findViewById(R.id.txtLogin)).setText("Usuário: " + session.getUserName());
			else
				((TextView) findViewById(R.id.txtLogin)).setText("Usuário: ???");
		});
		
		// Versão do app
		try {
			// NameNotFoundException is checked, so it must be caught even for the app's own
			// package. If it is thrown, the version text keeps its layout value.
			String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			((TextView) findViewById(R.id.textVersaoApp)).setText("Versão: " + version);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Zeroes both timestamps before a forced run (the true argument). The status panel therefore
	 * shows the epoch until new values are stored and the status changes again.
	 */
	public void efetuarSincronia(View view) {
		SyncPrefs.setUltimaSincroniaDownload(this, 0);
		SyncPrefs.setUltimaSincroniaUpload(this, 0);
		
		new ProgressTask(this, "Efetuando sincronização...") {
			@Override
			public void run() throws Exception {
				Sincronizador.executar(ConfiguracoesActivity.this, true);
				// Holds run open one extra second after Sincronizador returns.
				Thread.sleep(1000);
			}
			
			@Override
			public void onComplete() {
				Toast.makeText(ConfiguracoesActivity.this, "Processo concluído!", Toast.LENGTH_SHORT).show();
			}
			
			@Override
			public void onError(Exception erro) {
				Toast.makeText(ConfiguracoesActivity.this, "Erro: " + erro.getMessage(), Toast.LENGTH_LONG).show();
			}
		}.execute(this);
	}
	
	
	
	/**
	 * overridePendingTransition is called right after startActivity so the slide animation applies
	 * to this transition.
	 */
	public void showLog(View view) {
		startActivity(new Intent(this, LogsActivity.class));
		overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}
}
