/*
 * Computes a modulo-10 check digit for a digit string and keeps it as text for getDigito; the
 * no-argument constructor leaves it null.
 */
package br.com.pelbero.appsisorg.oauth;

import br.com.pelbero.appsisorg.util.Fugeral;

public class Caldigitomodulo10 {

	private String digito;

	public String getDigito() {
		return digito;
	}

	public void setDigito(String digito) {
		this.digito = digito;
	}

	public Caldigitomodulo10() {

	}

	public Caldigitomodulo10(String alpha) {

		Fugeral f = new Fugeral();

		char letra_calc;
		int j;
		int peso = 2;
		int soma = 0;
		int dv;
		int ltam = alpha.length() - 1;

		String sresult = "";
		String sletra = "";

		for (int i = 0; i <= ltam; i++) {
			try {
				j = ltam - i;
				try {
					sletra = "" + alpha.charAt(j);
				} catch (Exception ex) {
					sletra = "";
				}

				// mult
				int imult = f.strtoint(sletra) * peso;
				sresult = f.inttostr(imult) + sresult;

				if (peso == 1) {
					peso = 2;
				} else {
					peso = peso - 1;
				}
			} catch (Exception e) {
				break;
			}
		}

		int j1;
		int m = sresult.length() - 1;

		// soma os algarismos dos produtos
		for (int i = 0; i <= m; i++) {
			try {
				letra_calc = sresult.charAt(i);
				sletra = "";
				sletra = sletra + letra_calc;
			} catch (Exception e) {
			}
			j1 = f.strtoint(sletra);
			soma = soma + j1;
		}

		// For "79" the digit sum is 16, so dv = 10 - 6 = 4; a sum ending in 0 gives 10, which is
		// stored as 0.
		dv = 10 - soma % 10;

		setDigito(f.inttostr(dv <= 9 ? dv : 0));

	}

}
