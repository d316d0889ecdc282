/*
 * Carries the route columns of Tabcadgeraroteiro except id and cadgeraroteirolocal_id. It declares
 * only setters, so values go in through the list builder field by field.
 */
package br.com.pelbero.appsisorg.geraroteiro;

/**
 * One entry of the route list that BDcadgeraroteiro.Fazlista builds. Only the members the code
 * uses.
 */
public class Tabcadgeraroteirolista {

	/**
	 * A plain int, so a list entry built without setting it holds 0.
	 */
	private int cadgeraroteiro_id;
	private int cadvendedor_id;
	private int veic_id;
	private int diasemana;
	private String descricao;
	private String dataemissa;
	private String datasaida;
	private String obs;
	private int cadaparelhocel_id;

	public void setCadgeraroteiro_id(int cadgeraroteiro_id) {
		this.cadgeraroteiro_id = cadgeraroteiro_id;
	}
	public void setCadvendedor_id(int cadvendedor_id) {
		this.cadvendedor_id = cadvendedor_id;
	}
	public void setVeic_id(int veic_id) {
		this.veic_id = veic_id;
	}
	public void setDiasemana(int diasemana) {
		this.diasemana = diasemana;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	public void setDataemissa(String dataemissa) {
		this.dataemissa = dataemissa;
	}
	public void setDatasaida(String datasaida) {
		this.datasaida = datasaida;
	}
	public void setObs(String obs) {
		this.obs = obs;
	}
	public void setCadaparelhocel_id(int cadaparelhocel_id) {
		this.cadaparelhocel_id = cadaparelhocel_id;
	}
}
