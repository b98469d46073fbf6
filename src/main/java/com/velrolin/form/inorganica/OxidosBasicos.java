/*
 * Looks up the three names of a compound typed as a formula. onCreate inflates the nomenclaturas
 * layout, then binds the views with getIds and blanks them with iniciarMensajes, in that order,
 * since iniciarMensajes uses the bound fields. The layout's buttons call calcular, limpiar and
 * volver. calcular lowercases the input and builds string-resource names from it, which buscar
 * resolves at run time. Subclasses only change prefijo, which is read on every lookup, so one
 * screen serves several compound families.
 */
package com.velrolin.form.inorganica;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Screen that shows the systematic, Stock and traditional names of a basic oxide typed as a
 * formula. OxidosAcidos is the same screen with its own prefix.
 */
public class OxidosBasicos extends Activity {

    // Erakusteko textViewak eta editTexta
    private EditText etSIMBOLOMAY;
    /**
     * These are set once by getIds; every method below assumes it has already run.
     */
    private TextView
            tvErrorFormulacion,
            solSistematica,
            solTradicional,
            solStock;
    // Baliabideen aurrizkia: OB_ oxido basikoentzat
    protected String prefijo = "OB_";

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.nomenclaturas);

        getIds();

        iniciarMensajes();
    }

    /*----------------------------------------------------
    Forma elementuei dagozkien ID ak hasieratzen dira
    ----------------------------------------------------*/
    private void getIds() {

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
        tvErrorFormulacion.setText(getString(R.string.introduce_comp));
        solSistematica.setText(" ");
        solStock.setText(" ");
        solTradicional.setText(" ");
    }

    /*----------------------------------------------------
        Oxidoaren izendapenak erakusten dituen metodoa da
        * EditText-a hutsik badago, mezua erakusten da
    ----------------------------------------------------*/
    public void calcular(View v) {
        // The input is lowercased so that Fe2O3 and FE2O3 give the same key. Spaces are kept, so "
        // Fe2O3" builds a key that has no resource and shows notFound.
        String oxido = etSIMBOLOMAY.getText().toString().toLowerCase();

        // Only the exact empty string resets the screen; a lone space goes on to the lookup and
        // shows notFound.
        if (oxido.equals("")) {
            iniciarMensajes();
        } else {
            // This is a single space, not empty, which is the same blank value that
            // iniciarMensajes puts in the result views.
            tvErrorFormulacion.setText(" ");
            // Example: "Fe2O3" gives OB_SI_fe2o3, OB_ST_fe2o3 and OB_TR_fe2o3.
            solSistematica.setText(buscar(prefijo + "SI_" + oxido));
            solStock.setText(buscar(prefijo + "ST_" + oxido));
            solTradicional.setText(buscar(prefijo + "TR_" + oxido));
        }
    }

    /*----------------------------------------------------
        Formularioa garbitzen duen metodoa da
    ----------------------------------------------------*/
    public void limpiar(View v) {
        etSIMBOLOMAY.setText("");
        iniciarMensajes();
    }

    /*----------------------------------------------------
        Sarrera interfazera joateko metodoa da
        (Inicio klasera eramaten du)
    ----------------------------------------------------*/
    public void volver(View v) {
        startActivity(new Intent(this, Inicio.class));
        // finish removes this screen, so going back from the new Inicio does not return here.
        finish();
    }

    /*----------------------------------------------------
    Baliabideetako testua bilatzen du IDaren bidez;
    ez badago, notFound testua itzultzen da
    ----------------------------------------------------*/
    public String buscar(String id) {
        try {
            // getIdentifier gives 0 for a name that has no string resource, and getString(0) then
            // throws Resources.NotFoundException, which the catch turns into the notFound text.
            // For example, "Xy9" builds OB_SI_xy9, which has no resource, so all three views show
            // notFound.
            return getResources().getString(getResources().getIdentifier(id, "string", getPackageName()));
        } catch (Exception ex) {
            return getString(R.string.notFound);
        }
    }
}
