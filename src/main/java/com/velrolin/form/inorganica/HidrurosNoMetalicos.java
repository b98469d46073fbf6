/*
 * Looks up three name texts for the symbol typed in etSIMBOLO and shows them in solSistematica,
 * solStock and solTradicional. calcular lowercases the input, appends it to the HNM_SI_, HNM_ST_
 * and HNM_TR_ prefixes, and passes each key to buscar, which reads the string resource of that
 * name or falls back to notFound. The share menu item builds its text through buscar in the same
 * way. Each onResume shows a help dialog unless skipMessage5 in MyPrefsFile1 is true, and it also
 * renews the banner and the interstitial. A counter of calcular presses decides when the
 * interstitial appears, and the language items reopen Inicio under a new locale.
 */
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

public class HidrurosNoMetalicos extends Activity {

    // Erakusteko textViewak eta editTextak
    private EditText etSIMBOLOMAY;
    private TextView
            tvErrorFormulacion,
            solSistematica,
            solTradicional,
            solStock;
    private InterstitialAd interstitial;
    private final String testDeviceId = "D42D0D9D2A73E5031099F60A85FB0E61";
    private int publi;
    private PresageInterstitial interstitialOgury;

    @Override
    public void onCreate(Bundle savedInstance) {
        Presage.getInstance().start("OGURY_APP_KEY", this);
        super.onCreate(savedInstance);
        // The nomenclaturas layout must contain etSIMBOLO, tvErrorFormulacion, the three sol views
        // and adView, because getIds and the banner code look these up by ID and cast them.
        setContentView(R.layout.nomenclaturas);

        // getIds has to run before iniciarMensajes, which writes into the views that getIds fills.
        getIds();

        iniciarMensajes();
// ****************** Banner ****************************************
        AdView mAdView = (AdView) findViewById(R.id.adView);

        // One request, with two test devices registered, serves both the banner and the
        // interstitial below.
        AdRequest anuncio= new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                        .addTestDevice(testDeviceId)
                        .build();
        mAdView.loadAd(anuncio);

        // Create the interstitial
        interstitial = new InterstitialAd(this);
        // The unit ID is set before loadAd, which needs it.
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Request for Interstitial Ad
        interstitial.loadAd(anuncio);

        interstitialOgury = new PresageInterstitial(this);
        // The callback only logs each ad event under the PRESAGE_SDK tag and changes no state.
        interstitialOgury.setInterstitialCallback(new PresageInterstitialCallback() {
            @Override
            public void onAdClosed() {
                Log.i("PRESAGE_SDK", "onAdClosed");
            }

            @Override
            public void onAdDisplayed() {
                Log.i("PRESAGE_SDK", "onAdDisplayed");
            }

            @Override
            public void onAdError(int errorCode) {
                Log.i("PRESAGE_SDK", "onAdError " + errorCode);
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
            public void onAdNotLoaded() {
                Log.i("PRESAGE_SDK", "on ad not loaded");
            }

            @Override
            public void onAdAvailable() {
                Log.i("PRESAGE_SDK", "onAdAvailable");
            }
        });

        // Loading starts here, but onResume shows the ad only if isLoaded is already true at that
        // moment, so an ad that finishes later waits for the next resume.
        interstitialOgury.load();
        Log.i("PRESAGE_SDK", "Interstitial load");

    }

    /*----------------------------------------------------
    Forma elementuei dagozkien ID ak hasieratzen dira
    ----------------------------------------------------*/
    private void getIds() {

        // Each cast assumes the view with that ID has this type, and a missing ID leaves the field
        // null, so the first setText on it would throw.
        etSIMBOLOMAY = (EditText) findViewById(R.id.etSIMBOLO);
        tvErrorFormulacion = (TextView) findViewById(R.id.tvErrorFormulacion);
        solSistematica = (TextView) findViewById(R.id.solSistematica);
        solStock = (TextView) findViewById(R.id.solStock);
        solTradicional = (TextView) findViewById(R.id.solTradicional);
    }


    /*----------------------------------------------------
    Sartu behar den konposatua adierazten duen mezua jartzen
    da eta emaitzen textViewak hutsik uzten dira
    ----------------------------------------------------*/
    private void iniciarMensajes() {
        // Prompt in the error view and blank answer views is the same state that calcular restores
        // for empty input and that limpiar restores.
        tvErrorFormulacion.setText(getString(R.string.introduce_comp));
        solSistematica.setText(" ");
        solStock.setText(" ");
        solTradicional.setText(" ");
    }

    /*----------------------------------------------------
        Hidruro ez-metalikoaren izendapenak erakusten dituen
        metodoa da
        * EditText-a hutsik badago, mezua erakusten da
    ----------------------------------------------------*/
    public void calcular(View v) {
        // Only lowercasing is applied, and it uses the default locale that idioma sets; spaces
        // stay, so " Cl" gives the key "HNM_SI_ cl", not "HNM_SI_cl".
        String elemento = etSIMBOLOMAY.getText().toString().toLowerCase();

        // Empty input resets the screen to the prompt instead of looking up a key.
        if (elemento.equals("")) {
            tvErrorFormulacion.setText(getString(R.string.introduce_comp));
            solSistematica.setText(" ");
            solStock.setText(" ");
            solTradicional.setText(" ");

        } else {
            tvErrorFormulacion.setText(" ");
            // Example: input "Cl" becomes "cl", and the three views get the strings named
            // HNM_SI_cl, HNM_ST_cl and HNM_TR_cl, or the notFound text for any name that does not
            // exist.
            solSistematica.setText(buscar("HNM_SI_" + elemento));
            solStock.setText(buscar("HNM_ST_" + elemento));
            solTradicional.setText(buscar("HNM_TR_" + elemento));
        }
        // The counter rises after both branches, so presses on empty input count too; limpiar and
        // onResume never reset it.
        publi++;
        // The interstitial is due on press 1 and on each press where publi % 5 == 4, that is
        // presses 1, 4, 9, 14 and so on; if the ad is not loaded at that moment, that turn is
        // skipped, not deferred.
        if ((publi % 5 == 4 || publi == 1) && interstitial.isLoaded()) {
            interstitial.show();
        }
    }


    /*----------------------------------------------------
        Formularioa garbitzen duen metodoa da
        * EditText-a hutsik uzten da
        * Emaitzen textViewak hutsune bezala ipintzen dira
    ----------------------------------------------------*/
    public void limpiar(View v) {
        // Emptying the field and restoring the prompt gives the same screen that iniciarMensajes
        // set up at the start.
        etSIMBOLOMAY.setText("");
        tvErrorFormulacion.setText(getString(R.string.introduce_comp));
        solSistematica.setText(" ");
        solStock.setText(" ");
        solTradicional.setText(" ");
    }

    /*----------------------------------------------------
        Sarrera interfazera joateko metodoa da
        (Inicio klasera eramaten du)
    ----------------------------------------------------*/
    public void volver(View v) {
        // A new Inicio is started and this screen is finished, so this screen leaves the back
        // stack.
        Intent i = new Intent(this, Inicio.class);
        startActivity(i);
        finish();
    }

    /*----------------------------------------------------
    Baliabideetako testua bilatzen du IDaren bidez;
    ez badago, notFound testua itzultzen da
    ----------------------------------------------------*/
    public String buscar (String id){

        try {
        // getIdentifier returns 0 when no string has that name, and getString(0) then throws
        // Resources.NotFoundException, which the catch turns into the notFound text.
        int resid = getResources().getIdentifier(id, "string", getPackageName());
        return getResources().getString(resid);
    } catch (Exception ex) {
        // The fallback is also looked up by name, so a notFound string resource has to exist for
        // buscar to return normally.
        return getResources().getString(getResources().getIdentifier("notFound", "string", getPackageName()));
    }
}
    /**
     * Reassigned on every onResume to the checkbox in the newly inflated layout; the Ok listener
     * reads this field when it is pressed.
     */
    public CheckBox dontShowAgain;
    private AlertDialog helpDialog; // help dialog shown last
    /**
     * Peroxidos uses the same file with its own key, skipMessage6, so each screen needs a distinct
     * key.
     */
    public static final String PREFS_NAME = "MyPrefsFile1";
    /**
     * onResume runs after onCreate and on every return to this screen, so the help dialog, the
     * banner request and the interstitial are all redone each time.
     */
    @Override
    protected void onResume(){
        super.onResume();
        AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        final View layout = inflater.inflate(R.layout.check_ejemplo, null);
        // The checkbox must come from this layout instance, because this is the instance the
        // dialog shows.
        dontShowAgain = (CheckBox) layout.findViewById(R.id.skip);
        helpBuilder.setView(layout);
        helpBuilder.setTitle(getString(R.string.ej1_hidrurosNoMetalicos));
        helpBuilder.setMessage(getString(R.string.ej2_hidrurosNoMetalicos));
        helpBuilder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // Ok saves the tick state whether it is true or false, so pressing Ok with
                        // the box unticked keeps the help coming on later resumes.
                        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putBoolean("skipMessage5", dontShowAgain.isChecked());
                        // commit stores the value at once, so the next onResume reads it.
                        editor.commit();
                        dialog.cancel();
                    }
                });
        helpBuilder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel saves nothing, so the help appears again on the next resume.
                        dialog.cancel();
                    }
                });

        // Remember, create doesn't show the dialog
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

        // A missing key reads as false, so the help shows until Ok is pressed with the box ticked.
        Boolean skipMessageBolean = settings.getBoolean("skipMessage5", false);
        if(skipMessageBolean==false) {
            // The dialog of an earlier resume closes, so only the one now shown takes Ok.
            if(helpDialog != null) {
                helpDialog.dismiss();
            }
            helpDialog = helpBuilder.create();
            helpDialog.show();
        }
