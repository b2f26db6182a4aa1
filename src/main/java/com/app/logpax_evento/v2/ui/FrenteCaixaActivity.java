/*
 * Point-of-sale screen that ties a data-bound layout to a FrenteCaixaViewModel. Tapping a product
 * row calls vm.adicionarProduto, and the cart LiveData pushes each new list into the cart adapter
 * while the total LiveData rewrites the total label. Finishing a sale shows the summary text that
 * finalizarVenda returns in a scrollable dialog with a share action, then refreshes the balance
 * label. Reading the test wristband loads a participant first, and the name and balance labels are
 * read from it afterwards.
 */
package com.app.logpax_evento.v2.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.logpax_evento.v2.adapter.CarrinhoAdapter;
import com.app.logpax_evento.v2.adapter.ProdutoAdapter;
import com.app.logpax_evento.v2.databinding.ActivityFrenteCaixaBinding;
import com.app.logpax_evento.v2.viewmodel.FrenteCaixaViewModel;

public class FrenteCaixaActivity extends AppCompatActivity {

    private ActivityFrenteCaixaBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFrenteCaixaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Hands this activity to the layout's binding so its expressions can call public methods
        // here, such as voltar().
        binding.setActivity(this);

        // Scoped to this activity, so the same ViewModel instance survives configuration changes
        // such as rotation.
        FrenteCaixaViewModel vm = new ViewModelProvider(this).get(FrenteCaixaViewModel.class);

        // Produtos
        ProdutoAdapter prodAdapter = new ProdutoAdapter(vm.listarProdutos(), vm::adicionarProduto);
        binding.rvProdutos.setLayoutManager(new LinearLayoutManager(this));
        binding.rvProdutos.setAdapter(prodAdapter);

        // Carrinho
        CarrinhoAdapter carrAdapter = new CarrinhoAdapter(vm.getCarrinho().getValue(), vm::removerItem);
        binding.rvCarrinho.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCarrinho.setAdapter(carrAdapter);

        // The adapter starts from the cart's current value, and afterwards every cart change
        // replaces its list; the observer stops when this activity is destroyed.
        vm.getCarrinho().observe(this, carrAdapter::atualizarLista);
        // %.2f follows the device locale, so a total of 12.5 shows as "Total: R$ 12.50" or "Total:
        // R$ 12,50".
        vm.getTotalVenda().observe(this, total ->
                binding.txtTotalVenda.setText(String.format("Total: R$ %.2f", total)));

        // Limpar carrinho
        binding.btnLimparCarrinho.setOnClickListener(v -> vm.limparCarrinho());

        // Finalizar venda
        binding.btnFinalizarVenda.setOnClickListener(v -> {
            // The summary is computed once; both the dialog text and the share action use this
            // same string.
            String resumo = vm.finalizarVenda();

            // Cria visualização rolável
            ScrollView scrollView = new ScrollView(this);
            TextView textView = new TextView(this);
            textView.setText(resumo);
            textView.setPadding(16, 16, 16, 16);
            scrollView.addView(textView);

            // Exibe o resumo em um diálogo com rolagem e botão de compartilhar
            new AlertDialog.Builder(this)
                    .setTitle("Venda Finalizada")
                    .setView(scrollView)
                    .setPositiveButton("OK", null)
                    .setNeutralButton("Compartilhar", (dialog, which) -> {
                        // A plain-text ACTION_SEND wrapped in a chooser with no title lets the
                        // user pick any app that accepts text.
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, resumo);
                        shareIntent.setType("text/plain");
                        startActivity(Intent.createChooser(shareIntent, null));
                    })
                    .show();

            // getParticipante() is dereferenced directly, so a participant must already be loaded,
            // for example by reading the test wristband.
            binding.txtSaldo.setText(String.format("Saldo: R$ %.2f",
                    vm.getParticipante().getSaldoDisponivel()));
        });

        // Ler pulseira de teste
        binding.btnLerPulseira.setOnClickListener(v -> {
            // Must run before the labels below, which read the participant this call sets.
            vm.lerPulseiraTeste();
            binding.txtParticipante.setText("Participante: " + vm.getParticipante().getNome());
            binding.txtSaldo.setText(String.format("Saldo: R$ %.2f",
                    vm.getParticipante().getSaldoDisponivel()));
        });
    }

    public void voltar() {
        finish();
    }
}
