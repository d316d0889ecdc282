/*
 * Stores and reads sales-order installments in the local SQLite table cadpediparcela, where each
 * row links to an order by cadpedi_id and holds a payment-type id, due date, value and duplica
 * text. Each instance opens a writable handle in its constructor, and its methods use that handle
 * until Fechar or fecharTabcadpediparcela closes it. Gravar chooses between inserir and atualizar.
 * The list and lookup methods map cursor columns by position into Tabcadpediparcela or
 * Pedidoparcela objects. The delete methods remove rows by local _id, installment id or order id,
 * or clear the whole table.
 */
package br.com.pelbero.appsisorg.pedidovenda;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.pelbero.appsisorg.BDTerminal;
import br.com.pelbero.appsisorg.BDutil.BDtabultimo;
import br.com.pelbero.appsisorg.pedidovenda.menu.Pedidoparcela;
import br.com.pelbero.appsisorg.util.Fugeral;

import java.util.ArrayList;
import java.util.List;

public class BDcadpediparcela {
    /**
     * Writable handle obtained once in the constructor; every query and write of this instance
     * goes through it until it is closed.
     */
    private SQLiteDatabase bd;

    /**
     * Each construction builds a new BDTerminal and asks it for a writable database, so each
     * instance holds its own handle reference.
     */
    public BDcadpediparcela(Context context) {
        BDTerminal auxBd = new BDTerminal(context);
        bd = auxBd.getWritableDatabase();
    }

    public void inserir(Tabcadpediparcela tabcadpediparcela) {
        ContentValues valores = new ContentValues();
        String xvalor = "";

        Fugeral fml = new Fugeral();
        // The stored value is the text that valorcorreto returns for the getter value with
        // argument 0, not the raw getter value; atualizar does the same, so both write paths store
        // it alike.
        xvalor = fml.valorcorreto(tabcadpediparcela.getValor(), 0);

        // cadpediparcela_id must already be set; Gravar assigns a new one before calling this
        // method for a new installment.
        valores.put("cadpediparcela_id", tabcadpediparcela.getCadpediparcela_id());
        valores.put("cadpedi_id", tabcadpediparcela.getCadpedi_id());
        valores.put("item", tabcadpediparcela.getItem());
        valores.put("cadtipopagto_id", tabcadpediparcela.getCadtipopagto_id());
        valores.put("datavencto", tabcadpediparcela.getDatavencto());
        valores.put("valor", xvalor);
        valores.put("duplica", tabcadpediparcela.getDuplica());

        try {
            // insert signals failure by returning -1, which is ignored here, and any exception is
            // dropped, so the caller cannot tell whether the row was written.
            bd.insert("cadpediparcela", null, valores);
        } catch (Exception e) {
        }
    }

    public void atualizar(Tabcadpediparcela tabcadpediparcela) {
        ContentValues valores = new ContentValues();
        String xvalor = "";
        Fugeral fml = new Fugeral();
        xvalor = fml.valorcorreto(tabcadpediparcela.getValor(), 0);

        // The row is matched by the local _id, not by cadpediparcela_id, so the object must carry
        // an id set by a read such as consulta or Fazlista.
        String regid = tabcadpediparcela.getId() + "";

        valores.put("cadpediparcela_id", tabcadpediparcela.getCadpediparcela_id());
        valores.put("cadpedi_id", tabcadpediparcela.getCadpedi_id());
        valores.put("item", tabcadpediparcela.getItem());
        valores.put("cadtipopagto_id", tabcadpediparcela.getCadtipopagto_id());
        valores.put("datavencto", tabcadpediparcela.getDatavencto());
        valores.put("valor", xvalor);
        valores.put("duplica", tabcadpediparcela.getDuplica());
        try {
            // When no row has that _id, update changes nothing and nothing reports it.
            bd.update("cadpediparcela", valores, "_id = ?", new String[]{regid});
        } catch (Exception e) {
        }
    }

    public void deletar(Tabcadpediparcela tabcadpediparcela) {
        String id = tabcadpediparcela.getId() + "";
        try {
            // Removes only the row whose local _id equals the object's id; other installments of
            // the same order stay.
            bd.delete("cadpediparcela", "_id = " + id, null);
        } catch (Exception e) {
        }
    }

