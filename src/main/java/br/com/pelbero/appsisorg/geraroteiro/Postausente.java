/*
 * Builds the ausente URL from slinkapi, the client id and the current position, which is "0" for
 * both coordinates when GPS fails. It puts the stop's ids and iopcao into a JSON body and posts it
 * on a new thread, because doPost blocks. Only the thread touches the local table and the adapter
 * flag.
 */
package br.com.pelbero.appsisorg.geraroteiro;

import android.content.Context;
import android.view.View;

import br.com.pelbero.appsisorg.geraroteiro.menu.RoteiroAdapter;
import br.com.pelbero.appsisorg.gps.Gpsnovo;
import br.com.pelbero.appsisorg.oauth.Taboauth;
import br.com.pelbero.appsisorg.util.Httpwebjsonoauth;

import org.json.JSONObject;

/**
 * Envia ao servidor a ausência de uma parada do roteiro; com a resposta 200 a parada sai do
 * roteiro local e RoteiroAdapter.retornoausente fica true.
 */
public class Postausente {


	public Postausente(final Context cContext, View view, Gpsnovo gps, final Taboauth taboauth,
			String slinkapi, String scliente_id, String scadgeraroteiro_id, int cadcli_id,
			final String scadgeraroteirolocal_id, int iopcao) {

		String slatitude = "0";
		String slongitude = "0";
		try {
			slatitude = String.valueOf(gps.getLatitude());
			slongitude = String.valueOf(gps.getLongitude());
		} catch (Exception e) {
		}
		final String surl = slinkapi + "api/ausente/" + scliente_id + "/" + slatitude + "/" + slongitude + "/";
		final JSONObject jsonParam = new JSONObject();
		try {
			jsonParam.put("cadgeraroteiro_id", scadgeraroteiro_id);
			jsonParam.put("cadcli_id", cadcli_id);
			// scadgeraroteirolocal_id is both sent to the server and used afterwards as the key of
			// the local delete.
			jsonParam.put("cadgeraroteirolocal_id", scadgeraroteirolocal_id);
			jsonParam.put("opcao", iopcao);
		} catch (Exception e) {
		}

		new Thread() {
			public void run() {
				try {
					Httpwebjsonoauth httpweb = new Httpwebjsonoauth();
					httpweb.doPost(cContext, taboauth, "", surl, jsonParam, "UTF-8");
					// Any other status, or an exception, leaves the local stop and
					// RoteiroAdapter.retornoausente untouched.
					if (httpweb.getHttpretorno() == 200) {
						BDcadgeraroteiroitem bditem = new BDcadgeraroteiroitem(cContext);
						bditem.excluirlocal(scadgeraroteirolocal_id);
						bditem.fecharTabcadgeraroteiroitem();
						// Set only after the delete and the close, so a reader that sees true
						// finds the stop already gone.
						RoteiroAdapter.retornoausente = true;
					}
				} catch (Exception e) {
				}
			}
		}.start();
	}
}
