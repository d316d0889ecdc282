/*
 * Holds one sales order's header as a plain mutable bean, with each private field read and written
 * through its own getter and setter that pass the value through with no checks, copies or
 * conversions. Postpedido hands an instance unchanged to Pedidoenvioweb.retornopedido together
 * with the server reply after a 200 status. Fields never set keep Java defaults: 0 for the numeric
 * ones and null for the strings.
 */
package br.com.pelbero.appsisorg.pedidovenda;

public class Tabcadpedi {

	/**
	 * The only long field; every other numeric field is an int, so values above 2147483647 fit
	 * here but not in cadpedi_id or the other int fields.
	 */
	private long id;
	private int cadpedi_id;
	private int pedido;
	private int cadcli_id;
	/**
	 * Dates are kept as text; no format is parsed or enforced here, so whatever string a caller
	 * sets is returned as is.
	 */
	private String dataemissa;
	private String dataentrega;
	private int cadvendedor_id;
	private int cadforma_id;
	/**
	 * Money and percentage values are Strings, so this class does no arithmetic or rounding; a
	 * caller that needs numbers must parse them itself, and an unset value comes back as null.
	 */
	private String valorpedido;
	private String porcdesconto;
	private String desconto;
	private String totalpedido;
	private int statusgeral;
	private int tipopedido;
	private int cadgeraroteirolocal_id;
	private String fantasia;
	private String razao;
	private String observacao;
	private String pedidocom;
	
	public String getFantasia() {
		return fantasia;
	}
	public void setFantasia(String fantasia) {
		this.fantasia = fantasia;
	}
	public String getRazao() {
		return razao;
	}
	public void setRazao(String razao) {
		this.razao = razao;
	}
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
	public int getPedido() {
		return pedido;
	}
	public void setPedido(int pedido) {
		this.pedido = pedido;
	}
	public int getCadcli_id() {
		return cadcli_id;
	}
	public void setCadcli_id(int cadcli_id) {
		this.cadcli_id = cadcli_id;
	}
	public String getDataemissa() {
		return dataemissa;
	}
	public void setDataemissa(String dataemissa) {
		this.dataemissa = dataemissa;
	}
	public String getDataentrega() {
		return dataentrega;
	}
	public void setDataentrega(String dataentrega) {
		this.dataentrega = dataentrega;
	}
	public int getCadvendedor_id() {
		return cadvendedor_id;
	}
	public void setCadvendedor_id(int cadvendedor_id) {
		this.cadvendedor_id = cadvendedor_id;
	}
	public int getCadforma_id() {
		return cadforma_id;
	}
	public void setCadforma_id(int cadforma_id) {
		this.cadforma_id = cadforma_id;
	}
	public String getValorpedido() {
		return valorpedido;
	}
	public void setValorpedido(String valorpedido) {
		this.valorpedido = valorpedido;
	}
	public String getPorcdesconto() {
		return porcdesconto;
	}
	public void setPorcdesconto(String porcdesconto) {
		this.porcdesconto = porcdesconto;
	}
	public String getDesconto() {
		return desconto;
	}
	public void setDesconto(String desconto) {
		this.desconto = desconto;
	}
	public String getTotalpedido() {
		return totalpedido;
	}
	public void setTotalpedido(String totalpedido) {
		this.totalpedido = totalpedido;
	}
	public int getStatusgeral() {
		return statusgeral;
	}
	public void setStatusgeral(int statusgeral) {
		this.statusgeral = statusgeral;
	}
	public int getTipopedido() {
		return tipopedido;
	}
	public void setTipopedido(int tipopedido) {
		this.tipopedido = tipopedido;
	}
	public int getCadgeraroteirolocal_id() {
		return cadgeraroteirolocal_id;
	}
	public void setCadgeraroteirolocal_id(int cadgeraroteirolocal_id) {
		this.cadgeraroteirolocal_id = cadgeraroteirolocal_id;
	}
	public String getObservacao() {
		return observacao;
	}
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	public String getPedidocom() {
		return pedidocom;
	}
	public void setPedidocom(String pedidocom) {
		this.pedidocom = pedidocom;
	}
}
