package br.com.pelbero.appsisorg.pedidovenda;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import br.com.pelbero.appsisorg.gps.Gpsnovo;
import br.com.pelbero.appsisorg.oauth.Taboauth;
import br.com.pelbero.appsisorg.util.Httpwebjsonoauth;

import org.json.JSONObject;

/**
 * Sends an order JSON to the API on a background thread and passes a 200 reply to
 * Pedidoenvioweb.retornopedido. Each instance keeps its own context, flag, dialog and reply, so
 * sends running at the same time do not mix them. A send that fails ends with its dialog closed.
 */
public class Postpedido {

	public static final int HTTP_TIMEOUT = 30000;

	private ProgressDialog dialog;
	private String sretornojson = "";

	private Context cContext_task = null;
	private int imostratela_task = 0;
	private String scliente_id_task = "";

	private Httpwebjsonoauth httpweb;

	public Postpedido(Context cContext, View view, Gpsnovo gps, Taboauth tabrefreshoauth, 
			Tabcadpedi tabcadpedi, int imostratela, 
			String sloginapi, String surlcompleta, String sdados, final JSONObject jsonParam, String scliente_id) {

		cContext_task = cContext;
		scliente_id_task = scliente_id;
		imostratela_task = imostratela;

		if (imostratela == 1) {
			dialog = ProgressDialog.show(cContext, "Atualiza\u00e7\u00e3o das informa\u00e7\u00f5es ", "por favor aguarde...", false, true); 
		}

		final Taboauth taboauth = tabrefreshoauth;

		new Thread() {

			public void run() {

				// Inicio thread background
				try {

					httpweb = new Httpwebjsonoauth();
					boolean bpasso = true;
					int httpretorno = 0;
					// Envia uma vez; se doPost lancar excecao o envio nao se repete e termina como falho
					while (bpasso){

						try {
							httpweb.doPost(cContext_task, taboauth, sloginapi,  surlcompleta, jsonParam, "UTF-8");
							bpasso = false;
						} catch (Exception el) {
							bpasso = false;
						}
					}

					httpretorno = httpweb.getHttpretorno();
					sretornojson = httpweb.getRetorno();
					// doPost has returned, so the status is final and read once: 0 (no network, or the
					// post threw) goes on as a failed send; the dialog closes below and the order stays.
					if (httpretorno == 0) {
						httpretorno = httpweb.getHttpretorno();
					}

					if (sretornojson != null) sretornojson = sretornojson.trim();

					// The dialog exists only if imostratela was 1 when the constructor ran.
					if (imostratela_task == 1) {
						dialog.dismiss();
					}

					if (httpretorno == 200) {
						if (sretornojson != null) {
							if (sretornojson.length() > 0) {
								try {
									JSONObject js_jsonretpedi = new JSONObject(sretornojson);
									String scadpedi_id = js_jsonretpedi.getString("cadpedi_id");

								} catch(Exception el) {}

								// Reached only for status 200 with a non-empty trimmed body.
								Pedidoenvioweb.retornopedido(sretornojson, cContext_task, scliente_id, tabcadpedi);
							} // Fim - if (sretornojson.length() > 0) {
						} // Fim - if (sretornojson != null) {
					} // Fim - if (httpretorno == 200) {

				} catch (Exception el) {
					// The dialog closes however the processing of the reply failed.
					if (imostratela_task == 1) dialog.dismiss();
				} // Fim - } catch (Exception el) {

			};

		}.start();

		// Fim thread background

	} 
}
