package com.ralteza.calendariopuertorico;

/**
 * Entry of the DiasFestivos and DiasEspeciales lists. Dia is the id of the day's view in the
 * month's layout; titulo, detalle and urlImage fill the description dialog.
 */
public class TemplateDate {

    public int Dia;
    public String titulo;
    public String detalle;
    public String urlImage;
}
