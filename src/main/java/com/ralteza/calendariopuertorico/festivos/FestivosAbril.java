/*
 * Shows the April festivos screen: it inflates the month layout, makes marked days open a detail
 * dialog, lets the user save the month wallpaper and keeps a free-text note in the database. Day
 * clicks pass data through shared fields: each listener writes titulo, detalle and urlImage and
 * then calls Details, which reads them, so all three must be set first. Dia18 has its text fixed
 * in code, and further days come from DiasFestivos.runFestivosAbril. The note is read when the
 * view is built and written only when save is pressed.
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

import androidx.fragment.app.Fragment;

import com.artjimlop.altex.AltexImageDownloader;
import com.ralteza.calendariopuertorico.MyDatabaseHelper;
import com.ralteza.calendariopuertorico.R;
import com.ralteza.calendariopuertorico.TemplateDate;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FestivosAbril extends Fragment {
    /**
     * Each onCreateView overwrites it with the most recently inflated layout.
     */
    public View view;
    private TextView festivo1, festivo2;
    private TextView contenido, fecha, title, description;
    private ImageView imageView;
    /**
     * Set by a day's click listener right before Details reads them, so they always hold the last
     * day tapped.
     */
    private String titulo;
    private String detalle;
    private String urlImage;
    /**
     * Holds the views for the DiasFestivos entries in list order, so index i here matches entry i
     * of dates.
     */
    private List<TextView> Clickables = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.festivos_04_abril, container, false);
        String urlWallpaper = getString(R.string.mes19);

        List<TemplateDate> dates = DiasFestivos.runFestivosAbril();

        festivo1 = view.findViewById(R.id.Dia18);
        festivo1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                titulo = "Viernes Santo";
                detalle = "Tras el Jueves Santo, llega el Viernes Santo este día 29 de marzo. Se trata del quinto día de la Semana Santa y en él se recuerda la crucifixión y la muerte de Jesús de Nazaret. Se celebra en las iglesias católicas, protestantes y ortodoxas, aunque la fecha cambia en cada una de ellas.";
                urlImage = "https://storage.googleapis.com/imag_calendario_puerto_rico/1.jpg";
                Details(view);
            }
        });

        // Cleared because onCreateView can run again on the same fragment instance; otherwise the
        // old views would stay at the front and get(i) would wire the previous layout.
        Clickables.clear();
        //CONTENIDO
        for (int i = 0; i < dates.size(); i++) {
            Clickables.add(view.findViewById(dates.get(i).Dia));
        }
        for (int i = 0; i < dates.size(); i++) {
            // Copied into per-iteration finals so each anonymous listener keeps its own entry's
            // text rather than sharing one value.
            final String especialtitulo = dates.get(i).titulo;
            final String especialdetalle = dates.get(i).detalle;
            final String especialurl = dates.get(i).urlImage;
            Clickables.get(i).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    titulo = especialtitulo;
                    detalle = especialdetalle;
                    urlImage = especialurl;
                    Details(view);
                }
            });
        }

        ImageButton download19 = view.findViewById(R.id.download19);
        download19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
            }
        });

        Button saveNotes = view.findViewById(R.id.save);
        EditText Notes = view.findViewById(R.id.notas);
        MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());

        // Key 19 must match the key passed to addDate below; if a row exists, column 1 of the
        // first row fills the note, otherwise the field stays empty, and the cursor is closed
        // either way.
        Cursor cursor = myDB.readData(19);
        if (cursor.getCount() != 0) {
            cursor.moveToPosition(0);
            Notes.setText((cursor.getString(1)), TextView.BufferType.EDITABLE);
        }
        cursor.close();

        saveNotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());
                // Trimming drops surrounding spaces, so a note of only blanks is saved as an empty
                // string.
                myDB.addDate(19, Notes.getText().toString().trim());
            }
        });

        return view;
    }

    public void Details(View view) {
        final Dialog dialog = new Dialog(getContext());
        // Called before setContentView, since Android accepts window features only before content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);
        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);
        title.setText(titulo);
        description.setText(detalle);
        Picasso.get().load(urlImage).into(imageView);
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This local titulo hides the field, so setting the screen title leaves the dialog text
        // alone; with strings A and B the title reads "A (B)".
        String titulo = getString(R.string.mes_4)+ " (" + getString(R.string.titulo_festivos) + ")" ;
        getActivity().setTitle(titulo);
    }

}
