/*
 * Defines the app's local SQLite schema through SQLiteOpenHelper: ten tables covering clients,
 * route plans with their stops and per-client products, GPS readings, orders with items and
 * installments, and payment types. onCreate builds every table and index and seeds the payment
 * types. onUpgrade drops all ten tables and then calls onCreate, so any version change rebuilds
 * the schema from scratch and discards stored rows. Every SQL statement runs in its own try/catch
 * that ignores failure, so one failing statement never stops the ones after it.
 */
package br.com.pelbero.appsisorg;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BDTerminal extends SQLiteOpenHelper {

    /**
     * SQLiteOpenHelper compares this number with the version stored in the database file; raising
     * it makes the next open run onUpgrade, which wipes and recreates every table.
     */
    private final static int VERSAO_BD = 41;
    /**
     * Used as the database file name in the app's database directory, with no extension added.
     */
    private final static String NOME_BD = "appsisorg";

    public BDTerminal(Context context) {
        // A null cursor factory means queries return the platform's default cursor.
        super(context, NOME_BD, null, VERSAO_BD);
    }

    /**
     * SQLiteOpenHelper calls this only for a database with no stored version. Each table is
     * created before its indexes, because an index on a missing table fails and that error would
     * be ignored silently.
     */
    public void onCreate(SQLiteDatabase db) {
        // SQLite gives declared types such as varchar(249) TEXT affinity and does not enforce the
        // length, so longer strings are stored in full.
        try { //cadcliente
            String SQL = "CREATE TABLE " + "cadcliente("
                    + "_id integer PRIMARY KEY AUTOINCREMENT,"
                    + "cliente_id varchar(249),"
                    + "nome varchar(249),"
                    + "email varchar(249),"
                    + "googleid varchar(30),"
                    + "chapa varchar(249),"
                    + "linkapi varchar(249)); ";
            db.execSQL(SQL);
        } catch (Exception e) {
        }
        try {
            // Supports lookups of a client row by email; the index is not unique, so duplicate
            // emails are allowed.
            String SQL = "CREATE INDEX cadcliente_email ON cadcliente(email);";
            db.execSQL(SQL);
        } catch (Exception e) {
        }

        try { //cadcli
            // Widths such as varchar(002) for the state and varchar(008) for the postal code are
            // not enforced either; the leading zeros in them have no effect.
            String SQL = "CREATE TABLE " + "cadcli ( "
                    + "_id integer PRIMARY KEY AUTOINCREMENT,"
                    + "cadcli_id integer,"
                    + "cadgeraroteiro_id integer,"
                    + "razao varchar(055),"
                    + "fantasia varchar(025),"
                    + "ende varchar(055),"
                    + "bair varchar(025),"
                    + "cida varchar(040),"
                    + "esta varchar(002),"
                    + "cepe varchar(008), "
                    + "tipovenda smallint, "
                    + "prazo smallint, "
                    + "diavencto smallint "
                    + ") ";
            db.execSQL(SQL);
        } catch (Exception e) {
        }
        try {
            // cadcli_id and cadgeraroteiro_id get separate indexes so rows can be found by client
            // id or by route.
            String SQL = "CREATE INDEX cadcli_cadcli_id ON cadcli(cadcli_id);";
            db.execSQL(SQL);
        } catch (Exception e) {
        }
        try {
            String SQL = "CREATE INDEX cadcli_cadgeraroteiro_id ON cadcli(cadgeraroteiro_id);";
            db.execSQL(SQL);
        } catch (Exception e) {
        }

        try { //cadgeraroteiro
            // Columns declared as date get NUMERIC affinity in SQLite and keep whatever text or
            // number is written to them.
            String SQL = "CREATE TABLE " + "cadgeraroteiro ( "
                    + "_id integer PRIMARY KEY AUTOINCREMENT,"
                    + "cadgeraroteiro_id integer,"
                    + "cadgeraroteirolocal_id integer,"
                    + "cadvendedor_id integer,"
                    + "veic_id integer,"
                    + "diasemana smallint,"
                    + "descricao varchar(100),"
                    + "dataemissa date,"
                    + "datasaida date,"
                    + "obs text,"
                    + "cadaparelhocel_id integer )";
            db.execSQL(SQL);
        } catch (Exception e) {
        }
        try {
            String SQL = "CREATE INDEX cadgeraroteiro_cadgeraroteiro_id ON cadgeraroteiro (cadgeraroteiro_id);";
            db.execSQL(SQL);
        } catch (Exception e) {
        }
        try {
            String SQL = "CREATE INDEX cadgeraroteiro_cadgeraroteirolocal_id ON cadgeraroteiro (cadgeraroteirolocal_id);";
            db.execSQL(SQL);
        } catch (Exception e) {
        }

        try { //cadgeraroteiroitem
            // The leading space and lowercase keywords make no difference to SQLite.
            String SQL = " create table " + "cadgeraroteiroitem ("
                    + "_id integer PRIMARY KEY AUTOINCREMENT,"
                    + "cadgeraroteiroitem_id integer,"
                    + "cadgeraroteirolocal_id integer,"
                    + "cadgeraroteiro_id integer,"
                    + "item smallint,"
                    + "cadcli_id integer,"
                    + "observacao text)  ";
            db.execSQL(SQL);
        } catch (Exception e) {
        }
        try {
            String SQL = "CREATE INDEX cadgeraroteiroitem_cadgeraroteiro_id ON cadgeraroteiroitem(cadgeraroteiro_id);";
            db.execSQL(SQL);
        } catch (Exception e) {
        }
        try {
            String SQL = "CREATE INDEX cadgeraroteiroitem_cadgeraroteirolocal_id ON cadgeraroteiroitem(cadgeraroteirolocal_id);";
            db.execSQL(SQL);
        } catch (Exception e) {
        }

        try { //cadgeraroteirocliprod
            // float(15,2) gets REAL affinity, and the precision arguments are ignored, so prices
            // are stored as binary doubles (0.1, for example, is not exact) and are not rounded to
            // two places.
            String SQL = "create table " + "cadgeraroteirocliprod ("
                    + "_id integer PRIMARY KEY AUTOINCREMENT,"
                    + "cadgeraroteirocliprod_id integer, "
                    + "cadgeraroteirolocal_id integer,"
                    + "cadgeraroteiro_id integer,"
                    + "cadcli_id integer,"
                    + "cadprod_id integer,"
                    + "descricao varchar(060),"
                    + "item smallint,"
                    + "venda1 float(15,2),"
                    + "obser text) ";
            db.execSQL(SQL);
        } catch (Exception e) {
        }
        try {
            String SQL = "CREATE INDEX cadgeraroteirocliprod_cadgeraroteiro_id on cadgeraroteirocliprod(cadgeraroteiro_id);";
            db.execSQL(SQL);
        } catch (Exception e) {
        }
        try {
            String SQL = "CREATE INDEX cadgeraroteirocliprod_cadcli_id on cadgeraroteirocliprod(cadcli_id);";
            db.execSQL(SQL);
        } catch (Exception e) {
        }
        try {
            // This composite index covers filtering by cadcli_id alone or by cadcli_id and item
            // together, and ordering by item within one client.
            String SQL = "CREATE INDEX cadgeraroteirocliprod_item on cadgeraroteirocliprod(cadcli_id,item);";
            db.execSQL(SQL);
        } catch (Exception e) {
        }
        try {
            String SQL = "CREATE INDEX cadgeraroteirocliprod_cadprod_id on cadgeraroteirocliprod(cadprod_id);";
            db.execSQL(SQL);
        } catch (Exception e) {
        }
        try {
            // Rejects a second row with the same client and product; inserting (10, 5) twice fails
            // the second time with a constraint error. SQLite treats NULLs as distinct here, so
            // rows with a null in either column never collide.
            String SQL = "CREATE UNIQUE INDEX cadgeraroteirocliprod_cadclicadprod_id on cadgeraroteirocliprod(cadcli_id,cadprod_id);";
            db.execSQL(SQL);
        } catch (Exception e) {
        }
        try {
            String SQL = "CREATE INDEX cadgeraroteirocliprod_cadgeraroteirolocal_id on cadgeraroteirocliprod(cadgeraroteirolocal_id); ";
            db.execSQL(SQL);
        } catch (Exception e) {
        }

        try {
            // Cadastro de GPS
            String SQL = "CREATE TABLE " + "cadgps ("
                    + "_id integer PRIMARY KEY AUTOINCREMENT,"
                    + "data timestamp,"
                    + "enderecocompl text,"
                    + "ende varchar(055),"
                    + "bair varchar(025),"
                    + "cida varchar(025),"
                    + "esta varchar(002),"
                    + "cepe varchar(009),"
                    + "latitude float(15,2),"
                    + "longitude float(15,2))";
            db.execSQL(SQL);
        } catch (Exception e) {
        }

// -----------------------------------------------------------------------

        try { //cadpedi
            // Order header; item and installment rows point back to it through cadpedi_id, not
            // through _id.
            String SQL = "CREATE TABLE " + "cadpedi ("
                    + "_id integer PRIMARY KEY AUTOINCREMENT,"
                    + "cadpedi_id integer,"
                    + "pedido integer,"
                    + "cadcli_id integer,"
                    + "dataemissa date,"
                    + "dataentrega date,"
                    + "cadvendedor_id integer,"
                    + "cadforma_id integer,"
                    + "valorpedido float(15,2),"
                    + "porcdesconto float(15,2),"
                    + "desconto float(15,2),"
                    + "totalpedido float(15,2),"
                    + "statusgeral smallint,"
                    + "tipopedido smallint, "
                    + "cadgeraroteirolocal_id integer,"
                    + "pedidocom varchar(020),"
                    + "observacao text "
                    + ")";
            db.execSQL(SQL);
        } catch (Exception e) {
        }
        try {
            String SQL = "CREATE INDEX cadpedi_cadpedi_id on cadpedi(cadpedi_id);";
            db.execSQL(SQL);
        } catch (Exception e) {
        }
        try {
            // The order number has its own index, separate from cadpedi_id, so orders can be found
            // by either one.
            String SQL = "CREATE INDEX cadpedi_pedido on cadpedi(pedido);";
            db.execSQL(SQL);
        } catch (Exception e) {
        }
        try {
            String SQL = "CREATE INDEX cadpedi_cadgeraroteirolocal_id on cadpedi(cadgeraroteirolocal_id);";
            db.execSQL(SQL);
        } catch (Exception e) {
        }

// -----------------------------------------------------------------------
        try {  //cadpediitem
            String SQL = "CREATE TABLE " + "cadpediitem ("
                    + "_id integer PRIMARY KEY AUTOINCREMENT,"
                    + "cadpediitem_id integer,"
                    + "cadpedi_id integer,"
                    + "cadprod_id integer,"
                    + "item smallint,"
                    + "quantidade float(15,2),"
                    + "valorunita float(15,2),"
                    + "desconto float(15,2),"
                    + "valortotal float(15,2),"
                    + "porcvende float(15,2),"
                    + "vcusto float(15,2))";
            db.execSQL(SQL);
        } catch (Exception e) {
        }
        try {
            String SQL = "CREATE INDEX cadpediitem_cadpediitem_id on cadpediitem(cadpediitem_id);";
            db.execSQL(SQL);
        } catch (Exception e) {
        }
        try {
            String SQL = "CREATE INDEX cadpediitem_cadpedi_id on cadpediitem(cadpedi_id);";
            db.execSQL(SQL);
        } catch (Exception e) {
        }

        try {
            // Installments of an order: each row holds a due date, an amount and a payment type
            // referenced by cadtipopagto_id.
            String SQL = "CREATE TABLE " + "cadpediparcela ("
                    + "_id integer PRIMARY KEY AUTOINCREMENT,"
                    + "cadpediparcela_id integer,"
                    + "cadpedi_id integer,"
                    + "item smallint,"
                    + "datavencto date,"
                    + "valor float(15,2),"
                    + "duplica varchar(009),"
                    + "cadtipopagto_id integer)";
            db.execSQL(SQL);
        } catch (Exception e) {
        }
        try {
            String SQL = "CREATE INDEX cadpediparcela_cadpediparcela_id on cadpediparcela(cadpediparcela_id);";
            db.execSQL(SQL);
        } catch (Exception e) {
        }
        try {
            String SQL = "CREATE INDEX cadpediparcela_cadpedi_id on cadpediparcela(cadpedi_id);";
            db.execSQL(SQL);
        } catch (Exception e) {
        }

        try {
            // Tabela de Forma de Pagamento
            String SQL = "CREATE TABLE cadtipopagto (_id integer PRIMARY KEY AUTOINCREMENT,cadtipopagto_id integer,descricao varchar(050))";
            db.execSQL(SQL);
        } catch (Exception e) {
        }
        try {
            String SQL = "CREATE INDEX cadtipopagto_cadtipopagto_id on cadtipopagto(cadtipopagto_id);";
            db.execSQL(SQL);
        } catch (Exception e) {
        }
        try {
            String SQL = "CREATE INDEX cadtipopagto_descricao on cadtipopagto(descricao);";
            db.execSQL(SQL);
        } catch (Exception e) {
        }
        try {
            // Seeds three payment types with ids 1, 4 and 7. Their _id values are assigned on
            // their own, so they do not match these ids. Because onUpgrade calls onCreate, the
            // seed is also written again after each rebuild. If this statement fails, the table
            // stays empty without any error.
            String SQL = " INSERT INTO cadtipopagto (CADTIPOPAGTO_ID, DESCRICAO) VALUES (1, 'Dinheiro'),(4, 'PIX'),(7, 'Faturado');";
            db.execSQL(SQL);
        } catch (Exception e) {
        }

    }

    /**
     * Both version arguments are ignored: every upgrade drops the same ten tables, whatever the
     * old version was.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // Without IF EXISTS, dropping a missing table throws; the catch swallows it so the
            // remaining drops still run.
            db.execSQL("drop table cadcliente;");
        } catch (Exception e) {
            e.getMessage();
        }

        try {
            db.execSQL("drop table cadcli;");
        } catch (Exception e) {
            e.getMessage();
        }

        try {
            db.execSQL("drop table cadgeraroteiro");
        } catch (Exception e) {
            e.getMessage();
        }

        try {
            db.execSQL("drop table cadgeraroteiroitem");
        } catch (Exception e) {
            e.getMessage();
        }

        try {
            db.execSQL("drop table cadgeraroteirocliprod");
        } catch (Exception e) {
            e.getMessage();
        }

        try {
            // In SQLite, dropping a table also drops its indexes, so onCreate can create them
            // again under the same names.
            db.execSQL("drop table cadgps ");
        } catch (Exception e) {
            e.getMessage();
        }

        try {
            db.execSQL("drop table cadpedi ");
        } catch (Exception e) {
            e.getMessage();
        }

        try {
            db.execSQL("drop table cadpediitem");
        } catch (Exception e) {
            e.getMessage();
        }

        try {
            db.execSQL("drop table cadpediparcela ");
        } catch (Exception e) {
            e.getMessage();
        }

        try {
            db.execSQL("drop table cadtipopagto ");
        } catch (Exception e) {
            e.getMessage();
        }

        // Rebuilds the same ten tables with their indexes and seed rows, leaving empty tables
        // apart from the payment types.
        onCreate(db);
    }
}
