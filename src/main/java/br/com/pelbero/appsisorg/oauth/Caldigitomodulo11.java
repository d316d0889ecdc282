/*
 * Computes a modulo-11 check digit for a digit string, with weights cycling from 2 up to
 * plimitpeso (9 when it is 0), starting at the rightmost character.
 */
package br.com.pelbero.appsisorg.oauth;

import br.com.pelbero.appsisorg.util.Fugeral;

public class Caldigitomodulo11 {

	private String digito;

	public String getDigito() {
		return digito;
	}

	public void setDigito(String digito) {
		this.digito = digito;
	}

	public Caldigitomodulo11() {

	}

	public Caldigitomodulo11(String alpha, int plimitpeso, boolean pmod) {

		Fugeral f = new Fugeral();

		int j;
		int peso = 2;
		int limite_peso = 9;
		int soma = 0;
		int dv = 0;

		String sresult = "";

		if (plimitpeso != 0) {
			limite_peso = plimitpeso;
		}

		int ltam = alpha.length() - 1;
		for (int i = 0; i <= ltam; i++) {
			try {
				j = ltam - i;
				try {
					sresult = sresult + alpha.charAt(j);
				} catch (Exception ex) {
					sresult = "";
				}
				soma = soma + (f.strtoint(sresult) * peso);
				sresult = "";

				if (peso < limite_peso)
					peso = peso + 1;
				else
					peso = 2;

			} catch (Exception e) {
				break;
			}
		}

		// With pmod true the raw remainder is kept; otherwise 11 minus it, with 10 and 11 becoming
		// 0. For example, "123" with limit 7 gives 3*2+2*3+1*4=16, 16%11=5, digit 6.
		if (pmod) {
			dv = soma % 11;
		} else {
			soma = soma % 11;
			dv = 11 - soma;
			if (dv > 9)
				dv = 0;
		}

		// A result of 1 is stored as the letter P instead of a digit.
		setDigito(dv == 1 ? "P" : f.inttostr(dv));

	}
}
