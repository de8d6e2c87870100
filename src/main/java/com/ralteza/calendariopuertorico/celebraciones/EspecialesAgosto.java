/*
 * Shows the August special-days screen: it inflates the month layout, binds one click listener for
 * each entry of DiasEspeciales.runEspecialesAgosto, offers a wallpaper download, and loads and
 * saves this month's note through MyDatabaseHelper. A day click copies that entry's title, text
 * and image URL into the shared fields and then calls Details, which builds a dialog from them.
 * Unlike the April and December screens, it sets no fixed day listeners, and the list has no
 * entries, so only the download and save buttons respond.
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

public class EspecialesAgosto extends Fragment {
    public View view;
    private TextView contenido, title, description, fecha;
    private ImageView imageView;
    /**
     * A day click writes these just before Details reads them, so the dialog always reflects the
     * latest click.
     */
    private String titulo, detalle, urlImage;

    private List<TextView> Clickables = new ArrayList<TextView>();
    private TextView festivo1, festivo2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.especiales_08_agosto, container, false);

        final String urlWallpaper = getString(R.string.mes9);

        List<TemplateDate> list;
        list = DiasEspeciales.runEspecialesAgosto();

        // Cleared first so that a recreated view drops the cells found for the previous one. Index
        // i pairs with list entry i, and each Dia must be an id in especiales_08_agosto.
        Clickables.clear();
        for( int i = 0; i < list.size(); i++){
            Clickables.add(view.findViewById( list.get(i).Dia));
        }

        for(int i=0; i<list.size(); i++) {
            // Final copies tie each listener to its own entry rather than to the loop variable.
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

        ImageButton downloader = view.findViewById(R.id.download9);
        downloader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL comes from R.string.mes9, which is read once in onCreateView.
                AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                Toast.makeText(getContext(), getString(R.string.mensaje_descargado),
                        Toast.LENGTH_LONG).show();
            }
        });

        Button savebutton = view.findViewById(R.id.save);
        final EditText Notes = view.findViewById(R.id.notas);

        MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());

        // Key 9 must match the key passed to addDate below. An empty cursor leaves the notes field
        // as the layout set it; otherwise, column 1 of the first row is shown.
        Cursor cursor = myDB.readData(9);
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
                // The text is trimmed before saving, so only leading and trailing whitespace is
                // lost.
                myDB.addDate(9,Notes.getText().toString().trim());

            }
        });




        return view;
    }
    public void Details(View view){

        Dialog dialog= new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);

        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);

        // Loaded asynchronously, so the dialog shows at once and the image appears when ready.
        Picasso.get().load(urlImage).into(imageView);


        dialog.show();


    }
    @Override
    public void onResume() {
        super.onResume();
        // Reset on every resume so the title shows "<mes_8> (<titulo_especiales>)" after
        // navigating back.
        String Titulo = getString(R.string.mes_8) + " (" + getString(R.string.titulo_especiales) + ")";
        getActivity().setTitle(Titulo);

    }
}
