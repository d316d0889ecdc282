package br.com.pelbero.appsisorg.oauth;

import android.content.Context;

import br.com.pelbero.appsisorg.util.Fugeral;
import br.com.pelbero.appsisorg.util.Httpsweboauth;

public class Oauthweb {

	private Httpsweboauth httpweboauth;
	// volatile: set by this class's thread and polled by Httpwebjsonoauth's thread
	private volatile String access_token;
	private volatile String token_type;
	private volatile boolean acessook;
	// set last by this class's thread, once the token request has ended with or without a token
	private volatile boolean terminou;

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public String getToken_type() {
		return token_type;
	}

	public void setToken_type(String token_type) {
		this.token_type = token_type;
	}

	public Httpsweboauth getHttpweboauth() {
		return httpweboauth;
	}

	public void setHttpweboauth(Httpsweboauth httpweboauth) {
		this.httpweboauth = httpweboauth;
	}

	public boolean isAcessook() {
		return acessook;
	}

	public void setAcessook(boolean acessook) {
		this.acessook = acessook;
	}

	public boolean isTerminou() {
		return terminou;
	}

	public Oauthweb(final Context context,final Taboauth ptabauth, final String scharset, final int nretentativas) {

		new Fugeral();

		new Thread() {
			@Override
			public void run() {

				// Stays false until a token is stored. It is set from this background thread, so
				// callers must poll isAcessook.
				setAcessook(false);
				
				try {
					httpweboauth = new Httpsweboauth();
					boolean slimite = true;

					do {
						// repete o envio ate que nao haja excecao
						int codenvio = 1;
						int tentativa = 0;
						// Repeats doPost until a call does not throw, at most nretentativas times
						// more (every caller passes 0: one try); then the thread ends without a token.
						while (codenvio!=0){
							try {
								httpweboauth.doPost(ptabauth,scharset);
								codenvio=0;
							} catch (Exception ee) {
								codenvio=1;	
								if (tentativa++ >= nretentativas) throw ee;
							}
						}

						// aguarda o retorno do token
						codenvio=1;
						// Exits once isAchou is true, or without a token once the reply is final: a
						// 500 status triggers a repost while the tries above allow one.
						while (codenvio!=0){
							boolean sacessook=true;
							sacessook =  httpweboauth.isAchou();
							if (httpweboauth.getHttpretorno()==500 && tentativa++ < nretentativas){
								// An exception here is not caught inside the loop. It ends the
								// thread through the outer catch, leaving acessook false.
								httpweboauth.doPost(ptabauth,scharset);
							} else if (!sacessook){
								codenvio=0;
							}
							if (sacessook){
								codenvio=0;
								String  saccess_token = httpweboauth.getAccess_token();
								String  stoken_type = httpweboauth.getToken_type();
								setAccess_token(saccess_token);
								setToken_type(stoken_type);
								setAcessook(true);
							}
						}
						// The do-while always runs once.
						slimite = false;

					} while (slimite);

				} catch (Exception ex) {
				}
				terminou = true;
			}
		}.start();
		
	}

}
