/*
 * Geraroteiroweb builds one instance per element of the reply's "cadgeraroteiro" array and passes
 * it to BDcadgeraroteiro.inserir.
 */
package br.com.pelbero.appsisorg.geraroteiro;

/**
 * One route of table cadgeraroteiro; field names are the column names, so Gson can fill it from
 * the server's JSON. Only the members the code uses.
 */
public class Tabcadgeraroteiro {

	/**
	 * No setter exists for id or for cadgeraroteirolocal_id, so they hold only what Gson writes
	 * into the field, or 0 when the JSON lacks the key.
	 */
	private int id;
	/**
	 * Route key: Geraroteiroweb deletes and reinserts all four local tables by this value.
	 */
	private int cadgeraroteiro_id;
	private int cadgeraroteirolocal_id;
	private int cadvendedor_id;
	private int veic_id;
	private int diasemana;
	private String descricao;
	/**
	 * The dates are kept as the text the JSON carries, with no parsing here.
	 */
	private String dataemissa;
	private String datasaida;
	private String obs;
	private int cadaparelhocel_id;

	public int getId() {
		return id;
	}
	public int getCadgeraroteiro_id() {
		return cadgeraroteiro_id;
	}
	public void setCadgeraroteiro_id(int cadgeraroteiro_id) {
		this.cadgeraroteiro_id = cadgeraroteiro_id;
	}
	public int getCadgeraroteirolocal_id() {
		return cadgeraroteirolocal_id;
	}
	public int getCadvendedor_id() {
		return cadvendedor_id;
	}
	public void setCadvendedor_id(int cadvendedor_id) {
		this.cadvendedor_id = cadvendedor_id;
	}
	public int getVeic_id() {
		return veic_id;
	}
	public void setVeic_id(int veic_id) {
		this.veic_id = veic_id;
	}
	public int getDiasemana() {
		return diasemana;
	}
	public void setDiasemana(int diasemana) {
		this.diasemana = diasemana;
	}
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	public String getDataemissa() {
		return dataemissa;
	}
	public void setDataemissa(String dataemissa) {
		this.dataemissa = dataemissa;
	}
	public String getDatasaida() {
		return datasaida;
	}
	public void setDatasaida(String datasaida) {
		this.datasaida = datasaida;
	}
	public String getObs() {
		return obs;
	}
	public void setObs(String obs) {
		this.obs = obs;
	}
	public int getCadaparelhocel_id() {
		return cadaparelhocel_id;
	}
	public void setCadaparelhocel_id(int cadaparelhocel_id) {
		this.cadaparelhocel_id = cadaparelhocel_id;
	}
}
