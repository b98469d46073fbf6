/*
 * Looks up three name texts for the formula typed in etSIMBOLO and shows them in the
 * solSistematica, solStock and solTradicional views. calcular lowercases the input, strips spaces
 * and turns both parentheses into dots, then passes the keys P_SI_, P_ST_ and P_TR_ plus that text
 * to buscar, which falls back to notFound. The share item builds the same keys. Each onResume
 * shows a help dialog while skipMessage6 in MyPrefsFile1 is false, and it renews the banner and
 * interstitial. A counter of calcular presses decides when the interstitial appears, and the
 * language items reopen Inicio under a new locale.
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

public class Peroxidos extends Activity {

    // Konposatuaren formula idazteko editTexta
    private EditText etSIMBOLOMAY;

// Emaitzak emango dituzten textViewak
    private TextView
        tvErrorFormulacion,
        solSistematica,
        solTradicional,
        solStock;
    private InterstitialAd interstitial;
    private final String testDeviceId = "D42D0D9D2A73E5031099F60A85FB0E61";
    /**
     * Counts calcular presses for this Activity instance; it starts at 0, and neither limpiar nor
     * onResume resets it.
     */
    private int publi;
    /**
     * Created and loaded once in onCreate; onResume shows it whenever it reports loaded.
     */
    private PresageInterstitial interstitialOgury;
    @Override
    public void onCreate(Bundle savedInstance) {
        Presage.getInstance().start("OGURY_APP_KEY", this);
        super.onCreate(savedInstance);
        // The nomenclaturas layout must hold every ID that getIds and the banner code look up,
        // since each result is cast and used directly.
        setContentView(R.layout.nomenclaturas);

        getIds();

        // iniciarMensajes relies on getIds having filled the view fields first.
        iniciarMensajes();
// ****************** Banner ****************************************
        AdView mAdView = (AdView) findViewById(R.id.adView);

        // One request serves both the banner and the interstitial created next.
        AdRequest anuncio= new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                        .addTestDevice(testDeviceId)
                        .build();
        mAdView.loadAd(anuncio);

        // Create the interstitial
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Request for Interstitial Ad
        interstitial.loadAd(anuncio);

        interstitialOgury = new PresageInterstitial(this);
        // Every callback method only writes a log line under the PRESAGE_SDK tag.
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

        // The load finishes in the background, and onResume shows the ad only if it is already
        // loaded when the screen resumes.
        interstitialOgury.load();
        Log.i("PRESAGE_SDK", "Interstitial load");

    }


    /*----------------------------------------------------
    Forma elementuei dagozkien id-ak lortu
    ----------------------------------------------------*/
    private void getIds () {

        // A missing ID would leave its field null, and the first setText on that field would
        // throw.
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

        // The prompt goes in the error view and the answer views are blanked with a single space,
        // the state that calcular and limpiar restore for empty input.
        tvErrorFormulacion.setText(getString(R.string.introduce_comp));
        solSistematica.setText(" ");
        solStock.setText(" ");
        solTradicional.setText(" ");
    }

    /*----------------------------------------------------
    Peroxido baten izendapen sistematiko, tradizional eta
    stock erakusten dituen metodoa da
    ----------------------------------------------------*/
    public void calcular (View v){

        // Hutsuneak kendu eta parentesiak puntu bihurtu baliabide-izenerako
        String peroxido = etSIMBOLOMAY.getText().toString().toLowerCase()
                .replace(" ", "")
                .replace('(','.')
                .replace(')','.');
        // The check runs after normalization, so input made only of spaces also counts as empty
        // and gets the prompt.
        if(peroxido.equals("")){
            tvErrorFormulacion.setText(getString(R.string.introduce_comp));
            solSistematica.setText(" ");
            solStock.setText(" ");
            solTradicional.setText(" ");

        }else{
            tvErrorFormulacion.setText(" ");

            // Example: "H2 O2" becomes "h2o2", giving P_SI_h2o2, P_ST_h2o2 and P_TR_h2o2; "Ba(O2)"
            // becomes "ba.o2." and gives P_SI_ba.o2. and the two other keys in the same form.
            solSistematica.setText(buscar("P_SI_"+peroxido));
            solStock.setText(buscar("P_ST_"+peroxido));
            solTradicional.setText(buscar("P_TR_"+peroxido));

        }
        // The counter rises after both branches, so presses on empty input count as well.
        publi++;
        // The interstitial is due on presses 1, 4, 9, 14 and so on, that is press 1 and every
        // press where publi % 5 == 4; if it is not loaded then, that turn is lost.
        if ((publi % 5 == 4|| publi==1)&& interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    /*----------------------------------------------------
    Formularioa garbitzen duen metodoa da. Elementu guztiak
    hutsik geratzen dira
    ----------------------------------------------------*/
    public void limpiar(View v) {
        // Clearing the field and restoring the prompt matches the screen that iniciarMensajes sets
        // up in onCreate.
        etSIMBOLOMAY.setText("");
        tvErrorFormulacion.setText(getString(R.string.introduce_comp));
        solSistematica.setText(" ");
        solStock.setText(" ");
        solTradicional.setText(" ");
    }

    /*----------------------------------------------------
    Hasierako pantailara eramango gaituen metodoa da.
    ----------------------------------------------------*/
    public void volver(View v){
        // This screen finishes after starting Inicio, so it leaves the back stack.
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
            // getIdentifier returns 0 for an unknown name, and getString(0) throws
            // Resources.NotFoundException, which the catch maps to the notFound text.
            int resid = getResources().getIdentifier(id, "string", getPackageName());
            return getResources().getString(resid);
        } catch (Exception ex) {
            // The fallback is also looked up by name, so buscar returns normally only if a
            // notFound string resource exists.
            return getResources().getString(getResources().getIdentifier("notFound", "string", getPackageName()));
        }

    }
    /**
     * Points to the checkbox of the most recently inflated help layout, because onResume reassigns
     * it each time.
     */
    public CheckBox dontShowAgain;
    private AlertDialog helpDialog; // help dialog shown last
    /**
     * Several help flags share this one file, so the key string is what keeps each screen's flag
     * separate.
     */
    public static final String PREFS_NAME = "MyPrefsFile1";
    @Override
    protected void onResume(){
        // Runs after onCreate and on every return to this screen, which rebuilds the help dialog
        // and renews both ads each time.
        super.onResume();
        AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        final View layout = inflater.inflate(R.layout.check_ejemplo, null);
        // The checkbox is taken from the same layout instance that the dialog shows, so the Ok
        // listener reads the box the user sees.
        dontShowAgain = (CheckBox) layout.findViewById(R.id.skip);
        helpBuilder.setView(layout);
        helpBuilder.setTitle(getString(R.string.ej1_peroxidos));
        helpBuilder.setMessage(getString(R.string.ej2_peroxidos));
        helpBuilder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                        SharedPreferences.Editor editor = settings.edit();
                        // The tick state is saved as it is, so Ok with the box unticked stores
                        // false and the help keeps appearing.
                        editor.putBoolean("skipMessage6", dontShowAgain.isChecked());
                        // commit stores the value at once, so the next onResume reads it.
                        editor.commit();
                        dialog.cancel();
                    }
                });
        helpBuilder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel stores nothing, so the help returns on the next resume.
                        dialog.cancel();
                    }
                });

        // Remember, create doesn't show the dialog
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

        // A missing key reads as false, so the help shows until Ok is pressed with the box ticked.
        Boolean skipMessageBolean = settings.getBoolean("skipMessage6", false);
        if(skipMessageBolean==false) {
            // The dialog of an earlier resume closes, so only the one now shown takes Ok.
            if(helpDialog != null) {
                helpDialog.dismiss();
            }
            helpDialog = helpBuilder.create();
            helpDialog.show();
        }
        // The Presage interstitial loaded in onCreate appears on any resume where it reports
        // loaded.
        if(interstitialOgury.isLoaded()){
            interstitialOgury.show();
        }
