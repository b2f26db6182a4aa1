/*
 * Binds a product list to item_produto rows in a RecyclerView, showing description, price and
 * group. The add button passes the bound product to the listener; the adapter keeps no cart state,
 * and a new list is shown through atualizarLista.
 */
package com.app.logpax_evento.v2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.logpax_evento.v2.R;
import com.app.logpax_evento.v2.model.ProdutoModel;
import com.google.android.material.button.MaterialButton;

import java.util.List;

public class ProdutoAdapter extends RecyclerView.Adapter<ProdutoAdapter.ViewHolder> {

    public interface OnProdutoClickListener {
        void onAdicionarClick(ProdutoModel produto);
    }

    /**
     * Not final so atualizarLista can replace it; null is treated as empty.
     */
    private List<ProdutoModel> produtos;
    private final OnProdutoClickListener listener;

    public ProdutoAdapter(List<ProdutoModel> produtos, OnProdutoClickListener listener) {
        this.produtos = produtos;
        this.listener = listener;
    }

    // ✅ Atualiza a lista dentro do mesmo adapter
    public void atualizarLista(List<ProdutoModel> novaLista) {
        this.produtos = novaLista;
        // Redraws every row, since no difference between the old and new lists is worked out.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_produto, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProdutoModel produto = produtos.get(position);

        holder.txtDescricao.setText(produto.getDescricao());
        // For example, a price of 8 shows as "R$ 8.00", or "R$ 8,00" where the default locale uses
        // a comma.
        holder.txtPreco.setText(String.format("R$ %.2f", produto.getPreco()));
        holder.txtGrupo.setText(produto.getGrupo());

        // Rebound each time so a recycled row adds the product it now displays.
        holder.btnAdicionar.setOnClickListener(v -> listener.onAdicionarClick(produto));
    }

    @Override
    public int getItemCount() {
        // Zero rows for a null list keeps onBindViewHolder from indexing into null.
        return produtos != null ? produtos.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtDescricao, txtPreco, txtGrupo;
        MaterialButton btnAdicionar;

        public ViewHolder(@NonNull View itemView) {
            // The four ids must exist in item_produto, or these fields stay null and binding
            // fails.
            super(itemView);
            txtDescricao = itemView.findViewById(R.id.txtDescricao);
            txtPreco = itemView.findViewById(R.id.txtPreco);
            txtGrupo = itemView.findViewById(R.id.txtGrupo);
            btnAdicionar = itemView.findViewById(R.id.btnAdicionar);
        }
    }
}
