/*
 * Acts as the start screen: methods taking a View open the topic screens, and the options menu
 * shares the store link, opens AcercaDe or switches the language. compraProSi asks in a dialog
 * whether to open a store page. onCreate builds a GoogleApiClient for App Indexing, and each
 * onStart connects it and starts a view action that onStop ends before disconnecting. While the
 * isFirstRun flag in localPreferences stays true, every onStart also shows a notice dialog, and
 * either of its two buttons clears the flag.
 */
package com.velrolin.form.inorganica;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Locale;

public class Inicio extends Activity {

    /**
     * Each button field is filled in onCreate from the view with the same ID in the inicio layout.
     */
    Button
            botonValencias,
    //-------------
            // Formulazioko botoiak
    //-------------
    botonOxidosBasicos,
            botonOxidosAcidos,
            botonHidruros,
            botonAcidosHidracidos,
            botonHidrurosNoMetales,
            botonPeroxidos,
            botonSalesVolatiles,
    botonSalesNeutras,
            botonHidroxidos,
            botonAcidosOxacidos,
    botonPRO;// PRO bertsioa erosteko

    /**
     * Built once in onCreate with only the AppIndex API, it is connected in onStart and
     * disconnected in onStop, so it is connected only while the screen is started.
     */
    private GoogleApiClient client;
    private Action viewAction; // begun in onStart, ended in onStop
    @Override
    public void onStart() {
        super.onStart();

        client.connect();
        // Restore preferences

        SharedPreferences settings = getSharedPreferences("localPreferences", android.content.Context.MODE_PRIVATE);
        // A missing flag reads as true, so the notice shows on a fresh install and on every
        // onStart until one of its two buttons is pressed; closing the dialog any other way leaves
        // the flag true.
        boolean isFirstRun = settings.getBoolean("isFirstRun", true);
        if (isFirstRun) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.cookies_title)
                    .setMessage(R.string.cookies_message)
                    .setNegativeButton(R.string.cookies_details, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The details button opens the cookies_details_uri string with
                            // ACTION_VIEW and then clears the flag.
                            String url = getResources().getString(R.string.cookies_details_uri);
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(i);
                            // commit stores the value at once, so the onStart that follows the
                            // return from the viewer already reads false.
                            settings.edit().putBoolean("isFirstRun", false).commit();
                        }
                    })
                    .setNeutralButton(R.string.cookies_close, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The close button only clears the flag, and pressing it also
                            // dismisses the dialog.
                            settings.edit().putBoolean("isFirstRun", false).commit();
                        }
                    }).show();
        }

        // App Indexing API
        viewAction = Action.newAction(
                Action.TYPE_VIEW,
                "Inicio Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.velrolin.form.inorganica/http/host/path")
        );
        // This start pairs with the end call in onStop, which uses the same client and viewAction;
        // viewAction is rebuilt on every onStart.
        AppIndex.AppIndexApi.start(client, viewAction);

    }
    @Override
    public void onStop() {
        // Ends the view action and the connection begun in onStart; the next onStart begins both again.
        AppIndex.AppIndexApi.end(client, viewAction);
        client.disconnect();
        super.onStop();
    }
    @Override
    public void onCreate(Bundle savedInstance) {

        super.onCreate(savedInstance);

        setContentView(R.layout.inicio);
        //-----------------
        //Formulazioko botoiak hasieratzen dira
        //-----------------
        botonOxidosBasicos = (Button) findViewById(R.id.botonOxidosBasicos);
        botonOxidosAcidos = (Button) findViewById(R.id.botonOxidosAcidos);
        botonHidruros = (Button) findViewById(R.id.botonHidruros);
        botonAcidosHidracidos = (Button) findViewById(R.id.botonAcidosHidracidos);
        botonHidrurosNoMetales = (Button) findViewById(R.id.botonHidrurosNoMetales);
        botonPeroxidos = (Button) findViewById(R.id.botonPeroxidos);
        botonSalesVolatiles = (Button) findViewById(R.id.botonSalesVolatiles);
        botonSalesNeutras = (Button) findViewById(R.id.botonSalesNeutras);
        botonHidroxidos = (Button) findViewById(R.id.botonHidroxidos);

        botonPRO = (Button) findViewById(R.id.botonPRO);
        botonValencias = (Button)findViewById(R.id.botonValencias);
        botonAcidosOxacidos = (Button) findViewById(R.id.botonAcidosOxacidos);
        // App Indexing API
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    //-----------------
    // Valentzien taula kontsultatzera eramaten gaitu
    //-----------------
    public void valencias(View v){
        // Intent-a sortu da
        Intent lanzarValencias = new Intent(this, Valencias.class);
        // Intent-a egikaritzen da
        startActivity(lanzarValencias);
    }


    //-----------------
    // Oxido basikoa formulatzera eramango gaitu
    //-----------------
    public void oxidos_basicos (View v)	{
        // Intent-a sortu da
        Intent lanzarOxidosBasicos = new Intent(this, OxidosBasicos.class);
        // Intent-a egikaritzen da
        startActivity(lanzarOxidosBasicos);
    }


    //-----------------
    // Oxido azidoa formulatzera eramango gaitu
    //-----------------
    public void oxidos_acidos (View v)	{
        // Intent-a sortu da
        Intent lanzarOxidosAcidos = new Intent(this, OxidosAcidos.class);
        // Intent-a egikaritzen da
        startActivity(lanzarOxidosAcidos);
    }

    //-----------------
    // Hidruroak formulatzera eramango gaitu
    //-----------------
    public void hidruros (View v)	{
        // Intent-a sortu da
        Intent lanzarHidruros = new Intent(this, Hidruros.class);
        // Intent-a egikaritzen da
        startActivity(lanzarHidruros);
    }


    //-----------------
    // Acidos hidracidos formulatzera eramango gaitu
    //-----------------
    public void acidosHidracidos (View v)	{
        // Intent-a sortu da
        Intent lanzarAcidosHidracidos = new Intent(this, AcidosHidracidos.class);
        // Intent-a egikaritzen da
        startActivity(lanzarAcidosHidracidos);
    }

    //-----------------
    // Hidruro ez metaliko bat formulatzera eramango gaitu
    //-----------------
    public void hidrurosNoMetales (View v)	{
        // Intent-a sortu da
        Intent lanzarHidrurosNoMetales = new Intent(this, HidrurosNoMetalicos.class);
        // Intent-a egikaritzen da
        startActivity(lanzarHidrurosNoMetales);
    }


    //-----------------
    // Peroxido bat formulatzera eramango gaitu
    //-----------------
    public void peroxidos (View v)	{
        // Intent-a sortuko da
        Intent lanzarPeroxidos = new Intent(this, Peroxidos.class);
        // Intent-a egikaritzen da
        startActivity(lanzarPeroxidos);
    }

    //------------------
    //Hobekuntza paketea informatuko digu
    //------------------
    public void compraProSi(View v) {
        // Because the dialog is not cancelable, Back or a touch outside cannot close it, and one
        // of its two buttons has to be pressed.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(getString(R.string.Pro1));
        dialog.setMessage(getString(R.string.Pro2));
        dialog.setCancelable(false);
        dialog.setPositiveButton("SI", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // SI hands off to aceptar, which opens the store page for the PRO package.
                aceptar();
            }
        });
        dialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // NO calls cancelar, whose body is empty; pressing the button closes the dialog on
                // its own.
                cancelar();
            }
        });
        dialog.show();
    }

    //-------------------
    //Intent baten bidez PRO bertsioa instalatzeko Playstoreak aukera ematen digu.
    //-------------------
    public void aceptar() {
        //Creamos el Intent
        Intent i = new Intent(android.content.Intent.ACTION_VIEW);
        // ACTION_VIEW on a store web address lets any app that handles that address open the page.
        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.velrolin.form.inorganicapro"));
        startActivity(i);
    }

    //Cerrar dialog
    public void cancelar() {
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_for_inorganica, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // 1.- Aplikazioaren esteka partekatu
            case R.id.accion_compartir:
                Intent enviar = new Intent(Intent.ACTION_SEND);
                enviar.setType("text/plain");
                // Only the store link for this package is sent as plain text, with no compound
                // data, unlike the share item on the topic screens.
                String textoAlEnviar = "https://play.google.com/store/apps/details?id=com.velrolin.form.inorganica";
                enviar.putExtra(Intent.EXTRA_TEXT,textoAlEnviar);
                startActivity(enviar);
                break;
            // 2.- AcercaDe lanzatu
            case R.id.acercaDe:
                // lanzarAcercaDe does not read its View argument, so passing null is enough.
                lanzarAcercaDe(null);
                break;
            case R.id.eu:
                idioma("eu");
                break;
            case R.id.en:
                idioma("en");
                break;
            case R.id.es:
                idioma("es");
                break;
        }

        // true is returned for every item, including items that no case matches.
        return true;
    }

    //-----------------
    // AcercaDe-ra eramango gaitu
    //-----------------
    public void lanzarAcercaDe (View v)	{
        // Intent-a sortu da
        Intent lanzarAcercaDe = new Intent(this, AcercaDe.class);
        // Intent-a egikaritzen da
        startActivity(lanzarAcercaDe);
    }

    /**************** HIZKUNTZA ALDATU ETA INICIO BERRIRO IREKI ********************/
    public void idioma (String lenguaje){
        Locale nuevaloc = new Locale(lenguaje);


        Locale.setDefault(nuevaloc);
        Configuration configuracion = new Configuration();
        configuracion.locale = nuevaloc;

            /* Preparing the next screen */
        Intent myIntent2 = new Intent(this, Inicio.class);
        // Because this screen is Inicio itself, a new start screen replaces this one under the new
        // locale.
        startActivity(myIntent2);
        finish();
        getBaseContext().getResources().updateConfiguration(configuracion,
                getBaseContext().getResources().getDisplayMetrics());
    }
}