    public void deletarall(Tabcadpediparcela tabcadpediparcela) {
        // The argument is not read: every row of the table is removed for all orders, and unlike
        // the other deletes an exception here reaches the caller.
        bd.delete("cadpediparcela", null, null);
    }

    /**
     * Runs the caller's SQL as given and returns the first column of the first row as an int, or 0
     * when the query returns no rows; for a select count(*) query that is the count itself.
     */
    public int verificacadpediparcelal(String sql) {
        Cursor adv_retorno = bd.rawQuery(sql, null);
        int qtdeFinal = adv_retorno.getCount();
        int resultado = 0;
        if (qtdeFinal > 0) {
            adv_retorno.moveToFirst();
            resultado = adv_retorno.getInt(0);
        }
        adv_retorno.close();
        return resultado;
    }

    /**
     * Closes this instance's handle in the same way as Fechar, dropping any error.
     */
    public void fecharTabcadpediparcela() {
        try {
            bd.close();
        } catch (Exception e) {
        }
    }

    /**
     * With tipo 0 this finds the installment whose cadpediparcela_id matches the object's. Any
     * other tipo drops the filter and reads the first row of the whole join, in whatever order
     * SQLite returns. The passed object is filled in place and returned; when no row is found or
     * the query throws, it comes back unchanged. totalpedido comes through a left join, so it is
     * null when no cadpedi row matches.
     */
    public Tabcadpediparcela consulta(Context ctx, Tabcadpediparcela tabcadpediparcela, int tipo) {
        Fugeral fml = new Fugeral();
        String chr34 = fml.Chr(34);
        int indicenum;
        int cadpediparcela_id = 0;
        int cadpedi_id = 0;
        int item = 0;
        int cadtipopagto_id = 0;
        String datavencto = "";
        String valor = "";
        String duplica = "";
        String totalpedido = "";
        cadpediparcela_id = tabcadpediparcela.getCadpediparcela_id();
        String auxcadpediparcela_id = fml.inttostr(cadpediparcela_id);
        // This closes the handle of a separate, newly built instance; this instance's bd stays
        // open for the query below.
        new BDcadpediparcela(ctx).Fechar();
        String execconsulta = "";
        if (tipo != 0) {
            execconsulta = "select parcela._id,parcela.cadpediparcela_id,parcela.cadpedi_id,parcela.item,parcela.cadtipopagto_id, parcela.datavencto,parcela.valor,parcela.duplica,pedi.totalpedido from cadpediparcela parcela  left join cadpedi pedi on parcela.cadpedi_id = pedi.cadpedi_id ";
        } else {
            execconsulta = "select parcela._id,parcela.cadpediparcela_id,parcela.cadpedi_id,parcela.item,parcela.cadtipopagto_id, parcela.datavencto,parcela.valor,parcela.duplica,pedi.totalpedido from cadpediparcela parcela  left join cadpedi pedi on parcela.cadpedi_id = pedi.cadpedi_id " +
                    " where parcela.cadpediparcela_id = " + chr34 + auxcadpediparcela_id + chr34;

        }
        try {
            Cursor adv_retorno = bd.rawQuery(execconsulta, null);

            int qtdeFinal = adv_retorno.getCount();
            if (qtdeFinal > 0) {
                adv_retorno.moveToFirst();
                int inicio1 = 0;

                // Columns are read by position, so this sequence must follow the select list: _id,
                // cadpediparcela_id, cadpedi_id, item, cadtipopagto_id, datavencto, valor,
                // duplica, totalpedido.
                indicenum = adv_retorno.getInt(inicio1);
                inicio1++;
                cadpediparcela_id = adv_retorno.getInt(inicio1);
                inicio1++;
                cadpedi_id = adv_retorno.getInt(inicio1);
                inicio1++;
                item = adv_retorno.getInt(inicio1);
                inicio1++;
                cadtipopagto_id = adv_retorno.getInt(inicio1);
                inicio1++;
                datavencto = adv_retorno.getString(inicio1);
                inicio1++;
                valor = adv_retorno.getString(inicio1);
                inicio1++;
                duplica = adv_retorno.getString(inicio1);
                inicio1++;
                totalpedido = adv_retorno.getString(inicio1);

                tabcadpediparcela.setId(indicenum);
                tabcadpediparcela.setCadpediparcela_id(cadpediparcela_id);
                tabcadpediparcela.setCadpedi_id(cadpedi_id);
                tabcadpediparcela.setItem(item);
                tabcadpediparcela.setCadtipopagto_id(cadtipopagto_id);
                tabcadpediparcela.setDatavencto(datavencto);
                tabcadpediparcela.setValor(valor);
                tabcadpediparcela.setDuplica(duplica);
                tabcadpediparcela.setTotalpedido(totalpedido);
            }
            adv_retorno.close();
        } catch (Exception e) {
        }
        return tabcadpediparcela;
    }

