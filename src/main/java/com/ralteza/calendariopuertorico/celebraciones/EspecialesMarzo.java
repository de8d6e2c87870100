/*
 * Presents special days as tappable views, each opening a dialog with a title, description and
 * remote image, together with a wallpaper download button and a notes box backed by a local
 * database. onCreateView wires two hardcoded days, then fetches the list from
 * DiasEspeciales.runEspecialesMarzo() and attaches a listener to each listed day's view. All
 * listeners share titulo, detalle and urlImage: they write those three fields and then call
 * Details, which builds a new dialog from them. The note is read once when the view is inflated
 * and written when save is tapped. onResume sets the activity title from two string resources.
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

public class EspecialesMarzo extends Fragment {

    public View view;

    private TextView title;
    private TextView description;
    private ImageView imageView;

    private TextView festivo1;
    /**
     * Holds one view per day-list entry, at the same index as its entry.
     */
    private List<TextView> Clickables = new ArrayList<>();
    private TextView festivo2;

    private TextView fecha;
    private TextView contenido;

    /**
     * Shared between every day listener and Details; their values always belong to the last day
     * tapped.
     */
    private String titulo;
    private String detalle;
    private String urlImage;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup contenedor, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.especiales_03_marzo, contenedor, false);

        final String urlWallpaper = getString(R.string.mes4);

        festivo1 = view.findViewById(R.id.Dia2);
        festivo2 = view.findViewById(R.id.Dia4);

        // Both hardcoded listeners are attached before the list loop, so a list entry whose Dia
        // matches either id would take its place, because each view has one click listener.
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               titulo = "Día de la Ciudadanía Americana";
               detalle = "En Puerto Rico, el Día de la Ciudadanía Americana es una celebración significativa que tiene lugar el 2 de marzo. Esta fecha conmemora el otorgamiento de la ciudadanía estadounidense a los residentes de la isla en 1917. Las festividades incluyen eventos educativos, ceremonias cívicas y actividades que resaltan la relación única de Puerto Rico con los Estados Unidos.";
               urlImage = "https://storage.googleapis.com/imag_calendario_puerto_rico/37.jpg";
                Details(view);
            }
        });

        festivo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Assigning all three fields before Details matters; skipping one would show the
               // previous day's value in this dialog.
               titulo = "Carnaval";
               detalle = "El 4 de marzo, se celebra el Carnaval en Puerto Rico, una festividad llena de color, música y baile. Durante el Carnaval, las calles se llenan de desfiles, comparsas y actividades festivas. La gente se disfraza con trajes vibrantes y disfruta de la animada atmósfera carnavalesca, que puede incluir música en vivo, bailes tradicionales y eventos culturales.";
               urlImage = "https://storage.googleapis.com/imag_calendario_puerto_rico/33.jpg";
                Details(view);
            }
        });

        List<TemplateDate> dias = DiasEspeciales.runEspecialesMarzo();
        int i;
        // Needed when onCreateView runs again on the same instance; otherwise the earlier views
        // would keep indices 0 to n-1 and receive the listeners instead of the new ones.
        Clickables.clear();
        for(i=0;i<dias.size();i++){
            // A missing Dia id yields null here, which makes the listener call in the next loop
            // throw.
            Clickables.add(view.findViewById(dias.get(i).Dia));
        }


        for (i=0;i<dias.size();i++){
            // Each pass makes fresh final copies, so a listener keeps its own day; capturing i
            // directly is not allowed because i changes.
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
        ImageButton download = view.findViewById(R.id.download4);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image address comes from urlWallpaper, and the toast shows right after
                // writeToDisk returns, with no check of its outcome.
                AltexImageDownloader.writeToDisk(getContext(),urlWallpaper,"IMAGES");
                Toast.makeText(getContext(), getString(R.string.mensaje_descargado) , Toast.LENGTH_LONG).show();
            }
        });


        Button guardar = view.findViewById(R.id.save);
        EditText Notes = view.findViewById(R.id.notas);

        MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());
        // Key 4 is shared with the save listener below, tying the stored note to this screen.
        Cursor cursor = myDB.readData(4);
        if(cursor.getCount() != 0){
            cursor.moveToPosition(0);

            // Only the first row is used, with column 1 taken as the note text; with no rows the
            // box keeps its layout text.
            Notes.setText(cursor.getString(1), TextView.BufferType.EDITABLE);
        }
        // Closed on both paths, whether or not a row was found.
        cursor.close();


        guardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());
                // Stores the trimmed text, so a note of only spaces is stored as an empty string.
                myDB.addDate(4,Notes.getText().toString().trim());
            }
        });


        return view;
    }

    public void Details(View view){
        Dialog dialog = new Dialog(getContext());
        // Android requires window features to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);

        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        // Picasso fetches asynchronously, so the picture can arrive after the dialog is visible.
        Picasso.get().load(urlImage).into(imageView);

        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Produces "<mes_3> (<titulo_especiales>)" each time the fragment resumes.
        final String title = getString(R.string.mes_3) + " (" + getString(R.string.titulo_especiales) + ")";
        getActivity().setTitle(title);
    }
}
