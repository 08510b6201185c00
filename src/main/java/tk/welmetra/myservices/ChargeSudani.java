/*
 * Turns the typed text into the USSD string *222*<text># and dials it with ACTION_CALL when the
 * button is tapped, provided CallPermission.granted returns true.
 */
package tk.welmetra.myservices;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import me.anwarshahriar.calligrapher.Calligrapher;

public class ChargeSudani extends AppCompatActivity {
    Button charge ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.charge_sudani);
        new Calligrapher(this).setFont(this, "fonts/mitra_font.ttf", true);
        charge = findViewById(R.id.button);
        final EditText et = findViewById(R.id.editText);
        charge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String hash  = Uri.encode("#");
                // Only leading and trailing spaces are trimmed. For example, an input of " 5678 "
                // gives tel:*222*5678%23, and an empty field gives *222*#.
                String number = et.getText().toString().trim();
                String ussd = "tel:*222*"+ number + hash;
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse(ussd));
                // The call starts only on a true result; otherwise the tap does nothing further.
                if (!CallPermission.granted(ChargeSudani.this)) return;
                startActivity(intent);
            }
        });

    }
}