    /**
     * Removes every row with that cadpediparcela_id, which is bound as a parameter; errors are
     * dropped.
     */
    public void excluir(String auxid) {
        String sql = "delete from cadpediparcela " +
                " WHERE " + "cadpediparcela_id = ?";
        try {
            bd.execSQL(sql, new Object[]{String.valueOf(auxid)});
        } catch (Exception e) {
        }
    }

    /**
     * Removes all installments of one order; darbaixa calls it once the server reply confirms the
     * order.
     */
    public void excluirpedido(String auxid) {
        String sql = "delete from cadpediparcela " +
                " WHERE " + "cadpedi_id = ?";
        try {
            bd.execSQL(sql, new Object[]{String.valueOf(auxid)});
        } catch (Exception e) {
        }
    }

    /**
     * Returns the installments of one order, sorted by installment id, as new Tabcadpediparcela
     * objects without an order total, or an empty list when the order has none. Unlike consulta,
     * this method does not catch a query error, so the error reaches the caller.
     */
    public List<Tabcadpediparcela> Fazlista(Context ctx, String xcadpedi_id) {
        List<Tabcadpediparcela> lista = new ArrayList<Tabcadpediparcela>();
        lista.clear();
        BDcadpediparcela aBd = new BDcadpediparcela(ctx);
        aBd.Fechar();
        int indicenumero = 0;
        int cadpediparcela_id = 0;
        int cadpedi_id = 0;
        int item = 0;
        int cadtipopagto_id = 0;
        String datavencto = "";
        String valor = "";
        String duplica = "";
        String sql = "select parcela._id,parcela.cadpediparcela_id,parcela.cadpedi_id,parcela.item,parcela.cadtipopagto_id, parcela.datavencto,parcela.valor,parcela.duplica  from cadpediparcela parcela  where parcela.cadpedi_id " + " = ?";


        String execconsulta1 = "";
        execconsulta1 = sql + " order by  parcela.cadpedi_id,parcela.cadpediparcela_id  ";
        // The order id is bound as a parameter, not joined into the SQL text.
        Cursor adv_retorno = bd.rawQuery(execconsulta1, new String[]{String.valueOf(xcadpedi_id)});
        int qtdeFinal = adv_retorno.getCount();
        if (qtdeFinal > 0) {
            adv_retorno.moveToFirst();
            {
                do {
                    int inicio1 = 0;

                    // Positions follow the select list; this query has no totalpedido column, so
                    // reading stops at duplica.
                    indicenumero = adv_retorno.getInt(inicio1);
                    inicio1++;
                    cadpediparcela_id = adv_retorno.getInt(inicio1);
                    inicio1++;
                    cadpedi_id = adv_retorno.getInt(inicio1);
                    inicio1++;
                    item = adv_retorno.getInt(inicio1);
                    inicio1++;
                    cadtipopagto_id = adv_retorno.getInt(inicio1);
                    inicio1++;
                    datavencto = adv_retorno.getString(inicio1);
                    inicio1++;
                    valor = adv_retorno.getString(inicio1);
                    inicio1++;
                    duplica = adv_retorno.getString(inicio1);

                    // A new object per row, so list entries never share state.
                    Tabcadpediparcela campos = new Tabcadpediparcela();
                    campos.setId(indicenumero);
                    campos.setCadpediparcela_id(cadpediparcela_id);
                    campos.setCadpedi_id(cadpedi_id);
                    campos.setItem(item);
                    campos.setCadtipopagto_id(cadtipopagto_id);
                    campos.setDatavencto(datavencto);
                    campos.setValor(valor);
                    campos.setDuplica(duplica);
                    lista.add(campos);
                } while (adv_retorno.moveToNext());
            }
        }
        adv_retorno.close();
        return lista;
    }

