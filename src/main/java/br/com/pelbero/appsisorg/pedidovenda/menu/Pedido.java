/*
 * Holds one row of the order list: identifiers, issue date, the razao and fantasia texts, total
 * text and the manually typed order number. PedidoAdapter reads most fields for display and copies
 * cadcli_id, cadpedi_id and cadgeraroteirolocal_id into the edit screen's intent.
 */
package br.com.pelbero.appsisorg.pedidovenda.menu;

public class Pedido {

    /**
     * id is a long and is what the send handler uses to update the stored row and to build
     * Pedidoenvioweb. cadpedi_id is an int that the list shows after "ID:" and passes to the edit
     * screen.
     */
    private long id;
    private int cadpedi_id;
    /**
     * Raw text; the list shows it only after passing it through Fugeral.ConvMysqldata.
     */
    private String dataemissa;
    private int cadcli_id;
    private String razao;
    private String fantasia;
    private String valorpedido;
    private String totalpedido;
    private int pedido;
    private int cadgeraroteirolocal_id;
    /**
     * Copied into an editable field. On send, the value saved is whatever the user left in that
     * field, not this one.
     */
    private String pedidocom;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getCadpedi_id() {
        return cadpedi_id;
    }

    public void setCadpedi_id(int cadpedi_id) {
        this.cadpedi_id = cadpedi_id;
    }

    public String getDataemissa() {
        return dataemissa;
    }

    public void setDataemissa(String dataemissa) {
        this.dataemissa = dataemissa;
    }

    public int getCadcli_id() {
        return cadcli_id;
    }

    public void setCadcli_id(int cadcli_id) {
        this.cadcli_id = cadcli_id;
    }

    public String getRazao() {
        return razao;
    }

    public void setRazao(String razao) {
        this.razao = razao;
    }

    public String getFantasia() {
        return fantasia;
    }

    public void setFantasia(String fantasia) {
        this.fantasia = fantasia;
    }

    public String getValorpedido() {
        return valorpedido;
    }

    public void setValorpedido(String valorpedido) {
        this.valorpedido = valorpedido;
    }

    public String getTotalpedido() {
        return totalpedido;
    }

    public void setTotalpedido(String totalpedido) {
        this.totalpedido = totalpedido;
    }

    public int getPedido() {
        return pedido;
    }

    public void setPedido(int pedido) {
        this.pedido = pedido;
    }

    public int getCadgeraroteirolocal_id() {
        return cadgeraroteirolocal_id;
    }

    public void setCadgeraroteirolocal_id(int cadgeraroteirolocal_id) {
        this.cadgeraroteirolocal_id = cadgeraroteirolocal_id;
    }

    public String getPedidocom() {
        return pedidocom;
    }

    public void setPedidocom(String pedidocom) {
        this.pedidocom = pedidocom;
    }
}
