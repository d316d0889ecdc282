/*
 * Converts bytes to and from three forms: a String with one char per byte, a List of Ncripto
 * objects that each hold one byte through setCarac and getCarac, and a comma-separated string of
 * signed decimal values. The methods pair up: bytestocaracs goes with caractobytes, and
 * bytestocaracsc goes with caractobytesnew. Each pair keeps the order and the count of the bytes.
 */
package br.com.pelbero.appsisorg.util;

import br.com.pelbero.appsisorg.util.cripto.Ncripto;

import java.util.ArrayList;
import java.util.List;

public class UtilIO {
    //cada byte
    public String bytestostring(byte[] bytes) {
        String sbyte = "";
        int ibyte;
        for (ibyte = 0; ibyte < bytes.length; ibyte++) {
            // The cast sign-extends, so a negative byte such as -1 becomes the char U+FFFF, not
            // U+00FF.
            sbyte +=(char) bytes[ibyte];
        }
        return sbyte;
    }
    public List<Ncripto> bytestocaracs(byte[] bytes) {
        String sbyte = "";
        String scaracs = "";
        int acumulai = 0;
        Fugeral fugeral = new Fugeral();
        scaracs = new String(bytes); // reinicia a string var.
        List<Ncripto>listcaracs = new ArrayList<>() ;
        // Prints the bytes, decoded with the platform default charset, to standard output.
        System.out.println("scarac :".concat(scaracs));
        //converte para caracter
        for (acumulai = 0; acumulai < bytes.length; acumulai++) {
            Ncripto ncripto  = new Ncripto();
            ncripto.setCarac(bytes[acumulai]);
            listcaracs.add(ncripto);
            sbyte +=  (int) bytes[acumulai];
        }
        return listcaracs;
    }
    public byte[] caractobytes(List<Ncripto> listcaracs) {
        int qtdcaracs = listcaracs.size();
        char tmpcaractere;
        int acumulai;
        byte[] bytes = new byte[qtdcaracs] ;
        for (acumulai = 0; acumulai < qtdcaracs; acumulai++) {
            tmpcaractere = (char) listcaracs.get(acumulai).getCarac();
            // Casting through char and then to byte keeps only the low 8 bits of each value.
            bytes[acumulai] = (byte) tmpcaractere;
        }
        return bytes;
    }
    public String bytestocaracsc(byte[] bytes) {
        String sbyte = "";
        String scaracs = "";
        int acumulai = 0;
        Fugeral fugeral = new Fugeral();
        scaracs = new String(bytes); // reinicia a string var.
        List<Ncripto>listcaracs =  new ArrayList<>() ;
        //converte para caracter
        int qtdcaracs = bytes.length;
        for (acumulai = 0; acumulai < qtdcaracs; acumulai++) {
            Ncripto ncripto  = new Ncripto();
            ncripto.setCarac(bytes[acumulai]);
            sbyte +=  (int) bytes[acumulai];
            // The comma goes only between values, so {65, -1} gives "65,-1" and an empty array
            // gives "".
            if(acumulai < (qtdcaracs - 1))
                sbyte += ",";
        }
        return sbyte;
    }
    public byte[] caractobytesnew(String scaracs) {
        Fugeral fugeral = new Fugeral();
        List<Integer> lint = new ArrayList<>();
        String[] caracs = scaracs.split(",");
        int qtdcaracs = caracs.length;
        byte[] bytes = new byte[qtdcaracs] ;
        int acum= -1;
        int icac = 0;
        for (String str : caracs) {
            acum++;
            try {
                // A piece that does not parse leaves 0 in its slot, so positions still match the
                // input; an empty string splits into one piece and yields {0}. Values beyond a
                // byte wrap, so 200 becomes -56.
                icac = Integer.valueOf(str.trim());
                lint.add(icac);
                bytes[acum] = (byte) icac;
            }catch (Exception e){
            }
            Integer[] icacs  =  lint.toArray(new Integer[0]);
        }
        return bytes;
    }

}
