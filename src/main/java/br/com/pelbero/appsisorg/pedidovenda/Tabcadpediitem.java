/*
 * Holds one line of an order as a plain mutable bean whose setters store values as given and whose
 * getters return them unchanged; unset ints read as 0 and unset Strings as null.
 */
package br.com.pelbero.appsisorg.pedidovenda;

public class Tabcadpediitem {

	private long id;
	private int cadpediitem_id;
	/**
	 * Has the same name and int type as Tabcadpedi.cadpedi_id; nothing here checks that the two
	 * match, so keeping an item tied to its order is up to the code that fills both.
	 */
	private int cadpedi_id;
	private int cadprod_id;
	private int item;
	/**
	 * Quantity and prices are Strings with no parsing, so no total is worked out from quantidade
	 * and valorunita here.
	 */
	private String quantidade;
	private String valorunita;
	private String desconto;
	private String valortotal;
	private String porcvende;
	private String vcusto;
	private String descricao;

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

}
