/*
 * Shows the April special-days screen and lets the user open a day's dialog, download a wallpaper,
 * and keep a note stored through MyDatabaseHelper. Every day listener first copies its day's text
 * and image URL into the titulo, detalle and urlImage fields and then calls Details, which reads
 * those fields; the fields must therefore be set before Details runs. Day cells get two fixed
 * listeners, plus one listener for each entry of DiasEspeciales.runEspecialesAbril, which
 * currently returns none. onResume sets the activity title each time the screen returns to the
 * front.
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

public class EspecialesAbril extends Fragment {
    /**
     * Holds the view from this instance's last onCreateView.
     */
    public View view;
    private TextView contenido, title, description, fecha;
    private ImageView imageView;
    /**
     * These fields are shared by every day listener and Details, so the last click decides what
     * the next dialog shows.
     */
    private String titulo, detalle, urlImage;

    /**
     * Index i pairs with list entry i. The list is cleared on each onCreateView so that a rebuilt
     * view never keeps cells found in the previous one.
     */
    private List<TextView> Clickables = new ArrayList<TextView>();
    private TextView festivo1, festivo2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.especiales_04_abril, container, false);

        final String urlWallpaper = getString(R.string.mes5);

        festivo1 = view.findViewById(R.id.Dia16);
        festivo2 = view.findViewById(R.id.Dia20);

        // A list entry with Dia equal to R.id.Dia16 would replace this listener, because the
        // per-entry loop runs later and a View holds only one click listener.
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titulo = "Día de José de Diego";
                detalle = "En Puerto Rico, el Día de José de Diego es una celebración que honra la memoria y las contribuciones de José de Diego, una figura destacada en la historia del país. José de Diego fue un político, abogado y poeta que desempeñó un papel fundamental en la lucha por la autonomía de Puerto Rico a fines del siglo XIX y principios del XX.\n"+
                        "\n"+
                        "Esta conmemoración, que tiene lugar el 16 de abril, se celebra con eventos culturales, actividades educativas y ceremonias en todo Puerto Rico. Las comunidades rinden homenaje a la vida y legado de José de Diego, destacando su dedicación a la justicia, la educación y el fortalecimiento de la identidad puertorriqueña.";
                urlImage = "https://storage.googleapis.com/imag_calendario_puerto_rico/2.jpg";
                Details(view);
            }
        });
        festivo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titulo = "Domingo de Resurrección";
                detalle = "Domingo de Resurrección, el 20 de abril, marca el culmen de las celebraciones de la Semana Santa en Puerto Rico. Este día se celebra la resurrección de Jesucristo con servicios religiosos, actividades familiares y eventos festivos que simbolizan la esperanza y la renovación espiritual asociadas con la resurrección.";
                urlImage = "https://storage.googleapis.com/imag_calendario_puerto_rico/1.jpg";
                Details(view);
            }
        });

        List<TemplateDate> list;
        list = DiasEspeciales.runEspecialesAbril();

        Clickables.clear();
        // Each Dia must be an id in especiales_04_abril. If it is not, findViewById returns null
        // and the setOnClickListener call below throws.
        for( int i = 0; i < list.size(); i++){
            Clickables.add(view.findViewById( list.get(i).Dia));
        }

        for(int i=0; i<list.size(); i++) {
            // The values are copied into final locals so that each anonymous listener keeps its
            // own entry; the changing loop index cannot be captured.
            final String especialtitulo = list.get(i).titulo;
            final String especialdetalle = list.get(i).detalle;
            final String especialurl = list.get(i).urlImage;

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

        ImageButton downloader = view.findViewById(R.id.download5);
        downloader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the URL read once from R.string.mes5 when the view was built, and shows the
                // toast on every click.
                AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                Toast.makeText(getContext(), getString(R.string.mensaje_descargado),
                        Toast.LENGTH_LONG).show();
            }
        });

        Button savebutton = view.findViewById(R.id.save);
        final EditText Notes = view.findViewById(R.id.notas);

        MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());

        // Key 5 identifies this screen's note, and the save listener writes under the same key, so
        // both must change together.
        Cursor cursor = myDB.readData(5);
        // With no stored row, the notes field keeps its layout text; otherwise, column 1 of the
        // first row fills it.
        if(cursor.getCount() == 0){

        }else{
            cursor.moveToPosition(0);
            Notes.setText(cursor.getString(1), TextView.BufferType.EDITABLE);
        }
        cursor.close();

        savebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());
                // Only surrounding whitespace is dropped, so "  misa  " is stored as "misa".
                myDB.addDate(5,Notes.getText().toString().trim());

            }
        });




        return view;
    }
    public void Details(View view){

        // Each call builds a new dialog and repoints title, description and imageView at that
        // dialog's views.
        Dialog dialog= new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);

        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);

        // Picasso loads the image asynchronously, so the dialog can appear before the picture
        // arrives.
        Picasso.get().load(urlImage).into(imageView);


        dialog.show();


    }
    @Override
    public void onResume() {
        super.onResume();
        // Produces "<mes_4> (<titulo_especiales>)". Because this runs in onResume, the title is
        // restored whenever the fragment comes back after another screen has set its own.
        String Titulo = getString(R.string.mes_4) + " (" + getString(R.string.titulo_especiales) + ")";
        getActivity().setTitle(Titulo);

    }
}
