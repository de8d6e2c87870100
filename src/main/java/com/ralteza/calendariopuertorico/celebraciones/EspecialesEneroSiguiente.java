/*
 * Builds the special-days screen that uses notes key 14 and wallpaper resource mes14. R.id.Dia11
 * gets a hard-coded listener before the DiasEspeciales list is even fetched. Each listed view then
 * gets a listener that copies its entry into titulo, detalle and urlImage and calls Details, which
 * shows those fields in a popup. Notes load from the database when the view is created and are
 * saved by the button, and onResume sets the activity title.
 */
package com.ralteza.calendariopuertorico.celebraciones;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.artjimlop.altex.AltexImageDownloader;
import com.ralteza.calendariopuertorico.MyDatabaseHelper;
import com.ralteza.calendariopuertorico.R;
import com.ralteza.calendariopuertorico.TemplateDate;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class EspecialesEneroSiguiente extends Fragment {

    /**
     * Overwritten by each onCreateView, keeping only the latest inflated layout of this instance.
     */
    public View view;

    private String titulo, detalle, urlImage;
    private TextView festivo1, festivo2,title,description, fecha, contenido;
    private ImageView imageView;

    private List<TextView> Clickables = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.especiales_13_enero_sig, container, false);


        //To download Images
        final String urlWallpaper = getString(R.string.mes14);

        festivo1 = view.findViewById(R.id.Dia11);

        // This listener is attached first. If the list below contains R.id.Dia11, the loop
        // replaces it with that entry's listener.
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                titulo = "Natalicio de E. M. de Hostos";
                detalle = "El 11 de enero se celebra el Natalicio de Eugenio María de Hostos, una figura importante en la historia de Puerto Rico. Hostos fue un educador, escritor y defensor de la independencia y la justicia social. Este día se conmemora su nacimiento con eventos culturales y educativos en todo el país.";
                urlImage = "https://storage.googleapis.com/imag_calendario_puerto_rico/31.jpg";

                Details(view);
            }
        });

        final List<TemplateDate> especiales_dias = DiasEspeciales.runEspecialesEneroSiguiente(); //Import list

        // The field list persists across inflations. Clearing it keeps index i pointing at the
        // current layout's view for entry i.
        Clickables.clear();
// TextViews of the special days
        for (int i = 0; i <especiales_dias.size(); i++) {
            // Each Dia must exist in especiales_13_enero_sig. Otherwise null is added, and setting
            // its listener throws.
            Clickables.add(view.findViewById(especiales_dias.get(i).Dia));
        }

        // Each special day shows its details on click
        for (int i = 0; i < especiales_dias.size(); i++) {

            // Captured per iteration, so later clicks use this entry's text and image rather than
            // the last entry's.
            final String especialtitulo = especiales_dias.get(i).titulo;
            final String especialdetalle = especiales_dias.get(i).detalle;
            final String especialurl = especiales_dias.get(i).urlImage;


            Clickables.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    titulo = especialtitulo;
                    detalle = especialdetalle;
                    urlImage = especialurl;

                    Details(view);
                }
            });
        }//END FOR

// Download Calendar Wallpaper
        ImageButton btnDescargar = view.findViewById(R.id.download2);
        btnDescargar.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // The toast follows the writeToDisk call directly, and no result is inspected.
                AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");//WALLPAPER
                Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();

            }
        });

        //Database
        final Button saveBtn = view.findViewById(R.id.save);

        final EditText Notes = view.findViewById(R.id.notas);

        //To fill with saved notes
        MyDatabaseHelper dbHelper = new MyDatabaseHelper(getContext());
        // Key 14 matches the mes14 suffix and the save listener's key. Changing only one side
        // would make the screen show notes saved elsewhere, or none.
        int idMes = 14;
        Cursor cursor = dbHelper.readData(idMes);
        // Zero rows leave the EditText as inflated. Otherwise it gets column 1 of the first row.
        if (cursor.getCount() != 0){
            cursor.moveToPosition(0);
            Notes.setText(cursor.getString(1), TextView.BufferType.EDITABLE);
        }
        cursor.close();

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());
                int idMes = 14;
                // Leading and trailing spaces are removed before storing, and an untouched empty
                // box saves "".
                String notas = Notes.getText().toString().trim();
                myDB.addDate(idMes, notas);

            }
        });

        return view;
    } //OnCreateView

    public void Details( View view){

        // Builds a fresh Dialog per click, so repeated taps can stack several popups.
        Dialog mDialog = new Dialog(getContext());
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.descriptions);

        title = mDialog.findViewById(R.id.text_title) ;
        description = mDialog.findViewById(R.id.text_descripction);
        imageView = mDialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        // The image arrives asynchronously, so the dialog may briefly show without it.
        Picasso.get().load(urlImage).into(imageView);

        mDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This local shadows the titulo field. With mes_siguiente "A" and titulo_especiales "B", the
        // title is "A (B)".
        String titulo = getString(R.string.mes_siguiente) + " (" + getString(R.string.titulo_especiales) + ")";

        getActivity().setTitle(titulo);
    }

}