// ****************** Banner ****************************************
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // Each resume makes a fresh banner request and a new InterstitialAd, which replaces the
        // one from onCreate, and calcular's isLoaded check then tests this one.
        AdRequest anuncio= new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice(testDeviceId)
                .build();
        mAdView.loadAd(anuncio);

        // Create the interstitial
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Request for Interstitial Ad

        interstitial.loadAd(anuncio);

    }

    /**************** MENUA GEHITU BEHAR DUGU ********************/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_for_inorganica, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The language items switch the locale and leave this screen, and the share item sends the
        // input together with its three looked-up names.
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
                // Keys are built as calcular builds them: lowercased, without spaces, and with
                // parentheses turned into dots.
                String textoIdioma=etSIMBOLOMAY.getText().toString().replace(" ", "")
                        .replace('(','.').replace(')','.');
                String enviarFormula = buscar("P_SI_"+textoIdioma.toLowerCase());
                String enviarSol1 = buscar("P_ST_"+textoIdioma.toLowerCase());
                String enviarSol2 = buscar("P_TR_"+textoIdioma.toLowerCase());
                // The shared text is the raw input, then the three found texts in the order P_SI_,
                // P_ST_, P_TR_, one per line, then the store link.
                enviar.putExtra(Intent.EXTRA_TEXT,etSIMBOLOMAY.getText().toString()+"\n"+enviarFormula
                        +"\n"+enviarSol1+"\n"+enviarSol2+"\n"+"https://play.google.com/store/apps/details?id=com.velrolin.form.inorganica");
                startActivity(enviar);
                break;
        }

        // true is returned for every item, including items that no case matches.
        return true;
    }

    public void idioma (String lenguaje){
        // The locale is made from a bare language code such as "es", with no country.
        Locale nuevaloc = new Locale(lenguaje);


        // The JVM default locale and a new Configuration with the same locale are both set;
        // lowercasing in calcular follows this default.
        Locale.setDefault(nuevaloc);
        Configuration configuracion = new Configuration();
        configuracion.locale = nuevaloc;

            /* Preparing the next screen */
        Intent myIntent2 = new Intent(this, Inicio.class);
        // Inicio is started and this screen is finished before the new Configuration is applied to
        // the base context's resources.
        startActivity(myIntent2);
        finish();
        getBaseContext().getResources().updateConfiguration(configuracion,
                getBaseContext().getResources().getDisplayMetrics());
    }

}
