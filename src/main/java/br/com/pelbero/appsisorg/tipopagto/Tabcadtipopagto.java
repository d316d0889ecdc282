package br.com.pelbero.appsisorg.tipopagto;

/**
 * One payment type of table cadtipopagto. Only the members the code uses.
 */
public class Tabcadtipopagto {

	private int id;
	private int cadtipopagto_id;
	private String descricao;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getCadtipopagto_id() {
		return cadtipopagto_id;
	}
	public void setCadtipopagto_id(int cadtipopagto_id) {
		this.cadtipopagto_id = cadtipopagto_id;
	}
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
}
