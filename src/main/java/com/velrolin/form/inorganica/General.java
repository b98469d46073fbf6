package com.velrolin.form.inorganica;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Screen that searches one symbol across several resource prefixes and fills only solSistematica.
 * solStock and solTradicional always stay " ".
 */
public class General extends Activity {

	private EditText etSIMBOLOMAY;
	private TextView solSistematica;
	private TextView solStock;
	private TextView solTradicional;
	private TextView tvErrorFormulacion;

	// Ad
	private final String testDeviceId = "YOUR_TEST_DEVICE_ID";
	private InterstitialAd interstitial;
	private int publi; // touch counter

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nomenclaturas);

		etSIMBOLOMAY = (EditText) findViewById(R.id.etSIMBOLO);
		tvErrorFormulacion = (TextView) findViewById(R.id.tvErrorFormulacion);
		solSistematica = (TextView) findViewById(R.id.solSistematica);
		solStock = (TextView) findViewById(R.id.solStock);
		solTradicional = (TextView) findViewById(R.id.solTradicional);
		tvErrorFormulacion.setText(getString(R.string.introduce_comp));
		solSistematica.setText(" ");
		solStock.setText(" ");
		solTradicional.setText(" ");
		// Ad
		AdView adView = (AdView) this.findViewById(R.id.adView);

		// Request for Ads
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("YOUR_TEST_DEVICE_ID_1")
				.addTestDevice(testDeviceId).build();
		// Start loading ad in background
		adView.loadAd(adRequest);

		// Interstitial
		// Create the interstitial
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
		interstitial.loadAd(adRequest);

	}// End of onCreate method

	// Button Calcular
	public void calcular(View v) {
		// Lowercasing uses the default locale. Keys are the prefix plus this form, e.g. "HCl"
		// gives "OB_SI_hcl" through "AH_SI_hcl".
		String simbolo = etSIMBOLOMAY.getText().toString().toLowerCase();

		if (simbolo.equals("")) {

			tvErrorFormulacion.setText(getString(R.string.introduce_comp));
			solSistematica.setText(" ");
			solStock.setText(" ");
			solTradicional.setText(" ");

		} else {
			tvErrorFormulacion.setText(" ");

			// A name found under a prefix stays unless a later prefix in this list also finds one.
			List<String> prefixList = new ArrayList<String>();
			prefixList.add("OB_SI_");
			prefixList.add("OA_SI_");
			prefixList.add("P_SI_");
			prefixList.add("H_SI_");
			prefixList.add("HNM_SI_");
			prefixList.add("AH_SI_");

			// Look up the symbol with every prefix; notFound stays only when none finds a name
			String noEncontrado = getString(R.string.notFound);
			solSistematica.setText(noEncontrado);
			Iterator<String> iter = prefixList.iterator();
			while (iter.hasNext()) {
				String comprobacion = iter.next();
				String nombre = buscar(comprobacion + simbolo);
				if (!nombre.equals(noEncontrado)) {
					solSistematica.setText(nombre);
				}
			}
		}

		// Ad
		publi++;

		// Show an ad on the first touch and then every five touches:
		if (publi % 5 == 4 || publi == 1) {
			// The ad is shown on taps 1, 4, 9, 14, 19 and so on. An interstitial that has not
			// loaded yet is skipped for that tap.
			if (interstitial.isLoaded()) {
				interstitial.show();
			}
		}
	}

	// Button Clean
	public void limpiar(View v) {
		etSIMBOLOMAY.setText("");
		tvErrorFormulacion.setText(getString(R.string.introduce_comp));
		solSistematica.setText(" ");
		solStock.setText(" ");
		solTradicional.setText(" ");
	}

	// Button Return
	public void volver(View v) {
		// Finishing keeps this screen off the back stack once Inicio opens.
		startActivity(new Intent(this, Inicio.class));
		finish();
	}

	// Method for find Strings in strings.xml
	public String buscar(String recoger) {
		String obtener_string;
		try {
			// A missing key gives identifier 0, and getString then throws. The catch falls back to
			// "notFound", which must exist.
			obtener_string = getResources().getString(
					getResources().getIdentifier(recoger, "string",
							getPackageName()));
		} catch (Exception e) {
			obtener_string = getResources().getString(
					getResources().getIdentifier("notFound", "string",
							getPackageName()));
		}
		return obtener_string;
	}

	// Ad
	@Override
	protected void onResume() {
		super.onResume();

		// Ad
		AdView adView = (AdView) this.findViewById(R.id.adView);

		// Request for Ads
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("YOUR_TEST_DEVICE_ID_1")
				.addTestDevice(testDeviceId).build();

		// Start loading ad in background
		adView.loadAd(adRequest);

		// Interstitial
		// Create the interstitial
		interstitial = new InterstitialAd(this);
		// onResume also runs right after onCreate, so this instance replaces the one made there.
		// calcular uses the latest.
		interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
		interstitial.loadAd(adRequest);
	}

}
