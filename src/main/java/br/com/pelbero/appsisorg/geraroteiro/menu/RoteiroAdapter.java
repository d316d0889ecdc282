/*
 * Shows each route stop as a RecyclerView row with a spinner of visit outcomes and a button that
 * acts on the chosen outcome. onCreateViewHolder inflates the row into a RoteiroHolder, and
 * onBindViewHolder fills its texts and wires the button. On "Sim", the button either starts
 * MainPedidovenda for a new order or calls fazbotaousente, which loads the client record and OAuth
 * data and hands them to Postausente. The context is kept in a static field shared by all adapter
 * instances and is used by the row's dialogs, toasts and spinner adapter.
 */
package br.com.pelbero.appsisorg.geraroteiro.menu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import br.com.pelbero.appsisorg.MainPedidovenda;
import br.com.pelbero.appsisorg.R;
import br.com.pelbero.appsisorg.cliente.BDcadcliente;
import br.com.pelbero.appsisorg.cliente.Tabcadcliente;
import br.com.pelbero.appsisorg.geraroteiro.Postausente;
import br.com.pelbero.appsisorg.gps.Gpsnovo;
import br.com.pelbero.appsisorg.oauth.Clientoauth;
import br.com.pelbero.appsisorg.oauth.Taboauth;
import br.com.pelbero.appsisorg.util.Fugeral;

import java.util.ArrayList;
import java.util.List;

public class RoteiroAdapter extends RecyclerView.Adapter<RoteiroHolder> {

    /**
     * Static, so each new adapter replaces it for every instance, and the most recently
     * constructed adapter's context is the one used.
     */
    private static Context contextgeral;
    /**
     * Indexed by adapter position; getItemCount reads its size, so it must be non-null. Callers
     * that swap it through setListaroteiro must notify the RecyclerView themselves for rows to
     * refresh.
     */
    private List<Roteiro> listaroteiro;
    private long cadgeraroteiro_id;
    /**
     * Public static flag set to false at the start and end of fazbotaousente and also in
     * fazbotaousente_old.
     */
    public static  boolean retornoausente = false;

    public List<Roteiro> getListaroteiro() {
        return listaroteiro;
    }

    public void setListaroteiro(List<Roteiro> listaroteiro) {
        this.listaroteiro = listaroteiro;
    }

    public long getCadgeraroteiro_id() {
        return cadgeraroteiro_id;
    }

    public void setCadgeraroteiro_id(long cadgeraroteiro_id) {
        this.cadgeraroteiro_id = cadgeraroteiro_id;
    }

