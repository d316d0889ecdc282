/*
 * Holds one installment of an order as a plain mutable bean; each getter returns what its setter
 * stored, with no checks, and unset fields read as 0 or null.
 */
package br.com.pelbero.appsisorg.pedidovenda;

public class Tabcadpediparcela {

	private long id;
	private int cadpediparcela_id;
	/**
	 * Shares the name and int type of Tabcadpedi.cadpedi_id, but no link between an installment
	 * and its order is checked here.
	 */
	private int cadpedi_id;
	private int item;
	private String datavencto;
	/**
	 * valor and totalpedido are both Strings, so nothing here sums installment values or compares
	 * them with the order total.
	 */
	private String valor;
	private String duplica;
	private int cadtipopagto_id;
	private String descricaotipopagto;
	private String totalpedido;

	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public int getCadpediparcela_id() {
		return cadpediparcela_id;
	}
	public void setCadpediparcela_id(int cadpediparcela_id) {
		this.cadpediparcela_id = cadpediparcela_id;
	}
	public int getCadpedi_id() {
		return cadpedi_id;
	}
	public void setCadpedi_id(int cadpedi_id) {
		this.cadpedi_id = cadpedi_id;
	}
	public int getItem() {
		return item;
	}
	public void setItem(int item) {
		this.item = item;
	}
	public String getDatavencto() {
		return datavencto;
	}
	public void setDatavencto(String datavencto) {
		this.datavencto = datavencto;
	}
	public String getValor() {
		return valor;
	}
	public void setValor(String valor) {
		this.valor = valor;
	}
	public String getDuplica() {
		return duplica;
	}
	public void setDuplica(String duplica) {
		this.duplica = duplica;
	}
	public int getCadtipopagto_id() {
		return cadtipopagto_id;
	}
	public void setCadtipopagto_id(int cadtipopagto_id) {
		this.cadtipopagto_id = cadtipopagto_id;
	}
	public String getDescricaotipopagto() {
		return descricaotipopagto;
	}
	public void setDescricaotipopagto(String descricaotipopagto) {
		this.descricaotipopagto = descricaotipopagto;
	}
	public String getTotalpedido() {
		return totalpedido;
	}
	public void setTotalpedido(String totalpedido) {
		this.totalpedido = totalpedido;
	}

}
