package br.com.pelbero.appsisorg.geraroteiro;

/**
 * One stop of a route, table cadgeraroteiroitem; field names are the column names, so Gson can
 * fill it from the server's JSON. ende to cepe are not columns of that table;
 * BDcadgeraroteiroitem.consulta sets them. Only the members the code uses.
 */
public class Tabcadgeraroteiroitem {

	private int id;
	private int cadgeraroteiroitem_id;
	private int cadgeraroteirolocal_id;
	private int cadgeraroteiro_id;
	private int item;
	private int cadcli_id;
	private String observacao;
	private String ende;
	private String bair;
	private String cida;
	private String esta;
	private String cepe;

	public int getId() {
		return id;
	}
	public int getCadgeraroteiroitem_id() {
		return cadgeraroteiroitem_id;
	}
	public void setCadgeraroteiroitem_id(int cadgeraroteiroitem_id) {
		this.cadgeraroteiroitem_id = cadgeraroteiroitem_id;
	}
	public int getCadgeraroteirolocal_id() {
		return cadgeraroteirolocal_id;
	}
	public int getCadgeraroteiro_id() {
		return cadgeraroteiro_id;
	}
	public void setCadgeraroteiro_id(int cadgeraroteiro_id) {
		this.cadgeraroteiro_id = cadgeraroteiro_id;
	}
	public int getItem() {
		return item;
	}
	public void setItem(int item) {
		this.item = item;
	}
	public int getCadcli_id() {
		return cadcli_id;
	}
	public void setCadcli_id(int cadcli_id) {
		this.cadcli_id = cadcli_id;
	}
	public String getObservacao() {
		return observacao;
	}
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
	public void setEnde(String ende) {
		this.ende = ende;
	}
	public void setBair(String bair) {
		this.bair = bair;
	}
	public void setCida(String cida) {
		this.cida = cida;
	}
	public void setEsta(String esta) {
		this.esta = esta;
	}
	public void setCepe(String cepe) {
		this.cepe = cepe;
	}
}
