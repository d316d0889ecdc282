/*
 * Carries the inputs of one token request. Httpsweboauth.doPost puts grantype, username,
 * usernamesenha and scope into the form body, sends client_id and client_secret as the Basic
 * header, and posts to uri.
 */
package br.com.pelbero.appsisorg.oauth;

/**
 * The fields of an OAuth2 password-grant token request, filled by Clientoauth and read by
 * Httpsweboauth.
 */
public class Taboauth {

	/**
	 * Must be an https URL, because doPost casts the connection to HttpsURLConnection.
	 */
	private String uri;
	private String client_id;
	/**
	 * Any null field is sent as empty text.
	 */
	private String client_secret;
	private String grantype;
	private String username;
	private String usernamesenha;
	/**
	 * Left out of the body when null or empty.
	 */
	private String scope;

	public String getUri() {
		return uri;
	}
	public void setUri(String uri) {
		this.uri = uri;
	}
	public String getClient_id() {
		return client_id;
	}
	public void setClient_id(String client_id) {
		this.client_id = client_id;
	}
	public String getClient_secret() {
		return client_secret;
	}
	public void setClient_secret(String client_secret) {
		this.client_secret = client_secret;
	}
	public String getGrantype() {
		return grantype;
	}
	public void setGrantype(String grantype) {
		this.grantype = grantype;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getUsernamesenha() {
		return usernamesenha;
	}
	public void setUsernamesenha(String usernamesenha) {
		this.usernamesenha = usernamesenha;
	}
	public String getScope() {
		return scope;
	}
	public void setScope(String scope) {
		this.scope = scope;
	}
}