    /**
     * Returns installments of order xcadpedi_id, ordered by cadpediparcela_id. Each one carries its
     * payment-type description and its order total. If the query fails partway, the rows read so
     * far are still returned.
     */
    public List<Pedidoparcela> Fazlistarecycler(Context ctx, int xcadpedi_id) {
        Fugeral fml = new Fugeral();
        String chr34 = fml.Chr(34);

        List<Pedidoparcela> lista = new ArrayList<Pedidoparcela>();
        lista.clear();
        int indicenumero = 0;
        int cadpediparcela_id = 0;
        int cadpedi_id = 0;
        int item = 0;
        int cadtipopagto_id = 0;
        String datavencto = "";
        String valor = "";
        String duplica = "";
        String xdescricaotipopagto = "";
        String xtotalpedido = "";
        String auxcadpedi_id = fml.inttostr(xcadpedi_id);

        BDcadpediparcela aBd = new BDcadpediparcela(ctx);
        aBd.Fechar();

        // Both joins are left joins, so an installment still appears when its payment type or
        // order header is missing; its description or total is then null.
        String sql = "select parcela._id,parcela.cadpediparcela_id,parcela.cadpedi_id,parcela.item,parcela.cadtipopagto_id, parcela.datavencto,parcela.valor,parcela.duplica,tipopagto.descricao as descricaotipopagto, pedi.totalpedido from cadpediparcela parcela  left join cadpedi pedi on parcela.cadpedi_id = pedi.cadpedi_id " +
                " left join cadtipopagto tipopagto on parcela.cadtipopagto_id = tipopagto.cadtipopagto_id ";

        String execconsulta1 = "";
        execconsulta1 = sql + " where parcela.cadpedi_id = ? order by  parcela.cadpediparcela_id ";

        try {
            Cursor adv_retorno = bd.rawQuery(execconsulta1, new String[]{auxcadpedi_id});
            int qtdeFinal = adv_retorno.getCount();
            qtdeFinal = adv_retorno.getCount();
            if (qtdeFinal > 0) {
                adv_retorno.moveToFirst();
                {
                    do {
                        int inicio1 = 0;

                        indicenumero = adv_retorno.getInt(inicio1);
                        inicio1++;
                        cadpediparcela_id = adv_retorno.getInt(inicio1);
                        inicio1++;
                        cadpedi_id = adv_retorno.getInt(inicio1);
                        inicio1++;
                        item = adv_retorno.getInt(inicio1);
                        inicio1++;
                        cadtipopagto_id = adv_retorno.getInt(inicio1);
                        inicio1++;
                        datavencto = adv_retorno.getString(inicio1);
                        inicio1++;
                        valor = adv_retorno.getString(inicio1);
                        inicio1++;
                        duplica = adv_retorno.getString(inicio1);
                        inicio1++;
                        // Position 8 is the joined payment description and position 9 the order
                        // total; adding a column before them would shift both.
                        xdescricaotipopagto = adv_retorno.getString(inicio1);
                        inicio1++;
                        xtotalpedido = adv_retorno.getString(inicio1);

                        Pedidoparcela campos = new Pedidoparcela();
                        campos.setId(indicenumero);
                        campos.setCadpediparcela_id(cadpediparcela_id);
                        campos.setCadpedi_id(cadpedi_id);
                        campos.setItem(item);
                        campos.setCadtipopagto_id(cadtipopagto_id);
                        campos.setDatavencto(datavencto);
                        campos.setValor(valor);
                        campos.setDuplica(duplica);
                        campos.setDescricaotipopagto(xdescricaotipopagto);
                        campos.setTotalpedido(xtotalpedido);
                        lista.add(campos);
                    } while (adv_retorno.moveToNext());
                }
            }
            adv_retorno.close();
        } catch (Exception e) {
        }
        return lista;
    }

