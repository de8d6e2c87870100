/*
 * Supplies, for each month, the list of TemplateDate entries that the festivos fragments turn into
 * clickable days, each fragment calling only its own month's method from onCreateView. Every
 * method builds a fresh ArrayList and returns it with nothing added, so each caller gets an empty,
 * modifiable list that no other call shares.
 */
package com.ralteza.calendariopuertorico.festivos;

import com.ralteza.calendariopuertorico.TemplateDate;

import java.util.ArrayList;
import java.util.List;

/**
 * Any entry added here must carry a Dia id that exists in the layout of the fragment reading it,
 * because the fragments call setOnClickListener on the view found by that id; titulo, detalle and
 * urlImage go straight into the detail dialog.
 */
public class DiasFestivos {

    public static List<TemplateDate> runFestivosSeptiembre() {
        List<TemplateDate> dates = new ArrayList<>();

        return dates;

    }

    public static List<TemplateDate> runFestivosOctubre() {
        List<TemplateDate> dates = new ArrayList<>();

        return dates;

    }

    public static List<TemplateDate> runFestivosNoviembre() {
        List<TemplateDate> dates = new ArrayList<>();

        return dates;

    }

    public static List<TemplateDate> runFestivosDiciembre() {
        List<TemplateDate> dates = new ArrayList<>();

        return dates;

    }

    public static List<TemplateDate> runFestivosEnero() {
        List<TemplateDate> dates = new ArrayList<>();

        return dates;

    }

    public static List<TemplateDate> runFestivosFebrero() {
        List<TemplateDate> dates = new ArrayList<>();

        return dates;

    }

    public static List<TemplateDate> runFestivosMarzo() {
        List<TemplateDate> dates = new ArrayList<>();

        return dates;

    }

    public static List<TemplateDate> runFestivosAbril() {
        List<TemplateDate> dates = new ArrayList<>();


        return dates;

    }

    public static List<TemplateDate> runFestivosMayo() {
        List<TemplateDate> dates = new ArrayList<>();

        return dates;

    }

    public static List<TemplateDate> runFestivosJunio() {
        List<TemplateDate> dates = new ArrayList<>();

        return dates;

    }

    public static List<TemplateDate> runFestivosJulio() {
        List<TemplateDate> dates = new ArrayList<>();

        return dates;

    }

    public static List<TemplateDate> runFestivosAgosto() {
        List<TemplateDate> dates = new ArrayList<>();

        return dates;
    }

    /**
     * Kept apart from runFestivosDiciembre and runFestivosEnero so the previous-December and
     * following-January screens can hold their own entries.
     */
    public static List<TemplateDate> runFestivosDiciembreAnterior() {
        List<TemplateDate> dates = new ArrayList<>();

        return dates;

    }

    public static List<TemplateDate> runFestivosEneroSiguiente() {
        List<TemplateDate> dates = new ArrayList<>();

        return dates;

    }

}
