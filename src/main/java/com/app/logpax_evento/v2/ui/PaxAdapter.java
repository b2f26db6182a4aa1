/*
 * Shows participants in a RecyclerView, one item_participante row each, with a check-in mark and
 * contact, family and address details. A row tap hands the participant to the callback in
 * selection mode, or else opens DadosParticipanteActivity with it as the "pax" extra. updateList
 * swaps the data and redraws every row.
 */
package com.app.logpax_evento.v2.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.logpax_evento.v2.R;
import com.app.logpax_evento.v2.model.PaxModel;

import java.util.List;

public class PaxAdapter extends RecyclerView.Adapter<PaxAdapter.ViewHolder> {

    public interface OnParticipanteSelecionado {
        void onSelecionado(PaxModel pax);
    }

    private final Context context;
    private List<PaxModel> lista;
    private final OnParticipanteSelecionado callback;
    private final boolean modoSelecao;

    public PaxAdapter(Context context, List<PaxModel> lista, OnParticipanteSelecionado callback, boolean modoSelecao) {
        this.context = context;
        this.lista = lista;
        this.callback = callback;
        this.modoSelecao = modoSelecao;
    }

    /**
     * Keeps the given list itself and redraws all rows. A null list is allowed and shows nothing,
     * since getItemCount then returns zero.
     */
    public void updateList(List<PaxModel> novaLista) {
        this.lista = novaLista;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_participante, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PaxModel pax = lista.get(position);

        holder.txtNome.setText(pax.getNome());

        // Alteração: pax associado x não associado
        if (!pax.isAssociado()) {
            // Each branch sets both text and colour because holders are reused, and a recycled row
            // would otherwise keep the previous participant's mark.
            holder.txtStatusCheckin.setText("");
            holder.txtStatusCheckin.setTextColor(holder.itemView.getResources().getColor(android.R.color.holo_orange_dark));
        } else {
            if (pax.isCheckinRealizado()) {
            // ✅ Verde escuro
                holder.txtStatusCheckin.setText("✅");
                holder.txtStatusCheckin.setTextColor(holder.itemView.getResources().getColor(android.R.color.holo_green_dark));
            } else {
            // ▣ Cinza escuro
                holder.txtStatusCheckin.setText("▣");
                holder.txtStatusCheckin.setTextColor(holder.itemView.getResources().getColor(android.R.color.darker_gray));
            }
        }

        // String concatenation prints "null" for any missing field, for example "CPF: null".
        holder.txtCpf.setText("CPF: " + pax.getCpf());
        holder.txtContato.setText(pax.getTelZap());
        holder.txtEmail.setText(pax.getEmail());
        holder.txtPais.setText("Pai: " + pax.getPai() + " | Mãe: " + pax.getMae());
        holder.txtEndereco.setText(pax.getEnd() + ", " + pax.getCidade() + " | " + pax.getHotel());

        // The listener is set again on every bind so that a recycled row acts on its current
        // participant. Selection needs both modoSelecao and a non-null callback. Otherwise the row
        // opens the details screen, which requires PaxModel to be Serializable or Parcelable for
        // putExtra.
        holder.itemView.setOnClickListener(v -> {
            if (modoSelecao && callback != null) {
                callback.onSelecionado(pax);
            } else {
                Intent intent = new Intent(context, DadosParticipanteActivity.class);
                intent.putExtra("pax", pax);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lista != null ? lista.size() : 0;
    }

    /**
     * Looks up the row's views once per inflated row, so binding only sets their contents.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtNome, txtStatusCheckin, txtCpf, txtContato, txtEmail, txtPais, txtEndereco;

        ViewHolder(View itemView) {
            super(itemView);
            txtNome = itemView.findViewById(R.id.txtNome);
            txtStatusCheckin = itemView.findViewById(R.id.txtStatusCheckin);
            txtCpf = itemView.findViewById(R.id.txtCpf);
            txtContato = itemView.findViewById(R.id.txtContato);
            txtEmail = itemView.findViewById(R.id.txtEmail);
            txtPais = itemView.findViewById(R.id.txtPais);
            txtEndereco = itemView.findViewById(R.id.txtEndereco);
        }
    }
}
