/*
 * Shows a scrollable list of thirty Hindi geography chapter titles and opens PDFOpener for
 * whichever title is tapped. onCreate sets the layout, initializes the Audience Network ads SDK,
 * binds the list, fills it through an ArrayAdapter and registers a click listener. The full title
 * string is the only data passed to the next screen, so editing a title also changes what
 * PDFOpener receives.
 */
package com.garredor.geographynotesinhindi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;

public class MainActivity extends AppCompatActivity {
    ListView PdfListView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AudienceNetworkAds.initialize(this);
        // If the layout has no view with this id, this returns null and setAdapter below throws.
        PdfListView = findViewById(R.id.myPDFList1);
        // Array index equals list position, so position 0 shows the title beginning "1.".
        String[] chapterTitles = {"1.विश्व भूगोल (ब्रहामंड)",
                "2.सौरमंडल",
                "3.पृथ्वी की गतियाँ",
                "4.भू-आकृति",
                "5.जलमंडल",
                "6.महासागरीय धाराएँ",
                "7.विश्व के प्रमुख नहरे,नदियाँ और झील",
                "8.स्थलमंडल",
                "9.वायुमंडल  और उसके संघटन",
                "10.सुर्याताप और तापमान",
                "11.मौसम और जलयावु",
                "12.मृदा",
                "13.विश्व के प्रमुख संसाधन और उद्योग",
                "14.विश्व जनसंख्या",
                "15.विश्व के महाद्वीप और देश",
                "16.भारत के भूगोल (भारत के सामान्य जानकारी)",
                "17.भू-आकृतिक वर्गीकरण",
                "18.अपवाह तंत्र",
                "19.भारत के प्रमुख झील एंव जलप्रपात",
                "20.भारत की जलवायु",
                "21.भारत की मिटटी",
                "22.वन एंव वन संरक्षण",
                "23.प्रमुख राष्ट्रिय उद्यान",
                "24.प्राकृतिक आपदाएं",
                "25.कृषि एंव पशुपालन",
                "26.खनिज संसाधन",
                "27.उद्योग",
                "28.परिवहन",
                "29.जनगणना और नगरीकरण",
                "30.पर्यावरण एंव जैव विविधता"};
        // simple_list_item_1 supplies one TextView with id text1, which the base adapter fills
        // with each title's toString().
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, chapterTitles) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Get the View from the parent class
                View view = super.getView(position, convertView, parent);
                // Look up the text view of the list item
                TextView textView = view.findViewById(android.R.id.text1);

                // Return the view
                return view;
            }
        };
        PdfListView.setAdapter(adapter);
        // The listener is registered after the adapter so that position always maps to a row of
        // chapterTitles.
        PdfListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Get the name of the clicked item
                String itemName = PdfListView.getItemAtPosition(position).toString();
                // Start a new activity to display the corresponding PDF
                Intent intent = new Intent(getApplicationContext(), PDFOpener.class);
                // The value is the whole row text, number prefix included; tapping the third row
                // sends "3.पृथ्वी की गतियाँ".
                intent.putExtra("pdfFileName", itemName);
                startActivity(intent);
            }
        });
    }
}
