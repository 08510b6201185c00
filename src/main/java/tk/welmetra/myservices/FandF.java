/*
 * Offers three buttons. The first dials the fixed USSD code *555# through ACTION_CALL once
 * CallPermission.granted returns true. The second and third both open the AddFandF activity with a
 * plain explicit intent that carries no extras.
 */
package tk.welmetra.myservices;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import me.anwarshahriar.calligrapher.Calligrapher;

public class FandF extends AppCompatActivity {
    /**
     * Bound in onCreate to button, button2 and button3 of the fandf layout.
     */
    Button fandf_1 ,fandf_2 ,fandf_3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fandf);
        new Calligrapher(this).setFont(this, "fonts/mitra_font.ttf", true);
        fandf_1 = findViewById(R.id.button);
        fandf_2= findViewById(R.id.button2);
        fandf_3 = findViewById(R.id.button3);
        fandf_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // # is encoded as %23 so that Uri.parse keeps it in the number, which gives
                // tel:*555%23.
                String hash = Uri.encode("#");
                String ussd = "tel:*555" + hash;
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse(ussd));
                if (!CallPermission.granted(FandF.this)) return;
                startActivity(intent);

            }
        });
        fandf_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button has no permission check, because it only switches to another screen
                // in the app.
                Intent intent = new Intent(FandF.this , AddFandF.class);
                startActivity(intent);
            }
        });
        fandf_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the same AddFandF activity as fandf_2, with the same intent content.
                Intent intent = new Intent(FandF.this , AddFandF.class);
                startActivity(intent);
            }
        });

    }
}
