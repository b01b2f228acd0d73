/*
 * Shows a dialog without a title bar that offers two actions: open this app's store page, or start
 * an email to send feedback. Either tap rewrites row 1 of the rating table, then the dialog
 * closes. onCreate must run before any click, because it creates the database helper, makes sure
 * row 1 exists, and reads that row's name into name.
 */
package com.telrania.lovecollages;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;

public class CustomDialogClass extends Dialog implements android.view.View.OnClickListener {

    public Activity activity;
    public Dialog d;
   /**
    * Created in onCreate; onClick uses it without a null check.
    */
   private DatabaseHandlerForRating db;
    public String name;
    private  RateDatabase rateDatabase;

    public CustomDialogClass(Activity activity) {
        super(activity);
        this.activity = activity;


    }


    @Override
    public void onClick(View v) {



        switch (v.getId()) {
            case R.id.rate_me:
                // The market URI is tried first; if nothing can handle it, the catch retries with
                // the web store address for the same package.
                String appPackageName = activity.getPackageName(); // getPackageName() from Context or Activity object
                try {
                   activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                   activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }




                Log.d("Insert: ", "Inserting ..");
                // Both buttons write the same value to row id 1, so the stored name does not
                // record which action was taken.
                db.updateContact(new RateDatabase(1,"Jordan"));

                System.out.println("CheckNMAAAAUPDATE"+name);
                break;
            case R.id.suggestions:
                // ACTION_SEND with a text/plain type lets the user pick an app; EXTRA_EMAIL takes
                // an array of recipients.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "Love Collage Suggestions");
                activity.startActivity(intent);

                Log.d("Insert: ", "Inserting ..");
                db.updateContact(new RateDatabase(1,"Jordan"));

                // name was read in onCreate and is never refreshed, so this prints the value from
                // when the dialog opened, not the one just written.
                System.out.println("CheckNMAAAAUPDATE"+name);
             break;
            default:
                break;
        }
        // Runs after every click, including ids that match no case.
        dismiss();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.rating_dialog);
        Button suggestion= (Button) findViewById(R.id.suggestions);
        Button rateme = (Button) findViewById(R.id.rate_me);
        // Both buttons share one onClick, which tells them apart by view id.
        suggestion.setOnClickListener(this);
        rateme.setOnClickListener(this);
        db = new DatabaseHandlerForRating(activity);
        // getContact reads the cursor's first row without checking it, so row 1 must already exist
        // when the dialog opens.
        // On a fresh install the table is empty: the first row added gets id 1, with no name until
        // a button writes "Jordan".
        if (db.getContactsCount() == 0) db.addContact(new RateDatabase(""));
        rateDatabase=db.getContact(1);
        name=rateDatabase.getName();

    }


}
