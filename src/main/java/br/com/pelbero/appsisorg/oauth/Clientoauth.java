/*
 * Builds a Taboauth holding the client id, secret, grant type, username, password, scope and token
 * URI for a token request, read back through getTaboauth. One constructor derives the id, secret,
 * username and password from a customer record's email, googleid and chapa plus two check digits
 * of the googleid. The other fills fixed values when opcao is 0 and empty strings for any other
 * opcao. Neither constructor contacts the network; the result is only stored.
 */
package br.com.pelbero.appsisorg.oauth;

import android.content.Context;

import br.com.pelbero.appsisorg.cliente.Tabcadcliente;
import br.com.pelbero.appsisorg.util.Fugeral;

public class Clientoauth {

	/**
	 * Stays null after the no-argument constructor, or when the customer constructor throws before
	 * setTaboauth.
	 */
	private Taboauth taboauth;

	public Clientoauth() {
		
	}

	public Taboauth getTaboauth() {
		return taboauth;
	}

	public void setTaboauth(Taboauth taboauth) {
		this.taboauth = taboauth;
	}

	public Clientoauth(Context context, Tabcadcliente tabcadcliente) {

		Fugeral f = new Fugeral();
		try {

			
			String email =  tabcadcliente.getEmail();
			String googleid =  tabcadcliente.getGoogleid();

			String schapa =  tabcadcliente.getChapa();
			// The chapa passes through mostraeconteudo with 6 and is then rebuilt by strzero from
			// its integer value with width 6; the result is appended to both the client id and the
			// username.
			schapa = f.mostraeconteudo(6,schapa);
			schapa = f.strzero(f.strtoint(schapa),6);

			// Both check digits come from the googleid: one is modulo 11 with weights 2 to 7,
			// taken from 11, so it can be "P"; the other is modulo 10. Both feed the password, the
			// first feeds the secret, and the second also feeds the client id.
			String sdig1_1 = new Caldigitomodulo11(googleid,7,false).getDigito();
			String sdig2_1 = new Caldigitomodulo10(googleid).getDigito();

			String sclient_id =  "z" + email + "f$" +  sdig2_1 + schapa;
			String sclientsec =  "=" + googleid + "-" + sdig1_1 + "8><";

			String susuario = email+schapa;
			String ssenha = "#"+googleid+sdig1_1+sdig2_1+"@";

			// Grant type, scope and the first, second and fourth URI pieces use the same character
			// codes as the opcao 0 branch; only the third URI piece differs.
			String sgrantype = f.Chr(112) + f.Chr(97) + f.Chr(115) + f.Chr(115)+ f.Chr(119)+ f.Chr(111)+ f.Chr(114)+ f.Chr(100);

			String sscope = f.Chr(114) + f.Chr(101) + f.Chr(97) + f.Chr(100)+f.Chr(32) + f.Chr(119) + f.Chr(114) + f.Chr(105)+ f.Chr(116)+ f.Chr(101);

			String suri_   = f.Chr(104) + f.Chr(116) + f.Chr(116) + f.Chr(112) + f.Chr(115) + f.Chr(58) + f.Chr(47) + f.Chr(47)+ f.Chr(119)+ f.Chr(119)+ f.Chr(119)+ f.Chr(46)+ f.Chr(116)+ f.Chr(101) + f.Chr(120);
			String suri2_  = f.Chr(116) + f.Chr(117) + f.Chr(115) + f.Chr(119)+ f.Chr(111)+ f.Chr(114)+ f.Chr(107)+ f.Chr(46)+ f.Chr(99)+ f.Chr(111)+ f.Chr(109)+ f.Chr(46)+ f.Chr(98)+ f.Chr(114);
			String suri3_  = f.Chr(47) + f.Chr(65) +  f.Chr(112) +  f.Chr(112) +  f.Chr(115) +  f.Chr(105) +  f.Chr(115) +  f.Chr(111) +  f.Chr(114) +  f.Chr(103) +  f.Chr(47)+ f.Chr(111)+ f.Chr(97)+ f.Chr(117)+ f.Chr(116)+ f.Chr(104);
			String suri4_  = f.Chr(47) +  f.Chr(116) +  f.Chr(111) +  f.Chr(107) +  f.Chr(101) +  f.Chr(110);

			String suri    = suri_ + suri2_ + suri3_ + suri4_;

			Taboauth taboauth = new Taboauth();
			taboauth.setClient_id(sclient_id);		
			taboauth.setClient_secret(sclientsec);
			taboauth.setGrantype(sgrantype);
			taboauth.setUsername(susuario);
			taboauth.setUsernamesenha(ssenha);
			taboauth.setScope(sscope);
			taboauth.setUri(suri);
			
			setTaboauth(taboauth);
			
		} catch (Exception e2) {
    	} 
		
		
	}

