/*
 * Builds the special-days screen that stores its notes under key 1 and takes its wallpaper from
 * string resource mes1. onCreateView inflates the layout and fills the notes box from the
 * database. It also wires click listeners to each special-day TextView, the wallpaper button and
 * the save button. A day listener writes the titulo, detalle and urlImage fields and then calls
 * Details, which reads them back to fill a popup. onResume sets the activity title.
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

public class EspecialesDiciembreAnterior extends Fragment {

    /**
     * Reassigned on every onCreateView, so it holds the layout this instance inflated last.
     */
    public View view;

    /**
     * Shared between the day listeners and Details. A listener must assign all three before
     * calling Details, or the popup shows the previous day's text and image.
     */
    private String titulo, detalle, urlImage;
    private TextView festivo1, festivo2,title,description, fecha, contenido;
    private ImageView imageView;

    /**
     * Entry i holds the TextView for entry i of the DiasEspeciales list, so the listener loop
     * pairs views and data by index.
     */
    private List<TextView> Clickables = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.especiales_00_diciembre_ant, container, false);


        //To download Images
        final String urlWallpaper = getString(R.string.mes1);

        final List<TemplateDate> especiales_dias = DiasEspeciales.runEspecialesDiciembreAnterior(); //Import list

        festivo1 = view.findViewById(R.id.Dia24);
        festivo2 = view.findViewById(R.id.Dia31);


        // Both hard-coded listeners are set before the list loop. If an entry's Dia is R.id.Dia24
        // or R.id.Dia31, the loop's setOnClickListener replaces the listener set here, because a
        // View keeps a single click listener.
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                titulo = "Noche Buena";
                detalle = "El 24 de diciembre, Nochebuena, es una celebración especial en Puerto Rico que marca la víspera de la Navidad. En esta noche, las familias se reúnen para compartir una cena festiva, intercambiar regalos y disfrutar de la compañía de sus seres queridos. Las casas suelen estar decoradas con luces brillantes y adornos navideños, y la atmósfera está llena de alegría y calidez. La Nochebuena es una tradición arraigada en la cultura puertorriqueña, y las festividades pueden incluir música, bailes y la participación en eventos religiosos.";
                urlImage = "https://storage.googleapis.com/imag_calendario_puerto_rico/29.jpg";

                Details(view);
            }
        });


        festivo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                titulo = "Fiesta de Fin de Año";
                detalle = "El 31 de diciembre, la Fiesta de Fin de Año, es una ocasión para despedir el año que termina y dar la bienvenida al nuevo. Las festividades suelen incluir cenas de celebración, fuegos artificiales, música en vivo y fiestas familiares. Muchas personas participan en rituales tradicionales, como comer 12 uvas a medianoche, cada una simbolizando un deseo para el próximo año. La Fiesta de Fin de Año es una oportunidad para reflexionar sobre los logros y desafíos del año anterior y recibir el nuevo año con optimismo y esperanza.";
                urlImage = "https://storage.googleapis.com/imag_calendario_puerto_rico/30.jpg";

                Details(view);
            }
        });


        // The list outlives each inflated view. Without clearing it, a second onCreateView would
        // append the new views after the old ones, and the index-based loop would wire only the
        // stale views.
        Clickables.clear();
        // TextViews of the special days
        for (int i = 0; i <especiales_dias.size(); i++) {
            // findViewById gives null when the id is absent from especiales_00_diciembre_ant, and
            // the next loop would then throw. Every Dia in the list must therefore name a view of
            // this layout.
            Clickables.add(view.findViewById(especiales_dias.get(i).Dia));
        }

        // Each special day shows its details on click
        for (int i = 0; i < especiales_dias.size(); i++) {

            // Final locals give each listener its own entry's values, fixed at the time the
            // listener is created.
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
        ImageButton btnDescargar = view.findViewById(R.id.download1);
        btnDescargar.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // The toast appears as soon as writeToDisk returns, whatever became of the write.
                AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");//WALLPAPER
                Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();

            }
        });

        //Database
        final Button saveBtn = view.findViewById(R.id.save);

        final EditText Notes = view.findViewById(R.id.notas);

        //To fill with saved notes
        MyDatabaseHelper dbHelper = new MyDatabaseHelper(getContext());
        // Must match the key used by the save listener below. Here it also matches the mes1
        // suffix, just as the other screens use 2, 3 and 14.
        int idMes = 1;
        Cursor cursor = dbHelper.readData(idMes);
        // With no rows the EditText keeps its layout text. Otherwise column 1 of the first row
        // becomes the editable notes.
        if (cursor.getCount() != 0){
            cursor.moveToPosition(0);
            Notes.setText(cursor.getString(1), TextView.BufferType.EDITABLE);
        }
        cursor.close();

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());
                int idMes = 1;
                // Surrounding spaces are dropped, so "  misa  " is stored as "misa", and a blank
                // box is stored as an empty string.
                String notas = Notes.getText().toString().trim();
                myDB.addDate(idMes, notas);

            }
        });


        return view;
    } //OnCreateView


    public void Details( View view){

        // Each call builds a new Dialog and rebinds title, description and imageView to that
        // dialog's views.
        Dialog mDialog = new Dialog(getContext());
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.descriptions);

        title = mDialog.findViewById(R.id.text_title) ;
        description = mDialog.findViewById(R.id.text_descripction);
        imageView = mDialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        // Picasso loads asynchronously, so the popup can show before its picture arrives.
        Picasso.get().load(urlImage).into(imageView);

        mDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This local shadows the titulo field. With mes_anterior "A" and titulo_especiales "B", the
        // title reads "A (B)".
        String titulo = getString(R.string.mes_anterior) + " (" + getString(R.string.titulo_especiales) + ")";

        getActivity().setTitle(titulo);
    }


}
