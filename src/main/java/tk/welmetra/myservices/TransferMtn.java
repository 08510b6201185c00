/*
 * Screen that takes a phone number, an amount and a PIN, asks the user to confirm, then dials a
 * USSD code built from those fields and logs the phone and amount through DatabaseHelper. Pressing
 * yes in the dialog reads the fields, checks that phone and amount are filled, checks call
 * permission, starts the call, saves the record and clears two fields. The second button opens
 * TrList.
 */
package tk.welmetra.myservices;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import me.anwarshahriar.calligrapher.Calligrapher;

public class TransferMtn extends AppCompatActivity{
    /**
     * These are bound in onCreate from the transfer_mtn layout. The PIN is only placed in the
     * dialed code and is never passed to the database.
     */
    EditText et_phone, et_value, et_pin;
    Button transfer, view_;
    DatabaseHelper helper;
    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfer_mtn);
        helper = new DatabaseHelper(this);
        Calligrapher calligrapher = new Calligrapher(TransferMtn.this);
        calligrapher.setFont(this,"fonts/mitra_font.ttf",true);

        et_phone=findViewById(R.id.editText);
        et_value=findViewById(R.id.editText2);
        et_pin=findViewById(R.id.editText3);

        transfer=findViewById(R.id.button);
        view_=findViewById(R.id.button2);

        transfer.setOnClickListener(new View.OnClickListener(){    //transfer button
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alrt = new AlertDialog.Builder(TransferMtn.this ,R.style.Theme_AppCompat_Light_Dialog_Alert);
                alrt.setMessage("هل انت متأكد؟");
                // With cancelling off, the back key or a tap outside does not close the dialog;
                // only the yes or no button does.
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        String value_=et_value.getText().toString().trim();
                        String phone_ =et_phone.getText().toString().trim();
                        String pin_=et_pin.getText().toString().trim();
                        // Uri.encode turns '#' into %23, because a raw '#' would be read as the
                        // start of the URI fragment and dropped from the dialed number.
                        String hash= Uri.encode("#");
                        // The order is phone, amount, PIN. For example, phone 0911, amount 50 and
                        // PIN 1234 give tel:*121*0911*50*1234%23.
                        String ussd="tel:*121*"+phone_+"*"+value_+"*"+pin_+hash;

                        Intent intent =new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse(ussd));
                        //dial and save transaction to database
                        if (phone_.length() != 0 && value_.length() != 0) {
                            // If CallPermission.granted reports false, the handler returns
                            // silently: nothing is dialed, saved or cleared.
                            if (!CallPermission.granted(TransferMtn.this)) return;
                            startActivity(intent);
                            // startActivity only launches the call, so the record is saved whether
                            // or not the transfer later completes.
                            AddData(phone_,value_);
                            // The PIN field keeps its text; only phone and amount are reset.
                            et_phone.setText("");
                            et_value.setText("");

                        } else {
                            Toast.makeText(TransferMtn.this, "تأكد من ادخال الرقم والمبلغ", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                alrt.setNegativeButton("لا", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                AlertDialog alert = alrt.create();
                alert.setTitle("تنبيه!!");
                alert.show();
            }
        });

        view_.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TransferMtn.this,TrList.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Inserts the phone and amount through helper.addData and shows one of two toasts depending on
     * its true or false result. The transfer flow calls it only after the call has been launched.
     */
    public void AddData(String phone, String amount ){
        boolean insertData = helper.addData(phone,amount);
        if(insertData){
            Toast.makeText(TransferMtn.this,"تمت اضافة البيانات بنجاح",Toast.LENGTH_LONG).show();
        }else{
            Toast.makeText(TransferMtn.this,"لم يتم حفظ البيانات",Toast.LENGTH_LONG).show();
        }
    }
}
