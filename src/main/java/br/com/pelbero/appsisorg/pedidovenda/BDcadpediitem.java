/*
 * Reads and writes order item rows (table cadpediitem) in the local SQLite database that
 * BDTerminal opens when the object is built. Gravar picks between inserir and atualizar by whether
 * cadpediitem_id is 0, and takes new ids from BDtabultimo. The read methods build SQL that
 * left-joins the order (cadpedi) and the client-product table (cadgeraroteirocliprod) to get each
 * item's description and price. The two recycler list builders also sum valortotal and store that
 * sum in totalpedido, so callers read getTotalpedido after the list call. Most methods swallow
 * exceptions in empty catch blocks, so a failed write or query reaches the caller only as an
 * unchanged object, a partial list or a zero.
 */
package br.com.pelbero.appsisorg.pedidovenda;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.pelbero.appsisorg.BDTerminal;
import br.com.pelbero.appsisorg.BDutil.BDtabultimo;
import br.com.pelbero.appsisorg.pedidovenda.menu.Pedidoitem;
import br.com.pelbero.appsisorg.util.Fugeral;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class BDcadpediitem {
    private SQLiteDatabase bd;
    /**
     * Sum of valortotal over the rows of the last Fazlistarecycler or
     * Fazpedidoitemprodutolistarecycler call. Those two methods are the only ones that write it,
     * and it is null until one of them has run.
     */
    private java.math.BigDecimal totalpedido;

    public java.math.BigDecimal getTotalpedido() {
        return totalpedido;
    }

    public void setTotalpedido(java.math.BigDecimal totalpedido) {
        this.totalpedido = totalpedido;
    }

    /**
     * Each instance opens its own writable handle through BDTerminal. Every query and write in
     * this class goes through that handle until Fechar or fecharTabcadpediitem closes it.
     */
    public BDcadpediitem(Context context) {
        BDTerminal auxBD = new BDTerminal(context);
        bd = auxBD.getWritableDatabase();
    }

    // inclui registro
    public void inserir(Tabcadpediitem tabcadpediitem) {
        // The map holds every item column except _id. atualizar and atualizarsemfechar build the
        // same map, so a new column must be added in all three places.
        ContentValues values = new ContentValues();
        values.put("cadpediitem_id", tabcadpediitem.getCadpediitem_id());
        values.put("cadpedi_id", tabcadpediitem.getCadpedi_id());
        values.put("cadprod_id", tabcadpediitem.getCadprod_id());
        values.put("item", tabcadpediitem.getItem());
        values.put("quantidade", tabcadpediitem.getQuantidade());
        values.put("valorunita", tabcadpediitem.getValorunita());
        values.put("desconto", tabcadpediitem.getDesconto());
        values.put("valortotal", tabcadpediitem.getValortotal());
        values.put("porcvende", tabcadpediitem.getPorcvende());
        values.put("vcusto", tabcadpediitem.getVcusto());

        try {
            // _id is not put, so its value comes from the table; the row id insert returns is kept
            // in the object, so saving it again updates that row.
            tabcadpediitem.setId(bd.insert("cadpediitem", null, values));
        } catch (Exception e) {
        }

    }

    // altera registro
    public void atualizar(Tabcadpediitem tabcadpediitem) {
        ContentValues values = new ContentValues();
        values.put("cadpediitem_id", tabcadpediitem.getCadpediitem_id());
        values.put("cadpedi_id", tabcadpediitem.getCadpedi_id());
        values.put("cadprod_id", tabcadpediitem.getCadprod_id());
        values.put("item", tabcadpediitem.getItem());
        values.put("quantidade", tabcadpediitem.getQuantidade());
        values.put("valorunita", tabcadpediitem.getValorunita());
        values.put("desconto", tabcadpediitem.getDesconto());
        values.put("valortotal", tabcadpediitem.getValortotal());
        values.put("porcvende", tabcadpediitem.getPorcvende());
        values.put("vcusto", tabcadpediitem.getVcusto());

        try {
            // The update matches on the local row id _id, not on cadpediitem_id. The object must
            // therefore carry the _id that consulta, Fazlista or inserir set. With an _id that
            // matches no row, zero rows change and the empty catch means nothing signals it.
            bd.update("cadpediitem", values, "_id = ?", new String[]{"" + tabcadpediitem.getId()});
        } catch (Exception e) {

        }
    }


    // exclui registro
    public void deletar(Tabcadpediitem tabcadpediitem) {

        try {
            // Deletes by the local _id, which is concatenated into the where clause rather than
            // bound.
            bd.delete("cadpediitem", "_id = " + tabcadpediitem.getId(), null);
        } catch (Exception e) {
        }

    }


    // exclui todos os registros
    public void deletarall(Tabcadpediitem tabcadpediitem) {
        // Ignores its argument and empties the whole table. It has no try block, so unlike the
        // other writes a database error reaches the caller.
        bd.delete("cadpediitem", null, null);
    }

    /**
     * Runs the same _id-keyed update as atualizar with the same column map. Neither method closes
     * the handle.
     */
    public void atualizarsemfechar(Tabcadpediitem tabcadpediitem) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        ContentValues values = new ContentValues();
        values.put("cadpediitem_id", tabcadpediitem.getCadpediitem_id());
        values.put("cadpedi_id", tabcadpediitem.getCadpedi_id());
        values.put("cadprod_id", tabcadpediitem.getCadprod_id());
        values.put("item", tabcadpediitem.getItem());
        values.put("quantidade", tabcadpediitem.getQuantidade());
        values.put("valorunita", tabcadpediitem.getValorunita());
        values.put("desconto", tabcadpediitem.getDesconto());
        values.put("valortotal", tabcadpediitem.getValortotal());
        values.put("porcvende", tabcadpediitem.getPorcvende());
        values.put("vcusto", tabcadpediitem.getVcusto());

        try {
            bd.update("cadpediitem", values, "_id = ?", new String[]{"" + tabcadpediitem.getId()});
        } catch (Exception e) {

        }
    }


    // pesquisar registro por query
    public int verificacadpediiteml(String sql) {
        // Runs the caller's SQL as given and returns the first column of the first row as an int.
        // Example: a query selecting cadpediitem_id for an existing row returns that id. When
        // there are no rows it returns 0, which callers cannot tell apart from a real 0 value.
        Cursor cursor = bd.rawQuery(sql, null);
        int quantregistros = cursor.getCount();
        int id = 0;

        if (quantregistros > 0) {
            cursor.moveToFirst();
            id = cursor.getInt(0);

        }
        cursor.close();
        return id;

    }

    // fecha a tabela
    public void fecharTabcadpediitem() {
        try {
            bd.close();
        } catch (Exception e) {
        }
    }

    // pesquisar registro
    public Tabcadpediitem consulta(Context context, Tabcadpediitem tabcadpediitem, int tipoconsulta) {
        // Fills the passed object from the first row of the query and returns that same object.
        // With tipoconsulta 0 the rows are filtered by the object's cadpediitem_id. Any other
        // value adds no where clause, so the object is filled from whichever joined row SQLite
        // returns first. If nothing matches or the query fails, the object comes back unchanged.
        int id;
        int cadpediitem_id;
        int cadpedi_id;
        int cadprod_id;
        int item;
        String quantidade;
        String valorunita;
        String desconto;
        String valortotal;
        String porcvende;
        String vcusto;
        String descricao;

        Fugeral fgeral = new Fugeral();
        String chr34 = fgeral.Chr(34);

        String vcadpediitem_id = fgeral.inttostr(tabcadpediitem.getCadpediitem_id());
        BDcadpediitem bdcadpediitem = new BDcadpediitem(context);
        bdcadpediitem.Fechar();

        String sql = "select ";
        sql = sql + "item._id";
        sql = sql + ",item.cadpediitem_id";
        sql = sql + ",item.cadpedi_id";
        sql = sql + ",item.cadprod_id";
        sql = sql + ",item.item";
        sql = sql + ",item.quantidade";
        sql = sql + ",item.valorunita";
        sql = sql + ",item.desconto";
        sql = sql + ",item.valortotal";
        sql = sql + ",item.porcvende";
        sql = sql + ",item.vcusto";
        sql = sql + ", cliprod.descricao ";
        sql = sql + " from cadpediitem item ";
        sql = sql + " left join cadpedi pedi on item.cadpedi_id = pedi.cadpedi_id ";

        // The client-product row must match both the item's product and the order's client, so the
        // description is the one recorded for that client. When no such row exists, descricao is
        // null.
        sql = sql + " left join cadgeraroteirocliprod cliprod ";
        sql = sql + "  on cliprod.cadprod_id = item.cadprod_id ";
        sql = sql + " and cliprod.cadcli_id = pedi.cadcli_id ";


        if (tipoconsulta == 0) {
            // The id string is wrapped in the chr34 string before it is compared with
            // cadpediitem_id.
            sql = sql + " where cadpediitem_id = " + chr34 + vcadpediitem_id + chr34;
        }

        try {
            Cursor cursor = bd.rawQuery(sql, null);
            int quantregistros = cursor.getCount();

            if (quantregistros > 0) {
                cursor.moveToFirst();


                id = cursor.getInt(0);
                cadpediitem_id = cursor.getInt(1);
                cadpedi_id = cursor.getInt(2);
                cadprod_id = cursor.getInt(3);
                item = cursor.getInt(4);
                quantidade = cursor.getString(5);
                valorunita = cursor.getString(6);
                desconto = cursor.getString(7);
                valortotal = cursor.getString(8);
                porcvende = cursor.getString(9);
                vcusto = cursor.getString(10);
                descricao = cursor.getString(11);

                tabcadpediitem.setId(id);
                tabcadpediitem.setCadpediitem_id(cadpediitem_id);
                tabcadpediitem.setCadpedi_id(cadpedi_id);
                tabcadpediitem.setCadprod_id(cadprod_id);
                tabcadpediitem.setItem(item);
                tabcadpediitem.setQuantidade(quantidade);
                tabcadpediitem.setValorunita(valorunita);
                tabcadpediitem.setDesconto(desconto);
                tabcadpediitem.setValortotal(valortotal);
                tabcadpediitem.setPorcvende(porcvende);
                tabcadpediitem.setVcusto(vcusto);
                tabcadpediitem.setDescricao(descricao);

            }
            cursor.close();
        } catch (Exception e) {
        }
        return tabcadpediitem;
    }


    // exclui registro
    public void excluir(String cadpediitem_id) {
        // Deletes by the business id cadpediitem_id and binds it as a parameter. deletar instead
        // deletes by the local _id.
        String sql = "delete from cadpediitem ";
        sql = sql + " WHERE cadpediitem_id = ?";
        try {
            bd.execSQL(sql, new Object[]{String.valueOf(cadpediitem_id)});
        } catch (Exception e) {
        }
    }

    // exclui os items de um pedido
    public void excluirpedido(String cadpedi_id) {
        // Removes every item of one order. The cadpedi row itself is left in place.
        String sql = "delete from cadpediitem ";
        sql = sql + " WHERE cadpedi_id = ?";
        try {
            bd.execSQL(sql, new Object[]{String.valueOf(cadpedi_id)});
        } catch (Exception e) {
        }
    }

    // preenche o lista de items do pedido
    public List<Tabcadpediitem> Fazlista(Context context, String filtro, String ordem) {
        // filtro is bound as the order id (cadpedi_id), and the rows are sorted by order and then
        // by item number. descricao is not selected, so items built here carry no description.
        int id;
        int cadpediitem_id;
        int cadpedi_id;
        int cadprod_id;
        int item;
        String quantidade;
        String valorunita;
        String desconto;
        String valortotal;
        String porcvende;
        String vcusto;

        List<Tabcadpediitem> list = new ArrayList<Tabcadpediitem>();
        list.clear();

        // instacia a classe de manipulação dos items do pedido
        BDcadpediitem bdcadpediitem = new BDcadpediitem(context);
        bdcadpediitem.Fechar();

        String sql = "select ";
        sql = sql + "item._id";
        sql = sql + ",item.cadpediitem_id";
        sql = sql + ",item.cadpedi_id";
        sql = sql + ",item.cadprod_id";
        sql = sql + ",item.item";
        sql = sql + ",item.quantidade";
        sql = sql + ",item.valorunita";
        sql = sql + ",item.desconto";
        sql = sql + ",item.valortotal";
        sql = sql + ",item.porcvende";
        sql = sql + ",item.vcusto";
        sql = sql + " from cadpediitem item";

        sql = sql + " where cadpedi_id  = ?";

         sql = sql + " order by ";
            sql = sql + " item.cadpedi_id,item.item ";

        Cursor cursor = bd.rawQuery(sql, new String[]{String.valueOf(filtro)});

        int quantregistros = cursor.getCount();

        // An empty result returns the empty list. The do-while needs the moveToFirst call before
        // it, because moveToNext runs only after the first row has been read.
        if (quantregistros > 0) {

            cursor.moveToFirst();


            do {
                cursor.getInt(0);

                id = cursor.getInt(0);
                cadpediitem_id = cursor.getInt(1);
                cadpedi_id = cursor.getInt(2);
                cadprod_id = cursor.getInt(3);
                item = cursor.getInt(4);
                quantidade = cursor.getString(5);
                valorunita = cursor.getString(6);
                desconto = cursor.getString(7);
                valortotal = cursor.getString(8);
                porcvende = cursor.getString(9);
                vcusto = cursor.getString(10);


                Tabcadpediitem tabcadpediitem = new Tabcadpediitem();
                tabcadpediitem.setId(id);
                tabcadpediitem.setCadpediitem_id(cadpediitem_id);
                tabcadpediitem.setCadpedi_id(cadpedi_id);
                tabcadpediitem.setCadprod_id(cadprod_id);
                tabcadpediitem.setItem(item);
                tabcadpediitem.setQuantidade(quantidade);
                tabcadpediitem.setValorunita(valorunita);
                tabcadpediitem.setDesconto(desconto);
                tabcadpediitem.setValortotal(valortotal);
                tabcadpediitem.setPorcvende(porcvende);
                tabcadpediitem.setVcusto(vcusto);

                list.add(tabcadpediitem);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    // soma o valor total dos items do pedido
    public String somaitems(Context context, int cadpedi_id) {

        Fugeral fgeral = new Fugeral();
        String chr34 = fgeral.Chr(34);

        // SUM is an aggregate and always returns one row. For an order with no items that row
        // holds NULL, so the method returns null rather than the "" default.
        String sql = "select sum(valortotal) from cadpediitem  ";
        String vcadpedi_id = fgeral.inttostr(cadpedi_id);
        // instacia a classe de manipulação dos items do pedido
        BDcadpediitem bdcadpediitem = new BDcadpediitem(context);
        bdcadpediitem.Fechar();
        sql = sql + " where cadpedi_id = " + chr34 + vcadpedi_id + chr34;

        Cursor cursor = bd.rawQuery(sql, null);

        int quantregistros = cursor.getCount();
        String soma = "";
        if (quantregistros > 0) {
            cursor.moveToFirst();
            soma = cursor.getString(0);

        }
        cursor.close();
        return soma;
    }


    // grava registro
    public Tabcadpediitem Gravar(Context context, Tabcadpediitem tabcadpediitem) {
        // An item whose cadpediitem_id is 0 counts as new. It receives the value that
        // Consultarultimo returns for table cadpediitem, column cadpediitem_id, and is then
        // inserted. Any other id updates the existing row through _id. Either way the same object
        // is returned, and after an insert it carries the new _id.
        int cadpediitem_id;
        int cadpedi_id;
        Tabcadpediitem tpedido = new Tabcadpediitem();
        boolean novoregistro;

        cadpediitem_id = tabcadpediitem.getCadpediitem_id();
        cadpedi_id = tabcadpediitem.getCadpedi_id();

        novoregistro = cadpediitem_id == 0;


        if (novoregistro) {
            // classe para consultar o ultimo registro da tabela
            BDtabultimo vcadastro = new BDtabultimo(context);
            // consulta o ultimo id da tabela
            tabcadpediitem.setCadpediitem_id(vcadastro.Consultarultimo("cadpediitem", "cadpediitem_id", ""));
            // inclui um novo registro
            this.inserir(tabcadpediitem);

        } else {
            // aletra um registro
            this.atualizar(tabcadpediitem);
        }

        return tabcadpediitem;
    }

    /**
     * Closes this instance's handle and ignores any exception from the close. fecharTabcadpediitem
     * does the same.
     */
    public void Fechar() {
        try {
            bd.close();
        } catch (Exception e) {
        }
    }

    // retorna a quantidade de items que um pedido possui mais um
    public int quantidadeitems(Context context, int cadpedi_id) {

        // count(*) always yields one row, and the method returns that count plus one. Example: an
        // order with 3 items gives 4, which is the next item number. When cadpedi_id is 0 or
        // negative the count is skipped and 0 is returned.
        int quantidade = 0;
        Fugeral fgeral = new Fugeral();
        String chr34 = fgeral.Chr(34);

        String sql = "select count(*) from cadpediitem  ";
        String vcadpedi_id = fgeral.inttostr(cadpedi_id);
        // instacia a classe de manipulação dos items do pedido
        BDcadpediitem bdcadpediitem = new BDcadpediitem(context);
        bdcadpediitem.Fechar();
        sql = sql + " where cadpedi_id = " + chr34 + vcadpedi_id + chr34;

        Cursor cursor = bd.rawQuery(sql, null);

        int quantregistros = cursor.getCount();
        if (quantregistros > 0) {
            if (cadpedi_id > 0) {
                cursor.moveToFirst();
                quantidade = cursor.getInt(0) + 1;
            }
        }
        cursor.close();
        return quantidade;
    }


    // preenche o lista de items do pedido para o recyclerview
    public List<Pedidoitem> Fazlistarecycler(Context context, int cadpedi_id, int cadcli_id, int localporcodigoproduto) {

        // Lists one order's items for display and stores their summed valortotal in totalpedido.
        // When localporcodigoproduto is 1, the description, quantity, unit price and total are
        // padded to the widths 30, 13, 13 and 20, and a header row with the same widths is put at
        // index 0. Any other value returns the raw column strings with no header.
        int id;
        int cadpediitem_id;
        int cadpedi_id_valor;
        int cadprod_id;
        int item;
        String quantidade;
        String valorunita;
        String desconto;
        String valortotal;
        String porcvende;
        String vcusto;
        String descricao;
        int cadgeraroteirolocal_id;

        Fugeral fgeral = new Fugeral();
        String chr34 = fgeral.Chr(34);

        // instancia a classe pedidoitem
        Pedidoitem vpedidoitem;
        List<Pedidoitem> list = new ArrayList<Pedidoitem>();

        // limpa a lista para não repetir itens
        list.clear();

        // The total starts at 0.00 and is stored even when the query throws. In that case the list
        // and total cover only the rows read before the failure.
        java.math.BigDecimal total = new java.math.BigDecimal("0.00");
        String vcadcli_id = fgeral.inttostr(cadcli_id);
        String vcadpedi_id = fgeral.inttostr(cadpedi_id);

        // instacia a classe de manipulação dos items do pedido
        BDcadpediitem bdcadpediitem = new BDcadpediitem(context);
        bdcadpediitem.Fechar();

        String sql = "select ";
        sql = sql + "item._id";                         //0
        sql = sql + ",item.cadpediitem_id";             //1
        sql = sql + ",item.cadpedi_id";                 //2
        sql = sql + ",item.cadprod_id";                 //3
        sql = sql + ",item.item";                       //4
        sql = sql + ",item.quantidade";                 //5
        sql = sql + ",item.valorunita";                 //6
        sql = sql + ",item.desconto";                   //7
        sql = sql + ",item.valortotal";                 //8
        sql = sql + ",item.porcvende";                  //9
        sql = sql + ",item.vcusto";                     //10
        sql = sql + ", cliprod.descricao";              //11
        sql = sql + ",pedi.cadgeraroteirolocal_id ";    //12
        sql = sql + " from cadpediitem item  ";

        sql = sql + " left join cadpedi pedi on item.cadpedi_id = pedi.cadpedi_id ";

        sql = sql + " left join cadgeraroteirocliprod cliprod ";
        sql = sql + "  on cliprod.cadprod_id = item.cadprod_id ";
        sql = sql + " and cliprod.cadcli_id = pedi.cadcli_id ";

        // Only this order's items are selected, sorted by cadpediitem_id. The client comes from
        // the order's cadcli_id through the joins.
        sql = sql + " where item.cadpedi_id = " + chr34 + vcadpedi_id + chr34;

        sql = sql + " order by  item.cadpediitem_id ";

        try {
            Cursor cursor = bd.rawQuery(sql, null);

            int quantregistros = cursor.getCount();

            if (quantregistros > 0) {

                cursor.moveToFirst();


                do {
                    id = cursor.getInt(0);
                    cadpediitem_id = cursor.getInt(1);
                    cadpedi_id_valor = cursor.getInt(2);
                    cadprod_id = cursor.getInt(3);
                    item = cursor.getInt(4);
                    quantidade = cursor.getString(5);
                    valorunita = cursor.getString(6);
                    desconto = cursor.getString(7);
                    valortotal = cursor.getString(8);
                    porcvende = cursor.getString(9);
                    vcusto = cursor.getString(10);
                    descricao = cursor.getString(11);
                    cadgeraroteirolocal_id = cursor.getInt(12);

                    vpedidoitem = new Pedidoitem();

                    // These widths match the header row added after the loop, so the columns line
                    // up on screen.
                    if (localporcodigoproduto == 1) {
                        descricao = fgeral.spacerepli(descricao, 30);
                        quantidade = fgeral.spacerepli(quantidade, 13);
                        valorunita = fgeral.mostravalor(valorunita, 13);
                        valortotal = fgeral.mostravalor(valortotal, 20);

                    }

                    vpedidoitem.setId(id);
                    vpedidoitem.setCadpediitem_id(cadpediitem_id);
                    vpedidoitem.setCadpedi_id(cadpedi_id_valor);
                    vpedidoitem.setCadprod_id(cadprod_id);
                    vpedidoitem.setItem(item);
                    vpedidoitem.setQuantidade(quantidade);
                    vpedidoitem.setValorunita(valorunita);
                    vpedidoitem.setDesconto(desconto);
                    vpedidoitem.setValortotal(valortotal);
                    vpedidoitem.setPorcvende(porcvende);
                    vpedidoitem.setVcusto(vcusto);
                    vpedidoitem.setDescricao(descricao);
                    vpedidoitem.setCadgeraroteirolocal_id(cadgeraroteirolocal_id);

                    list.add(vpedidoitem);
                    // In mode 1 valortotal has already been passed through mostravalor here.
                    // strtobigdecimal must therefore parse the formatted string for the total to
                    // be right.
                    total = total.add(fgeral.strtobigdecimal(valortotal, 0));

                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception ex) {
            
        }
        setTotalpedido(total);
        // Mode 1 feeds the item screen, whose row 0 is the header row, as on the product list.
        if (localporcodigoproduto == 1 && !list.isEmpty()) {
            vpedidoitem = new Pedidoitem();
            vpedidoitem.setDescricao(fgeral.spacerepli("Produto ", 30));
            vpedidoitem.setValorunita(fgeral.spacerepli("Valor ", 13));
            vpedidoitem.setQuantidade(fgeral.spacerepli("Qtde", 13));
            vpedidoitem.setValortotal(fgeral.spacerepli("Total ", 20));
            list.add(0, vpedidoitem);
        }

        return list;
    }


    // preenche o lista de produtos do cliente com os items do pedido para o recyclerview
    public List<Pedidoitem> Fazpedidoitemprodutolistarecycler(Context context, int cadpedi_id, int cadcli_id) {

        // Builds one row for each product of the client and attaches this order's item where one
        // exists, so the screen shows every product even without an item. A header row always
        // comes first when there is at least one product. The summed totals are stored in
        // totalpedido.
        int id;
        int cadpediitem_id;
        int cadpedi_id_valor;
        int cadprod_id;
        int item;
        String quantidade;
        String valorunita;
        String desconto;
        String valortotal;
        String porcvende;
        String vcusto;
        String descricao;
        int cadgeraroteirolocal_id;

        Fugeral fgeral = new Fugeral();
        String chr34 = fgeral.Chr(34);

        // instancia a classe pedidoitem
        Pedidoitem vpedidoitem;
        List<Pedidoitem> list = new ArrayList<Pedidoitem>();

        java.math.BigDecimal totalpedido = new java.math.BigDecimal("0.00");

        // limpa a lista para não repetir itens
        list.clear();

        String vcadcli_id = fgeral.inttostr(cadcli_id);
        String vcadpedi_id = fgeral.inttostr(cadpedi_id);

        // instacia a classe de manipulação dos items do pedido
        BDcadpediitem bdcadpediitem = new BDcadpediitem(context);
        bdcadpediitem.Fechar();

        String sql = "select ";
        sql = sql + "item._id";                         //0
        sql = sql + ",item.cadpediitem_id";             //1
        sql = sql + ",item.cadpedi_id";                 //2
        sql = sql + ",item.cadprod_id";                 //3
        sql = sql + ",item.item";                       //4
        sql = sql + ",item.quantidade";                 //5
        sql = sql + ",item.valorunita";                 //6
        sql = sql + ",item.desconto";                   //7
        sql = sql + ",item.valortotal";                 //8
        sql = sql + ",item.porcvende";                  //9
        sql = sql + ",item.vcusto";                     //10
        sql = sql + ", cliprod.descricao";              //11
        sql = sql + ", pedi.cadgeraroteirolocal_id";    //12
        sql = sql + ",cliprod.venda1";                  //13
        sql = sql + ", cliprod.cadprod_id as clicadprod_id ";//14
        // The client-product table drives the rows, so each product of the client appears whether
        // or not the order has an item for it.
        sql = sql + " from cadgeraroteirocliprod cliprod  ";

        // Rows are driven by the client's products. Each product is paired with its item of the
        // order in cadpedi_id only. A product with no item in that order (or a new order, 0) still
        // yields one row, and its item columns are null.
        sql = sql + " left join cadpedi pedi on pedi.cadcli_id = cliprod.cadcli_id and pedi.cadpedi_id = ? ";

        // The item must belong to the joined order and to the same product, which gives at most
        // one matching item per product as long as the order has no duplicate products.
        sql = sql + " left join cadpediitem item on item.cadpedi_id = pedi.cadpedi_id and item.cadprod_id = cliprod.cadprod_id ";

        // The client filter is the only where condition, and the client id is wrapped in the chr34
        // string.
        sql = sql + " where cliprod.cadcli_id = " + chr34 + vcadcli_id + chr34;

        // Products without an item have a NULL cadpediitem_id. SQLite sorts NULL first in
        // ascending order, so those products come before the existing items, which follow in id
        // order.
        sql = sql + " order by  item.cadpediitem_id ";

        try {
            // vcadpedi_id fills the single ? in the cadpedi join. Example: order 0 matches no
            // cadpedi row, so every product comes back with null item columns.
            Cursor cursor = bd.rawQuery(sql, new String[]{vcadpedi_id});

            int quantregistros = cursor.getCount();

            // The header row is added only when the query returns at least one product. It is
            // built with the same widths as the data rows so the columns line up.
            if (quantregistros > 0) {


                // preenche a linha de cabeçalho
                {
                    descricao = fgeral.spacerepli("Produto ", 30);
                    valorunita = fgeral.spacerepli("Valor ", 13);
                    quantidade = fgeral.spacerepli("Qtde", 13);
                    valortotal = fgeral.spacerepli("Total ", 20);

                    vpedidoitem = new Pedidoitem();

                    vpedidoitem.setId(0);
                    vpedidoitem.setCadpediitem_id(0);
                    vpedidoitem.setCadpedi_id(0);
                    vpedidoitem.setCadprod_id(0);
                    vpedidoitem.setItem(0);
                    vpedidoitem.setValorunita(valorunita);
                    vpedidoitem.setQuantidade(quantidade);
                    vpedidoitem.setDesconto("");
                    vpedidoitem.setValortotal(valortotal);
                    vpedidoitem.setPorcvende("");
                    vpedidoitem.setVcusto("");
                    vpedidoitem.setDescricao(descricao);
                    vpedidoitem.setCadgeraroteirolocal_id(0);

                    list.add(vpedidoitem);

                }


                cursor.moveToFirst();

                do {
                    id = cursor.getInt(0);
                    cadpediitem_id = cursor.getInt(1);
                    cadpedi_id_valor = cursor.getInt(2);
                    cadprod_id = cursor.getInt(3);
                    item = cursor.getInt(4);
                    quantidade = cursor.getString(5);
                    valorunita = cursor.getString(6);
                    desconto = cursor.getString(7);
                    valortotal = cursor.getString(8);
                    porcvende = cursor.getString(9);
                    vcusto = cursor.getString(10);
                    descricao = cursor.getString(11);
                    cadgeraroteirolocal_id = cursor.getInt(12);

                    // The unit price shown is always the client product's venda1 and never the
                    // stored item price, even for products already in the order.
                    valorunita = cursor.getString(13);

                    // produto do cliente
                    int clicadprod_id = cursor.getInt(14);

                    // verifica se o código do item do pedido está vazio
                    // pega o produto do cliente corrente
                    if (cadprod_id == 0) {
                        // For a product with no item, getInt on the NULL item column gives 0, so
                        // the row takes the client product's id instead.
                        cadprod_id = clicadprod_id;
                    }

                    vpedidoitem = new Pedidoitem();

                    // Every data row is padded to the same widths as the header, whatever the
                    // caller passes.
                    descricao = fgeral.spacerepli(descricao, 30);

                    String vvalorunita = fgeral.mostravalor(valorunita, 13);
                    quantidade = fgeral.spacerepli(quantidade, 13);
                    String vvalortotal = fgeral.mostravalor(valortotal, 20);

                    // The total is parsed from the formatted string, so it depends on
                    // strtobigdecimal reading what mostravalor produced.
                    java.math.BigDecimal numeroatualpedido = fgeral.strtobigdecimal(vvalortotal, 0);
                    // totaliza o pedido
                    totalpedido = totalpedido.add(numeroatualpedido);

                    vpedidoitem.setId(id);
                    vpedidoitem.setCadpediitem_id(cadpediitem_id);
                    vpedidoitem.setCadpedi_id(cadpedi_id_valor);
                    vpedidoitem.setCadprod_id(cadprod_id);
                    vpedidoitem.setItem(item);
                    vpedidoitem.setQuantidade(quantidade);
                    vpedidoitem.setValorunita(vvalorunita);
                    vpedidoitem.setDesconto(desconto);
                    vpedidoitem.setValortotal(vvalortotal);
                    vpedidoitem.setPorcvende(porcvende);
                    vpedidoitem.setVcusto(vcusto);
                    vpedidoitem.setDescricao(descricao);
                    vpedidoitem.setCadgeraroteirolocal_id(cadgeraroteirolocal_id);

                    list.add(vpedidoitem);

                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception ex) {

        }
        // The total is stored even when the query failed part way, in which case it covers only
        // the rows read before the failure.
        setTotalpedido(totalpedido);

        return list;
    }


}
