/*
 * Runs a sales session on the local database: a participant is looked up by the pulseira string,
 * products go in and out of a cart whose total is recomputed on each change, and finalizarVenda
 * checks that total against a balance before inserting a sale. Each change is kept both in plain
 * fields, read at once by the next call, and in LiveData that observers receive once postValue
 * dispatches. lerPulseira must come first, since finalizarVenda refuses the sale while no
 * participant is held.
 */
package com.app.logpax_evento.v2.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.logpax_evento.v2.db.AppDatabase;
import com.app.logpax_evento.v2.db.ItemVendaDao;
import com.app.logpax_evento.v2.db.PaxDao;
import com.app.logpax_evento.v2.db.ProdutoDao;
import com.app.logpax_evento.v2.db.VendaDao;
import com.app.logpax_evento.v2.model.ItemVendaModel;
import com.app.logpax_evento.v2.model.PaxModel;
import com.app.logpax_evento.v2.model.ProdutoModel;
import com.app.logpax_evento.v2.model.VendaModel;

import java.util.ArrayList;
import java.util.List;

public class VendaRepository {
    private final ProdutoDao produtoDao;
    private final PaxDao paxDao;
    private final ItemVendaDao itemVendaDao;
    private final VendaDao vendaDao;

    /**
     * The cart starts as an empty list and the total as 0.0, while the participant has no value
     * until lerPulseira posts one.
     */
    private final MutableLiveData<PaxModel> participante = new MutableLiveData<>();
    private final MutableLiveData<List<ItemVendaModel>> carrinho = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<Double> totalVenda = new MutableLiveData<>(0.0);
    /**
     * The latest participant, cart and total. The LiveData above get them by postValue, which
     * dispatches later, so the next call works from these and not from getValue.
     */
    private PaxModel paxAtual;
    private List<ItemVendaModel> itensAtuais = new ArrayList<>();
    private double totalAtual = 0;

    public VendaRepository(Context context) {
        AppDatabase db = AppDatabase.getInstance(context);
        produtoDao = db.produtoDao();
        paxDao = db.paxDao();
        itemVendaDao = db.itemVendaDao();
        vendaDao = db.vendaDao();
    }

    // ============================================
    // 1) Produtos
    // ============================================
    public List<ProdutoModel> listarProdutos() {
        return produtoDao.getAll();
    }

    // ============================================
    // 2) Participante por pulseira
    // ============================================
    public LiveData<PaxModel> lerPulseira(String pulseira) {
        // The lookup runs on the calling thread, and paxAtual is set before the post. If the DAO
        // returns null, the held participant is cleared. Every call returns the same shared
        // LiveData.
        PaxModel pax = paxDao.getByIdCredencial(pulseira);
        paxAtual = pax;
        participante.postValue(pax);
        return participante;
    }

    // ============================================
    // 3) Gerenciar carrinho
    // ============================================
    public void adicionarProduto(ProdutoModel produto) {

        // Copies the list, not the items: a matching item is changed in place, so lists posted
        // earlier hold the same updated object.
        List<ItemVendaModel> lista = new ArrayList<>(itensAtuais);

        // Se já existe item com esse produto → soma
        for (ItemVendaModel item : lista) {
            // Example: an item for product 5 with qty 2 and unit price 10.0 becomes qty 3 and
            // total 30.0; break stops at the first match.
            if (item.getProdutoId() == produto.getProdutoId()) {
                item.setQtd(item.getQtd() + 1);
                item.setTotal(item.getQtd() * item.getVlrUnit());
                break;
            }
        }

        // Caso não exista ainda
        boolean jaExiste = false;
        // Rescans after the increment; a product already counted above is found here too, so an
        // item is appended only on a product's first add.
        for (ItemVendaModel i : lista) {
            if (i.getProdutoId() == produto.getProdutoId()) {
                jaExiste = true;
                break;
            }
        }

        if (!jaExiste) {
            ItemVendaModel novo = new ItemVendaModel();
            novo.setProdutoId(produto.getProdutoId());
            novo.setDescricaoProduto(produto.getDescricao());
            novo.setGrupoProduto(produto.getGrupo());
            novo.setVlrUnit(produto.getPreco());
            novo.setQtd(1);
            novo.setTotal(produto.getPreco());

            lista.add(novo);
        }


        itensAtuais = lista;
        carrinho.postValue(lista);
        recalcularTotal(lista);
    }

    public void removerProduto(ItemVendaModel item) {
        List<ItemVendaModel> lista = new ArrayList<>(itensAtuais);
        // List.remove drops the first element equal to item, or nothing if none is; the cart is
        // reposted and the total recomputed either way.
        lista.remove(item);
        itensAtuais = lista;
        carrinho.postValue(lista);
        recalcularTotal(lista);
    }

    // Usa a lista recém-montada, pois postValue só atualiza o carrinho depois
    private void recalcularTotal(List<ItemVendaModel> itens) {
        double total = 0;
        for (ItemVendaModel item : itens) {
            total += item.getTotal();
        }
        totalAtual = total;
        totalVenda.postValue(total);
    }

    // ============================================
    // 4) Getters
    // ============================================
    public LiveData<Double> getTotalVenda() { return totalVenda; }
    public LiveData<List<ItemVendaModel>> getCarrinho() { return carrinho; }
    public LiveData<PaxModel> getParticipante() { return participante; }

    // ============================================
    // 5) Finalizar venda
    // ============================================
    public boolean finalizarVenda() {
        // Without a participant the sale is refused.
        PaxModel pax = paxAtual;
        if (pax == null) return false;

        // =============================
        //   Validação de saldo
        // =============================
        double saldoAtual = calcularSaldo(pax);
        double valorTotal = totalAtual;

        // Strictly greater: with the fixed balance of 100.0, a total of exactly 100.0 passes and
        // 100.01 is refused, leaving cart and participant untouched.
        if (valorTotal > saldoAtual) {
            return false; // sem saldo
        }

        // =============================
        //   Registrar a venda localmente
        // =============================
        VendaModel venda = new VendaModel();
        venda.setPaxId(pax.getId());
        venda.setStatus(1);
        // The sale keeps the current list object. Clearing below starts a new list and does not
        // empty this one.
        venda.setItens(itensAtuais);
        venda.setTotalVenda(valorTotal);

        // The insert runs on the calling thread before clearing; if it throws, the cart and total
        // stay as they were.
        vendaDao.insert(venda);

        // =============================
        //   Limpa carrinho
        // =============================
        itensAtuais = new ArrayList<>();
        totalAtual = 0;
        // paxAtual is not reset, so another sale for the same participant needs no new lookup.
        carrinho.postValue(itensAtuais);
        totalVenda.postValue(0.0);

        return true;
    }


    // ============================================
    // 6) Calcular saldo
    // ============================================
    private double calcularSaldo(PaxModel pax) {
        // Ignores pax and returns a constant, so every participant gets the same limit in
        // finalizarVenda.
        return 100.0; // saldo fixo
    }
}