    public RoteiroAdapter(final Context context,  List<Roteiro> listaroteiro){
        this.contextgeral = context;
        this.listaroteiro = listaroteiro;
    }
    @Override
    public RoteiroHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view= LayoutInflater.from(parent.getContext()).
                inflate(R.layout.menuroteiroven,parent,false);
        return new RoteiroHolder(view);
    }
    @Override
    public void onBindViewHolder(final RoteiroHolder holder, int position) {
        final Roteiro roteiro=listaroteiro.get(position);
        holder.datasaida.setText(roteiro.getDatasaida());
        holder.fantasia.setText(roteiro.getFantasia());
        holder.razao.setText(roteiro.getRazao());
        holder.ende.setText(roteiro.getEnde());
        holder.bair.setText(roteiro.getBair());
        holder.cida.setText(roteiro.getCida());
        holder.esta.setText(roteiro.getEsta());
        holder.cepe.setText(roteiro.getCepe());

        // The order of this list is the outcome code: index 0 counts as no choice, 1 opens an
        // order, and 2 to 5 are passed as ispiropocao to fazbotaousente. A new list is built on
        // each bind and captured by the click listener.
        final List<String> categories = new ArrayList<String>();
        categories.add("Sem Opção");
        categories.add("Vai Gerar Pedido");
        categories.add("Estabelecimento Fechado");
        categories.add("Cliente não comprou nada");
        categories.add("Equipamento ocupado");
        categories.add("Gelo de outro concorrente");

        try {
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(contextgeral, android.R.layout.simple_spinner_item, categories);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            holder.spiropocao.setAdapter(dataAdapter);
        }catch(Exception e){
        }
        // Set again on every bind, so a recycled holder's button always acts on the roteiro
        // currently bound to it.
        holder.btroteiropedido.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View view) {
                Fugeral fugeral=new Fugeral();
                String scadcli_id=fugeral.inttostr(roteiro.getCadcli_id());
                long lroteiro =roteiro.getId();

                // With an ArrayAdapter the item id equals the position, so this is the index into
                // categories; picking "Estabelecimento Fechado" gives 2. When nothing is selected,
                // AdapterView.INVALID_ROW_ID is returned, which is negative.
                final long lspiropocao = holder.spiropocao.getSelectedItemId();
                final int ispiropocao = fugeral.longtoint(lspiropocao);
                String sroterazao = roteiro.getRazao();
                String scadgeraroteirolocal_id=fugeral.inttostr(roteiro.getCadgeraroteirolocal_id());

                // Only positive ids go on; 0 ("Sem Opção") and INVALID_ROW_ID fall to the "Opção
                // Incorreta" dialog.
                if (lspiropocao > 0) {
                    // The chosen outcome text becomes the confirmation dialog's title.
                    String selectedItem = categories.get(ispiropocao);

                    AlertDialog.Builder alert = new AlertDialog.Builder(contextgeral);
                    alert.setTitle(selectedItem);

                    alert.setMessage("Por favor escolha sim " + "ou não" + ", obrigado.");


                    alert.setPositiveButton("Sim",new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            try {
                                // Option 1 opens a new order; the other options register an absence
                                if (lspiropocao==1) {
                                    // Starts the order screen from the clicked view's context. All
                                    // extras are strings: the client id, "0" as the order id, "I"
                                    // as the command, and the route-local id.
                                    Context context = view.getContext();
                                    Intent intent = new Intent(context, MainPedidovenda.class);
                                    intent.putExtra("cadcli_id", scadcli_id);
                                    intent.putExtra("cadpedi_id", "0");
                                    intent.putExtra("comando", "I");
                                    intent.putExtra("cadgeraroteirolocal_id", scadgeraroteirolocal_id);
                                    context.startActivity(intent);
                                }else{
                                    // Any other confirmed outcome, for example "Gelo de outro
                                    // concorrente" with ispiropocao 5, is recorded as an absence.
                                    fazbotaousente(contextgeral,view,roteiro,ispiropocao);
                                }

                            } catch (Exception e) {
                            }
                            // Runs after the try block, so "Sim!" appears even if starting the
                            // activity or the absence handling threw.
                            Toast.makeText(contextgeral, "Sim!", Toast.LENGTH_SHORT).show();
                        }
                    });
                    alert.setNegativeButton("Não",new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            Toast.makeText(contextgeral, "Não!", Toast.LENGTH_SHORT).show();
                        }
                    });

                    alert.show();

                }
                else {
                    // Uses R.style.AlertDialogStyle, unlike the confirmation dialog above.
                    AlertDialog.Builder alert = new AlertDialog.Builder(contextgeral, R.style.AlertDialogStyle);

                    alert.setTitle("Opção ");
                    alert.setMessage("Opção Incorreta ");
                    alert.setNeutralButton("OK", null);
                    alert.show();
                }
            }
        });

    }
    @Override
    public int getItemCount() {
        return listaroteiro.size();
    }

    /**
     * Shows its own "Ausente" yes/no dialog. On "Sim" it queries the client record, builds
     * Clientoauth from it to get the token, reads the keys and closes the client table, with
     * errors swallowed before the toast.
     */
    public void fazbotaousente_old(final Context context,final View view,final Roteiro roteiro) {

        retornoausente=false;
        try {

                AlertDialog.Builder alert = new AlertDialog.Builder(context);
                alert.setTitle("Ausente");
                alert.setMessage("Por favor escolha sim " + "ou não" + ", obrigado.");

                alert.setPositiveButton("Sim",new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        try {
                            Fugeral fugeral = new Fugeral();
                            int cadgeraroteiro_id = roteiro.getCadgeraroteiro_id();
                            String scadgeraroteiro_id = fugeral.inttostr(cadgeraroteiro_id);
                            int cadgeraroteirolocal_id = roteiro.getCadgeraroteirolocal_id();
                            String scadgeraroteirolocal_id = fugeral.inttostr(cadgeraroteirolocal_id);
                            String scadcli_id = fugeral.inttostr(roteiro.getCadcli_id());

                            Taboauth taboauth = new Taboauth();

                            Gpsnovo gpsnovo = new Gpsnovo(context);
                            Tabcadcliente tabcadcliente = new Tabcadcliente();
                            BDcadcliente dcadcliente = new BDcadcliente(context);

                            // The record must be filled by Consultar before Clientoauth is built
                            // from it.
                            tabcadcliente = dcadcliente.Consultar(context,tabcadcliente);
                            Clientoauth clientoauth = new Clientoauth(context,tabcadcliente);
                            taboauth = clientoauth.getTaboauth();

                            String clienteidkey = tabcadcliente.getClienteidkey();
                            String linkapikey = tabcadcliente.getLinkapikey();
                            dcadcliente.fechartabcadcliente();
                        }catch(Exception e) {
                        }
                        Toast.makeText(context, "Sim!", Toast.LENGTH_SHORT).show();
                    }
                });
                alert.setNegativeButton("Não",new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        Toast.makeText(context, "Não!", Toast.LENGTH_SHORT).show();
                        }
                });
                retornoausente=false;
                alert.show();
        } catch (Exception e) {
        }
        return;
    }

    /**
     * Has no dialog of its own, because it runs only after the "Sim" of the confirmation in
     * onBindViewHolder. It converts the stop's ids to text, creates a GPS helper, loads the client
     * record and OAuth token, and passes everything with the outcome index to Postausente.
     * Exceptions are swallowed, so the caller still shows "Sim!".
     */
    public void fazbotaousente(final Context context,final View view,final Roteiro roteiro,final int ispiropocao) {
        retornoausente=false;
        try {
            Fugeral fugeral = new Fugeral();
            String scadgeraroteiro_id = fugeral.inttostr(roteiro.getCadgeraroteiro_id());
            String scadgeraroteirolocal_id = fugeral.inttostr(roteiro.getCadgeraroteirolocal_id());
            int cadcli_id = roteiro.getCadcli_id();
            String scadcli_id = fugeral.inttostr(cadcli_id);
            Taboauth taboauth = new Taboauth();

            Tabcadcliente tabcadcliente = new Tabcadcliente();
            Gpsnovo gpsnovo = new Gpsnovo(context);

            BDcadcliente dcadcliente = new BDcadcliente(context);
            // Fills tabcadcliente; this must come before Clientoauth is built and before the keys
            // are read from it.
            tabcadcliente = dcadcliente.Consultar(context,tabcadcliente);

            Clientoauth clientoauth = new Clientoauth(context,tabcadcliente);
            taboauth = clientoauth.getTaboauth();

            String clienteidkey = tabcadcliente.getClienteidkey();
            String linkapikey = tabcadcliente.getLinkapikey();
            // Closed only after clienteidkey and linkapikey have been read from the record.
            dcadcliente.fechartabcadcliente();

            // Receives the clicked view, the GPS helper, the token, the API link, the client key,
            // the route id as text, the client id as an int, the route-local id as text, and the
            // outcome index.
            Postausente postausente = new Postausente(context,view,gpsnovo, taboauth,linkapikey,clienteidkey,scadgeraroteiro_id,cadcli_id,scadgeraroteirolocal_id,ispiropocao);
        } catch (Exception e) {
        }
        try {
            retornoausente = false;
        } catch (Exception e) {
        }
    }



}
