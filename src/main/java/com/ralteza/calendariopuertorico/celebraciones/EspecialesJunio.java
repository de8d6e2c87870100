/*
 * Builds a screen where tapping a special day opens a dialog with its title, text and image,
 * beside a wallpaper download button and a notes box stored in a local database. onCreateView
 * first wires the hardcoded day, then fetches DiasEspeciales.runEspecialesJunio() and attaches a
 * listener to each listed day's view. Every listener sets titulo, detalle and urlImage before
 * calling Details, and Details reads only those fields, so the dialog content depends on that
 * order. The saved note is loaded once when the view is inflated and is written only when save is
 * tapped.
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

public class EspecialesJunio extends Fragment {

    /**
     * Holds the last layout this instance inflated.
     */
    public View view;

    private TextView title;
    private TextView description;
    private ImageView imageView;

    private TextView festivo1;
    /**
     * Index i matches the same index in the day list, because both loops run over it in the same
     * order.
     */
    private List<TextView> Clickables = new ArrayList<>();
    private TextView festivo2;

    private TextView fecha;
    private TextView contenido;

    /**
     * Written by whichever day listener ran last and read by Details right after.
     */
    private String titulo;
    private String detalle;
    private String urlImage;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup contenedor, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.especiales_06_junio, contenedor, false);

        final String urlWallpaper = getString(R.string.mes7);
        festivo1 = view.findViewById(R.id.Dia15);

        // Set up before the list loop, so a list entry reusing this view id would overwrite this
        // listener.
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               titulo = "Día de los Padres";
               detalle = "El Día de los Padres, celebrado en Puerto Rico el tercer domingo de junio, es una ocasión especial para honrar y mostrar aprecio a los padres por su amor, dedicación y contribuciones a la familia. Durante este día, las familias se reúnen para expresar su cariño a los padres a través de regalos, tarjetas y gestos de gratitud. Los padres son agasajados y homenajeados, y muchas familias optan por pasar tiempo juntas, ya sea compartiendo una comida especial o participando en actividades que les gusten a los padres. Es un momento emotivo y alegre en el que se reconoce el papel vital que desempeñan los padres en la vida de sus hijos y en la construcción de la unidad familiar.";
               urlImage = "https://storage.googleapis.com/imag_calendario_puerto_rico/31.jpg";
                Details(view);
            }
        });

        List<TemplateDate> dias = DiasEspeciales.runEspecialesJunio();
        int i;
        // Without this, a second onCreateView on the same instance would leave old views at
        // indices 0 and up, and the listeners would go to views that are no longer shown.
        Clickables.clear();
        for(i=0;i<dias.size();i++){
            // Every Dia id has to exist in this layout; a null result would make
            // setOnClickListener below throw.
            Clickables.add(view.findViewById(dias.get(i).Dia));
        }

        for (i=0;i<dias.size();i++){
            // Per-pass final copies let each anonymous listener keep its own day, since the loop
            // variable i keeps changing.
            final String especialtitulo = (dias.get(i).titulo);
            final String especialdetalle = (dias.get(i).detalle);
            final String especialurl = (dias.get(i).urlImage);
            Clickables.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    titulo = especialtitulo;
                    detalle = especialdetalle;
                    urlImage = especialurl;
                    Details(view);
                }
            });
        }

        //Download event
        ImageButton download = view.findViewById(R.id.download7);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file comes from the urlWallpaper resource, not from the tapped day. The
                // toast appears as soon as writeToDisk returns.
                AltexImageDownloader.writeToDisk(getContext(),urlWallpaper,"IMAGES");
                Toast.makeText(getContext(), getString(R.string.mensaje_descargado) , Toast.LENGTH_LONG).show();
            }
        });


        Button guardar = view.findViewById(R.id.save);
        EditText Notes = view.findViewById(R.id.notas);

        MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());
        // Reads under key 7, the same key that the save listener writes, so the note typed here is
        // the one shown again.
        Cursor cursor = myDB.readData(7);
        if(cursor.getCount() != 0){
            cursor.moveToPosition(0);

            // Only the first row is read, and column 1 is taken as the note text.
            Notes.setText(cursor.getString(1), TextView.BufferType.EDITABLE);
        }
        cursor.close();


        guardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());
                // Trimmed before storing, so "  nota  " becomes "nota".
                myDB.addDate(7,Notes.getText().toString().trim());
            }
        });


        return view;
    }


    public void Details(View view){
        Dialog dialog = new Dialog(getContext());
        // Must precede setContentView, because Android rejects feature requests after content is
        // set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);

        // These fields are replaced on every call and point at the most recently built dialog.
        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        // The load is asynchronous, so the image may fill in after show.
        Picasso.get().load(urlImage).into(imageView);

        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Joined as "<mes_6> (<titulo_especiales>)" and set again on every resume.
        final String title = getString(R.string.mes_6) + " (" + getString(R.string.titulo_especiales) + ")";
        getActivity().setTitle(title);
    }
}