	public Clientoauth(int opcao) {

		Fugeral f = new Fugeral();
		
		String suri = "";
		String sclient_id = "";
		String sclientsec = "";
		String sgrantype = "";
		String susuario = "";
		String ssenha = "";
		String sscope = "";		
		
		// Only opcao 0 fills values; any other opcao keeps every field an empty string.
		if (opcao==0){

			String suri_   = f.Chr(104) + f.Chr(116) + f.Chr(116) + f.Chr(112) + f.Chr(115) + f.Chr(58) + f.Chr(47) + f.Chr(47)+ f.Chr(119)+ f.Chr(119)+ f.Chr(119)+ f.Chr(46)+ f.Chr(116)+ f.Chr(101) + f.Chr(120);
			String suri2_  = f.Chr(116) + f.Chr(117) + f.Chr(115) + f.Chr(119)+ f.Chr(111)+ f.Chr(114)+ f.Chr(107)+ f.Chr(46)+ f.Chr(99)+ f.Chr(111)+ f.Chr(109)+ f.Chr(46)+ f.Chr(98)+ f.Chr(114);
			String suri3_  = f.Chr(47) + f.Chr(65) +  f.Chr(112) +  f.Chr(112) + f.Chr(99) + f.Chr(108) + f.Chr(105) + f.Chr(101) + f.Chr(110) + f.Chr(116) + f.Chr(101) + f.Chr(120) +  f.Chr(47)+ f.Chr(111)+ f.Chr(97)+ f.Chr(117)+ f.Chr(116)+ f.Chr(104);
			String suri4_  = f.Chr(47) +  f.Chr(116) +  f.Chr(111) +  f.Chr(107) +  f.Chr(101) +  f.Chr(110);

			suri    = suri_ + suri2_ + suri3_ + suri4_;

			sclient_id   = f.Chr(65) + f.Chr(112) + f.Chr(112) + f.Chr(99) + f.Chr(108) + f.Chr(105) + f.Chr(101) + f.Chr(110) + f.Chr(116) + f.Chr(101)+ f.Chr(100) + f.Chr(101) + f.Chr(109)+ f.Chr(111) + f.Chr(90) + f.Chr(118) + f.Chr(101) + f.Chr(89)+ f.Chr(116)+ f.Chr(99)+ f.Chr(80)+ f.Chr(117)+ f.Chr(110) + f.Chr(106)+ f.Chr(121);
			sclientsec   = f.Chr(99) + f.Chr(116) + f.Chr(110) + f.Chr(64) + f.Chr(101) + f.Chr(66) + f.Chr(113) + f.Chr(106)+ f.Chr(121)+ f.Chr(99)+ f.Chr(118)+ f.Chr(67)+ f.Chr(65)+ f.Chr(88)+ f.Chr(35)+ f.Chr(57);
			sgrantype  = f.Chr(112) + f.Chr(97) + f.Chr(115) + f.Chr(115)+ f.Chr(119)+ f.Chr(111)+ f.Chr(114)+ f.Chr(100);
			susuario   = f.Chr(65) + f.Chr(112) + f.Chr(112) + f.Chr(99) + f.Chr(108) + f.Chr(105) + f.Chr(101) + f.Chr(110) + f.Chr(116) + f.Chr(101)+ f.Chr(100) + f.Chr(101) + f.Chr(109)+ f.Chr(111) + f.Chr(103) + f.Chr(104) + f.Chr(35)+ f.Chr(118)+ f.Chr(100)+ f.Chr(109)+ f.Chr(114)+ f.Chr(78)+ f.Chr(56);

			
			ssenha = f.Chr(115) + f.Chr(121) + f.Chr(113) + f.Chr(88) + f.Chr(113) + f.Chr(64) + f.Chr(88) + f.Chr(97)+ f.Chr(52)+ f.Chr(53)+ f.Chr(71)+ f.Chr(56)+ f.Chr(35)+ f.Chr(70)+ f.Chr(116)+ f.Chr(104);
			sscope = f.Chr(114) + f.Chr(101) + f.Chr(97) + f.Chr(100)+f.Chr(32) + f.Chr(119) + f.Chr(114) + f.Chr(105)+ f.Chr(116)+ f.Chr(101);
			
		}
		
		
		// Reached for every opcao, so even an unknown option produces a Taboauth, just with empty
		// strings.
		Taboauth taboauth = new Taboauth();
		taboauth.setClient_id(sclient_id);		
		taboauth.setClient_secret(sclientsec);
		taboauth.setGrantype(sgrantype);
		taboauth.setUsername(susuario);
		taboauth.setUsernamesenha(ssenha);
		taboauth.setScope(sscope);
		taboauth.setUri(suri);
		
		setTaboauth(taboauth);
		
	}

}
