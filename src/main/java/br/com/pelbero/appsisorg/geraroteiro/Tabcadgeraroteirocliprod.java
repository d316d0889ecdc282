package br.com.pelbero.appsisorg.geraroteiro;

/**
 * One product of a route's client, table cadgeraroteirocliprod; field names are the column
 * names, so Gson can fill it from the server's JSON. venda1 is text, as the BD class reads it.
 * Only the members the code uses.
 */
public class Tabcadgeraroteirocliprod {

	private int id;
	private int cadgeraroteirocliprod_id;
	private int cadgeraroteiro_id;
	private int cadcli_id;
	private int cadprod_id;
	private String descricao;
	private int item;
	private String venda1;
	private String obser;

	public int getId() {
		return id;
	}
	public int getCadgeraroteirocliprod_id() {
		return cadgeraroteirocliprod_id;
	}
	public void setCadgeraroteirocliprod_id(int cadgeraroteirocliprod_id) {
		this.cadgeraroteirocliprod_id = cadgeraroteirocliprod_id;
	}
	public int getCadgeraroteiro_id() {
		return cadgeraroteiro_id;
	}
	public void setCadgeraroteiro_id(int cadgeraroteiro_id) {
		this.cadgeraroteiro_id = cadgeraroteiro_id;
	}
	public int getCadcli_id() {
		return cadcli_id;
	}
	public void setCadcli_id(int cadcli_id) {
		this.cadcli_id = cadcli_id;
	}
	public int getCadprod_id() {
		return cadprod_id;
	}
	public void setCadprod_id(int cadprod_id) {
		this.cadprod_id = cadprod_id;
	}
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	public int getItem() {
		return item;
	}
	public void setItem(int item) {
		this.item = item;
	}
	public String getVenda1() {
		return venda1;
	}
	public void setVenda1(String venda1) {
		this.venda1 = venda1;
	}
	public String getObser() {
		return obser;
	}
	public void setObser(String obser) {
		this.obser = obser;
	}
}
