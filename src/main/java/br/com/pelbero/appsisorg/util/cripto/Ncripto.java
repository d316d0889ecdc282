package br.com.pelbero.appsisorg.util.cripto;

/**
 * One byte value of the comma lists that UtilIO reads and writes.
 */
public class Ncripto {

    private int carac;

    public int getCarac() {
        return carac;
    }
    public void setCarac(int carac) {
        this.carac = carac;
    }
}