// ****************** Banner ****************************************
        AdView mAdView = (AdView) findViewById(R.id.adView);

        // A new banner request and a new InterstitialAd replace those made in onCreate on every
        // resume, so the isLoaded check in calcular tests the interstitial created here.
        AdRequest anuncio= new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice(testDeviceId)
                .build();
        mAdView.loadAd(anuncio);

        // Create the interstitial
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Request for Interstitial Ad

        interstitial.loadAd(anuncio);
        // The Presage interstitial loaded in onCreate is shown on any resume where it reports
        // loaded, after the help dialog has been started.
        if(interstitialOgury.isLoaded()){
            interstitialOgury.show();
        }
    }
    /**************** MENUA GEHITUZ ********************/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_for_inorganica, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The language items change the locale and leave this screen, and the share item sends the
        // current input with its three looked-up names.
        switch (item.getItemId()) {

            case R.id.eu:
                idioma("eu");
                break;
            case R.id.en:
                idioma("en");
                break;
            case R.id.es:
                idioma("es");
                break;
            case R.id.accion_compartir:
                Intent enviar = new Intent(Intent.ACTION_SEND);
                enviar.setType("text/plain");
                // The raw input comes first, then the three names found with keys built as in
                // calcular (lowercased only), each on its own line, then the store link; for "Cl"
                // the lines are "Cl" and the texts of HNM_SI_cl, HNM_ST_cl and HNM_TR_cl.
                String enviarFormCompuesto = etSIMBOLOMAY.getText().toString();
                String textoCompletoIdioma=etSIMBOLOMAY.getText().toString().toLowerCase();
                String enviarSol1 = buscar("HNM_SI_"+textoCompletoIdioma);
                String enviarSol2 = buscar("HNM_ST_"+textoCompletoIdioma);
                String enviarSol3 = buscar("HNM_TR_"+textoCompletoIdioma);
                enviar.putExtra(Intent.EXTRA_TEXT,enviarFormCompuesto+"\n"+enviarSol1+"\n"+enviarSol2+"\n"
                        +enviarSol3+"\n"+"https://play.google.com/store/apps/details?id=com.velrolin.form.inorganica");
                startActivity(enviar);
                break;
        }

        // true is returned for every item, including items that no case matches.
        return true;
    }

    /**************** HIZKUNTZA ALDATU ETA INICIO BERRIRO IREKI ********************/
    public void idioma (String lenguaje){
        // The Locale is built from a bare language code such as "eu", with no country part.
        Locale nuevaloc = new Locale(lenguaje);


        // The JVM default locale and a fresh Configuration that carries the same locale are both
        // set, and the last step applies that Configuration to the base context's resources.
        Locale.setDefault(nuevaloc);
        Configuration configuracion = new Configuration();
        configuracion.locale = nuevaloc;

            /* Preparing the next screen */
        Intent myIntent2 = new Intent(this, Inicio.class);
        // Inicio is started and this screen is finished before the base context's resource
        // configuration is updated.
        startActivity(myIntent2);
        finish();
        getBaseContext().getResources().updateConfiguration(configuracion,
                getBaseContext().getResources().getDisplayMetrics());
    }


}
