/*
 * Holds one order line used by two lists. PedidoitemAdapter shows it and passes its identifiers to
 * MainPedidovendaitem. PedidoitemprodutoAdapter lets the quantity be edited and rewrites
 * quantidade, valorunita and valortotal on the same object. Amounts stay as text and become
 * BigDecimal only while a total is recomputed.
 */
package br.com.pelbero.appsisorg.pedidovenda.menu;

public class Pedidoitem {

    private long id;
    private int  cadpediitem_id;
    private int  cadpedi_id;
    /**
     * Carried through alteralista unchanged, since that method sets it back onto the same object.
     */
    private int  cadprod_id;
    private int  item;
    /**
     * Text as entered or stored. After a recalculation it holds the string that
     * Fugeral.bigdecimaltostr returns with argument 1.
     */
    private String  quantidade;
    private String  valorunita;
    private String  desconto;
    /**
     * After a recalculation, this is quantity times valorunita. faztotalpedido sums this field
     * over every entry except index 0.
     */
    private String  valortotal;
    private String  porcvende;
    private String  vcusto;
    private String  descricao;
    /**
     * Passed to MainPedidovendaitem as a string extra when the line is opened for editing.
     */
    private int cadgeraroteirolocal_id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getCadpediitem_id() {
        return cadpediitem_id;
    }

    public void setCadpediitem_id(int cadpediitem_id) {
        this.cadpediitem_id = cadpediitem_id;
    }

    public int getCadpedi_id() {
        return cadpedi_id;
    }

    public void setCadpedi_id(int cadpedi_id) {
        this.cadpedi_id = cadpedi_id;
    }

    public int getCadprod_id() {
        return cadprod_id;
    }

    public void setCadprod_id(int cadprod_id) {
        this.cadprod_id = cadprod_id;
    }

    public int getItem() {
        return item;
    }

    public void setItem(int item) {
        this.item = item;
    }

    public String getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(String quantidade) {
        this.quantidade = quantidade;
    }

    public String getValorunita() {
        return valorunita;
    }

    public void setValorunita(String valorunita) {
        this.valorunita = valorunita;
    }

    public String getDesconto() {
        return desconto;
    }

    public void setDesconto(String desconto) {
        this.desconto = desconto;
    }

    public String getValortotal() {
        return valortotal;
    }

    public void setValortotal(String valortotal) {
        this.valortotal = valortotal;
    }

    public String getPorcvende() {
        return porcvende;
    }

    public void setPorcvende(String porcvende) {
        this.porcvende = porcvende;
    }

    public String getVcusto() {
        return vcusto;
    }

    public void setVcusto(String vcusto) {
        this.vcusto = vcusto;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public int getCadgeraroteirolocal_id() {
        return cadgeraroteirolocal_id;
    }

    public void setCadgeraroteirolocal_id(int cadgeraroteirolocal_id) {
        this.cadgeraroteirolocal_id = cadgeraroteirolocal_id;
    }
}
