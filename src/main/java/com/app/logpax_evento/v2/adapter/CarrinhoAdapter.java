/*
 * Binds a list of sale items to item_carrinho rows in a RecyclerView, showing description,
 * quantity and total. The adapter never edits the list itself: the remove button passes the bound
 * item to the listener, and a changed list reaches the rows through atualizarLista.
 */
package com.app.logpax_evento.v2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.logpax_evento.v2.R;
import com.app.logpax_evento.v2.model.ItemVendaModel;
import com.google.android.material.button.MaterialButton;

import java.util.List;

public class CarrinhoAdapter extends RecyclerView.Adapter<CarrinhoAdapter.ViewHolder> {

    public interface OnItemCarrinhoClickListener {
        void onRemoverClick(ItemVendaModel item);
    }

    /**
     * Not final so atualizarLista can swap it, and it may be null.
     */
    private List<ItemVendaModel> itens;
    private final OnItemCarrinhoClickListener listener;

    public CarrinhoAdapter(List<ItemVendaModel> itens, OnItemCarrinhoClickListener listener) {
        this.itens = itens;
        this.listener = listener;
    }

    // ✅ Método para atualizar a lista interna sem criar novo adapter
    public void atualizarLista(List<ItemVendaModel> novaLista) {
        // The list is kept by reference, not copied, so later edits to it show only after another
        // notify call.
        this.itens = novaLista;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_carrinho, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemVendaModel item = itens.get(position);

        holder.txtDescricao.setText(item.getDescricaoProduto());
        holder.txtQtd.setText("Qtd: " + item.getQtd());
        // Two decimals with the default locale's separator, e.g. 12.5 shows as "R$ 12.50" or "R$
        // 12,50".
        holder.txtTotal.setText(String.format("R$ %.2f", item.getTotal()));

        // Set on every bind so a recycled row acts on the item it shows now, not the one it held
        // before.
        holder.btnRemover.setOnClickListener(v -> listener.onRemoverClick(item));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no row is bound from a null list.
        return itens != null ? itens.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtDescricao, txtQtd, txtTotal;
        MaterialButton btnRemover;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtDescricao = itemView.findViewById(R.id.txtDescricao);
            txtQtd = itemView.findViewById(R.id.txtQtd);
            txtTotal = itemView.findViewById(R.id.txtTotal);
            btnRemover = itemView.findViewById(R.id.btnRemover);
        }
    }
}
