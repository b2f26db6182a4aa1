/*
 * Runs the cart and checkout for one event participant at a sales counter, keeping a fixed product
 * list in memory and publishing the cart and its total as LiveData for the screen to observe. The
 * constructor loads a sample catalog and a sample participant. Adding, removing and clearing items
 * each republish both the item list and a freshly summed total, so the two stay in step. Checkout
 * compares the cart total with the participant's balance, deducts it, turns the cart into JSON and
 * a 32-column receipt, and then empties the cart. Failures come back as strings starting with
 * "Erro:", never as exceptions.
 */
package com.app.logpax_evento.v2.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.app.logpax_evento.v2.model.ItemVendaModel;
import com.app.logpax_evento.v2.model.PaxModel;
import com.app.logpax_evento.v2.model.ProdutoModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FrenteCaixaViewModel extends ViewModel {

    /**
     * Current buyer: new cart items take its id, and checkout deducts from its balance;
     * lerPulseiraTeste replaces it outright.
     */
    private PaxModel participante;
    /**
     * Starts as an empty list, so getValue() is normally non-null; the same list is changed in
     * place and then set again to notify observers.
     */
    private MutableLiveData<List<ItemVendaModel>> carrinho = new MutableLiveData<>(new ArrayList<>());
    private MutableLiveData<Double> totalVenda = new MutableLiveData<>(0.0);

    public FrenteCaixaViewModel() {
        gerarProdutosTeste();
        gerarParticipanteTeste();
    }

    /**
     * Declared after the constructor, but field initializers run before the constructor body, so
     * this list already exists when gerarProdutosTeste fills it.
     */
    private List<ProdutoModel> produtos = new ArrayList<>();

    private void gerarProdutosTeste() {
        produtos.add(criarProduto(1, "C001", "Cerveja Lata 350ml", "Bebidas", 10.00));
        produtos.add(criarProduto(2, "C002", "Água Mineral 500ml", "Bebidas", 5.00));
        produtos.add(criarProduto(3, "C003", "Refrigerante Lata", "Bebidas", 8.00));
        produtos.add(criarProduto(4, "P001", "Porção Batata", "Comidas", 25.00));
        produtos.add(criarProduto(5, "P002", "Espetinho de Carne", "Comidas", 20.00));
        produtos.add(criarProduto(6, "D001", "Doce de Festa", "Sobremesas", 6.00));
        produtos.add(criarProduto(7, "C004", "Suco Natural 300ml", "Bebidas", 12.00));
        produtos.add(criarProduto(8, "C005", "Cerveja Long Neck", "Bebidas", 12.00));
        produtos.add(criarProduto(9, "P003", "Hamburguer Simples", "Comidas", 30.00));
        produtos.add(criarProduto(10, "P004", "Pizza Slice", "Comidas", 15.00));
        produtos.add(criarProduto(11, "D002", "Bolo de Chocolate", "Sobremesas", 10.00));
        produtos.add(criarProduto(12, "D003", "Sorvete Casquinha", "Sobremesas", 7.00));
        produtos.add(criarProduto(13, "C006", "Refrigerante 2L", "Bebidas", 15.00));
        produtos.add(criarProduto(14, "P005", "Salada Caesar", "Comidas", 18.00));
        produtos.add(criarProduto(15, "P006", "Lasanha Individual", "Comidas", 25.00));
        produtos.add(criarProduto(16, "D004", "Pudim", "Sobremesas", 8.00));
        produtos.add(criarProduto(17, "C007", "Energético 250ml", "Bebidas", 12.00));
        produtos.add(criarProduto(18, "C008", "Cerveja 600ml", "Bebidas", 14.00));
        produtos.add(criarProduto(19, "P007", "Coxinha", "Comidas", 5.00));
        produtos.add(criarProduto(20, "P008", "Esfiha", "Comidas", 6.00));
        produtos.add(criarProduto(21, "D005", "Brigadeiro", "Sobremesas", 3.00));
        produtos.add(criarProduto(22, "D006", "Beijinho", "Sobremesas", 3.00));
        produtos.add(criarProduto(23, "C009", "Suco Laranja 500ml", "Bebidas", 10.00));
        produtos.add(criarProduto(24, "P009", "Pastel", "Comidas", 7.00));
        produtos.add(criarProduto(25, "C010", "Chopp 300ml", "Bebidas", 12.00));
        produtos.add(criarProduto(26, "P010", "Hot Dog", "Comidas", 12.00));
        produtos.add(criarProduto(27, "D007", "Mousse Chocolate", "Sobremesas", 9.00));
        produtos.add(criarProduto(28, "C011", "Refrigerante 350ml", "Bebidas", 6.00));
        produtos.add(criarProduto(29, "P011", "Mini Sanduíche", "Comidas", 10.00));
        produtos.add(criarProduto(30, "D008", "Torta de Limão", "Sobremesas", 12.00));
    }

    private ProdutoModel criarProduto(int id, String codigo, String descricao, String grupo, double preco) {
        ProdutoModel p = new ProdutoModel();
        p.setProdutoId(id);
        p.setCodigo(codigo);
        p.setDescricao(descricao);
        p.setGrupo(grupo);
        p.setPreco(preco);
        return p;
    }


    private void gerarParticipanteTeste() {
        participante = new PaxModel();
        participante.setPaxId(1);
        participante.setNome("João da Silva");

        participante.setStatus(1);
        participante.setCheckinRealizado(true);
        participante.setCpf("123.456.789-00");
        participante.setIdRota("1");
        participante.setTelZap("99999-9999");
        participante.setEmail("teste@email.com");
        participante.setIdCredencial("ABC123");
        participante.setAutenticacao("AUT123");
    }

    public PaxModel getParticipante(){
        return participante;
    }


    // ---------- Produtos ----------
    public List<ProdutoModel> listarProdutos() {
        // Hands out the internal list itself, so a caller that changes it changes the catalog.
        return produtos;
    }

    // ---------- Carrinho ----------
    public LiveData<List<ItemVendaModel>> getCarrinho() {
        return carrinho;
    }

    public LiveData<Double> getTotalVenda() {
        return totalVenda;
    }

    /**
     * Returns false without touching the cart when the new total would pass 200; setValue must be
     * called on the main thread, as with every LiveData update here.
     */
    public boolean adicionarProduto(ProdutoModel produto) {
        List<ItemVendaModel> lista = carrinho.getValue();
        if (lista == null) lista = new ArrayList<>();

        double totalAtual = calcularTotal(lista);
        // The limit is inclusive: with 190.00 in the cart, a 10.00 product reaches exactly 200 and
        // is accepted, while a 12.00 product (202) is rejected.
        if (totalAtual + produto.getPreco() > 200) return false;

        // Verifica se o produto já está no carrinho
        ItemVendaModel itemExistente = null;
        // Items are matched by product id, so each product appears at most once and repeat adds
        // raise its quantity.
        for (ItemVendaModel item : lista) {
            if (item.getProdutoId() == produto.getProdutoId()) {
                itemExistente = item;
                break;
            }
        }

        if (itemExistente != null) {
            // Se já existe, apenas incrementa a quantidade
            itemExistente.setQtd(itemExistente.getQtd() + 1);
            // The line total is rebuilt from quantity and unit price, e.g. 2 to 3 units at 12.00
            // gives 36.00.
            itemExistente.setTotal(itemExistente.getQtd() * itemExistente.getVlrUnit());
        } else {
            // Se não existe, cria um novo
            ItemVendaModel item = new ItemVendaModel();
            item.setProdutoId(produto.getProdutoId());
            item.setDescricaoProduto(produto.getDescricao());
            item.setGrupoProduto(produto.getGrupo());
            item.setQtd(1);
            item.setVlrUnit(produto.getPreco());
            item.setTotal(produto.getPreco());
            item.setPaxId(participante.getPaxId());
            lista.add(item);
        }

        // Setting the same list instance still notifies observers, because LiveData dispatches on
        // every setValue.
        carrinho.setValue(lista);
        totalVenda.setValue(calcularTotal(lista));
        return true;
    }


    public void removerItem(ItemVendaModel item) {
        List<ItemVendaModel> lista = carrinho.getValue();
        if (lista == null) return;
        // Removal relies on ItemVendaModel equality; if nothing matches, the list stays the same
        // but observers and the total are still refreshed.
        lista.remove(item);
        carrinho.setValue(lista);
        totalVenda.setValue(calcularTotal(lista));
    }

    public void limparCarrinho() {
        // Publishes a new empty list instead of clearing the old one, so a reference taken
        // earlier, such as the one checkout is still using, keeps its items.
        carrinho.setValue(new ArrayList<>());
        totalVenda.setValue(0.0);
    }

    // ---------- Venda ----------
    public String finalizarVenda() {
        List<ItemVendaModel> carrinhoAtual = carrinho.getValue();
        if (carrinhoAtual == null || carrinhoAtual.isEmpty()) {
            // Returns before any balance change, so an empty cart has no side effects.
            return "Erro: Carrinho vazio!";
        }

        double total = calcularTotal(carrinhoAtual);
        double saldoAtual = participante.getSaldoDisponivel();

        // A total equal to the balance passes and leaves 0.00; only a strictly larger total is
        // refused.
        if (total > saldoAtual) {
            return "Erro: Saldo insuficiente! Saldo atual: " + saldoAtual;
        }

        // Atualiza saldo do participante
        participante.setSaldoDisponivel(saldoAtual - total);

        // Gera JSON compact
        String jsonVenda = new Gson().toJson(carrinhoAtual);

        // Gera recibo 32 colunas
        String recibo = gerarRecibo32Colunas(participante, carrinhoAtual, total);

        // Limpa carrinho
        limparCarrinho();

        // The balance is deducted before the receipt is built, so its SALDO DISP. line shows what
        // remains after the sale, and both outputs are made from the old list before the cart is
        // cleared.
        return "JSON:\n" + jsonVenda + "\n\nRECIBO:\n" + recibo;
    }

    // ---------- Funções Auxiliares ----------
    private double calcularTotal(List<ItemVendaModel> lista) {
        double total = 0;
        // Adds the stored line totals instead of recomputing quantity times price, so it relies on
        // each item's total being kept current.
        for (ItemVendaModel i : lista) total += i.getTotal();
        return total;
    }

    public void lerPulseiraTeste(){
        participante = new PaxModel();
        participante.setNome("Teste Participante");
        participante.setPaxId(1);
        // Math.random() falls in [0, 1), so the balance falls in [50, 200): 0.4 gives 0.4 × 150 +
        // 50 = 110.
        participante.setSaldoDisponivel(Math.random() * 150.0 + 50.0);
        // Empties the cart so items picked for the previous participant are not charged to the new
        // one.
        limparCarrinho();
    }

    private String gerarRecibo32Colunas(PaxModel participante, List<ItemVendaModel> carrinho, double total) {
        StringBuilder sb = new StringBuilder();
        sb.append("====== LOGPAX EVENTO ======\n");
        sb.append("Participante: ").append(participante.getNome()).append("\n");
        sb.append("------------------------------\n");
        // The columns add up to 14 + 1 + 3 + 1 + 6 + 1 + 6 = 32 characters; amounts up to 999.99
        // fit the six-character fields, and String.format uses the device's default locale for the
        // decimal separator.
        sb.append(String.format("%-14s %3s %6s %6s\n", "ITEM", "QTD", "V.UN", "TOTAL"));
        for (ItemVendaModel item : carrinho) {
            String desc = item.getDescricaoProduto();
            // Descriptions are cut to 14 characters so the quantity and price columns stay aligned
            // with the header within 32 columns.
            if (desc.length() > 14) desc = desc.substring(0, 14);
            sb.append(String.format("%-14s %3d %6.2f %6.2f\n",
                    desc,
                    item.getQtd(),
                    item.getVlrUnit(),
                    item.getTotal()));
        }
        sb.append("------------------------------\n");
        // Prints the total passed in by finalizarVenda, which it computed from the same items
        // listed above.
        sb.append(String.format("TOTAL VENDA: R$ %.2f\n", total));
        sb.append(String.format("SALDO DISP.: R$ %.2f\n", participante.getSaldoDisponivel()));
        sb.append("==============================\n");
        sb.append("Obrigado! Volte Sempre!\n");
        return sb.toString();
    }
}
