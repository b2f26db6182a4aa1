/*
 * Shows one participant's details from a PaxModel passed as the serializable "pax" extra. The
 * model is held in a PaxViewModel and rendered by observing its LiveData. The check-in line picks
 * one of three texts and colours. Buttons open WhatsApp, the dialer or an email app with the
 * participant's contact data. Without the extra, the activity finishes immediately.
 */
package com.app.logpax_evento.v2.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.app.logpax_evento.v2.databinding.ActivityDadosParticipanteBinding;
import com.app.logpax_evento.v2.model.PaxModel;

public class DadosParticipanteActivity extends AppCompatActivity {
	
	private ActivityDadosParticipanteBinding binding;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EdgeToEdge.enable(this);
		binding = ActivityDadosParticipanteBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		
		ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> {
			Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
			v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
			return insets;
		});
		
		PaxViewModel viewModel = new ViewModelProvider(this).get(PaxViewModel.class);
		
		// Recebe o Pax passado corretamente
		PaxModel paxRecebido = (PaxModel) getIntent().getSerializableExtra("pax");
		// finish() only schedules closing, so the observer and button setup below still run in
		// onCreate.
		if (paxRecebido != null) {
			viewModel.carregarPax(paxRecebido);
		} else {
			finish(); // Erro crítico: não veio o pax
		}
		
		viewModel.getPaxLiveData().observe(this, pax -> {
			if (pax != null) {
				binding.txtNome.setText(pax.getNome());
				binding.txtCpf.setText("CPF: " + pax.getCpf());
				binding.txtEmail.setText(pax.getEmail());
				binding.txtContato.setText(pax.getTelZap());
				binding.txtPais.setText("Pai: " + pax.getPai() + " | Mãe: " + pax.getMae());
				binding.txtEndereco.setText(pax.getEnd() + ", " + pax.getCidade() + " | " + pax.getHotel());
				
				// Association is tested first, so a participant without a bracelet shows that text
				// even if isCheckinRealizado is true.
				if (!pax.isAssociado()) {
					binding.txtStatusCheckin.setText("Sem pulseira associada");
					binding.txtStatusCheckin.setTextColor(getResources().getColor(android.R.color.holo_orange_dark));
				} else if (pax.isCheckinRealizado()) {
					binding.txtStatusCheckin.setText("✅ Checado!");
					binding.txtStatusCheckin.setTextColor(getResources().getColor(android.R.color.holo_green_dark));
				} else {
					binding.txtStatusCheckin.setText("▣ Pendente de Check-in");
					binding.txtStatusCheckin.setTextColor(getResources().getColor(android.R.color.darker_gray));
				}
				
				// Listeners are reassigned on every emission, so each click uses the latest pax.
				binding.btnWhatsapp.setOnClickListener(v -> {
					String telefone = pax.getTelZap();
					if (telefone == null || telefone.trim().isEmpty()) {
						Toast.makeText(this, "Número de WhatsApp não disponível", Toast.LENGTH_SHORT).show();
						return;
					}
					// Example: "(11) 90000-1234" becomes 11900001234, which is 11 digits, so "55"
					// is prefixed to give 5511900001234. "0 11 90000-1234" is 12 digits with a
					// leading zero, which is dropped first, ending the same way. A leading "00" is
					// stripped as an international prefix. An 8-digit number becomes 10 digits
					// after the prefix and is rejected by the check below.
					telefone = telefone.replaceAll("\\D", ""); // remove tudo que não é dígito
					if (telefone.startsWith("00")) telefone = telefone.substring(2);
					if (telefone.startsWith("0") && telefone.length() > 10) telefone = telefone.substring(1); // remove o zero inicial
					if (telefone.length() <= 11) telefone = "55" + telefone; // acrescenta Brasil se for número nacional
					
					if (telefone.length() < 12) { // muito curto para ser válido internacionalmente
						Toast.makeText(this, "Número de WhatsApp inválido", Toast.LENGTH_SHORT).show();
						return;
					}
					
					String url = "https://wa.me/" + telefone;
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(intent);
				});
				
				binding.btnLigar.setOnClickListener(v -> {
					String telefone = pax.getTelZap();
					// Only null is rejected here. The dial number keeps just its digits and gets
					// no country prefix, so a blank value reaches the dialer empty.
					if (telefone == null) {
						Toast.makeText(this, "Número de WhatsApp não disponível", Toast.LENGTH_SHORT).show();
						return;
					}
					telefone = telefone.replaceAll("\\D", "");
					Intent intent = new Intent(Intent.ACTION_DIAL);
					intent.setData(Uri.parse("tel:" + telefone));
					startActivity(intent);
				});
				
				binding.btnEmail.setOnClickListener(v -> {
					// ACTION_SENDTO with a mailto URI limits the chooser to email apps. The
					// subject and a greeting with the participant's name are prefilled.
					Intent intent = new Intent(Intent.ACTION_SENDTO);
					intent.setData(Uri.parse("mailto:" + pax.getEmail()));
					intent.putExtra(Intent.EXTRA_SUBJECT, "Contato - LogPax Eventos");
					intent.putExtra(Intent.EXTRA_TEXT, "Olá " + pax.getNome() + ",\n\n");
					startActivity(Intent.createChooser(intent, "Enviar email..."));
				});
			}
		});
		
		binding.btnOk.setOnClickListener(v -> finish());
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the binding so the destroyed activity's views are no longer referenced.
		binding = null;
	}
	
	protected void onResume() { super.onResume(); }
	protected void onPause() { super.onPause(); }
}
