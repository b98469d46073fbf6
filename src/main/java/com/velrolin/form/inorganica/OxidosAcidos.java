/*
 * The acidic-oxide screen reuses OxidosBasicos whole, changing only the resource prefix to OA_.
 */
package com.velrolin.form.inorganica;

/**
 * Oxido azidoak: OxidosBasicos bera, OA_ aurrizkiarekin.
 */
public class OxidosAcidos extends OxidosBasicos {

    public OxidosAcidos() {
        prefijo = "OA_";
    }
}
