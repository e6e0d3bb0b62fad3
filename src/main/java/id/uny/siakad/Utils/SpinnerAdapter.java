/*
 * Builds ArrayAdapters for the semester, year and faculty spinners, all using the same
 * spinner_list_item layout. The adapters hold fixed or generated lists only, and callers attach
 * them to a spinner themselves.
 */
package id.uny.siakad.Utils;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import id.uny.siakad.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpinnerAdapter {

    private static String semester;

    /**
     * Each label is paired with its numeric code (1 Gasal, 2 Genap, 3 Khusus) so the selected item
     * can return the code.
     */
    public static ArrayAdapter adapterSemester(Spinner spinner, Context ctx){
            HashMap<Integer, String> map = new HashMap<Integer, String>();
            map.put(3, "Khusus");
            map.put(2, "Genap");
            map.put(1, "Gasal");

            //Creating a List of the StringWithTag objects to use with the adapter
            List<StringWithTag> spinnerArray = new ArrayList<>();
            // Entries follow HashMap iteration order, not the order of the put calls, so position
            // in the spinner is not a reliable guide to the code.
            for(Map.Entry<Integer, String> entry : map.entrySet()){
                spinnerArray.add(new StringWithTag(entry.getValue(), entry.getKey()));
            }
            return new ArrayAdapter<>(ctx, R.layout.spinner_list_item, spinnerArray);
        }

    /**
     * Index 0 is the "Tahun" placeholder, followed by every year from 2013 to the current year
     * inclusive. The list has thisYear − 2013 + 2 items; for example, 2015 gives Tahun, 2013,
     * 2014, 2015.
     */
    public static ArrayAdapter adapterTahun(Spinner spinner, Context ctx){
        ArrayList<String> years = new ArrayList<>();
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        years.add("Tahun");
        for (int i = 2013; i <= thisYear; i++) {
            years.add(Integer.toString(i));
        }
        return new ArrayAdapter<>(ctx, R.layout.spinner_list_item, years);
    }

    public static ArrayAdapter adapterFakultas(Spinner spinner, Context ctx){

        // Position 0 is a prompt, so real faculties occupy positions 1 to 8 of the 9 items. Any
        // code mapping positions to faculty ids must skip 0.
        String[] items = new String[]{"Pilih Fakultas","Fakultas Ilmu Pendidikan",
                "Fakultas Bahasa dan Seni", "Fakultas Matematika dan Ilmu Pengetahuan Alam",
                "Fakultas Ilmu Sosial", "Fakultas Teknik",
                "Fakultas Ilmu Keolahragaan","Pascasarjana",
                "Fakultas Ekonomi"};

        return new ArrayAdapter<>(ctx, R.layout.spinner_list_item, items);
    }
}
