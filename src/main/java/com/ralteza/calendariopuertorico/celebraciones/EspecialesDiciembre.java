/*
 * Shows the December special-days screen: tapping a day cell opens a dialog with a title, text and
 * remote image, a button downloads a wallpaper, and a note per month is loaded and saved through
 * MyDatabaseHelper. Every day listener stores its day's data in the titulo, detalle and urlImage
 * fields before calling Details, which builds the dialog from those fields. The Dia24 and Dia31
 * cells get fixed listeners, and each entry of DiasEspeciales.runEspecialesDiciembre would add one
 * more; that list is fetched first but bound last, and it currently has no entries. onResume
 * resets the activity title.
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

public class EspecialesDiciembre extends Fragment {
    /**
     * Holds the view this instance inflated last.
     */
    public View view;
    private TextView contenido, title, description, fecha;
    private ImageView imageView;
    /**
     * These fields are the only channel from a listener to Details, and each click overwrites all
     * three.
     */
    private String titulo, detalle, urlImage;

    /**
     * Holds the day cell for list entry i at index i, rebuilt on each onCreateView.
     */
    private List<TextView> Clickables = new ArrayList<TextView>();
    private TextView festivo1, festivo2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.especiales_12_diciembre, container, false);

        final String urlWallpaper = getString(R.string.mes13);

        List<TemplateDate> list;
        list = DiasEspeciales.runEspecialesDiciembre();

        festivo1 = view.findViewById(R.id.Dia24);
        festivo2 = view.findViewById(R.id.Dia31);

        // An entry from the list with Dia equal to R.id.Dia24 would replace this listener, since
        // the loop below binds after it.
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

        Clickables.clear();
        // Each Dia must be an id in especiales_12_diciembre, or findViewById yields null and the
        // listener call in the next loop throws.
        for( int i = 0; i < list.size(); i++){
            Clickables.add(view.findViewById( list.get(i).Dia));
        }

        for(int i=0; i<list.size(); i++) {
            // The loop copies into finals so that each listener shows its own entry and not the
            // last one.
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

        ImageButton downloader = view.findViewById(R.id.download1);
        downloader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes the image at the URL from R.string.mes13, read once when the view was
                // built.
                AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                Toast.makeText(getContext(), getString(R.string.mensaje_descargado),
                        Toast.LENGTH_LONG).show();
            }
        });

        Button savebutton = view.findViewById(R.id.save);
        final EditText Notes = view.findViewById(R.id.notas);

        MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());

        // Key 13 must match the key in addDate below, or a saved note would not reload here.
        Cursor cursor = myDB.readData(13);
        // With no row, the notes field keeps its layout text; otherwise, column 1 of the first row
        // fills it.
        if(cursor.getCount() == 0){

        }else{
            cursor.moveToPosition(0);
            Notes.setText(cursor.getString(1), TextView.BufferType.EDITABLE);
        }
        // The cursor is closed once the note is copied, because nothing reads it again.
        cursor.close();

        savebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());
                // A fresh helper is created at click time, and the text is trimmed, so "  cena  "
                // is saved as "cena".
                myDB.addDate(13,Notes.getText().toString().trim());

            }
        });




        return view;
    }
    public void Details(View view){

        // Every click builds a separate dialog and reassigns title, description and imageView to
        // its views.
        Dialog dialog= new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);

        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);

        // Picasso fetches the image asynchronously, so the dialog may show before the picture
        // does.
        Picasso.get().load(urlImage).into(imageView);


        dialog.show();


    }
    @Override
    public void onResume() {
        super.onResume();
        // Gives "<mes_12> (<titulo_especiales>)". Because this runs in onResume, the title is
        // restored each time the fragment becomes visible again.
        String Titulo = getString(R.string.mes_12) + " (" + getString(R.string.titulo_especiales) + ")";
        getActivity().setTitle(Titulo);

    }
}
