/*
 * Builds a promotional card inside a given parent. It inflates a bound layout and picks a random
 * entry from four parallel arrays, skipping the entry whose package name equals this app's, then
 * fills in the title, description and icon. Taps on the download button or the text area come back
 * through two listener classes, and both open that entry's store page.
 */
package in.brideno.gre.ui.ads;

import android.databinding.DataBindingUtil;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import in.brideno.gre.R;
import in.brideno.gre.databinding.AdCardBinding;

import java.util.Random;

public class AdCardView extends LinearLayout{
    /**
     * Index i of titles, descriptions, packageNames and icons describes the same entry, so all
     * four arrays must keep the same order and length.
     */
    public static final String[] titles = {
            "Timbre by Examplesoft",
            "Iconic by Examplesoft",
            "AlphaPost by Examplesoft",
            "BrandHunt by Examplesoft",
            "Xtension by Examplesoft",
    };
    public static final String[] descriptions = {
        "A beautiful audio/video editor for Android",
        "A stunningly gorgeous icon maker for Android",
        "Automate and schedule social media posts!",
        "The perfect tool for a serial entrepreneur!",
        "Critically acclaimed minimalist infinite game.",
    };
    public static final String[] packageNames = {
            "examplesoft.timbre",
            "examplesoft.iconic",
            "in.janedoe.alphapost",
            "com.examplelabs.brandhunt",
            "x.tension",
    };
    public static final int[] icons = {
            R.drawable.xtra_timbre,
            R.drawable.xtra_iconic,
            R.drawable.xtra_alphapost,
            R.drawable.xtra_brandhunt,
            R.drawable.xtra_xtension,
    };
    Context context;

    public AdCardView(Context context, ViewGroup parent) {
        super(context);
        this.context = context;
        inflateCard(parent);
    }

    /**
     * Tries the store app's market URI first; if no activity can handle it, it opens the same
     * listing on the Play Store website.
     */
    private void openStore(String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // if can't open the play store app
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }

    }

    void onIconClick(int index, View v){
        openStore(packageNames[index]);
    }

    void inflateCard(ViewGroup parent) {
        // attachToRoot is true, so the card layout is added straight to parent.
        AdCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.xtra_ad_card, parent, true);

        int index = 0;
        String thisPackageName = context.getPackageName();
        // Draws up to 100 times, comparing package names without regard to case; with five entries
        // and one matching this app, each draw hits the excluded entry with chance 1 in 5. If
        // every draw matched, the last index drawn is used.
        for(int i = 0; i < 100; i++){
            index = (new Random()).nextInt(titles.length);
            if( ! (packageNames[index].toLowerCase().equals(thisPackageName.toLowerCase()))){
                break; //if we have found an ad for an app that isn't us, we have an ad
            }
        }

        binding.title.setText(titles[index]);
        binding.description.setText(descriptions[index]);
        binding.icon.setImageResource(icons[index]);
        binding.download.setOnClickListener(AdPrimaryClickListener.create(this, index));
        binding.textContainer.setOnClickListener(AdSecondaryClickListener.create(this, index));
    }

    void onActionClick(int index, View v) {
        openStore(packageNames[index]);
    }
}
