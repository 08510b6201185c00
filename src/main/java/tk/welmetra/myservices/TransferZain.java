/*
 * Screen that dials a USSD transfer code built from phone, amount and PIN once the user confirms,
 * then logs the phone and amount through DatabaseHelper and clears the phone and amount fields. It
 * loads the transfer_mtn layout with the same view ids as the other transfer screens. The dialog's
 * yes-handler runs field reading, validation, the permission check, dialing and saving in that
 * order. The view button opens TrList.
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

public class TransferZain extends AppCompatActivity{
    /**
     * These are filled in onCreate. The PIN text is only used inside the dialed code and is never
     * stored.
     */
    EditText et_phone, et_value, et_pin; //input text fields
    Button transfer, view_;
    DatabaseHelper helper; //database helper

    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfer_mtn);
        helper = new DatabaseHelper(this); //initialize database helper
        Calligrapher calligrapher = new Calligrapher(TransferZain.this); //mitra font
        calligrapher.setFont(this,"fonts/mitra_font.ttf",true);

        et_phone=findViewById(R.id.editText); //phone edit text
        et_value=findViewById(R.id.editText2);  //value edit text
        et_pin=findViewById(R.id.editText3);  //PIN edit text

        transfer=findViewById(R.id.button);   //transfer button
        view_=findViewById(R.id.button2);  //view button

        transfer.setOnClickListener(new View.OnClickListener(){    //transfer button
            @Override
            public void onClick(View v) {  //Are you sure?
                AlertDialog.Builder alrt = new AlertDialog.Builder(TransferZain.this ,R.style.Theme_AppCompat_Light_Dialog_Alert);
                alrt.setMessage("هل انت متأكد؟");  //are you sure message
                // With cancelling disabled, only the yes or no button dismisses the dialog.
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {    //yes button
                        String value_=et_value.getText().toString().trim();  //value
                        String phone_ =et_phone.getText().toString().trim();  //phone
                        String pin_=et_pin.getText().toString().trim();  //pin
                        // Encoded as %23, since a literal '#' in a tel URI would be parsed as a
                        // fragment marker and cut from the number.
                        String hash= Uri.encode("#");        //for '#'
                        // The PIN comes first and the phone appears twice. For example, PIN 1234,
                        // amount 50 and phone 0911 give tel:*200*1234*50*0911*0911%23.
                        String ussd="tel:*200*"+pin_+"*"+value_+"*"+phone_+"*"+phone_+hash;

                        Intent intent =new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse(ussd));   //Make the call

                        //dial and save transaction to database
                        if (phone_.length() != 0 && value_.length() != 0) {
                            // If CallPermission.granted reports false, the handler returns
                            // silently: nothing is dialed, saved or cleared.
                            if (!CallPermission.granted(TransferZain.this)) return;
                            // startActivity returns once the call is launched, without waiting for
                            // any result.
                            startActivity(intent);
                            // The transaction is therefore saved as soon as dialing starts, not
                            // when the transfer succeeds.
                            AddData(phone_,value_);     //saving to DB
                            // The PIN field keeps its value after a transfer.
                            et_phone.setText("");   //empty the fields
                            et_value.setText("");

                        } else {
                            Toast.makeText(TransferZain.this, "تأكد من ادخال الرقم والمبلغ", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                alrt.setNegativeButton("لا", new DialogInterface.OnClickListener() {   //no button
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

        view_.setOnClickListener(new View.OnClickListener(){   //view the list
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TransferZain.this,TrList.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Passes phone and amount to helper.addData and chooses the success or failure toast from its
     * boolean result. In this class it is called only after a call has been started.
     */
    public void AddData(String phone, String amount ){ //save to DB
        boolean insertData = helper.addData(phone,amount);
        if(insertData){
            Toast.makeText(TransferZain.this,"تمت اضافة البيانات بنجاح",Toast.LENGTH_LONG).show();
        }else{
            Toast.makeText(TransferZain.this,"لم يتم حفظ البيانات",Toast.LENGTH_LONG).show();
        }
    }
}
