package br.com.pelbero.appsisorg.cliente;

/**
 * The seller of table cadcliente. Gson fills it from the server's login reply, whose keys are
 * the field names; the *key fields hold the plain text that BDcadcliente.Consultar gets from
 * mostraeconteudo. Only the members the code uses.
 */
public class Tabcadcliente {

	private long id;
	private String cliente_id;
	private String nome;
	private String email;
	private String googleid;
	private String chapa;
	private String linkapi;
	private String clienteidkey;
	private String linkapikey;
	private String chapakey;

	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getCliente_id() {
		return cliente_id;
	}
	public void setCliente_id(String cliente_id) {
		this.cliente_id = cliente_id;
	}
	public String getNome() {
		return nome;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getGoogleid() {
		return googleid;
	}
	public void setGoogleid(String googleid) {
		this.googleid = googleid;
	}
	public String getChapa() {
		return chapa;
	}
	public void setChapa(String chapa) {
		this.chapa = chapa;
	}
	public String getLinkapi() {
		return linkapi;
	}
	public void setLinkapi(String linkapi) {
		this.linkapi = linkapi;
	}
	public String getClienteidkey() {
		return clienteidkey;
	}
	public void setClienteidkey(String clienteidkey) {
		this.clienteidkey = clienteidkey;
	}
	public String getLinkapikey() {
		return linkapikey;
	}
	public void setLinkapikey(String linkapikey) {
		this.linkapikey = linkapikey;
	}
	public void setChapakey(String chapakey) {
		this.chapakey = chapakey;
	}
}
