/*
 * Holds one installment of a sales order as a plain mutable bean. PedidoparcelaAdapter reads each
 * instance to fill one list row and to pass its ids and the order total on to the edit screen.
 */
package br.com.pelbero.appsisorg.pedidovenda.menu;

public class Pedidoparcela {
    private int     id ;
    /**
     * The adapter uses this id, not id, for the row label, for editing and for deletion.
     */
    private int     cadpediparcela_id;
    private int     cadpedi_id;
    private int     item;
    /**
     * The due date, like valor and totalpedido, is kept as text and shown exactly as stored, with
     * no parsing or formatting here.
     */
    private String  datavencto;
    private String  duplica;
    private String  valor;
    private int     cadtipopagto_id;
    private String  descricaotipopagto;
    /**
     * Not shown in the row; the adapter only forwards it as the totalpedido extra when the edit
     * button is pressed.
     */
    private String  totalpedido;

    public int getId() {
        return id;
    }
    public void setId( int id ) {
        this.id = id;
    }

    public int getCadpediparcela_id() {
        return cadpediparcela_id;
    }
    public void setCadpediparcela_id( int cadpediparcela_id ) {
        this.cadpediparcela_id = cadpediparcela_id;
    }

    public int  getCadpedi_id() {
        return cadpedi_id;
    }
    public void setCadpedi_id( int cadpedi_id ) {
        this.cadpedi_id = cadpedi_id;
    }

    public int getItem() {
        return item;
    }
    public void setItem( int item ) {
        this.item = item;
    }


    public String getDatavencto() {
        return datavencto;
    }
    public void setDatavencto( String datavencto ) {
        this.datavencto = datavencto;
    }

    public String getValor() {
        return valor;
    }
    public void setValor( String valor ) {
        this.valor = valor;
    }


    public String getDuplica() {
        return duplica;
    }
    public void setDuplica( String duplica ) {
        this.duplica = duplica;
    }

    public int  getCadtipopagto_id() {
        return cadtipopagto_id;
    }
    public void setCadtipopagto_id( int cadtipopagto_id ) {
        this.cadtipopagto_id = cadtipopagto_id;
    }


    public String getDescricaotipopagto() {
        return descricaotipopagto;
    }
    public void setDescricaotipopagto( String descricaotipopagto ) {
        this.descricaotipopagto = descricaotipopagto;
    }

    public String getTotalpedido() {
        return totalpedido;
    }
    public void setTotalpedido( String totalpedido ) {
        this.totalpedido = totalpedido;
    }

}
