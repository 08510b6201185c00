/*
 * Shows the transfers saved through DatabaseHelper in a ListView and lets the user empty them. The
 * adapter is bound once to the rows list. showData refills that same list from a fresh cursor and
 * notifies the adapter, so the view is refreshed rather than rebuilt. The clear button calls drop
 * on the helper, then re-reads, which leaves the list empty.
 */
package tk.welmetra.myservices;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

import me.anwarshahriar.calligrapher.Calligrapher;

/**
 * Lists the transfers that the transfer screens saved through DatabaseHelper, one row a line, and
 * clears them.
 */
public class TrList extends AppCompatActivity {
    ListView list;
    Button clear;
    DatabaseHelper helper;
    /**
     * This is the adapter's backing list, so it must be changed in place; assigning a new list
     * would leave the adapter showing the old one.
     */
    ArrayList<String> rows = new ArrayList<>();
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tr_list);
        helper = new DatabaseHelper(this);
        new Calligrapher(this).setFont(this, "fonts/mitra_font.ttf", true);
        list = findViewById(R.id.listView);
        clear = findViewById(R.id.button);
        // simple_list_item_1 renders each string as a single text line.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        list.setAdapter(adapter);
        showData();
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The re-read is required after drop; without it, the screen keeps showing the
                // rows that were just deleted.
                helper.drop();
                showData();
            }
        });
    }

    /**
     * Reads every row (ID, PHONE, AMOUNT, DATE_) into the list and closes the cursor.
     */
    private void showData() {
        // Clearing first stops repeated calls from appending duplicates of rows already shown.
        rows.clear();
        Cursor data = helper.getData();
        while (data.moveToNext()) {
            // Columns are read by index: 1 is the phone, 2 is the amount and 3 is the date, while
            // the ID in column 0 is skipped. For example, a row with phone 0912345678 and amount
            // 10 becomes the label, 0912345678, a second label, 10, and then the date.
            rows.add("الرقم " + data.getString(1) + "   المبلغ " + data.getString(2) + "   " + data.getString(3));
        }
        // The cursor is closed on every refresh, and the adapter is told only after rows holds the
        // full new set.
        data.close();
        adapter.notifyDataSetChanged();
    }
}
