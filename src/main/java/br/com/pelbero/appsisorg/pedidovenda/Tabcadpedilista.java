/*
 * Holds an order summary as a plain mutable bean with pass-through getters and setters and no
 * checks. Its thirteen fields are a subset of Tabcadpedi's, with the same names and types, leaving
 * out porcdesconto, desconto, fantasia, razao, observacao and pedidocom.
 */
package br.com.pelbero.appsisorg.pedidovenda;

/**
 * No copying between this class and Tabcadpedi exists here; a caller filling one from the other
 * must set each of the thirteen shared fields itself, and any it skips stays at 0 or null.
 */
public class Tabcadpedilista {

	private long id;
	private int cadpedi_id;
	private int pedido;
	private int cadcli_id;
	private String dataemissa;
	private String dataentrega;
	private int cadvendedor_id;
	private int cadforma_id;
	/**
	 * As in Tabcadpedi, valorpedido and totalpedido are Strings, so no value is computed or
	 * checked against the other here.
	 */
	private String valorpedido;
	private String totalpedido;
	private int statusgeral;
	private int tipopedido;
	private int cadgeraroteirolocal_id;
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

}
