/*
 * Builds one sales order as a JSON request and passes it to Postpedido together with an API route,
 * and removes the order from the local tables once a reply confirms it. The constructor does all
 * the sending work. It reads the client record for the server base and key, takes GPS and OAuth
 * data, and loads the order header by local id. It then collects the order's items and
 * installments into JSON arrays. The static retornopedido parses a reply and calls darbaixa, which
 * deletes the order's route entry, header, items and installments.
 */
package br.com.pelbero.appsisorg.pedidovenda;

import android.content.Context;

import br.com.pelbero.appsisorg.cliente.BDcadcliente;
import br.com.pelbero.appsisorg.cliente.Tabcadcliente;
import br.com.pelbero.appsisorg.geraroteiro.BDcadgeraroteiroitem;
import br.com.pelbero.appsisorg.gps.Gpsnovo;
import br.com.pelbero.appsisorg.oauth.Clientoauth;
import br.com.pelbero.appsisorg.oauth.Taboauth;
import br.com.pelbero.appsisorg.util.Fugeral;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Pedidoenvioweb {

    /**
     * Holds only the local id used for the lookup; the loaded header goes into edicaocadpedi.
     */
    private Tabcadpedi tabcadpedi;
    /**
     * The header read by BDcadpedi.consulta; it is also passed to Postpedido for use after the
     * reply.
     */
    private Tabcadpedi edicaocadpedi;
    private Gpsnovo gpsnovo;
    private Tabcadcliente tabcadcliente;
    private Taboauth taboauth;
    /**
     * Set from the client record's key; it stays null when the client lookup throws before
     * setCliente_id runs.
     */
    private String cliente_id;


    public Taboauth getTaboauth() {
        return taboauth;
    }

    public void setTaboauth(Taboauth taboauth) {
        this.taboauth = taboauth;
    }

    public Tabcadpedi getTabcadpedi() {
        return tabcadpedi;
    }

    public void setTabcadpedi(Tabcadpedi tabcadpedi) {
        this.tabcadpedi = tabcadpedi;
    }

    public Tabcadpedi getEdicaocadpedi() {
        return edicaocadpedi;
    }

    public void setEdicaocadpedi(Tabcadpedi edicaocadpedi) {
        this.edicaocadpedi = edicaocadpedi;
    }

    public String getCliente_id() {
        return cliente_id;
    }

    public void setCliente_id(String cliente_id) {
        this.cliente_id = cliente_id;
    }

    public Gpsnovo getGpsnovo() {
        return gpsnovo;
    }

    public void setGpsnovo(Gpsnovo gpsnovo) {
        this.gpsnovo = gpsnovo;
    }

    public Tabcadcliente getTabcadcliente() {
        return tabcadcliente;
    }

    public void setTabcadcliente(Tabcadcliente tabcadcliente) {
        this.tabcadcliente = tabcadcliente;
    }

    /**
     * Building the object starts the upload, and there is no separate send method. Many steps drop
     * their exceptions, so the object is built even when the request is incomplete or never sent.
     */
    public Pedidoenvioweb(Context ctx, long idpedido) {

        Fugeral fml = new Fugeral();
        tabcadcliente = new Tabcadcliente();
        taboauth = new Taboauth();
        tabcadpedi = new Tabcadpedi();
        edicaocadpedi = new Tabcadpedi();

        JSONObject parametrosServidor = new JSONObject();
        ArrayList<String> chaves = new ArrayList<String>();
        ArrayList<String> valores = new ArrayList<String>();
        JSONObject itensJSON = new JSONObject();
        JSONArray jArray = new JSONArray();
        List<Tabcadpediitem> alistaitem;
        List<Tabcadpediparcela> alistaparcela;
        JSONObject parcelaJSON = new JSONObject();
        JSONArray jArrayparcela = new JSONArray();
        String clienteidkey;

        try {
            gpsnovo = new Gpsnovo(ctx);
        } catch (Exception e) {
        }
        try {
            tabcadcliente = new Tabcadcliente();
            BDcadcliente dcadcliente = new BDcadcliente(ctx);
            tabcadcliente = dcadcliente.Consultar(ctx, tabcadcliente);
            clienteidkey = tabcadcliente.getClienteidkey();
            try {
                setCliente_id(clienteidkey);
                dcadcliente.fechartabcadcliente();
            } catch (Exception e) {
            }
        } catch (Exception e) {
            // Without a client key the route gets an empty segment, for example
            // api/pedido//-23.5/-46.6/.
            clienteidkey = "";
        }
        // The coordinates go into the route as Java prints doubles. For example, -23.5 becomes
        // "-23.5". Without a GPS helper (its construction threw) they go as 0.0, unknown.
        double latitude = gpsnovo == null ? 0 : gpsnovo.getLatitude();
        double longitude = gpsnovo == null ? 0 : gpsnovo.getLongitude();
        String xlatitude = String.valueOf(latitude);
        String xlongitude = String.valueOf(longitude);
        // The client's linkapikey is the server base that prefixes the route; the token read from
        // the same field is overwritten with an empty string before use.
        String nomeservidor = tabcadcliente.getLinkapikey();
        String token = tabcadcliente.getLinkapikey();
        token = "";
        Clientoauth clientoauth = new Clientoauth(ctx, tabcadcliente);
        taboauth = clientoauth.getTaboauth();

        tabcadpedi.setId(idpedido);
        BDcadpedi abdcadpedi = new BDcadpedi(ctx);
        edicaocadpedi = abdcadpedi.consulta(ctx, tabcadpedi, 2);
        long xid = edicaocadpedi.getId();
        int xcadpedi_id = edicaocadpedi.getCadpedi_id();
        int xpedido = edicaocadpedi.getPedido();
        int xcadcli_id = edicaocadpedi.getCadcli_id();
        String xdataemissa = edicaocadpedi.getDataemissa();
        String xdataentrega = edicaocadpedi.getDataentrega();
        int xcadvendedor_id = edicaocadpedi.getCadvendedor_id();
        int xcadforma_id = edicaocadpedi.getCadforma_id();
        String xvalorpedido = edicaocadpedi.getValorpedido();
        // Money fields go through convertervalor before sending; porcdesconto and desconto are
        // sent as stored.
        xvalorpedido = fml.convertervalor(xvalorpedido);

        String xporcdesconto = edicaocadpedi.getPorcdesconto();
        String xdesconto = edicaocadpedi.getDesconto();
        String xtotalpedido = edicaocadpedi.getTotalpedido();
        xtotalpedido = fml.convertervalor(xtotalpedido);

        int xstatusgeral = edicaocadpedi.getStatusgeral();
        int xtipopedido = edicaocadpedi.getTipopedido();
        int xcadgeraroteirolocal_id = edicaocadpedi.getCadgeraroteirolocal_id();
        String xcadgeraroteirolocalid = fml.inttostr(xcadgeraroteirolocal_id);

        String xpedidocom = edicaocadpedi.getPedidocom();
        BDcadpediitem apediitem = new BDcadpediitem(ctx);
        BDcadpediparcela aparcela = new BDcadpediparcela(ctx);
        String xid_chr = fml.longtostr(xid);
        String xcadpedi_id_chr = fml.inttostr(xcadpedi_id);
        String xcadcli_id_chr = fml.inttostr(xcadcli_id);
        String xcadvendedor_id_chr = fml.inttostr(xcadvendedor_id);
        String xcadforma_id_chr = fml.inttostr(xcadforma_id);
        String xstatusgeral_chr = fml.inttostr(xstatusgeral);
        String xtipopedido_chr = fml.inttostr(xtipopedido);
        String xcadgeraroteiro_id = "";
        BDcadgeraroteiroitem abdgeraroteiro = new BDcadgeraroteiroitem(ctx);
        // The route id sent is looked up from the header's local route-item id rather than read
        // from the header itself.
        xcadgeraroteiro_id = abdgeraroteiro.consultacadgeraroteirolocal_id(ctx, xcadgeraroteirolocal_id);


        // chaves and valores are parallel lists: each key pairs with the value at the same index,
        // so a new key needs its value added at the same position.
        chaves.add("cadpedi_id");
        chaves.add("pedido");
        chaves.add("cadcli_id");
        chaves.add("dataemissa");
        chaves.add("dataentrega");
        chaves.add("cadvendedor_id");
        chaves.add("cadforma_id");
        chaves.add("valorpedido");
        chaves.add("porcdesconto");
        chaves.add("desconto");
        chaves.add("totalpedido");
        chaves.add("statusgeral");
        chaves.add("tipopedido");
        chaves.add("cadgeraroteiro_id");
        chaves.add("pedidocom");



        // cadpedi_id and pedido are sent as 0, whatever the local values are.
        valores.add("0");
        valores.add("0");
        valores.add(xcadcli_id_chr);
        valores.add(xdataemissa);
        valores.add(xdataentrega);
        valores.add(xcadvendedor_id_chr);
        valores.add(xcadforma_id_chr);
        valores.add(xvalorpedido);
        valores.add(xporcdesconto);
        valores.add(xdesconto);
        valores.add(xtotalpedido);
        valores.add(xstatusgeral_chr);
        valores.add(xtipopedido_chr);
        valores.add(xcadgeraroteiro_id);
        valores.add(xpedidocom);



        int x = 0;
        int tamanhochaves = chaves.size();
        String auxadvchave = "";
        String auxadvvalor = "";
        // null values are left out of the request
        for (x = 0; x < tamanhochaves; x++) {
            try {
                auxadvchave = chaves.get(x);
                auxadvvalor = valores.get(x);
            } catch (Exception e) {
            }

            if (auxadvvalor != null) {
                try {
                    parametrosServidor.put(
                            auxadvchave, auxadvvalor);
                } catch (Exception e) {
                }
            }
        }
        // Items are fetched by order id and client id, installments by order id alone.
        alistaitem = apediitem.Fazlista(ctx, xcadpedi_id_chr, xcadcli_id_chr);

        int valltamanho = alistaitem.size();
        alistaparcela = aparcela.Fazlista(ctx, xcadpedi_id_chr);

        int valltamanhoparcela = alistaparcela.size();
        int m = 0;
        // The item number sent is the loop position, not the stored item, so the first item goes
        // as 0 and the third as 2. An exception on any entry stops the loop, and only the entries
        // before it stay in the array.
        for (m = 0; m < valltamanho; m++) {
            try {

                itensJSON = new JSONObject();
                itensJSON.put("item", fml.inttostr(m));
                itensJSON.put("cadprod_id", fml.inttostr(alistaitem.get(m).getCadprod_id()));
                itensJSON.put("valorunita", fml.convertervalor(alistaitem.get(m).getValorunita()));
                itensJSON.put("quantidade", fml.convertervalor(alistaitem.get(m).getQuantidade()));
                itensJSON.put("valortotal", fml.convertervalor(alistaitem.get(m).getValortotal()));
            } catch (Exception e) {
                break;
            }
            try {
                jArray.put(itensJSON);
            } catch (Exception e) {
                break;
            }

        }
        try {
            parametrosServidor.put("pedidoitems", jArray);
        } catch (Exception e) {
        }


        m = 0;
        // Installments follow the same rule: item is the position counted from 0, and a failing
        // entry ends the array there. valor is converted, while datavencto and duplica are sent as
        // stored.
        for (m = 0; m < valltamanhoparcela; m++) {
            try {

                parcelaJSON = new JSONObject();
                parcelaJSON.put("item", fml.inttostr(m));
                parcelaJSON.put("datavencto", alistaparcela.get(m).getDatavencto());
                parcelaJSON.put("valor", fml.convertervalor(alistaparcela.get(m).getValor()));
                parcelaJSON.put("cadtipopagto_id", fml.inttostr(alistaparcela.get(m).getCadtipopagto_id()));

                parcelaJSON.put("duplica", alistaparcela.get(m).getDuplica());
            } catch (Exception e) {
                break;
            }
            try {
                jArrayparcela.put(parcelaJSON);
            } catch (Exception e) {
                break;
            }

        }
        try {
            parametrosServidor.put("pedidoparcelas", jArrayparcela);
        } catch (Exception e) {
        }
        String nometab = "";


        // For base B, key abc and coordinates -23.5 and -46.6 this gives B followed by
        // api/pedido/abc/-23.5/-46.6/; trim acts only on the route part, before the base is
        // prepended.
        String apirota = "api/pedido/" +
                clienteidkey + "/" + xlatitude + "/" + xlongitude + "/";
        apirota = apirota.trim();
        apirota = nomeservidor + apirota;


        try {
          // edicaocadpedi is the full header, which darbaixa needs after the reply.
          // Exceptions from Postpedido are dropped.
          new Postpedido(ctx, null,gpsnovo,taboauth, edicaocadpedi,1, nometab, apirota, token,parametrosServidor, clienteidkey);
        } catch (Exception e) {

        }


    }

    /**
     * Reads cadpedi_id from the server reply. A reply that does not parse, or one without that
     * field, gives an empty string, and the local order is removed only when strtoint turns the
     * value into a number above zero. atabcadpedi must be the header that was sent, since darbaixa
     * takes every id from it.
     */
    public static void retornopedido(String resultado, Context ctx, String idpedidoweb, Tabcadpedi atabcadpedi) throws IOException {
        Fugeral fml = new Fugeral();
        JSONObject jsonObject;
        String xcadpedi_id = "";
        try {
            jsonObject = new JSONObject(resultado);
        } catch (Exception e) {
            jsonObject = null;
        }
        try {
            xcadpedi_id = jsonObject.getString("cadpedi_id");
        } catch (Exception e) {
            xcadpedi_id = "";
        }
        int xvalor = fml.strtoint(xcadpedi_id);
        if (xvalor > 0) {
            darbaixa(ctx, atabcadpedi);
        }
    }

    /**
     * Deletes the order locally in this order: the route entry by cadgeraroteirolocal_id, then the
     * header, its items and its installments, all keyed by the header's cadpedi_id as text. It
     * then calls BDcadpedi.Fazlista. No delete result is checked.
     */
    public static void darbaixa(Context ctx, Tabcadpedi atabcadpedi) {
        int vcadpedi_id;
        int vcadcli_id;
        Fugeral fml = new Fugeral();
        vcadpedi_id = atabcadpedi.getCadpedi_id();
        vcadcli_id = atabcadpedi.getCadcli_id();
        String vcadgeraroteirolocal_id = "";
        int numvcadgeraroteirolocal_id = atabcadpedi.getCadgeraroteirolocal_id();
        vcadgeraroteirolocal_id = fml.inttostr(numvcadgeraroteirolocal_id);
        String chavepedido = "";

        chavepedido = fml.inttostr(vcadpedi_id);

        BDcadgeraroteiroitem adex = new BDcadgeraroteiroitem(ctx);
        adex.excluirlocal(vcadgeraroteirolocal_id);


        BDcadpedi adiex = new BDcadpedi(ctx);
        adiex.excluir(chavepedido);

        //itens
        BDcadpediitem itenex = new BDcadpediitem(ctx);
        itenex.excluirpedido(chavepedido);

        BDcadpediparcela parcelaex = new BDcadpediparcela(ctx);
        parcelaex.excluirpedido(chavepedido);
        adiex.Fazlista(ctx);

    }


}
