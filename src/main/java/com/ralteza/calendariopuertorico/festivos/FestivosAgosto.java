/*
 * Shows the August festivos screen: inflates its layout, turns the days listed by
 * DiasFestivos.runFestivosAgosto into taps that open a detail dialog, offers the month wallpaper
 * for download and loads and saves a note. Taps share state through the titulo, detalle and
 * urlImage fields, which a listener fills before calling Details. No day text is fixed in code
 * here, so when the list is empty the download and save buttons are the only active controls.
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

public class FestivosAgosto extends Fragment {
    /**
     * Each onCreateView replaces it with the newest inflated layout.
     */
    public View view;
    private TextView contenido, fecha, festivo1, festivo2, title, description;
    private ImageView imageView;
    /**
     * Filled by a click listener just before Details reads them.
     */
    private String titulo, detalle, urlImage;
    private List<TextView> Clickables = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.festivos_08_agosto, container, false);
        String urlWallpaper = getString(R.string.mes23);

        List<TemplateDate> dates = DiasFestivos.runFestivosAgosto();

        // Emptied so a second onCreateView on this fragment does not leave earlier views ahead of
        // the new ones and shift the index pairing with dates.
        Clickables.clear();
        //CONTENIDO
        for (int i = 0; i < dates.size(); i++) {
            Clickables.add(view.findViewById(dates.get(i).Dia));
        }
        for (int i = 0; i < dates.size(); i++) {
            // Per-iteration finals let each listener capture its own entry.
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

        ImageButton download23 = view.findViewById(R.id.download23);
        download23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
            }
        });


        Button saveNotes = view.findViewById(R.id.save);
        EditText Notes = view.findViewById(R.id.notas);
        MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());

        // Key 23 is shared with the addDate call below; only the first row is used, and its column
        // 1 becomes the editable note text.
        Cursor cursor = myDB.readData(23);
        if (cursor.getCount() != 0) {
            cursor.moveToPosition(0);
            Notes.setText((cursor.getString(1)), TextView.BufferType.EDITABLE);
        }
        cursor.close();

        saveNotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());
                // Saves the trimmed text, so leading and trailing spaces are not stored.
                myDB.addDate(23, Notes.getText().toString().trim());
            }
        });

        return view;
    }

    public void Details(View view) {
        final Dialog dialog = new Dialog(getContext());
        // Must precede setContentView, as Android only takes window features before the content is
        // set.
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
        // A local variable that hides the titulo field, so the screen title never overwrites
        // dialog data.
        String titulo = getString(R.string.mes_8)+ " (" + getString(R.string.titulo_festivos) + ")" ;
        getActivity().setTitle(titulo);
    }

}
