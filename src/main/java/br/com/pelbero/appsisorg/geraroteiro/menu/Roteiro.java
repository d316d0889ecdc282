/*
 * Holds the data for one stop of a visit route: the route, client and route-local ids, the
 * departure date, the client's names and address, and an observation. RoteiroAdapter reads these
 * values to fill each row on screen. It also uses the ids to build the new-order intent or the
 * absence post for that stop.
 */
package br.com.pelbero.appsisorg.geraroteiro.menu;

public class Roteiro {

    /**
     * Stop identifier as a long, while the other ids are ints.
     */
    private long id;
    /**
     * Route id; fazbotaousente turns it into text and passes it to Postausente.
     */
    private int cadgeraroteiro_id;
    /**
     * Departure date kept as a String and shown in the row exactly as stored.
     */
    private String datasaida;
    /**
     * Client id; it is sent as a text extra when opening an order and as an int to Postausente.
     */
    private int cadcli_id;
    private String razao;
    private String fantasia;
    private String ende;
    private String bair;
    private String cida;
    private String esta;
    private String cepe;
    private String observacao;
    /**
     * Route-local entry id, sent both as the "cadgeraroteirolocal_id" intent extra and to
     * Postausente.
     */
    private int cadgeraroteirolocal_id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getCadgeraroteiro_id() {
        return cadgeraroteiro_id;
    }

    public void setCadgeraroteiro_id(int cadgeraroteiro_id) {
        this.cadgeraroteiro_id = cadgeraroteiro_id;
    }

    public String getDatasaida() {
        return datasaida;
    }

    public void setDatasaida(String datasaida) {
        this.datasaida = datasaida;
    }

    public int getCadcli_id() {
        return cadcli_id;
    }

    public void setCadcli_id(int cadcli_id) {
        this.cadcli_id = cadcli_id;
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

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public int getCadgeraroteirolocal_id() {
        return cadgeraroteirolocal_id;
    }

    public void setCadgeraroteirolocal_id(int cadgeraroteirolocal_id) {
        this.cadgeraroteirolocal_id = cadgeraroteirolocal_id;
    }
}