    /**
     * Returns the sum of valor for one order, as text read from the cursor. An aggregate without
     * group by always yields one row, so for an order with no installments that row holds SQLite's
     * NULL sum, not the empty-string default.
     */
    public String somaparcelas(Context ctx, int xcadpedi_id) {
        Fugeral fml = new Fugeral();
        String chr34 = fml.Chr(34);
        String auxcadpedi_id = fml.inttostr(xcadpedi_id);
        new BDcadpediparcela(ctx).Fechar();

        String execconsulta = "";
        execconsulta = "select sum(valor) from cadpediparcela  " +
                " where " +
                "cadpedi_id = " + chr34 + auxcadpedi_id + chr34;
        Cursor adv_retorno = bd.rawQuery(execconsulta, null);
        int qtdeFinal = adv_retorno.getCount();
        String segundo = "";
        if (qtdeFinal > 0) {
            adv_retorno.moveToFirst();
            segundo = adv_retorno.getString(0);
        }
        adv_retorno.close();
        return segundo;
    }

    /**
     * A cadpediparcela_id of 0 marks a new installment: the number that
     * BDtabultimo.Consultarultimo returns for this table and field becomes its id, is written into
     * the object, and the row is inserted. Any other id updates the row found by the object's
     * local _id. The same object is returned, holding the new id in the insert case.
     */
    public Tabcadpediparcela Gravar(Context ctx, Tabcadpediparcela tabcadpediparcela) {
        int cadpediparcela_id = 0;
        int cadpedi_id = 0;
        int item = 0;
        Tabcadpediparcela retorno = new Tabcadpediparcela();
        cadpediparcela_id = tabcadpediparcela.getCadpediparcela_id();
        cadpedi_id = tabcadpediparcela.getCadpedi_id();
        if (cadpediparcela_id == 0) {
            BDtabultimo ubc = new BDtabultimo(ctx);
            String campodestino = "cadpediparcela_id";
            item = ubc.Consultarultimo("cadpediparcela", campodestino, "");
            tabcadpediparcela.setCadpediparcela_id(item);
            inserir(tabcadpediparcela);
        } else {
            atualizar(tabcadpediparcela);
        }
        return tabcadpediparcela;
    }

    /**
     * Closes this instance's handle and drops any error; after this, queries on this instance can
     * no longer use bd, so it belongs at the end of the instance's use.
     */
    public void Fechar() {
        try {
            bd.close();
        } catch (Exception e) {
        }
    }

    /**
     * Returns true only when the order has at least one installment whose cadtipopagto_id is 7.
     * Because of the group by, the query returns no row at all when nothing matches, so the row
     * count decides the result rather than the count value. For example, two matching installments
     * give one row holding 2, and so true.
     */
    public boolean verificatipopagto(Context ctx, Tabcadpediparcela tabcadpediparcela) {

        String sql = "";
        int cadpedi_id = 0;
        Fugeral fml = new Fugeral();
        cadpedi_id = tabcadpediparcela.getCadpedi_id();
        String  xcadtipopagto_id = fml.inttostr(7);

        String chr34 = fml.Chr(34);
        String auxcadpedi_id = fml.inttostr(cadpedi_id);
        boolean retorno = false;
        new BDcadpediparcela(ctx).Fechar();
        String adv_sql = "select count(*) qtde from cadpediparcela   " +
                "where " +
                "cadpedi_id = " + chr34 + auxcadpedi_id + chr34 + " and cadtipopagto_id = " + chr34 + xcadtipopagto_id + chr34;
        String adv_sql_indice = " group by cadpedi_id ";
        sql = adv_sql + adv_sql_indice;
        Cursor adv_retorno = bd.rawQuery(sql, null);
        int qtdeFinal = adv_retorno.getCount();
        if (qtdeFinal > 0) {
            adv_retorno.moveToFirst();
            adv_retorno.getString(0);
            retorno = true;
        }
        adv_retorno.close();
        return retorno;
    }
}
