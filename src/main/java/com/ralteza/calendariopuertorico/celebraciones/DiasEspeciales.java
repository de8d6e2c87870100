/*
 * Provides the lists of TemplateDate entries that the month fragments turn into clickable day
 * cells, with one static method per month name plus extra Enero and Diciembre variants. Each
 * method builds a new ArrayList and returns it with no entries. As a result, the per-entry loops
 * in the fragments bind no listeners, and only their fixed listeners respond. Every call allocates
 * a fresh list, so a caller may clear or add to the result without changing what later calls
 * return.
 */
package com.ralteza.calendariopuertorico.celebraciones;

import com.ralteza.calendariopuertorico.TemplateDate;

import java.util.ArrayList;
import java.util.List;

public class DiasEspeciales {
    //enero
    public static List<TemplateDate> runEspecialesEneroSiguiente(){
        // A caller reads each entry's titulo, detalle and urlImage and uses its Dia as a view id.
        // Any entry added here therefore needs a Dia that exists in the calling fragment's layout.
        List<TemplateDate> listaTemp = new ArrayList<TemplateDate>();

        return listaTemp;
    }
    /**
     * runEspecialesAbril, runEspecialesAgosto and runEspecialesDiciembre are each read by the
     * fragment for that month, so an entry added to one shows only on that month's screen.
     */
    public static List<TemplateDate> runEspecialesEnero(){
        List<TemplateDate> listaTemp = new ArrayList<TemplateDate>();


        return listaTemp;
    }

    //febrero
    public static List<TemplateDate> runEspecialesFebrero(){
        List<TemplateDate> listaTemp = new ArrayList<TemplateDate>();


        return listaTemp;
    }

    //marzo
    public static List<TemplateDate> runEspecialesMarzo(){
        List<TemplateDate> listaTemp = new ArrayList<TemplateDate>();



        return listaTemp;
    }

    public static List<TemplateDate> runEspecialesAbril(){
        List<TemplateDate> listaTemp = new ArrayList<TemplateDate>();


        return listaTemp;
    }

    public static List<TemplateDate> runEspecialesMayo(){
        List<TemplateDate> listaTemp = new ArrayList<TemplateDate>();

        return listaTemp;
    }

    public static List<TemplateDate> runEspecialesJunio(){
        List<TemplateDate> listaTemp = new ArrayList<TemplateDate>();

        return listaTemp;
    }

    public static List<TemplateDate> runEspecialesJulio(){
        List<TemplateDate> listaTemp = new ArrayList<TemplateDate>();

        return listaTemp;
    }

    public static List<TemplateDate> runEspecialesAgosto(){
        List<TemplateDate> listaTemp = new ArrayList<TemplateDate>();

        return listaTemp;
    }

    public static List<TemplateDate> runEspecialesSeptiembre(){
        List<TemplateDate> listaTemp = new ArrayList<TemplateDate>();

        return listaTemp;
    }

    public static List<TemplateDate> runEspecialesOctubre(){
        List<TemplateDate> listaTemp = new ArrayList<TemplateDate>();

        return listaTemp;
    }

    public static List<TemplateDate> runEspecialesNoviembre(){
        List<TemplateDate> listaTemp = new ArrayList<TemplateDate>();

        return listaTemp;
    }

    public static List<TemplateDate> runEspecialesDiciembre(){
        List<TemplateDate> listaTemp = new ArrayList<TemplateDate>();


        return listaTemp;
    }

    /**
     * Returns an empty list like the other methods; the caller gets its own list each time.
     */
    public static List<TemplateDate> runEspecialesDiciembreAnterior(){
        List<TemplateDate> listaTemp = new ArrayList<TemplateDate>();

        return listaTemp;
    }
}
