package com.velrolin.form.inorganica;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import io.presage.Presage;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;

import java.util.Locale;

/**
 * Screen that reads a symbol and fills three result texts from string resources named "H_SI_",
 * "H_ST_" or "H_TR_" plus the lowercased symbol. Each resume also shows an example dialog and
 * loads ads.
 */
public class Hidruros extends Activity {

	private EditText etSIMBOLOMAY;
	private TextView solSistematica;
	private TextView solStock;
	private TextView solTradicional;
	/**
	 * Same preferences file as AcidosHidracidos. Each screen keeps its own skip key in it.
	 */
	public static final String PREFS_NAME = "MyPrefsFile1";
	public CheckBox dontShowAgain;
	private AlertDialog ejemplo; // example dialog shown last
	private TextView tvErrorFormulacion;
	private PresageInterstitial interstitialOgury;

	// Ad
	private final String testDeviceId = "YOUR_TEST_DEVICE_ID";
	private InterstitialAd interstitial;
	private int publi; // touch counter

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Presage.getInstance().start("YOUR_OGURY_API_KEY", this);
		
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
		
		// Ogury interstitial
        interstitialOgury = new PresageInterstitial(this);
        interstitialOgury.setInterstitialCallback(new PresageInterstitialCallback() {
            @Override
            public void onAdNotLoaded() {
                Log.i("PRESAGE_SDK", "on ad not loaded");
            }

            @Override
            public void onAdError(int i) {
                Log.i("PRESAGE_SDK", "onAdError " + i);
            }

            @Override
            public void onAdClosed() {
                Log.i("PRESAGE_SDK", "onAdClosed");
            }

            @Override
            public void onAdDisplayed() {
                Log.i("PRESAGE_SDK", "onAdDisplayed");
            }

            @Override
            public void onAdLoaded() {
                Log.i("PRESAGE_SDK", "onAdLoaded");
            }

            @Override
            public void onAdNotAvailable() {
                Log.i("PRESAGE_SDK", "onAdNotAvailable");
            }

            @Override
            public void onAdAvailable() {
                Log.i("PRESAGE_SDK", "onAdAvailable");
            }
        });
        interstitialOgury.load();
        Log.i("PRESAGE_SDK", "Interstitial load");

	}// End of onCreate method

	// Button Calcular
	public void calcular(View v) {
		// Lowercasing uses the default locale, which idioma changes. Example: "NaH" looks up
		// "H_SI_nah".
		String simbolo = etSIMBOLOMAY.getText().toString().toLowerCase();

		// Only an exactly empty field takes this branch. Whitespace-only input still goes to the
		// lookups.
		if (simbolo.equals("")) {

			tvErrorFormulacion.setText(getString(R.string.introduce_comp));
			solSistematica.setText(" ");
			solStock.setText(" ");
			solTradicional.setText(" ");

		} else {
			tvErrorFormulacion.setText(" ");
			solSistematica.setText(buscar("H_SI_" + simbolo));
			solStock.setText(buscar("H_ST_" + simbolo));
			solTradicional.setText(buscar("H_TR_" + simbolo));
		}

		// Ad
		publi++;

		// Show an ad on the first touch and then every five touches:
		if (publi % 5 == 4 || publi == 1) {
			// The ad is shown on taps 1, 4, 9, 14, 19 and so on. If the interstitial has not
			// loaded yet, that tap is skipped, not deferred.
			if (interstitial.isLoaded()) {
				interstitial.show();
			}
		}

	}// end of calcular method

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
			// getIdentifier returns 0 for an unknown name and getString(0) throws, so a missing
			// key falls back to the "notFound" string. That resource must exist or the catch
			// itself throws.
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

		// Example Alert Dialog
		AlertDialog.Builder builder = new AlertDialog.Builder(Hidruros.this);
		LayoutInflater inflater = LayoutInflater.from(Hidruros.this);

		// Check box
		final View checkboxLayout = inflater.inflate(R.layout.check_ejemplo,
				null);

		// A fresh checkbox is inflated on every resume. The Ok listener reads this field, so it
		// sees the checkbox of the dialog now shown.
		dontShowAgain = (CheckBox) checkboxLayout.findViewById(R.id.skip);

		builder.setView(checkboxLayout);

		builder.setTitle(getString(R.string.ej1_hidruros));
		builder.setMessage(getString(R.string.ej2_hidruros));
		
		// Positive Button
		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {

				// Write the new status of the Check box
				SharedPreferences.Editor editor = getSharedPreferences(
						PREFS_NAME, MODE_PRIVATE).edit();
				// Only Ok stores the choice. Cancel leaves the stored flag unchanged, so the
				// dialog returns on the next resume.
				editor.putBoolean("skipMessage3", dontShowAgain.isChecked());
				editor.commit();

				dialog.cancel();
			}
		});
		// Negative Button
		builder.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});

		// Determine the status of the checkbox
		Boolean skipMessage = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getBoolean(
				"skipMessage3", false);
		// Show the Alert Dialog box
		if (skipMessage.equals(false)) {
			// The default of false shows the example on every resume until Ok is pressed with the
			// box ticked. "skipMessage3" must differ from the other screens' keys in the same
			// file. The dialog of an earlier resume closes, so only the one now shown takes Ok.
			if (ejemplo != null) {
				ejemplo.dismiss();
			}
			ejemplo = builder.show();
		}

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
		// calcular uses whichever was created last.
		interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
		interstitial.loadAd(adRequest);
		
		//Ogury
		 if(interstitialOgury.isLoaded()){
	            // No load is started here, so this shows only after the load begun in onCreate has
	            // finished.
	            interstitialOgury.show();
	        }
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is
		// present.
		getMenuInflater().inflate(R.menu.menu_for_inorganica, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Share the current result or switch the language
		int id = item.getItemId();

		if (id == R.id.accion_compartir) {
			Intent i = new Intent(android.content.Intent.ACTION_SEND);
			i.setType("text/plain");
			String simbolo = etSIMBOLOMAY.getText().toString();
			// The first shared line keeps the text as typed. Only the lookup keys use the
			// lowercased form, and with an empty field they are the bare prefixes.
			String simbCompararLower = etSIMBOLOMAY.getText().toString()
					.toLowerCase();
			i.putExtra(
					Intent.EXTRA_TEXT,
					simbolo
							+ "\n"
							+ this.buscar("H_SI_" + simbCompararLower)
							+ "\n"
							+ this.buscar("H_ST_" + simbCompararLower)
							+ "\n"
							+ this.buscar("H_TR_" + simbCompararLower)
							+ "\nhttps://play.google.com/store/apps/details?id=com.velrolin.form.inorganica");
			startActivity(i);
		} else if (id == R.id.es) {
			idioma("es");
		} else if (id == R.id.en) {
			idioma("en");
		} else if (id == R.id.eu) {
			idioma("eu");
		}

		// Returns true for every item, handled or not.
		return true;
	}

	public void idioma(String lenguaje) {
		Locale myNewLang = new Locale(lenguaje);
		// This also changes the locale used by toLowerCase in calcular.
		Locale.setDefault(myNewLang);
		Configuration appConf = new Configuration();
		appConf.locale = myNewLang;
		// startActivity only queues the launch, so Inicio is created after the configuration
		// update at the end of this method and gets the new locale.
		Intent refresh = new Intent(this, Inicio.class);
		startActivity(refresh);
		this.finish();
		getBaseContext()
				.getResources()
				.updateConfiguration(appConf,
						getBaseContext().getResources().getDisplayMetrics());
	}

}
