/*
 * Downloads the seller's route data for the current position and replaces the local copy. The
 * constructor builds the GET URL, may show a progress dialog, and runs the request on a new
 * thread. On status 200 the thread passes the JSON to gravaroteiro, which clears and refills four
 * tables for each route in the reply.
 */
package br.com.pelbero.appsisorg.geraroteiro;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import br.com.pelbero.appsisorg.cadcli.BDcadcli;
import br.com.pelbero.appsisorg.cadcli.Tabcadcli;
import br.com.pelbero.appsisorg.gps.Gpsnovo;
import br.com.pelbero.appsisorg.oauth.Taboauth;
import br.com.pelbero.appsisorg.util.Httpwebjsonoauth;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Baixa do servidor o roteiro do vendedor, suas paradas, os clientes e os produtos de cada
 * cliente, e troca no aparelho as linhas de cada roteiro recebido pelas novas.
 */
public class Geraroteiroweb {

	/**
	 * Static, so it is shared by every instance; it holds the dialog shown when imostratela is 1
	 * and is dismissed from the download thread.
	 */
	private static ProgressDialog dialog;

	public Geraroteiroweb(final Context cContext, View view, Gpsnovo gps, final Taboauth taboauth,
			final int imostratela, String slinkapi_id, final String slinkapi, final String scliente_id) {

		// Only the value 1 shows the dialog; the dismiss check uses the same test, so the dialog
		// is only touched when it was shown.
		if (imostratela == 1) {
			dialog = ProgressDialog.show(cContext, "Atualiza\u00e7\u00e3o do roteiro ", "por favor aguarde...", false, true);
		}
		// If reading the GPS fails, the URL carries "0" for both coordinates.
		String slatitude = "0";
		String slongitude = "0";
		try {
			slatitude = String.valueOf(gps.getLatitude());
			slongitude = String.valueOf(gps.getLongitude());
		} catch (Exception e) {
		}
		// Nothing is placed between slinkapi and "api/", so slinkapi must end with a slash. With
		// client 7 at -23.5, -46.6, the path ends "api/roteiro/7/-23.5/-46.6/".
		final String surl = slinkapi + "api/roteiro/" + scliente_id + "/" + slatitude + "/" + slongitude + "/";

		new Thread() {
			public void run() {
				try {
					Httpwebjsonoauth httpweb = new Httpwebjsonoauth();
					// doGet blocks until the server replies, which is why the request runs on its
					// own thread.
					String sretornojson = httpweb.doGet(cContext, taboauth, 0, "", surl, "UTF-8");
					if (imostratela == 1) {
						dialog.dismiss();
					}
					// Any other status leaves every local route table as it was.
					if (httpweb.getHttpretorno() == 200) {
						gravaroteiro(cContext, new JSONObject(sretornojson));
					}
				} catch (Exception e) {
				}
			}
		}.start();
	}

	/**
	 * Cada roteiro da resposta tem suas linhas locais apagadas antes das novas serem gravadas.
	 */
	private static void gravaroteiro(Context cContext, JSONObject jsonroteiro) throws Exception {
		Gson gson = new Gson();
		// All four arrays are read before anything is deleted, so a reply missing any one of them
		// throws here and changes nothing.
		JSONArray aroteiro = jsonroteiro.getJSONArray("cadgeraroteiro");
		JSONArray aitem = jsonroteiro.getJSONArray("cadgeraroteiroitem");
		JSONArray acli = jsonroteiro.getJSONArray("cadcli");
		JSONArray acliprod = jsonroteiro.getJSONArray("cadgeraroteirocliprod");

		BDcadgeraroteiro bdroteiro = new BDcadgeraroteiro(cContext);
		BDcadgeraroteiroitem bditem = new BDcadgeraroteiroitem(cContext);
		BDcadcli bdcli = new BDcadcli(cContext);
		BDcadgeraroteirocliprod bdcliprod = new BDcadgeraroteirocliprod(cContext);
		for (int i = 0; i < aroteiro.length(); i++) {
			String scadgeraroteiro_id = aroteiro.getJSONObject(i).getString("cadgeraroteiro_id");
			// Each route in the reply first loses its rows in all four tables by
			// cadgeraroteiro_id. Local routes that are not in the reply keep their rows.
			bdroteiro.excluir(scadgeraroteiro_id);
			bditem.excluir(scadgeraroteiro_id);
			bdcli.excluircadgeraroteiro_id(scadgeraroteiro_id);
			bdcliprod.excluir(scadgeraroteiro_id);
			bdroteiro.inserir(gson.fromJson(aroteiro.getJSONObject(i).toString(), Tabcadgeraroteiro.class));
		}
		// Items, clients and products are inserted as received, after every listed route has been
		// cleared. Rows of a route that is not listed in cadgeraroteiro are added without any
		// delete.
		for (int i = 0; i < aitem.length(); i++) {
			bditem.inserir(gson.fromJson(aitem.getJSONObject(i).toString(), Tabcadgeraroteiroitem.class));
		}
		for (int i = 0; i < acli.length(); i++) {
			bdcli.Gravar(cContext, gson.fromJson(acli.getJSONObject(i).toString(), Tabcadcli.class));
		}
		for (int i = 0; i < acliprod.length(); i++) {
			bdcliprod.inserir(gson.fromJson(acliprod.getJSONObject(i).toString(), Tabcadgeraroteirocliprod.class));
		}
		// Each table is closed only after all four loops have finished.
		bdroteiro.fecharTabcadgeraroteiro();
		bditem.fecharTabcadgeraroteiroitem();
		bdcli.fecharTabcadcli();
		bdcliprod.fecharTabcadgeraroteirocliprod();
	}
}
