/*
 * Holds one cadcli row as plain fields with getters and setters. BDcadcli fills it from a query
 * and reads it back to build insert and update values.
 */
package br.com.pelbero.appsisorg.cadcli;

public class Tabcadcli {
	
	  /**
	   * Local SQLite _id key. It stays 0 until BDcadcli sets it, and BDcadcli.Gravar reads 0 as
	   * "no stored row".
	   */
	  private long         id;// id;_id;
	  /**
	   * Key that BDcadcli.consulta and Gravar match on. BDcadcli.excluircadgeraroteiro_id deletes
	   * rows by cadgeraroteiro_id.
	   */
	  private int  cadcli_id;
	  private int cadgeraroteiro_id;
      private String          razao;
      private String       fantasia;
      private String           ende;
      private String           bair;
      private String           cida;
      private String           esta;
      private String           cepe;
	  private int       tipovenda;
	  private int            prazo;
	  private int        diavencto;

	


	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public int getCadcli_id() {
		return cadcli_id;
	}
	public void setCadcli_id(int cadcli_id) {
		this.cadcli_id = cadcli_id;
	}
	public int getCadgeraroteiro_id() {
		return cadgeraroteiro_id;
	}
	public void setCadgeraroteiro_id(int cadgeraroteiro_id) {
		this.cadgeraroteiro_id = cadgeraroteiro_id;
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
	public String getEnde() {
		return ende;
	}
	public void setEnde(String ende) {
		this.ende = ende;
	}
	public String getBair() {
		return bair;
	}
	public void setBair(String bair) {
		this.bair = bair;
	}
	public String getCida() {
		return cida;
	}
	public void setCida(String cida) {
		this.cida = cida;
	}
	public String getEsta() {
		return esta;
	}
	public void setEsta(String esta) {
		this.esta = esta;
	}
	public String getCepe() {
		return cepe;
	}
	public void setCepe(String cepe) {
		this.cepe = cepe;
	}
	public int getTipovenda() {
		return tipovenda;
	}
	public void setTipovenda(int tipovenda) {
		this.tipovenda = tipovenda;
	}
	public int getDiavencto() {
		return diavencto;
	}
	public void setDiavencto(int diavencto) {
		this.diavencto = diavencto;
	}
	public int getPrazo() {
		return prazo;
	}
	public void setPrazo(int prazo) {
		this.prazo = prazo;
	}

}
