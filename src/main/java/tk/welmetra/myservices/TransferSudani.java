/*
 * Screen that builds a USSD transfer code from phone, amount and PIN, dials it after a yes in the
 * confirm dialog, and records the phone and amount with DatabaseHelper. It reuses the transfer_mtn
 * layout and its view ids. The flow and checks match the other transfer screens; only the service
 * code and the order of the fields in the dialed string differ. The view button opens TrList to
 * show the saved records.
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

public class TransferSudani extends AppCompatActivity {
    /**
     * The PIN field feeds only the dialed string; the database gets phone and amount alone.
     */
    EditText et_phone, et_value, et_pin;
    Button transfer, view_;
    DatabaseHelper helper;

    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfer_mtn);
        helper = new DatabaseHelper(this);
        Calligrapher calligrapher = new Calligrapher(TransferSudani.this); //mitra font
        calligrapher.setFont(this,"fonts/mitra_font.ttf",true);

        et_phone=findViewById(R.id.editText);
        et_value=findViewById(R.id.editText2);
        et_pin=findViewById(R.id.editText3);

        transfer=findViewById(R.id.button);
        view_=findViewById(R.id.button2);

        transfer.setOnClickListener(new View.OnClickListener(){    //transfer button
            @Override
            public void onClick(View v) {
                //Are you sure? message
                AlertDialog.Builder alrt = new AlertDialog.Builder(TransferSudani.this ,R.style.Theme_AppCompat_Light_Dialog_Alert);
                alrt.setMessage("هل انت متأكد؟");
                // Because cancelling is off, the dialog can only be closed with yes or no, not
                // with back or an outside tap.
                alrt.setCancelable(false);
                alrt.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        //yes button
                        String value_=et_value.getText().toString().trim();  //value
                        String phone_ =et_phone.getText().toString().trim();  //phone
                        String pin_=et_pin.getText().toString().trim();  //pin
                        // Encoding gives %23; left raw, '#' would end the URI at a fragment and be
                        // lost from the number.
                        String hash= Uri.encode("#");//for '#'
                        // Here the amount comes before the phone. For example, amount 50, phone
                        // 0911 and PIN 1234 give tel:*303*50*0911*1234%23.
                        String ussd="tel:*303*"+value_+"*"+phone_+"*"+pin_+hash;

                        Intent intent =new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse(ussd));  //Make the call

                        //dial and save transaction to DB
                        if (phone_.length() != 0 && value_.length() != 0) {
                            // If CallPermission.granted reports false, the handler exits without
                            // dialing, saving or clearing, and shows no message.
                            if (!CallPermission.granted(TransferSudani.this)) return;
                            // The call screen is only launched here, so the save on the next line
                            // happens regardless of the transfer's result.
                            startActivity(intent);
                            AddData(phone_,value_);//saving to DB
                            // The PIN is not cleared and stays in its field.
                            et_phone.setText(""); //empty the fields
                            et_value.setText("");

                        } else {
                            Toast.makeText(TransferSudani.this, "تأكد من ادخال الرقم والمبلغ", Toast.LENGTH_LONG).show();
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
                Intent intent = new Intent(TransferSudani.this,TrList.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Returns nothing. It forwards both values to helper.addData and picks the success or failure
     * toast from the boolean it returns.
     */
    public void AddData(String phone, String amount ){ //save to DB
        boolean insertData = helper.addData(phone,amount);
        if(insertData){
            Toast.makeText(TransferSudani.this,"تمت اضافة البيانات بنجاح",Toast.LENGTH_LONG).show();
        }else{
            Toast.makeText(TransferSudani.this,"لم يتم حفظ البيانات",Toast.LENGTH_LONG).show();
        }
    }
}
