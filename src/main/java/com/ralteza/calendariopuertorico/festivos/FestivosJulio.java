/*
 * Shows July's holiday page, using layout festivos_07_julio and key 22 for its wallpaper string,
 * download button and saved note. Tapping a day cell sets titulo, detalle and urlImage and calls
 * Details, which builds a dialog from exactly those fields. The cells Dia4 and Dia25 get fixed
 * text first. Then every entry from DiasFestivos.runFestivosJulio receives a handler on the cell
 * its Dia id names, replacing any fixed handler on that cell. The note is read once per view
 * creation and written on each tap of the save button.
 */
package com.ralteza.calendariopuertorico.festivos;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.artjimlop.altex.AltexImageDownloader;
import com.ralteza.calendariopuertorico.MyDatabaseHelper;
import com.ralteza.calendariopuertorico.R;
import com.ralteza.calendariopuertorico.TemplateDate;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FestivosJulio extends Fragment{

    /**
     * Holds whichever layout this instance inflated last.
     */
    public View view;
    /**
     * State shared from a click handler to Details. Each tap overwrites all three fields before
     * the dialog reads them.
     */
    private String titulo;
    private String detalle;
    private String urlImage;
    private TextView title, description, contenido, fecha;
    private TextView festivo1, festivo2;
    private ImageView imageView;
    /**
     * Holds one cell for each DiasFestivos entry, at the same index as the entry.
     */
    private List<TextView> Clickables = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view.
        view = inflater.inflate(R.layout.festivos_07_julio, container, false);

        // Held in a local so the download listener can capture it.
        String urlWallpaper = getString(R.string.mes22);

        festivo1 = view.findViewById(R.id.Dia4);
        festivo2 = view.findViewById(R.id.Dia25);

        // Each fixed handler fills all three fields first, because Details has no other source for
        // its content.
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titulo = "Día de la Independencia";
                detalle = "El 4 de julio, el Día de la Independencia, es una fecha emblemática en Puerto Rico que celebra la independencia de los Estados Unidos. Aunque Puerto Rico es un territorio no incorporado de los Estados Unidos, muchas comunidades puertorriqueñas participan en eventos festivos, desfiles y actividades patrióticas para conmemorar la declaración de independencia de los Estados Unidos en 1776.";
                urlImage = "https://storage.googleapis.com/imag_calendario_puerto_rico/8.jpg";
                Details(view);
            }
        });

        festivo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titulo = "Día de la Constitución";
                detalle = "El 25 de julio, el Día de la Constitución, es una jornada que marca la promulgación de la Constitución del Estado Libre Asociado de Puerto Rico en 1952. Las festividades incluyen eventos culturales, ceremonias y actividades educativas que resaltan la importancia de esta fecha en la historia política de Puerto Rico.";
                urlImage = "https://storage.googleapis.com/imag_calendario_puerto_rico/9.jpg";
                Details(view);
            }
        });
        // Loaded after the fixed handlers, so that its listeners are set afterwards and take over
        // cells they share with Dia4 or Dia25, since a view holds a single click listener.
        List <TemplateDate> festivosList = DiasFestivos.runFestivosJulio();

        // Cleared because this instance can create its view again, and stale cells at the front
        // would shift which views get(i) returns.
        Clickables.clear();
        for(int i = 0; i < festivosList.size(); i++){
            // An id missing from this layout adds null here, and the next loop would then throw a
            // NullPointerException.
            Clickables.add(view.findViewById(festivosList.get(i).Dia));
        }

        for(int i = 0; i < festivosList.size(); i++){
            // Locals for each iteration, so every anonymous listener keeps its own entry's values.
            String especialtitulo = festivosList.get(i).titulo;
            String especialdetalle = festivosList.get(i).detalle;
            String especialurl = festivosList.get(i).urlImage;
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

        ImageButton download = view.findViewById(R.id.download22);

        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the URL and the name "IMAGES" to the downloader, then shows the toast
                // unconditionally.
                AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                Toast.makeText(getContext(),getString(R.string.mensaje_descargado),Toast.LENGTH_LONG).show();
            }
        });

        Button saveNotes = view.findViewById(R.id.save);
        EditText Notes = view.findViewById(R.id.notas);

        MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());
        // Key 22 is also the key the save handler uses, so a saved note is shown again on the next
        // creation.
        Cursor cursor = myDB.readData(22);

        // An empty cursor leaves the layout's text in place. Otherwise column 1 of row 0 is set as
        // editable text.
        if(cursor.getCount() == 0 ) {
        } else {
            cursor.moveToPosition(0);
            Notes.setText(cursor.getString(1), TextView.BufferType.EDITABLE);
        }
        // Closed right after this one read.
        cursor.close();

        saveNotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());
                // A new helper is created per tap, and the trimmed text is stored, so a blank
                // field saves as "".
                myDB.addDate(22, Notes.getText().toString().trim());
            }
        });

        return view;
    }

    /**
     * Builds a new dialog on every call, filled from the three shared fields.
     */
    public void Details(View view) {

        final Dialog dialog = new Dialog(getContext());
        // Android requires this request before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);

        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        // Loads asynchronously, so the picture appears once the download finishes.
        Picasso.get().load(urlImage).into(imageView);

        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Activity title is the mes_7 string followed by the titulo_festivos string in
        // parentheses.
        getActivity().setTitle(getString(R.string.mes_7) + " (" + getString(R.string.titulo_festivos) + ")");


    }
}
